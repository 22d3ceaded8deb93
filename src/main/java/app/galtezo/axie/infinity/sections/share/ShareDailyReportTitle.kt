/*
 * Defines a lazy list item that shows the localized share-with title in white, using the mHeader
 * style from MaterialTheme typography.
 */
package app.galtezo.axie.infinity.sections.share

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.compose.designSystem.tokens.mHeader

/**
 * The explicit white color passed to Text takes precedence over any color set in the mHeader
 * style.
 */
internal val ShareDailyReportTitle: @Composable LazyItemScope.() -> Unit = {
  Text(
    text = MR.strings.share_ShareWith_Title.getStringResource(),
    color = Color.White,
    style = MaterialTheme.typography.mHeader,
  )
}
