/*
 * Shows MiaoPaiVideoResult.MessagesBean items as rows with a title and a thumbnail in a
 * RecyclerView through EasyRecyclerAdapter. The static nested holder keeps its two views. On
 * setData it shows the message content as the title and loads the cover from the thumbnail URL
 * nested in the message's video object.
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
import dramero.github.io.trendingreader.bean.MiaoPaiVideoResult;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.common.easyadapter.EasyViewHolder;

public class MiaoPaiVideoAdapter extends EasyRecyclerAdapter<MiaoPaiVideoResult.MessagesBean> {


    public MiaoPaiVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_miaopai, parent, false));
    }

    public static class MyViewHolder extends EasyViewHolder<MiaoPaiVideoResult.MessagesBean> {

        private TextView titleText;
        private SimpleDraweeView coverImage;


        public MyViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            coverImage = itemView.findViewById(R.id.iv_cover);

        }

        @Override
        public void setData(MiaoPaiVideoResult.MessagesBean data) {
            super.setData(data);
            titleText.setText(data.getContent());
            // A message bound here must carry a video object, since the thumbnail URL is read
            // through getVideo with no check.
            coverImage.setImageURI(Uri.parse(data.getVideo().getThumbnailUrl()));

        }
    }
}
