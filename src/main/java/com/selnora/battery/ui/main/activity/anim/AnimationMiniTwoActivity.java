/*
 * Shows the battery percentage and charging state over a clock animation, and lets the user choose
 * this screen as the charging animation. A BatteryListener is registered in initView and removed
 * in onDestroy, and each of its callbacks rewrites the two text views, reading the level from
 * BatteryManager through getBattery. The clock animation runs only between onResume and onPause.
 * clickConfirm asks for the phone-state permission and may start MyService. It then stores index
 * "2" under "battery_animation_index". On MIUI it first checks the background-start app op and, if
 * that is not allowed, opens the app's settings page instead.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.receiver.BatteryListener;
import com.selnora.battery.service.MyService;
import com.selnora.battery.ui.main.activity.anim.two.ClockViewByCalculation;
import com.selnora.battery.utils.OSUtil;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;

public class AnimationMiniTwoActivity extends BaseActivity {


    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;

    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    /**
     * Created in initView and released in onDestroy, so onDestroy relies on initView having run
     * first.
     */
    private BatteryListener listener;
    /**
     * Looked up in initView and then started in onResume and stopped in onPause, so it must be
     * non-null before the first resume.
     */
    private ClockViewByCalculation mClockViewByCalculation;


    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }


    /**
     * Runs from the confirm button through the click listener set up in the view binding.
     */
    @OnClick(R.id.btn_activity_animation_set_confirm)
    public void clickConfirm() {

        //动态加权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE}, 1);
        }

        String batterySystemOpen = PreferenceUtils.getString(this, "battery_animation_open", "on");
        String batteryAnimationIndex = PreferenceUtils.getString(this, "battery_animation_index", "0");
        // With nothing saved, the defaults give open "on" and index "0", so the index test alone
        // starts the service. Once this method has stored "2" and open is still "on", later clicks
        // skip startService.
        if (batterySystemOpen.equals("off") || batteryAnimationIndex.equals("0")) {
            //先判断锁屏效果是否开启
            Intent intent = new Intent(this, MyService.class);
            startService(intent);
        }

        // On MIUI the index is written only when the op check passes. Otherwise it stays
        // unchanged, and the user is sent to settings to grant the permission by hand.
        if (OSUtil.isMIUI()) {
            if (canBackgroundStart(this)) {
                PreferenceUtils.putString(this, "battery_animation_index", "2");
                ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
            } else {
                ToastUitl.showShort("请手动允许可以后台弹出充电界面权限哦！");
                // Opens the system details page for this package. The catch discards any failure
                // to start it, such as no activity handling the intent.
                Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intentPermission.setData(uri);
                try {
                    mContext.startActivity(intentPermission);
                } catch (Exception e) {

                }
            }
        } else {
            PreferenceUtils.putString(this, "battery_animation_index", "2");
            ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
        }
    }

    /**
     * Looks up checkOpNoThrow(int, int, String) by reflection and calls it for this app's uid and
     * package. It returns true only when the mode equals MODE_ALLOWED. Any exception, such as a
     * missing method or a failed invoke, yields false.
     */
    private boolean canBackgroundStart(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(
                Context.APP_OPS_SERVICE);
        try {
            Integer op = 10021; //后台弹出界面权限对应的操作码
            Integer value = (Integer) ops.getClass()
                    .getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class})
                    .invoke(ops, op, android.os.Process.myUid(), context.getPackageName());
            // The Integer result is unboxed for the comparison. A null result would throw here,
            // and the catch below turns that into false.
            return value == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }


    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;


    @Override
    public void initView() {

        StatusBarUtil.setStatusBarMode(this, true, R.color.dark_black);

        mClockViewByCalculation = findViewById(R.id.clock_view_by_calculation);

        // Every callback reads the capacity again instead of caching it, so the shown percentage
        // is current at the moment of each event.
        listener = new BatteryListener(this);
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("battery_anim", "MainActivity --> onStateChanged--> ");
                try {
                    // The try/catch discards any exception from updating the views, so a failed
                    // update leaves the old text in place.
                    tvCharge.setText(getBattery() + "%");
                    tvState.setText("充电中...");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateLow() {
                Log.e("battery_anim", "MainActivity --> onStateLow--> ");
                try {
                    tvCharge.setText(getBattery() + "%");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("battery_anim", "MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText(getBattery() + "%");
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
                    tvCharge.setText(getBattery() + "%");
                    tvState.setText("未充电");
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_mini_two;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the cancel in onPause, so the animation runs only while this screen is in
        // the foreground.
        mClockViewByCalculation.performAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mClockViewByCalculation.cancelAnimation();
    }

    /**
     * Reads the capacity property through the application context rather than the activity. A
     * failing lookup or call is caught and reported as 0.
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

        // The listener is removed before super.onDestroy so that no callback reaches this activity
        // after it is torn down.
        listener.unregister();
        super.onDestroy();

    }
}
