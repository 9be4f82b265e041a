/*
 * Shows a one-time guide on first launch and otherwise sends the user straight to
 * HomeAutomationActivity. init reads a boolean from the "first_pref" SharedPreferences file, and
 * when it is false the activity starts the home screen and finishes. When it is true or missing, a
 * ViewPager is filled with two cropped images followed by an inflated layout. The button on that
 * last page writes false and moves on, so the guide keeps appearing until that button has been
 * pressed once.
 */
package com.mellalin.HomeAutomation.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.mellalin.HomeAutomation.adapter.ViewPagerAdapter;
import com.mellalin.HomeAutomation.demo.R;
import com.mellalin.HomeAutomation.util.AseoZdpAseo;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动新手引导页
 */
public class GuidedActivity extends Activity {
     private ViewPager viewPager;
     private List<View> listViewPager;
     /**
      * Holds the flag read in init; its field default of false is replaced there before anything
      * uses it.
      */
     boolean isFirstIn=false;
     /**
      * 保存首次启动标记的SharedPreferences名称
      */
     private static final String SHAREDPREFERENCES_NAME = "first_pref";
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        AseoZdpAseo.initType(this, AseoZdpAseo.SCREEN_TYPE);
        init();
    }
    
    private void init() {
        //使用SharedPreferences读取是否首次使用
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);  
        //取得相应的值，如果没有该值，说明还未写入，用true作为默认值  
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        if (!isFirstIn) {
            //使用intent直接跳转到主界面  
            Intent intent=new Intent(this,HomeAutomationActivity.class);
            startActivity(intent);
            // Finishing removes the guide from the back stack, so Back from the home screen does
            // not return here.
            finish();
        }else{
            //引导页面
            viewPager=findViewById(R.id.viewPager);
            listViewPager = new ArrayList<View>();// 将要分页显示的View装入数组中
            // Two image pages plus the inflated layout below make three pages, and the button that
            // ends the guide exists only on the last one.
            int[] image={R.drawable.main,R.drawable.phone};//引导页图片
            for (int i = 0; i < image.length; i++) {
                ImageView img=new ImageView(this);
                img.setImageResource(image[i]);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                listViewPager.add(img);
            }
            View inflate = getLayoutInflater().inflate(R.layout.guide_activity_befor, null);
            listViewPager.add(inflate);
            viewPager.setAdapter(new ViewPagerAdapter(listViewPager,this));
            viewPager.setVisibility(View.VISIBLE);
            View bt_login = inflate.findViewById(R.id.bt_login);
            bt_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 引导只显示一次
                    preferences.edit().putBoolean("isFirstIn", false).commit();
                    Intent intent=new Intent(GuidedActivity.this,HomeAutomationActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
     }
}
