/*
 * Shows a list of categories, each row with a logo, a localized name and a toggle, and keeps the
 * chosen category codes in a list it shares with the caller. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder. That method attaches a ToggleClickListener to
 * the row container and a CategoryCheckListener to the toggle, and the check listener edits
 * selectedCodes and enforces the limit of five. categories must be assigned before the list is
 * shown, since getItemCount reports zero while it is null.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.ResourceRegistry;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.CategoryViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Set from outside after construction; getItemCount and onBindViewHolder read it by position.
     */
    public List<CategoryViewBean.CategoryContentViewBean> categories;
    /**
     * The same list object passed to the constructor, so selections made here are visible to the
     * caller. It may be null, in which case no row shows as checked and CategoryCheckListener
     * records nothing.
     */
    public ArrayList<String> selectedCodes;

    public CategoryAdapter(final Context context, ArrayList<String> codes) {
        this.context = context;
        this.selectedCodes = codes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_category_list, parent, false);
        return new CategoryAdapter.CategoryListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder only ever returns CategoryListHolder, so this cast and the instanceof
        // test always pass.
        CategoryAdapter.CategoryListBaseHolder baseHolder = (CategoryAdapter.CategoryListBaseHolder)holder;
        if (baseHolder instanceof CategoryAdapter.CategoryListHolder) {
            CategoryViewBean.CategoryContentViewBean category = categories.get(i);
            CategoryAdapter.CategoryListHolder categoryHolder = (CategoryAdapter.CategoryListHolder) baseHolder;
            com.bumptech.glide.Glide.with(context).load(category.getLogo()).placeholder(R.mipmap.app_icon_loading).error(R.mipmap.app_icon_error).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(categoryHolder.logo);
            categoryHolder.name.setText(ResourceRegistry.getInstance().getStringValue(context, category.getCategoryCode()));
            categoryHolder.container.setOnClickListener(new ToggleClickListener(this, categoryHolder));

            categoryHolder.toggle.setOnCheckedChangeListener(null);
            categoryHolder.toggle.setChecked(false);
            // A stored code shows as checked only while it is among the first five entries; for
            // example, with codes [a,b,c,d,e,f] the row for f stays unchecked.
            if (selectedCodes != null && selectedCodes.contains(category.getCategoryCode()) &&  selectedCodes.indexOf(category.getCategoryCode()) < 5)
            {
                categoryHolder.toggle.setChecked(true);
            }
            // The old listener is cleared before and the new one set after setChecked so the reset and
            // restore above do not fire any row's listener; swapping these would change selections on scroll.
            categoryHolder.toggle.setOnCheckedChangeListener(new CategoryCheckListener(this, category, categoryHolder));
        }
    }

    @Override
    public int getItemCount() {
        return this.categories == null ? 0 : this.categories.size();
    }
    public class CategoryListBaseHolder extends RecyclerView.ViewHolder {
        public CategoryListBaseHolder(View itemView) { super(itemView); }
    }

    public class CategoryListHolder extends CategoryAdapter.CategoryListBaseHolder {
        public final View container;
        public final RoundImageView logo;
        public final TextView name;
        public final ToggleButton toggle;

        public CategoryListHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.relative_container);
            logo = (RoundImageView)itemView.findViewById(R.id.image_logo);
            name = (TextView)itemView.findViewById(R.id.text_title);
            toggle = (ToggleButton) itemView.findViewById(R.id.toggle_btn);

        }
    }
}
