/*
 * Custom view that draws a gradient wedge from the top, clockwise through sweepAngle degrees, with
 * a filled circle over its centre so that only an outer ring of the wedge shows. setJiaoDu starts
 * a new AngleAnimThread for each call, and animateToAngle moves sweepAngle one degree at a time
 * toward the target, sleeping between steps and requesting a redraw each time.
 */
package com.midenix.wifiadd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class ZhiBiao extends View {
	private int sweepAngle;
	/**
	 * False while animateToAngle is stepping, true otherwise.
	 */
	boolean animating = true;

	public ZhiBiao(Context context) {
		super(context);
	}

	public ZhiBiao(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 异步线程内启动该方法
	final void animateToAngle(int angle) {
		// The 0 to 360 bounds keep the difference within ±360, so 500 / difference is never zero,
		// and the equality check avoids dividing by zero.
		if (angle > 360 || angle <0 || angle == sweepAngle) {
			return;
		}
		
		animating = false;
		int duration = 500;
		// The sign gives the direction: from 0 to 100 the step is 5 ms, and from 100 to 40 it is
		// 500 / -60 = -8, so the loop counts down with 8 ms sleeps.
		int perStepDur = (int) (duration / (angle - sweepAngle));

		int i = sweepAngle;
		while (i != angle) {
			if (perStepDur > 0) {
				i++;
			} else {
				i--;
			}

			sweepAngle = i;
			// postInvalidate may be called from a non-UI thread; onDraw then reads the updated
			// sweepAngle.
			postInvalidate();

			long dur = perStepDur < 0 ? -perStepDur : perStepDur;

			try {
				// Sleeping blocks the calling thread, so this loop must run off the UI thread.
				Thread.sleep(dur);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		animating = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = this.getWidth();
		int h = this.getHeight();

		Paint paint = new Paint();
		paint.setColor(0xBBFFFFFF);
		paint.setAntiAlias(true);
		// 设置抖动
		paint.setDither(true);

		SweepGradient gradient = new SweepGradient(w / 2, h / 2, 0xBBFFFFFF,
				0xBB11AADD);

		Matrix matrix = new Matrix();

		// Rotates the gradient by -90 degrees so its start lines up with the arc's start at the
		// top.
		matrix.postRotate(-90, w / 2, h / 2);

		paint.setShader(gradient);

		gradient.setLocalMatrix(matrix);

		// Radii use the height only: with h = 300 the wedge radius is 125.
		canvas.drawArc(new RectF(w / 2 - (h / 2 - 25), h / 2 - (h / 2 - 25),
				w / 2 + (h / 2 - 25), h / 2 + (h / 2 - 25)), -90, sweepAngle,
				true, paint);

		paint.setShader(null);

		// With h = 300 this circle has radius 100, leaving a 25-pixel ring of the wedge visible.
		canvas.drawCircle(w / 2, h / 2, h / 2 - 50, paint);
	}

	public void setJiaoDu(int angle) {
		AngleAnimThread thread = new AngleAnimThread(this, angle);
		thread.start();
	}
}
