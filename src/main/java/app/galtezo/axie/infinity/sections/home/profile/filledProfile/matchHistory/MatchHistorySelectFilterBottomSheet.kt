/*
 * Shows a bottom sheet where the user picks the match type filter for a matches list: all matches,
 * arena or adventure. The Screen class gets the bottom sheet navigator and passes a hide callback
 * into the private BottomSheet composable. BottomSheet reads the store's state and shows the
 * option equal to state.filter in white. Tapping an option sends SelectMatchFilter to the shared
 * store and then hides the sheet, so the choice is applied by the store's reducer rather than kept
 * as local UI state, while the cancel button only hides the sheet.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.matchesList.MatchesListState
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.navigation.LocalBottomSheetNavigator
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.matches.MatchTypeFilter
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.compose.architecture.WithViewStore
import java.util.Locale

class MatchHistorySelectFilterBottomSheet(
    @Transient
    private val store: Store<MatchesListState, MatchesListAction>
) : Screen {

    @Composable
    override fun Content() {
        // A CompositionLocal can only be read during composition, so the navigator is captured
        // here and used later inside the dismiss lambda.
        val navigator = LocalBottomSheetNavigator.current

        BottomSheet(
            store = store,
            dismiss = {
                navigator.hide()
            }
        )
    }
}

/**
 * Takes dismiss as a plain callback instead of reading the navigator itself, so the preview below
 * can render it with a no-op.
 */
@Composable
private fun BottomSheet(
    store: Store<MatchesListState, MatchesListAction>,
    dismiss: () -> Unit
) {
    // The state compared in each option below is the state that this block exposes from the store.
    WithViewStore(store) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Upper-casing uses the device's default locale, so the title's capital letters follow
            // that locale's case rules.
            Text(
                text = getStringResource(MR.strings.matchList_MatchFilter_Title).uppercase(Locale.getDefault()),
                style = GaltezoNormalTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 12.sp
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            )
            // Line
            Box(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = GaltezoColor.neutral30)
            )
            // Each option's colour and click action compare against or send one MatchTypeFilter
            // value, with null standing for no filter.
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // A null filter means all matches, so with state.filter == null this entry is
                // white and both typed entries are neutral30.
                Text(
                    text = getStringResource(MR.strings.matchList_Filter_AllMatches),
                    style = GaltezoBoldTextStyle(
                        color = if (state.filter == null) {
                            Color.White
                        } else GaltezoColor.neutral30,
                        fontSize = 15.sp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The action is sent before the sheet hides. The store outlives the
                            // sheet, so the selection still reaches it after dismissal.
                            store.send(MatchesListAction.SelectMatchFilter(null))
                            dismiss()
                        }
                )
                Text(
                    text = getStringResource(MR.strings.matchList_Summary_Arena),
                    style = GaltezoBoldTextStyle(
                        color = if (state.filter == MatchTypeFilter.ARENA) {
                            Color.White
                        } else GaltezoColor.neutral30,
                        fontSize = 15.sp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Arena is highlighted only while state.filter equals
                            // MatchTypeFilter.ARENA, and tapping it replaces any earlier filter.
                            store.send(MatchesListAction.SelectMatchFilter(MatchTypeFilter.ARENA))
                            dismiss()
                        }
                )
                Text(
                    text = getStringResource(MR.strings.matchList_Summary_Adventure),
                    style = GaltezoBoldTextStyle(
                        color = if (state.filter == MatchTypeFilter.ADVENTURE) {
                            Color.White
                        } else GaltezoColor.neutral30,
                        fontSize = 15.sp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Adventure works the same way as arena, with its own enum value.
                            store.send(MatchesListAction.SelectMatchFilter(MatchTypeFilter.ADVENTURE))
                            dismiss()
                        }
                )
            }

            // Cancel sends no action, so the current filter stays as it was.
            OutlinedButton(
                onClick = { dismiss() },
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, GaltezoColor.neutral30),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = GaltezoColor.neutral30
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 24.dp)
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = getStringResource(MR.strings.matchList_Sort_Cancel),
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}

@Composable
@Preview
private fun MatchHistorySelectFilterBottomSheet_Preview() {
    // The preview store uses Reducer.empty(), so sending SelectMatchFilter from the preview does
    // not change the highlighted option.
    BottomSheet(
        store = Store(
            initialState = MatchesListState(
                userAddress = "Address",
                playerPerformance = PlayerPerformanceReportState(
                    walletId = "Address",
                    itsMe = true,
                    profileName = "Name",
                    slpUsdRatio = 0.3f,
                ),
            ),
            reducer = Reducer.empty(),
            environment = Unit,
        ),
        dismiss = {},
    )
}
