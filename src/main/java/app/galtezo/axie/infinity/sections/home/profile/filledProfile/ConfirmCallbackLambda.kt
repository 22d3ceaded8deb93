/*
 * Forwards each call unchanged to the wrapped confirm callback.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

class ConfirmCallbackLambda(private val confirmCallback: Function0<Unit>) : Function0<Unit> {
  override operator fun invoke() = confirmCallback()
}
