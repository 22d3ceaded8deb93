/*
 * Builds a URL parser that turns profile deeplinks into AppEndpointRoutes. Routes that take no
 * wallet use fixed instances with a null walletId. Routes with a wallet pass the parsed path
 * parameter to the constructor. The JvmName makes Java callers see these members under
 * AppEndpointRoutesKt.
 */
@file:JvmName("AppEndpointRoutesKt")

package app.galtezo.axie.infinity.common.root.navigation

import com.galtezo.mgframework.parsing.core.Parser
import com.galtezo.mgframework.parsing.core.parsers.Parsers
import com.galtezo.mgframework.parsing.core.parsers.skip
import com.galtezo.mgframework.parsing.core.parsers.stringRest
import com.galtezo.mgframework.parsing.core.parsers.take
import com.galtezo.mgframework.parsing.url.URLParserInput
import com.galtezo.mgframework.parsing.url.URLParsers
import com.galtezo.mgframework.parsing.url.oneOf
import com.galtezo.mgframework.parsing.url.path
import com.galtezo.mgframework.parsing.url.pathParam
import com.galtezo.mgframework.parsing.url.route

// Deeplink route parsing
val AppEndpointRoutes.Companion.deeplinkParser: Parser<URLParserInput, AppEndpointRoutes>
    get() = URLParsers.oneOf {
        // A bare "profile" path maps to the linked profile's root.
        route(AppEndpointRoutes.Profile.Root(null)) {
            path("profile")
        }
        route(AppEndpointRoutes.Profile.PerformanceReport(null)) {
            skip(path("profile"), path("performance_report"))
        }
        // The constructor reference receives the string taken from the path parameter as walletId.
        route(AppEndpointRoutes.Profile::Root) {
            take(path("profile"), pathParam(Parsers.stringRest()))
        }
        route(AppEndpointRoutes.Profile::PerformanceReport) {
            // Matches "profile", then a wallet parameter, then "performance_report", keeping only
            // the wallet value.
            skip(take(path("profile"), pathParam(Parsers.stringRest())), path("performance_report"))
        }
    }
