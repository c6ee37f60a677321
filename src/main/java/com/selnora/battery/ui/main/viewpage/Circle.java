/*
 * Draws a centred row of dots, one per entry of MyPagerAdapter.PAGES; choose marks one dot and
 * redraws.
 */
package com.selnora.battery.ui.main.viewpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot for each guide page; the chosen page's dot is filled.
 */
public class Circle extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int chosen;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void choose(int position) {
        chosen = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = MyPagerAdapter.PAGES.length;
        // Dots are sized from the height and spaced three radii apart: width 300, height 20 and
        // three pages give radius 10 and centres at 120, 150 and 180.
        float radius = getHeight() / 2f;
        float gap = radius * 3;
        float start = getWidth() / 2f - gap * (count - 1) / 2;
        for (int i = 0; i < count; i++) {
            // A position outside 0 to count-1 leaves every dot dim and small.
            paint.setColor(i == chosen ? Color.WHITE : Color.argb(100, 255, 255, 255));
            canvas.drawCircle(start + i * gap, radius, i == chosen ? radius : radius * 0.6f, paint);
        }
    }
}
