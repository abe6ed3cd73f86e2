/*
 * Each use case forwards campaignId and code to LotteryRepository and wraps the outcome in Result.
 * A thrown exception becomes a failure value for the caller to inspect, instead of propagating.
 */
package com.zenrezo.core.domain.interactors.lotteries

import com.zenrezo.core.data.repositories.LotteryRepository
import unnamed.CheckLotteryParams
import unnamed.CheckResult
import unnamed.GetLotteryParams
import unnamed.Lottery

/** Opens the lottery of a campaign that a scanned code belongs to. */
class GetLotteryByIdUseCase(val repository: LotteryRepository) {
    suspend operator fun invoke(params: GetLotteryParams): Result<Lottery> =
        runCatching { repository.getLottery(params.campaignId, params.code) }
}

/** Checks a code in its campaign's lottery. */
class CheckLotteryUseCase(val repository: LotteryRepository) {
    suspend operator fun invoke(params: CheckLotteryParams): Result<CheckResult> =
        runCatching { repository.checkLottery(params.campaignId, params.code) }
}
