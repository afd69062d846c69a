/*
 * Draws a colored strip rotated 45 degrees across the view's corner, with a primary text label and
 * an optional secondary label along it. applyAttributes sets the paints, sizes and flag bits, and
 * must run before measuring or drawing because it creates paint. onMeasure derives the half length
 * size and makes the view a square of size times the square root of two. onDraw moves the origin
 * to the square's center, rotates by plus or minus 45 degrees, fills the path from buildStripPath,
 * then lets each Label draw its centered text.
 */
package com.elrotra.mone.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.elrotra.mone.R;

public class CornerLabelView extends View {

    /**
     * Bits of the integer flags attribute; applyAttributes tests each with its own bitwise and, so
     * the bits may be combined.
     */
    private static final int ROTATE_LEFT = 0x00000001;
    private static final int ORIENT_BOTTOM = 0x00000002;
    private static final int SECONDARY_LABEL_VISIBLE = 0x00000004;

    /**
     * A base line of half length size, centered at size/SQRT2 and turned 45 degrees, runs exactly
     * between two opposite corners of the size*SQRT2 square that onMeasure sets.
     */
    private static final float SQRT2 = (float) Math.sqrt(2.0d);

    private final Label primaryLabel = new Label();
    private final Label secondaryLabel = new Label();

    /**
     * Half length of the strip's base in pixels; it is set in onMeasure, read by onDraw and
     * buildStripPath, and stays 0 until the first measure.
     */
    private int size;
    private float insetStart = 0f;
    private float labelOffset = 0f;
    private float stripWidth = 0f;

    private boolean rotateLeft = true;
    private boolean flipVertical = true;
    private boolean showSecondary = true;

    private Paint paint;

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CornerLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CornerLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        applyAttributes(context, attrs);
    }

    /**
     * Reads the attributes by index, falling back to dp defaults converted with dpToPx. The text
     * sizes feed both measuring and label placement, so changing them changes the view's measured
     * size.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerLabelView);

        insetStart = a.getDimension(4, dpToPx(10f));
        labelOffset = a.getDimension(3, dpToPx(0f));
        stripWidth = a.getDimension(2, dpToPx(3f));

        primaryLabel.text = a.getString(5);
        primaryLabel.textSize = a.getDimension(7, dpToPx(12));
        primaryLabel.textColor = a.getColor(6, 0xffffffff);
        primaryLabel.configurePaint();
        primaryLabel.updateTextOffset();

        secondaryLabel.text = a.getString(8);
        secondaryLabel.textSize = a.getDimension(10, dpToPx(8));
        secondaryLabel.textColor = a.getColor(9, 0x66ffffff);
        secondaryLabel.configurePaint();
        secondaryLabel.updateTextOffset();

        int backgroundColor = a.getColor(0, 0x66000000);

        int flags = a.getInteger(1, 0);
        a.recycle();

        // rotateLeft and flipVertical are true when their bits are clear, while showSecondary is
        // true only when its bit is set; flags 0 gives the first two and no secondary label.
        rotateLeft = (flags & ROTATE_LEFT) == 0;
        flipVertical = (flags & ORIENT_BOTTOM) == 0;
        showSecondary = (flags & SECONDARY_LABEL_VISIBLE) > 0;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example with size 33: the center is 33/1.414, about 23.3, the middle of the 46 pixel
        // square measured for it.
        float centerPoint = size / SQRT2;

        canvas.save();
        canvas.translate(centerPoint, centerPoint);

        // flipVertical and rotateLeft both true rotate by -45; flipping either one alone gives
        // +45, and flipping both gives -45 again.
        int orientX = flipVertical ? 1 : -1;
        int direction = rotateLeft ? -45 : 45;

        canvas.rotate(orientX * direction);

        canvas.drawPath(buildStripPath(), paint);

        primaryLabel.drawLabel(canvas, stripWidth, flipVertical);

        // The secondary label is placed past the strip width, the offset and the primary text
        // height, so it lies outside the primary label's band.
        if (showSecondary) {
            secondaryLabel.drawLabel(canvas, stripWidth + labelOffset + primaryLabel.textSize, flipVertical);
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example at density 1 with the defaults: 10 + 0 + 3 + 12 + 8 gives size 33, and the side
        // becomes (int)(33 * 1.414) = 46. The parent's measure specs never limit this, since
        // setMeasuredDimension replaces the result.
        size = (int) (insetStart + labelOffset + stripWidth + primaryLabel.textSize + secondaryLabel.textSize);
        int dim = (int) (size * SQRT2);
        setMeasuredDimension(dim, dim);
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which becomes 5.
     */
    private int dpToPx(float dp) {
        Resources r = getContext().getResources();
        float px = dp * r.getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }

    private Path buildStripPath() {
        Path path = new Path();
        path.moveTo(-size, 0);
        path.lineTo(size, 0);

        // orientX puts the shape on the same side as the labels, which drawLabel places at
        // negative y when flipVertical is true.
        int orientX = flipVertical ? -1 : 1;

        // With the secondary label the shape is a triangle reaching distance size and covering
        // both labels; otherwise it is a band as high as labelOffset + stripWidth + primary text
        // size, whose ends slant at 45 degrees because both far corners shift by crossPoint in x
        // and y.
        if (showSecondary) {
            path.lineTo(0f, orientX * size);
        } else {
            int crossPoint = orientX * (int) (labelOffset + stripWidth + primaryLabel.textSize);
            path.lineTo(size + crossPoint, crossPoint);
            path.lineTo(-size + crossPoint, crossPoint);
        }

        path.close();

        return path;
    }


    /**
     * Holds one label's text, size and color with its paint; configurePaint must run after those
     * fields change so the paint and baselineOffset match them.
     */
    static class Label {

        private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        float textSize = 0f;
        String text = "";
        int textColor = 0xffffffff;

        private float baselineOffset = 0f;

        void configurePaint() {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);
            updateTextOffset();
        }

        void updateTextOffset() {
            // A missing string attribute leaves text null, so it becomes empty here before it is
            // measured or drawn.
            if (text == null) {
                text = "";
            }

            Rect measureRect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), measureRect);

            // Half the text bounds height in whole pixels; drawLabel adds it to the label's center
            // y so the glyphs' middle lands near that center.
            baselineOffset = measureRect.height() / 2;
        }

        void drawLabel(Canvas c, float pos, boolean flipVertical) {
            // The CENTER alignment centers the text at x 0; its center lies pos + textSize/2 from
            // the strip's base, on the negative side when flipVertical is true.
            c.drawText(text, 0f, (flipVertical ? -1 : 1) * (pos + textSize / 2.0f) + baselineOffset, textPaint);
        }
    }
}
