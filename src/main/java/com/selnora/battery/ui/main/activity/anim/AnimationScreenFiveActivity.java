/*
 * Charging screen that runs a bubble animation behind the battery percentage and state texts.
 * initView registers a BatteryListener, builds seven CircleBean paths scaled to the display size,
 * hands them to the BubbleView and starts it. onDestroy stops the animation and removes the
 * listener. Battery callbacks rewrite the texts, and a power disconnect closes the screen.
 * getBattery reads the level from BatteryManager and returns 0 on any failure.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.graphics.PointF;
import android.os.BatteryManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.receiver.BatteryListener;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.battery.BubbleView;
import com.selnora.battery.widget.battery.CircleBean;
import com.selnora.battery.widget.battery.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AnimationScreenFiveActivity extends BaseActivity {


    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;

    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    @BindView(R.id.circle_view)
    BubbleView bubbleView;

    private BatteryListener listener;
    /**
     * Filled once by initPoint and then passed to bubbleView. A second call to initPoint would
     * append seven more entries.
     */
    private List<CircleBean> circleBeanList = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        StatusBarUtil.setTranslucentStatus(this);

        listener = new BatteryListener(this);
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("battery_anim", "MainActivity --> onStateChanged--> ");
                try {
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电中...");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateLow() {
                Log.e("battery_anim", "MainActivity --> onStateLow--> ");
                try {
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("battery_anim", "MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电完成");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStatePowerConnected() {
                try {
                    tvState.setText("充电中...");
                } catch (Exception e) {


                }
            }

            @Override
            public void onStatePowerDisconnected() {
                try {
                    // finish only schedules the close, so the following setText still runs.
                    finish();
                    tvState.setText("未充电");
                } catch (Exception e) {
                }
            }
        });
        // The list must be filled before setCircleBeen and openAnimation, so this order cannot
        // change.
        initPoint();
        bubbleView.setCircleBeen(circleBeanList);
        bubbleView.openAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_five;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public int getBattery() {
        try {
            BatteryManager manager = (BatteryManager) MyApplication.getAppContext().getSystemService(BATTERY_SERVICE);
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {

        // Stops the bubble animation before the listener is removed and the activity is torn down.
        bubbleView.stopAnimation();
        listener.unregister();
        super.onDestroy();

    }

    /**
     * Builds seven CircleBean objects, each from five PointF values, a float size and the int 60,
     * all positioned relative to the screen size. Some terms use int division and others use
     * double division. For w=1080 and h=1920, circleBean0 gets (-211.76, 1280), (510, 1280), (450,
     * 564.71), (180, 840) and (150, -15), with size 75. Here -h/128 is the int -15, and w/2 - 30
     * is the int 510.
     */
    private void initPoint() {
        int h = DisplayUtils.getDisplayHight(this);
        int w = DisplayUtils.getDisplayWidth(this);

        CircleBean circleBean0 = new CircleBean(
                new PointF((float) (-w / 5.1), (float) (h / 1.5)),
                new PointF(w / 2 - 30, h * 2 / 3),
                new PointF((float) (w / 2.4), (float) (h / 3.4)),
                new PointF(w / 6, h / 2 - 120),
                new PointF((float) (w / 7.2), -h / 128),
                (float) (w / 14.4),
                60);

        CircleBean circleBean1 = new CircleBean(
                new PointF(-w / 4, (float) (h / 1.3)),
                new PointF(w / 2 - 20, h * 3 / 5),
                new PointF((float) (w / 2.1), (float) (h / 2.5)),
                new PointF(w / 3, h / 2 - 10),
                new PointF(w / 4, (float) (-h / 5.3)),
                w / 4,
                60);

        CircleBean circleBean2 = new CircleBean(
                new PointF(-w / 12, (float) (h / 1.1)),
                new PointF(w / 2 - 100, h * 2 / 3),
                new PointF((float) (w / 3.4), h / 2),
                new PointF(0, h / 2 + 100),
                new PointF(0, 0),
                w / 24,
                60);

        // Here h/0.9 gives 2133.3 for h=1920, a y value below the bottom of the screen. Several
        // beans start off screen in this way.
        CircleBean circleBean3 = new CircleBean(
                new PointF(-w / 9, (float) (h / 0.9)),
                new PointF(w / 2, h * 3 / 4),
                new PointF((float) (w / 2.1), (float) (h / 2.3)),
                new PointF(w / 2, h / 2),
                new PointF((float) (w / 1.5), (float) (-h / 5.6)),
                w / 4,
                60);

        CircleBean circleBean4 = new CircleBean(
                new PointF((float) (w / 1.4), (float) (h / 0.9)),
                new PointF(w / 2, h * 3 / 4),
                new PointF(w / 2, (float) (h / 2.37)),
                new PointF(w * 10 / 13, h / 2 - 20),
                new PointF(w / 2, (float) (-h / 7.1)),
                w / 4,
                60);

        CircleBean circleBean5 = new CircleBean(
                new PointF((float) (w / 0.8), h),
                new PointF(w / 2 + 20, h * 2 / 3),
                new PointF((float) (w / 1.9), (float) (h / 2.3)),
                new PointF(w * 11 / 14, h / 2 + 10),
                new PointF((float) (w / 1.1), (float) (-h / 6.4)),
                w / 4,
                60);

        CircleBean circleBean6 = new CircleBean(
                new PointF((float) (w / 0.9), (float) (h / 1.2)),
                new PointF(w / 2 + 20, h * 4 / 7),
                new PointF((float) (w / 1.6), (float) (h / 1.9)),
                new PointF(w, h / 2 + 10),
                new PointF(w, 0),
                (float) (w / 9.6),
                60);

        // The list keeps the order circleBean0 to circleBean6 as index 0 to 6.
        circleBeanList.add(circleBean0);
        circleBeanList.add(circleBean1);
        circleBeanList.add(circleBean2);
        circleBeanList.add(circleBean3);
        circleBeanList.add(circleBean4);
        circleBeanList.add(circleBean5);
        circleBeanList.add(circleBean6);

    }
}
