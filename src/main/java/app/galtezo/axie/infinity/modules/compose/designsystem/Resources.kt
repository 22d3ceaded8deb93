/*
 * Bridges Android resources into Compose: it loads a font by its file name, looks up painters and
 * strings from moko-resources ids, and converts moko colors to Compose colors. The lookups come in
 * function, extension and property forms that all end in getStringResource or
 * rememberImageResource, and JvmName keeps their JVM signatures apart.
 */
package app.galtezo.axie.infinity.modules.compose.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import dev.icerock.moko.graphics.Color
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.StringDesc

// Looks up the font resource by its file name in the app package at runtime.
@Composable
fun Font(name: String, res: String, weight: FontWeight, style: FontStyle): Font {
    val context = LocalContext.current
    // getIdentifier returns 0 when the package has no font resource with that name.
    val id = context.resources.getIdentifier(res, "font", context.packageName)
    return androidx.compose.ui.text.font.Font(id, weight, style)
}

@Composable
fun rememberImageResource(path: ImageResource): Painter {
    return painterResource(path.drawableResId)
}

@JvmName("rememberImageResourceOf")
@Composable
fun ImageResource.rememberImageResource(): Painter = rememberImageResource(this)

@Composable
fun getStringResource(resource: StringResource): String {
    return stringResource(resource.resourceId)
}

/**
 * Has the same name as Compose's stringResource(Int); the StringResource parameter type is what
 * selects this overload.
 */
@Composable
fun stringResource(resource: StringResource): String = getStringResource(resource)

@JvmName("getStringResourceOf")
@Composable
fun StringResource.getStringResource(): String = getStringResource(this)

val StringResource.stringResource: String
    @JvmName("stringResourceOf") @Composable get() = getStringResource(this)

@Composable
fun getStringResourceFormatted(resource: StringResource, vararg format: Any): String {
    // Formats through moko StringDesc with the current context, so the arguments fill the
    // placeholders of the localized string.
    return StringDesc.ResourceFormatted(resource, *format).toString(LocalContext.current)
}

@Composable
fun Color.toComposeColor(): androidx.compose.ui.graphics.Color {
    // Passes moko's channel values through in red, green, blue, alpha order; the Int overload of
    // the Compose Color constructor expects each channel in the range 0..255.
    return androidx.compose.ui.graphics.Color(red, green, blue, alpha)
}
