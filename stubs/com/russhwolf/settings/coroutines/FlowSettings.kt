// Stand-in for multiplatform-settings-coroutines at the 0.9 line of the core library: the
// coroutines artifact of 0.9 is not served, and the served 1.1.1 one calls listener methods that
// core 0.9's ObservableSettings lacks. Only the members the app calls, on 0.9's addListener.
package com.russhwolf.settings.coroutines

import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

interface FlowSettings {
    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean
    suspend fun getInt(key: String, defaultValue: Int): Int
    suspend fun getString(key: String, defaultValue: String): String
    suspend fun getStringOrNull(key: String): String?
    suspend fun putBoolean(key: String, value: Boolean)
    suspend fun putFloat(key: String, value: Float)
    suspend fun putInt(key: String, value: Int)
    suspend fun putString(key: String, value: String)
    fun getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean>
    fun getFloatFlow(key: String, defaultValue: Float): Flow<Float>
    fun getIntFlow(key: String, defaultValue: Int): Flow<Int>
}

fun ObservableSettings.toFlowSettings(): FlowSettings = ObservableFlowSettings(this)

private class ObservableFlowSettings(private val settings: ObservableSettings) : FlowSettings {
    override suspend fun getBoolean(key: String, defaultValue: Boolean) = settings.getBoolean(key, defaultValue)
    override suspend fun getInt(key: String, defaultValue: Int) = settings.getInt(key, defaultValue)
    override suspend fun getString(key: String, defaultValue: String) = settings.getString(key, defaultValue)
    override suspend fun getStringOrNull(key: String) = settings.getStringOrNull(key)
    override suspend fun putBoolean(key: String, value: Boolean) = settings.putBoolean(key, value)
    override suspend fun putFloat(key: String, value: Float) = settings.putFloat(key, value)
    override suspend fun putInt(key: String, value: Int) = settings.putInt(key, value)
    override suspend fun putString(key: String, value: String) = settings.putString(key, value)
    override fun getBooleanFlow(key: String, defaultValue: Boolean) = flowOf(key) { settings.getBoolean(key, defaultValue) }
    override fun getFloatFlow(key: String, defaultValue: Float) = flowOf(key) { settings.getFloat(key, defaultValue) }
    override fun getIntFlow(key: String, defaultValue: Int) = flowOf(key) { settings.getInt(key, defaultValue) }

    // The current value first, then the value after each change of the key.
    private fun <T> flowOf(key: String, read: () -> T): Flow<T> = callbackFlow {
        trySend(read())
        val listener = settings.addListener(key) { trySend(read()) }
        awaitClose { listener.deactivate() }
    }
}
