/*
 * Lets the user trade points held by PointsManager for phone credit. onCreate only starts
 * LoadAmountTask. initGrid, setItemClickListener, onItemSelected, duiHuan, startExchangeTask and
 * the result dialogs are package-private and not called within this class, so other classes given
 * this activity drive them. A tap flows from onItemSelected through a points check to
 * showConfirmDialog; duiHuan then validates phoneNumber and selectedIndex and asks once more.
 * showExchangeSuccess deducts the points, and showExchangeFailed shows a toast. chargeAmounts and
 * pointPrices are parallel arrays indexed by grid position.
 */
package com.midenix.wifiadd;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.ConfirmDialog;
import com.midenix.ExchangeGridAdapter;
import com.midenix.FontLoader;
import com.midenix.InfoDialog;
import com.midenix.LoadingTask;
import com.midenix.MessageDialog;

import net.youmi.android.offers.PointsManager;

/**
 * 话费兑换界面
 */
@SuppressLint("NewApi")
public class ExchangeActivity extends Activity {

	/**
	 * 初始化表格
	 */
	final void initGrid() {
		/** 初始化话费兑换条目 */
		gridView = (GridView) findViewById(R.id.gv_aexchange_content);

		// 注册适配器
		adapter = ExchangeGridAdapter.create(gridView);

		// Must run after the adapter is created, because addGridItem adds each view to adapter.
		fillGrid();
	}

	/**
	 * 当话费金额小于实际需要的金额的时候，展示面板
	 * 
	 * @param currentPoints
	 *            当前的金额数
	 */
	final void showNotEnoughPoints(int currentPoints) {
		// Reads selectedIndex, so the caller must set it first; onItemSelected does so before
		// calling.
		InfoDialog notEnouth = new InfoDialog(this);
		notEnouth.setTitle("金币不足");
		// Example: with selectedIndex 1 and 900 points, the text reads 10元 needs 1150 but you have
		// 900, each part colored through a font tag for Html.fromHtml.
		String notice = "兑换 <font color='#ff6600'>" + "【"
				+ chargeAmounts[selectedIndex] + "元话费】</font>" + " 需要 "
				+ "<font color='#ff3300'>" + pointPrices[selectedIndex]
				+ "金币</font>"
				+ ",但您只有 <font color='#00c300'>"
				+ currentPoints
				+ "金币</font> !";
		notEnouth.setMessage(Html.fromHtml(notice));
		notEnouth.addButton("关闭面板", null);

		notEnouth.show();
	}

	/**
	 * 添加兑换条目(Grid)
	 * 
	 * @param charges
	 *            话费金额
	 * @param points
	 *            需要积分量
	 */
	private void addGridItem(int charges, int points) {
		// 加载条目布局
		View gridItem = getLayoutInflater().inflate(
				R.layout.gv_aexchange_content_item, null);

		// 话费和积分
		TextView txtCharge = (TextView) gridItem
				.findViewById(R.id.txt_gacitem_huafei);
		TextView txtPoint = (TextView) gridItem
				.findViewById(R.id.txt_gacitem_point);

		// 设置字体
		Typeface typeface = FontLoader.load(this, "fangzhenglantingxihei.ttf");

		// 话费
		if (charges == 1 && !soldOut) {
			// While soldOut is false, the 1-unit item gets the unavailable background and grey
			// point text; once soldOut is true it is drawn like the others.
			RelativeLayout relLayout = (RelativeLayout) gridItem
					.findViewById(R.id.rel_gacitem_huafei);

			// 设置textView背景
			Drawable notAvaliableBg = getResources().getDrawable(
					R.drawable.rel_gacitem_huafei_shape_donothave);
			relLayout.setBackground(notAvaliableBg);

			// 字体颜色为灰色
			txtPoint.setTextColor(0xFFBBBBBB);
		}

		// FontLoader is called again for every item, and the typeface is applied only to the
		// charge text.
		txtCharge.setTypeface(typeface);// 设置字体

		// 话费内容
		txtCharge.setText(charges + "元话费");
		// 积分
		txtPoint.setText("需要" + points + "金币");

		// Views are added in the order fillGrid passes them, so grid position i matches index i of
		// both arrays.
		adapter.addView(gridItem);
	}

	/**
	 * 点击事件,兑换话费
	 */
	final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the 1-unit item only because chargeAmounts starts with 1; reordering the
		// arrays changes which item this branch catches.
		boolean isMin = position == 0;// 是否是1元
		/* 1元 */
		if (isMin && !soldOut) {
			InfoDialog soldOutDialog = new InfoDialog(this);// 提示已售罄

			// 消息框
			soldOutDialog.setTitle("已售罄");
			soldOutDialog
					.setMessage("【1元话费】每天只限999个手机号码兑换，已售罄！请于明天早上8:00之后再来兑换吧，手快有，手慢无哦！");
			soldOutDialog.addButton("关闭面板", null);
			soldOutDialog.show();
		} else {
			// selectedIndex changes only on this path, so a tap on the 1-unit item while soldOut
			// is false leaves any earlier selection in place.
			selectedIndex = position;
			// 判断当前金币是否足够
			int curPoints = PointsManager.getInstance(this).queryPoints();
			if (!hasEnoughPoints(pointPrices[selectedIndex])) {
				// 首先弹出金币不足的提示
				showNotEnoughPoints(curPoints);
			} else {
				// 兑换话费
				showConfirmDialog(position);
			}
		}
	}

	/**
	 * 填充Grid
	 */
	private void fillGrid() {
		// Loops over pointPrices.length and reads chargeAmounts at the same index, so both arrays
		// must keep the same length.
		for (int i = 0; i < pointPrices.length; i++) {
			addGridItem(chargeAmounts[i], pointPrices[i]);
		}

		// refresh runs once, after all five items have been added.
		adapter.refresh();
	}

	/**
	 * 兑换确认面板
	 */
	private void showConfirmDialog(int position) {
		// Cleared so that a number typed for an earlier exchange never carries into this one;
		// duiHuan rejects a null number.
		phoneNumber = null; // 清空手机号码

		// 展示一个预确认对话框，信息有顶部确认文字，输入框提示，警告
		ConfirmDialog dialog = new ConfirmDialog(this);

		// 消息框
		// 标题
		dialog.setTitle("兑换话费");

		// 顶部消息预览文字描述
		String topText = "兑换 <font color='#ff6600'><b>" + "【"
				+ chargeAmounts[position] + "元话费】</b></font>"
				+ "<br/>需要消费<font color='#ff3333'> " + pointPrices[position]
				+ "金币 </font>，确定兑换吗？";
		dialog.setMessage(Html.fromHtml(topText));

		// 添加公告
		String notice = "话费兑换须知:\n1.话费兑换成功后1-3个工作日到账，兑换高峰期有所延迟。具体以短信为准！\n2.请确保手机号码填写正确，确认兑换之后不能修改，慎重！\n3.目前不支持海外及港澳台手机号码，敬请期待！";
		dialog.setNotice(notice);

		// 取消和确认兑换
		dialog.addNegativeButton("取消", null, true);
		dialog.addPositiveButton("兑换", new ExchangeDialogListenerHolder(this,
				dialog), false);
		// 取消监听器
		dialog.setCancelListener(new ExchangeCancelListener(this));

		// 按空白区域不能自动取消
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	final void setItemClickListener() {
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	}

	/**
	 * 是否有足够的积分换话费
	 * 
	 * @param toExPoints
	 *            需要兑换的话费所需要的积分
	 * @return 积分是否足够
	 */
	final boolean hasEnoughPoints(int toExPoints) {
		PointsManager pointsMan = PointsManager.getInstance(this);
		// Uses <=, so an exact balance is enough: 1150 points can buy the 10-unit item.
		return toExPoints <= pointsMan.queryPoints();
	}

	/**
	 * 验证手机号
	 */
	private String validatePhone() {
		// Returns null when every check passes, otherwise the first failing message in this order:
		// empty number, length not 11, no selection. Example: a 10-character number gets the
		// length message even if nothing is selected.
		String msg = null; // 消息
		// 验证手机号码
		if (phoneNumber == null || phoneNumber.isEmpty()) {
			msg = "请先填写手机号码！";
		} else if (phoneNumber.length() != 11) {
			msg = "请确保手机号码是11位数字！";
		} else if (selectedIndex == -1) {
			msg = "您尚未选择话费类型";
		}

		return msg;
	}

	/**
	 * 兑换
	 */
	final void duiHuan(Dialog dialog) {
		// 验证手机号
		String validate = validatePhone();
		// A non-null message means a failed check; it is shown as a toast and no second dialog
		// opens.
		if (validate != null) {
			ToastUtil.show(this, validate);
		} else {
			MessageDialog surety = new MessageDialog(this);

			surety.setTitle("确定兑换");
			// 需要消耗多少积分
			int consume = pointPrices[selectedIndex];
			// Example: with selectedIndex 2, the user is asked whether to spend 3400 points on 30元
			// for the typed number.
			String message = "确定消费<font color='#ff3333'><b> " + consume
					+ " </b></font>金币兑换【<font color='#ff6600'><b>"
					+ chargeAmounts[selectedIndex] + "元话费</b></font>" + "】给号码<font color='#00c300'><b> "
					+ phoneNumber + " </b></font>吗？";
			surety.setMessage(Html.fromHtml(message));

			surety.addButton("取消", null);
			// The listener receives the earlier confirm dialog and the cost computed here, so both
			// travel with the final confirmation.
			surety.addPositiveButton(Html.fromHtml("<font color='#00c300'>确认兑换</font>"), new ExchangeDialogListener(this, dialog, consume));

			surety.show();
		}
	}

	/**
	 * 开始兑换任务
	 */
	final void startExchangeTask() {
		// The task receives this activity in both arguments, and its message is set before execute
		// starts it.
		LoadingTask exchange = new ExchangeTask(this, this);
		exchange.setMessage("正在兑换话费...");
		exchange.execute();
	}

	/**
	 * 展示兑换成功
	 */
	final void showExchangeSuccess() {
		InfoDialog finished = new InfoDialog(this);
		finished.setTitle("兑换成功");

		// The cost is read from selectedIndex at this point, so the selection must not change
		// between confirmation and this call.
		int points = pointPrices[selectedIndex];

		PointsManager pointsMan = PointsManager.getInstance(this);
		// If the first spendPoints returns false, it is called once more with the same amount; the
		// second result is not checked, and the success dialog is shown either way.
		if (!pointsMan.spendPoints(points)) {
			pointsMan.spendPoints(points);
		}
		String content = "您已成功兑换话费，消费 <font color='#ff3333'>" + points
				+ "金币 </font>;<br/>1-3个工作日话费到账; 逾时不到账请联系QQ：10000002";
		finished.setMessage(Html.fromHtml(content));

		finished.addButton("关闭面板", null);
		// Touches outside do not dismiss it, so the user has to press the close button.
		finished.setCanceledOnTouchOutside(false);
		finished.show();
	}

	/**
	 * 兑换失败
	 */
	final void showExchangeFailed() {
		String msg = "兑换失败，可能是服务器出问题啦！";
		ToastUtil.show(this, msg);
	}

	/**
	 * Has the public void (View) signature that a layout's android:onClick attribute needs, and
	 * calls super.finish directly.
	 */
	public void finish(View view) {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 隐藏标题栏
		actionBar = this.getActionBar();
		actionBar.hide();

		super.setContentView(R.layout.activity_exchange);
		// 加载话费
		LoadingTask loadAmount = new LoadAmountTask(this, this);
		// The task can be cancelled and shows no progress; all three settings are applied before
		// execute starts it.
		loadAmount.setCancelable(true);
		// 取消进度条
		loadAmount.setShowProgress(false);
		loadAmount.setMessage("正在加载话费金额...");
		loadAmount.execute();
	}

	private ActionBar actionBar;

	// 兑换金额
	int[] chargeAmounts = { 1, 10, 30, 50, 100 }; // 充值的金额

	// 兑换金额所需的积分
	int[] pointPrices = { 120, 1150, 3400, 5700, 12000 }; // 兑换的话费所需要的金币数

	/**
	 * -1 means nothing is selected yet, a value validatePhone rejects.
	 */
	int selectedIndex = -1; // 选中的话费的索引

	String phoneNumber; // 电话号码

	private GridView gridView;
	private ExchangeGridAdapter adapter;

	/**
	 * Defaults to false, which greys the 1-unit item and makes taps on it open the sold-out
	 * dialog.
	 */
	boolean soldOut;
}
