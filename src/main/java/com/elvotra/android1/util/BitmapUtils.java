package com.elvotra.android1.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.elvotra.android1.R;
import com.elvotra.android1.greendao.dao.UserAvatarImporter;
import com.elvotra.android1.greendao.generated.Company;
import com.elvotra.android1.greendao.generated.ElvotraUser;

public class BitmapUtils {

    private static Resources resources;

    private static UserAvatarImporter imageStore;

    public static void setResources(Resources resources) {
        BitmapUtils.resources = resources;
    }

    /**
     * The avatar store of the open account database; set again for each database.
     */
    public static void setImageStore(UserAvatarImporter imageStore) {
        BitmapUtils.imageStore = imageStore;
    }

    /**
     * The user's avatar data decoded. No user (a placeholder post has none), no avatar, no data, or
     * data that does not decode gives the default avatar resource.
     */
    public static Bitmap getUserAvatar(ElvotraUser user) {
        byte[] data = user == null || user.getAvatar() == null ? null : user.getAvatar().getData();
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(resources, R.drawable.avatars_07);
    }

    /**
     * The avatar of getUserAvatar cropped to a circle.
     */
    public static Drawable getUserAvatarDrawable(ElvotraUser user) {
        return new BitmapDrawable(resources, makeCircular(getUserAvatar(user)));
    }

    /**
     * The company logo decoded, or null without logo data.
     */
    public static Bitmap decodeEntityBitmap(Company company) {
        byte[] logo = company.getLogo();
        return logo == null ? null : BitmapFactory.decodeByteArray(logo, 0, logo.length);
    }

    /**
     * The largest centred circle of the source; the corners are transparent.
     */
    public static Bitmap makeCircular(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, (size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f, paint);
        return output;
    }

    /**
     * Box blur: each pixel becomes the mean of the pixels up to radius away, first along the row,
     * then along the column.
     */
    public static Bitmap blurBitmap(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blurPass(pixels, width, height, radius, false);
        pixels = blurPass(pixels, width, height, radius, true);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int[] blurPass(int[] pixels, int width, int height, int radius, boolean vertical) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = -radius; k <= radius; k++) {
                    int px = vertical ? x : x + k;
                    int py = vertical ? y + k : y;
                    // Neighbours outside the bitmap are left out of the mean.
                    if (px < 0 || px >= width || py < 0 || py >= height)
                        continue;
                    int c = pixels[py * width + px];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                out[y * width + x] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        return out;
    }
}
