/*
 * Keeps Glide's fluent request chains typed as GlideRequest. Each override calls the
 * RequestBuilder or options method of the same name and casts what it returns, so the three preset
 * methods at the end stay reachable after any call. Those presets pass the builder to
 * AppGlideExtension as its BaseRequestOptions and cast the result back. Each cast assumes the
 * superclass returns a builder whose runtime class is GlideRequest, as it is when the superclass
 * returns this or a clone. The class adds no fields; all request state lives in the inherited
 * classes, and GlideRequests creates instances through its as method.
 */
package com.peltania.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * TranscodeType is what the target receives, such as Drawable for GlideRequests.load calls or File
 * for download requests.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies another builder's model and options into a builder of a new transcode class;
     * getDownloadOnlyRequest uses it to switch to File.
     */
    GlideRequest(@androidx.annotation.NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other)
    {
        super(transcodeClass, other);
    }

    /**
     * Starts an empty builder bound to a Glide instance, request manager and context;
     * GlideRequests.as is its caller here.
     */
    GlideRequest(@androidx.annotation.NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Returning GlideRequest keeps download builders in this type. The File copy then receives
        // RequestBuilder's DOWNLOAD_ONLY_OPTIONS.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size, so 0.5 on a 400x400 view decodes at 200x200. Glide rejects
        // values outside 0 to 1.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With true, the load fails when the resource is not already cached instead of fetching
        // it.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The AppGlideExtension presets set AUTOMATIC here.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // The Drawable and resource-id forms of placeholder replace each other, so the last call
        // decides what shows while loading.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        // The fallback shows when the model passed to load is null.
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // A later call replaces an earlier one, which is why the error drawable set by a preset
        // wins over one set before it.
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * The theme is used when resolving resource drawables for this request.
     */
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Passing Target.SIZE_ORIGINAL for either side keeps that source dimension instead of the
        // view's.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @NonNull
    public GlideRequest<TranscodeType> override(int size) {
        // Uses one value for both width and height; the presets call this with radius or
        // SIZE_ORIGINAL.
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        // The key becomes part of the cache key, so changing it, for example to a new version
        // number, makes the request miss entries cached under the old key.
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @NonNull
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        // Quality runs from 0 to 100 and is used with encodeFormat when transformed bitmaps are
        // written to the disk cache.
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @NonNull
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        // Frame time for video models, in microseconds: 2_000_000 picks the frame at two seconds.
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // The presets pass PREFER_RGB_565, which uses 2 bytes per pixel against 4 for ARGB_8888. A
        // 100x100 bitmap then needs 20,000 bytes instead of 40,000.
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // The presets pass AT_LEAST, which keeps the decoded image no smaller than the requested
        // size.
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    public GlideRequest<TranscodeType> timeout(int timeout) {
        // Timeout in milliseconds for network fetches.
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional variants skip resource types they cannot transform, while the plain ones
        // such as centerCrop fail for them.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        // Crops to a circle; the presets reach the same result through apply with a CircleCrop
        // bitmap transform.
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        // Several transformations are applied in the order given, as one combined transformation.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @NonNull
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
    }

    @NonNull
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes every transformation set so far, including a preset's CircleCrop or FitCenter if
        // called after the preset.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        // Turns off transitions; imageBlurred uses it so the blurred result appears at once.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    public GlideRequest<TranscodeType> lock() {
        // After lock, changing options throws unless autoClone is set. autoClone makes each change
        // work on a copy instead.
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @NonNull
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    public GlideRequest<TranscodeType> apply(@Nullable BaseRequestOptions<?> options) {
        // Merges the given options into this builder. The presets' apply calls dispatch here
        // because they run on a GlideRequest.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @NonNull
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces all listeners set so far with this one, while addListener below appends to
        // them.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // Runs the given request when the main load fails.
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Object o) {
        // An int resource id binds to error(int) above, not here, because an exact primitive match
        // wins over boxing.
        return (GlideRequest<TranscodeType>) super.error(o);
    }

    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... fifoThumbRequests) {
        // @SafeVarargs is allowed only on final, static or private methods, hence final. The
        // thumbnail requests take priority in the order listed.
        return (GlideRequest<TranscodeType>) super.thumbnail(fifoThumbRequests);
    }

    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> fifoThumbRequests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(fifoThumbRequests);
    }

    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads the same model at sizeMultiplier times the target size as a thumbnail;
        // AppImageLoad calls it with 0.8.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // A string can be a URL, a file path or a content URI string.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @RawRes Integer resourceId) {
        // Resource ids load through this boxed form; AppImageLoad's int ids reach the matching
        // GlideRequests overload.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        // The bytes must hold an encoded image, not raw pixels.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    public GlideRequest<TranscodeType> clone() {
        // Returns a copy, so one base request can be branched into several chains without them
        // changing each other.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> user(@Nullable Integer radius,
                                            @Nullable Boolean circleCrop) {
        // Hands this builder to the preset as its options. Every call in the preset's chain
        // dispatches to the overrides above, so what comes back is a GlideRequest and the cast
        // holds.
        return (GlideRequest<TranscodeType>) AppGlideExtension.user(this, radius, circleCrop);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> image(@Nullable Integer radius,
                                             @Nullable Boolean circleCrop) {
        // Same pattern as user, with the image preset.
        return (GlideRequest<TranscodeType>) AppGlideExtension.image(this, radius, circleCrop);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> imageWithoutPlaceHolder(@Nullable Integer radius,
                                                               @Nullable Boolean circleCrop) {
        // Same pattern, with the preset that sets no placeholder or error drawable.
        return (GlideRequest<TranscodeType>) AppGlideExtension.imageWithoutPlaceHolder(this, radius, circleCrop);
    }
}
