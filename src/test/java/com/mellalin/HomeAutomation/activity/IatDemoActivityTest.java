/*
 * Robolectric test of dictation through Android's speech recognizer, which the app's recognizer
 * wraps. Button3 on the TTS screen starts IatDemoActivity, and its recognize button starts
 * listening. Results fired on the shadow recognizer are appended in order, and an error code ends
 * up in the text_iat_error toast.
 */
package com.mellalin.HomeAutomation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.widget.EditText;

import com.mellalin.HomeAutomation.demo.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IatDemoActivityTest {

    /**
     * Builds a results bundle with a single candidate under RESULTS_RECOGNITION, the entry the
     * recognizer reads the first text from.
     */
    private static Bundle result(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        return results;
    }

    @Test
    public void button3OpensDictationWhichAddsWhatIsRecognized() {
        TtsDemoActivity tts = Robolectric.setupActivity(TtsDemoActivity.class);
        tts.findViewById(android.R.id.button3).performClick();
        // The dictation screen is built from the intent that button3 started, so it is opened as
        // the app would open it.
        IatDemoActivity iat = Robolectric.buildActivity(IatDemoActivity.class,
                shadowOf(tts).getNextStartedActivity()).setup().get();
        iat.findViewById(R.id.iat_recognize).performClick();
        // The latest recognizer is the one created in IatDemoActivity.onCreate.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnResults(result("打开"));
        recognizer.triggerOnResults(result("客厅的灯"));
        assertEquals("打开客厅的灯", ((EditText) iat.findViewById(R.id.iat_text)).getText().toString());

        // ERROR_NO_MATCH reaches the screen as a SpeechError whose code is formatted into the
        // toast.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(iat.getString(R.string.text_iat_error, SpeechRecognizer.ERROR_NO_MATCH),
                ShadowToast.getTextOfLatestToast());
    }
}
