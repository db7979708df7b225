/*
 * Checks through ShadowLog that each LogUtils call writes exactly one entry, in call order, at its
 * own priority.
 */
package quamevan.com.quamevan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) logged.append(item.type).append(item.tag).append(':').append(item.msg).append(' ');
        // Types are android.util.Log priorities, VERBOSE 2 through ERROR 6. The one-argument forms
        // log under tag moodoo, and both the null and the empty message come out as "-".
        assertEquals("2t:v 3t:d 4t:i 5t:w 6t:e 4moodoo:- 5moodoo:- 6moodoo:e1 ", logged.toString());
    }
}
