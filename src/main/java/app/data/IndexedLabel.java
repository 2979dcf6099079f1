package app.data;

/**
 * Pairs an index with a string label.
 */
public class IndexedLabel {
    public final int index;
    public final String label;

    /**
     * The position argument is stored as index without a check, so it may be negative.
     */
    public IndexedLabel(int position, String label) {
        this.index = position;
        this.label = label;
    }
}
