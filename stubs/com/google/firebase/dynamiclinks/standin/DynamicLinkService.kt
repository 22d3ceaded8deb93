// Stand-in for the Firebase Dynamic Links service, a host these machines lack: Google's link
// server, which makes a short link of a long one, and Google Play services, which resolves an
// opened link (the served firebase-dynamic-links asks them and fails here: "API not available").
// The service is the stand-in backend (app.galtezo.backend.StandInBackend) at the JVM system
// property galtezo.backend.url: it keeps each long link under a short code on the long link's own
// domain, and an opened short link answers a redirect to its long link, whose `link` parameter is
// the deep link it was made for. StandInDynamicLinksRegistrar takes the place of the served
// registrar in the manifest; the instance it gives hands link building on to the served API.
package com.google.firebase.dynamiclinks.standin

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Qualified
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

object DynamicLinkService {
    private val executor = Executors.newCachedThreadPool { Thread(it, "dynamic-links").apply { isDaemon = true } }

    /** The short link that the service keeps [longLink] under. */
    fun shorten(longLink: Uri): Task<ShortDynamicLink> = Tasks.call(executor) {
        val connection = open("/short-links")
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(longLink.toString().toByteArray()) }
        check(connection.responseCode == 200) { "Dynamic Links service answered ${connection.responseCode}" }
        val shortLink = Uri.parse(connection.inputStream.use { it.readBytes().decodeToString() })
        object : ShortDynamicLink {
            override fun getShortLink(): Uri = shortLink
            override fun getPreviewLink(): Uri? = null
            override fun getWarnings(): List<ShortDynamicLink.Warning> = emptyList()
        }
    }

    /** The deep link of an opened short link; null for a link the service did not make. */
    fun resolve(link: Uri): Task<PendingDynamicLinkData?> = Tasks.call(executor) {
        val connection = open(link.encodedPath.orEmpty())
        connection.instanceFollowRedirects = false
        connection.getHeaderField("Location")
            ?.takeIf { connection.responseCode == HttpURLConnection.HTTP_MOVED_TEMP }
            ?.let { Uri.parse(it).getQueryParameter("link") }
            ?.let { deepLink -> object : PendingDynamicLinkData(deepLink, 0, System.currentTimeMillis(), null) {} }
    }

    private fun open(path: String): HttpURLConnection {
        val service = checkNotNull(System.getProperty("galtezo.backend.url")) { "No Dynamic Links service: galtezo.backend.url is unset" }
        return URL(service + path).openConnection() as HttpURLConnection
    }
}

/** Builds links with the served API; opened links resolve through [DynamicLinkService]. */
class StandInDynamicLinks(private val served: FirebaseDynamicLinks) : FirebaseDynamicLinks() {
    override fun createDynamicLink(): DynamicLink.Builder = served.createDynamicLink()

    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> =
        intent.data?.let(::getDynamicLink) ?: Tasks.forResult(null)

    override fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData?> = DynamicLinkService.resolve(link)
}

/** The served registrar's components, its FirebaseDynamicLinks made a [StandInDynamicLinks]. */
class StandInDynamicLinksRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = FirebaseDynamicLinkRegistrar().components.map { component ->
        if (Qualified.unqualified(FirebaseDynamicLinks::class.java) !in component.providedInterfaces) return@map component
        @Suppress("UNCHECKED_CAST")
        val served = component as Component<FirebaseDynamicLinks>
        served.withFactory { container -> StandInDynamicLinks(served.factory.create(container)) }
    }
}
