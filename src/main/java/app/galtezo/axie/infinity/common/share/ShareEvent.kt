/*
 * Builds the analytics events that the reducer logs before fetching and after sharing.
 */
package app.galtezo.axie.infinity.common.share

import com.galtezo.mgframework.meta.analytics.core.Event

interface ShareEvent {
    fun willShare(): Event
    fun didShare(shareMethod: String): Event
}
