/*
 * A dictation screen. A tap on the recognize button starts listening with the listener below. Each
 * recognized text arrives as UTF-8 bytes, is decoded and appended to the text field, so successive
 * results pile up instead of replacing each other. A request that ends with an error shows its
 * code in a short toast, and a successful end shows nothing. The recognizer is created in onCreate
 * and released in onDestroy, so onClick depends on onCreate having run first.
 */
package com.mellalin.HomeAutomation.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mellalin.HomeAutomation.demo.R;
import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechListener;
import com.iflytek.cloud.speech.SpeechRecognizer;

import java.nio.charset.StandardCharsets;

/**
 * 语音听写: the button starts listening and each recognized text is added to the field.
 */
public class IatDemoActivity extends Activity implements View.OnClickListener {
    private EditText mResultText;
    private SpeechRecognizer mIat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iat_demo);
        mResultText = findViewById(R.id.iat_text);
        findViewById(R.id.iat_recognize).setOnClickListener(this);
        mIat = new SpeechRecognizer(this);
        // Asks for microphone access with request code 0 as the screen opens; no result callback
        // is overridden in this class.
        requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, 0);
    }

    @Override
    public void onClick(View v) {
        // Every click passes the same listener again, so a new request reports into the same
        // field.
        mIat.startListening(recognizerListener);
    }

    @Override
    protected void onDestroy() {
        mIat.destroy();
        super.onDestroy();
    }

    /**
     * 听写结果回调
     */
    private SpeechListener recognizerListener = new SpeechListener() {

        @Override
        public void onData(byte[] data) {
            // Appending rather than setting lets partial phrases join up: "打开" followed by "客厅的灯"
            // leaves "打开客厅的灯" in the field.
            mResultText.append(new String(data, StandardCharsets.UTF_8));
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error != null) {
                // The numeric error code is formatted into the text_iat_error string resource; a
                // null error means success and stays silent.
                Toast.makeText(IatDemoActivity.this,
                        getString(R.string.text_iat_error, error.getErrorCode()),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };
}
