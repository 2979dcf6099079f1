/*
 * Holds one public int, starting at zero, that callers change directly.
 */
package app.data;

public class MutableCounter {
    public int value = 0;
}
