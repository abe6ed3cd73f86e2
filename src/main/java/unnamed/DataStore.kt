package unnamed

import android.content.Context

/** The app's data store. */
class DataStore(val context: Context)
