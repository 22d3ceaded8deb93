/*
 * Holds the state and reducer for a screen that shows one axie's details, its parents and card
 * popups. FetchAxieDetails loads the axie and, on success, replaces the state with Loaded, whose
 * parents start as Loading. The reducer then dispatches FetchAxieParents, which zips one lookup
 * per parent id into AxieParentsSuccess. LoadAxieParentNavigation flags one parent and fetches its
 * owner; AxieOwnerSuccess then builds a nested Loaded state in parentDetail. Later actions wrapped
 * in NodeAxieDetailAction are run by the same reducer against that nested state. Two lenses read
 * and replace the card detail slots of a Loaded state.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.cardDetail.mvi.CardDetailState
import app.galtezo.axie.infinity.common.cardDetail.mvi.OriginCardDetailState
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.utils.Resource
import com.galtezo.mgframework.architecture.Lens
import app.galtezo.axie.infinity.common.axie.data.models.AxieEggInfo
import app.galtezo.axie.infinity.common.axie.data.models.AxiePartType
import app.galtezo.axie.infinity.common.axieCard.data.local.models.axieClassToModel
import app.galtezo.axie.infinity.common.axieCard.data.local.models.axiePartToModel
import app.galtezo.axie.infinity.common.axieCard.data.local.models.expectTypeToModel
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCardType
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginClassification
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginSummon
import app.galtezo.axie.infinity.common.axieCard.models.AxiePart
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailOrigin
import app.galtezo.axie.infinity.common.utils.Resource.Loaded
import app.galtezo.axie.infinity.common.utils.Resource.Loading
import app.galtezo.axie.infinity.common.utils.identity
import app.galtezo.axie.infinity.common.axie.data.models.AxieOriginCardType as AxieOriginCardTypeData
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.observable.zip
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.cancel
import com.galtezo.mgframework.architecture.cancellable
import com.galtezo.mgframework.architecture.eraseToEffect

/**
 * Three phases share the profile-linked wallet id, the axie being shown and its owner; each
 * subclass passes its private constructor values up to these base fields, so every branch of the
 * reducer can read them whatever the phase.
 */
sealed class AxieDetailState(
    val profileLinkedWalletId: String,
    val playerAxie: PlayerAxieBasics,
    val axieOwner: PlayerInfo
) {
    /**
     * Keeps the shared fields so a later FetchAxieDetails can fetch the same axie id again.
     */
    data class Error(
        private val walletId: String,
        private val axie: PlayerAxieBasics,
        private val owner: PlayerInfo
    ) : AxieDetailState(walletId,axie, owner)
    /**
     * Carries only the shared fields; nothing about the axie itself has been fetched yet.
     */
    data class Loading(
        private val walletId: String,
        private val axie: PlayerAxieBasics,
        private val owner: PlayerInfo
    ) : AxieDetailState(walletId,axie, owner)
    /**
     * The Boolean in each parents pair marks the parent currently opened for navigation, at most
     * one at a time as set by the reducer; parentDetail holds that parent's own nested state, and
     * the two card detail fields are null while no popup is shown.
     */
    data class Loaded(
        val axieInfo: AxieInfoBasics,
        val parents: Resource<List<Pair<Boolean, AxieInfo>>>,
        private val walletId: String,
        private val axie: PlayerAxieBasics,
        private val owner: PlayerInfo,
        val parentDetail: AxieDetailState? = null,
        val cardDetail: CardDetailState? = null,
        val originCardDetail: OriginCardDetailState? = null
    ) : AxieDetailState(walletId, axie, owner)

    companion object {
        // Lenses only read or replace the card details of a Loaded state; other states pass through unchanged.
        val cardDetail: Lens<AxieDetailState, CardDetailState?>
            get() = Lens(
                { state: AxieDetailState ->
                    when (state) {
                        is Loaded -> state.cardDetail
                        else -> null
                    }
                },
                { source: AxieDetailState, state: CardDetailState? ->
                    when (source) {
                        is Loaded -> source.copy(cardDetail = state)
                        else -> source
                    }
                }
            )

        /**
         * Works like cardDetail for the origin card slot; setting a value on Error or Loading
         * returns the source unchanged, so that value is dropped.
         */
        val originCardDetail: Lens<AxieDetailState, OriginCardDetailState?>
            get() = Lens(
                { state: AxieDetailState ->
                    when (state) {
                        is Loaded -> state.originCardDetail
                        else -> null
                    }
                },
                { source: AxieDetailState, state: OriginCardDetailState? ->
                    when (source) {
                        is Loaded -> source.copy(originCardDetail = state)
                        else -> source
                    }
                }
            )
    }

}

/**
 * Reducer.recurse passes the reducer itself in as reducer, which NodeAxieDetailAction uses to run
 * actions against the nested parentDetail state; each branch returns the next state together with
 * an effect, or with none.
 */
val AxieDetailState.Companion.reducer: Reducer<AxieDetailState, AxieDetailAction, AxieDetailEnvironment>
    get() = Reducer.recurse { reducer, state, action, env ->
        when (action) {
            is AxieDetailAction.FetchAxieDetails -> {
                // Reads the id from the shared base field, so this works in any phase; the current
                // state is returned unchanged until a result action arrives.
                val axieId = state.playerAxie.id
                // The lookup runs on ioScheduler and its result is delivered on mainScheduler;
                // catch turns a failure into AxieDetailsError instead of leaving it as an error in
                // the effect.
                withEffect(
                    state, env.getAxieDetails(
                        axieId
                    ).map { AxieDetailAction.AxieDetailsSuccess(it) }
                        .catch { AxieDetailAction.AxieDetailsError }
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .eraseToEffect()
                )
            }
            is AxieDetailAction.AxieDetailsError -> {
                // Any previous phase, including a Loaded one with nested details, is replaced by
                // Error.
                withNoEffect(
                    AxieDetailState.Error(
                        walletId = state.profileLinkedWalletId,
                        axie = state.playerAxie,
                        owner = state.axieOwner
                    )
                )
            }
            is AxieDetailAction.AxieDetailsSuccess -> {
                // Replacing the state resets parentDetail and both card details to null, then the
                // parent ids from the fetched info are sent on at once as FetchAxieParents.
                withEffect(
                    AxieDetailState.Loaded(
                        axieInfo = action.info,
                        parents = Loading,
                        walletId = state.profileLinkedWalletId,
                        axie = state.playerAxie,
                        owner = state.axieOwner
                    ),
                    Effect(AxieDetailAction.FetchAxieParents(action.info.parentsIds))
                )
            }
            is AxieDetailAction.FetchAxieParents -> {
                // One lookup per parent id; the same environment call can return an egg, which is
                // turned into an Effect carrying an IllegalStateException instead of a parent.
                val effects: List<Effect<AxieInfo>> = action.parentsIds.map { parentId ->
                    env.getAxieDetails(parentId)
                        .flatMap {
                            // The when covers AxieInfo and AxieEggInfo, the two result types the
                            // lookup is matched against here.
                            when (it) {
                                is AxieInfo -> Effect(it)
                                is AxieEggInfo -> Effect(IllegalStateException("Axie egg cannot be parent"))
                            }
                        }
                }
                // zip combines the results by position, so the parents list keeps the order of
                // parentsIds; a failure in any single lookup makes onErrorReturn emit
                // AxieParentsError for the whole set.
                withEffect(
                    state,
                    // Emits once every parent lookup has completed
                    zip(*effects.toTypedArray()) { identity(it) }
                        .map { AxieDetailAction.AxieParentsSuccess(it) }
                        .onErrorReturn { AxieDetailAction.AxieParentsError }
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .eraseToEffect()
                )
            }
            is AxieDetailAction.AxieParentsSuccess -> {
                // Every parent starts unselected: results A and B become [(false, A), (false, B)].
                // A state that is no longer Loaded ignores the result.
                when (state) {
                    is AxieDetailState.Loaded -> withNoEffect(
                        state.copy(
                            parents = Loaded(action.parents.map { false to it })
                        )
                    )
                    else -> {
                        withNoEffect(state)
                    }
                }
            }
            is AxieDetailAction.AxieParentsError -> {
                // The state is returned unchanged, so parents keeps whatever value it had.
                withNoEffect(state)
            }
            is AxieDetailAction.LoadAxieParentNavigation -> {
                // Navigation works on the parents list and parentDetail, which only exist on
                // Loaded.
                if (state !is AxieDetailState.Loaded) {
                    return@recurse withNoEffect(state)
                }
                val parentId = action.parentId
                val parentsSnapshot = state.parents
                // A non-null id with loaded parents opens that parent; a null id, or parents still
                // loading or failed, closes any open navigation instead.
                when {
                    parentId != null && parentsSnapshot is Loaded -> {
                        // first throws NoSuchElementException if no loaded parent has this id.
                        val axieInfo = parentsSnapshot.data.first { it.second.axieId == parentId }.second
                        // Only the chosen parent is flagged: [(false, A), (false, B)] with
                        // parentId B becomes [(false, A), (true, B)]. The owner fetch is tagged
                        // "LoadAxieParentNavigation" so the closing branch can cancel it by that
                        // id.
                        withEffect(
                            state.copy(
                                parents = parentsSnapshot.copy(
                                    data = parentsSnapshot.data.map { (it.second.axieId == axieInfo.axieId) to it.second }
                                )
                            ),
                            env.getAxieOwner(axieInfo.owner)
                                .map { AxieDetailAction.AxieOwnerSuccess(it, axieInfo) }
                                .catch { AxieDetailAction.AxieOnwerError }
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .eraseToEffect()
                                .cancellable("LoadAxieParentNavigation", true)
                        )
                    }
                    else -> withEffect(
                        state.copy(
                            parents = when (parentsSnapshot) {
                                is Loaded -> parentsSnapshot.copy(data = parentsSnapshot.data.map {
                                    // Closing clears every flag and parentDetail and cancels a
                                    // pending owner fetch with the same id used when it was
                                    // started.
                                    false to it.second
                                })
                                else -> parentsSnapshot
                            },
                            parentDetail = null
                        ),
                        Effect.cancel("LoadAxieParentNavigation")
                    )
                }
            }
            is AxieDetailAction.AxieOwnerSuccess -> {
                // Owner results only apply to a Loaded state; any other phase drops them.
                when (state) {
                    is AxieDetailState.Loaded -> {
                        // The snapshot is read before copy so the flags can be rebuilt from it.
                        val oldParentsSnapshot = state.parents
                        // The flags are cleared again once the owner arrives, and the opened
                        // parent becomes a nested Loaded state. Its PlayerAxie is copied field by
                        // field from the fetched AxieInfo, and its own parents start as Loading.
                        withEffect(
                            state.copy(
                                // Reset parents navigation
                                parents = when (oldParentsSnapshot) {
                                    is Loaded -> oldParentsSnapshot.copy(data = oldParentsSnapshot.data.map {
                                        false to it.second
                                    })
                                    else -> oldParentsSnapshot
                                },
                                // Set parent detail to this axie
                                parentDetail = AxieDetailState.Loaded(
                                    axieInfo = action.axie,
                                    parents = Loading,
                                    walletId = state.profileLinkedWalletId,
                                    axie = PlayerAxie(
                                        name = action.axie.axieName,
                                        id = action.axie.axieId,
                                        axieClass = action.axie.axieClass,
                                        imageUrl = action.axie.axieImageURL,
                                        breedInfo = action.axie.breedInfo,
                                        stats = action.axie.stats,
                                        parts = action.axie.parts,
                                        abilities = action.axie.abilities,
                                        originAbilities = action.axie.originAbilities
                                    ),
                                    owner = action.axieOwner,
                                )
                            ),
                            Effect.merge(
                                Effect.fireAndForget {
                                    // Sent as fire-and-forget tracking; the fourth argument is
                                    // true only when the parent's owner wallet equals this
                                    // profile's linked wallet.
                                    env.trackDidTapAxieDetails(
                                        action.axie.axieId,
                                        action.axie.owner,
                                        action.axie.axieName,
                                        action.axie.owner == state.profileLinkedWalletId,
                                        AxieDetailOrigin.ParentAxie
                                    )
                                },
                                Effect(
                                    AxieDetailAction.NodeAxieDetailAction(
                                        AxieDetailAction.FetchAxieParents(
                                            action.axie.parentsIds
                                        )
                                    )
                                )
                            )
                        )
                    }
                    else -> {
                        // No Loaded state means there is no parentDetail slot to fill.
                        withNoEffect(state)
                    }
                }
            }
            is AxieDetailAction.AxieOnwerError -> {
                // The state is kept, so the parent flagged by LoadAxieParentNavigation stays
                // flagged.
                withNoEffect(state)
            }
            is AxieDetailAction.SetCardDetail -> {
                // Card details can only be stored on Loaded; other phases ignore the action.
                when (state) {
                    is AxieDetailState.Loaded -> {
                        // A null ability clears the popup by setting cardDetail to null.
                        withNoEffect(
                            state.copy(
                                cardDetail = action.axieAbility?.let {
                                    // The AxieCard is built from the ability's id, part, name,
                                    // attack, defense, energy, icons and description; the
                                    // constructor slots the ability does not supply get empty
                                    // strings, zeros and false, passed by position.
                                    CardDetailState(
                                        card = AxieCard(
                                            id = it.id,
                                            it.axiePart.name,
                                            it.name,
                                            it.defaultAttack,
                                            it.defaultDefense,
                                            it.defaultEnergy,
                                            expectType = expectTypeToModel(it.expectType),
                                            "",
                                            "",
                                            it.iconURL,
                                            it.imageURL,
                                            "",
                                            "",
                                            description = it.description,
                                            axiePartToModel(it.axiePart.name),
                                            axieClass = axieClassToModel(it.cardClass),
                                            "",
                                            0,
                                            0,
                                            0,
                                            false,
                                            false,
                                            false,
                                            false
                                        ),
                                    )
                                }
                            )
                        )
                    }
                    else -> {
                        withNoEffect(state)
                    }
                }
            }
            is AxieDetailAction.NodeAxieDetailAction -> {
                // Forwards the wrapped action one level down, into parentDetail.
                when (state) {
                    is AxieDetailState.Loaded -> {
                        // With no parentDetail, for example after navigation was closed, the
                        // wrapped action and any late result it carries are dropped.
                        when (state.parentDetail != null) {
                            true -> {
                                // The nested state is run through the same reducer; its effects
                                // are wrapped again so their results come back down to the same
                                // nesting level. A grandparent opened inside a parent therefore
                                // travels as NodeAxieDetailAction(NodeAxieDetailAction(...)).
                                val (updateState, updateEffect) = reducer.run(state.parentDetail!!, action.action, env)
                                withEffect(
                                    state.copy(
                                        parentDetail = updateState
                                    ),
                                    updateEffect.map { AxieDetailAction.NodeAxieDetailAction(it) }
                                )
                            }
                            else -> withNoEffect(state)
                        }
                    }
                    else -> {
                        withNoEffect(state)
                    }
                }
            }
            is AxieDetailAction.SetOriginCardDetail -> {
                // Origin card details, like card details, are only kept on a Loaded state.
                when (state) {
                    is AxieDetailState.Loaded -> {
                        withNoEffect(
                            state.copy(
                                originCardDetail = action.axieOriginAbility?.let {
                                    // A null ability clears the popup; otherwise every field is
                                    // copied across, with part type and tags converted through
                                    // toCardModel and classification and summon rebuilt as card
                                    // model types.
                                    OriginCardDetailState(
                                        AxieOriginCard(
                                            id = it.id,
                                            axieClass = it.axieClass,
                                            cardUrl = it.cardUrl,
                                            partId = it.partId,
                                            partName = it.partName,
                                            partType = it.partType.toCardModel(),
                                            cardDamage = it.cardDamage,
                                            cardEnergy = it.cardEnergy,
                                            cardHeal = it.cardHeal,
                                            cardImage = it.cardImage,
                                            cardIndesTier = it.cardIndesTier,
                                            cardName = it.cardName,
                                            cardShield = it.cardShield,
                                            cardText = it.cardText,
                                            specialGenes = it.specialGenes,
                                            cardType = it.cardType,
                                            classification = AxieOriginClassification(
                                                role = it.classification.role,
                                                speciality = it.classification.speciality
                                            ),
                                            summon = AxieOriginSummon(
                                                name = it.summon.name,
                                                className = it.summon.className,
                                                hp = it.summon.hp,
                                                effect = it.summon.effect
                                            ),
                                            tags = it.tags.map { it.toCardModel() }
                                        )
                                    )
                                }
                            )
                        )
                    }
                    else -> {
                        withNoEffect(state)
                    }
                }
            }
        }
    }

/**
 * Maps each data-layer origin card type to the card model value of the same name; the when has one
 * branch per listed type.
 */
private fun AxieOriginCardTypeData.toCardModel(): AxieOriginCardType = when (this) {
    AxieOriginCardTypeData.Banish -> AxieOriginCardType.Banish
    AxieOriginCardTypeData.Retain -> AxieOriginCardType.Retain
    AxieOriginCardTypeData.Skill -> AxieOriginCardType.Skill
    AxieOriginCardTypeData.Secret -> AxieOriginCardType.Secret
    AxieOriginCardTypeData.Power -> AxieOriginCardType.Power
    AxieOriginCardTypeData.Attack -> AxieOriginCardType.Attack
    AxieOriginCardTypeData.Innate -> AxieOriginCardType.Innate
}

/**
 * Maps data part types to card model parts one to one; Horns becomes Horn and the other names stay
 * the same.
 */
private fun AxiePartType.toCardModel(): AxiePart = when (this) {
    AxiePartType.Ears -> AxiePart.Ears
    AxiePartType.Tail -> AxiePart.Tail
    AxiePartType.Back -> AxiePart.Back
    AxiePartType.Mouth -> AxiePart.Mouth
    AxiePartType.Horns -> AxiePart.Horn
    AxiePartType.Eyes -> AxiePart.Eyes
}
