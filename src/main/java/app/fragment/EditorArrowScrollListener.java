/*
 * Forwards every scroll event of the editor row to the host fragment, which recomputes its editor
 * arrow state.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

public class EditorArrowScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment host;

    public EditorArrowScrollListener (PopularFragment host){
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        host.updateEditorArrows();
    }
}
