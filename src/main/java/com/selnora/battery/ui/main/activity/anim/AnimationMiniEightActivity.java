/*
 * Shows the current battery percentage and charging state, and saves "8" as the chosen charging
 * animation when the confirm button is tapped. BatteryListener callbacks rewrite the two text
 * views from getBattery() and then make ExplosionField burst the charge text. One extra burst is
 * also queued 1500 ms after initView. The companion binding class fills tvCharge and tvState and
 * routes the back and confirm taps. The listener registered in initView is unregistered in
 * onDestroy, so the two calls must stay paired.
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
import android.os.Handler;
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
import com.selnora.battery.widget.battery.ExplosionField;
import com.selnora.battery.widget.battery.factory.ExplodeParticleFactory;

import java.lang.reflect.Method;

public class AnimationMiniEightActivity extends BaseActivity {

    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;
    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    /**
     * Created and registered in initView and released in onDestroy; if initView never ran,
     * onDestroy has nothing to unregister.
     */
    private BatteryListener listener;

    /**
     * Assigned only after the listener is registered; every callback wraps its use in try/catch,
     * which swallows any exception thrown there.
     */
    private ExplosionField explosionField;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_mini_eight;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.dark_black);
        // The listener is built with this activity as its context and must be registered before
        // any callback can arrive.
        listener = new BatteryListener(this);
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("charge", "MainActivity --> onStateChanged--> ");

                // Any failure while updating the views is swallowed, so a bad update leaves the
                // screen as it was instead of crashing.
                try{

                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电中...");

                    explosionField.explode(tvCharge);

                }catch (Exception r){}

            }

            @Override
            public void onStateLow() {
                Log.e("charge", "MainActivity --> onStateLow--> ");
                try{
                    tvCharge.setText("当前电量：" + getBattery() + "%");

                    explosionField.explode(tvCharge);
                }catch (Exception r){}

            }

            @Override
            public void onStateOkay() {
                Log.e("charge", "MainActivity --> onStateOkay--> ");
                try{
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("充电完成");

                    explosionField.explode(tvCharge);
                }catch (Exception r){}

            }

            // Only the state text changes here; the percentage keeps its last value until another
            // callback refreshes it.
            @Override
            public void onStatePowerConnected() {
                try{
                    tvState.setText("充电中...");

                    explosionField.explode(tvCharge);
                }catch (Exception r){}

            }

            @Override
            public void onStatePowerDisconnected() {
                try{
                    tvCharge.setText("当前电量：" + getBattery() + "%");
                    tvState.setText("未充电");

                    explosionField.explode(tvCharge);
                }catch (Exception r){}

            }
        });


        // The field is created after the listener is registered, so the callbacks above read it
        // only once it is non-null here.
        explosionField = new ExplosionField(this,new ExplodeParticleFactory());
        explosionField.addListener(tvCharge);

        // The Handler is bound to the thread that runs initView, and the runnable fires one burst
        // 1500 ms later whatever the battery state is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                explosionField.explode(tvCharge);
            }
        },1500);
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
     * Reads BATTERY_PROPERTY_CAPACITY through the application context's BatteryManager; any
     * exception yields 0, so a failed read shows as "0%".
     */
    public int getBattery() {
        try{
            BatteryManager manager =
                    (BatteryManager) MyApplication.getAppContext().getSystemService(BATTERY_SERVICE);
            // 当前电量值
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }catch (Exception r){}

        return 0;

    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    /**
     * Persists this screen's animation choice; the service start and the MIUI gate decide whether
     * the index is actually written.
     */
    @OnClick(R.id.btn_activity_animation_set_confirm)
    public void clickConfirm() {
        // The check looks only at READ_PHONE_STATE, and the request is asynchronous, so the rest
        // of the method runs before the user answers.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
        }

        // The defaults mean a fresh install reads open="on" and index="0".
        String open = PreferenceUtils.getString(this, "battery_animation_open", "on");
        String index = PreferenceUtils.getString(this, "battery_animation_index", "0");

        // Fresh install: index is "0", so MyService starts. With open="on" and index "5", the
        // service is not started here, because one is assumed already chosen.
        if (open.equals("off") || index.equals("0")) {
            Intent intent = new Intent(this, MyService.class);
            startService(intent);
        }


        // When OSUtil.isMIUI() is true, the index is saved only if the background-start check
        // passes; otherwise the user is sent to this app's details settings and nothing is saved.
        if (OSUtil.isMIUI()) {
            if (canBackgroundStart(this)) {
                PreferenceUtils.putString(this, "battery_animation_index", "8");
                ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
            } else {
                ToastUitl.showShort("请手动允许可以后台弹出充电界面权限哦！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                // A failure to open the settings screen is ignored; the toast is the only
                // feedback.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {

                }
            }
        } else {
            // Outside MIUI the index is written without any check.
            PreferenceUtils.putString(this, "battery_animation_index", "8");
            ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
        }

    }


    /**
     * 是否可以后台弹出
     */
    private boolean canBackgroundStart(Context context) {
        // Calls checkOpNoThrow(op, uid, package) on AppOpsManager by reflection and returns true
        // only for MODE_ALLOWED; any reflection or invocation failure returns false, which sends
        // clickConfirm to the settings path.
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Integer op = 10021;
            Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Integer result = (Integer) method.invoke(ops, op, android.os.Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops callbacks from touching views of a finishing
        // activity.
        listener.unregister();
        super.onDestroy();
    }
}
