/*
 * Holds one share session's report details and builds its paired analytics events through
 * ShareEvent. willShare gives the event before sharing, and didShare adds the method passed in.
 * Both events carry the same funnelId.
 */
package app.galtezo.axie.infinity.common.share.playerPerformance.analytics

import app.galtezo.axie.infinity.common.share.ShareEvent
import com.galtezo.mgframework.meta.analytics.core.Event

class SharePlayerPerformanceEventManager(
    val funnelId: String,
    val type: SharePlayerPerformanceEvent.Type,
    val layout: SharePlayerPerformanceEvent.Layout,
    val matches: Int,
    val roninAddress: String,
    val profileName: String,
    val itsMe: Boolean,
) : ShareEvent {

    /**
     * The layout field is held but not passed here, since WillShareReport has no layout.
     */
    override fun willShare(): Event = SharePlayerPerformanceEvent.WillShareReport(
        funnelId,
        type,
        matches,
        roninAddress,
        profileName,
        itsMe,
    )

    override fun didShare(shareMethod: String): Event = SharePlayerPerformanceEvent.DidShareReport(
        funnelId = funnelId,
        sharingMethod = shareMethod,
        type = type,
        layout = layout,
        matches = matches,
        roninAddress = roninAddress,
        profileName = profileName,
        itsMe = itsMe,
    )

}
