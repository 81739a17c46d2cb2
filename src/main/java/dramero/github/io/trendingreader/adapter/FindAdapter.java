/*
 * Lists FindItemBean entries with a follow check box and stores each choice. addAll replaces the
 * list and refreshes the view. onBindViewHolder fills the icon, title and description and sets the
 * box from the bean's isFollow flag. It then attaches a listener that writes the new state to
 * UserDefaults under the item's title and updates the bean, so the in-memory list reflects the
 * change.
 */
package dramero.github.io.trendingreader.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.bean.FindItemBean;
import dramero.github.io.trendingreader.utils.UserDefaults;

public class FindAdapter extends RecyclerView.Adapter<FindAdapter.FindViewHolder> {
    /**
     * Owned by the adapter: addAll copies items into this list rather than keeping the caller's
     * list.
     */
    private List<FindItemBean> findItems = new ArrayList<>();

    private Context context;


    public FindAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FindViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find, parent, false));
    }

    @Override
    public void onBindViewHolder(final FindViewHolder holder, final int position) {
        FindItemBean findItemBean = findItems.get(position);
        holder.iconImage.setImageResource(findItemBean.picResId);
        holder.title.setText(findItemBean.title);
        holder.content.setText(findItemBean.content);
        // A recycled holder still carries the listener of its previous item
        holder.isFollow.setOnCheckedChangeListener(null);
        // The box is set while no listener is attached, so restoring the stored state does not
        // trigger a write back to UserDefaults.
        holder.isFollow.setChecked(findItemBean.isFollow);

        holder.isFollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The title is the preference key, so two items with the same title share one
                // stored value.
                UserDefaults.getInstance().setValue(findItems.get(position).title, isChecked);
                findItems.get(position).isFollow = isChecked;
            }
        });
    }

    public void addAll(List<FindItemBean> items) {
        findItems.clear();
        findItems.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return findItems.size();
    }

    /**
     * The fields are public so that onBindViewHolder can reach them directly on the holder.
     */
    public static class FindViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView iconImage;
        public TextView title;
        public TextView content;
        public CheckBox isFollow;

        public FindViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.desc);
            isFollow = itemView.findViewById(R.id.is_follow);
        }
    }
}
