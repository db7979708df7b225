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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    static DownloadService run(String url) {
        Intent intent = new Intent();
        if (url != null) intent.putExtra(DownloadService.URL, url);
        return Robolectric.buildIntentService(DownloadService.class, intent).create().handleIntent().get();
    }

    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void downloadsBannerAndStoresUrl() throws Exception {
        byte[] body = new byte[1300];
        body[1299] = 7;
        File source = File.createTempFile("banner", ".jpg");
        Files.write(source.toPath(), body);
        File old = new File(Environment.getExternalStorageDirectory(), DownloadService.FILENAME);
        old.getParentFile().mkdirs();
        old.createNewFile();

        DownloadService service = run(source.toURI().toString());

        assertArrayEquals(body, Files.readAllBytes(service.getFileStreamPath(DownloadService.FILENAME).toPath()));
        assertEquals(source.toURI().toString(), pref.getString("splash_image", null));
        assertFalse(old.exists());
    }

    @Test
    public void failedDownloadKeepsPreviousUrl() {
        pref.edit().putString("splash_image", "old").commit();
        run(null);
        run(new File("missing.jpg").toURI().toString());
        assertEquals("old", pref.getString("splash_image", null));
    }
}
