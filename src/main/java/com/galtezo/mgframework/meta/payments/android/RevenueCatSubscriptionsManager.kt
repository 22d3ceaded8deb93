/*
 * Bridges the RevenueCat Purchases SDK and a paid-status HTTP endpoint to the framework's
 * subscription interfaces. The SDK calls (offerings, purchase, restore) are callback-based and are
 * turned into suspend functions returning Result by resuming a coroutine from inside the
 * callbacks. Subscription status is not read from the SDK but fetched with Ktor from a URL chosen
 * by build type. All SDK work goes through the shared Purchases instance, so that instance must be
 * configured before any method here is called.
 */
package com.galtezo.mgframework.meta.payments.android

import androidx.appcompat.app.AppCompatActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import com.galtezo.mgframework.meta.payments.core.PurchaseSubscriptionError
import com.galtezo.mgframework.meta.payments.core.PurchaseSubscriptionSuccessInfo
import com.galtezo.mgframework.meta.payments.core.SubscriptionsIdentifier
import com.galtezo.mgframework.meta.payments.core.SubscriptionsManager
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionStatus
import com.galtezo.mgframework.meta.payments.core.model.GaltezoGameSubscription
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * appOfferingId selects the one offering used by both offering lookup and purchasing, and
 * productMapping converts each store Package into the framework's SubscriptionOffering model.
 */
class RevenueCatSubscriptionsManager(
    private val httpClient: HttpClient,
    private val appOfferingId: String,
    private val productMapping : (Package) -> SubscriptionOffering
) : SubscriptionsManager, SubscriptionsIdentifier {

    /**
     * Reads offerings through the SDK callback and resumes the suspended caller with the result;
     * on success each available package of the configured offering is mapped in order through
     * productMapping.
     */
    override suspend fun getCurrentOfferings(): Result<List<SubscriptionOffering>> =
        suspendCoroutine { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                onError = { error ->
                    continuation.resume(Result.failure(Exception(error.message)))
                },
                onSuccess = { offerings ->
                    val offering = offerings[appOfferingId]
                    if (offering == null) {
                        // A missing offering id is reported as a failure rather than as an empty
                        // list.
                        continuation.resume(
                            Result.failure(NullPointerException("There is no offering with id $appOfferingId"))
                        )
                    } else if (!offering.availablePackages.isNullOrEmpty()) {
                        continuation.resume(
                            Result.success(offering.availablePackages.map(productMapping))
                        )
                    }
                })
        }

    override suspend fun getSubscriptionStatus(game: GaltezoGameSubscription): Result<SubscriptionStatus> {
        return runCatching {
            // The response body is read as SubscriptionStatusResponse and mapped with mapToDomain;
            // runCatching turns any network or parsing exception into a failed Result instead of
            // throwing.
            val subscriptionStatus: SubscriptionStatusResponse = httpClient.get(apiUrl(game.value))
            subscriptionStatus.mapToDomain()
        }
    }

    /**
     * Fetches offerings again, finds the package whose identifier matches, and launches the store
     * purchase flow on the given activity; this is not part of the SubscriptionsManager contract,
     * so callers need this concrete type.
     */
    suspend fun purchaseSubscription(
        identifier: String,
        activity: AppCompatActivity
    ) : Result<PurchaseSubscriptionSuccessInfo> =
        suspendCoroutine { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                onError = {
                    continuation.resume(Result.failure(PurchaseSubscriptionError.GenericError))
                },
                onSuccess = { offerings ->
                    val currentOffering = offerings[appOfferingId]
                    var isError = true
                    if (currentOffering != null) {
                        // If several packages share the identifier, the first one listed wins.
                        val package_ = currentOffering.availablePackages.firstOrNull {
                            it.identifier == identifier
                        }
                        if (package_ != null) {
                            // The flag is cleared only once the purchase flow is started, so the
                            // check after this block resumes with GenericError only for a missing
                            // offering or package, and the purchase callbacks do the resuming
                            // otherwise; the continuation is resumed once either way.
                            isError = false
                            // On success the store transaction's token and time are returned
                            // together with the customer's original app user id.
                            Purchases.sharedInstance.purchasePackageWith(
                                activity,
                                package_,
                                onError = { error, userCancelled ->
                                    val result =
                                        if (userCancelled)
                                            PurchaseSubscriptionError.UserCancel
                                        else
                                            when (error.code) {
                                                // Cancellation is checked before the error code, so
                                                // a cancelled purchase is UserCancel whatever its
                                                // code; only the already-purchased code gets its own
                                                // error.
                                                PurchasesErrorCode.ProductAlreadyPurchasedError -> PurchaseSubscriptionError.ProductAlreadyPurchased
                                                else -> PurchaseSubscriptionError.GenericError
                                            }

                                    continuation.resume(
                                        Result.failure(result)
                                    )
                                },
                                onSuccess = { storeTransaction, customerInfo ->
                                    continuation.resume(
                                        Result.success(
                                            PurchaseSubscriptionSuccessInfo(
                                                storeTransaction.purchaseToken,
                                                storeTransaction.purchaseTime,
                                                customerInfo.originalAppUserId
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    }

                    if (isError)
                        continuation.resume(
                            Result.failure(
                                PurchaseSubscriptionError.GenericError
                            )
                        )
                }
            )
        }


    /**
     * A restore that finds no active subscriptions is a failure (UserHasNoProductsForRestoring);
     * any non-empty set yields success with true.
     */
    override suspend fun restoreSubscription(): Result<Boolean>
    = suspendCoroutine { continuation ->
        Purchases.sharedInstance.restorePurchasesWith(
            onError = {
                continuation.resume(Result.failure(PurchaseSubscriptionError.GenericError))
            },
            onSuccess = { purchaseInfo ->
                if (purchaseInfo.activeSubscriptions.isEmpty())
                    continuation.resume(Result.failure(PurchaseSubscriptionError.UserHasNoProductsForRestoring))
                else
                    continuation.resume(Result.success(true))
            }
        )
    }

    /**
     * Logs the SDK in under userId; the completion callback is empty, so this returns before login
     * finishes and its outcome is not passed on.
     */
    override fun identifyUser(userId: String) {
        Purchases.sharedInstance.logInWith(userId) { _, _ ->

        }
    }

    /**
     * Delegates directly to the SDK's logout.
     */
    override fun logOut() {
        Purchases.sharedInstance.logOut()
    }
}

/**
 * Debug builds query a separate staging host; every other build type uses the production host,
 * with the game value appended as a query parameter.
 */
private fun apiUrl(game: String) =
    if (BuildConfig.BUILD_TYPE == "debug") "https://api-gw-staging.studio.example/paid-status?game=$game"
    else "https://api-gw.studio.example/paid-status?game=$game"
