/*
 * Lets the user enter a mobile terminal number, a control center number and a user id, checks both
 * numbers, and stores all three through SharedPreferencesUtil. findViews binds the inputs and
 * buttons, and setOnClickListeners wires them to onClick. onClick either validates and saves on
 * the confirm button or simply closes on the back button.
 */
package com.mellalin.HomeAutomation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mellalin.HomeAutomation.demo.R;
import com.mellalin.HomeAutomation.util.AseoZdpAseo;
import com.mellalin.HomeAutomation.util.SharedPreferencesUtil;

/**
 * 向用户提供控制中心设定
 */
public class controlCenterActivity extends Activity implements View.OnClickListener {
	private EditText et_addLinkmap; //移动终端号码editText
	private EditText et_addLinkmapNumbers;//控制中心号码editText
	private EditText et_informant; //用户Id
	private Button bt_bg_addLinkmap;
	private Button bt_bg_linkmapBack;
	/**
	 * These three fields are filled from the inputs only when confirm is pressed.
	 */
	private String networkTerminalNumber; //移动终端号
	private String controlCenterNumber; //控制中心号
	private String informantUser; //用户信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.control_center_activity);
		AseoZdpAseo.initType(this, AseoZdpAseo.INSERT_TYPE);
       
		initActivity();
		// findViews must run before setOnClickListeners, which uses the buttons it assigns.
		findViews();
		setOnClickListeners();
	}



	private void initActivity() {
	}

	
	/**
	 * 查找各个相关组件
	 */
	private void findViews() {
		et_addLinkmap = findViewById(R.id.et_add_linkmap);
		et_addLinkmapNumbers = findViewById(R.id.et_add_linkmap_numbers);
		et_informant = findViewById(R.id.et_informant);
		bt_bg_addLinkmap = findViewById(R.id.bt_bg_add_linkmap);
		bt_bg_linkmapBack = findViewById(R.id.bt_bg_linkmap_back);
	}

	/**
	 * 组件点击事件
	 */
	private void setOnClickListeners() {
		bt_bg_addLinkmap.setOnClickListener(this);
		bt_bg_linkmapBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//控制中心设置完成
		case R.id.bt_bg_add_linkmap:
			informantUser = et_informant.getText().toString();//用户Id 
			networkTerminalNumber = et_addLinkmap.getText().toString();//移动终端号
			
			// After the three inputs are read, checks run in this order and stop at the first
			// failure: terminal empty, center empty, terminal not 11 characters, center not 11
			// characters. A 10-character terminal number passes both empty checks and gets the
			// third message.
			controlCenterNumber = et_addLinkmapNumbers.getText().toString();//控制中心号码
			//校验输入的号码
			if (networkTerminalNumber.equals("")) {
				Toast.makeText(this, "移动终端号码不能为空!!!", Toast.LENGTH_LONG).show();
			
			}else if(controlCenterNumber.equals("")){
				Toast.makeText(this, "控制中心号码不能为空!!!", Toast.LENGTH_LONG).show();
			
			}else if (networkTerminalNumber.length() != 11) {				
				Toast.makeText(this, "移动终端号码不足11位,请核实!!!", Toast.LENGTH_LONG).show();

			} else if (controlCenterNumber.length() != 11) {
				Toast.makeText(this, "控制中心号码不足11位,请核实!!!", Toast.LENGTH_LONG).show();
			
			} else{
				//将输入的内容保存到SharedPreferences
				SharedPreferencesUtil.saveControlCenter(networkTerminalNumber,controlCenterNumber,this);
				// The user id is saved as typed, even when empty, since no check above covers it.
				SharedPreferencesUtil.saveInformantUser(this,informantUser);
				Toast.makeText(this, "设置成功!", Toast.LENGTH_LONG).show();
				// The screen closes only after a successful save; on any failed check it stays
				// open for correction.
				finish();
			}
			break;
		case R.id.bt_bg_linkmap_back:
			finish();
			break;
		default:
			break;
		}
	}
}
