// Stand-in for the app's backend servers, which can't be had here: the game API
// (api.vendor.example/game-apis/axie), active-user, the token exchange (API_GW_URL), the FCM token
// registration, the paid-status gateway and the SLP price feed; and the Dynamic Links service's
// short links (for the stand-in in com/google/firebase/dynamiclinks/standin). A small HTTP server
// on the JDK's com.sun.net.httpserver, on a loopback port, answering every endpoint the app's services call with the DTO shapes they decode,
// from the data files beside it (data/*.json) and from the requests' own input. start() sets the
// JVM system property galtezo.backend.url, which points the app's HTTP clients at it.
//
// Calls that only a test makes: setPaid(uid) (paid-status answers not paid until then),
// expireTokens() (the next request with an issued token gets 401, so the app must refresh it) and
// priceFeedDelayMillis (the price feed answers that late, as the real feed can); tokenExchanges
// counts the tokens issued.
package app.galtezo.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.Instant
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class StandInBackend private constructor(private val server: HttpServer) {
    val url: String = "http://127.0.0.1:${server.address.port}"

    private val cards = load("cards.json").jsonArray
    private val originCards = load("origin-cards.json").jsonArray
    private val axies = load("axies.json").jsonArray.associateBy { it.str("axieId") }
    private val players = load("players.json").jsonArray.associateBy { it.str("id") }
    private val guilds = load("guilds.json").jsonArray.associateBy { it.jsonObject.getValue("id").jsonPrimitive.int }
    private val matches = load("matches.json").jsonArray
    private val reports = load("reports.json").jsonObject
    private val prices = load("prices.json")

    private val guildOf = players.mapValues { (_, p) -> p.jsonObject["guildId"]?.jsonPrimitive?.intOrNull }.toMutableMap()
    private val linkedWallets = mutableMapOf<String, MutableMap<String, String>>()
    private val favorites = mutableMapOf<String, MutableList<String>>()
    private val uidOfToken = mutableMapOf<String, String>()
    private val paidUids = mutableSetOf<String>()
    private val longLinks = mutableMapOf<String, String>() // by the short link's path

    var tokenExchanges = 0
        private set

    @Volatile
    var priceFeedDelayMillis = 0L

    @Synchronized
    fun setPaid(uid: String, paid: Boolean = true) {
        if (paid) paidUids += uid else paidUids -= uid
    }

    @Synchronized
    fun expireTokens() = uidOfToken.clear()

    fun stop() {
        server.stop(0)
        if (System.getProperty(BACKEND_URL_PROPERTY) == url) System.clearProperty(BACKEND_URL_PROPERTY)
    }

    private class Reply(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json", val location: String? = null)

    private fun json(element: JsonElement, status: Int = 200) =
        Reply(status, element.toString().replace("{base}", url).toByteArray())

    private val ok = Reply(200)
    private val notFound = Reply(404)

    private fun handle(exchange: HttpExchange) {
        val delay = priceFeedDelayMillis
        // A late price answers from a thread of its own, so the other requests go on meanwhile.
        if (delay > 0 && exchange.requestURI.rawPath == "/api/v3/simple/price") {
            thread(isDaemon = true) { Thread.sleep(delay); runCatching { answer(exchange) } }
        } else answer(exchange)
    }

    private fun answer(exchange: HttpExchange) {
        val reply = runCatching { synchronized(this) { route(exchange) } }
            .getOrElse { Reply(500, (it.message ?: it.toString()).toByteArray(), "text/plain") }
        if (reply.status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Bearer realm=\"galtezo\"")
        exchange.responseHeaders.add("Content-Type", reply.type)
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()

        // Open endpoints: pictures, the price feed, the token exchange and the short links.
        when {
            method == "GET" && path.firstOrNull() == "images" -> return placeholderImage(path.last())
            method == "GET" && path == listOf("api", "v3", "simple", "price") -> return json(prices)
            method == "POST" && path == listOf("auth", "token") -> return exchangeToken(body)
            method == "POST" && path == listOf("short-links") -> return shortLink(body)
            method == "GET" && exchange.requestURI.rawPath in longLinks -> return Reply(302, location = longLinks[exchange.requestURI.rawPath])
        }

        val uid = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { uidOfToken[it] }
            ?: return Reply(401)

        return when {
            path == listOf("active-user") && method == "POST" -> ok
            path == listOf("paid-status") && method == "GET" -> paidStatus(uid, query["game"].orEmpty())
            path == listOf("fcm-token") && method == "POST" -> ok.also { Json.parseToJsonElement(body).str("token") }
            path.take(2) == listOf("game-apis", "axie") -> gameApi(method, path.drop(2), query, body, uid)
            else -> notFound
        }
    }

    private fun gameApi(method: String, path: List<String>, query: Map<String, String>, body: String, uid: String): Reply {
        val p = path.drop(1) // after "v1"
        return when {
            method == "GET" && p == listOf("cards") -> json(cards)
            method == "GET" && p == listOf("cards", "origin") -> json(originCards)
            method == "GET" && p.size == 2 && p[0] == "axies" -> axies[p[1]]?.let { json(it) } ?: notFound
            method == "POST" && p == listOf("axies", "battles", "calculate") -> json(calculateDamage(Json.parseToJsonElement(body).jsonObject))
            method == "GET" && p == listOf("guilds") -> json(JsonArray(guilds.values.filter { it.matches(query["q"].orEmpty()) }))
            method == "GET" && p == listOf("guilds", "leaderboard") ->
                json(JsonArray(guilds.keys.map { leaderboardEntry(it) }.sortedByDescending { it.averageMmr() }))
            method == "GET" && p.size == 3 && p[0] == "guilds" && p[1] == "stats" ->
                p[2].toIntOrNull()?.takeIf { it in guilds }?.let { json(guildDetails(it)) } ?: notFound
            p.take(3) == listOf("account", "profile", "favorites") -> favoritesApi(method, p.drop(3), uid)
            p.take(2) == listOf("account", "profile") -> profileApi(method, p.drop(2), uid)
            p.firstOrNull() == "account" && p.size >= 2 -> accountApi(method, p[1], p.drop(2), query)
            else -> notFound
        }
    }

    private fun accountApi(method: String, wallet: String, rest: List<String>, query: Map<String, String>): Reply {
        if (wallet !in players) return notFound
        val player = players.getValue(wallet).jsonObject
        return when {
            method == "GET" && rest.isEmpty() -> json(playerInfo(wallet))
            method == "GET" && rest == listOf("history") ->
                json(JsonArray(player.getValue("history").jsonArray.take(query["days"]?.toIntOrNull() ?: 30)))
            method == "GET" && rest == listOf("axies") ->
                json(JsonArray(player.getValue("axies").jsonArray.map { playerAxie(axies.getValue(it.jsonPrimitive.content).jsonObject) }))
            method == "GET" && rest == listOf("matches") -> {
                val all = matches.filter { it.str("userAddress") == wallet }
                val pageSize = query["pageSize"]?.toIntOrNull()
                json(JsonArray(if (pageSize == null) all else all.drop((query["page"]?.toIntOrNull() ?: 0) * pageSize).take(pageSize)))
            }
            method == "GET" && rest == listOf("report") -> reports[wallet]?.let { json(it) } ?: notFound
            method == "GET" && rest == listOf("report", "share") ->
                json(buildJsonObject { put("url", "$url/images/share-${wallet.substringAfter(':')}-${query["period"]}.png") })
            rest.size == 2 && rest[0] == "guild" -> {
                val guildId = rest[1].toIntOrNull()?.takeIf { it in guilds } ?: return notFound
                when (method) {
                    "PUT" -> ok.also { guildOf[wallet] = guildId }
                    "DELETE" -> ok.also { if (guildOf[wallet] == guildId) guildOf[wallet] = null }
                    else -> notFound
                }
            }
            else -> notFound
        }
    }

    private fun profileApi(method: String, rest: List<String>, uid: String): Reply {
        val linked = linkedWallets.getOrPut(uid) { linkedMapOf() }
        return when {
            method == "GET" && rest.isEmpty() -> json(JsonArray(linked.map { (wallet, createdAt) ->
                buildJsonObject {
                    put("updatedAt", createdAt)
                    put("createdAt", createdAt)
                    put("uid", uid)
                    put("ronin", wallet)
                }
            }))
            rest.size == 1 && rest[0] in players -> when (method) {
                "PUT" -> ok.also { linked.getOrPut(rest[0]) { Instant.now().toString() } }
                "DELETE" -> ok.also { linked.remove(rest[0]) }
                else -> notFound
            }
            else -> notFound
        }
    }

    private fun favoritesApi(method: String, rest: List<String>, uid: String): Reply {
        val list = favorites.getOrPut(uid) { mutableListOf() }
        return when {
            method == "GET" && rest.isEmpty() -> json(JsonArray(list.map { playerInfo(it) }))
            rest.size == 1 && rest[0] in players -> when (method) {
                "PUT" -> ok.also { if (rest[0] !in list) list += rest[0] }
                "DELETE" -> ok.also { list.remove(rest[0]) }
                else -> notFound
            }
            else -> notFound
        }
    }

    /** The first sign-in provider's ID token ("<uid>.<version>") is exchanged for a backend token. */
    private fun exchangeToken(body: String): Reply {
        val idToken = runCatching { Json.parseToJsonElement(body).str("token") }.getOrNull()
            ?.takeIf { '.' in it }
            ?: return Reply(400)
        tokenExchanges++
        val token = "galtezo-$tokenExchanges-${idToken.hashCode().toUInt()}"
        uidOfToken[token] = idToken.substringBeforeLast('.')
        return json(buildJsonObject { put("token", token) })
    }

    /** A short link on the long link's own domain (its scheme, host and path), under a new code. */
    private fun shortLink(longLink: String): Reply {
        val uri = URI(longLink)
        val path = "${uri.rawPath.orEmpty().trimEnd('/')}/${(longLinks.size + 1).toString(36)}"
        longLinks[path] = longLink
        return Reply(200, "${uri.scheme}://${uri.rawAuthority}$path".toByteArray(), "text/plain")
    }

    private fun paidStatus(uid: String, game: String): Reply = json(buildJsonObject {
        put("game", game)
        put("uid", uid)
        put("active", uid in paidUids)
        put("subscriptions", buildJsonArray {
            if (uid in paidUids) add(buildJsonObject {
                put("id", "tier1.monthly")
                put("startsAt", "2026-12-01T00:00:00Z")
                put("expiresAt", "2027-01-01T00:00:00Z")
                put("price", 3.99)
                put("currency", "EUR")
                put("nextRenewal", "2027-01-01T00:00:00.000Z")
            })
        })
    })

    private fun playerInfo(wallet: String): JsonObject {
        val player = players.getValue(wallet).jsonObject
        return JsonObject(player.filterKeys { it !in setOf("guildId", "axies", "history") } +
            ("guild" to (guildOf[wallet]?.let { guilds.getValue(it) } ?: JsonNull)))
    }

    private fun playerAxie(axie: JsonObject): JsonObject = JsonObject(
        axie.filterKeys { it !in setOf("axieName", "owner", "ownerName", "sireId", "matronId") } +
            ("name" to axie.getValue("axieName"))
    )

    private fun JsonElement.matches(query: String): Boolean = jsonObject.let { guild ->
        listOf("name", "acronym").any { guild[it]?.jsonPrimitive?.contentOrNullSafe()?.contains(query, ignoreCase = true) == true }
    }

    private fun members(guildId: Int) = guildOf.filterValues { it == guildId }.keys.map { players.getValue(it).jsonObject }

    private fun winRate(wallet: String): Int? {
        val played = matches.filter { it.str("userAddress") == wallet && it.str("type") == "Arena" }
        if (played.isEmpty()) return null
        return played.count { it.str("result") == "Victory" } * 100 / played.size
    }

    private fun leaderboardEntry(guildId: Int): JsonObject {
        val members = members(guildId)
        val winRates = members.mapNotNull { winRate(it.str("id")) }
        return buildJsonObject {
            put("data", buildJsonObject {
                put("averageMmr", members.map { it.int("mmr") }.average().orZero())
                put("averageSlp", members.map { it["slpGainAverage"]?.jsonPrimitive?.intOrNull ?: 0 }.average().orZero())
                put("totalPlayers", members.size)
                put("playerAvgWinRate", if (winRates.isEmpty()) null else winRates.average().toLong())
            })
            put("guild", guilds.getValue(guildId))
        }
    }

    private fun JsonObject.averageMmr() = getValue("data").jsonObject.getValue("averageMmr").jsonPrimitive.int

    private fun guildDetails(guildId: Int) = buildJsonObject {
        put("guildStats", leaderboardEntry(guildId))
        put("guildPlayerStats", JsonArray(members(guildId).map { player ->
            val wallet = player.str("id")
            buildJsonObject {
                put("ronin", wallet)
                put("name", player.str("name"))
                put("mmr", player.int("mmr"))
                put("totalMatches", matches.count { it.str("userAddress") == wallet })
                put("slpAvg", player["slpGainAverage"]?.jsonPrimitive?.intOrNull ?: 0)
                put("winRate", winRate(wallet))
            }
        }))
    }

    /**
     * Damage of each posted card against the three class groups the app's table shows (Plant,
     * Reptile, Dusk | Bird, Aquatic, Dawn | Bug, Beast, Mech): the card's attack, +10% when the
     * card's class is the axie's own, +15% against the group its class beats and -15% against the
     * group that beats it, +20% per attack buff step (attackMultiplier, negative for debuffs).
     * The bonus row adds the combo bonus, attack x skill / 500. totalV2 sums each card's chosen row.
     */
    private fun calculateDamage(request: JsonObject): JsonObject {
        val axieClass = request.getValue("axieClass").jsonObject.str("name")
        val skill = request.getValue("stats").jsonArray.firstOrNull { it.str("name") == "skill" }?.jsonObject?.int("value") ?: 0
        val cards = request.getValue("abilities").jsonArray.mapIndexed { index, element ->
            val card = element.jsonObject
            val attack = card.int("defaultAttack").toLong()
            val cardClass = card.str("cardClass")
            val multiplier = card["attackMultiplier"]?.jsonPrimitive?.intOrNull
            // Percentages, so the sums stay whole numbers.
            val sameClass = if (cardClass.equals(axieClass, ignoreCase = true)) 110 else 100
            val buff = (100 + 20 * (multiplier ?: 0)).coerceAtLeast(0)
            val comboBonus = attack * skill / 500
            fun row(bonus: Long) = JsonArray(TARGET_GROUPS.indices.map { target ->
                JsonPrimitive((attack * buff + bonus * 100) * sameClass * advantage(cardClass, target) / 1_000_000)
            })
            buildJsonObject {
                put("id", index + 1)
                put("name", card.str("name"))
                put("cardClass", cardClass)
                put("damage", row(0))
                put("damageBonus", row(comboBonus))
                put("attackMultiplier", multiplier)
                put("applyBonusDamage", card["applyBonusDamage"]?.jsonPrimitive?.booleanOrNull)
            }
        }
        fun sum(pick: (JsonObject) -> String) = JsonArray(TARGET_GROUPS.indices.map { target ->
            JsonPrimitive(cards.sumOf { it.getValue(pick(it)).jsonArray[target].jsonPrimitive.int })
        })
        return buildJsonObject {
            put("total", sum { "damage" })
            put("totalBonus", sum { "damageBonus" })
            put("totalV2", sum { if (it["applyBonusDamage"]?.jsonPrimitive?.booleanOrNull == true) "damageBonus" else "damage" })
            put("cards", JsonArray(cards))
        }
    }

    private fun advantage(cardClass: String, target: Int): Int {
        val group = TARGET_GROUPS.indexOfFirst { cardClass.lowercase() in it }
        return when {
            group < 0 -> 100
            (group + 1) % 3 == target -> 115
            (target + 1) % 3 == group -> 85
            else -> 100
        }
    }

    /** One solid square per picture name, so the app's images load without fetching anything. */
    private fun placeholderImage(name: String): Reply {
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = java.awt.Color(0x808080 or (name.hashCode() and 0x3f3f3f))
        graphics.fillRect(0, 0, 8, 8)
        graphics.dispose()
        return Reply(200, ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    companion object {
        const val BACKEND_URL_PROPERTY = "galtezo.backend.url"

        /** Class groups the damage table's three columns stand for; each beats the next one. */
        private val TARGET_GROUPS = listOf(
            setOf("plant", "reptile", "dusk"),
            setOf("bird", "aquatic", "dawn"),
            setOf("bug", "beast", "mech"),
        )

        /** Starts the server on a free loopback port (or the given one) and points the app at it. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StandInBackend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val backend = StandInBackend(server)
            server.createContext("/") { backend.handle(it) }
            server.start()
            System.setProperty(BACKEND_URL_PROPERTY, backend.url)
            return backend
        }

        private fun load(name: String): JsonElement =
            Json.parseToJsonElement(
                StandInBackend::class.java.getResource("data/$name")!!.readText()
            )

        private fun JsonElement.str(key: String) = jsonObject.getValue(key).jsonPrimitive.content

        private fun JsonObject.int(key: String) = getValue(key).jsonPrimitive.int

        private fun JsonPrimitive.contentOrNullSafe() = if (this is JsonNull) null else content

        private fun Double.orZero() = if (isNaN()) 0 else toInt()

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 0)
            println("Stand-in backend on ${backend.url} (-D$BACKEND_URL_PROPERTY=${backend.url})")
        }
    }
}
