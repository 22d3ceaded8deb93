/*
 * Defines the actions that the search-axie damage calculator handles. Two of them wrap the actions
 * of separate search flows, and two act directly on found axies or on the active search type. The
 * companion prisms let code lift a wrapped action into this type or pull it back out, yielding
 * null for any other case.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxie
import com.galtezo.mgframework.architecture.Prism

sealed interface SearchAxieDamageCalculatorAction {

    data class SearchAxiesFromProfile(val action: SearchAxiesFromProfileAction) : SearchAxieDamageCalculatorAction
    data class SearchAxiesById(val action: SearchAxiesByIdAction) : SearchAxieDamageCalculatorAction

    data class AddAxies(val axies: List<DamageCalculatorAxie>) : SearchAxieDamageCalculatorAction
    data class ChangeActiveSearchType(val newSearchType: ActiveSearchType) : SearchAxieDamageCalculatorAction

    companion object {
        // Each access builds a new prism: embed first, then extract.
        val axieFromProfile: Prism<SearchAxieDamageCalculatorAction, SearchAxiesFromProfileAction>
            get() = Prism<SearchAxieDamageCalculatorAction, SearchAxiesFromProfileAction>(
                { SearchAxiesFromProfile(it) },
                { if (it is SearchAxiesFromProfile) it.action else null }
            )
        /**
         * This is the same embed and extract pair for the by-id case. Extraction gives null for
         * SearchAxiesFromProfile, AddAxies and ChangeActiveSearchType.
         */
        val axieById: Prism<SearchAxieDamageCalculatorAction, SearchAxiesByIdAction>
            get() = Prism<SearchAxieDamageCalculatorAction, SearchAxiesByIdAction>(
                { SearchAxiesById(it) },
                { if (it is SearchAxiesById) it.action else null }
            )
    }
}
