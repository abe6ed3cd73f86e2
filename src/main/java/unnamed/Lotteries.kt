/*
 * Plain Kotlin models for the lottery flow: two request parameter classes, the lottery found for a
 * code, and the result of checking a code.
 */
package unnamed

/** A campaign's lottery as a scanned code opens it: what it is and its terms; [prizeChecked] once its prize is known here. */
class Lottery(val description: String?, val termsText: String?, val termsUrl: String?) {
    /**
     * Mutable and false for every new Lottery; nothing in this class ever sets it.
     */
    var prizeChecked = false
}

/** The answer of a lottery check: whether the code won, and whether the lottery or the user's tries are used up. */
class CheckResult(val isWinner: Boolean, val isExpired: Boolean, val isUsed: Boolean, val prize: Prize?) {
    /**
     * prize is nullable, so a result that carries no prize has none to show.
     */
    class Prize(val name: String, val imageUrl: String)
}

/** The lottery that a code of a campaign opens. */
class GetLotteryParams(val campaignId: String, val code: String)

/** The code of a campaign to check in its lottery. */
class CheckLotteryParams(val campaignId: String, val code: String)
