/*
 * Renders FanfoBean posts in a RecyclerView on top of EasyRecyclerAdapter and opens
 * PictureViewerActivity when a post's picture is tapped. The inner holder fills the message, user
 * name and avatar on each setData, and shows the picture view only when the post has an image with
 * a non-empty preview string. The tap listener is rebuilt on every bind and captures that bind's
 * bean, so it passes the preview URL and message of the post currently shown.
 */
package dramero.github.io.trendingreader.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.activity.PictureViewerActivity;
import dramero.github.io.trendingreader.bean.FanfoBean;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.common.easyadapter.EasyViewHolder;

public class FanfoListAdapter extends EasyRecyclerAdapter<FanfoBean> {

    public FanfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public EasyViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_fanfo, parent, false));
    }

    class ViewHolder extends EasyViewHolder<FanfoBean> {

        private TextView contentText;
        private TextView userNameText;
        private SimpleDraweeView userAvater;
        private SimpleDraweeView contentImage;


        public ViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            userNameText = itemView.findViewById(R.id.tv_user);
            userAvater = itemView.findViewById(R.id.iv_header);
            contentImage = itemView.findViewById(R.id.iv_picture);

        }

        @Override
        public void setData(final FanfoBean data) {
            super.setData(data);
            // The message is parsed as HTML, so tags inside msg render as styling rather than as
            // literal text.
            contentText.setText(Html.fromHtml(data.msg));
            userNameText.setText(data.realname);
            userAvater.setImageURI(Uri.parse(data.avatar));

            // Visibility is set in both branches because a recycled row that showed a picture
            // would otherwise keep it visible; a null img or an empty preview hides the view
            // entirely.
            if (data.img != null && !TextUtils.isEmpty(data.img.preview)) {
                contentImage.setVisibility(View.VISIBLE);
                contentImage.setImageURI(Uri.parse(data.img.preview));
            } else {
                contentImage.setVisibility(View.GONE);
            }

            contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras use the keys image_url and desc, and the receiving activity has
                    // to read them with the same key strings.
                    Intent intent = new Intent(getContext(), PictureViewerActivity.class);
                    intent.putExtra("image_url", data.img.preview);
                    intent.putExtra("desc", data.msg);
                    getContext().startActivity(intent);

                }
            });


        }
    }
}
