/*
 * Runs the download service by hand under Robolectric, then prints the stored preference and the
 * size of the saved file.
 */
package quamevan.com.quamevan.service;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: runs the service once on the URL in -Durlpath=... */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceRun {
    @Test
    public void start() {
        // When the system property is absent this passes null, so the intent is sent without the
        // URL extra.
        DownloadService service = DownloadServiceTest.run(System.getProperty(DownloadService.URL));
        System.out.println("splash_image=" + PreferenceManager.getDefaultSharedPreferences(service).getString("splash_image", null));
        // File.length() returns 0 when the service never wrote the file.
        System.out.println(DownloadService.FILENAME + " bytes=" + service.getFileStreamPath(DownloadService.FILENAME).length());
    }
}
