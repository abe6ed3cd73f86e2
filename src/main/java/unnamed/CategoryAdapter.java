/*
 * Maps each item to a row by its class. The item's own class, or its nearest mapped superclass,
 * picks a view class. That view class's position among the map's values becomes the RecyclerView
 * view type. onCreateViewHolder turns the index back into the view class and builds the row
 * through its static build(Context). onBindViewHolder then binds the item and sets the registry as
 * the row's event listener. The shown list is the caller's own list until submitItems swaps in a
 * private copy.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.nlopez.smartadapters.views.BindableLayout;

import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.ui.screens.promotions.adapter.ProposalAdapter;

/**
 * The list adapter of the app's rows: each item gets a row of the view class mapped to its class, made by that
 * class's static build(Context), bound to the item and heard by the registry.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> items;
    private final Map<Class<?>, Class<?>> views;
    private final List<Class<?>> viewTypes;
    private final ItemTypeRegistry registry;

    /** Shows the given list itself: a change to it shows once the adapter is told of it. */
    @SuppressWarnings("unchecked")
    public CategoryAdapter(List<?> items, Map<Class<?>, Class<?>> views, ItemTypeRegistry registry) {
        // The caller's list is kept without copying, so later edits to it show after a notify
        // call; a null list becomes an empty one.
        this.items = items != null ? (List<Object>) items : new ArrayList<>();
        this.views = views;
        // View types are indexes into this list, fixed at construction; item classes mapped to the
        // same view class share the first index indexOf finds.
        this.viewTypes = new ArrayList<>(views.values());
        this.registry = registry;
    }

    /** Shows these items in place of the ones before. */
    @SuppressWarnings("NotifyDataSetChanged")
    public void submitItems(List<?> newItems) {
        // Copied, so later changes to the caller's list no longer reach the adapter.
        items = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> itemClass = items.get(position).getClass();
        // Walks up the superclass chain until a mapped class is found, so every item needs its own
        // class or an ancestor mapped; e.g. a subclass of a mapped class A gets A's row.
        while (!views.containsKey(itemClass)) {
            itemClass = itemClass.getSuperclass();
        }
        return viewTypes.indexOf(views.get(itemClass));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row;
        try {
            // build must be a public static method taking a Context, which is why it is invoked
            // with a null target.
            row = (View) viewTypes.get(viewType).getMethod("build", Context.class).invoke(null, parent.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no row of " + viewTypes.get(viewType), e);
        }
        // The cast to MainActivity needs the list to sit inside that activity.
        if (row instanceof ProposalAdapter) {
            // proposal rows ask the activity's core which proposals were opened
            ((ProposalAdapter) row).coreWrapper = ((MainActivity) parent.getContext()).coreWrapper;
        }
        // Rows fill the list's width and size their own height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, hence the empty anonymous subclass; the holder only carries the
        // row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row class must be a BindableLayout; the registry is set on each bind because
        // recycled rows come back here.
        BindableLayout<Object> row = (BindableLayout<Object>) holder.itemView;
        row.setViewEventListener(registry);
        row.bind(items.get(position), position);
    }
}
