/*
 * Forwards every scroll event of the recharge row to the host fragment, which recomputes its
 * recharge arrow state.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class RechargeArrowScrollListener extends RecyclerView.OnScrollListener{
    public final PopularFragment host;

    public RechargeArrowScrollListener (PopularFragment host){
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        host.updateRechargeArrows();
    }
}
