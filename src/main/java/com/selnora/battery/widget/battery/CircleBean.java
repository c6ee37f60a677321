package com.selnora.battery.widget.battery;

import android.graphics.PointF;

/**
 * One bubble of BubbleView: its path (a start point and four control points, the last one where it
 * leaves the screen), its radius and its alpha (0-255).
 */
public class CircleBean {
    final PointF[] points;
    final float radius;
    final int alpha;

    public CircleBean(PointF startPoint, PointF controlPoint1, PointF controlPoint2, PointF controlPoint3,
                      PointF endPoint, float radius, int alpha) {
        this.points = new PointF[]{startPoint, controlPoint1, controlPoint2, controlPoint3, endPoint};
        this.radius = radius;
        this.alpha = alpha;
    }
}
