/*
 * Forwards each call unchanged to the wrapped dismiss callback.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

class DismissCallbackLambda(private val dismissCallback: Function0<Unit>) : Function0<Unit> {
  override operator fun invoke() = dismissCallback()
}
