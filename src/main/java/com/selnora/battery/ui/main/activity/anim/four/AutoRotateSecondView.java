package com.selnora.battery.ui.main.activity.anim.four;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Outermost ring of the time wheel: the seconds "N秒", turning every second.
 */
public class AutoRotateSecondView extends AutoRotateView {

    public AutoRotateSecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRotateSecondView setTime(int second) {
        String[] labels = new String[60];
        for (int i = 0; i < 60; i++) {
            labels[i] = (second + i) % 60 + "秒";
        }
        setLabels(second, labels);
        return this;
    }

    @Override
    protected int getValue(Calendar calendar) {
        return calendar.get(Calendar.SECOND);
    }

    @Override
    protected String[] getInnerTexts() {
        return new String[]{"2020年", "12月", "30号", "星期三", "23时", "59分"};
    }

    /**
     * From the parent's left edge to the outer end of the seconds: the width of the whole wheel.
     */
    public int getViewMaxWidth() {
        return (int) (getLeft() + getWidth() / 2 + getTranslationX()) + getTextOffset() + getMaxTextWidth("59秒");
    }
}
