/*
 * Helps downsample bitmaps to fit a view. decodeSize reads an image's pixel dimensions without
 * decoding its pixels, and getViewSize estimates how large a view will draw. calculateInSampleSize
 * turns the two sizes into a BitmapFactory sample factor. Each view dimension falls back in turn
 * through the measured size, the layout params, an ImageView max-size field read by reflection,
 * and finally the screen size.
 */
package app.network;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;

public class ImageUtils {
    public static class ImageSize{
        int width;
        int height;

        public ImageSize(){
        }
        public ImageSize(int width,int height){
            this.width=width;
            this.height=height;
        }

        @Override
        public String toString() {
            return "ImageSize{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public static ImageSize decodeSize(InputStream inputStream){
        BitmapFactory.Options options =  new BitmapFactory.Options();
        // This is a bounds-only decode: BitmapFactory fills outWidth and outHeight and returns no
        // bitmap, but it still reads the stream, so decoding the real image needs a fresh or reset
        // stream.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeStream(inputStream,null,options);
        return new ImageSize(options.outWidth,options.outHeight);
    }

    public static int calculateInSampleSize(ImageSize actualSize,ImageSize targetSize){
        int actualWidth=actualSize.width;
        int actualHeight=actualSize.height;

        int targetWidth=targetSize.width;
        int targetHeight=targetSize.height;

        int sampleSize=1;
        // The image is reduced only when it is larger than the target on both axes; otherwise the
        // factor stays 1. Example: 4000x3000 into 1000x1000 gives round(4.0)=4 and round(3.0)=3,
        // so the result is 4.
        if (actualWidth>targetWidth && actualHeight > targetHeight){
            int widthScale=Math.round((float)actualWidth / targetWidth);
            int heightScale=Math.round((float)actualHeight / targetHeight);

            sampleSize=Math.max(widthScale,heightScale);
        }
        return sampleSize;
    }

    public static ImageSize getViewSize(View view){
        ImageSize imageSize=new ImageSize();
        imageSize.width=getViewWidth(view);
        imageSize.height=getViewHeight(view);

        return imageSize;
    }

    /**
     * Each value of zero or less falls through to the next source. The measured height is tried
     * first, but skipped for WRAP_CONTENT. Next comes the layout height, where MATCH_PARENT's
     * negative value also fails the test. Then comes mMaxHeight, and last the display height. A
     * null view gives 0.
     */
    private static int getViewHeight(View view) {
        int value=0;
        if (view!=null){
            ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
            if (layoutParams!=null && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT){
                value=  view.getHeight();
            }
            if (value <=0 && layoutParams!=null){
                value=layoutParams.height;
            }
            if (value <=0){
                value=getHiddenIntField(view,"mMaxHeight");
            }
            if (value<=0){
                value=view.getContext().getResources().getDisplayMetrics().heightPixels;
            }
        }
        return value;
    }

    /**
     * Follows the same fallback order as getViewHeight, using width values and the display width.
     */
    private static int getViewWidth(View view) {
        int value=0;
        if (view!=null){
            ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
            if (layoutParams!=null && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT){
                value=  view.getWidth();
            }
            if (value <=0 && layoutParams!=null){
                value=layoutParams.width;
            }
            if (value <=0){
                value=getHiddenIntField(view,"mMaxWidth");
            }
            if (value<=0){
                value=view.getContext().getResources().getDisplayMetrics().widthPixels;
            }
        }
        return value;
    }

    private static int getHiddenIntField(Object object,String fieldName){
        int value=0;
        try {
            // The field is looked up on ImageView, so for any other View getInt throws and the
            // empty catch leaves 0.
            Field field=ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue=field.getInt(object);
            // Integer.MAX_VALUE is treated as no maximum being set, so it also gives 0.
            if (fieldValue>0 && fieldValue < Integer.MAX_VALUE){
                value=fieldValue;
            }
        }catch (Exception e){
        }
        return value;
    }
}
