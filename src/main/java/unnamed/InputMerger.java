package unnamed;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final String TAG = LogTags.createTag("InputMerger");

    /**
     * Subclasses combine the list of inputs into a single Data.
     */
    public abstract androidx.work.Data merge(ArrayList arrayList);
}
