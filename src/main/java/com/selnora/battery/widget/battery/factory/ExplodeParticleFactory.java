package com.selnora.battery.widget.battery.factory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Cuts a view's picture into small round particles of its colours that fly out in all directions,
 * fall and fade: an explosion.
 */
public class ExplodeParticleFactory {
    private static final int PART_COUNT = 60;
    private final Random mRandom = new Random();

    /**
     * Particles of the picture bitmap, which is drawn at bound.
     */
    public List<Particle> generateParticles(Bitmap bitmap, Rect bound) {
        List<Particle> particles = new ArrayList<>();
        float partSize = Math.max(1f, (float) bound.width() / PART_COUNT);
        for (float x = 0; x < bitmap.getWidth(); x += partSize) {
            for (float y = 0; y < bitmap.getHeight(); y += partSize) {
                int color = bitmap.getPixel((int) x, (int) y);
                if (Color.alpha(color) == 0) {
                    continue;
                }
                // Each particle flies up to a bound's width away and falls by up to half of it.
                float vx = (mRandom.nextFloat() - 0.5f) * 2 * bound.width();
                float vy = (mRandom.nextFloat() - 0.5f) * 2 * bound.width() - bound.width() / 2f;
                particles.add(new Particle(color, bound.left + x, bound.top + y, partSize * 0.6f, vx, vy, bound.width()));
            }
        }
        return particles;
    }

    public static class Particle {
        private final int color;
        private final float startX;
        private final float startY;
        private final float radius;
        private final float vx;
        private final float vy;
        private final float gravity;

        Particle(int color, float startX, float startY, float radius, float vx, float vy, float gravity) {
            this.color = color;
            this.startX = startX;
            this.startY = startY;
            this.radius = radius;
            this.vx = vx;
            this.vy = vy;
            this.gravity = gravity;
        }

        /**
         * Draws the particle at a fraction 0-1 of the explosion.
         */
        public void draw(Canvas canvas, Paint paint, float fraction) {
            paint.setColor(color);
            paint.setAlpha((int) (Color.alpha(color) * (1 - fraction)));
            canvas.drawCircle(startX + vx * fraction, startY + vy * fraction + gravity * fraction * fraction,
                    radius * (1 - fraction / 2), paint);
        }
    }
}
