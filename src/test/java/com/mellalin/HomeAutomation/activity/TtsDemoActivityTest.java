/*
 * Robolectric tests of the TTS demo screen, using Android's TextToSpeech shadow. Before each test
 * the SynthesizerSpeekContent singleton is cleared and the screen is set up. The engine is then
 * told that init succeeded, and one main-looper task is run, after which speech of text_tts_source
 * has begun. The tests cover button1 pausing, resuming and restarting after the end; button2 and
 * leaving the screen stopping speech; exit on two back presses within two seconds; and a volume
 * set on the settings screen reaching the next speech.
 */
package com.mellalin.HomeAutomation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.ListPreference;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.widget.Button;

import com.mellalin.HomeAutomation.demo.R;
import com.mellalin.HomeAutomation.util.SynthesizerSpeekContent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TtsDemoActivityTest {
    private ActivityController<TtsDemoActivity> controller;
    private TtsDemoActivity activity;
    private ShadowTextToSpeech tts;

    @Before
    public void openScreen() throws Exception {
        // the synthesizer is the app's singleton: each test starts without one
        Field instance = SynthesizerSpeekContent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Without clearing, getInstance would return the previous test's object, which keeps its
        // old synthesizer and TextToSpeech, and getLastTextToSpeechInstance would then point at an
        // engine this screen is not using.
        instance.set(null, null);
        controller = Robolectric.buildActivity(TtsDemoActivity.class).setup();
        activity = controller.get();
        tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Init success is reported here by hand, before any spoken text is checked.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.shadowMainLooper().runOneTask(); // speaking begins
    }

    private Button button(int id) {
        return (Button) activity.findViewById(id);
    }

    /**
     * Compares button1's current label with a string resource, which shows the state of the
     * pause/resume toggle.
     */
    private void assertLabel(int text) {
        assertEquals(activity.getString(text), button(android.R.id.button1).getText().toString());
    }

    @Test
    public void speaksAtOnceThenButton1PausesAndResumesUntilTheEnd() {
        assertEquals(activity.getString(R.string.text_tts_source), tts.getLastSpokenText());
        // A click while speaking pauses: the label turns to text_tts_resume and the engine is
        // stopped.
        button(android.R.id.button1).performClick();
        assertLabel(R.string.text_tts_resume);
        assertTrue(tts.isStopped());
        // A second click resumes, which is a new speak call, so two texts have now been spoken.
        button(android.R.id.button1).performClick();
        assertLabel(R.string.text_tts_suspend);
        assertEquals(2, tts.getSpokenTextList().size());
        ShadowLooper.idleMainLooper(); // speaking ends: state 0
        // After the end, which reports state 0, button1 starts the text again as a third speak
        // call.
        button(android.R.id.button1).performClick();
        assertFalse(tts.isStopped());
        assertEquals(3, tts.getSpokenTextList().size());
    }

    @Test
    public void button2AndLeavingStopSpeech() {
        // Button2 stops speech and puts back the start label text_tts.
        button(android.R.id.button2).performClick();
        assertTrue(tts.isStopped());
        assertLabel(R.string.text_tts);
        button(android.R.id.button1).performClick();
        assertFalse(tts.isStopped());
        // Going through pause and stop in the lifecycle must stop speech and reset the label as
        // button2 does.
        controller.pause().stop();
        assertTrue(tts.isStopped());
        assertLabel(R.string.text_tts);
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsOtherKeysDoNot() throws InterruptedException {
        // Only back counts toward exit; the null event shows that onKeyDown does not read the
        // event for these keys.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        // After more than two seconds the next back counts as a first press again, so one more
        // press is needed to exit.
        Thread.sleep(2100); // the wait is on the wall clock
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedVolumeIsUsedByTheNextSpeech() {
        activity.findViewById(R.id.tts_setting_btn).performClick();
        TtsPreferenceActivity settings = Robolectric.buildActivity(TtsPreferenceActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((ListPreference) settings.findPreference("tts_volume")).setValue("25");
        // Volume is read only when synthesis starts, so speech is stopped and started again to
        // pick up the new value.
        button(android.R.id.button2).performClick();
        button(android.R.id.button1).performClick();
        // "25" divided by 100 gives 0.25, which a float holds exactly, so a delta of 0 is enough.
        assertEquals(0.25f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0f);
    }
}
