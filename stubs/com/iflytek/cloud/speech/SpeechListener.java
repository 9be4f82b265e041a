// Stand-in for the cloud speech SDK (not served): answers of sign-in and of the recognizer.
package com.iflytek.cloud.speech;

import android.os.Bundle;

public interface SpeechListener {
    /** Recognized text, UTF-8. */
    void onData(byte[] data);

    /** The request ended; error is null unless it failed. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, Bundle params);
}
