/*
 * Builds one shared Coil image loader whose network fetches go through an OkHttp client carrying
 * the analytics and debug interceptors. It keeps a memory cache of a quarter of app memory and a
 * disk cache in its own cache subfolder. get hands out that loader when PLYManager has a context,
 * otherwise the app-wide singleton, and prefetch enqueues URLs into the shared loader so later
 * requests can hit its caches.
 */
package io.fenteno.views

import android.content.Context
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcher
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import io.fenteno.ext.PLYLogger
import io.fenteno.managers.PLYManager
import io.fenteno.network.DebugInterceptor
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient

object CoilImageLoader {

    /**
     * Built on first access, so PLYManager must hold a context by then; requireContext is called
     * for the builder and for both caches.
     */
    private val instance by lazy {
        val imageLoader = ImageLoader.Builder(PLYManager.requireContext())
            .components {
                add(
                    OkHttpNetworkFetcher.factory(callFactory = {
                        OkHttpClient.Builder()
                            .addInterceptor(PLYManager.analyticsInterceptor)
                            .addInterceptor(DebugInterceptor())
                            .build()
                    }),
                    keyType = Uri::class
                )
            }
            .memoryCache {
                MemoryCache.Builder()
                    .maxSizePercent(PLYManager.requireContext(), 0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(
                        PLYManager.requireContext().cacheDir.resolve("fenteno_image_cache")
                    )
                    .maxSizePercent(0.02) // 2% of available space remaining.
                    .build()
            }
            .build()

        imageLoader
    }

    internal fun get(from: Context): ImageLoader {
        // instance depends on PLYManager.requireContext(), so with no safe context the app-wide
        // singleton loader for `from` is returned instead.
        return if (PLYManager.safeContext == null) {
            SingletonImageLoader.get(from)
        } else {
            instance
        }
    }

    /**
     * Pre-fetches image assets into the memory and disk caches.
     */
    suspend fun prefetchImageAssets(
        urls: List<String>
    ) {
        PLYLogger.internalLog("Pre-fetching image assets: $urls")

        val context = PLYManager.requireContext()
        urls.forEach { url ->
            // Base request for any image cache
            val request = ImageRequest.Builder(context)
                .data(url)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()

            // Enqueue download and disk cache storage
            instance.enqueue(request)
            // Waits 100 ms between enqueues, so ten URLs take about a second to submit; enqueue
            // itself does not wait for the download to finish.
            delay(100)
        }
    }
}
