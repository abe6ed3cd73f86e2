package com.zenrezo.core.data.rest.datasources.feedback

import com.zenrezo.core.data.rest.services.FeedbackService

class FeedbackNetworkDataSource(val service: FeedbackService)
