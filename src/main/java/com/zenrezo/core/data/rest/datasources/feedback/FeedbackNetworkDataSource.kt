/*
 * Builds one timestamped record for an action and posts it to the feedback endpoint on the IO
 * dispatcher.
 */
package com.zenrezo.core.data.rest.datasources.feedback

import com.google.gson.JsonParser
import com.zenrezo.core.data.db.entities.FeedbackType
import com.zenrezo.core.data.rest.request.FeedbackRequest
import com.zenrezo.core.data.rest.request.FeedbackSerializable
import com.zenrezo.core.data.rest.services.FeedbackService
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Tells the server what the user did: one feedback record per call. */
class FeedbackNetworkDataSource(val service: FeedbackService) {

    suspend fun send(type: FeedbackType, objectId: String) = withContext(Dispatchers.IO) {
        // A fresh UUID and the current time make two sends of the same type and object two
        // separate records.
        val record = FeedbackSerializable(Calendar.getInstance(), type.name, objectId, UUID.randomUUID())
        // The request is written with kotlinx serialization, then parsed into the Gson JsonObject
        // that the service takes.
        val body = Json.encodeToString(FeedbackRequest.Companion.serializer(), FeedbackRequest(arrayListOf(record)))
        service.uploadGenericFeedback(JsonParser.parseString(body).asJsonObject).await()
    }
}
