/*
 * Shows a list of DoubanBook items in a RecyclerView through the EasyRecyclerAdapter base:
 * OnCreateViewHolder inflates an item_douban_book row for each holder, and the nested holder fills
 * that row when setData receives a book. The cover is loaded into a Fresco view from the book's
 * picture string, parsed as a URI. Title and content text go through HTML parsing, so markup in
 * them shows as styled text.
 */
package dramero.github.io.trendingreader.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.bean.DoubanBook;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.common.easyadapter.EasyViewHolder;

public class DoubanBookAdapter extends EasyRecyclerAdapter<DoubanBook> {


    public DoubanBookAdapter(Context context) {
        super(context);
    }

    @Override
    public DoubanBookViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoubanBookViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_douban_book, parent, false));
    }


    public static class DoubanBookViewHolder extends EasyViewHolder<DoubanBook> {

        /**
         * The views are looked up once in the constructor and reused each time the holder is bound
         * to another book.
         */
        private SimpleDraweeView bookCover;
        private TextView bookTitle;
        private TextView bookDesc;


        public DoubanBookViewHolder(View itemView) {
            super(itemView);
            bookCover = itemView.findViewById(R.id.img_cover);
            bookTitle = itemView.findViewById(R.id.tv_book_name);
            bookDesc = itemView.findViewById(R.id.tv_book_desc);

        }

        @Override
        public void setData(DoubanBook data) {
            super.setData(data);
            bookCover.setImageURI(Uri.parse(data.getBookPic()));
            bookTitle.setText(Html.fromHtml(data.getBookName()));
            bookDesc.setText(Html.fromHtml(data.getBookContent()));

        }
    }
}
