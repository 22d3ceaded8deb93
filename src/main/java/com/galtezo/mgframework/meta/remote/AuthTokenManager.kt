/*
 * Suspend contract to fetch or refresh an auth token, failing via Result.
 */
package com.galtezo.mgframework.meta.remote

interface AuthTokenManager {
    suspend fun getAuthToken(): Result<String>

    suspend fun refreshToken(): Result<String>
}
