/*
 * A system property set at launch overrides the bundled file. The file is read once, on first
 * need, and a missing file leaves no defaults.
 */
package com.zenrezo.core.di

import java.util.Properties
import unnamed.DefaultConfig

/**
 * The server the app talks to: the system property `api.url`, else `api.url` of api.properties.
 */
object ApiConfigLoader {
    const val API_URL = "api.url"

    private val defaults by lazy {
        Properties().apply { ApiConfigLoader::class.java.getResourceAsStream("/api.properties")?.use { load(it) } }
    }

    @JvmStatic
    fun load(): DefaultConfig = DefaultConfig(System.getProperty(API_URL) ?: defaults.getProperty(API_URL))
}
