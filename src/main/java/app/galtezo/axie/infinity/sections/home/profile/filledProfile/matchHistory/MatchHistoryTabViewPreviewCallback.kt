/*
 * Provides a no-argument callback object whose invocation has no effect.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

private object MatchHistoryTabViewPreviewCallback : () -> Unit {

  override fun invoke() {
    // Do nothing
  }
}
