package app.listener;

/**
 * Click on a list item, with its position.
 */
public interface ItemClickListener<T> {
    void onItemClick(T data, int position);
}
