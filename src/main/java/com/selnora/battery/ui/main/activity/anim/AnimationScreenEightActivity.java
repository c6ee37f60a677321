/*
 * Charging screen that shows the battery percentage and state, and plays a particle explosion on
 * the percentage text whenever a battery event arrives. A BatteryListener is registered in
 * initView and removed in onDestroy. Each callback rewrites the texts and then explodes tvCharge
 * through explosionField. A power disconnect closes the screen. getBattery reads the level from
 * BatteryManager and falls back to 0 on any failure.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.os.BatteryManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.receiver.BatteryListener;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.battery.ExplosionField;
import com.selnora.battery.widget.battery.factory.ExplodeParticleFactory;

public class AnimationScreenEightActivity extends BaseActivity {


    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;

    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    private BatteryListener listener;

    /**
     * Built in initView with an ExplodeParticleFactory and given tvCharge through addListener, and
     * it is the object every callback uses for explode.
     */
    private ExplosionField explosionField;
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // Makes the status bar translucent, unlike the dark status bar mode used by the mini
        // screen.
        StatusBarUtil.setTranslucentStatus(this);

        listener = new BatteryListener(this);
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("battery_anim", "MainActivity --> onStateChanged--> ");
                try {
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电中...");
                    // The text is set before explode, so the effect runs on the updated
                    // percentage.
                    explosionField.explode(tvCharge);
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateLow() {
                Log.e("battery_anim", "MainActivity --> onStateLow--> ");
                try {
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    explosionField.explode(tvCharge);
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("battery_anim", "MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电完成");
                    explosionField.explode(tvCharge);
                } catch (Exception e) {

                }
            }

            @Override
            public void onStatePowerConnected() {
                try {
                    tvState.setText("充电中...");
                    explosionField.explode(tvCharge);
                } catch (Exception e) {

                }
            }

            @Override
            public void onStatePowerDisconnected() {
                try {
                    // finish only schedules the close, so the lines after it still run and update
                    // the views during the exit.
                    finish();
                    tvState.setText("未充电");
                    explosionField.explode(tvCharge);
                } catch (Exception e) {
                }
            }
        });

        explosionField = new ExplosionField(this, new ExplodeParticleFactory());
        explosionField.addListener(tvCharge);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_eight;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Uses the application context and returns 0 if the service lookup or property read throws.
     */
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

        // Removes the battery callbacks before the activity is torn down, so no callback touches
        // its views afterwards.
        listener.unregister();
        super.onDestroy();

    }
}
