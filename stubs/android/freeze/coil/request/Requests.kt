/*
 * Stand-in for coil 1.4.0's requests as the Dorsalin engagement SDK bundles them
 * (freeze.coil.request, not served by any registry): handed on to coil 2.x's requests.
 */
package freeze.coil.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

enum class CachePolicy(internal val policy: coil.request.CachePolicy) {
    ENABLED(coil.request.CachePolicy.ENABLED),
    READ_ONLY(coil.request.CachePolicy.READ_ONLY),
    WRITE_ONLY(coil.request.CachePolicy.WRITE_ONLY),
    DISABLED(coil.request.CachePolicy.DISABLED)
}

class ImageRequest private constructor(internal val request: coil.request.ImageRequest) {

    class Builder(context: Context) {
        private val builder = coil.request.ImageRequest.Builder(context)

        fun data(data: Any?): Builder = apply { builder.data(data) }

        fun target(imageView: ImageView): Builder = apply { builder.target(imageView) }

        fun target(
            onStart: (placeholder: Drawable?) -> Unit = {},
            onError: (error: Drawable?) -> Unit = {},
            onSuccess: (result: Drawable) -> Unit = {}
        ): Builder = apply { builder.target(onStart, onError, onSuccess) }

        fun build(): ImageRequest = ImageRequest(builder.build())
    }
}
