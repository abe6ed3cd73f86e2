/*
 * Holds at most one pending session request; null means that none is waiting.
 */
package unnamed

import com.zenrezo.core.data.local.LocalDataSource

/** The session request waiting to be sent to the server, if any. */
class SessionRepository(val localDataSource: LocalDataSource) {
    var pendingRequest: SessionRequest? = null
}
