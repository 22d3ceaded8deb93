// Stand-in for RevenueCat's purchases SDK (com.revenuecat.purchases:purchases). The SDK's billing
// client (Google Play Billing) is not served and there is no store here, so this answers unpaid:
// the store lists the app's offering (one monthly package with its price), a purchase fails with
// StoreProblemError, a restore finds no active subscription. Only a test's own call changes that:
// setting `offerings` and `storeAcceptsPurchases` on the shared instance.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context

class Purchases private constructor(private val configuration: PurchasesConfiguration) {
    var appUserID: String = "\$RCAnonymousID:stand-in"
        private set

    /** Offerings the store lists: the one the app's paywall asks for, unless a test sets others. */
    var offerings: Offerings = Offerings(mapOf(
        "tier1.offering.axie.galtezo.app" to Offering(listOf(Package("tier1.monthly", StoreProduct("Galtezo Pro monthly", "/month", Price("€3.99"))))),
    ))

    /** Whether the store completes purchases: false unless a test sets it. */
    var storeAcceptsPurchases: Boolean = false

    private val activeSubscriptions = mutableSetOf<String>()

    internal fun customerInfo() = CustomerInfo(appUserID, activeSubscriptions.toSet())

    internal fun purchase(packageToPurchase: Package): PurchasesError? = when {
        !storeAcceptsPurchases ->
            PurchasesError(PurchasesErrorCode.StoreProblemError, "The store is not available.")
        packageToPurchase.identifier in activeSubscriptions ->
            PurchasesError(PurchasesErrorCode.ProductAlreadyPurchasedError, "This product is already active for the user.")
        else -> {
            activeSubscriptions += packageToPurchase.identifier
            null
        }
    }

    internal fun logIn(newAppUserID: String): Boolean {
        val created = newAppUserID != appUserID
        appUserID = newAppUserID
        return created
    }

    fun logOut() {
        appUserID = "\$RCAnonymousID:stand-in"
        activeSubscriptions.clear()
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled: Boolean = false

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance
                ?: throw UninitializedPropertyAccessException("Purchases.configure must be called before Purchases.sharedInstance")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

class PurchasesConfiguration private constructor(private val context: Context, private val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class Offerings(private val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct)

/** What the store shows of a package's product. */
class StoreProduct(val title: String, val description: String, val price: Price)

class Price(val formatted: String)

class StoreTransaction(val purchaseToken: String, val purchaseTime: Long)

class CustomerInfo(val originalAppUserId: String, val activeSubscriptions: Set<String>)

class PurchasesError(val code: PurchasesErrorCode, val message: String)

enum class PurchasesErrorCode {
    StoreProblemError,
    ProductAlreadyPurchasedError,
}

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit,
) {
    onSuccess(offerings)
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (purchase: StoreTransaction, customerInfo: CustomerInfo) -> Unit,
) {
    val error = purchase(packageToPurchase)
    if (error != null) {
        onError(error, false)
    } else {
        onSuccess(StoreTransaction("stand-in-${packageToPurchase.identifier}-${System.currentTimeMillis()}", System.currentTimeMillis()), customerInfo())
    }
}

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) {
    onSuccess(customerInfo())
}

fun Purchases.logInWith(
    appUserID: String,
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo, created: Boolean) -> Unit,
) {
    val created = logIn(appUserID)
    onSuccess(customerInfo(), created)
}
