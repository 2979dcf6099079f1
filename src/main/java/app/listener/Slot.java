package app.listener;

/**
 * Click on a list item, with its position.
 */
public interface Slot<T> {
    void onItemClick(T data, int position);
}
