/*
 * Each class below only keeps the collaborators it is built with, as public read-only properties,
 * and declares no calls of its own. The graph they form sets the build order: CatalogRepository
 * takes a ProposalRepositoryImpl, so that one must exist first. Several classes take the same
 * kinds of collaborator. A ProposalDao reaches CatalogRepository, CommerceRepositoryImpl and
 * ProposalLocalRepository. A UserLocalDataSource reaches ProposalRepositoryImpl and
 * UserRepositoryImpl, and a FileNetworkDataSource reaches FileRepository and UserStoreRepository.
 * Whether these classes share state depends on whether the same instance is passed to each.
 */
package com.zenrezo.core.data.repositories

import android.content.ContentResolver
import android.content.SharedPreferences
import com.neuromobilemarketing.salida.Salida
import com.zenrezo.core.data.db.dao.BuildingDao
import com.zenrezo.core.data.db.dao.CartRepository
import com.zenrezo.core.data.db.dao.CatalogDao
import com.zenrezo.core.data.db.dao.FeedbackDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.db.dao.UserDao
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.WeatherLocalDataSource
import com.zenrezo.core.data.rest.datasources.feedback.FeedbackNetworkDataSource
import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import kotlinx.coroutines.CoroutineScope
import unnamed.BuildingRemoteSource
import unnamed.CampaignRepository
import unnamed.CatalogRemoteSource
import unnamed.RouteRemoteSource
import unnamed.SessionRepository
import unnamed.UserStoreRemoteSource
import unnamed.WeatherRemoteSource

// The repositories that other parts of the app bring in; here they are only built.

class BuildingRepository(val remoteSource: BuildingRemoteSource)

/**
 * Keeps the given CampaignRepository as it is and adds nothing to it.
 */
class CampaignRepositoryWrapper(val campaignRepository: CampaignRepository)

class CatalogRepository(
    val catalogDao: CatalogDao,
    val cartRepository: CartRepository,
    val buildingDao: BuildingDao,
    val proposalDao: ProposalDao,
    val remoteSource: CatalogRemoteSource,
    val sessionRepository: SessionRepository,
    val proposalRepository: ProposalRepositoryImpl
)

class CommerceRepositoryImpl(val cartRepository: CartRepository, val proposalDao: ProposalDao, val buildingDao: BuildingDao)

class FeedbackRepositoryImpl(val feedbackDao: FeedbackDao, val networkDataSource: FeedbackNetworkDataSource)

class FileRepository(val networkDataSource: FileNetworkDataSource)

class ProposalLocalRepository(val proposalDao: ProposalDao)

/**
 * fineLocationGranted is a val fixed at construction, so a permission granted later is not
 * reflected until a new instance is built.
 */
class ProposalRepositoryImpl(
    val scope: CoroutineScope,
    val buildingDao: BuildingDao,
    val userDao: UserDao,
    val userLocalDataSource: UserLocalDataSource,
    val networkDataSource: ProposalNetworkDataSource,
    val fineLocationGranted: Boolean,
    val salida: Salida,
    val contentResolver: ContentResolver
)

class RouteRepository(val remoteSource: RouteRemoteSource)

/**
 * sdkLicense and isSDKLicenseProvided are passed separately, and nothing here derives one from the
 * other.
 */
class UserRepositoryImpl(
    val userLocalDataSource: UserLocalDataSource,
    val sdkLicense: String,
    val preferences: SharedPreferences,
    val isSDKLicenseProvided: Boolean,
    val salida: Salida
)

class UserStoreRepository(val remoteSource: UserStoreRemoteSource, val fileNetworkDataSource: FileNetworkDataSource)

class WeatherRepository(val remoteSource: WeatherRemoteSource, val localDataSource: WeatherLocalDataSource)
