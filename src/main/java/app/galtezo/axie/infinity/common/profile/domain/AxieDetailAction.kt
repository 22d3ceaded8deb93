/*
 * Defines the closed set of axie detail actions: fetch requests paired with success and error
 * results, parent navigation, card detail selection and a wrapper nesting another action, so a
 * when over them can be exhaustive.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.axie.data.models.AxieOriginAbility
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo

sealed interface AxieDetailAction {
    // Fetch Axie Details
    object FetchAxieDetails: AxieDetailAction
    /**
     * Result of a successful detail fetch, carrying the basic axie info.
     */
    data class AxieDetailsSuccess(val info: AxieInfoBasics): AxieDetailAction
    object AxieDetailsError: AxieDetailAction

    // Fetch Axie's Parents
    data class FetchAxieParents(val parentsIds: List<String>): AxieDetailAction
    /**
     * Result counterpart of FetchAxieParents, holding the fetched parent axies.
     */
    data class AxieParentsSuccess(val parents: List<AxieInfo>): AxieDetailAction
    object AxieParentsError: AxieDetailAction

    // Load Axie's Parents
    data class LoadAxieParentNavigation(val parentId: String?): AxieDetailAction

    // Fetch Axie and Axie Owner
    data class AxieOwnerSuccess(val axieOwner: PlayerInfo, val axie: AxieInfo): AxieDetailAction
    object AxieOnwerError: AxieDetailAction

    // Set Card Detail
    data class SetCardDetail(var axieAbility: AxieAbility?): AxieDetailAction
    /**
     * This and SetCardDetail are the only actions with a var property, so their ability can be
     * reassigned after construction.
     */
    data class SetOriginCardDetail(var axieOriginAbility: AxieOriginAbility?): AxieDetailAction


    // Route actions
    data class NodeAxieDetailAction(val action: AxieDetailAction): AxieDetailAction
}
