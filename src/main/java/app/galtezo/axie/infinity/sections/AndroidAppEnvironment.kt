/*
 * Bundles the root app's environment with the open-app-ad environment into one value.
 */
package app.galtezo.axie.infinity.sections

import app.galtezo.axie.infinity.common.root.ourRedux.AppEnvironment
import app.galtezo.axie.infinity.modules.ads.OpenAppAdEnvironment

data class AndroidAppEnvironment(
    val appEnvironment: AppEnvironment,
    val openAppAdEnvironment: OpenAppAdEnvironment
)
