/*
 * Stands in for jp.wasabeef.glide.transformations.internal.Utils of glide-transformations 3.x,
 * which no registry serves with this API. Only the mask lookup MaskTransformation uses.
 */
package jp.wasabeef.glide.transformations.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class Utils {
    private Utils() {
    }

    /**
     * Throws IllegalArgumentException when maskId names no drawable.
     */
    public static Drawable getMaskDrawable(Context context, int maskId) {
        Drawable drawable = ContextCompat.getDrawable(context, maskId);
        if (drawable == null) {
            throw new IllegalArgumentException("maskId is invalid");
        }
        return drawable;
    }
}
