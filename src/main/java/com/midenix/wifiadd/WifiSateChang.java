package com.midenix.wifiadd;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Polls the link state and RSSI every timeCha ms while the Activity lasts. It reports changes
 * through the listener on the Handler's thread.
 */
public class WifiSateChang {
	private boolean preIsLink;
	/**
	 * -1 means not linked, matching getWifiQiangdu. The first linked poll therefore always fires
	 * onWifiQdChang.
	 */
	private int preQd = -1;
	private WqWifi mWifi;
	private ListenerWifiState mListenerWifiState;
	private Activity mActivity;
	private int timeCha;

	public WifiSateChang(Activity mActivity,
			ListenerWifiState mListenerWifiState, int timeCha) {
		this.mActivity = mActivity;
		this.mListenerWifiState = mListenerWifiState;
		mWifi = new WqWifi(mActivity);
		// Seeded here so that starting already linked does not fire onWifiLink.
		preIsLink=mWifi.isLinkWifi();
		this.timeCha=timeCha;
		startListener();
	}

	private void startListener() {
		final Handler handler=new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int nowQd = -1;
				if (mWifi.isLinkWifi()) {
					nowQd = mWifi.getWifiQiangdu();
				}
				if(preQd != nowQd){
					mListenerWifiState.onWifiQdChang(preQd,nowQd);
				}
				preQd = nowQd;
				//开关状态改变------------------------
				if(preIsLink!=mWifi.isLinkWifi()){
					preIsLink=mWifi.isLinkWifi();
					if(mWifi.isLinkWifi())
						mListenerWifiState.onWifiLink();
					else
						mListenerWifiState.onWifiOff();
				}
			}
		};
		new Thread(){
			public void run() {
				// Ends once the screen is left or recreated.
				while (!mActivity.isFinishing() && !mActivity.isChangingConfigurations()) {
					handler.sendEmptyMessage(294);
					try {
						sleep(timeCha);
					} catch (InterruptedException e) {
					}
				}
			}
		}.start();
	}
	
}
