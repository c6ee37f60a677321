/*
 * Adds itself as a full-size overlay to the activity's content root when constructed. explode then
 * snapshots a view into a bitmap, asks the factory for particles placed in this overlay's
 * coordinates, hides the view and runs a one-second animator. The explosion list and the animator
 * list are kept in step by index, so onDraw draws each particle set at its own animator's
 * fraction. When an animator ends, both entries are removed and the view fades back in over a
 * third of a second.
 */
package com.selnora.battery.widget.battery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selnora.battery.widget.battery.factory.ExplodeParticleFactory;
import com.selnora.battery.widget.battery.factory.ExplodeParticleFactory.Particle;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer over the whole activity on which views burst into particles: explode(view)
 * hides the view, throws its picture apart, and shows the view again when the burst is over.
 */
public class ExplosionField extends View {
    private static final long DURATION = 1000;
    private final ExplodeParticleFactory mFactory;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<List<Particle>> mExplosions = new ArrayList<>();
    private final List<ValueAnimator> mAnimators = new ArrayList<>();

    public ExplosionField(Activity activity, ExplodeParticleFactory factory) {
        super(activity);
        mFactory = factory;
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A tap on the view makes it explode.
     */
    public void addListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                explode(v);
            }
        });
    }

    public void explode(final View view) {
        // A view that is not laid out yet has nothing to show: nothing explodes.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Rect bound = new Rect();
        // Shifts the view's visible rectangle by this overlay's on-screen position, so the
        // particles start where the view appears in the overlay.
        view.getGlobalVisibleRect(bound);
        int[] location = new int[2];
        getLocationOnScreen(location);
        bound.offset(-location[0], -location[1]);

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        final List<Particle> particles = mFactory.generateParticles(bitmap, bound);
        // Particles keep only colour values read during generateParticles, so the bitmap can be
        // freed at once.
        bitmap.recycle();

        // Setting alpha to 0 instead of changing visibility keeps the view's layout and click area
        // while the particles show.
        view.setAlpha(0);
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing both entries by object keeps the two lists aligned for onDraw's pairing
                // by index.
                mExplosions.remove(particles);
                mAnimators.remove(animator);
                view.animate().alpha(1).setDuration(DURATION / 3).start();
                invalidate();
            }
        });
        mExplosions.add(particles);
        mAnimators.add(animator);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each set of particles takes its fraction from the animator paired with it, so
        // overlapping explosions each run on their own clock.
        for (int i = 0; i < mExplosions.size(); i++) {
            float fraction = mAnimators.get(i).getAnimatedFraction();
            for (Particle particle : mExplosions.get(i)) {
                particle.draw(canvas, mPaint, fraction);
            }
        }
    }
}
