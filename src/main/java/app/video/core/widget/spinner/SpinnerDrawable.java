/*
 * Draws a filled white circle centred in the drawable's bounds, with antialiased edges. Alpha and
 * the color filter go straight to the one shared Paint.
 */
package app.video.core.widget.spinner;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The splash spinner: one solid white circle in the middle of its bounds.
 */
public class SpinnerDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpinnerDrawable() {
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The radius is half the shorter side. For bounds of 100×60 the centre is (50, 30) and the
        // radius is 30.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The corners outside the circle and the antialiased edge are see-through, so the drawable
        // reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
