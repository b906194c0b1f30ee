/*
 * Shows an about screen. onCreate hides the action bar, builds the intro dialog, then fills a
 * ListView with a header view and one row per fact through addItem, and hands the collected views
 * to ItemAdapter. Only rows given a click listener show the "more" icon and respond to taps. The
 * intro row's IntroClickListener and the rating row's PraiseClickListener both receive this
 * activity, and showIntroDialog and sendFeedback are package-private so other classes in the
 * package can call them.
 */
package com.midenix.wifiadd;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.midenix.MessageDialog;

public class AboutActivity extends Activity {

	final void sendFeedback() {
		EmailComposer emailComposer = new EmailComposer(this);
		emailComposer.send();
	}

	/**
	 * 展示软件简介
	 */
	final void showIntroDialog() {
		// Uses the single dialog built in buildIntroDialog during onCreate, so it must not be
		// called before onCreate has run.
		aboutDialog.show();
	}

	private void buildIntroDialog() {
		String intro = "WIFI加速大师不仅软件界面能够带给你舒畅的感受，而且能够非常有效地调整您的手机与WIFI热点之间的信号连接状态，增强连接信号（普通加速能增强大约10%，硬件加速能增强大约30%）。这是一款方便又实用的WiFi加速软件，现在安装使用wifi加速大师，立刻赠送你0.5元话费哦！  "
				+ "\nPS：WIFI加速大师虽然能够增强移动设备与WIFI热点之间的信号连接，但是并不意味着上网速度一定增强，网速还受到带宽或其他原因限制！";
		aboutDialog = new MessageDialog(this);
		aboutDialog.setTitle("软件简介");
		aboutDialog.setMessage(intro);
		// The only button is given a null listener; what a press does then is up to MessageDialog.
		aboutDialog.addButton("我了解啦，谢谢！", null);
	}

	/**
	 * 绑定UI空间
	 */
	private void bindViews() {
		// 标题
		backButton = (ImageView) findViewById(R.id.about_img_back);
		titleView = (TextView) findViewById(R.id.about_txt_bar);
		// 设置列表
		listView = (ListView) findViewById(R.id.about_list_content);
		// 填充列表项
		populateItems();
	}

	/**
	 * 填充列表项
	 */
	private void populateItems() {
		// 列表头部
		items.add(inflater.inflate(R.layout.rel_about_list_item_head, null));
		// Rows appear in call order after the header, so the header is at list position 0 and this
		// row at position 1.
		addItem("软件名称 : WIFI加速大师", null);
		addItem("版本代码 : 8", null); // build 8
		addItem("版本名称 : 7.0.1", null); // version name 7.0.1
		addItem("软件特点 : 方便实用的WIFI加速软件！", null); // 功能特性
		addItem("软件简介", new IntroClickListener(this)); // 软件简介
		addItem("开发者 : 示例工作室", null); // 开发者信息
		addItem("联系QQ : 10000001", null); // 开发者信息
		addItem("邮箱：10000001@mail.example", null); // 开发者信息
		// Only the intro row and this row pass a listener, so only these two become clickable and
		// show the more icon.
		addItem("亲，给个好评呗！", new PraiseClickListener(this)); // 你来写评论啊！

		// 设置 列表适配器
		ItemAdapter adapter = new ItemAdapter(items);
		listView.setAdapter(adapter);
	}

	/**
	 * 添加列表项的通用方法
	 * 
	 * @param title
	 *            列表项标题
	 * @param clickListener
	 *            点击事件监听器
	 */
	private void addItem(String title, View.OnClickListener clickListener) {
		// 布置列表项视图
		View itemLayout = inflater.inflate(R.layout.rel_about_list_item, null);

		// 设置标题
		TextView titleView = (TextView) itemLayout
				.findViewById(R.id.about_list_item_txt);
		ImageView hasMoreView = (ImageView) itemLayout
				.findViewById(R.id.about_list_item_img_hasmore);
		titleView.setText(title);

		// 设置点击事件和图标
		if (clickListener != null) {
			// The icon's default visibility comes from the layout and is only changed here, for
			// rows that have a listener.
			hasMoreView.setVisibility(View.VISIBLE);
			itemLayout.setOnClickListener(clickListener);
		}
		// 添加列表项视图
		items.add(itemLayout);
	}

	/**
	 * 绑定按钮事件
	 */
	private void bindListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getActionBar();
		actionBar.hide(); // 不显示标题
		setContentView(R.layout.activity_about);
		// items and inflater must exist before bindViews, because populateItems and addItem add to
		// items and inflate through inflater; creating them later would leave those fields null
		// there.
		items = new ArrayList<View>();
		inflater = LayoutInflater.from(this);

		// 对话框
		buildIntroDialog();

		// 绑定UI控件
		bindViews();

		// 绑定事件
		bindListeners();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu items.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	private ActionBar actionBar; // 应用程序操作条
	// toolbar上的图片按钮
	private ImageView backButton;
	// toolbar上的标题
	private TextView titleView;

	private ListView listView; // 关于列表
	private LayoutInflater inflater;
	/**
	 * Raw List holding the header and row Views in display order; ItemAdapter receives this same
	 * list.
	 */
	private List items;

	// 软件简介对话框
	private MessageDialog aboutDialog;

}
