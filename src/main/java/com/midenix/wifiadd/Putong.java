/*
 * Drives a Wi-Fi boost screen made of a signal gauge, a two-row mode list and a button that
 * toggles normal mode. Every redraw goes through updatePutong, which reads the static flags
 * isStartPutong and isStartYingjian, updates both list rows and recomputes the gauge from the
 * current RSSI. Redraws come from three places: a WifiSateChang poller every 1000 ms, a thread
 * that watches isStartYingjian, and switching normal mode on or off. Background threads only post
 * messages, and Handlers made on the calling thread do all the view work.
 */
package com.midenix.wifiadd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Putong {
	private Context mContext;
	/**
	 * Recomputed on every updatePutong call: it starts at 40, loses 10 for normal mode and 30 for
	 * hardware mode, so it ends as 40, 30, 10 or 0.
	 */
	private int baifenbi = 40;
	private View mView;
	private WqWifi mWifi;
	/**
	 * Static, so every instance and the watcher thread share these flags; this class sets
	 * isStartPutong but only ever reads isStartYingjian.
	 */
	public static boolean isStartPutong;//是否已开启普通加速
	public static boolean isStartYingjian;//是否已开启硬件加速
	private ListView mListView;
	private BaseAdapter mAdapter;
	private WifiSateChang mChang;

	public Putong(Context context, View view) {
		this.mContext = context;
		this.mView = view;
		mWifi = new WqWifi(context);
		TextView txt_putong = (TextView) mView.findViewById(R.id.txt_putong);
		txt_putong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClickButton();
			}
		});
		// Losing Wi-Fi also switches normal mode off through stopAdd, and any change in strength
		// triggers a redraw.
		mChang = new WifiSateChang((Activity) mContext, new ListenerWifiState() {

			@Override
			public void onWifiQdChang(int preQd, int nowQd) {
				updatePutong(nowQd);
			}

			@Override
			public void onWifiOff() {
				stopAdd();
				updatePutong(mWifi.getWifiQiangdu());
			}

			@Override
			public void onWifiLink() {
				updatePutong(mWifi.getWifiQiangdu());
			}
		}, 1000);
		loadingAllMode();
		scanYingjian();
	}

	/**
	 * Redraws the gauge whenever isStartYingjian flips, checking every 500 ms, until the screen is
	 * left or recreated.
	 */
	private void scanYingjian() {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				updatePutong(mWifi.getWifiQiangdu());
			}
		};
		new Thread() {
			boolean preState;
			@Override
			public void run() {
				preState=isStartYingjian;
				while (!((Activity) mContext).isFinishing()
						&& !((Activity) mContext).isChangingConfigurations()) {
					// The flag is compared with the last value seen, so a flip and flip back
					// within one 500 ms sleep causes no redraw.
					if(preState!=isStartYingjian){
						preState=isStartYingjian;
						handler.sendEmptyMessage(304);
					}
					try {
						sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	private void loadingAllMode() {
		mListView = (ListView) mView.findViewById(R.id.list_mode);
		final List<Map<String, Object>> list = new ArrayList<>();
		Map<String, Object> amap = new HashMap<String, Object>();
		amap.put("icon", R.drawable.putong_icon);
		amap.put("name", "普通加速尚未开启");
		list.add(amap);
		Map<String, Object> amap2 = new HashMap<String, Object>();
		amap2.put("icon", R.drawable.yingjian_icon);
		amap2.put("name", "硬件加速尚未开启");
		list.add(amap2);
		mAdapter = new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// getCount reports one more than the data, and that extra last position gets a
				// zero-height TextView, so the list ends with an invisible row.
				if (position == list.size()) {
					TextView txt=new TextView(mContext);
					txt.setHeight(0);
					return txt;
				}else{
					View view = ((Activity) mContext).getLayoutInflater()
							.inflate(R.layout.one_of_listmode, null);
					ImageView img_icon = (ImageView) view
							.findViewById(R.id.img_mode_icon);
					TextView txt_mode = (TextView) view.findViewById(R.id.txt_mode);
					Map<String, Object> item = list.get(position);
					int icon = (Integer) item.get("icon");
					String name = (String) item.get("name");
					img_icon.setImageResource(icon);
					txt_mode.setText(name);
					return view;
				}
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public Object getItem(int position) {
				return list.get(position);
			}

			@Override
			public int getCount() {
				return list.size() + 1;
			}
		};
		mListView.setAdapter(mAdapter);
	}

	private void selectorMode(int which, boolean isKaiqi) {
		// which is 1-based: 1 is normal and 2 is hardware. getChildAt only sees rows that are on
		// screen; a missing row is skipped, so the gauge still gets every deduction.
		View view = mListView.getChildAt(which - 1);
		if (view == null) {
			return;
		}
		ImageView img = (ImageView) view.findViewById(R.id.img_mode_selector);
		TextView txt_mode = (TextView) view.findViewById(R.id.txt_mode);
		String modename = "";
		switch (which) {
		case 1:
			modename = "普通加速";
			break;
		case 2:
			modename = "硬件加速";
			break;
		case 3:
			modename = "游戏加速";
			break;
		default:
			break;
		}
		if (isKaiqi) {
			modename = modename+"已开启";
			img.setImageResource(R.drawable.img_mode_kaiqi);
			txt_mode.setText(modename);
		} else {
			modename = modename+"尚未开启";
			img.setImageResource(R.drawable.img_mode_guanbi);
			txt_mode.setText(modename);
		}
	}

	private void updatePutong(int nowQd) {
		PuTongYuan mPuTongYuan = (PuTongYuan) mView
				.findViewById(R.id.putong_yuan);
		TextView txt_db = (TextView) mView.findViewById(R.id.txt_db);
		TextView txt_xinhao_yuanlai = (TextView) mView
				.findViewById(R.id.txt_xinhao_yuanlai);
		baifenbi = 40;
		try {
			// The deductions apply to a fresh 40, so they never stack across calls; with both
			// modes on, 40 - 10 - 30 = 0.
			if (isStartPutong) {
				baifenbi -= 10;
				selectorMode(1, true);
			} else {
				selectorMode(1, false);
			}
			if (isStartYingjian) {
				baifenbi -= 30;
				selectorMode(2, true);
			} else {
				selectorMode(2, false);
			}
		} catch (Exception e) {
		}
		int jiaodu = 0;
		// -1 is the not-linked value from WqWifi.getWifiQiangdu and makes the gauge 0.
		if (nowQd != -1) {
			int nowXin = 100 + nowQd;
			float xishu = baifenbi / 100f + 1f;
			// The compound division truncates back to int. For RSSI -50 the raw value is 50: with
			// neither mode on the divisor is 1.4, giving 35 and jiaodu (int)(0.35 * 360) = 126;
			// with both on it is 1.0, giving 50 and 180.
			nowXin /= xishu;
			jiaodu = nowXin;
			jiaodu = (int) (jiaodu / 100f * 360);
			txt_db.setText(nowXin + "");
			// Always divides by 1.4, the divisor used when no mode is on, so it equals txt_db in
			// that case (50 gives 35).
			int yuanlai = (int) ((100 + nowQd) / 1.4f);
			txt_xinhao_yuanlai.setText("加速前:" + yuanlai);
		} else {
			txt_db.setText("0");
			txt_xinhao_yuanlai.setText("0");
		}
		mPuTongYuan.setJiaoDu(jiaodu);
		mPuTongYuan.startXuan();
	}

	public void onClickButton() {
		if (isStartPutong) {
			isStopAdd();
		} else {
			startAdd();
		}
	}

	private void startAdd() {
		WqWifi mWifi = new WqWifi(mContext);
		// Normal mode starts only while a Wi-Fi network is joined; otherwise a toast is shown and
		// no state changes.
		if (!mWifi.isLinkWifi()) {
			Toast.makeText(mContext, "请先连接WIFI网络", Toast.LENGTH_SHORT).show();
		} else {
			View view = ((Activity) mContext).getLayoutInflater().inflate(
					R.layout.dialog_loading_putong, null);
			ImageView img_dialog_pt = (ImageView) view
					.findViewById(R.id.img_dialog_pt);
			final Dialog mDialog = new Dialog(mContext, R.style.dialog);
			mDialog.setContentView(view);
			// Not cancelable, so the dialog stays up until the final message from imgXuan closes
			// it and sets the flag.
			mDialog.setCancelable(false);
			mDialog.show();
			imgXuan(img_dialog_pt, mDialog);
		}

	}

	/**
	 * A thread posts angles 1 to 999 every 2 ms, so this takes at least about two seconds. A last
	 * arg1 of -1, which no angle reaches, closes the dialog, turns normal mode on and redraws with
	 * its deduction.
	 */
	private void imgXuan(final ImageView imageView, final Dialog mDialog) {
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1 == -1) {
					mDialog.cancel();
					Toast.makeText(mContext, "普通加速成功开启", Toast.LENGTH_SHORT).show();
					TextView txt_putong = (TextView) mView
							.findViewById(R.id.txt_putong);
					txt_putong.setText("点击关闭");
					isStartPutong = true;
					changImg(R.drawable.putong_green);
					updatePutong(mWifi.getWifiQiangdu());
				} else {
					imageView.setRotation(msg.arg1);
				}
			}
		};
		new Thread() {
			int xuan;
			@Override
			public void run() {
				Message msg;
				while ((++xuan) < 1000) {
					msg = handler.obtainMessage();
					msg.arg1 = xuan;
					msg.sendToTarget();
					try {
						sleep(2);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				msg = handler.obtainMessage();
				msg.arg1 = -1;
				msg.sendToTarget();
			}

		}.start();
	}

	/**
	 * Only the right-hand button calls stopAdd; the left one just closes the dialog.
	 */
	private void isStopAdd() {
		final WqDialog mDialog = new WqDialog(mContext);
		mDialog.setView(((Activity) mContext).getLayoutInflater().inflate(
				R.layout.dialog_layout, null));
		mDialog.setTitle("关闭普通加速");
		mDialog.setMessage("关闭普通加速后，您的WIFI信号强度将会降低10%左右，是否关闭？");
		mDialog.setLeftButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.cancel();
			}
		});
		mDialog.setRightButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.cancel();
				stopAdd();
			}
		});
		mDialog.show();
	}

	/**
	 * Called from the confirmation dialog and also when the poller sees Wi-Fi go off, so it runs
	 * even when normal mode is already off.
	 */
	private void stopAdd() {
		Toast.makeText(mContext, "普通加速成功关闭", Toast.LENGTH_SHORT).show();
		TextView txt_putong = (TextView) mView.findViewById(R.id.txt_putong);
		txt_putong.setText("点击开启");
		isStartPutong = false;
		changImg(R.drawable.putong_kucao);
		updatePutong(mWifi.getWifiQiangdu());
	}

	/**
	 * Fades img_putong_head out in steps of 5 ms and swaps in the new drawable when the posted
	 * alpha reaches 0, so the swap is hidden. It then fades back in, taking about 200 steps in
	 * all.
	 */
	private void changImg(final int to) {
		final ImageView imageView = (ImageView) mView
				.findViewById(R.id.img_putong_head);
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				imageView.setAlpha(msg.arg1 / 100f);
				if (msg.arg1 == 0) {
					imageView.setImageResource(to);
				}
			}
		};
		new Thread() {
			int alpha = 100;
			boolean isDown = true;
			@Override
			public void run() {
				while (alpha <= 100) {
					if (alpha == 0) {
						isDown = false;
					}
					if (isDown)
						alpha--;
					else
						alpha++;
					Message msg = handler.obtainMessage();
					msg.arg1 = alpha;
					msg.sendToTarget();
					try {
						sleep(5);
					} catch (Exception e) {
					}
				}
			}
		}.start();
	}

}
