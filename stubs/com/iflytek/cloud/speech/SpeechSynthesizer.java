// Stand-in for the cloud speech SDK's synthesizer (not served): hands the text on to Android's
// TextToSpeech. TextToSpeech cannot pause, so pausing stops and resuming speaks on from the word
// that was being spoken.
package com.iflytek.cloud.speech;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

public class SpeechSynthesizer extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
    private final TextToSpeech tts;
    private boolean ready;
    private String text;
    private int from, at; // where the spoken part begins in text, and the word being spoken
    private float volume = 1f;
    private SynthesizerListener listener;

    public SpeechSynthesizer(Context context) {
        tts = new TextToSpeech(context, this);
        tts.setOnUtteranceProgressListener(this);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready && text != null) {
            speak(0);
        }
    }

    public void setSpeed(float rate) {
        tts.setSpeechRate(rate);
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void startSpeaking(String text, SynthesizerListener listener) {
        this.text = text;
        this.listener = listener;
        if (ready) {
            speak(0);
        }
    }

    public void pauseSpeaking() {
        tts.stop();
    }

    public void resumeSpeaking() {
        if (ready && text != null) {
            speak(at);
        }
    }

    public void stopSpeaking() {
        text = null;
        tts.stop();
    }

    private void speak(int start) {
        from = at = start;
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        tts.speak(text.substring(start), TextToSpeech.QUEUE_FLUSH, params, "speak");
    }

    @Override
    public void onRangeStart(String utteranceId, int start, int end, int frame) {
        at = from + start;
    }

    @Override
    public void onStart(String utteranceId) {
        listener.onSpeakBegin();
    }

    @Override
    public void onDone(String utteranceId) {
        listener.onCompleted(null);
    }

    @Override
    public void onError(String utteranceId) {
        listener.onCompleted(new SpeechError(TextToSpeech.ERROR));
    }
}
