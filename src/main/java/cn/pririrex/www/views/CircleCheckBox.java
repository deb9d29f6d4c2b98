/*
 * Draws a CheckBox as a filled circle with its label centred inside. Three CircleDrawState objects
 * hold the shader paints and radii for the unchecked, checked and disabled looks. onDraw picks one
 * of them from isEnabled and isChecked. Each state derives its radii and shader matrix from the
 * view's current size, so onSizeChanged rebuilds all three, and setting the unchecked border
 * rebuilds that one.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.app.vipc.R;
import cn.pririrex.www.utils.CommonUtils;

public class CircleCheckBox extends CheckBox{

    private static final int DEFAULT_BORDER_WIDTH = 2;
    private static final int DEFAULT_COLOR = 0;
    private static final int COLOR_BLACK = Color.BLACK;

    private final static Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private Paint textPaint;
    private int textColor;

    private CircleDrawState uncheckedState;
    private CircleDrawState checkedState;
    private CircleDrawState disabledState;

    @SuppressWarnings("deprecation")
    public CircleCheckBox(Context context,Drawable uncheckedDrawable, Drawable checkedDrawable){
        super(context);
        uncheckedState = new CircleDrawState(toBitmap(uncheckedDrawable));
        checkedState = new CircleDrawState(toBitmap(checkedDrawable));
        Drawable disabledDrawable = new ColorDrawable(context.getResources().getColor(R.color.unableCheck));
        Bitmap disabledBitmap = toBitmap(disabledDrawable);
        disabledState = new CircleDrawState(disabledBitmap);
        uncheckedState.updateShader();
        checkedState.updateShader();
        disabledState.updateShader();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(CommonUtils.dpToPx(context,18.0));
        // The unchecked text uses the checked fill colour when it is a plain colour, so it matches
        // the circle it turns into; otherwise it is black.
        textColor = checkedDrawable instanceof ColorDrawable ? ((ColorDrawable)checkedDrawable).getColor() : COLOR_BLACK;

    }

    /**
     * Only the unchecked state can have a border. The width also insets the fill, so a wider
     * border shrinks the filled circle. The colour goes straight to the paint, while the width
     * triggers a full recomputation.
     */
    public void setUncheckedBorder(int color,float width){
        uncheckedState.setBorderColor(color);
        uncheckedState.setBorderWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(!isEnabled()){
            drawCircleState(canvas,disabledState,getResources().getColor(R.color.unableCheckText));
        }else{
            if(isChecked()){
                drawCircleState(canvas,checkedState,Color.WHITE);
            }else{
                drawCircleState(canvas,uncheckedState,textColor);
            }
        }

        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        String s = getText().toString();
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centres the text's ascent-to-descent box vertically. With height 100, top -20 and bottom
        // 5, (100 - 5 - 20) / 2 = 37, then 37 + 20 = 57. The glyphs then span 37 to 62.
        int baseLine = rect.top + (rect.bottom - rect.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(s, rect.centerX(), baseLine, textPaint);
    }

    /**
     * Fills the circle at outerRadius, then strokes the border at innerRadius when the state has a
     * border. It only sets the text colour, and onDraw paints the label afterwards, so the text
     * lands on top of the circle.
     */
    private void drawCircleState(Canvas canvas,CircleDrawState circleDrawState,int textColor){
        canvas.drawCircle(getWidth()/2,getHeight()/2,circleDrawState.outerRadius,circleDrawState.fillPaint);
        if(circleDrawState.borderWidth != 0){
            canvas.drawCircle(getWidth()/2,getHeight()/2,circleDrawState.innerRadius,circleDrawState.borderPaint);
        }
        textPaint.setColor(textColor);
    }

    /** Bitmap fill and border of the circle for one check state. */
    private class CircleDrawState{
        private BitmapShader shader;
        private int bitmapWidth;
        private int bitmapHeight;

        /** The bounds of the circle inside the border. */
        protected final RectF borderRect = new RectF();

        /**
         * The bounds of the whole view, taken from getWidth and getHeight on every updateShader.
         */
        protected final RectF viewRect = new RectF();

        /** Scale the shader to the bitmap size. */
        protected final Matrix shaderMatrix = new Matrix();

        /** Paint used to render the bitmap. */
        protected final Paint fillPaint = new Paint();

        /** Size of the border. */
        private float borderWidth = 0;
        /**
         * Radius of the border stroke: half the smaller side minus half the border width. The
         * stroke straddles its path, so its outer edge meets the view edge. A 100 px view with a 4
         * px border gives 48, and the stroke covers 46 to 50.
         */
        protected float innerRadius;
        /**
         * Radius of the fill: half the smaller side of borderRect, which is inset by the full
         * border width. For the 100 px view with a 4 px border, borderRect is 92 wide and the
         * radius is 46, just inside the stroke.
         */
        protected float outerRadius;
        private ColorFilter colorFilter;

        /** Paint used to render the border. */
        protected final Paint borderPaint = new Paint();
        /** Color of the border. */
        protected int borderColor = COLOR_BLACK;

        private Bitmap image;


        public CircleDrawState(Bitmap bitmap){
            this.image = bitmap;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(int borderColor) {
            if (borderColor == this.borderColor)
                return;
            this.borderColor = borderColor;
            borderPaint.setColor(this.borderColor);
            invalidate();
        }

        public float getBorderWidth() {
            return borderWidth;
        }

        public void setBorderWidth(float borderWidth) {
            if (borderWidth == this.borderWidth)
                return;
            this.borderWidth = borderWidth;
            updateShader();
        }

        /**
         * A null bitmap, from a null drawable or an out-of-memory failure in toBitmap, returns
         * here, so that state keeps no shader and its radii stay as they were.
         */
        private void updateShader(){
            if(image == null){
                return;
            }
            shader = new BitmapShader(image,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
            fillPaint.setAntiAlias(true);
            fillPaint.setShader(shader);
            // init paint
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            bitmapHeight = image.getHeight();
            bitmapWidth = image.getWidth();
            viewRect.set(0,0, getWidth(), getHeight());
            innerRadius = Math.min((viewRect.height() - borderWidth) / 2.0f, (viewRect.width() - borderWidth) / 2.0f);
            borderRect.set(borderWidth,borderWidth,viewRect.width()-borderWidth,viewRect.height()-borderWidth);

            outerRadius = Math.min(borderRect.height()/2.0f,borderRect.width()/2.0f);
            updateMatrix();
            invalidate();
        }

        private void updateMatrix(){
            float scale;
            float dx = 0;
            float dy = 0;
            shaderMatrix.set(null);
            // Scales the bitmap to cover borderRect and centres the overflow. If the bitmap is
            // relatively wider, its height is matched and dx centres the width; otherwise its
            // width is matched and dy centres the height. A 2 by 2 bitmap in a 92 by 92 rect takes
            // the else branch with scale 46 and dy 0. The offset is rounded to whole pixels and
            // shifted by borderWidth.
            if(bitmapWidth * borderRect.height() > borderRect.width() * bitmapHeight){
                scale = borderRect.height() / (float)bitmapHeight;
                dx = (borderRect.width() - scale * bitmapWidth) * 0.5f;
            }else{
                scale = borderRect.width() / (float)bitmapWidth;
                dy = (borderRect.height() - scale * bitmapHeight) * 0.5f;
            }
            shaderMatrix.setScale(scale,scale);
            shaderMatrix.postTranslate((int)(dx + 0.5f) + borderWidth,(int)(dy + 0.5f) + borderWidth);
            shader.setLocalMatrix(shaderMatrix);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new size is already in getWidth and getHeight here, so each state's radii and matrix
        // are recomputed against it.
        uncheckedState.updateShader();
        checkedState.updateShader();
        disabledState.updateShader();
    }


    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is painted into a 2 by 2
     * ARGB_8888 bitmap, so only coarse colour survives, and a solid colour gives a uniform fill. A
     * null drawable or an OutOfMemoryError yields null.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
