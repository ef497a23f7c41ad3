/*
 * Shows and returns images from URLs by first downloading them into a file cache in its own
 * directory, then decoding the stored file with an image loader whose own caches are turned off.
 * showImage works asynchronously: it preloads on a background thread and hands the file to the
 * loader on the main thread. getDrawable instead blocks its caller until the decoded drawable
 * arrives or ten seconds pass. The other methods pass straight through to the file cache, except
 * the resource overload, which reads a packaged drawable.
 */
package com.dorsalin.sdk.repository

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.dorsalin.sdk.util.Logger
import com.dorsalin.sdk.util.ensureOnBackgroundThread
import com.dorsalin.sdk.util.ensureOnMainThread
import com.dorsalin.sdk.util.runOnMainThread

import freeze.coil.ComponentRegistry
import freeze.coil.ImageLoader
import freeze.coil.decode.GifDecoder
import freeze.coil.decode.ImageDecoderDecoder
import freeze.coil.decode.SvgDecoder
import freeze.coil.request.CachePolicy
import freeze.coil.request.ImageRequest

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class DrawableCacheImpl(
    private val context: Context
) : DrawableCache {

    companion object {
        const val DIRECTORY = "exponeasdk_img_storage"
    }

    /**
     * Shared by every URL method here, so showImage, getDrawable and clear all work on the same
     * stored files.
     */
    internal val fileCache: SimpleFileCache = SimpleFileCache(context, DIRECTORY)

    /*
     * ImageDecoder is used from API 28, GifDecoder below it; caching is left to fileCache
     */
    private val imageLoader: ImageLoader = run {
        val imageLoaderBuilder = ImageLoader.Builder(context)
        val componentRegistry = ComponentRegistry.Builder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentRegistry.add(ImageDecoderDecoder(context))
        } else {
            componentRegistry.add(GifDecoder())
        }
        // The SVG decoder is added on every API level, alongside whichever of the two decoders
        // above was chosen.
        componentRegistry.add(SvgDecoder(context))
        imageLoaderBuilder.componentRegistry(componentRegistry.build())
        imageLoaderBuilder.memoryCachePolicy(CachePolicy.DISABLED)
        imageLoaderBuilder.diskCachePolicy(CachePolicy.DISABLED)
        imageLoaderBuilder.networkCachePolicy(CachePolicy.DISABLED)
        return@run imageLoaderBuilder.build()
    }

    override fun showImage(url: String?, target: ImageView, onImageNotLoaded: ((ImageView) -> Unit)?) {
        // Always logs the message; the caller's onImageNotLoaded, if there is one, runs on the
        // main thread because it receives the view.
        fun onImageNotLoadedFallback(imageView: ImageView, message: String) {
            Logger.d(this, message)
            onImageNotLoaded?.let {
                Logger.d(this, "$message, fallback to onImageNotLoaded")
                runOnMainThread {
                    it(imageView)
                }
            }
        }

        // A null or blank URL hides the view and returns at once, without calling
        // onImageNotLoaded.
        if (url.isNullOrBlank()) {
            ensureOnMainThread {
                target.visibility = View.GONE
            }
            return
        }

        ensureOnBackgroundThread {
            fileCache.preload(url) { loaded ->
                val file = if (loaded) getFile(url) else null
                if (file == null) {
                    onImageNotLoadedFallback(target, "Cannot load image")
                } else {
                    // The request targets the view, so it is enqueued from the main thread.
                    runOnMainThread {
                        imageLoader.enqueue(
                            ImageRequest.Builder(context)
                                .data(file)
                                .target(target)
                                .build()
                        )
                    }
                }
            }
        }
    }

    override fun getDrawable(url: String?): Drawable? {
        return if (url.isNullOrBlank()) {
            null
        } else {
            var result: Drawable? = null
            // Counted down once on each path (decode success, decode error, or no file after the
            // preload), so the await below can end early on all three.
            val imageReadyToRead = CountDownLatch(1)
            // The preload's success flag is ignored here; whether getFile finds a file decides the
            // path.
            preload(listOf(url)) {
                getFile(url)?.let { file ->
                    imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(file)
                            .target(
                                onSuccess = { drawable ->
                                    result = drawable
                                    imageReadyToRead.countDown()
                                },
                                onError = {
                                    imageReadyToRead.countDown()
                                }
                            )
                            .build()
                    )
                } ?: imageReadyToRead.countDown()
            }
            // Blocks the caller for up to ten seconds, and the return value of await is ignored.
            // On timeout the method returns whatever result holds, which is null if no success has
            // arrived.
            imageReadyToRead.await(10, TimeUnit.SECONDS)
            result
        }
    }

    /**
     * Uses neither the file cache nor the image loader.
     */
    override fun getDrawable(@DrawableRes resource: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resource)
    }

    override fun clear() {
        fileCache.clear()
    }

    override fun getFile(url: String): File? {
        return fileCache.getFile(url)
    }

    override fun has(url: String): Boolean {
        return fileCache.has(url)
    }

    override fun preload(
        urls: List<String>,
        callback: ((Boolean) -> Unit)?
    ) {
        fileCache.preload(urls, callback)
    }
}
