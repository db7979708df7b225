package quamevan.com.quamevan.service;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: runs the service once on the URL in -Durlpath=... */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceRun {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        intent.putExtra(DownloadService.URL, System.getProperty(DownloadService.URL));
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, intent).create().handleIntent().get();
        System.out.println("splash_image=" + PreferenceManager.getDefaultSharedPreferences(service).getString("splash_image", null));
        System.out.println(DownloadService.FILENAME + " bytes=" + service.getFileStreamPath(DownloadService.FILENAME).length());
    }
}
