/*
 * Declares merging a list into one WorkManager Data; TAG carries WorkManager's logger prefix.
 */
package unnamed;

import androidx.work.Logger;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public abstract androidx.work.Data merge(ArrayList arrayList);
}
