// Stand-in for the cloud speech SDK (not served): what its synthesizer reports.
package com.iflytek.cloud.speech;

public interface SynthesizerListener {
    void onSpeakBegin();

    /** Speaking came to its end; error is null unless it failed. */
    void onCompleted(SpeechError error);
}
