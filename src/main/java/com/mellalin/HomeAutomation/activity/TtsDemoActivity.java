package com.mellalin.HomeAutomation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellalin.HomeAutomation.demo.R;
import com.mellalin.HomeAutomation.util.AseoZdpAseo;
import com.mellalin.HomeAutomation.util.SynthesizerSpeekContent;
import com.iflytek.cloud.speech.SpeechError;
import com.iflytek.cloud.speech.SpeechListener;
import com.iflytek.cloud.speech.SpeechUser;
import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;

/**
 * Text-to-speech screen that logs in to the iFlytek speech service and fills an edit box with
 * default text. It starts synthesizing that text at once through the SynthesizerSpeekContent
 * singleton and shows a banner ad. Button one cycles through play, pause and resume using state,
 * button two cancels, button three opens IatDemoActivity and the settings button opens
 * TtsPreferenceActivity. After every click, a state of 0 stops any running synthesis and resets
 * button one's label, and onStop does the same when the screen leaves view. Back must be pressed
 * twice within two seconds to close.
 */
public class TtsDemoActivity extends Activity implements View.OnClickListener,
        SynthesizerSpeekContent.OnSynthesizerSpeekContentChangeListener {
    /**
     * 0 means idle, 1 speaking and 2 paused; onClick advances it, and
     * OnSynthesizerSpeekContentChange can overwrite it from outside. Any other value makes button
     * one do nothing.
     */
    private int state = 0; //播放，暂停，继续
    private EditText mSourceText;
    private LinearLayout alpha;//页面跳转动画
    private LinearLayout layout_ads;//页面banner广告
    private IFLYBannerAd bannerView; //广告
    /** 再按一次退出计时 */
    private long time;

    @SuppressLint("ShowToast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A custom title must be requested before setContentView, and its layout is set with
        // setFeatureInt after it.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.demo);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
        ((TextView) findViewById(R.id.titlebar_text)).setText(R.string.text_tts_category);
        
        //进入页面时的渐变动画
        alpha = findViewById(R.id.alpha);
        Animation alphaAnimation = AnimationUtils.loadAnimation(this,R.anim.alpha);
        alpha.startAnimation(alphaAnimation);
  
        SpeechUser user = SpeechUser.getUser();
        // The login result arrives in listener, which reports only failure.
        user.login(TtsDemoActivity.this, null, null, "appid=" + getString(R.string.app_id),
                listener);

        ImageButton settingButton = findViewById(R.id.tts_setting_btn);
        settingButton.setOnClickListener(this);

        Button ttsButton = findViewById(android.R.id.button1);
        ttsButton.setOnClickListener(this);
        ttsButton.setText(R.string.text_tts);

        Button cancelBtn = findViewById(android.R.id.button2);
        cancelBtn.setOnClickListener(this);
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText(R.string.text_tts_cancel);

        Button iatBtn = findViewById(android.R.id.button3);
        iatBtn.setOnClickListener(this);
        iatBtn.setText(R.string.text_tts_clear);
        iatBtn.setVisibility(View.VISIBLE);
        mSourceText = findViewById(R.id.txt_result);
        mSourceText.setText(R.string.text_tts_source);
        mSourceText.setKeyListener(TextKeyListener.getInstance());
        mSourceText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Synthesis of the default text starts as soon as the screen loads, so button one is
        // relabelled below to offer pausing.
        if (mSourceText.getText() != null) {// 进入后台启动语音合成
            SynthesizerSpeekContent.getInstance().synthetizeInSilence(TtsDemoActivity.this,
                    mSourceText.getText().toString());
        }
        ((Button) findViewById(android.R.id.button1)).setText(R.string.text_tts_suspend);
        
        AseoZdpAseo.initType(this, AseoZdpAseo.INSERT_TYPE);
        this.createBannerAd();
    }
    
    /**
     * 创建横幅广告
     */
    public void createBannerAd() {        
        String adUnitId="YOUR_AD_UNIT_ID";
        // 创建BannerView
       bannerView = IFLYBannerAd.createBannerAd(this, adUnitId);
        
        // 设置BannerView的尺寸
        bannerView.setAdSize(IFLYAdSize.BANNER);
        // 应用市场下载的广告有下载提示框
        bannerView.setParameter("download_alert", "true");
        
        bannerView.loadAd(mAdListener);

        layout_ads = this.findViewById(R.id.layout_adview);
        // Clearing the container first means that calling createBannerAd again leaves only the new
        // banner in it.
        layout_ads.removeAllViews();
        layout_ads.addView(bannerView);
        layout_ads.setVisibility(View.VISIBLE);

    }

    IFLYAdListener mAdListener = new IFLYAdListener() {
        @Override
        public void onAdReceive() {
            // The ad loaded in createBannerAd is shown only when this callback reports that it has
            // arrived.
            bannerView.showAd();
            Log.d("Ad_Android_Demo", "onAdReceive");
        }
 
        @Override
        public void onAdFailed(AdError error) {
            Log.d("Ad_Android_Demo", "onAdFailed");
        }
 
        @Override
        public void onAdClick() {
            Log.d("Ad_Android_Demo", "onAdClick");
        }
 
        @Override
        public void onAdExposure() {
            
        }
 
        @Override
        public void onAdClose() {
            Log.d("Ad_Android_Demo", "onAdClose");
        }		
    };
    
    /**
     * 两秒内连按两次退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // time starts at 0, so the first press always takes the else branch. Only Back counts;
        // other keys keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Example: a press at 10000 ms stores time. A second press at 11500 ms gives 1500, which
        // is within 2000, and finishes. A second press at 12500 ms instead gives 2500, so time is
        // reset and the toast shows again.
        if (System.currentTimeMillis() - time <= 2000L) {
            finish();
        } else {
            time = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序..." , Toast.LENGTH_LONG).show();
        }
        // super.onKeyDown is not called for Back, so the default Back handling here is skipped and
        // only the finish above closes the screen.
        return false;
    }
    /**
     * 页面停止时。取消语音服务
     */
    @Override
    protected void onStop() {
        // Skipped when nothing was ever synthesized, since there is then no synthesizer to stop.
        if (SynthesizerSpeekContent.getInstance().getmSpeechSynthesizer() != null) {
            SynthesizerSpeekContent.getInstance().onSynthesizerSpeekStop();
            ((Button) findViewById(android.R.id.button1)).setText(R.string.text_tts);
        }
        super.onStop();
    }

    /**
     * 按钮监听函数
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Example: from 0 a press starts speaking (1), the next pauses (2), the next resumes
            // (1), and so on until cancel.
            case android.R.id.button1:// 按钮一，点击合成语音
                // 当没有语音合成时
                if (state == 0) {
                    ((Button) findViewById(android.R.id.button1))
                    .setText(R.string.text_tts_suspend);
                    SynthesizerSpeekContent.getInstance().synthetizeInSilence(
                            TtsDemoActivity.this, mSourceText.getText().toString());
                    state = 1;//语音合成中
                } 
                // 当语音合成中时
                else if (state == 1) {
                    ((Button) findViewById(android.R.id.button1)).setText(R.string.text_tts_resume);
                    SynthesizerSpeekContent.getInstance().getmSpeechSynthesizer()
                    .pauseSpeaking(); //语音合成暂停中
                    state = 2;
                } 
                // 当语音为暂停状态时
                else if (state == 2) {
                    ((Button) findViewById(android.R.id.button1))
                    .setText(R.string.text_tts_suspend);
                    SynthesizerSpeekContent.getInstance().getmSpeechSynthesizer()
                    .resumeSpeaking();
                    state = 1;
                }
                break;
            case android.R.id.button2:// 取消
                ((Button) findViewById(android.R.id.button1)).setText(R.string.text_tts);
                // Cancel only sets state; the stop itself happens in the check after the switch.
                state = 0;
                break;
            case android.R.id.button3:
            		startActivity(new Intent(TtsDemoActivity.this,IatDemoActivity.class));
                // Leaving for the recognition screen also resets state, so the check below stops
                // the speech.
                state = 0;
                break;
            // 点击进入配置页面
            case R.id.tts_setting_btn:
                Intent intent = new Intent(TtsDemoActivity.this, TtsPreferenceActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        
        // Runs after every click, including the settings button, so any path that leaves state at
        // 0 ends synthesis.
        if (state == 0
                && SynthesizerSpeekContent.getInstance().getmSpeechSynthesizer() != null) {
            SynthesizerSpeekContent.getInstance().onSynthesizerSpeekStop();
            ((Button) findViewById(android.R.id.button1)).setText(R.string.text_tts);
        }
    }

    /**
     * 登录结果回调
     */
    private SpeechListener listener = new SpeechListener() {

        @Override
        public void onData(byte[] data) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Only a failed login is reported; a null error means success and shows nothing.
            if (error != null) {
                Toast.makeText(TtsDemoActivity.this, getString(R.string.text_login_fail),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };

    @Override
    public void OnSynthesizerSpeekContentChange(int state) {
        // The parameter shadows the field, hence this.state; the value must use the same 0/1/2
        // meaning as onClick.
        this.state = state; //语音合成
    }
}
