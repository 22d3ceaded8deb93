package app.galtezo.axie.infinity

import android.os.Looper
import app.galtezo.backend.StandInBackend
import com.galtezo.mgframework.meta.remote.FirebaseAuthTokenManager
import com.galtezo.mgframework.meta.remote.GaltezoBackendAuthTokenManager
import com.galtezo.mgframework.meta.remote.ServerBuilder
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * Tests of the app's remote services against the stand-in backend, with the app's own HTTP client
 * and token managers (as MainModule builds them) and a signed-in user.
 */
abstract class StandInBackendTest {
    protected lateinit var backend: StandInBackend
    protected val tokenManager = GaltezoBackendAuthTokenManager(FirebaseAuthTokenManager())
    protected val client by lazy { ServerBuilder.getClient(tokenManager, "en") }

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun stopBackend() {
        client.close()
        backend.stop()
    }

    /** Runs block off the main thread, which keeps the main looper (Firebase's callbacks) going. */
    protected fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    protected fun awaitUntil(condition: () -> Boolean) = await {
        while (!condition()) delay(5)
    }

    companion object {
        /** The game API's URL as MainModule gives it; the backend setting moves it to the stand-in. */
        const val GAME_API = "https://api.vendor.example/game-apis/axie"
    }
}
