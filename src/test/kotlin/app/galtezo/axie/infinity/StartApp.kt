package app.galtezo.axie.infinity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.galtezo.backend.StandInBackend
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start"): the host's part of running the app. Robolectric creates App
 * from the manifest; this starts the stand-in backend, creates the content providers Android would
 * create, launches MainActivity (with the deep link given as `-Dstart.uri=...`) on a phone-sized
 * screen, runs the main looper and Compose's frame clock for `-Dstart.seconds` (default 8) and
 * writes a PNG of the screen into target/.
 * Not a test: surefire runs it only when asked for by name (`-Dtest=StartApp`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    // Drives Compose's frame clock: the pages' endless animations keep a plain looper idle() busy.
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun start() {
        val backend = StandInBackend.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.galtezo.axie.infinity.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "app.galtezo.axie.infinity.FacebookInitProvider")

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        val scenario = ActivityScenario.launch<MainActivity>(intent)

        val until = System.currentTimeMillis() + (System.getProperty("start.seconds") ?: "8").toLong() * 1000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            composeRule.mainClock.advanceTimeBy(50)
            Thread.sleep(20)
        }

        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val png = File("target/start-screen.png").absoluteFile
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: $png")
        }
        scenario.close()
        backend.stop()
    }
}
