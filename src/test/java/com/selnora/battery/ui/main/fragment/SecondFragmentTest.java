/*
 * Hosts SecondFragment in a bare FragmentActivity and checks its nine-entry grid: titles, three
 * columns, and the preview each entry opens. A second test sets the last entry from its preview,
 * starts the resulting MyService from the captured intent, and checks that a power-connected
 * broadcast then opens the matching full-screen activity. The screen qualifiers give enough height
 * for all nine items to be laid out at once.
 */
package com.selnora.battery.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnora.battery.R;
import com.selnora.battery.service.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The animation tab in a plain host activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SecondFragmentTest {
    /**
     * Package prefix shared by every preview and screen class name checked below.
     */
    private static final String ANIM = "com.selnora.battery.ui.main.activity.anim.";
    private final Application app = RuntimeEnvironment.getApplication();

    private RecyclerView showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow plus the idle lets the fragment create its view and the list lay out before
        // the list is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SecondFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host.findViewById(R.id.rv_fragment_new_animation);
    }

    private static View entry(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so this
        // relies on the tall screen qualifier.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsNineAnimationsInThreeColumnsAndEachOpensItsPreview() {
        RecyclerView list = showTab();
        String[] titles = {"复古翻页", "动感波波", "赛尔波浪", "时间光轮", "绚丽光晕", "充电雷达", "海底珊瑚", "破碎泡沫", "自定义动画"};
        String[] previews = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"};
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(9, list.getChildCount());
        for (int i = 0; i < 9; i++) {
            View item = entry(list, i);
            // Entry i shares its left edge with the entry in its column on the first row and its
            // top with the first entry of its row; for i = 7 those are entries 1 and 6.
            assertEquals(entry(list, i % 3).getLeft(), item.getLeft());
            assertEquals(entry(list, i / 3 * 3).getTop(), item.getTop());
            assertEquals(titles[i], ((TextView) item.findViewById(R.id.tv_item_animation_list_name)).getText().toString());
            item.findViewById(R.id.ll_item_list_all).performClick();
            assertEquals(ANIM + "AnimationMini" + previews[i] + "Activity",
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // Guards against every item sitting at the same point, which would pass the equality
        // checks above.
        assertTrue(entry(list, 1).getLeft() > entry(list, 0).getLeft() && entry(list, 3).getTop() > entry(list, 0).getTop());
    }

    @Test
    public void settingTheLastEntryOpensItsChargingScreenOnPower() throws Exception {
        // Clicks the whole item view of entry 8 rather than its inner layout.
        entry(showTab(), 8).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(preview.getComponent().getClassName())
                .asSubclass(Activity.class), preview).setup().get();
        activity.findViewById(R.id.btn_activity_animation_set_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        // startCommand runs the service with the stored choice so it can react to power
        // broadcasts.
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
        activity.finish();
        // Cleared so the next started activity can only come from the power-connected broadcast.
        shadowOf(app).clearNextStartedActivities();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ANIM + "AnimationScreenNineActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
