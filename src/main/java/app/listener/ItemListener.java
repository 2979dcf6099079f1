/*
 * Item click and long-click callbacks, each passing the data and position.
 */
package app.listener;

public interface ItemListener<T> {

    void onItemClick(T data,  int position);

    void onItemLongClick(T data, int position);
}
