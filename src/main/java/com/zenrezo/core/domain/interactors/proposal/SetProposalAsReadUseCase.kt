/*
 * Keeps a ProposalRepositoryImpl and declares no calls of its own.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.data.repositories.ProposalRepositoryImpl

class SetProposalAsReadUseCase(val repository: ProposalRepositoryImpl)
