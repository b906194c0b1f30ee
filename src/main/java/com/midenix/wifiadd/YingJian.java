/*
 * Drives a screen panel with a pulsing circle image, a weather-style icon and a caption, to switch
 * a mode on and off while Wi-Fi is connected. Each animation runs on a background thread that
 * posts steps to a Handler, which changes the views on the thread that created it. The canTouch
 * flag blocks new taps while a switch is in progress. The isStart flag is true while the mode is
 * off. The constructor starts the pulse and registers a Wi-Fi state listener that re-enables taps
 * on link and reverts to off on disconnect.
 */
package com.midenix.wifiadd;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 硬件加速
 */
public class YingJian {

    /**
     * Cleared when a switch begins and set again when the icon fade ends, or when starting fails;
     * touchYuan and stopAdd do nothing while it is false.
     */
    private boolean canTouch = true;
    /**
     * Ensures at most one pulse thread loops at a time; any extra thread started meanwhile fails
     * compareAndSet and exits at once.
     */
    private final AtomicBoolean hasSuofangThread = new AtomicBoolean(false);
    /**
     * True means the mode is off and a tap should start it; changImg inverts it.
     */
    boolean isStart = true;
    WqWifi mWqWifi;
    private Activity mActivity;
    private RelativeLayout mLayout;
    private ImageView img_tianqi, img_yuan;
    private WifiSateChang mChang;
    private TextView txt_below_yuan;
    /**
     * Polled by the pulse thread after each step; callers clear it right after startSuofang so the
     * new loop keeps running.
     */
    private boolean isStopSuoFang;

    public YingJian(final Activity mActivity, RelativeLayout mLayout) {
        this.mActivity = mActivity;
        this.mLayout = mLayout;
        this.img_tianqi = (ImageView) mLayout.findViewById(R.id.img_tianqi);
        this.img_yuan = (ImageView) mLayout.findViewById(R.id.img_yuan);
        this.txt_below_yuan = (TextView) mLayout.findViewById(R.id.txt_below_yuan);
        mLayout.findViewById(R.id.img_yuan).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                touchYuan();
            }
        });

        startSuofang();

        mWqWifi = new WqWifi(mActivity);

        mChang = new WifiSateChang(mActivity, new ListenerWifiState() {
            @Override
            public void onWifiQdChang(int oldQd, int nowQd) {

            }

            @Override
            public void onWifiLink() {
                // Only re-enables taps while the mode is off, so a reconnect cannot interrupt an
                // active mode.
                if (isStart) {
                    canTouch = true;
                }
            }

            @Override
            public void onWifiOff() {
                // stopAdd may do nothing while canTouch is false, so the pulse and isStart are
                // also reset here directly.
                if (!isStart) {
                    stopAdd();
                    startSuofang();
                    isStopSuoFang = false;
                    isStart = true;
                }
            }
        }, 100);
    }

    private void stopSuofang() {
        isStopSuoFang = true;
    }

    /**
     * Pulses img_yuan between scale 0.999 and 1.080 in steps of 0.001 every 20 ms, so one full
     * cycle takes about 3.2 s.
     */
    private void startSuofang() {
        img_yuan.setScaleType(ImageView.ScaleType.CENTER);
        // Created on the calling thread, so scale changes run there, not on the worker.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                img_yuan.setScaleX(msg.arg1 / 1000f);
                img_yuan.setScaleY(msg.arg1 / 1000f);
            }
        };
        new Thread() {
            // Resumes from the current scale instead of resetting, so a restarted pulse does not
            // jump.
            int scale = (int) (img_yuan.getScaleX() * 1000);
            boolean isDa = true;

            public void run() {
                if (hasSuofangThread.compareAndSet(false, true)) {
                    while (true) {
                        // Trace from 1000: it rises to 1080, then falls; at 1000 it steps to 999,
                        // which makes the next step rise again.
                        if (scale >= 1080) {
                            isDa = false;
                        }
                        if (scale < 1000) {
                            isDa = true;
                        }

                        if (isDa) {
                            scale++;
                        } else {
                            scale--;
                        }
                        Message msg = handler.obtainMessage();
                        msg.arg1 = scale;
                        msg.sendToTarget();

                        try {
                            sleep(20);
                        } catch (InterruptedException e) {
                        }
                        // The stop flag is checked only after a step has been sent, so every loop
                        // sends at least one step. Leaving or recreating the screen also ends it.
                        if (isStopSuoFang || mActivity.isFinishing()
                                || mActivity.isChangingConfigurations()) {
                            break;
                        }
                    }
                    // Released only after the loop exits, so a later startSuofang can begin a new
                    // loop.
                    hasSuofangThread.set(false);
                }
            }
        }.start();
    }

    /**
     * Stops the pulse, plays the animation, then checks Wi-Fi again after an 8 s delay before
     * switching the mode on.
     */
    public void startAdd() {
        if (canTouch) {
            canTouch = false;
            stopSuofang();
            Animation img_yingjian_xuan = AnimationUtils.loadAnimation(mActivity, R.anim.img_yingjian_xuan);
            img_yuan.startAnimation(img_yingjian_xuan);
            new Thread() {

                // Built in a field initializer, which runs on the thread calling startAdd, so
                // handleMessage runs there and not on the worker; the message code is ignored.
                Handler handler = new Handler() {
                    public void handleMessage(Message msg) {
                        WqWifi mWifi = new WqWifi(mActivity);
                        // If the link dropped during the wait, the panel returns to its idle pulse
                        // and taps are re-enabled.
                        if (!mWifi.isLinkWifi()) {
                            startSuofang();
                            isStopSuoFang = false;
                            canTouch = true;
                            Toast.makeText(mActivity, "请先开启WIFI网络", Toast.LENGTH_SHORT).show();
                        } else {
                            txt_below_yuan.setText("点击+号以关闭硬件加速~~");
                            changImg(R.drawable.sunny);
                        }

                    }
                };

                public void run() {
                    try {
                        Thread.sleep(8000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(291);
                }
            }.start();

        }
    }

    /**
     * Fades img_tianqi out over 100 steps of 5 ms, swaps the image at alpha 0, then fades back in;
     * taps stay blocked until the fade thread ends.
     */
    private void changImg(final int to) {
        canTouch = false;
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                img_tianqi.setAlpha(msg.arg1 / 100f);
                if (msg.arg1 == 0) {
                    img_tianqi.setImageResource(to);
                    if (!isStart) {
                        Toast.makeText(mActivity, "硬件加速成功开启", Toast.LENGTH_SHORT).show();
                        Putong.isStartYingjian = true;
                    } else {
                        Toast.makeText(mActivity, "硬件加速成功关闭", Toast.LENGTH_SHORT).show();
                        Putong.isStartYingjian = false;
                    }
                }
            }
        };
        new Thread() {
            int alpha = 100;
            boolean isDown = true;

            public void run() {
                while (true) {
                    // Alpha runs 100 down to 0, then back up; the last value sent is 101, and the
                    // next check ends the loop.
                    if (alpha <= 100) {
                        if (alpha == 0) {
                            isDown = false;
                        }
                        if (isDown) {
                            alpha--;
                        } else {
                            alpha++;
                        }
                        Message msg = handler.obtainMessage();
                        msg.arg1 = alpha;
                        msg.sendToTarget();
                    } else {
                        break;
                    }
                    try {
                        sleep(5);
                    } catch (Exception e) {
                    }
                }
                canTouch = true;
            }
        }.start();

        // Flipped at once, before the handler gets the alpha-0 message, so the toast and Putong
        // flag there reflect the new state.
        isStart = !isStart;
    }

    /**
     * While off, a tap starts the mode if Wi-Fi is linked; while on, it asks for confirmation
     * before stopping.
     */
    public void touchYuan() {
        if (canTouch) {
            if (isStart) {
                if (!mWqWifi.isLinkWifi()) {
                    Toast.makeText(mActivity, "请先连接WIFI网络", Toast.LENGTH_SHORT).show();
                } else {
                    startAdd();
                }
            } else {
                final WqDialog mDialog = new WqDialog(mActivity);
                mDialog.setView(mActivity.getLayoutInflater().inflate(R.layout.dialog_layout, null));
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setTitle("关闭硬件加速");
                mDialog.setMessage("关闭硬件加速后，您的上网信号将会降低，确定关闭硬件加速吗？");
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
        }
    }

    /**
     * Does nothing while a switch is in progress.
     */
    public void stopAdd() {
        if (canTouch) {

            changImg(R.drawable.cloudy);
            startSuofang();
            isStopSuoFang = false;

            txt_below_yuan.setText("点击+号以开启硬件加速~~");

            // Already set by changImg above; assigned again here.
            isStart = true;
        }
    }
}
