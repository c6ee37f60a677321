package com.selnora.battery.ui.main.activity.anim;

import com.selnora.battery.R;

/**
 * Charging screen "赛尔波浪": the Bézier waves and battery labels of AnimationScreenSevenActivity
 * on this animation's own background.
 */
public class AnimationScreenThreeActivity extends AnimationScreenSevenActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_three;
    }
}
