package com.galtezo.mgframework.parsing

import android.net.Uri
import com.galtezo.mgframework.parsing.core.parsers.Parsers
import com.galtezo.mgframework.parsing.core.parsers.skip
import com.galtezo.mgframework.parsing.core.parsers.stringRest
import com.galtezo.mgframework.parsing.core.parsers.take
import com.galtezo.mgframework.parsing.url.URLParsers
import com.galtezo.mgframework.parsing.url.oneOf
import com.galtezo.mgframework.parsing.url.parse
import com.galtezo.mgframework.parsing.url.path
import com.galtezo.mgframework.parsing.url.pathParam
import com.galtezo.mgframework.parsing.url.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The deep-link parser's routes (common/root/navigation) wait for PlayerListRoute; this parser has
 * their shape, with plain outputs, and reads links the way MainActivity does.
 */
@RunWith(RobolectricTestRunner::class)
class URLParsersTest {
    private val parser = URLParsers.oneOf<String> {
        route("linked profile") { path("profile") }
        route("linked report") { skip(path("profile"), path("performance_report")) }
        route({ wallet: String -> "profile $wallet" }) { take(path("profile"), pathParam(Parsers.stringRest())) }
        route({ wallet: String -> "report $wallet" }) {
            skip(take(path("profile"), pathParam(Parsers.stringRest())), path("performance_report"))
        }
    }

    private fun open(path: String) = Uri.parse("https://example.com$path").parse(parser)

    @Test
    fun profileLinksGiveTheirRoutes() {
        assertEquals("linked profile", open("/profile").getOrThrow().first)
        assertEquals("linked report", open("/profile/performance_report").getOrThrow().first)
        assertEquals("profile 0xabc", open("/profile/0xabc").getOrThrow().first)
        assertEquals("report 0xabc", open("/profile/0xabc/performance_report").getOrThrow().first)
    }

    @Test
    fun unknownPathAndExtraSegmentAreRejected() {
        assertTrue(open("/settings").isFailure)
        assertTrue(open("/profile/0xabc/performance_report/extra").isFailure)
    }
}
