/*
 * Exposes the subscription flag as a user property keyed "isPro", holding the Boolean unchanged.
 */
package com.galtezo.mgframework.features.auth.core.analytics

import com.galtezo.mgframework.meta.analytics.core.UserProperty

class IsProUser(isSubscribed: Boolean) : UserProperty() {
    override val name: String = "isPro"
    override val value: Any = isSubscribed
}
