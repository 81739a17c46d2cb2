/*
 * Displays DoubanMovie entries in a RecyclerView via EasyRecyclerAdapter, with OnCreateViewHolder
 * inflating an item_douban_movie row and wrapping it in the nested holder. The holder finds its
 * four views once. setData copies a movie's cover URI, title, description and score into them, so
 * a recycled row shows the movie most recently passed in.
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
import dramero.github.io.trendingreader.bean.DoubanMovie;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.common.easyadapter.EasyViewHolder;

public class DoubanMovieAdapter extends EasyRecyclerAdapter<DoubanMovie> {


    public DoubanMovieAdapter(Context context) {
        super(context);
    }

    @Override
    public EasyViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoubanMovieViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_douban_movie, parent, false));
    }

    public class DoubanMovieViewHolder extends EasyViewHolder<DoubanMovie> {

        private SimpleDraweeView coverIv;
        private TextView titleText;
        private TextView descText;
        private TextView scoreText;


        public DoubanMovieViewHolder(View itemView) {
            super(itemView);
            coverIv = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_movie_desc);
            scoreText = itemView.findViewById(R.id.tv_score);

        }

        @Override
        public void setData(final DoubanMovie data) {
            super.setData(data);
            coverIv.setImageURI(Uri.parse(data.cover));
            titleText.setText(data.title);
            descText.setText(data.desc);
            // The score is joined to a fixed label by string concatenation, so a score of 8.5
            // appears right after the label with no space between them.
            scoreText.setText("评分:"+ data.score);

        }
    }
}
