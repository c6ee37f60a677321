/*
 * Previews the Bezier wave charging animation with live battery text and, on confirm, saves
 * animation choice "7" in preferences. initView registers a BatteryListener whose callbacks
 * rewrite the charge and state labels from getBattery(), then starts the wave. onPause and
 * onResume suspend and continue it, and onDestroy unregisters the listener before stopping it.
 * clickConfirm requests phone permissions when missing and starts MyService when the feature is
 * off or unset. It then saves the index unless OSUtil.isMIUI() holds and the app-op check fails;
 * in that case app settings open instead.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.Manifest;
import android.annotation.SuppressLint;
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

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.receiver.BatteryListener;
import com.selnora.battery.service.MyService;
import com.selnora.battery.utils.OSUtil;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.battery.WaveViewByBezier;

import java.lang.reflect.Method;

/**
 * Description： 动画7
 */
public class AnimationMiniSevenActivity extends BaseActivity {

    /**
     * Created and registered in initView and released in onDestroy, so onDestroy depends on
     * initView having run.
     */
    private BatteryListener listener;

    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;

    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    @BindView(R.id.wave_bezier)
    WaveViewByBezier waveViewByBezier;


    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.btn_activity_animation_set_confirm)
    public void clickConfirm() {
        // The permission request is asynchronous and no result handler appears here, so the
        // preference steps below run on the same click whatever the user answers.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            //申请存储和电话状态权限
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE}, 1);
        }

        String openValue = PreferenceUtils.getString(this, "battery_animation_open", "on");
        String indexValue = PreferenceUtils.getString(this, "battery_animation_index", "0");
        // Example: with the defaults "on" and "0" the service starts. Once any screen has saved a
        // nonzero index and the switch is not "off", this step is skipped.
        if (openValue.equals("off") || indexValue.equals("0")) {
            Intent s = new Intent(this, MyService.class);
            startService(s);
        }

        // Only here can the index stay unsaved: a failed app-op check opens settings instead, and
        // the user must confirm again after granting.
        if (OSUtil.isMIUI()) {
            if (canBackgroundStart(this)) {
                PreferenceUtils.putString(this, "battery_animation_index", "7");
                ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
            } else {
                ToastUitl.showShort("请手动允许可以后台弹出充电界面权限哦！");
                Intent jumpIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                jumpIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                try {
                    // Any exception from launching settings is swallowed, leaving only the toast.
                    mContext.startActivity(jumpIntent);
                } catch (Exception localException) {

                }
            }
        } else {
            PreferenceUtils.putString(this, "battery_animation_index", "7");
            ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
        }
    }

    /**
     * Calls the int-op overload of checkOpNoThrow through reflection, since that form is not in
     * the public SDK. It checks this app's uid and package, and any exception returns false.
     */
    private boolean canBackgroundStart(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            int op = 10021;
            //10021：MIUI 后台弹出界面权限
            Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int result = (int) method.invoke(ops, op, android.os.Process.myUid(), context.getPackageName());
            // MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all count as denied; only MODE_ALLOWED
            // passes.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.dark_black);
        listener = new BatteryListener(this);
        // Each callback only rewrites label text inside a try, so an exception such as a label
        // nulled by unbind leaves the screen as it was instead of crashing.
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("devlog", "MainActivity --> onStateChanged--> ");
                try {
                    // Example: a capacity of 57 shows the fixed prefix followed by 57%, and a
                    // failed read in getBattery shows 0%.
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电中...");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateLow() {
                Log.e("devlog", "MainActivity --> onStateLow--> ");
                try {
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("devlog", "MainActivity --> onStateOkay--> ");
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
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("未充电");
                } catch (Exception e) {

                }
            }
        });
        // The wave runs from here until onDestroy stops it; onPause and onResume only suspend and
        // continue it.
        waveViewByBezier.startAnimation();

    }

    /**
     * Reads BATTERY_PROPERTY_CAPACITY, the charge level as an integer percent, through the
     * application context. Any exception returns 0, so 0 can mean either an empty battery or an
     * unreadable one.
     */
    public int getBattery() {
        try {
            BatteryManager batteryManager = (BatteryManager) MyApplication.getAppContext().getSystemService(BATTERY_SERVICE);
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        waveViewByBezier.pauseAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveViewByBezier.resumeAnimation();
    }

    @Override
    protected void onDestroy() {
        //监听充电状态，释放监听
        listener.unregister();
        // The wave is stopped after the listener is released and before super.onDestroy, so no
        // callback touches the views during teardown.
        waveViewByBezier.stopAnimation();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_mini_seven;
    }

    @Override
    public void initPresenter() {

    }
}
