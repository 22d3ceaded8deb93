/*
 * Sends auto-lock-prevention toggle commands: each publishCommand call wraps the flag in a command
 * and pushes it to whoever is subscribed to observable at that moment.
 */
package app.galtezo.axie.infinity.common.settings

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.publish.PublishSubject

class ToggleAutoLockPreventionPublisher {
    /**
     * A publish subject keeps no past value, so a subscriber that attaches later misses earlier
     * commands.
     */
    private val publisher = PublishSubject<ToggleAutoLockPreventionCommand>()
    val observable: Observable<ToggleAutoLockPreventionCommand>
        get() = publisher

    fun publishCommand(isAutoLockPrevented: Boolean) {
        publisher.onNext(ToggleAutoLockPreventionCommand(isAutoLockPrevented))
    }
}
