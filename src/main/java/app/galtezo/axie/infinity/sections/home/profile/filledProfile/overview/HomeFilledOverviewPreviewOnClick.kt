/*
 * A click handler for previews that ignores the axie id.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

internal val HomeFilledOverviewPreviewOnClick: (String) -> Unit = { _ -> }
