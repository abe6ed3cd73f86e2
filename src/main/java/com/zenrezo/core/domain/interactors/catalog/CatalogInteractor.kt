/*
 * Keeps a CatalogRepository and a UserRepository and declares no calls of its own.
 */
package com.zenrezo.core.domain.interactors.catalog

import com.zenrezo.core.data.repositories.CatalogRepository
import com.zenrezo.core.data.repositories.UserRepository

class CatalogInteractor(val catalogRepository: CatalogRepository, val userRepository: UserRepository)
