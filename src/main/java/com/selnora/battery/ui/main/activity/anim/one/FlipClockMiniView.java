package com.selnora.battery.ui.main.activity.anim.one;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flip clock of the preview: FlipClockView drawn at the smaller size its layout gives it, with
 * its own listener type for FlipClockMiniFragment.
 */
public class FlipClockMiniView extends FlipClockView {

    public FlipClockMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface IElapsedTimeListener extends FlipClockView.IElapsedTimeListener {
    }
}
