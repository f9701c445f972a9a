/*
 * Holds three option presets that GlideRequest exposes as user, image and imageWithoutPlaceHolder.
 * Each takes the request's options plus an optional size and circle flag. Each returns those
 * options with a square size override, RGB_565 decoding, AT_LEAST downsampling, AUTOMATIC disk
 * caching, and either a circle-crop or a fit-center transform. The three differ only in which
 * placeholder and error drawables they set.
 */
package com.peltania.utils.image;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.peltania.R;

@GlideExtension
public class AppGlideExtension {
    // 프로젝트 전체의 세팅을 설정한다.

    private AppGlideExtension() {}

    @GlideOption
    public static BaseRequestOptions<?> user(final BaseRequestOptions<?> options, final Integer radius,
                                             final Boolean circleCrop) {

        // radius is used as both width and height, so 120 gives a 120x120 target and null keeps
        // the source size through SIZE_ORIGINAL. A null or false circleCrop picks FitCenter.
        return options.placeholder(R.drawable.default_user_placeholder)
                .error(R.drawable.default_user_placeholder)
                .override((radius != null) ? radius : Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.AT_LEAST)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform((circleCrop != null && circleCrop) ?
                        new CircleCrop() : new FitCenter()));
    }

    @GlideOption
    public static BaseRequestOptions<?> image(final BaseRequestOptions<?> options, final Integer radius,
                                              final Boolean circleCrop) {
        // The same flag that picks CircleCrop also picks the round placeholder and error drawable,
        // so a circle-cropped image here never shows the square placeholder.
        return options.placeholder((circleCrop != null && circleCrop) ?
                R.drawable.default_placeholder_round : R.drawable.default_placeholder)
                .error((circleCrop != null && circleCrop) ?
                        R.drawable.default_placeholder_round : R.drawable.default_placeholder)
                .override((radius != null) ? radius : Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.AT_LEAST)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform((circleCrop != null && circleCrop) ?
                        new CircleCrop() : new FitCenter()));

    }

    @GlideOption
    public static BaseRequestOptions<?> imageWithoutPlaceHolder(final BaseRequestOptions<?> options, final Integer radius,
                                                                final Boolean circleCrop) {
        // Sets no placeholder or error drawable, so whatever an earlier call on the request set
        // for those stays in place.
        return options.override((radius != null) ? radius : Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.AT_LEAST)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.bitmapTransform((circleCrop != null && circleCrop) ?
                        new CircleCrop() : new FitCenter()));

    }
}
