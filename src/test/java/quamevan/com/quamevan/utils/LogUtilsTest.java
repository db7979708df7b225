package quamevan.com.quamevan.utils;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {
    @Test
    public void eachMethodLogsOnceAtItsPriority() {
        ShadowLog.clear();
        LogUtils.v("t", "v");
        LogUtils.d("t", "d");
        LogUtils.i("t", "i");
        LogUtils.w("t", "w");
        LogUtils.e("t", "e");
        LogUtils.i(null);
        LogUtils.w("");
        LogUtils.e("e1");
        List<LogItem> logs = ShadowLog.getLogs();
        assertEquals(8, logs.size());
        int[] types = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.INFO, Log.WARN, Log.ERROR};
        String[] tags = {"t", "t", "t", "t", "t", "moodoo", "moodoo", "moodoo"};
        String[] messages = {"v", "d", "i", "w", "e", "-", "-", "e1"};
        for (int n = 0; n < logs.size(); n++) {
            assertEquals(types[n], logs.get(n).type);
            assertEquals(tags[n], logs.get(n).tag);
            assertEquals(messages[n], logs.get(n).msg);
        }
    }
}
