/*
 * Builds the search-and-filter header for an origin card list: a search field, a horizontally
 * scrolling row of filter-group chips, and a line with the matched-card count and a clear-all
 * action. None of these composables hold state of their own. The query, counts and filter groups
 * all come from the caller, and user actions go back out through callbacks, so nothing on screen
 * changes until the caller recomposes with new values. The chips and the clear action both read
 * selectedQuantity from each group.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.cardlist.domain.SelectableOriginCardFilterGroup
import app.galtezo.axie.infinity.common.cardlist.domain.title
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.GaltezoChip
import app.galtezo.axie.infinity.modules.compose.GaltezoTextField
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoImage
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

/**
 * Stacks the search bar, the chip row and the count/clear line in one column. The count is not
 * checked against maxCards, so whatever pair the caller passes is printed as it is.
 */
@Composable
fun OriginCardListSearchFiltersView(
    query: String,
    filteredCardsSize: Int,
    maxCards: Int,
    filters: List<SelectableOriginCardFilterGroup>,
    onSearchCard: (String) -> Unit,
    openFilterCallback: (SelectableOriginCardFilterGroup) -> Unit,
    clearFiltersCallback: () -> Unit
) {
    Column {
        // Each edit is forwarded unchanged to onSearchCard, so filtering by text happens in the
        // caller.
        OriginCardSearchBar(
            query = query,
            onValueChange = onSearchCard
        )
        OriginCardFilterList(
            filterGroups = filters,
            openFilterCallback = openFilterCallback
        )
        // SpaceBetween pins the count to the left edge and the clear action to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Built by string template with a fixed "Cards" label rather than a string resource,
            // e.g. 12 and 300 render as "12/300 Cards".
            Text(
                text = "$filteredCardsSize/$maxCards Cards",
                style = GaltezoBoldTextStyle(
                    color = GaltezoColor.gray,
                    fontSize = 12.sp
                )
            )
            // The highlight below sums selectedQuantity over all groups. For example, groups with
            // 2, 0 and 1 selected give 3, so the primary color is used, while all zeros give gray.
            val clearAllFiltersText = getStringResource(MR.strings.cardGallery_ClearAllFilters)
            // Highlighted only while at least one filter is selected
            val clearFiltersStyle = GaltezoBoldTextStyle(
                color = if (filters.sumOf { it.selectedQuantity } > 0) GaltezoColor.primaryColor else GaltezoColor.gray,
                fontSize = 12.sp
            )
            // The click handler is attached whatever the color, so clearFiltersCallback also fires
            // when nothing is selected.
            Text(
                clearAllFiltersText,
                style = clearFiltersStyle,
                modifier = Modifier.clickable { clearFiltersCallback() }
            )
        }
    }
}

@Composable
fun OriginCardSearchBar(
    query: String,
    onValueChange: (String) -> Unit
) {
    // The String field keeps the cursor and selection across edits, and shows query again when
    // the caller changes it, as clearing all filters does. Only the text is passed upward.
    GaltezoTextField(
        value = query,
        onValueChange = onValueChange,
        leadingIcon = { GaltezoImage.search() },
        hint = OriginCardListSearchHint,
        modifier = Modifier
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp)
    )
}

@Composable
fun OriginCardFilterList(
    filterGroups: List<SelectableOriginCardFilterGroup>,
    openFilterCallback: (SelectableOriginCardFilterGroup) -> Unit
) {
    // Padding is applied only at the start, so chips can scroll flush to the trailing edge.
    LazyRow(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 18.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each group becomes one chip, and a click hands that group object back to
        // openFilterCallback.
        items(filterGroups) {
            OriginCardFilterItem(
                filterGroup = it,
                openFilterCallback = openFilterCallback
            )
        }
    }
}

@Composable
fun OriginCardFilterItem(
    filterGroup: SelectableOriginCardFilterGroup,
    openFilterCallback: (SelectableOriginCardFilterGroup) -> Unit
) {
    // With nothing selected the chip shows just the resolved title. Otherwise it appends the
    // count, e.g. 2 selected in a group titled T gives "T (2)". isSelected uses the same
    // greater-than-zero test, so the chip's label and selected state always agree.
    GaltezoChip(
        text = if (filterGroup.selectedQuantity > 0) "${getStringResource(filterGroup.title)} (${filterGroup.selectedQuantity})" else getStringResource(filterGroup.title),
        backgroundColor = GaltezoColor.backgroundColor,
        isSelected = filterGroup.selectedQuantity > 0,
        onClick = { openFilterCallback(filterGroup) }
    )
}

@Preview(showBackground = true)
@Composable
private fun OriginCardListSearchFiltersView_Preview() {
    // Renders three groups built with empty filter lists, zero counts and callbacks that do
    // nothing.
    OriginCardListSearchFiltersView(
        query = "",
        filteredCardsSize = 0,
        maxCards = 0,
        filters = listOf(
            SelectableOriginCardFilterGroup.AxieClass(filters = emptyList()),
            SelectableOriginCardFilterGroup.Part(filters = emptyList()),
            SelectableOriginCardFilterGroup.Type(filters = emptyList())
        ),
        onSearchCard = { },
        openFilterCallback = { _ -> },
        clearFiltersCallback = { }
    )
}
