/*
 * Defines a lazy list item with centered footer text made of two localized strings joined by a
 * space, each in its own span color, set in 12sp poppins with 40dp of horizontal padding.
 */
package app.galtezo.axie.infinity.sections.share

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.compose.designSystem.tokens.poppins

/**
 * Typed as a composable lambda with a LazyItemScope receiver, so it can be passed directly as the
 * content of a lazy list item.
 */
internal val ShareDailyReportFooter: @Composable LazyItemScope.() -> Unit = {
  // Footer text in white followed by the caption in the primary color
  val annotatedString =
    buildAnnotatedString {
      append(
        AnnotatedString(
          MR.strings.share_DailyReport_Footer.getStringResource(),
          SpanStyle(
            color = Color.White,
          ),
        ),
      )
      // The space keeps the footer and caption from running together; without it the two strings
      // would join with no gap.
      append(" ")
      // A SpanStyle color takes precedence over the TextStyle color set below, so the caption
      // keeps its primary color even though the whole text is styled white.
      append(
        AnnotatedString(
          MR.strings.share_Footer_Caption.getStringResource(),
          SpanStyle(
            color = GaltezoColor.primaryColor,
          ),
        ),
      )
    }

  val textStyle =
    TextStyle(
      color = Color.White,
      fontSize = 12.sp,
      fontWeight = FontWeight.W400,
      fontFamily = poppins,
    )

  Text(
    text = annotatedString,
    textAlign = TextAlign.Center,
    style = textStyle,
    modifier =
      Modifier
        .padding(horizontal = 40.dp),
  )
}
