/*
 * Stand-in for the old support library's ContextCompat (com.android.support, which no registry
 * serves), as called by io.apptik.widget.MultiSlider 1.2: passes on to androidx.core.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
