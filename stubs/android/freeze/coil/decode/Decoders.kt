/*
 * Stand-in for coil 1.4.0's decoders as the Dorsalin engagement SDK bundles them (freeze.coil.decode,
 * not served by any registry): each hands on to coil 2.x's decoder factory.
 */
package freeze.coil.decode

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

interface Decoder {
    val factory: coil.decode.Decoder.Factory
}

/** GIFs (and other images) below API 28. */
class GifDecoder : Decoder {
    override val factory: coil.decode.Decoder.Factory = coil.decode.GifDecoder.Factory()
}

/** Images, GIFs included, through the platform's ImageDecoder (API 28 and later). */
@RequiresApi(Build.VERSION_CODES.P)
class ImageDecoderDecoder(context: Context) : Decoder {
    override val factory: coil.decode.Decoder.Factory = coil.decode.ImageDecoderDecoder.Factory()
}

class SvgDecoder(context: Context) : Decoder {
    override val factory: coil.decode.Decoder.Factory = coil.decode.SvgDecoder.Factory()
}
