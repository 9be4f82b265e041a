// Stand-in for the iFlytek ad SDK (not rebuilt): banner sizes.
package com.iflytek.voiceads;

public enum IFLYAdSize {
    BANNER
}
