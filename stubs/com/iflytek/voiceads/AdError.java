// Stand-in for the iFlytek ad SDK (not rebuilt): why no ad came.
package com.iflytek.voiceads;

public class AdError {
}
