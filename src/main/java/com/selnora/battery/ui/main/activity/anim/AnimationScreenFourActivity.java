/*
 * Shows a rotating-dial clock for seconds, minutes, hours, weekday, day and month, plus year text,
 * alongside battery charge and state text. initView makes the status bar translucent and registers
 * battery callbacks that rewrite the two text views. It then looks up the clock views, wires the
 * month view's callbacks to the year text and the day view, and seeds every dial with the current
 * calendar time before starting it. tvCharge and tvState are assigned by
 * AnimationScreenFourActivity_ViewBinding. The other views come from findViewById in initView, so
 * they are null before that call.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.os.BatteryManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.receiver.BatteryListener;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateDayView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateHoursView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateMinuteView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateMonthView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateSecondView;
import com.selnora.battery.ui.main.activity.anim.four.AutoRotateWeekView;
import com.selnora.battery.ui.main.activity.anim.four.utils.DateUtils;
import com.selnora.battery.utils.StatusBarUtil;

import java.util.Calendar;

public class AnimationScreenFourActivity extends BaseActivity {

    /**
     * Clock dials filled by findViewById in initView; initListener and setData dereference them,
     * so both must run after the lookups.
     */
    private AutoRotateSecondView timeView_second;
    private AutoRotateMinuteView timeView_minute;
    private AutoRotateHoursView timeView_hours;
    private AutoRotateWeekView timeView_week;
    private AutoRotateDayView timeView_day;
    private AutoRotateMonthView timeView_month;
    private TextView timeView_year;
    /**
     * Divider whose width is set once to the seconds dial's widest extent.
     */
    private View v_dividing2;
    /**
     * Assigned by AnimationScreenFourActivity_ViewBinding rather than in initView.
     */
    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;
    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    /**
     * Kept so onDestroy can unregister the same instance that initView registered.
     */
    private BatteryListener listener;

    
    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_four;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        // The callbacks registered here touch only tvCharge and tvState, so they do not depend on
        // the clock lookups below.
        listener = new BatteryListener(this);
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStatePowerConnected() {
                try {
                    // Each callback wraps its UI work in a catch-all, so an exception there never
                    // reaches the battery listener.
                    tvState.setText("充电中...");
                }catch (Exception e){

                }
            }

            @Override
            public void onStatePowerDisconnected() {
                try {
                    // Disconnecting the charger closes this screen; the state text is still
                    // updated afterwards.
                    finish();
                    tvState.setText("未充电");
                }catch (Exception e){

                }

            }

            @Override
            public void onStateLow() {
                Log.e("hollis","MainActivity --> onStateLow--> ");
                try {
                    // Builds the label, then the value from getBattery(), then a percent sign; for
                    // example, 57 gives 当前电量：57%.
                    tvCharge.setText("当前电量："+getBattery()+"%");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("hollis","MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    // The okay state refreshes the percentage and also marks charging as complete.
                    tvState.setText("充电完成");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateChanged() {
                Log.e("hollis","MainActivity --> onStateChanged--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    // Any other battery change refreshes the percentage and shows the charging
                    // label again.
                    tvState.setText("充电中...");
                }catch (Exception e){

                }
            }
        });

        timeView_second = findViewById(R.id.timeView_second);
        timeView_minute = findViewById(R.id.timeView_minute);
        timeView_hours = findViewById(R.id.timeView_hours);
        timeView_week = findViewById(R.id.timeView_week);
        timeView_day = findViewById(R.id.timeView_day);
        timeView_month = findViewById(R.id.timeView_month);
        timeView_year = findViewById(R.id.timeView_year);
        v_dividing2 = findViewById(R.id.v_dividing2);
        // initListener needs the views found above and runs before setData starts the dials.
        initListener();
        setData();
    }

    private void initListener() {
        // The month dial reports a new year and a new day count. Each is applied by posting to the
        // target view, so the update runs on that view's message queue whatever thread the
        // callback uses.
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
                        // Resets the day dial to day 1, with count as the new number of days,
                        // mirroring how setData passes the day and the month length.
                        timeView_day.setTime(1, count);
                    }
                });
            }
        });

        // Once laid out, size the divider to the widest extent of the seconds view
        final ViewTreeObserver viewTreeObserver = timeView_second.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself on the first pass, so the divider is sized
                        // once. Later width changes of the seconds view are not tracked. The
                        // observer taken before the view was attached is dead by now, so it is
                        // removed from the view's current one.
                        timeView_second.getViewTreeObserver().removeOnPreDrawListener(this);
                        ViewGroup.LayoutParams layoutParams = v_dividing2.getLayoutParams();
                        layoutParams.width = timeView_second.getViewMaxWidth();
                        v_dividing2.setLayoutParams(layoutParams);
                        // Returning true lets this draw pass go ahead; setLayoutParams requests a
                        // new layout so the width takes effect.
                        return true;
                    }
                });

    }


    /**
     * Reads the local time once, then gives each dial its value and starts it; the dials are not
     * re-seeded later from here.
     */
    private void setData() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 turns January from 0 into 1.
        int month = date.get(Calendar.MONTH) + 1;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives 0 for Sunday through
        // 6 for Saturday.
        int week = date.get(Calendar.DAY_OF_WEEK) - 1;

        int day = date.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY is the 24-hour value, 0 to 23.
        int hours = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        int second = date.get(Calendar.SECOND);

        Log.i("Calendar_week", "-" + week);
        timeView_second.setTime(second).start();
        timeView_minute.setTime(minute).start();
        timeView_hours.setTime(hours).start();
        timeView_week.setTime(week).start();
        // The day and month dials both receive the month's length from DateUtils.getDays, called
        // with the 1-based month computed above.
        timeView_day.setTime(day, DateUtils.getDays(year, month)).start();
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

    /**
     * Reads the charge percentage from BatteryManager's capacity property through the application
     * context. Any exception, such as a missing service, yields 0, which then shows as 0%.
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
        // Unregistering depends on initView having set listener; it is done before the base class
        // tears down.
        listener.unregister();
        super.onDestroy();
    }
}
