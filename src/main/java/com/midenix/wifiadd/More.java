/*
 * Builds a grouped, settings-style list inside a given layout and reacts to taps on its rows. Each
 * entry is an anonymous Xuanxiang subclass holding a label, a flag that picks header or option
 * styling, and its own tap action. The constructor passes three groups through loadOneData, which
 * appends them to the shared list and binds an adapter and click listener to the list view. Most
 * option actions open a text dialog through showDialog. The context must be an Activity and the
 * view a LinearLayout containing R.id.list_more.
 */
package com.midenix.wifiadd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class More {
	private Context mContext;
	private View mView;
	private List<Xuanxiang> list;
	/**
	 * Holds the dialog built most recently; every dialog's close button cancels whatever this
	 * field refers to at tap time.
	 */
	Dialog mDialog;

	/**
	 * Both arguments are cast later: the context to Activity for inflating and finishing, the view
	 * to LinearLayout to find the list.
	 */
	public More(Context context, View view) {
		mContext = context;
		mView = view;
		list = new ArrayList<>();
		// Filling happens in the constructor; list is never cleared, so another call to
		// loadAllData appends a second copy of every entry.
		loadAllData();
	}

	public void loadAllData() {
		// The first element of each group has a false flag, so it renders as a section title and
		// its empty onClick makes taps on it do nothing.
		Xuanxiang[] mass = new Xuanxiang[] {
				new Xuanxiang("疑难问题", false) {

					@Override
					public void onClick(View view) {

					}
				},
				new Xuanxiang("为什么一部分机型不支持硬件加速", true) {

					@Override
					public void onClick(View view) {
						showDialog(
								"为什么一部分机型不支持硬件加速",
								"虽然大部分安卓手机的硬件构造很相似，当时依然不缺乏特立独行的厂家或者部分山寨手机的存在！");

					}
				},
				new Xuanxiang("为什么加速后，网速没有明显变化？", true) {

					@Override
					public void onClick(View view) {
						showDialog(
								"为什么加速后，网速没有明显变化？",
								"虽然《WIFI加速大师》能够改善您的移动设备与信号发射源的连接状态，但是上网速度依然受到带宽或者其他因素影响！");

					}
				},
				new Xuanxiang("如何保证WIFI上网安全？", true) {

					@Override
					public void onClick(View view) {
						showDialog(
								"如何保证WIFI上网安全？",
								"为了保证WIFI上网安全，我们应该注意平时的上网习惯，不要浏览一些不正规的网站（你懂得！），同时最好不要贪小便宜连接一些免费的开放的WIFI源，因为有部分可能是钓鱼WIFI，会窃取用户信息！");

					}
				},
				new Xuanxiang("为什么加速大师信号数值与其他软件有差异？", true) {

					@Override
					public void onClick(View view) {
						showDialog(
								"为什么加速大师信号数值与其他软件有差异？",
								"《WIFI加速大师》的信号检测使用全新的算法，所以和其他WIFI信号检测软件检测出来的信号数值不一样，你会发现《WIFI加速大师》检测出来的信号强度值更加准确，更加直观！同时，当你发现数值为负数时，极有可能是WIFI突然断开或者其他情况！");

					}
				} };
		// Each call rebinds the list view with a new adapter over the same growing list, so after
		// the third call it shows all fifteen entries in order.
		loadOneData(mass);

		mass = new Xuanxiang[] {
				new Xuanxiang("关于我们", false) {

					@Override
					public void onClick(View view) {

					}
				},
				new Xuanxiang("了解我们", true) {

					@Override
					public void onClick(View view) {
						showDialog(
								"了解我们",
								"我们一直在努力，为了给用户提供更好的服务，努力满足大家的需求，如果您想更详细的了解我们，请加我们的QQ：123456789或者通过123456789@mail.example邮箱反馈信息");

					}
				},
				new Xuanxiang("加入我们", true) {

					@Override
					public void onClick(View view) {
						showDialog("加入我们", "我们非常期待您的加入，但是现在尚未有适合的职位，请过段时间再尝试，谢谢关注！");

					}
				},
				new Xuanxiang("联系我们", true) {

					@Override
					public void onClick(View view) {
						showDialog("联系我们",
								"我们的联系方式：\nQQ：123456789\n新浪微博：WiFi加速大师");

					}
				},
				new Xuanxiang("合作应用", true) {

					@Override
					public void onClick(View view) {
						showDialog("合作应用", "该模块尚未开启，敬请期待！");

					}
				},
				new Xuanxiang("给个好评", true) {

					@Override
					public void onClick(View view) {
						// This entry and the next one do the same thing: build a GoToOtherApp from
						// the context and call gotoMarket.
						GoToOtherApp mApp = new GoToOtherApp(mContext);
						mApp.gotoMarket();

					}
				},
				new Xuanxiang("更新版本", true) {

					@Override
					public void onClick(View view) {
						GoToOtherApp mApp = new GoToOtherApp(mContext);
						mApp.gotoMarket();
					}
				} };
		loadOneData(mass);

		mass = new Xuanxiang[] {
				new Xuanxiang("其他操作", false) {

					@Override
					public void onClick(View view) {

					}
				},
				new Xuanxiang("推荐应用", true) {

					@Override
					public void onClick(View view) {
						Toast.makeText(mContext, "该功能尚未开启", Toast.LENGTH_SHORT)
								.show();

					}
				},
				new Xuanxiang("退出应用", true) {

					// Casts the context to Activity and finishes it, then shows the farewell toast
					// with that same context.
					@Override
					public void onClick(View view) {
						((Activity) mContext).finish();
						Toast.makeText(mContext, "谢谢使用", Toast.LENGTH_SHORT)
								.show();
					}
				} };
		loadOneData(mass);

	}

	private void loadOneData(Xuanxiang[] xuans) {
		LinearLayout linear = (LinearLayout) mView;
		final Activity activity = (Activity) mContext;
		for (int i = 0; i < xuans.length; i++) {
			// Entries are appended in call order, so the third group starts at index 12.
			list.add(xuans[i]);
		}

		ListView listView = (ListView) linear.findViewById(R.id.list_more);
		BaseAdapter mAdapter = new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				Xuanxiang xuanxiang = list.get(position);
				View view;
				// A null entry yields a null view, though no entry built in loadAllData is null.
				if (xuanxiang == null) {
					view = null;
				} else if (xuanxiang.getIsXuanx()) {
					// A fresh row is inflated on every call, ignoring convertView; the flag picks
					// the option layout or the section-title layout.
					view = activity.getLayoutInflater()
							.inflate(R.layout.rel_more_a_xuanxiang, null);
					TextView xstxt = (TextView) view
							.findViewById(R.id.txt_more_axuan);
					xstxt.setText(xuanxiang.getName());
				} else {
					view = activity.getLayoutInflater().inflate(
							R.layout.lin_more_acontent_title, null);
					TextView title = (TextView) view
							.findViewById(R.id.txt_more_acontent_title);
					title.setText(xuanxiang.getName());
				}
				return view;
			}

			@Override
			public long getItemId(int position) {
				// The position serves as the id; getItem returns null, so the click listener looks
				// entries up in list by position instead.
				return position;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public int getCount() {
				return list.size();
			}
		};
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position matches the adapter's index into list, so the tapped row's own
				// onClick runs.
				Xuanxiang xuanxiang = list.get(position);
				xuanxiang.onClick(view);

			}
		});
	}

	private void showDialog(String title, String content) {
		LinearLayout linear = (LinearLayout) ((Activity) mContext)
				.getLayoutInflater().inflate(R.layout.lin_more_dialog, null);
		TextView t = (TextView) linear.findViewById(R.id.txt_more_dialog_title);
		TextView c = (TextView) linear
				.findViewById(R.id.txt_more_dialog_content);
		TextView queding = (TextView) linear
				.findViewById(R.id.txt_more_dialog_button);
		t.setText(title);
		c.setText(content);
		queding.setText("阅读完毕，谢谢！");
		// A new Dialog is made on each call with R.style.dialog and centred through its window
		// attributes.
		mDialog = new Dialog(mContext, R.style.dialog);
		mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		Animation mAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.dialog_show);
		mDialog.setContentView(linear);
		mDialog.show();
		// The animation starts only after show, once the content is attached to the dialog window.
		linear.startAnimation(mAnimation);
		queding.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.cancel();
			}
		});

	}

	/**
	 * Non-static, so the anonymous subclasses can call showDialog and reach mContext of the
	 * enclosing More.
	 */
	abstract class Xuanxiang {
		private String name;
		/**
		 * True for a tappable option row, false for a section title.
		 */
		private boolean isXuanxiang;

		public Xuanxiang(String name, boolean isXuanxiang) {
			this.name = name;
			this.isXuanxiang = isXuanxiang;
		}

		public String getName() {
			return name;
		}

		public boolean getIsXuanx() {
			return isXuanxiang;
		}

		public abstract void onClick(View view);
	}

}
