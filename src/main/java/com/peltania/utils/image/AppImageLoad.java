/*
 * Loads images into AppCompatImageView through the GlideApp entry point with AppApplication's
 * context, behind a lazily created singleton. Every method returns early on a null view, then
 * builds a request from a URL, resource id or byte array. It applies one AppGlideExtension preset
 * through the matching GlideRequest method and starts the load with into. The user methods set an
 * error icon and a cross-fade, the image methods add an 80% thumbnail pass, and imageBlurred uses
 * a blur transform with no preset. No state is kept besides the singleton.
 */
package com.peltania.utils.image;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.peltania.AppApplication;
import com.peltania.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AppImageLoad {

    /**
     * Holder idiom: INSTANCE is created when Loader is first initialized, which happens on the
     * first getInstance call. JVM class initialization makes that creation happen once, even
     * across threads.
     */
    private static class Loader {
        static volatile AppImageLoad INSTANCE = new AppImageLoad();
    }

    public static AppImageLoad getInstance() {
        return AppImageLoad.Loader.INSTANCE;
    }

    ///////////////////////////////////////////////////////////////////////////
    // user avatar image
    ///////////////////////////////////////////////////////////////////////////
    public void user(final String url,
                     final AppCompatImageView imageView,
                     final Integer size, final Boolean circle) {
        // A null view turns the call into a no-op instead of failing inside into.
        if (imageView == null) return;

        // A null or empty url loads profile_user_body_icon as the model. Because user(...) runs
        // after error(...), its default_user_placeholder error drawable replaces the icon set
        // here. The cross-fade then blends the placeholder into the result.
        GlideApp.with(AppApplication.getContext())
                .load(TextUtils.isEmpty(url) ? R.drawable.profile_user_body_icon : url)
                .error(R.drawable.profile_user_body_icon)
                .user(size, circle)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    ///////////////////////////////////////////////////////////////////////////
    // user avatar image
    ///////////////////////////////////////////////////////////////////////////
    public void user(final int resId, final AppCompatImageView imageView,
                     final Integer size, final Boolean circle) {
        if (imageView == null) return;

        // The int id is boxed and loaded like any resource. The same later-call-wins rule applies
        // to the error drawable.
        GlideApp.with(AppApplication.getContext())
                .load(resId)
                .error(R.drawable.profile_user_body_icon)
                .user(size, circle)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    ///////////////////////////////////////////////////////////////////////////
    // image
    ///////////////////////////////////////////////////////////////////////////
    public void image(final String url, final AppCompatImageView imageView,
                      final Integer size, final Boolean circle) {
        if (imageView == null) return;

        // The url goes to Glide unchecked, null included. thumbnail(0.8f) first loads the same
        // model at 80% of the target size, so with size 200 a 160x160 pass shows before the full
        // 200x200 image.
        GlideApp.with(AppApplication.getContext())
                .load(url)
                .image(size, circle)
                .thumbnail(0.8f)
                .into(imageView);
    }

    ///////////////////////////////////////////////////////////////////////////
    // image
    ///////////////////////////////////////////////////////////////////////////
    public void image(final int resId, final AppCompatImageView imageView,
                      final Integer size, final Boolean circle) {
        if (imageView == null) return;

        // Same as the URL form, with a drawable or raw resource id as the model.
        GlideApp.with(AppApplication.getContext())
                .load(resId)
                .image(size, circle)
                .thumbnail(0.8f)
                .into(imageView);
    }

    ///////////////////////////////////////////////////////////////////////////
    // image (without place holder)
    ///////////////////////////////////////////////////////////////////////////
    public void imageWithoutPlaceholder(final String url, final AppCompatImageView imageView,
                                        final Integer size, final Boolean circle) {
        if (imageView == null) return;

        // Same as image(url, ...), except that the preset sets no placeholder or error drawable.
        GlideApp.with(AppApplication.getContext())
                .load(url)
                .imageWithoutPlaceHolder(size, circle)
                .thumbnail(0.8f)
                .into(imageView);
    }

    ///////////////////////////////////////////////////////////////////////////
    // image (without place holder)
    ///////////////////////////////////////////////////////////////////////////
    public void imageWithoutPlaceholder(final int resId, final AppCompatImageView imageView,
                                        final Integer size, final Boolean circle) {
        if (imageView == null) return;

        GlideApp.with(AppApplication.getContext())
                .load(resId)
                .imageWithoutPlaceHolder(size, circle)
                .thumbnail(0.8f)
                .into(imageView);
    }

    ///////////////////////////////////////////////////////////////////////////
    // image (without place holder)
    ///////////////////////////////////////////////////////////////////////////
    public void imageWithoutPlaceholder(final byte[] image, final AppCompatImageView imageView,
                                        final Integer size, final Boolean circle) {
        if (imageView == null) return;

        // The encoded bytes are decoded directly, with the same preset and the same 80% thumbnail
        // pass.
        GlideApp.with(AppApplication.getContext())
                .load(image)
                .imageWithoutPlaceHolder(size, circle)
                .thumbnail(0.8f)
                .into(imageView);
    }

    ///////////////////////////////////////////////////////////////////////////
    // image (blur)
    ///////////////////////////////////////////////////////////////////////////
    public void imageBlurred(final String url, final AppCompatImageView imageView) {
        // A null or empty url returns before any request is made, so the view keeps its current
        // content.
        if (imageView == null || TextUtils.isEmpty(url)) return;

        // No preset runs here, so no size override, RGB_565 decoding or disk cache setting is
        // added. The blur transform uses a radius of 10, and dontAnimate shows the result without
        // a transition.
        GlideApp.with(AppApplication.getContext())
                .load(url)
                .thumbnail(0.8f)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10))) // 10 = 반지름
                .dontAnimate()
                .into(imageView);
    }
}
