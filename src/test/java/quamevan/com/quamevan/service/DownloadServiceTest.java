package quamevan.com.quamevan.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private DownloadService run(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        if (url != null) intent.putExtra(DownloadService.URL, url);
        return Robolectric.buildIntentService(DownloadService.class, intent).create().handleIntent().get();
    }

    @Test
    public void downloadsBannerAndStoresUrl() throws Exception {
        byte[] body = new byte[1300];
        new Random(1).nextBytes(body);
        File source = File.createTempFile("banner", ".jpg");
        Files.write(source.toPath(), body);
        File old = new File(Environment.getExternalStorageDirectory(), DownloadService.FILENAME);
        old.getParentFile().mkdirs();
        old.createNewFile();
        String url = source.toURI().toString();

        DownloadService service = run(url);

        assertArrayEquals(body, Files.readAllBytes(service.getFileStreamPath(DownloadService.FILENAME).toPath()));
        assertEquals(url, pref.getString("splash_image", null));
        assertFalse(old.exists());
    }

    @Test
    public void failedDownloadKeepsPreviousUrl() {
        pref.edit().putString("splash_image", "file:///previous.jpg").commit();
        run(null);
        assertEquals("file:///previous.jpg", pref.getString("splash_image", null));
        run(new File("missing.jpg").getAbsoluteFile().toURI().toString());
        assertEquals("file:///previous.jpg", pref.getString("splash_image", null));
    }
}
