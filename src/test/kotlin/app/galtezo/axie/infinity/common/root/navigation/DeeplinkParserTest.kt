/*
 * Checks which internal route each app link path becomes. The open helper parses the path as a URI
 * with the app's deep-link parser and maps the matched endpoint to its route. Each profile case is
 * compared with Home showing a player-list tag. Unknown paths and extra trailing segments must
 * give a failed Result, not a fallback route.
 */
package app.galtezo.axie.infinity.common.root.navigation

import android.net.Uri
import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute.Tag
import app.galtezo.axie.infinity.common.profile.domain.ProfileInternalRoute.FilledProfile.Overview
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewInternalRoute.Report
import com.galtezo.mgframework.parsing.url.parse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies a working android.net.Uri, whose methods are stubs on a plain JVM.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkParserTest {
    // Links are read as MainActivity reads them: Uri, then the app's deep-link parser, then its route.
    private fun open(path: String) =
        Uri.parse("https://example.com$path").parse(AppEndpointRoutes.deeplinkParser).map { it.first.toInternalRoute() }

    @Test
    fun profileLinksOpenHomeOnTheirProfile() {
        assertEquals(AppInternalRoutes.Home(Tag.LinkedProfile()), open("/profile").getOrThrow())
        assertEquals(AppInternalRoutes.Home(Tag.LinkedProfile(Overview(Report))), open("/profile/performance_report").getOrThrow())
        // A segment after /profile is taken as the player id, and the report suffix is kept
        // alongside it.
        assertEquals(AppInternalRoutes.Home(Tag.PlayerDetails("0xabc")), open("/profile/0xabc").getOrThrow())
        assertEquals(AppInternalRoutes.Home(Tag.PlayerDetails("0xabc", Overview(Report))), open("/profile/0xabc/performance_report").getOrThrow())
    }

    @Test
    fun unknownPathAndExtraSegmentAreRejected() {
        assertTrue(open("/settings").isFailure)
        // One segment too many fails the whole parse rather than being ignored.
        assertTrue(open("/profile/0xabc/performance_report/extra").isFailure)
    }
}
