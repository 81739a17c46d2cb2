/*
 * Binds DoubanDailyBean entries into item_douban_daily rows for a RecyclerView built on
 * EasyRecyclerAdapter. OnCreateViewHolder inflates each row without attaching it to the parent.
 * Each inner holder caches its views once, then copies the bean's avatar URI, user name, title and
 * description into them whenever setData is called with a bean.
 */
package dramero.github.io.trendingreader.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.bean.DoubanDailyBean;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.common.easyadapter.EasyViewHolder;

public class DoubanDailyAdapter extends EasyRecyclerAdapter<DoubanDailyBean> {


    public DoubanDailyAdapter(Context context) {
        super(context);
    }

    @Override
    public EasyViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoubanDailyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_douban_daily, parent, false));
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    class DoubanDailyViewHolder extends EasyViewHolder<DoubanDailyBean> {

        private SimpleDraweeView userIcon;
        private TextView userName;
        private TextView titleText;
        private TextView descText;
        private SimpleDraweeView picture;


        public DoubanDailyViewHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.iv_header);
            userName = itemView.findViewById(R.id.tv_user);
            titleText = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_content);
            picture = itemView.findViewById(R.id.iv_picture);

        }

        @Override
        public void setData(DoubanDailyBean data) {
            super.setData(data);
            // The avatar string goes through Uri.parse because the Fresco view takes a Uri; the
            // other fields are plain text and are set as given.
            userIcon.setImageURI(Uri.parse(data.userAvater));
            userName.setText(data.userName);
            titleText.setText(data.title);
            descText.setText(data.desc);
        }
    }
}
