/*
 * Keeps one app-wide synthesizer wrapper, built lazily on the first call to synthetizeInSilence
 * from the application context so that it outlives the calling screen. Each call re-reads speed
 * and volume from the default preferences and registers this object as the synthesizer's listener.
 * It forwards the start of speech as state 1 and the end as state 0 to the calling context, if
 * that context implements the change listener. Only the latest caller is told.
 * getmSpeechSynthesizer returns null until the first synthesis.
 */
package com.mellalin.HomeAutomation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechSynthesizer;
import com.iflytek.cloud.speech.SynthesizerListener;

/**
 * 语音合成: one synthesizer for the app, speaking with the speed and volume saved in the settings.
 * The context that asks for speech hears 1 when speaking begins and 0 when it ends or is stopped.
 */
public class SynthesizerSpeekContent implements SynthesizerListener {
    private static SynthesizerSpeekContent instance;
    private SpeechSynthesizer mSpeechSynthesizer;
    private OnSynthesizerSpeekContentChangeListener listener;

    public interface OnSynthesizerSpeekContentChangeListener {
        void OnSynthesizerSpeekContentChange(int state);
    }

    /**
     * Synchronized so that two first callers cannot build two instances.
     */
    public static synchronized SynthesizerSpeekContent getInstance() {
        if (instance == null) {
            instance = new SynthesizerSpeekContent();
        }
        return instance;
    }

    public SpeechSynthesizer getmSpeechSynthesizer() {
        return mSpeechSynthesizer;
    }

    public void synthetizeInSilence(Context context, String text) {
        if (mSpeechSynthesizer == null) {
            mSpeechSynthesizer = new SpeechSynthesizer(context.getApplicationContext());
        }
        // Replaced on every call: a caller that does not implement the interface leaves null here,
        // so the previous screen stops hearing state changes.
        listener = context instanceof OnSynthesizerSpeekContentChangeListener
                ? (OnSynthesizerSpeekContentChangeListener) context : null;
        // 语速、音量 0-100, saved by TtsPreferenceActivity; speed 50 is the normal rate
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Preferences hold strings: "50" gives a rate of 1.0 and "75" gives 1.5; a value that is
        // not an integer makes parseInt throw.
        mSpeechSynthesizer.setSpeed(Integer.parseInt(prefs.getString("tts_speed", "50")) / 50f);
        // "100" gives full volume 1.0; "25" gives 0.25.
        mSpeechSynthesizer.setVolume(Integer.parseInt(prefs.getString("tts_volume", "100")) / 100f);
        mSpeechSynthesizer.startSpeaking(text, this);
    }

    /**
     * Requires a prior synthetizeInSilence, because the synthesizer is null until then. State 0 is
     * reported here directly instead of waiting for the synthesizer to report completion.
     */
    public void onSynthesizerSpeekStop() {
        mSpeechSynthesizer.stopSpeaking();
        onCompleted(null);
    }

    @Override
    public void onSpeakBegin() {
        if (listener != null) {
            listener.OnSynthesizerSpeekContentChange(1);
        }
    }

    /**
     * The error is ignored, so failure and normal end both report state 0.
     */
    @Override
    public void onCompleted(SpeechError error) {
        if (listener != null) {
            listener.OnSynthesizerSpeekContentChange(0);
        }
    }
}
