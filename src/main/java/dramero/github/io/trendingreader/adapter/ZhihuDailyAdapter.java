/*
 * Lists ZhihuStroy stories in a RecyclerView via EasyRecyclerAdapter, one item_zhihu row each. The
 * inner holder caches a title view and an image view. setData writes the story title and shows
 * only the story's first image URL, hiding the image view when the story has no images.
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
import dramero.github.io.trendingreader.bean.ZhihuStroy;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.common.easyadapter.EasyViewHolder;

public class ZhihuDailyAdapter extends EasyRecyclerAdapter<ZhihuStroy> {

    public ZhihuDailyAdapter(Context context) {
        super(context);
    }

    @Override
    public ZhihuViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZhihuViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_zhihu, parent, false));
    }

    class ZhihuViewHolder extends EasyViewHolder<ZhihuStroy> {
        private TextView titleText;
        private SimpleDraweeView image;


        public ZhihuViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            image = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void setData(ZhihuStroy data) {
            super.setData(data);
            titleText.setText(data.getTitle());
            // A null image list and an empty one are treated the same and hide the view; setting
            // visibility in both branches keeps a recycled row from showing the previous story's
            // picture.
            if (data.getImages() != null && data.getImages().size() > 0) {
                image.setVisibility(View.VISIBLE);
                image.setImageURI(Uri.parse(data.getImages().get(0)));
            } else {
                image.setVisibility(View.GONE);
            }


        }
    }
}
