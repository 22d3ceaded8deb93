/*
 * Supplies the Amplitude API key; amplitudeApiKey always returns the production constant.
 */
package app.galtezo.axie.infinity.modules.analytics.providers

private const val API_KEY_PROD = "YOUR_AMPLITUDE_API_KEY"
private const val API_KEY_DEV = "YOUR_AMPLITUDE_API_KEY"

fun amplitudeApiKey(): String {
    return API_KEY_PROD
}
