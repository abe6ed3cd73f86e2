package com.zenrezo.core.data.utils

import com.zenrezo.core.data.local.UserLocalDataSource
import unnamed.MenuUrlBuilder

/** Builds the web addresses of menu buttons and forms for the signed-in user of this venue. */
class MenuButtonsUrlUtils(
    val userLocalDataSource: UserLocalDataSource,
    val centerId: Int,
    val menuUrlBuilder: MenuUrlBuilder
)
