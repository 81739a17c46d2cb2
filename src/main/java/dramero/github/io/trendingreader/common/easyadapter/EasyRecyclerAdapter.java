/*
 * Generic RecyclerView adapter that owns its data list. addAll and clear change the list and
 * refresh every row. Subclasses only create holders through OnCreateViewHolder. onBindViewHolder
 * gives each holder its item and position and wires clicks to optional listeners, which are looked
 * up when the click happens, so they can be set before or after binding.
 */
package dramero.github.io.trendingreader.common.easyadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a data list; click listeners get the holder's adapter position.
 */
public abstract class EasyRecyclerAdapter<T> extends RecyclerView.Adapter<EasyViewHolder> {
    private Context context;
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public EasyRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract EasyViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public EasyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final EasyViewHolder holder, int position) {
        // Each bind overwrites the holder's item, position and both listeners, because recycled
        // holders are rebound to other rows.
        holder.setDataPosition(position);
        holder.setData(getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the click happens, not taken from the bind, so a
                    // row that has moved reports its current index. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when no listener is set, so the long press is not consumed.
                return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
            }
        });
    }

    public void addAll(List<T> items) {
        // Appends and never replaces; call clear first to reload.
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }
}
