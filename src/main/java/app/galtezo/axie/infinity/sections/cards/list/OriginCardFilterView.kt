/*
 * Shows a picker for origin card filters and lets the user edit a working copy of a selectable
 * filter group before committing it. OriginCardFilterView keeps the working group in Compose state
 * and hands it to OriginCardFilterListView, which draws one chip per filter in a wrapping row. A
 * chip click asks the current group for selectFilter(filter) and stores the returned group as the
 * new state, so the row recomposes from it. Nothing leaves the view until Apply passes the working
 * group to onSave, and Clear only calls onClear.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.getOriginClassIcon
import app.galtezo.axie.infinity.common.axieCard.models.icon
import app.galtezo.axie.infinity.common.axieCard.models.getOriginPartIcon
import app.galtezo.axie.infinity.common.cardlist.domain.ClassOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EnergyCostOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.PartOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableOriginCardFilterGroup
import app.galtezo.axie.infinity.common.cardlist.domain.TypeOriginCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.filters
import app.galtezo.axie.infinity.common.cardlist.domain.locale
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.GaltezoChip
import app.galtezo.axie.infinity.modules.compose.GaltezoImageChip
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import com.google.accompanist.flowlayout.FlowRow

/**
 * The caller decides what saving or clearing means; this view only holds the unsaved selection.
 */
@Composable
fun OriginCardFilterView(
    filterGroup: SelectableOriginCardFilterGroup,
    onClear: () -> Unit,
    onSave: (SelectableOriginCardFilterGroup) -> Unit,
) {

    // remember has no key, so the state is built from filterGroup on the first composition only.
    // Passing a different group later leaves the edited copy in place while this view stays
    // composed.
    val state = remember { mutableStateOf(filterGroup) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each click's new group replaces state.value, which recomposes the list with the updated
        // isSelected flags.
        OriginCardFilterListView(group = state.value, { state.value = it })

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
        ) {


            // Clear calls onClear directly and does not reset the local state. The chips keep
            // their current selection unless the caller removes or recreates this view.
            Text(
                text = getStringResource(MR.strings.filterDialog_Clear_Button),
                style = GaltezoBoldTextStyle(GaltezoColor.primaryColor, 12.sp),
                modifier = Modifier.clickable(onClick = onClear)
            )

            // Saves the group as last edited. The disabled colour matches the enabled one, and no
            // enabled flag is passed, so the button stays in its default enabled state.
            Button(
                onClick = { onSave(state.value) },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = GaltezoColor.primaryColor,
                    disabledBackgroundColor = GaltezoColor.primaryColor
                ),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
            ) {
                Text(
                    text = getStringResource(MR.strings.filterDialog_Apply_Button),
                    style = GaltezoBoldTextStyle(GaltezoColor.backgroundColor, 12.sp)
                )
            }
        }

    }
}

/**
 * Stateless: it takes the group and reports each replacement group upward instead of changing
 * anything itself.
 */
@Composable
private fun OriginCardFilterListView(
    group: SelectableOriginCardFilterGroup,
    onFilterClicked: (SelectableOriginCardFilterGroup) -> Unit
) {
    // FlowRow wraps chips onto new lines when the width runs out, with 8 dp between them on both
    // axes.
    FlowRow(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp
    ) {

        // The when dispatches on the filter's concrete type. Class, type and part filters get an
        // image chip with a localized label, energy-cost filters get a plain chip showing the
        // number, and any other filter type draws nothing. Every chip click calls
        // selectFilter(filter) on the group passed in and sends the result up. Part icons are
        // always taken for AxieClass.Dawn, whatever the filter.
        group.filters.forEach { filter ->
            when (val originFilter = filter.cardFilter) {

                is ClassOriginCardFilter -> {
                    // Class filters show the origin class icon at 21 dp.
                    CardFilterWithImageItem(
                        { Image(painter = rememberImageResource(path = originFilter.`class`.getOriginClassIcon()), contentDescription = null, modifier = Modifier.size(21.dp)) },
                        getStringResource(originFilter.locale),
                        filter.isSelected,
                        { onFilterClicked(group.selectFilter(filter)) }
                    )
                }

                is TypeOriginCardFilter -> CardFilterWithImageItem(
                    {
                        // A type without an icon yields an empty image slot, but the chip still
                        // shows its label.
                        originFilter.type.icon?.let {
                            Image(
                                painter = rememberImageResource(path = it),
                                contentDescription = null,
                                modifier = Modifier.size(21.dp)
                            )
                        }
                    },
                    getStringResource(originFilter.locale),
                    filter.isSelected,
                    { onFilterClicked(group.selectFilter(filter)) }
                )

                is PartOriginCardFilter -> CardFilterWithImageItem(
                    { Image(painter = rememberImageResource(path = originFilter.part.getOriginPartIcon(AxieClass.Dawn)), contentDescription = null, modifier = Modifier.size(21.dp)) },
                    getStringResource(originFilter.locale),
                    filter.isSelected,
                    { onFilterClicked(group.selectFilter(filter)) }
                )

                is EnergyCostOriginCardFilter -> GaltezoChip(
                    originFilter.energyCost.toString(),
                    GaltezoColor.backgroundColor,
                    filter.isSelected,
                    { onFilterClicked(group.selectFilter(filter)) }
                )

                else -> {}
            }
        }
    }
}

/**
 * Fixes the chip background to the theme background colour so that the three image-chip cases
 * share one call.
 */
@Composable
private fun CardFilterWithImageItem(
    image: @Composable () -> Unit,
    text: String,
    isSelected: Boolean,
    filterClicked: () -> Unit
) {
    GaltezoImageChip(
        image,
        text,
        GaltezoColor.backgroundColor,
        isSelected,
        filterClicked
    )
}
