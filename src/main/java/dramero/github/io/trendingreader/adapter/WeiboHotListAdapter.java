/*
 * Renders WeiboHotTopicBean entries as ranked rows: OnCreateViewHolder inflates item_weibo_hot,
 * and the inner holder's setData writes the level, the topic and the searchExponent value into
 * three text views. It then colors the level label by the position that getDataPosition reports:
 * the first three rows get one background and all later rows get another.
 */
package dramero.github.io.trendingreader.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.bean.WeiboHotTopicBean;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.common.easyadapter.EasyViewHolder;

public class WeiboHotListAdapter extends EasyRecyclerAdapter<WeiboHotTopicBean> {

    public WeiboHotListAdapter(Context context) {
        super(context);
    }

    @Override
    public WeiboViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new WeiboViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_weibo_hot, parent, false));
    }

    class WeiboViewHolder extends EasyViewHolder<WeiboHotTopicBean> {

        private TextView levelText;
        private TextView contentText;
        private TextView exponentText;


        public WeiboViewHolder(View itemView) {
            super(itemView);
            levelText = itemView.findViewById(R.id.tv_level);
            contentText = itemView.findViewById(R.id.tv_content);
            exponentText = itemView.findViewById(R.id.tv_hot);
        }

        @Override
        public void setData(WeiboHotTopicBean data) {
            super.setData(data);
            levelText.setText(data.level);
            contentText.setText(data.topic);
            exponentText.setText(data.searchExponent);

            // Both branches set a color, so a recycled holder never keeps the background from its
            // earlier position; for example, position 2 gets the first color and position 3 gets
            // the second.
            switch (getDataPosition()) {
                case 0:
                case 1:
                case 2:
                    levelText.setBackgroundColor(Color.parseColor("#FF843E"));
                    break;
                default:
                    levelText.setBackgroundColor(Color.parseColor("#5FC0FD"));
                    break;

            }
        }
    }
}
