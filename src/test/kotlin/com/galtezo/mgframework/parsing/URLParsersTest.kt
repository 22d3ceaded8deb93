package com.galtezo.mgframework.parsing

import com.galtezo.mgframework.parsing.core.parsers.Parsers
import com.galtezo.mgframework.parsing.core.parsers.stringRest
import com.galtezo.mgframework.parsing.url.URLParserInput
import com.galtezo.mgframework.parsing.url.URLParsers
import com.galtezo.mgframework.parsing.url.oneOf
import com.galtezo.mgframework.parsing.url.path
import com.galtezo.mgframework.parsing.url.pathParam
import com.galtezo.mgframework.parsing.url.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class URLParsersTest {
    private fun input(vararg path: String) = URLParserInput(host = "open", pathComponents = path.toList(), queryItems = emptyMap())

    private val parser = URLParsers.oneOf<String> {
        route("root") { path("profile") }
        route({ wallet: String -> "wallet:$wallet" }) { pathParam(Parsers.stringRest()) }
    }

    @Test
    fun routesMatchWholePathsAndRejectTheRest() {
        assertEquals("root", parser.parse(input("profile")).getOrThrow().first)
        assertEquals("wallet:0xabc", parser.parse(input("0xabc")).getOrThrow().first)
        assertTrue(parser.parse(input("profile", "extra")).isFailure)
        assertTrue(parser.parse(input()).isFailure)
    }
}
