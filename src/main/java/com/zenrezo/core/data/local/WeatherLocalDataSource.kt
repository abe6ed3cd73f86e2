package com.zenrezo.core.data.local

/** Stored weather of the venue. */
class WeatherLocalDataSource(val localDataSource: LocalDataSource)
