package app.listener;

import java.math.BigDecimal;

/**
 * Told the id, name and price of a tapped goods item.
 */
public interface GoodsClickListener {

    void onGoodsClick(long goodsId, String name, BigDecimal price);
}
