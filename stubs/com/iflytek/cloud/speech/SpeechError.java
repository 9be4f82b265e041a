// Stand-in for the cloud speech SDK (not served): an error with its code.
package com.iflytek.cloud.speech;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
