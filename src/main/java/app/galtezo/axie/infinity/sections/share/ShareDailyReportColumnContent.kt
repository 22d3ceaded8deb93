/*
 * Fills a lazy list with the daily report share screen: the share image, a title, the row of share
 * methods, a footer and a trailing spacer. The class is itself a function of LazyListScope, so an
 * instance can be passed wherever list content is expected. invoke adds the five items in a fixed
 * order. Only the method row receives the store, so it is the only item here that can dispatch
 * share actions.
 */
package app.galtezo.axie.infinity.sections.share

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import app.galtezo.axie.infinity.common.share.ShareAction
import app.galtezo.axie.infinity.common.share.ShareResource
import app.galtezo.axie.infinity.common.share.ShareState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class ShareDailyReportColumnContent(
    private val shareState: ShareResource.Success,
    private val store: ViewStore<ShareState, ShareAction>,
    private val innerPadding: PaddingValues
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            ShareImageItem(shareState)
        }

        scope.item {
            ShareDailyReportTitle()
        }

        scope.item {
            ShareMethodRow(store)
        }

        scope.item {
            ShareDailyReportFooter()
        }

        // Last item is an empty spacer as tall as the bottom inset of innerPadding, so the footer
        // can scroll up past that inset instead of staying under it.
        scope.item {
            Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
        }
    }
}
