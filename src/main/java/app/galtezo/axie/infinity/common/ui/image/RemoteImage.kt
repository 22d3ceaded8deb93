/*
 * Shows images loaded through Coil from any model the request builder accepts, and reports load
 * success or failure to plain callbacks. A second composable builds a loader that can decode
 * animated GIFs, which callers can pass to RemoteImage as imageLoader.
 */
package app.galtezo.axie.infinity.common.ui.image

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

@Composable
fun RemoteImage(
    url: Any,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = null,
    imageLoader: ImageLoader = ImageLoader.Builder(LocalContext.current).build(),
    colorFilter: ColorFilter? = null,
    listener: () -> Unit = {},
    onError: () -> Unit = {}
) {
    val context = LocalContext.current
    // Turning off hardware bitmaps makes Coil decode into ordinary memory-backed bitmaps.
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .build()
    // Coil's success and error states are dropped, so callers only learn whether loading finished
    // or failed.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        onSuccess = { listener() },
        onError = { onError() },
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

@Composable
fun getGifImageLoader(): ImageLoader {
    val context = LocalContext.current
    return ImageLoader.Builder(context)
        .components {
            // Android P (API 28) and later decode GIFs with the platform ImageDecoder, and older
            // versions fall back to Coil's own GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
}
