/*
 * Displays the user's points balance with an estimated phone-credit value, a two-row list of
 * earning and exchange options, and one-off reward dialogs. onCreate initializes the SDK, builds
 * the views, wires listeners and offers the first-install reward if the app state says it is
 * unclaimed. Points are read from and awarded through PointsManager, while AppState records
 * whether the first reward was claimed and whether the rating reward was given. A rating reward is
 * checked in onResume, but only when rateStartTime holds a nonzero timestamp.
 */
package com.midenix.wifiadd;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

import com.midenix.AppState;
import com.midenix.FontLoader;
import com.midenix.MessageDialog;
import com.midenix.setup.SdkInitializer;

@SuppressLint("NewApi")
public class PointcenterActivity extends Activity {
	private ListView listView;
	private SimpleAdapter adapter;
	/**
	 * titles and subtitles are parallel arrays, and index i of each fills one list row, so both
	 * must keep the same length.
	 */
	private String titles[] = { "装软件，赚取金币", "兑换话费" };
	private String subtitles[] = { "按照要求完成下载安装或者注册任务即可获取金币。",
			"可以兑换1元、10元、30元、50元等金额的话费" };
	private ActionBar actionBar;
	TextView pointText, cnyText;
	AppState appState;
	/**
	 * Zero means no rating check is pending; a nonzero value is compared against
	 * System.currentTimeMillis() in onResume.
	 */
	private long rateStartTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getActionBar();
		actionBar.hide();

		// Runs before initViews, which queries PointsManager for the balance.
		SdkInitializer.init(this);
		setContentView(R.layout.activity_pointcenter);

		appState = AppState.getInstance(this);

		initViews();
		setListeners();

		showFirstInstallReward();
	}

	private void initViews() {
		pointText = (TextView) findViewById(R.id.txt_rrhead_point);
		cnyText = (TextView) findViewById(R.id.txt_rrhead_cny);
		listView = (ListView) findViewById(R.id.lv_racontent_point);
		initList();

		Typeface typeface = FontLoader.load(this, "fangzhenglantingxihei.ttf");
		pointText.setTypeface(typeface);

		PointsManager pointsManager = PointsManager.getInstance(this);
		int points = pointsManager.queryPoints();

		pointText.setText(points + "金币");
		// Converts at 120 points per yuan, truncated to one decimal: 250 points gives 250/12f =
		// 20.83, cast to 20, then 2.0 yuan.
		cnyText.setText("折合为话费约" + (int) (points / 12f) / 10f + "元");
	}

	private void initList() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();

		int listCount = titles.length;
		// The keys are also the SimpleAdapter "from" array, matched in order to the title and
		// subtitle TextView ids.
		String mapKeys[] = { "title", "smallTitle" };

		for (int i = 0; i < listCount; i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put(mapKeys[0], titles[i]);
			map.put(mapKeys[1], subtitles[i]);
			list.add(map);
		}
		
		adapter = new SimpleAdapter(this, list,
				R.layout.lv_racontent_point_item, mapKeys, new int[] {
						R.id.txt_lrpitem_title, R.id.txt_lrpitem_smalltitle });

		listView.setAdapter(adapter);
	}

	private void setListeners() {
		listView.setOnItemClickListener(new ItemClickListener(this));

		// Registers a listener with the points SDK, tied to this activity as context.
		PointsManager.getInstance(this).registerNotify(
				new RewardNotifyListener(this));
	}

	/**
	 * Package-visible so listener classes in this package can open the offers wall.
	 */
	final void showOffersWall() {
		OffersManager.getInstance(this).showOffersWall();
	}

	private void awardRatingReward() {
		// 3 * 12 = 36 points, which at 12 points per 0.1 yuan is the 0.3 yuan the dialog states;
		// marking the app rated stops onResume from awarding again.
		PointsManager.getInstance(this).awardPoints(3 * 12);
		appState.setRated(true);

		ToastUtil.show(this, "谢谢亲的好评，金币奖励已送达！");

		// The balance is queried after awarding so the dialog shows the updated total.
		int points = PointsManager.getInstance(this).queryPoints();
		MessageDialog messageDialog = new MessageDialog(this);
		messageDialog.setTitle("恭喜");
		messageDialog
				.setMessage(Html
						.fromHtml("恭喜！！<font color='#ff3333'> 36金币（约0.3元话费） </font>"
								+ "已经送达，您当前有<font color='#ff3333'> " + points
								+ "金币</font>，达到<font color='#00c300'> 120金币 </font>时就可以兑换"
								+ "<font color='#ff6600'> 【1元话费】 </font>了！加油哦！您可以通过"
								+ "“装软件，赚取话费”赚取更多话费！"));
		messageDialog.addPositiveButton("关闭面板", null);
		messageDialog.show();
	}

	private void showFirstInstallReward() {

		boolean rewardClaimed = appState.isFirstRewardClaimed();

		// rewardClaimed is always false inside this branch, and that value is what
		// RewardClickListener receives.
		if (!rewardClaimed) {
			MessageDialog messageDialog = new MessageDialog(this);
			messageDialog.setTitle("首装奖励");
			messageDialog
					.setMessage(Html
							.fromHtml("首次安装本软件奖励<font color='#ff3333'> 24金币 </font>（折合为话费约<font color='#ff3333'> 0.2元 </font>），"
									+ "感谢您使用WiFi加速大师！"));
			messageDialog.addPositiveButton("领取奖励",
					new RewardClickListener(this, rewardClaimed));
			// Not cancelable, so the dialog can only be dismissed through the claim button.
			messageDialog.setCancelable(false);
			messageDialog.show();

		}
	}

	final void showRewardToast() {
		ToastUtil.show(this, "成功领取0.2元话费");
	}

	final void showApologyDialog() {
		MessageDialog messageDialog = new MessageDialog(this);
		messageDialog.setTitle("抱歉");
		messageDialog
				.setMessage("非常抱歉，由于应用商店规则与本软件的矛盾，新版本的【wifi加速大师】下架了兑换话费功能，如果您有金币尚未用于兑换话费，可以下载旧版本！");
		messageDialog.addPositiveButton("下载旧版本",
				new OldVersionListener(this));
		messageDialog.show();
	}

	/**
	 * Takes a View so it fits a click-handler signature; exchanging only shows the apology dialog.
	 */
	public void duiHuan(View view) {
		showApologyDialog();
	}

	public void finish(View view) {
		super.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Example: resuming 12000 ms after rateStartTime awards the reward, while resuming after
		// 5000 ms only shows the not-yet-rated toast.
		if (!appState.isRated() && rateStartTime != 0) {
			long stayInterval = System.currentTimeMillis() - rateStartTime;
			if (stayInterval > 9000) {
				awardRatingReward();
			} else {
				ToastUtil.show(this, "您尚未给软件好评！");
			}
		}
		// Cleared on every resume, so each stored timestamp is evaluated at most once.
		rateStartTime = 0;
	}
}
