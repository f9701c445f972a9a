// Stand-in for the unserved brasator imagepicker library: opens the system camera or gallery through the activity's result registry, then crops/resizes the picked image into a cache JPEG and hands that File to the callback.
package com.brasator.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.brasator.imagepicker.options.PickerAspectRatio;
import com.brasator.imagepicker.options.PickerSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class Picker {
    public interface Callback { void onPicked(File file); }

    private static final AtomicInteger sKeys = new AtomicInteger();
    private final ComponentActivity mActivity;
    private boolean mCrop;
    private int mMaxWidth, mMaxHeight;
    private PickerAspectRatio mRatio;
    private PickerSource mSource = PickerSource.GALLERY;

    private Picker(Activity activity) {
        if (!(activity instanceof ComponentActivity)) throw new IllegalArgumentException("Picker needs a ComponentActivity");
        mActivity = (ComponentActivity) activity;
    }

    public static Picker with(Activity activity) { return new Picker(activity); }

    public Picker withCrop() { mCrop = true; return this; }

    public Picker withMaxResultSize(int width, int height) { mMaxWidth = width; mMaxHeight = height; return this; }

    public Picker withRatio(PickerAspectRatio ratio) { mRatio = ratio; return this; }

    public Picker withSource(PickerSource source) { mSource = source; return this; }

    public void start(Callback callback) {
        Intent intent = mSource == PickerSource.CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        launcher.set(mActivity.getActivityResultRegistry().register("brasator_picker_" + sKeys.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get().unregister();
                    File file = result.getResultCode() == Activity.RESULT_OK ? save(result) : null;
                    if (file != null) callback.onPicked(file);
                }));
        launcher.get().launch(intent);
    }

    private File save(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) return null;
        Context ctx = mActivity.getApplicationContext();
        try {
            Bitmap bmp = null;
            if (data.getData() != null) {
                try (InputStream in = ctx.getContentResolver().openInputStream(data.getData())) { bmp = BitmapFactory.decodeStream(in); }
            } else {
                Bundle extras = data.getExtras();
                if (extras != null && extras.getParcelable("data") instanceof Bitmap) bmp = extras.getParcelable("data");
            }
            if (bmp == null) return null;
            if (mCrop && mRatio != null) {
                int w = bmp.getWidth(), h = bmp.getHeight();
                int cw = Math.min(w, h * mRatio.width / mRatio.height), ch = Math.min(h, cw * mRatio.height / mRatio.width);
                bmp = Bitmap.createBitmap(bmp, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
            }
            if (mMaxWidth > 0 && mMaxHeight > 0 && (bmp.getWidth() > mMaxWidth || bmp.getHeight() > mMaxHeight)) {
                float f = Math.min(mMaxWidth / (float) bmp.getWidth(), mMaxHeight / (float) bmp.getHeight());
                bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * f)), Math.max(1, Math.round(bmp.getHeight() * f)), true);
            }
            File out = new File(ctx.getCacheDir(), "picker_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.JPEG, 90, os); }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
