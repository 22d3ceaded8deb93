/*
 * Draws the header of the card list: a search field, a horizontally scrolling row of filter chips,
 * and a line with the card count and a clear-all action. The composables hold no state. They draw
 * the values the caller passes in and report input through callbacks: typed text, a tapped filter
 * group, or a clear request. Each SelectableCardFilterGroup's selectedQuantity sets both its chip
 * label and the color of the clear-all text.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.cardlist.domain.SelectableCardFilterGroup
import app.galtezo.axie.infinity.common.cardlist.domain.getTitle
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.GaltezoChip
import app.galtezo.axie.infinity.modules.compose.GaltezoTextField
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

@Composable
fun CardListSearchFiltersView(
    query: String,
    filteredCardsSize: Int,
    maxCards: Int,
    filters: List<SelectableCardFilterGroup>,
    onSearchCard: (String) -> Unit,
    openFilterCallback: (SelectableCardFilterGroup) -> Unit,
    clearFiltersCallback: () -> Unit,
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The search bar comes first and the chips second, so the field sits above the filter row.
        CardSearchBar(query, onSearchCard)
        CardFilterList(filters, openFilterCallback)

        // Any selection in any group turns clear-all primary. For example, quantities 0, 2 and 0
        // sum to 2 and give primaryColor, while all zeros give gray. The label can be tapped in
        // either state.
        val countColor = if (filters.sumOf { it.selectedQuantity } > 0) GaltezoColor.primaryColor else GaltezoColor.gray
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Shows the caller's numbers as given, so 12 and 300 render as "12/300 Cards". This
            // text is not a string resource, unlike the clear-all label.
            Text(
                text = "$filteredCardsSize/$maxCards Cards",
                style = GaltezoBoldTextStyle(GaltezoColor.gray, 12.sp)
            )

            Text(
                text = getStringResource(MR.strings.cardGallery_ClearAllFilters),
                modifier = Modifier.clickable {
                    // Only forwards the request; the caller must reset the query and selections
                    // and recompose with the new values.
                    clearFiltersCallback()
                },
                style = GaltezoBoldTextStyle(countColor, 12.sp)
            )
        }
    }
}

/**
 * Wraps the shared text field with the search hint and the same 16dp horizontal inset used by the
 * rest of the header.
 */
@Composable
fun CardSearchBar(query: String, onValueChange: (String) -> Unit) {
    // The String field keeps the cursor and selection across edits, and shows query again when
    // the caller changes it, as clearing all filters does.
    GaltezoTextField(
        query, onValueChange = onValueChange,
        hint = {
            Text(getStringResource(MR.strings.cardGallery_SearchCardsLabel))
        },
        modifier = Modifier
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
    )
}

@Composable
fun CardFilterList(
    filterGroups: List<SelectableCardFilterGroup>,
    openFilterCallback: (SelectableCardFilterGroup) -> Unit,
) {
    LazyRow(
        modifier = Modifier.padding(start = 16.dp, top = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Reads groups by position, so an empty list draws no chips.
        items(filterGroups.size) {filterIndex ->
            CardFilterItem(filterGroups[filterIndex], openFilterCallback)
        }
    }
}

@Composable
fun CardFilterItem(
    filterGroup: SelectableCardFilterGroup,
    openFilterCallback: (SelectableCardFilterGroup) -> Unit,
) {
    // A group with 3 selections shows its title followed by " (3)". With 0 it shows the bare
    // title, and the chip below is unselected.
    val title =
        if (filterGroup.selectedQuantity > 0) "${getStringResource(filterGroup.getTitle())} (${filterGroup.selectedQuantity})" else getStringResource(filterGroup.getTitle())

    GaltezoChip(
        title,
        GaltezoColor.backgroundColor,
        isSelected = filterGroup.selectedQuantity > 0,
        onClick = { openFilterCallback(filterGroup) }
    )
}

@Preview
@Composable
private fun CardListSearchFiltersView_Preview() {

    // Uses three groups with empty lists and zero counts, so the count reads "0/0 Cards" and
    // clear-all is gray.
    val filters = listOf<SelectableCardFilterGroup>(
        SelectableCardFilterGroup.Effect(listOf()),
        SelectableCardFilterGroup.AttackType(listOf()),
        SelectableCardFilterGroup.AxieClass(listOf())
    )

    CardListSearchFiltersView("", 0, 0, filters, {}, {}, {})
}
