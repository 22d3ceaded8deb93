// Stand-in for Branch's deep-link attribution SDK (io.branch.sdk.android:library). The served 5.2.0
// can't run here: on the first activity it starts a session that loads optional store-referrer
// classes this host lacks (NoClassDefFoundError) and calls Branch's servers. Attribution is an
// outside service, so the stand-in only gives the instance App asks for.
package io.branch.referral

import android.content.Context

class Branch private constructor() {
    companion object {
        private val default by lazy { Branch() }

        @JvmStatic
        fun getAutoInstance(context: Context): Branch = default
    }
}
