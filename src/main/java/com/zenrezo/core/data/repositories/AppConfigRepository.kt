/*
 * Fetches the app configuration from AppConfigService and stores a copy locally before handing it
 * on.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AppConfigService
import unnamed.ProfileResponse

/** The venue's app configuration: fetched from the server and kept for later. */
class AppConfigRepository(
    private val appConfigService: AppConfigService,
    private val appConfigurationLocalDataSource: AppConfigurationLocalDataSource,
    val userLocalDataSource: UserLocalDataSource,
    val menuButtonsUrlUtils: MenuButtonsUrlUtils
) {
    /**
     * A cold flow: nothing is fetched until it is collected, and each collection fetches again.
     */
    fun getAppConfiguration(): Flow<ProfileResponse> = flow {
        val configuration = appConfigService.getAppConfiguration()
        // Stored before emit, so the local copy is current when the collector sees the value; a
        // failed fetch throws earlier and leaves the old copy.
        appConfigurationLocalDataSource.configuration = configuration
        emit(configuration)
    }
}
