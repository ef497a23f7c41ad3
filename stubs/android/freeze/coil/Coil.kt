/*
 * Stand-in for coil 1.4.0 as the Dorsalin engagement SDK bundles it, relocated to freeze.coil (not
 * served by any registry): only what the SDK's repository/DrawableCacheImpl.kt calls, handed on to
 * coil 2.x (io.coil-kt:coil, coil-gif, coil-svg), which the app has.
 */
package freeze.coil

import android.content.Context
import freeze.coil.decode.Decoder
import freeze.coil.request.CachePolicy
import freeze.coil.request.ImageRequest

class ComponentRegistry private constructor(internal val registry: coil.ComponentRegistry) {
    class Builder {
        private val builder = coil.ComponentRegistry.Builder()

        fun add(decoder: Decoder): Builder = apply { builder.add(decoder.factory) }

        fun build(): ComponentRegistry = ComponentRegistry(builder.build())
    }
}

class ImageLoader private constructor(private val loader: coil.ImageLoader) {

    /** Loads the request in the background; its target gets the result. */
    fun enqueue(request: ImageRequest) {
        loader.enqueue(request.request)
    }

    class Builder(context: Context) {
        private val builder = coil.ImageLoader.Builder(context)

        fun componentRegistry(registry: ComponentRegistry): Builder = apply { builder.components(registry.registry) }

        fun memoryCachePolicy(policy: CachePolicy): Builder = apply { builder.memoryCachePolicy(policy.policy) }

        fun diskCachePolicy(policy: CachePolicy): Builder = apply { builder.diskCachePolicy(policy.policy) }

        fun networkCachePolicy(policy: CachePolicy): Builder = apply { builder.networkCachePolicy(policy.policy) }

        fun build(): ImageLoader = ImageLoader(builder.build())
    }
}
