/*
 * Robolectric tests of the control-center form. Each case opens a fresh controlCenterActivity,
 * fills terminal, center and informant fields, and clicks one button. It then checks the latest
 * toast, whether the screen is finishing, and what the default preferences hold. Two valid
 * 11-digit numbers are saved with the informant under terminalNumber, controlCenterNumber and
 * informantUser. An empty or wrong-length number shows its own message, keeps the screen open and
 * saves nothing, and the back button saves nothing even with valid input.
 */
package com.mellalin.HomeAutomation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.mellalin.HomeAutomation.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterActivityTest {
    private controlCenterActivity activity;

    /**
     * The informant is always "user7"; the returned preferences are the ones the activity writes
     * to, so saved values can be read back.
     */
    private SharedPreferences fillAndClick(String terminal, String center, int button) {
        activity = Robolectric.setupActivity(controlCenterActivity.class);
        ((EditText) activity.findViewById(R.id.et_add_linkmap)).setText(terminal);
        ((EditText) activity.findViewById(R.id.et_add_linkmap_numbers)).setText(center);
        ((EditText) activity.findViewById(R.id.et_informant)).setText("user7");
        activity.findViewById(button).performClick();
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void validNumbersAreSaved() {
        SharedPreferences prefs = fillAndClick("13800000001", "13900000002", R.id.bt_bg_add_linkmap);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("13800000001", prefs.getString("terminalNumber", null));
        assertEquals("13900000002", prefs.getString("controlCenterNumber", null));
        assertEquals("user7", prefs.getString("informantUser", null));
    }

    @Test
    public void badNumbersAreRefusedWithTheirMessageAndBackSavesNothing() {
        // The last two rows are 10 and 12 digits long, and both expect the "不足11位" message, so any
        // length other than 11 is refused.
        String[][] cases = {
            {"", "13900000002", "移动终端号码不能为空!!!"},
            {"13800000001", "", "控制中心号码不能为空!!!"},
            {"1380000000", "13900000002", "移动终端号码不足11位,请核实!!!"},
            {"13800000001", "139000000021", "控制中心号码不足11位,请核实!!!"},
        };
        for (String[] c : cases) {
            SharedPreferences prefs = fillAndClick(c[0], c[1], R.id.bt_bg_add_linkmap);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            // Preferences persist across the loop within one test, so emptiness after every row
            // shows that no refusal wrote anything, not even the informant.
            assertTrue(prefs.getAll().isEmpty());
        }
        // Valid numbers with the back button prove that leaving does not save.
        SharedPreferences prefs = fillAndClick("13800000001", "13900000002", R.id.bt_bg_linkmap_back);
        assertTrue(activity.isFinishing());
        assertTrue(prefs.getAll().isEmpty());
    }
}
