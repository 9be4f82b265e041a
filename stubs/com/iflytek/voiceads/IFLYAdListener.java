// Stand-in for the iFlytek ad SDK (not rebuilt): what a banner reports.
package com.iflytek.voiceads;

public interface IFLYAdListener {
    void onAdReceive();

    void onAdFailed(AdError error);

    void onAdClick();

    void onAdExposure();

    void onAdClose();
}
