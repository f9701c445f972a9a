// Stand-in for the unserved Dhaval2404 ImagePicker library: starts the system camera or gallery for a result, and getFile turns that result into a cropped, resized, compressed JPEG in the cache.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    public static final Companion Companion = new Companion();
    private static Builder sLast;

    public static final class Companion {
        private Companion() {}

        public Builder with(Activity activity) { return new Builder(activity); }

        public File getFile(Intent data) {
            // Settings come from the builder started last, held in a static field, and the crop,
            // resize and compression run here on the raw camera or gallery result, while the
            // library does this in its own activity and getFile only reads the finished file.
            Builder b = sLast;
            if (data == null || b == null) return null;
            Context ctx = b.mContext;
            File out = new File(ctx.getCacheDir(), "image_picker_" + System.currentTimeMillis() + ".jpg");
            try {
                Bitmap bmp = null;
                if (data.getData() != null) {
                    try (InputStream in = ctx.getContentResolver().openInputStream(data.getData())) {
                        byte[] bytes = readAll(in);
                        bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bmp == null) {
                            try (OutputStream os = new FileOutputStream(out)) { os.write(bytes); }
                            return out;
                        }
                    }
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    bmp = (Bitmap) data.getExtras().get("data");
                }
                if (bmp == null) return null;
                if (b.mCropSquare) {
                    int s = Math.min(bmp.getWidth(), bmp.getHeight());
                    bmp = Bitmap.createBitmap(bmp, (bmp.getWidth() - s) / 2, (bmp.getHeight() - s) / 2, s, s);
                }
                if (b.mMaxWidth > 0 && b.mMaxHeight > 0 && (bmp.getWidth() > b.mMaxWidth || bmp.getHeight() > b.mMaxHeight)) {
                    float f = Math.min(b.mMaxWidth / (float) bmp.getWidth(), b.mMaxHeight / (float) bmp.getHeight());
                    bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * f)), Math.max(1, Math.round(bmp.getHeight() * f)), true);
                }
                byte[] jpeg;
                int quality = 95;
                do {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    jpeg = bos.toByteArray();
                    quality -= 10;
                } while (b.mMaxKb > 0 && jpeg.length > b.mMaxKb * 1024L && quality > 5);
                try (OutputStream os = new FileOutputStream(out)) { os.write(jpeg); }
                return out;
            } catch (Exception e) {
                return null;
            }
        }

        private static byte[] readAll(InputStream in) throws java.io.IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
            return bos.toByteArray();
        }
    }

    public static final class Builder {
        private final Activity mActivity;
        private final Context mContext;
        private boolean mCamera, mCropSquare;
        private int mMaxWidth, mMaxHeight, mMaxKb;

        private Builder(Activity activity) {
            mActivity = activity;
            mContext = activity.getApplicationContext();
        }

        public Builder cameraOnly() { mCamera = true; return this; }

        public Builder galleryOnly() { mCamera = false; return this; }

        public Builder cropSquare() { mCropSquare = true; return this; }

        public Builder maxResultSize(int width, int height) { mMaxWidth = width; mMaxHeight = height; return this; }

        public Builder compress(int maxSizeKb) { mMaxKb = maxSizeKb; return this; }

        public void start(int requestCode) {
            sLast = this;
            // With neither cameraOnly nor galleryOnly called, this opens the gallery, where the
            // library first asks the user to choose camera or gallery.
            Intent intent = mCamera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
