/*
 * Fetches a campaign's lottery and checks a code against it on the server. Each response is
 * decoded into a remote model, and the fields the app uses are copied into Lottery or CheckResult.
 * Both calls await the service's Rx response on Dispatchers.IO.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.responses.lotteries.LotteryRemote
import com.zenrezo.core.data.rest.responses.lotteries.LotteryResultRemote
import com.zenrezo.core.data.rest.services.LotteryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import unnamed.CheckResult
import unnamed.Lottery

/** The campaigns' lotteries on the server: the lottery of a code, and the check of a code. */
class LotteryRepository(val service: LotteryService) {
    /**
     * ignoreUnknownKeys lets the server add fields without breaking decoding, though a missing
     * required field still throws.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getLottery(campaignId: String, code: String): Lottery = withContext(Dispatchers.IO) {
        val remote = json.decodeFromString(LotteryRemote.Companion.serializer(),
            service.getLottery(campaignId, code).await().toString())
        Lottery(remote.description, remote.legalText, remote.legalUrl)
    }

    /** A user's tries used up are [CheckResult.isUsed]; the lottery's prizes all given are [CheckResult.isExpired]. */
    suspend fun checkLottery(campaignId: String, code: String): CheckResult = withContext(Dispatchers.IO) {
        val remote = json.decodeFromString(LotteryResultRemote.Companion.serializer(),
            service.checkLottery(campaignId, code).await().toString())
        // The order is isWinner, totalLimitReached, userLimitReached, then the prize, which is
        // null when the server sends no winnerLottery.
        CheckResult(remote.isWinner, remote.totalLimitReached, remote.userLimitReached,
            remote.winnerLottery?.let { CheckResult.Prize(it.name, it.imageUrl) })
    }
}
