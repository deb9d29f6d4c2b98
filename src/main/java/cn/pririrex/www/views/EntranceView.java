/*
 * An entrance tile that shows an icon with a large caption and an optional smaller second line, in
 * one of two modes chosen by the entranceType XML attribute. When a type is given, the constructor
 * inflates one of four child layouts and pushes the attribute image and texts into its views. When
 * none is given, onDraw paints a white background and then lays out the bitmap, captions, a
 * friends-count badge and a course count by hand, using the sizes recorded in onMeasure. The
 * setters store values that the inflated views or the next draw pick up, and setImage(String)
 * loads into the image view that only inflateLayout assigns.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;

//setImage setEntranceColorFirendsNumber setEntranceCourseNumber setCustomBigText
public class EntranceView extends RelativeLayout {
    private boolean showFriends = false;
    private Bitmap bitmap;
    private String bigText;
    private String courseNumber;
    private String smallText;
    private int bigTextSize;
    private int smallTextSize;

    private int friendsTextSize;
    private int friendsColor;
    /**
     * Zero hides the badge that drawContent paints beside the icon.
     */
    private int friendsCount = 0;

    private Context context;
    private Paint paint;
    private ImageView image;
    private TextView bigTextView;
    private TextView smallTextView;
    /**
     * Selects the inflated layout; null means the view paints itself through drawContent instead.
     */
    private String type;

    /**
     * Raw sizes taken from the last measure specs rather than the final laid-out size; every
     * hand-drawn coordinate is derived from them.
     */
    private int measuredWidth;
    private int measuredHeight;

    public EntranceView(Context context) {
        super(context);
    }

    public EntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EntranceView);

        // Visits only the attributes actually set.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.EntranceView_entranceType://类型
                    type = a.getString(attr);
                    break;
                case R.styleable.EntranceView_entranceSrc:
                    // drawContent reads this bitmap's width and height, so the hand-drawn mode
                    // needs entranceSrc to be set.
                    bitmap = BitmapFactory.decodeResource(getResources(), a.getResourceId(attr, 0));
                    break;
                case R.styleable.EntranceView_bigText:
                    bigText = a.getString(attr);
                    break;
                case R.styleable.EntranceView_smallText:
                    smallText = a.getString(attr);
                    break;
                case R.styleable.EntranceView_bigTextSize:
                    // Size attributes that are never set stay 0; the 1 px default applies only
                    // when a set value cannot be read as a dimension.
                    bigTextSize = a.getDimensionPixelSize(attr, 1);
                    break;
                case R.styleable.EntranceView_smallTextSize:
                    smallTextSize = a.getDimensionPixelSize(attr, 1);
                    break;
                case R.styleable.EntranceView_courseNumber:
                    courseNumber = a.getString(attr);
                    break;
                case R.styleable.EntranceView_showFriends:
                    showFriends = a.getBoolean(attr, false);
                    break;
                case R.styleable.EntranceView_friendsTextSize:
                    friendsTextSize = a.getDimensionPixelSize(attr, 1);
                    break;
                case R.styleable.EntranceView_friendsColor:
                    // Falls back to the UpdateHint colour when the value cannot be read as a
                    // colour.
                    friendsColor = a.getColor(attr, getResources().getColor(R.color.UpdateHint));
                    break;

            }

        }
        // The TypedArray must be recycled once read; every needed value has already been copied
        // into a field.
        a.recycle();

        paint = new Paint();
        // Inflation waits until all attributes are read, so the child views receive the final
        // image and texts.
        if (type != null) {
            inflateLayout();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.FILL);
        // The background goes first, so that the content drawn next stays on top of it. Hand
        // drawing is used only when no layout was inflated.
        drawBackground(canvas);
        if (type == null) {
            drawContent(canvas);
        }

    }

    public void inflateLayout() {
        // Matching is exact and case-sensitive: any other non-null type, such as "Circle", falls
        // through to the option layout.
        if (type.equals("CircleBeauty")) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_circle_entrance_beauty, this, true);
            image = (ImageView) findViewById(R.id.entrance_beauty_image);
            bigTextView = (TextView) findViewById(R.id.entrance_beauty_text_one);
            smallTextView = (TextView) findViewById(R.id.entrance_beauty_text_two);
        } else if (type.equals("Recommend")) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_recommend_entrance, this, true);
            image = (ImageView) findViewById(R.id.entrance_image_dc_recommend);
            bigTextView = (TextView) findViewById(R.id.entrance_text_one);
        } else if (type.equals("circle")) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_main_circle_entrance, this, true);
            image = (ImageView) findViewById(R.id.entrance_circle_image);
            bigTextView = (TextView) findViewById(R.id.entrance_text_one);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.view_circle_entrance_option, this, true);
            image = (ImageView) findViewById(R.id.entrance_option_image);
            bigTextView = (TextView) findViewById(R.id.entrance_option_text_one);
            smallTextView = (TextView) findViewById(R.id.entrance_option_text_two);
        }
        // Each lookup can come back empty, so a layout that lacks a view simply skips that value.
        if (image != null) {
            image.setImageBitmap(bitmap);
        }
        if (bigTextView != null) {
            bigTextView.setText(bigText);
        }
        if (smallTextView != null) {
            smallTextView.setText(smallText);
        }

    }

    /**
     * Without smallText, the image is centred at the top and bigText is centred below it. For
     * example, width 400 and image 100 put the image at x 150 and the text baseline at imageHeight
     * + bigTextSize. With smallText, the image centres on the left quarter, at x 400/4 - 50 = 50.
     * onDraw paints the white background before it.
     */
    public void drawContent(Canvas canvas) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        if (smallText == null) {
            if (showFriends) {
                int x = measuredWidth / 2 - imageWidth / 2;
                canvas.drawBitmap(bitmap, x, 0, paint);

                // The badge centre sits at the icon's right edge, one sixth of the width down:
                // width 360 and icon 120 give cx 240 and cy 60, and a friendsTextSize of 30 puts
                // the digits' baseline at 70, roughly centring them in the 15 px circle.
                if (friendsCount != 0) {
                    int cx = measuredWidth / 2 + imageWidth / 2;
                    int cy = measuredWidth / 6;
                    int radius = 15;
                    paint.setColor(friendsColor);
                    canvas.drawCircle(cx, cy, radius, paint);
                    int textY = measuredWidth / 6 + friendsTextSize / 3;
                    paint.setColor(getResources().getColor(R.color.TopBarBg));
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(friendsTextSize);
                    canvas.drawText(friendsCount + "", cx, textY, paint);
                }

                int x2 = measuredWidth / 2;
                int y = imageHeight + bigTextSize;
                paint.setColor(getResources().getColor(R.color.EntranceBlack));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(bigTextSize);
                canvas.drawText(bigText, x2, y, paint);

            } else {
                int x = measuredWidth / 2 - imageWidth / 2;
                canvas.drawBitmap(bitmap, x, 0, paint);
                paint.setColor(getResources().getColor(R.color.EntranceBlack));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(bigTextSize);
                int x2 = measuredWidth / 2;
                int y = imageHeight + bigTextSize;
                canvas.drawText(bigText, x2, y, paint);
            }
        } else {
            // Text alignment is never set on this path, so the paint's default left alignment
            // makes bigText start at the horizontal middle, with its baseline at mid-height.
            int x = measuredWidth / 4 - imageWidth / 2;
            canvas.drawBitmap(bitmap, x, 0, paint);
            paint.setColor(getResources().getColor(R.color.EntranceBlack));
            paint.setTextSize(bigTextSize);
            int x2 = measuredWidth / 2;
            int y2 = measuredHeight / 2;
            canvas.drawText(bigText, x2, y2, paint);

            if (courseNumber != null) {
                int courseX = measuredWidth / 2;
                // The course line is three runs drawn end to end, each advancing courseX by the
                // width just measured: if the prefix measures 36 px starting at x 180, the number
                // starts at 216.
                int courseY = measuredHeight / 2 + smallTextSize + 8;
                paint.setTextSize(smallTextSize);

                paint.setColor(getResources().getColor(R.color.EntranceGrad));
                canvas.drawText("今日共", courseX, courseY, paint);
                courseX = courseX + (int) paint.measureText("今日共");

                String courseNumber2 = courseNumber;
                paint.setColor(getResources().getColor(R.color.EntranceRed));
                canvas.drawText(courseNumber2, courseX, courseY, paint);
                courseX = courseX + (int) paint.measureText(courseNumber2);

                paint.setColor(getResources().getColor(R.color.EntranceGrad));
                canvas.drawText("场", courseX, courseY, paint);
            } else {
                int x3 = measuredWidth / 2;
                int y3 = measuredHeight / 2 + smallTextSize + 8;
                paint.setColor(getResources().getColor(R.color.EntranceGrad));
                paint.setTextSize(smallTextSize);
                canvas.drawText(smallText, x3, y3, paint);
            }

        }

    }

    public void drawBackground(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.White));
        // Covers the spec size recorded in onMeasure rather than getWidth() and getHeight().
        canvas.drawRect(0, 0, measuredWidth, measuredHeight, paint);
    }

    public void setImage(Bitmap bm) {
        // Only stores the bitmap; no redraw is requested, and an inflated image view keeps its
        // current picture.
        this.bitmap = bm;
    }

    public void setCustomBigText(String s) {
        // The inflated text view updates at once, while in drawn mode the new text appears at the
        // next draw.
        bigText = s;
        if (bigTextView != null) {
            bigTextView.setText(s);
        }
    }

    public void setEntranceCourseNumber(String number) {
        // Read only by the two-line branch of drawContent; no redraw is requested here.
        courseNumber = number;
    }

    public void setEntranceColorFirendsNumber(int number) {
        // Any non-zero count shows the badge on the next draw; nothing is invalidated here.
        friendsCount = number;
    }

    public void setImage(String url) {
        // Depends on image, which only inflateLayout assigns, so this works only for views created
        // with a type.
        Glide.with(context).load(url).into(image);
        this.postInvalidate();
        this.invalidate();
        this.requestLayout();
    }

    public TextView getEntranceCircleTextviewOne() {
        return bigTextView;
    }

}
