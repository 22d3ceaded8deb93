/*
 * Wraps a share store so that invoking this effect sends the FetchShareResource action and
 * suspends until the store's send returns.
 */
package app.galtezo.axie.infinity.sections.share

import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.ShareState
import com.galtezo.mgframework.architecture.Store

internal class FetchShareResourceEffect(private val store: Store<ShareState, ShareAction>) {

    suspend operator fun invoke() {
        store.send(ShareAction.FetchShareResource)
    }
}
