package app.listener;

/**
 * Click on a list item and its first showing (impression), with its position.
 */
public interface ItemListener<T> {

    void onItemClick(T data,  int position);

    void onItemImpression(T data, int position);
}
