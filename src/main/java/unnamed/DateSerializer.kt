package unnamed

/**
 * A day as text, e.g. "2024-03-01": the purchase date of a store ticket.
 */
object DateSerializer : CalendarSerializer("yyyy-MM-dd")
