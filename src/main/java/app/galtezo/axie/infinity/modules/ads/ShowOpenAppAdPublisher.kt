/*
 * Singleton holder of a replaying stream of open-app ad commands, exposed read-only as an
 * Observable so only this class can publish.
 */
package app.galtezo.axie.infinity.modules.ads

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.replay.ReplaySubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShowOpenAppAdPublisher @Inject constructor() {
    private val publisher = ReplaySubject<ShowOpenAppAdCommand>(1)
    val observable: Observable<ShowOpenAppAdCommand> get() = publisher

    // Emits a single command, replayed to late subscribers, then completes.
    fun publishCommand() {
        publisher.onNext(ShowOpenAppAdCommand())
        // After completion the subject ignores later onNext calls, so only the first publish
        // reaches subscribers.
        publisher.onComplete()
    }
}
