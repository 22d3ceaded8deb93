/*
 * Renders the profile-search section, choosing a view based on whether the view store currently
 * holds a state.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.searchAxieDamageCalculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

private class SearchAxiesContent(
    private val viewStore: ViewStore<SearchAxiesFromProfileState?, SearchAxiesFromProfileAction>,
    private val navigateToProfile: () -> Unit,
    private val store: Store<SearchAxiesFromProfileState?, SearchAxiesFromProfileAction>,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope): Unit = columnScope.run {
        // A non-null state shows the filled view, with adding axies enabled only when some axie is
        // selected; for example, three axies with none selected leave it disabled.
        viewStore.state?.let { profile ->
            val isAnySelected = profile.axies.any { it.isSelected }

            FilledProfileCaseView(
                store = store,
                addAxiesEnabled = isAnySelected,
            )
        } ?: EmptyProfileCaseView(navigateToProfile = navigateToProfile)
    }
}
