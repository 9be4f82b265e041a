/*
 * Splash screen that plays a fade on the layout and a rotation on the text, then after four
 * seconds opens TtsDemoActivity with a custom transition and closes itself. The wait runs on a
 * separate thread so the UI thread stays free to run the animations.
 */
package com.mellalin.HomeAutomation.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellalin.HomeAutomation.demo.R;
import com.mellalin.HomeAutomation.util.AseoZdpAseo;

public class HomeAutomationActivity extends Activity{
    private RelativeLayout imgv;
    private TextView tv2;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_automation_activity);
        AseoZdpAseo.initType(this, AseoZdpAseo.SCREEN_TYPE);
        // 创建进入页面动画效果
        imgv = findViewById(R.id.img);
        tv2 = findViewById(R.id.tv2);
        Animation alphaAnimation = AnimationUtils.loadAnimation(this,R.anim.alpha);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this,R.anim.rotate);
        imgv.startAnimation(alphaAnimation);
        tv2.startAnimation(rotateAnimation);
        new Thread(new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.ECLAIR)
            public void run() {
                try {
                    // Waits 4000 ms; if the thread is interrupted, the wait just ends early and
                    // the code below still runs.
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A splash that was left (Back) or replaced (rotation) opens nothing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(HomeAutomationActivity.this, TtsDemoActivity.class);
                startActivity(intent);
                // Finishing after starting TtsDemoActivity keeps the splash out of the back stack,
                // and the transition call comes next so that it applies to this switch.
                HomeAutomationActivity.this.finish();
                // overridePendingTransition是Activity类中定义的用于跳转页面时的动画
                HomeAutomationActivity.this.overridePendingTransition(R.anim.slide_up_in,R.anim.my_scalealpha_action);
            }
        }).start();
    }
}
