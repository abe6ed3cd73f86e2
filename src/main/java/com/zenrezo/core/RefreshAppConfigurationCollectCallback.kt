/*
 * An inlined call of the callback with the given configuration.
 */
package com.zenrezo.core

import unnamed.ProfileResponse

inline fun ((ProfileResponse) -> Unit).refreshAppConfigurationCollectCallback(configuration: ProfileResponse) = invoke(configuration)
