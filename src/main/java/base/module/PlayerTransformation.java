/*
 * Glide bitmap transformation that draws the image over solid black at a given opacity, darkening
 * it. alpha is the fraction of the image that shows, and it alone identifies the transformation in
 * equals, hashCode and the cache key.
 */
package base.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class PlayerTransformation extends BitmapTransformation {
    private static final String ID = "base.module.PlayerTransformation.1";
    private static final int VERSION = 1;
    private float alpha;

    public PlayerTransformation(float alpha) {
        this.alpha = alpha;
    }

    @Override
    protected Bitmap transform(@NonNull Context context,
                               @NonNull BitmapPool pool,
                               @NonNull Bitmap bitmap,
                               int outWidth,
                               int outHeight) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int colorBackground = Color.BLACK;
        Bitmap mutableBitmap = pool.get(width, height, config);
        mutableBitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(mutableBitmap);
        // Black is painted first so the reduced-alpha image blends toward black instead of toward
        // transparency.
        canvas.drawColor(colorBackground);
        Paint paint = new Paint();
        // The fraction is scaled to 0..255 by truncation: 0.5 gives 127, and 1.0 gives 255, which
        // leaves an opaque image unchanged.
        paint.setAlpha((int) (alpha * 255));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return mutableBitmap;
    }

    @Override
    public String toString() {
        return "PlayerTransformation(alpha=" + alpha + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlayerTransformation &&
                ((PlayerTransformation) o).alpha == alpha;
    }

    @Override
    public int hashCode() {
        return (int) (ID.hashCode() + alpha * 100);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text holds the float as Java prints it, for example the ID followed by "0.5", so
        // each alpha gets its own cached result.
        messageDigest.update((ID + alpha).getBytes(CHARSET));
    }
}
