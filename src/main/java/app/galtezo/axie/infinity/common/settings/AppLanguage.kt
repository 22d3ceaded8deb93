/*
 * Lists the two languages the app can be set to.
 */
package app.galtezo.axie.infinity.common.settings

enum class AppLanguage {
    English, Spanish
}
