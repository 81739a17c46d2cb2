/*
 * Binds GithubTrendingBean entries to item_github rows for a RecyclerView built on
 * EasyRecyclerAdapter. OnCreateViewHolder inflates a row and wraps it in the inner holder. The
 * holder looks up the title and content views once and, each time setData gets a bean, copies its
 * title and content strings into them unchanged.
 */
package dramero.github.io.trendingreader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.bean.GithubTrendingBean;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.common.easyadapter.EasyViewHolder;

public class GithubTrendingAdapter extends EasyRecyclerAdapter<GithubTrendingBean> {

    public GithubTrendingAdapter(Context context) {
        super(context);
    }

    @Override
    public GithubViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GithubViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_github, parent, false));
    }

    /**
     * A non-static inner class, so each holder holds a reference to its adapter.
     */
    public class GithubViewHolder extends EasyViewHolder<GithubTrendingBean> {

        private TextView titleText;
        private TextView contentText;


        public GithubViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void setData(GithubTrendingBean data) {
            super.setData(data);
            titleText.setText(data.title);
            contentText.setText(data.content);
        }
    }
}
