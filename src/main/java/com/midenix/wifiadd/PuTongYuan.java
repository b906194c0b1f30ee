/*
 * Draws a ring-shaped arc that grows clockwise from the top with a white-to-blue sweep gradient,
 * and animates its angle one degree per step on a background thread. setJiaoDu only records the
 * target; startXuan then steps jiaodu from the last reached angle towards it, and postInvalidate
 * makes onDraw repaint.
 */
package com.midenix.wifiadd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class PuTongYuan extends View {
	public PuTongYuan(Context c) {
		super(c);
	}

	public PuTongYuan(Context context, AttributeSet attr) {
		super(context, attr);
	}

	private Paint paint = null;
	private int jiaodu;
	int[] colors = { 0xffffffff, 0xff4482cf };
	private int width, height;
	private int to_jiaodu;
	private int from_jiaodu;

	@Override
	protected void onDraw(Canvas canvas) {
		paint = new Paint();
		width = canvas.getWidth();
		height = canvas.getHeight();
		SweepGradient shader = new SweepGradient(width / 2, height / 2, colors[0], colors[1]);
		Matrix matrix = new Matrix();
		// Rotating by -90 puts the gradient's white start at the top, where the arc begins.
		matrix.postRotate(-90, width / 2, height / 2);
		shader.setLocalMatrix(matrix);

		paint.setShader(shader);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// Square of radius height/2 - 25 around the centre; the white disc of radius height/2 - 55
		// drawn next hides the middle, so for height 400 the ring spans radii 145 to 175.
		RectF rect = new RectF(width / 2 - ((height / 2) - 25), height / 2
				- ((height / 2 - 25)), width / 2 + (height / 2 - 25),
				height / 2 + ((height / 2 - 25)));
		canvas.drawArc(rect, -90, jiaodu, true, paint);

		paint.setColor(Color.WHITE);
		paint.setShader(null);
		canvas.drawCircle(width / 2, height / 2, height / 2 - 20 - 35, paint);
		super.onDraw(canvas);
	}

	public void setJiaoDu(int tojiaodu) {
		this.to_jiaodu = tojiaodu;
	}

	public void startXuan() {
		new Thread() {

			@Override
			public void run() {
				// One animation runs at a time, towards the target set when it begins.
				synchronized (PuTongYuan.this) {
					int to = to_jiaodu;
					int time_cha = 0;
					int time_zhong = 800;
					boolean fromDayuTo = false;
					int cha = 0;
					if (from_jiaodu > to) {
						cha = from_jiaodu - to;
						fromDayuTo = true;
					} else if (from_jiaodu < to) {
						cha = to - from_jiaodu;
						fromDayuTo = false;
					} else {
						return;
					}
					// Spreads about 800 ms over the steps: from 0 to 200 sleeps 4 ms per degree,
					// while a gap above 800 gives 0 and no pause.
					time_cha = time_zhong / cha;
					jiaodu = from_jiaodu;
					while (jiaodu != to) {
						if (fromDayuTo) {
							jiaodu--;
						} else {
							jiaodu++;
						}
						try {
							Thread.sleep(time_cha);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Requests a redraw from this background thread.
						postInvalidate();

					}
					// Saved so the next run starts from here.
					from_jiaodu = to;
				}
			}
		}.start();
	}
}
