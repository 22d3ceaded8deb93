/*
 * Renders an editable card filter panel. CardFilterView keeps a local copy of the
 * SelectableCardFilterGroup, and CardFilterListView draws one chip per entry from getFilters().
 * Each tap replaces that copy with the group returned by selectFilter, which triggers
 * recomposition with the new selection flags. Class, attack type and part filters get an image
 * chip through CardFilterWithImageItem, while effect and energy cost filters get a plain text
 * chip. The caller sees nothing until Save hands the current copy to onSave.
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.axie.data.models.getClassIcon
import app.galtezo.axie.infinity.common.axieCard.models.getIcon
import app.galtezo.axie.infinity.common.axieCard.models.getPartIcon
import app.galtezo.axie.infinity.common.cardlist.domain.AttackTypeCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.ClassCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EffectCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.EnergyCostCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.PartCardFilter
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableCardFilterGroup
import app.galtezo.axie.infinity.common.cardlist.domain.getFilters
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
 * Hosts the filter chips above a Clear/Save row. Because the copy is created with remember and no
 * keys, a new filterGroup passed on recomposition does not replace the edits already held in
 * state.
 */
@Composable
fun CardFilterView(
  filterGroup: SelectableCardFilterGroup,
  onClear: () -> Unit,
  onSave: (SelectableCardFilterGroup) -> Unit,
) {
  // Local copy of the filters, edited until the user saves.
  val state = remember { mutableStateOf(filterGroup) }
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The list view never mutates the group itself; it reports the new group, and this lambda
    // stores it so the chips redraw with updated selection.
    CardFilterListView(state.value) { state.value = it }
    // SpaceBetween pushes Clear to the start edge and Save to the end edge of the full-width row.
    Row(
      Modifier
        .fillMaxWidth()
        .padding(24.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Clear only invokes onClear and leaves the local state untouched, so any reset of the shown
      // selection must come from the caller.
      Text(
        text = getStringResource(MR.strings.filterDialog_Clear_Button),
        modifier = Modifier.clickable { onClear() },
        style = GaltezoBoldTextStyle(
          color = GaltezoColor.primaryColor,
          fontSize = 12.sp,
        ),
      )
      // Save passes whatever group is held in state at click time, including every toggle made
      // since the view was first composed.
      Button(
        onClick = {
          onSave(state.value)
        },
        colors = ButtonDefaults.buttonColors(
          backgroundColor = GaltezoColor.primaryColor,
          disabledBackgroundColor = GaltezoColor.primaryColor,
        ),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
        content = CardFilterSaveButtonContent,
      )
    }
  }
}

/**
 * Stateless: it draws the given group and forwards each click as a whole new group, leaving
 * storage to the caller.
 */
@Composable
private fun CardFilterListView(group: SelectableCardFilterGroup, onFilterClicked: (SelectableCardFilterGroup) -> Unit) {
  // FlowRow wraps chips onto new lines when the width runs out, with 8dp between chips in a line
  // and 8dp between lines.
  FlowRow(
    Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
    mainAxisSpacing = 8.dp,
    crossAxisSpacing = 8.dp,
  ) {
    // Each element pairs a cardFilter with its isSelected flag. The click lambdas capture that
    // element as it, so selectFilter receives the tapped entry rather than the bare filter.
    group.getFilters().forEach {
      // Binding filter in the when subject smart-casts it, giving each branch access to its own
      // field such as class, type, part, keyword or energyCost.
      when (val filter = it.cardFilter) {
        is ClassCardFilter -> CardFilterWithImageItem(
          image = {
            Image(
              rememberImageResource(filter.`class`.getClassIcon()),
              null,
              modifier = androidx.compose.ui.Modifier.size(21.dp),
            )
          },
          text = getStringResource(filter.locale),
          isSelected = it.isSelected,
          filterClicked = { onFilterClicked(group.selectFilter(it)) },
        )
        is AttackTypeCardFilter -> CardFilterWithImageItem(
          image = {
            Image(
              rememberImageResource(filter.type.getIcon()),
              null,
              modifier = androidx.compose.ui.Modifier.size(21.dp),
            )
          },
          text = getStringResource(filter.locale),
          isSelected = it.isSelected,
          filterClicked = { onFilterClicked(group.selectFilter(it)) },
        )
        is PartCardFilter -> CardFilterWithImageItem(
          image = {
            Image(
              rememberImageResource(filter.part.getPartIcon(AxieClass.Dawn)),
              null,
              modifier = androidx.compose.ui.Modifier.size(21.dp),
            )
          },
          text = getStringResource(filter.locale),
          isSelected = it.isSelected,
          filterClicked = { onFilterClicked(group.selectFilter(it)) },
        )
        is EffectCardFilter -> GaltezoChip(
          text = filter.keyword,
          backgroundColor = GaltezoColor.backgroundColor,
          isSelected = it.isSelected,
          onClick = { onFilterClicked(group.selectFilter(it)) },
        )
        is EnergyCostCardFilter -> GaltezoChip(
          text = filter.energyCost.toString(),
          backgroundColor = GaltezoColor.backgroundColor,
          isSelected = it.isSelected,
          onClick = { onFilterClicked(group.selectFilter(it)) },
        )
      }
    }
  }
}

/**
 * Shared wrapper so the three image-based filter kinds use the same background color and pass the
 * click through to GaltezoImageChip unchanged.
 */
@Composable
private fun CardFilterWithImageItem(
  image: @Composable () -> Unit,
  text: String,
  isSelected: Boolean,
  filterClicked: () -> Unit,
) = GaltezoImageChip(
  image = image,
  text = text,
  backgroundColor = GaltezoColor.backgroundColor,
  isSelected = isSelected,
  callback = filterClicked,
)
