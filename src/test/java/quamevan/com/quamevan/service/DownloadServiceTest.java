/*
 * Robolectric tests that take the download service through one full intent cycle and then check
 * two outputs: the banner file in app storage and the splash_image preference. A fetch from a
 * file: URI must copy the bytes exactly and store the URL. A missing URL, a missing file or a
 * cut-off HTTP body must leave both earlier values as they were. The static run helper is also
 * used by DownloadServiceRun.
 */
package quamevan.com.quamevan.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Calls create() before handleIntent() so the service goes through its normal lifecycle, then
     * returns it so callers can read its files and preferences.
     */
    static DownloadService run(String url) {
        Intent intent = new Intent();
        if (url != null) intent.putExtra(DownloadService.URL, url);
        return Robolectric.buildIntentService(DownloadService.class, intent).create().handleIntent().get();
    }

    /**
     * This is the default preference store that the test asserts on after each service run.
     */
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void downloadsBannerAndStoresUrl() throws Exception {
        // 1300 zero bytes with a non-zero last byte, so a copy that drops or pads the tail fails
        // the array comparison.
        byte[] body = new byte[1300];
        body[1299] = 7;
        File source = File.createTempFile("banner", ".jpg");
        Files.write(source.toPath(), body);

        DownloadService service = run(source.toURI().toString());

        assertArrayEquals(body, Files.readAllBytes(service.getFileStreamPath(DownloadService.FILENAME).toPath()));
        assertEquals(source.toURI().toString(), pref.getString("splash_image", null));
    }

    @Test
    public void failedDownloadKeepsPreviousBanner() throws Exception {
        // Seeds an old URL and a 2-byte banner that every failed run below must leave untouched.
        pref.edit().putString("splash_image", "old").commit();
        File banner = RuntimeEnvironment.getApplication().getFileStreamPath(DownloadService.FILENAME);
        Files.write(banner.toPath(), new byte[] {1, 2});
        // Port 0 lets the OS pick a free port, which the third run reads back.
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Skips the request headers up to the blank line before replying.
                while (!request.readLine().isEmpty()) { }
                // Announces a chunk of hex 258 = 600 bytes and sends exactly 600, then closes
                // without the final zero chunk, so the body ends before it is complete.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n258\r\n".getBytes());
                socket.getOutputStream().write(new byte[600]);
            } catch (IOException e) { }
        }).start();
        // Three failure cases in turn: no URL extra, a file that does not exist, and the truncated
        // HTTP response.
        run(null);
        run(new File("missing.jpg").toURI().toString());
        run("http://localhost:" + server.getLocalPort() + "/");
        assertEquals("old", pref.getString("splash_image", null));
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(banner.toPath()));
    }
}
