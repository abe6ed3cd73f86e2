package com.zenrezo.core.di

import java.util.Properties
import unnamed.DefaultConfig

/**
 * The server the app talks to: the system property `api.url`, else `api.url` of api.properties.
 */
object ApiConfigLoader {
    const val API_URL = "api.url"

    @JvmStatic
    fun load(): DefaultConfig {
        val defaults = Properties()
        ApiConfigLoader::class.java.getResourceAsStream("/api.properties")?.use { defaults.load(it) }
        return DefaultConfig(System.getProperty(API_URL) ?: defaults.getProperty(API_URL))
    }
}
