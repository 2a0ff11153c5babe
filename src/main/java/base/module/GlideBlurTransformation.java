/*
 * Glide bitmap transformation that blurs the image. The bitmap is first drawn 1/sampling of its
 * size, which cheapens the blur and already softens it, then box-blurred in software, so it needs
 * no RenderScript. radius and sampling identify it in equals, hashCode and the cache key.
 */
package base.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "base.module.GlideBlurTransformation.1";
    private int radius;
    private int sampling;

    public GlideBlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull Context context,
                               @NonNull BitmapPool pool,
                               @NonNull Bitmap bitmap,
                               int outWidth,
                               int outHeight) {
        // Sampling 3 turns a 1080 x 1920 image into 360 x 640; the result stays at that size and
        // the view stretches it back, which the blur hides.
        int width = Math.max(1, bitmap.getWidth() / sampling);
        int height = Math.max(1, bitmap.getHeight() / sampling);
        Bitmap sampled = pool.get(width, height, Bitmap.Config.ARGB_8888);
        sampled.setHasAlpha(true);

        Canvas canvas = new Canvas(sampled);
        canvas.scale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        int[] swap = new int[width * height];
        sampled.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box passes come close to a Gaussian; a box of radius / 3 each makes radius about
        // three standard deviations, as for a Gaussian kernel. Each pass blurs rows and writes them
        // transposed, so two calls cover both directions and restore the layout.
        int box = Math.max(1, radius / 3);
        for (int i = 0; i < 3; i++) {
            blurRows(pixels, swap, width, height, box);
            blurRows(swap, pixels, height, width, box);
        }
        sampled.setPixels(pixels, 0, width, 0, 0, width, height);
        return sampled;
    }

    /**
     * Averages each pixel of a w x h image with r neighbours either side in its row, edges
     * repeated, and writes the result transposed (h x w) into dst. A running sum keeps it linear in
     * the pixel count whatever r is.
     */
    private static void blurRows(int[] src, int[] dst, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = (a / div) << 24 | (red / div) << 16 | (green / div) << 8 | (blue / div);
                int in = src[row + Math.min(x + r + 1, w - 1)];
                int out = src[row + Math.max(x - r, 0)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    @Override
    public String toString() {
        return "GlideBlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation &&
                ((GlideBlurTransformation) o).radius == radius &&
                ((GlideBlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }
}
