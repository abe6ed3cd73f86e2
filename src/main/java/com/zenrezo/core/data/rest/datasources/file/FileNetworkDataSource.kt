/*
 * Keeps the file service and a cache directory path, and declares no calls.
 */
package com.zenrezo.core.data.rest.datasources.file

import com.zenrezo.core.data.rest.services.FileService

class FileNetworkDataSource(val service: FileService, val cacheDirPath: String)
