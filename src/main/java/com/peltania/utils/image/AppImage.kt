/*
 * Loads pictures into AppCompatImageView instances through Glide, always using the application
 * context. User pictures fall back to a built-in profile icon when the URL is missing or the load
 * fails. General images, from a URL or a drawable resource, share the same RGB_565, downsampled
 * setup with an optional circle crop, and a separate path blurs a URL image. A null view makes
 * every method do nothing.
 */
package com.peltania.utils.image

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.peltania.AppApplication
import com.peltania.R
import jp.wasabeef.glide.transformations.BlurTransformation
import java.lang.ref.WeakReference

object AppImage {

    private var contextWeakReference: WeakReference<Context>? = WeakReference(AppApplication.instance)

    private fun getContext(): Context {
        // Rebuilds the weak reference from AppApplication.instance whenever it is empty or has
        // been cleared.
        return contextWeakReference?.get() ?: AppApplication.instance.apply { contextWeakReference = WeakReference(this) }
    }

    fun getGlideInstance(): RequestManager {
        // With the application context, requests follow the app's lifetime rather than a screen's,
        // so loads are not paused or cleared when an activity stops.
        return Glide.with(getContext())
    }

    fun user(url: String?, imageView: AppCompatImageView?, round: Boolean?) {
        imageView?.let {
            // A null or empty URL skips Glide and shows the icon directly; the same icon also
            // covers the loading and failure states.
            if(!url.isNullOrEmpty()) {
                getGlideInstance()
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .downsample(DownsampleStrategy.AT_MOST)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.profile_user_body_icon)
                    .error(R.drawable.profile_user_body_icon)
                    .override(Target.SIZE_ORIGINAL)
                    .apply(
                        if (round == true) {
                            RequestOptions.bitmapTransform(CircleCrop())
                        } else {
                            RequestOptions.bitmapTransform(FitCenter())
                        }
                    )
                    .into(it)
            } else {
                it.setImageResource(R.drawable.profile_user_body_icon)
            }
        }
    }

    fun image(url: String?, imageView: AppCompatImageView?, round: Boolean?) {
        imageView?.let {
            // Unlike user(), a null or empty URL is handed to Glide unchanged, and no placeholder
            // or error drawable is set.
            getGlideInstance()
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.AT_MOST)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(Target.SIZE_ORIGINAL)
                .apply(
                    if (round == true) {
                        RequestOptions.bitmapTransform(CircleCrop())
                    } else {
                        RequestOptions.bitmapTransform(FitCenter())
                    }
                )
                .into(it)
        }
    }

    fun image(resource: Int, imageView: AppCompatImageView?, round: Boolean?) {
        imageView?.let {
            // Same options as the URL overload, with the Int loaded as a drawable resource id.
            getGlideInstance()
                .load(resource)
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.AT_MOST)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(Target.SIZE_ORIGINAL)
                .apply(
                    if (round == true) {
                        RequestOptions.bitmapTransform(CircleCrop())
                    } else {
                        RequestOptions.bitmapTransform(FitCenter())
                    }
                )
                .into(it)
        }
    }

    fun imageBlurred(url: String?, imageView: AppCompatImageView?) {
        imageView?.let {
            // Skips the format, downsampling, size and cache settings of the other loaders, and
            // dontAnimate shows the result without a transition.
            getGlideInstance()
                .load(url)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 4)))
                .dontAnimate()
                .into(it)
        }
    }
}
