/*
 * Reads and writes the stored app configuration as JSON under a single preferences key.
 */
package com.zenrezo.core.data.local

import unnamed.ProfileResponse

/** The venue's app configuration as last received from the server. */
class AppConfigurationLocalDataSource(private val localDataSource: LocalDataSource) {
    /**
     * Each get decodes the JSON anew, and setting null removes the key.
     */
    var configuration: ProfileResponse?
        get() = localDataSource.read(KEY, ProfileResponse.serializer())
        set(value) = localDataSource.write(KEY, ProfileResponse.serializer(), value)

    private companion object {
        const val KEY = "app_configuration"
    }
}
