package app.listener;

/**
 * Told the order number of a tapped order.
 */
public interface OrderClickListener {

    void onOrderClick(String orderNo);
}
