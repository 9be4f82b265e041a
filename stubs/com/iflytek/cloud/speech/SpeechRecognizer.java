// Stand-in for the cloud speech SDK's recognizer (not served): hands listening on to Android's
// SpeechRecognizer and gives each recognized text to the SpeechListener as UTF-8 data.
package com.iflytek.cloud.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class SpeechRecognizer implements RecognitionListener {
    private final android.speech.SpeechRecognizer recognizer;
    private SpeechListener listener;

    public SpeechRecognizer(Context context) {
        recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(this);
    }

    public void startListening(SpeechListener listener) {
        this.listener = listener;
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
    }

    public void destroy() {
        recognizer.destroy();
    }

    @Override
    public void onResults(Bundle results) {
        List<String> texts = results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty()) {
            listener.onData(texts.get(0).getBytes(StandardCharsets.UTF_8));
        }
        listener.onCompleted(null);
    }

    @Override
    public void onError(int error) {
        listener.onCompleted(new SpeechError(error));
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
