package com.zenrezo.core.data.rest.datasources.proposal

import com.zenrezo.core.data.rest.services.ProposalService

class ProposalNetworkDataSource(val service: ProposalService, val androidId: String)
