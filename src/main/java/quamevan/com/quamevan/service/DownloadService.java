/*
 * Downloads a splash banner from the URL in the starting intent into the app's private files
 * directory. onHandleIntent runs on the IntentService worker thread, one intent at a time, and
 * passes each intent to downloadSplashFile. The URL is saved in default shared preferences under
 * "splash_image" only after the temp file has been renamed to splash.jpg, so the stored URL
 * matches the banner that is actually on disk.
 */
package quamevan.com.quamevan.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import quamevan.com.quamevan.iConstant;

/**
 * @지역 스플래시 배너 다운로드 서비스
 */
public class DownloadService extends IntentService implements iConstant {
    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Key of the intent extra that downloadSplashFile reads as the download source.
     */
    static final public String URL = "urlpath";
    static final public String FILENAME = "splash.jpg";

    @Override
    protected void onHandleIntent(Intent intent) {
        downloadSplashFile(intent);
    }

    /**
     * 스플래시 배너 다운로드
     */
    private void downloadSplashFile(Intent intent) {
        String urlPath = intent.getStringExtra(URL);

        // Clears any leftover temporary file from an earlier attempt before writing a new one.
        File output = getFileStreamPath(FILENAME + ".tmp");
        if (output.exists()) {
            output.delete();
        }

        // Any exception below sets this to false; otherwise it takes the rename's result, so a
        // failed rename also skips the preference update.
        boolean isSuccess = true;
        try {
            URL url = new URL(urlPath);
            InputStream inputStream = url.openStream();
            // The body goes to a temporary private file that replaces splash.jpg only once it is whole.
            FileOutputStream fos = this.openFileOutput(output.getName(), Context.MODE_PRIVATE);
            int read;
            byte[] buff = new byte[512];
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // count read, so a final read of 100 of 512 bytes writes just those 100.
            while ((read = inputStream.read(buff, 0, buff.length)) >= 0) {
                fos.write(buff, 0, read);
            }
            fos.close();
            inputStream.close();
            isSuccess = output.renameTo(getFileStreamPath(FILENAME));
        } catch (MalformedURLException e) {
            isSuccess = false;
            e.printStackTrace();
        } catch (FileNotFoundException fe) {
            isSuccess = false;
            fe.printStackTrace();
        } catch (IOException e) {
            isSuccess = false;
            e.printStackTrace();
        }

        // On failure the preference keeps its previous value.
        if (isSuccess) {
            Log.i("splash", "donwload complete");
            // 성공
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("splash_image", urlPath);
            editor.commit();
        }
    }

}
