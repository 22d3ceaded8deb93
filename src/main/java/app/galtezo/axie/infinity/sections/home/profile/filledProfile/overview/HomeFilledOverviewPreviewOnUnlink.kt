/*
 * An unlink handler for previews that does nothing when called.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

internal val HomeFilledOverviewPreviewOnUnlink: () -> Unit = {}
