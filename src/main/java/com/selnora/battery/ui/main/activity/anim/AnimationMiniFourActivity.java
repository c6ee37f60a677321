/*
 * Previews a clock-style charging screen with live battery text and lets the user select it as the
 * charging animation. initView registers a BatteryListener whose callbacks rewrite the level and
 * state texts, looks up the rotating date and time views, links the month view to the year and day
 * views, sizes a divider once the second view is measured, then seeds every view from the current
 * Calendar and starts it. Confirming stores "4" under battery_animation_index, first starting
 * MyService when the animation is off or the index is "0", and on MIUI only when a reflective
 * app-op check returns MODE_ALLOWED. onDestroy unregisters the listener that initView registered.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateDayView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateHoursView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateMinuteView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateMonthView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateSecondView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateWeekView;
import com.selnora.battery.ui.main.activity.anim.four.utils.DateUtils;
import com.selnora.battery.utils.OSUtil;
import com.selnora.battery.utils.PreferenceUtils;
import com.selnora.battery.utils.StatusBarUtil;

import java.lang.reflect.Method;
import java.util.Calendar;

public class AnimationMiniFourActivity extends BaseActivity {

    /**
     * Rotating hour, minute and second views; setData seeds and starts each one.
     */
    private AutoRotateHoursView timeView_hours;//时
    private AutoRotateMinuteView timeView_minute;//分
    private AutoRotateSecondView timeView_second;//秒

    /**
     * Date views; through the listener set in initListener, the month view also drives the day
     * view and the year text.
     */
    private AutoRotateWeekView timeView_week;//星期
    private AutoRotateDayView timeView_day;//日
    private AutoRotateMonthView timeView_month;//月
    private TextView timeView_year;//年

    /**
     * Divider whose width initListener sets from timeView_second once that view has been measured.
     */
    private View v_dividing2;
    /**
     * Created and registered in initView, unregistered in onDestroy.
     */
    private BatteryListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_mini_four;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Package-private so AnimationMiniFourActivity_ViewBinding can assign them; they show the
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
     * Selects this animation. The permission request is not awaited, so the preference and toast
     * logic below runs whether or not it is granted.
     */
    @OnClick(R.id.btn_activity_animation_set_confirm)
    public void clickConfirm() {
        // The check is on READ_PHONE_STATE alone; when it is not granted, both listed permissions
        // are requested with request code 1, and mContext is cast to Activity for that.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
        }
        String open = PreferenceUtils.getString(this, "battery_animation_open", "on");
        String index = PreferenceUtils.getString(this, "battery_animation_index", "0");
        // The defaults make a fresh install start the service: with no stored keys open is "on"
        // but index is "0", so the condition holds; with open "on" and index "4" it fails and no
        // service is started here.
        if (open.equals("off") || index.equals("0")) {
            Intent i = new Intent(this, MyService.class);
            startService(i);
        }
        // On MIUI the selection is stored only when canBackgroundStart returns true; on other
        // systems it is stored straight away.
        if (OSUtil.isMIUI()) {
            if (canBackgroundStart(this)) {
                // Writes "4", the value this screen stores; the toast reports success and asks the
                // user to check the background pop-up permission if it does not work.
                PreferenceUtils.putString(this, "battery_animation_index", "4");
                ToastUitl.showShort("设置成功，若失败请确认是否允许后台弹出界面权限哦！~");
            } else {
                // Nothing is stored in this branch: the toast asks the user to allow the
                // background charging screen by hand, and this package's app details settings page
                // is opened, so confirm has to be pressed again afterwards.
                ToastUitl.showShort("请手动允许可以后台弹出充电界面权限哦！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                // A failure to open the settings page is ignored; the toast has already been
                // shown.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else {
            PreferenceUtils.putString(this, "battery_animation_index", "4");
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
        // Any failure, such as the method not being found or the invoke throwing, lands here, so
        // on MIUI clickConfirm then opens the settings page instead of storing the index.
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.dark_black);
        listener = new BatteryListener(this);
        // Each callback updates the texts inside a try whose exceptions are discarded. A state
        // change or power connect shows "charging...", okay shows "charging complete", disconnect
        // shows "not charging", and low only refreshes the level.
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("kestrel", "MainActivity --> onStateChanged--> ");
                try {
                    // The level is read afresh on each event; a reading of 57 shows as "当前电量：57%",
                    // and 0 appears if the read fails.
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

        // These views are found by id rather than by the binding, and must be found before
        // initListener and setData, which use them.
        timeView_second = findViewById(R.id.timeView_second);
        timeView_minute = findViewById(R.id.timeView_minute);
        timeView_hours = findViewById(R.id.timeView_hours);

        timeView_week = findViewById(R.id.timeView_week);
        timeView_day = findViewById(R.id.timeView_day);
        timeView_month = findViewById(R.id.timeView_month);
        timeView_year = findViewById(R.id.timeView_year);
        v_dividing2 = findViewById(R.id.v_dividing2);

        initListener();

        setData();
    }

    private void initListener() {
        // When the month view reports a new year or a new day count, the year text and day view
        // are updated through post, so the change runs on the UI thread whichever thread calls the
        // listener.
        timeView_month.setChangeTimeListener(new AutoRotateMonthView.OnChangeTimeListener() {
            @Override
            public void changeYear(final int year) {
                timeView_year.post(new Runnable() {
                    @Override
                    public void run() {
                        timeView_year.setText(year + "");
                    }
                });
            }

            @Override
            public void changeDay(final int count) {
                timeView_day.post(new Runnable() {
                    @Override
                    public void run() {
                        // A month change resets the day view to day 1 with the day count the month
                        // view passes.
                        timeView_day.setTime(1, count);
                    }
                });
            }
        });

        ViewTreeObserver viewTreeObserver=timeView_second.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on the first pre-draw so the divider is resized only once, after
                // timeView_second has been measured. The observer taken before the view was
                // attached is dead by now, so it is removed from the view's current one.
                timeView_second.getViewTreeObserver().removeOnPreDrawListener(this);

                ViewGroup.LayoutParams params = v_dividing2.getLayoutParams();
                // Matches the divider width to the width timeView_second reports from
                // getViewMaxWidth.
                params.width = timeView_second.getViewMaxWidth();

                v_dividing2.setLayoutParams(params);

                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    private void setData() {
        // All views are seeded from this single Calendar reading in the default time zone.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        int month = cal.get(Calendar.MONTH) + 1;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week is 0 for Sunday up to 6
        // for Saturday; on a Wednesday it is 4 - 1 = 3.
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = cal.get(Calendar.MINUTE);
        int currentSecond = cal.get(Calendar.SECOND);//秒

        Log.i("Calendar_week", "-" + week);

        // Each setTime returns the view, so start is chained onto it.
        timeView_second.setTime(currentSecond).start();
        timeView_minute.setTime(currentMinute).start();
        timeView_hours.setTime(currentHour).start();
        timeView_week.setTime(week).start();
        // The day and month views get the same DateUtils.getDays(year, month) value as their
        // second argument; changeDay later replaces it for the day view.
        timeView_day.setTime(currentDay, DateUtils.getDays(year, month)).start();
        timeView_month.setTime(month, DateUtils.getDays(year, month)).start();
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
            // exception, including a null manager, yields 0.
            BatteryManager manager = (BatteryManager) MyApplication.getAppContext().getSystemService(Context.BATTERY_SERVICE);
            BatteryV = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            BatteryV = 0;
        }
        return BatteryV;
    }

    @Override
    public void onDestroy() {
        // Undoes the register call in initView before super.onDestroy, so it relies on initView
        // having set listener.
        listener.unregister();
        super.onDestroy();
    }
}
