/*
 * Wraps the Youmi SDK's offer wall and points managers around one Context. The constructor
 * initializes the SDK and reports app launch before the other methods query or show the wall.
 */
package com.midenix.wifiadd;

import android.content.Context;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

public class AdClass {
	private Context mContext;
	
	public AdClass(Context context) {
		this.mContext = context;
		// Init runs before onAppLaunch so the offers manager starts on a configured SDK.
		AdManager.getInstance(mContext).init("YOUR_APP_ID",
				"YOUR_APP_SECRET", false);
		OffersManager.getInstance(mContext).onAppLaunch();
	}
	//检查积分墙是否可用
	public boolean canUseOffer(){
		return OffersManager.getInstance(mContext).checkOffersAdConfig();
	}
	
	//得到积分
	public int getPoint(){
		return PointsManager.getInstance(mContext).queryPoints();
	}
	
	//增加积分
	public void addPoint(int count){
		
	}
	
	//消耗积分
	public void conPoint(int count){
		
	}
	//显示积分墙
	public void showWall(){
		OffersManager.getInstance(mContext).showOffersWall();
	}

}
