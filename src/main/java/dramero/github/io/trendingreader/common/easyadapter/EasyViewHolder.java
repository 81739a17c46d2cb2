/*
 * Base holder. The adapter stores the bound position and passes the item to setData, which
 * subclasses override to fill the row; the default setData ignores it.
 */
package dramero.github.io.trendingreader.common.easyadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder bound by EasyRecyclerAdapter; knows the index of its item in the data list.
 */
public class EasyViewHolder<T> extends RecyclerView.ViewHolder {
    private int dataPosition;

    public EasyViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(T data) {
    }

    public int getDataPosition() {
        return dataPosition;
    }

    void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }
}
