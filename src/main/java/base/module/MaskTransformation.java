/*
 * Glide bitmap transformation that overlays a drawable, looked up from maskId, on the loaded image
 * at the image's own size. equals, hashCode and the disk cache key all derive from maskId, so
 * cached results are reused per mask.
 */
package base.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;
import jp.wasabeef.glide.transformations.internal.Utils;

public class MaskTransformation extends BitmapTransformation {
    private static final String ID = "base.module.MaskTransformation.1";
    private static final int VERSION = 1;
    private int maskId;

    public MaskTransformation(int maskId) {
        this.maskId = maskId;
    }

    @Override
    protected Bitmap transform(@NonNull Context context,
                               @NonNull BitmapPool pool,
                               @NonNull Bitmap bitmap,
                               int outWidth,
                               int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The output size comes from the source bitmap, so outWidth and outHeight are ignored.
        // ARGB_8888 with alpha keeps any transparency the mask draws.
        Bitmap mutableBitmap = pool.get(width, height, config);
        mutableBitmap.setHasAlpha(true);

        Drawable drawable = Utils.getMaskDrawable(context.getApplicationContext(), maskId);

        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, width, height);
        // Order matters: the source is drawn first and the mask is drawn over it, stretched to
        // width by height.
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawable.draw(canvas);
        return mutableBitmap;
    }

    @Override
    public String toString() {
        return "MaskTransformation(maskId=" + maskId + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaskTransformation &&
                ((MaskTransformation) o).maskId == maskId;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 10 * maskId;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Different maskIds give different key text; for example, id 5 hashes the ID string
        // followed by "5". Each mask therefore gets its own cache entry.
        messageDigest.update((ID + maskId).getBytes(CHARSET));
    }
}
