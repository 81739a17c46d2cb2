/*
 * Full-screen picture screen built on BaseActivity's hook order. findView binds the drawee and
 * text views, initData copies two string extras from the launching intent, and initView runs last
 * to load the picture and render the description. The caller must put both extras, because nothing
 * here checks for them.
 */
package dramero.github.io.trendingreader.activity;

import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;

/**
 * Shows the "image_url" picture with the "desc" message (HTML) below it.
 */
public class PictureViewerActivity extends BaseActivity {
    private SimpleDraweeView pictureView;
    private TextView descText;
    private String imageUrl;
    private String desc;

    @Override
    protected int getLayout() {
        return R.layout.activity_picture_viewer;
    }

    @Override
    protected void findView() {
        pictureView = findViewById(R.id.iv_picture);
        descText = findViewById(R.id.tv_desc);
    }

    @Override
    protected void initData() {
        imageUrl = getIntent().getStringExtra("image_url");
        desc = getIntent().getStringExtra("desc");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {
        // FIT_CENTER scales the whole image to fit inside the view and keeps its aspect ratio, so
        // nothing is cropped.
        pictureView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        pictureView.setImageURI(Uri.parse(imageUrl));
        descText.setText(Html.fromHtml(desc));
    }
}
