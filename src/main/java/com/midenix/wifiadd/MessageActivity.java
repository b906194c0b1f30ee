/*
 * Shows a message list. onCreate hides the action bar and creates inflater and items. bindViews
 * then fills a ListView with a zero-height spacer and two message rows built by addMessageItem,
 * wrapped in ItemAdapter. Each row gets its own click listener holding this activity, and
 * openActivity starts another activity by class.
 */
package com.midenix.wifiadd;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends Activity {

	/**
	 * 打开指定Activity
	 * 
	 * @param targetClass
	 *            目标类
	 */
	final void openActivity(Class targetClass) {
		// 启动目标Activity
		Intent intent = new Intent();
		// The intent is built against the application context, but startActivity is still called
		// on this activity.
		intent.setClass(getApplicationContext(), targetClass);
		startActivity(intent);
	}

	/**
	 * 添加消息项
	 * 
	 * @param title
	 *            标题
	 * @param content
	 *            描述
	 * @param clickListener
	 *            点击事件监听器
	 */
	private void addMessageItem(String title, String content,
			View.OnClickListener clickListener) {
		// 布置列表项视图
		View itemLayout = inflater.inflate(R.layout.rel_list_message_item, null);

		// 标题
		TextView titleView = (TextView) itemLayout
				.findViewById(R.id.txt_message_item_title);
		TextView contentView = (TextView) itemLayout
				.findViewById(R.id.txt_message_item_content);
		// The listener is set with no null check, so every row here takes whatever listener is
		// passed, unlike the about list.
		titleView.setText(title);
		// 描述
		contentView.setText(content);

		// 设置点击事件
		itemLayout.setOnClickListener(clickListener);
		// 添加列表项视图
		items.add(itemLayout);
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * 填充消息框
	 */
	private void populateMessages() {
		// 顶部空白项
		TextView blankText = new TextView(this);
		// The zero-height first item takes list position 0 without showing anything, so the two
		// message rows sit at positions 1 and 2.
		blankText.setHeight(0);
		items.add(blankText);
		
		// 消息项
		addMessageItem("送话费啦！！！", "首次安装 WiFi加速大师，即刻赠送0.2元话费，戳我试试吧！",
				new FirstMessageClickListener(this));
		
		addMessageItem("一大波好东西扑向你~~", "个个都是不错的玩意儿，你怎么能不理不睬，进来看看吧！",
				new SecondMessageClickListener(this));

		// 设置 列表适配器
		ItemAdapter adapter = new ItemAdapter(items);
		listView.setAdapter(adapter);
	}

	/**
	 * 绑定UI控件
	 */
	private void bindViews() {
		// 标题
		backButton = (ImageView) findViewById(R.id.message_img_back);
		titleView = (TextView) findViewById(R.id.message_txt_bar);
		// 设置列表
		listView = (ListView) findViewById(R.id.message_list_messages);

		populateMessages();
	}

	@SuppressLint("NewApi")
	@TargetApi(11)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 隐藏标题栏
		actionBar = getActionBar();
		actionBar.hide();

		setContentView(R.layout.activity_message);

		inflater = LayoutInflater.from(this);
		// Both must exist before bindViews, because populateMessages adds to items and
		// addMessageItem inflates through inflater.
		items = new ArrayList<View>(); // 通知条目

		bindViews();
		bindListeners();
	}

	private ActionBar actionBar; // 应用程序操作条

	// toolbar上的图片按钮
	private ImageView backButton;
	// toolbar上的标题
	private TextView titleView;

	private ListView listView; // 消息列表
	private LayoutInflater inflater; // 消息列表绑定
	/**
	 * Raw List of the row Views in display order, handed to ItemAdapter as is.
	 */
	private List items; // 消息列表条目

}
