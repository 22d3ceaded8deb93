/*
 * Actions for the share reducer: start the share-link fetch, report its success or failure, load
 * share methods, pick one, or go back.
 */
package app.galtezo.axie.infinity.common.share

sealed interface ShareAction {
    object FetchShareResource : ShareAction
    data class ShareResourceSuccess(val shareResource: String) : ShareAction
    object ShareResourceError : ShareAction
    data class LoadShareMethods(val shareMethods: List<ShareMethod>) : ShareAction
    data class DidClickShareMethod(val shareMethod: ShareMethod) : ShareAction
    object NavigateBack : ShareAction
}
