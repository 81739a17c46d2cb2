/*
 * Runs the app's feed screens end to end under Robolectric with every HTTP request answered from
 * fixture files through LocalWeb. Each test writes the host/path files a feed will fetch, then
 * opens the screen. Fanfou and MiaoPai are the pager's fixed pages; the other feeds become pages
 * only after their follow flag is set in UserDefaults. page() opens MainActivity and selects a
 * pager page, while host() places a single fragment in a bare activity. Both rely on Idle.until
 * polling, because loading finishes on background work.
 */
package dramero.github.io.trendingreader;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import dramero.github.io.trendingreader.activity.MainActivity;
import dramero.github.io.trendingreader.activity.PictureViewerActivity;
import dramero.github.io.trendingreader.activity.PlayVideoActivity;
import dramero.github.io.trendingreader.activity.WebActivity;
import dramero.github.io.trendingreader.activity.ZhihuDailyActivity;
import dramero.github.io.trendingreader.fragment.RunJsBaseFragment;
import dramero.github.io.trendingreader.fragment.feed.*;
import dramero.github.io.trendingreader.utils.UserDefaults;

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
        // Waits for the adapter to hold both messages and for both rows to be laid out, because
        // getChildAt needs real child views.
        Idle.until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("first post", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Bob", ((TextView) list.getChildAt(1).findViewById(R.id.tv_user)).getText().toString());

        // A long press on the second row copies that message's text to the clipboard and shows a
        // confirmation toast.
        list.getChildAt(1).performLongClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second", cm.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Tapping the picture in the first row starts PictureViewerActivity with the image URL as
        // an extra.
        list.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://img.test/p.png", next.getStringExtra("image_url"));
    }

    @Test
    public void miaoPaiTapCrawlsTheStreamAndOpensThePlayer() throws Exception {
        // The topic list is fetched when the page opens. The stream JSON is fetched only after a
        // row is tapped, to work out the video URL handed to the player.
        LocalWeb.put("app.jike.ruguoapp.com/1.0/topics/showDetail", LocalWeb.fixture("miaopai.json"));
        LocalWeb.put("gslb.miaopai.com/stream/v2.json", LocalWeb.fixture("stream.json"));
        RecyclerView list = rows(page(1, MiaoPaiHotVideoFragment.class), 2);
        assertEquals("dog", text(list.getChildAt(1), R.id.tv_title));
        list.getChildAt(1).performClick();
        Intent play = started(PlayVideoActivity.class);
        assertEquals("http://gslb.miaopai.com/stream/v2.mp4", play.getStringExtra("video_url"));
        assertEquals("http://img.test/d.jpg", play.getStringExtra("image_url"));
        assertEquals("dog", play.getStringExtra("title"));
    }

    @Test
    public void doubanDailyListsExploreAndOpensTheTappedRow() throws Exception {
        // Following this item adds it to the feed pager after the two fixed pages, so it becomes
        // page index 2.
        UserDefaults.getInstance().setValue("豆瓣精选", true);
        LocalWeb.put("www.douban.com/explore", LocalWeb.fixture("douban_daily.html"));
        RecyclerView list = rows(page(2, DoubanDailyFragment.class), 3);
        assertEquals("Ann", text(list.getChildAt(1), R.id.tv_user));
        assertEquals("Rain", text(list.getChildAt(2), R.id.tv_title));
        list.getChildAt(2).performClick();
        assertEquals("https://www.douban.com/note/2/", started(WebActivity.class).getStringExtra("url"));
        // The instance returned by DoubanDailyFragment.getInstance(), hosted on its own in a fresh
        // activity, also reaches three rows with the same third title.
        assertEquals("Rain", text(rows(host(DoubanDailyFragment.getInstance()), 3).getChildAt(2), R.id.tv_title));
    }

    @Test
    public void weiboHotRanksThePageAndOpensTheTappedTopic() throws Exception {
        UserDefaults.getInstance().setValue("微博热搜", true);
        View root = page(2, WeiboHotFragment.class);
        WebView web = root.findViewById(R.id.web_view);
        // This feed loads the page in a WebView instead of downloading it. The test checks the URL
        // and then passes the fixture HTML straight to the HTMLOUT JavaScript interface, standing
        // in for the page's script.
        assertEquals("http://s.weibo.com/top/summary?cate=realtimehot", shadowOf(web).getLastLoadedUrl());
        ((RunJsBaseFragment.HtmlOut) shadowOf(web).getJavascriptInterface("HTMLOUT")).processHTML(LocalWeb.fixture("weibo.html"));
        RecyclerView list = rows(root, 5);
        // The list has five children while the weibo fixture parses to four topics, so children 1
        // to 4 are checked. The first three level badges share one colour and the fourth gets the
        // other.
        for (int i = 1; i <= 4; i++) {
            assertEquals(Color.parseColor(i < 4 ? "#FF843E" : "#5FC0FD"),
                    ((ColorDrawable) list.getChildAt(i).findViewById(R.id.tv_level).getBackground()).getColor());
        }
        assertEquals("d", text(list.getChildAt(4), R.id.tv_content));
        // Tapping a topic opens an ACTION_VIEW intent. Its URI is the s.weibo.com host joined to
        // the parsed link "/weibo?q=a".
        list.getChildAt(1).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://s.weibo.com/weibo?q=a", view.getDataString());
    }

    @Test
    public void zhihuDailyOpensTheStoryWithItsPageAndTitle() throws Exception {
        UserDefaults.getInstance().setValue("知乎日报", true);
        LocalWeb.put("news-at.zhihu.com/api/4/news/latest", LocalWeb.fixture("zhihu_latest.json"));
        LocalWeb.put("news-at.zhihu.com/api/4/news/9000", LocalWeb.fixture("zhihu_story.json"));
        RecyclerView list = rows(page(2, ZhihuDailyFragment.class), 3);
        // Child 1 carries story 9000, the first story in the latest-news fixture, and the tap
        // passes its id as a string extra.
        list.getChildAt(1).performClick();
        Intent story = started(ZhihuDailyActivity.class);
        assertEquals("9000", story.getStringExtra("id"));
        // Builds the story screen from the captured intent. It fetches news/9000 and then loads
        // the story page URL into its WebView.
        ZhihuDailyActivity activity = Robolectric.buildActivity(ZhihuDailyActivity.class, story).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        Idle.until(() -> "http://daily.zhihu.com/story/9000".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("Sleep", text(activity.findViewById(R.id.header_view), R.id.header_title));
    }

    @Test
    public void unplacedScreensShowTheirDataInAHostActivity() throws Exception {
        LocalWeb.put("interface.meiriyiwen.com/article/today", LocalWeb.fixture("day.json"));
        // The path holds non-ASCII characters. The LocalWeb handler resolves files with
        // URI.getPath(), which decodes percent escapes, so an encoded request still maps to this
        // file name.
        LocalWeb.put("book.douban.com/tag/编程", LocalWeb.fixture("douban_book.html"));
        LocalWeb.put("movie.douban.com/chart", LocalWeb.fixture("douban_movie.html"));
        LocalWeb.put("github.com/trending/java", LocalWeb.fixture("github.html"));
        View day = host(new DayArtaicalFragment());
        Idle.until(() -> text(day, R.id.tv_title).equals("Moon"));
        assertEquals("Lu", text(day, R.id.tv_author));
        assertEquals("quiet night", text(day, R.id.content).trim());
        assertEquals("SICP", text(rows(host(new DoubanHotbookFragment()), 2).getChildAt(1), R.id.tv_book_name));
        assertEquals("评分:8.8", text(rows(host(new DoubanMovieFragment()), 2).getChildAt(0), R.id.tv_score));
        RecyclerView repos = rows(host(new GithubTrendingFragment()), 2);
        assertEquals("c / d", text(repos.getChildAt(1), R.id.tv_title));
        repos.getChildAt(0).performClick();
        assertEquals("https://github.com/a/b", started(WebActivity.class).getStringExtra("url"));
    }

    /**
     * Pager pages are child fragments of the fragment tagged "FeedFragment". Their views appear
     * only after the ViewPager creates them, so this polls until a fragment of the wanted type has
     * a view.
     */
    private static View page(int index, Class<? extends Fragment> type) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment feed = activity.getSupportFragmentManager().findFragmentByTag("FeedFragment");
        ((ViewPager) feed.getView().findViewById(R.id.view_pager)).setCurrentItem(index);
        // One-element array so the lambda can hand back a value. If several fragments match, the
        // last one in the list wins.
        View[] root = new View[1];
        Idle.until(() -> {
            feed.getChildFragmentManager().getFragments().stream().filter(type::isInstance).forEach(f -> root[0] = f.getView());
            return root[0] != null;
        });
        return root[0];
    }

    /**
     * commitNow runs the transaction at once, so getView() already returns the created view.
     */
    private static View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Waits for an exact child count, so a list that lays out more rows than expected times out
     * instead of passing.
     */
    private static RecyclerView rows(View root, int children) throws Exception {
        RecyclerView list = root.findViewById(R.id.list);
        Idle.until(() -> list.getChildCount() == children);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a start request, consumes it, and asserts its target class. A later call therefore
     * sees only activities started after this one.
     */
    private static Intent started(Class<?> activity) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Idle.until(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
