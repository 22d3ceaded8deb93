/*
 * Application start-up: once the Hilt-generated base class has run its own onCreate, it starts the
 * Branch SDK, configures RevenueCat purchases in release builds only and initializes Google Mobile
 * Ads. On Android 8.0 and later it also registers the marketing and transactional notification
 * channels. The setup steps run one after another on the main thread while the process starts.
 */
package app.galtezo.axie.infinity

import android.os.Build
import androidx.annotation.RequiresApi
import com.google.android.gms.ads.MobileAds
import com.galtezo.mgframework.meta.notifications.android.TemplateFirebaseMessagingService
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    override fun onCreate() {
        // The Hilt base class does its injection here, so it must run before any setup below.
        super.onCreate()
        setupBranch()
        setupRevenueCat()
        setupMobileAds()
        // Notification channels only exist from API 26 (O), so older devices skip this call. This
        // check is what keeps the @RequiresApi contract on setupNotificationChannels.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            setupNotificationChannels()
        }
    }

    private fun setupBranch() {
        io.branch.referral.Branch.getAutoInstance(this)
    }

    private fun setupRevenueCat() {
        // Only the release build type configures Purchases, with debug logging switched off first.
        // Every other build type skips the SDK entirely.
        if (BuildConfig.BUILD_TYPE == "release") {
            com.revenuecat.purchases.Purchases.debugLogsEnabled = false
            com.revenuecat.purchases.Purchases.configure(
                com.revenuecat.purchases.PurchasesConfiguration.Builder(
                    this,
                    "goog_REVENUECAT_API_KEY"
                ).build()
            )
        }
    }

    private fun setupMobileAds() {
        // The completion callback is empty, so start-up neither waits for nor inspects the
        // initialization result.
        MobileAds.initialize(this) {}
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannels() {
        TemplateFirebaseMessagingService.createMarketingNotificationChannel(context = this)
        TemplateFirebaseMessagingService.createTransactionalNotificationChannel(context = this)
    }
}
