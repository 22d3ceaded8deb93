// Stand-in for the push token that Google Play services and Google's registration server would give
// (neither is on these machines). The served firebase-messaging asks a registered
// FirebaseInstanceIdInternal component for its token before it goes to Play services; this
// registrar, declared in the manifest like the SDKs' own, provides one that makes a token on the
// device, keeps it for later calls (and later starts), and makes a new one after deleteToken.
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class DeviceInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { DeviceInstanceId(it.get(Context::class.java)) }
            .build()
    )
}

private class DeviceInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val preferences = context.getSharedPreferences("device_instance_id", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = preferences.getString("id", null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString("id", it).apply() }

    override fun getToken(): String? = preferences.getString("token", null)

    @Synchronized
    override fun getTokenTask(): Task<String> = Tasks.forResult(
        getToken() ?: "${getId()}:${UUID.randomUUID()}".also { token ->
            preferences.edit().putString("token", token).apply()
            listeners.forEach { it.onNewToken(token) }
        }
    )

    override fun deleteToken(senderId: String, scope: String) {
        preferences.edit().remove("token").apply()
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }
}
