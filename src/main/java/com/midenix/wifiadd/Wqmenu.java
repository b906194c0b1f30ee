/*
 * Builds a centered popup menu inside a Dialog. Each addAMenu call inflates one text row with its
 * own click listener and appends it to a LinearLayout. showMenu then sets that layout as the
 * dialog's content and shows it. The Context must be an Activity, because rows and layout come
 * from its inflater.
 */
package com.midenix.wifiadd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Wqmenu {

	private Context mContext;
	private LinearLayout mLayout;
	Dialog mDialog;

	public Wqmenu(Context context) {
		this.mContext = context;
		this.mLayout=(LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.lin_menu, null);
		iniDialog();
	}

	private void iniDialog() {
		mDialog=new Dialog(mContext, R.style.dialog);
		mDialog.getWindow().getAttributes().gravity=Gravity.CENTER;
	}

	/**添加菜单项目
	 */
	public void addAMenu(String text,View.OnClickListener mClickListener){
		TextView txt=(TextView) ((Activity) mContext).getLayoutInflater().inflate(R.layout.txt_menu_amenu, null);
		txt.setText(text);
		txt.setOnClickListener(mClickListener);
		mLayout.addView(txt);
	}
	
	/**显示菜单
	 */
	public void showMenu(){
		// The content is set at show time, so rows added before this call appear in the menu.
		mDialog.setContentView(mLayout);
		mDialog.show();
	}
	
	/**关闭菜单
	 */
	public void cancelMenu(){
		mDialog.cancel();
	}
	
	/**获得菜单对象
	 */
	public Dialog getDialog(){
		return mDialog;
	}
}
