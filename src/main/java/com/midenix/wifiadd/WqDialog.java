/*
 * Provides a centered dialog built around a layout that the caller supplies. setView must be
 * called before setTitle, setMessage, the two button setters and show, because each of them looks
 * its view up inside that layout. show displays the window and then plays the dialog_show
 * animation on the content view.
 */
package com.midenix.wifiadd;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class WqDialog extends Dialog {

	private View mView;
	private Context mContext;

	public WqDialog(Context context) {
		super(context, R.style.dialog);
		this.mContext=context;
		getWindow().getAttributes().gravity = Gravity.CENTER;
		getWindow().getAttributes().alpha = 1;
	}

	public void setView(View view) {
		this.mView = view;
		setContentView(view);
	}

	@Override
	public void show() {
		Animation showAnim=AnimationUtils.loadAnimation(mContext, R.anim.dialog_show);
		super.show();
		// The animation starts after super.show, once the content view is attached to a showing
		// window.
		mView.startAnimation(showAnim);
	}

	/**设置标题
	 */
	public void setTitle(CharSequence title) {
		TextView txt_title = (TextView) mView.findViewById(R.id.txt_dialog_title);
		txt_title.setText(title);
	}

	/**设置内容
	 */
	public void setMessage(CharSequence content) {
		TextView txt_msg = (TextView) mView.findViewById(R.id.txt_dialog_content);
		txt_msg.setText(content);
	}

	/**设置左侧按钮
	 */
	public void setLeftButton(String text, View.OnClickListener mClickListener) {
		TextView btn_left = (TextView) mView.findViewById(R.id.btn_dialog_button_left);
		btn_left.setText(text);
		btn_left.setOnClickListener(mClickListener);
	}

	/**设置右侧按钮
	 */
	public void setRightButton(String text, View.OnClickListener mClickListener) {
		TextView btn_right = (TextView) mView.findViewById(R.id.btn_dialog_button_right);
		btn_right.setText(text);
		btn_right.setOnClickListener(mClickListener);
	}

}
