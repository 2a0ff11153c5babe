/*
 * Stands in for jp.wasabeef.glide.transformations.CropTransformation of glide-transformations 3.x,
 * which no registry serves with this API. Written from its caller (PlayerActivity): scales the
 * image to cover width x height and cuts out the part the crop type names.
 */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class CropTransformation extends BitmapTransformation {
    private static final String ID = "jp.wasabeef.glide.transformations.CropTransformation.1";

    public enum CropType {
        CENTER
    }

    private int mWidth;
    private int mHeight;
    private CropType mCropType;

    public CropTransformation(int width, int height, CropType cropType) {
        mWidth = width;
        mHeight = height;
        mCropType = cropType;
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = mWidth;
        int height = mHeight;
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);
        bitmap.setHasAlpha(true);

        // The larger scale makes the image cover the whole output; the overflow is cut evenly
        // from both sides (CENTER).
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        float left = (width - scaledWidth) / 2;
        float top = (height - scaledHeight) / 2;
        RectF target = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }

    @Override
    public String toString() {
        return "CropTransformation(width=" + mWidth + ", height=" + mHeight + ", cropType=" + mCropType + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropTransformation
                && ((CropTransformation) o).mWidth == mWidth
                && ((CropTransformation) o).mHeight == mHeight
                && ((CropTransformation) o).mCropType == mCropType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mWidth * 100000 + mHeight * 1000 + mCropType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mWidth + mHeight + mCropType).getBytes(CHARSET));
    }
}
