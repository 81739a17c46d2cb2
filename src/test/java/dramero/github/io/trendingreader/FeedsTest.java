package dramero.github.io.trendingreader;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import dramero.github.io.trendingreader.activity.MainActivity;
import dramero.github.io.trendingreader.activity.PictureViewerActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    @Test
    public void fanfouShowsMessagesCopiesOnLongPressAndOpensPictures() throws Exception {
        LocalWeb.put("blog.fanfou.com/digest/json/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".daily.json",
                LocalWeb.fixture("fanfou.json"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = Idle.find(activity.getWindow().getDecorView(), RecyclerView.class);
        Idle.until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("first post", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Bob", ((TextView) list.getChildAt(1).findViewById(R.id.tv_user)).getText().toString());

        list.getChildAt(1).performLongClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second", cm.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://img.test/p.png", next.getStringExtra("image_url"));
    }
}
