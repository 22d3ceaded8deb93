/*
 * Lists two search modes, one from a profile and one by ids.
 */
package app.galtezo.axie.infinity.common.damagecalculator.domain

enum class ActiveSearchType {
    FromProfile,
    ByIds,
}
