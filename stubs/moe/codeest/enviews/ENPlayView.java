// Stand-in for ENPlayView (moe.codeest.enviews), which no registry serves: a play/pause button that
// draws a triangle when paused and two bars when playing, morphing between them over setDuration ms.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int duration = 1200;
    private boolean playing;
    /** 0 = the play triangle, 1 = the pause bars. */
    private float fraction;
    private ValueAnimator animator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored here, so the view is always filled white with no ring, where the
     * library's view reads its line colours and width from the layout.
     */
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        if (!playing) {
            playing = true;
            animateTo(1f);
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            animateTo(0f);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = size / 2f;
        path.reset();
        // The shape switches at the halfway fraction instead of morphing gradually, as the
        // library's view does.
        if (fraction < 0.5f) {
            path.moveTo(cx - half * 0.8f, cy - half);
            path.lineTo(cx + half, cy);
            path.lineTo(cx - half * 0.8f, cy + half);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            float bar = half / 2.5f;
            canvas.drawRect(cx - half, cy - half, cx - half + bar * 2, cy + half, paint);
            canvas.drawRect(cx + half - bar * 2, cy - half, cx + half, cy + half, paint);
        }
    }
}
