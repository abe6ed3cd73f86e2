package unnamed

/** A holder's bag of values to parcel. */
class ParcelWriter
