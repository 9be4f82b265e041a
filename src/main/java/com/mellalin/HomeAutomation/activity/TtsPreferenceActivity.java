package com.mellalin.HomeAutomation.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.mellalin.HomeAutomation.demo.R;

/**
 * 语音合成设置: speed and volume, kept in the default SharedPreferences.
 */
public class TtsPreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.tts_setting);
    }
}
