/*
 * Shows a charging-animation preview with live battery level and charging-state text, and lets the
 * user select it as the charging animation. initView registers a BatteryListener whose callbacks
 * rewrite the two texts, and onDestroy unregisters it. Confirming stores "9" under
 * battery_animation_index, first starting MyService when the animation is off or the index is "0",
 * and on MIUI only when a reflective app-op check returns MODE_ALLOWED; otherwise the app details
 * settings page is opened.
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
import android.os.Process;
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

import java.lang.reflect.Method;

public class AnimationMiniNineActivity extends BaseActivity {

    /**
     * Created and registered in initView, unregistered in onDestroy.
     */
    private BatteryListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_mini_nine;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Package-private so AnimationMiniNineActivity_ViewBinding can assign them; they show the
     * battery level and the charging state.
     */
    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;
    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    @OnClick(R.id.iv_back)
    public void clickBack() {
        this.finish();
    }

    /**
     * Selects this animation. The permission request is not awaited, so the logic below runs
     * whether or not it is granted.
     */
    @OnClick(R.id.btn_activity_animation_set_confirm)
    public void clickConfirm() {
        // Only READ_PHONE_STATE is checked; when it is not granted, both listed permissions are
        // requested with request code 1.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
        }
        String open = PreferenceUtils.getString(this, "battery_animation_open", "on");
        String index = PreferenceUtils.getString(this, "battery_animation_index", "0");
        // With no stored keys, open defaults to "on" and index to "0", so a fresh install starts
        // the service here.
        if (open.equals("off") || index.equals("0")) {
            Intent i = new Intent(this, MyService.class);
            startService(i);
        }
        // On MIUI "9" is stored only when canBackgroundStart returns true; on other systems it is
        // stored at once.
        if (OSUtil.isMIUI()) {
            if (canBackgroundStart(this)) {
                PreferenceUtils.putString(this, "battery_animation_index", "9");
                ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
            } else {
                // Nothing is stored here; the user is sent to this package's app details settings
                // page and has to confirm again after granting.
                ToastUitl.showShort("请手动允许可以后台弹出充电界面权限哦！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else {
            PreferenceUtils.putString(this, "battery_animation_index", "9");
            ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
        }
    }

    /**
     * 小米机型 判断是否允许后台弹出界面权限
     */
    private boolean canBackgroundStart(Context context) {
        // Reads this app's mode for the op below by calling checkOpNoThrow(int, int, String)
        // through reflection with the process uid and package name.
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            int op = 10021;
            // ops.checkOpNoThrow(op, uid, packageName)
            Method method = ops.getClass().getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Integer result = (Integer) method.invoke(ops, op, Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; any other mode gives false.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
        }
        // Any failure in the lookup or the invoke lands here, so clickConfirm then opens the
        // settings page.
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.dark_black);
        listener = new BatteryListener(this);
        // Each callback updates the texts inside a try whose exceptions are discarded; connect and
        // state change show "charging...", okay shows "charging complete", disconnect shows "not
        // charging", and low only refreshes the level.
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("kestrel", "MainActivity --> onStateChanged--> ");
                try {
                    // The level is read on each event, so a reading of 80 shows as "当前电量：80%".
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    tvState.setText("充电中...");
                } catch (Exception e) {
                }
            }
            @Override
            public void onStateLow() {
                Log.e("kestrel", "MainActivity --> onStateLow--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                } catch (Exception e) {
                }
            }
            @Override
            public void onStateOkay() {
                Log.e("kestrel", "MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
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
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    tvState.setText("未充电");
                } catch (Exception e) {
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

    public int getBattery() {
        int BatteryV = 0;
        try {
            // BATTERY_PROPERTY_CAPACITY gives the remaining charge as an integer percentage; any
            // exception yields 0.
            BatteryManager manager = (BatteryManager) MyApplication.getAppContext().getSystemService(Context.BATTERY_SERVICE);
            BatteryV = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            BatteryV = 0;
        }
        return BatteryV;
    }

    @Override
    public void onDestroy() {
        // Relies on initView having set listener.
        listener.unregister();
        super.onDestroy();
    }
}
