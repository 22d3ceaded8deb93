package app.galtezo.axie.infinity.common.share

import app.galtezo.axie.infinity.common.share.data.SharePeriod

/**
 * shareEvent has no default, so every ShareState must be given one.
 */
data class ShareState(
    val walletId: String,
    val period: SharePeriod,
    val shareResource: ShareResource = ShareResource.Loading,
    val shareMethods: List<ShareMethod> = listOf(),
    val shareEvent: ShareEvent
) {
    companion object {}
}
