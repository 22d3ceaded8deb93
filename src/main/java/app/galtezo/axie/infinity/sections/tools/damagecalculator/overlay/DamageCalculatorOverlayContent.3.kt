package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.MainActivity
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.designSystem.components.buttons.FilledButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

// Container for the store-driven search results.
@ExperimentalFoundationApi
@Composable
fun SearchAxiesContent(store: Store<SearchAxiesFromProfileState, SearchAxiesFromProfileAction>) {
    // The fixed height keeps the overlay the same size whichever branch renders, including the
    // blank one.
    Column(
        modifier = Modifier.padding(8.dp).height(104.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IfStore(store) {
            // Only Success and EmptyProfile draw anything; every other message leaves the column
            // blank but still 104dp tall.
            when (state.infoMessage) {
                // White is provided for children that read LocalContentColor rather than taking an
                // explicit text style.
                SearchAxiesFromProfileState.InfoMessage.Success -> CompositionLocalProvider(
                    LocalContentColor provides Color.White
                ) {
                    AxiesSearchResultsContent()
                }
                SearchAxiesFromProfileState.InfoMessage.EmptyProfile -> CompositionLocalProvider(
                    LocalContentColor provides Color.White
                ) {
                    EmptyAxiesContent()
                }
                else -> Unit
            }
        }
    }
}

// Empty-state view shown when the profile has no axies.
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
private fun EmptyAxiesContent() {
    // The context is read during composition, because the click lambda runs outside it and cannot
    // read composition locals.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // No content description, because the title text beside the image carries the meaning.
            Image(
                MR.images.axie_front.rememberImageResource(),
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
            Spacer(Modifier.width(16.dp))
            Text(
                MR.strings.damageCalculator_SearchAxie_EmptyProfile_Title.getStringResource(),
                style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp)
            )
        }
        Spacer(Modifier.height(10.dp))
        Text(
            MR.strings.damageCalculator_SearchAxie_EmptyProfile_Description.getStringResource(),
            style = GaltezoNunitoNormalTextStyle(Color.White, 15.sp)
        )
        Spacer(Modifier.height(10.dp))
        FilledButton(
            color = GaltezoColors.primary,
            text = MR.strings.damageCalculator_SearchAxie_EmptyProfile_Button.getStringResource(),
            onClick = {
                // Opens the profile screen through the app's deep link
                Intent(context, MainActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws; this flag keeps the button
                    // working wherever the overlay's context comes from.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The intent names MainActivity explicitly, so the URI only rides along as
                    // data for that activity to read; it is not resolved against other apps.
                    data = Uri.parse("tacteraxie://open/profile")
                }.also(context::startActivity)
            }
        )
    }
}
