/*
 * Shows battery charge and state text on a fixed layout, with no animated view driven from code.
 * initView makes the status bar translucent and registers a BatteryListener. Its callbacks turn
 * battery events into a percentage line and a state label, and losing external power closes the
 * screen. The listener is unregistered in onDestroy. The two text views are assigned by
 * AnimationScreenNineActivity_ViewBinding.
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

public class AnimationScreenNineActivity extends BaseActivity {

    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;
    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    /**
     * Kept so onDestroy unregisters the instance registered in initView.
     */
    private BatteryListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_nine;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        listener = new BatteryListener(this);
        // Every callback catches and drops any exception from its UI work.
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStatePowerConnected() {
                try {
                    tvState.setText("充电中...");
                }catch (Exception e){

                }
            }

            @Override
            public void onStatePowerDisconnected() {
                try {
                    // Disconnecting the charger finishes the activity; the label is still set
                    // afterwards.
                    finish();
                    tvState.setText("未充电");
                }catch (Exception e){

                }

            }

            @Override
            public void onStateLow() {
                Log.e("hollis","MainActivity --> onStateLow--> ");
                try {
                    // Text is the label, then getBattery(), then a percent sign; for example, 80
                    // gives 当前电量：80%.
                    tvCharge.setText("当前电量："+getBattery()+"%");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("hollis","MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    // The okay state shows charging as complete along with the percentage.
                    tvState.setText("充电完成");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateChanged() {
                Log.e("hollis","MainActivity --> onStateChanged--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    // Any other change is shown as still charging.
                    tvState.setText("充电中...");
                }catch (Exception e){

                }
            }
        });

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
     * Charge percentage from BatteryManager's capacity property; any exception gives 0.
     */
    public int getBattery(){

        try {
            BatteryManager batteryManager = (BatteryManager) MyApplication.getAppContext().getSystemService(BATTERY_SERVICE);
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }catch (Exception e){
            return 0;
        }

    }

    @Override
    public void onDestroy() {
        // Needs listener from initView; unregistered before the base class tears down.
        listener.unregister();
        super.onDestroy();
    }
}
