// Stands in for android-gif-drawable (pl.droidsonroids.gif:android-gif-drawable, whose decoder is native code that
// does not load on the JVM): a drawable of a GIF's first frame, decoded from its bytes.
package pl.droidsonroids.gif;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(byte[] bytes) {
        super(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
