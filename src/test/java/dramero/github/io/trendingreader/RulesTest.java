/*
 * Checks the app's rules without full screens: the HTML and JSON parsers on fixtures and on empty
 * input, which crawls reach onEnd, the order and follow state from FindItemManager, and how
 * FeedFragmentPagerAdapter builds its pages. Each list of expected values is compared with one
 * assertEquals, so a failure shows every field at once.
 */
package dramero.github.io.trendingreader;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dramero.github.io.trendingreader.adapter.FeedFragmentPagerAdapter;
import dramero.github.io.trendingreader.bean.*;
import dramero.github.io.trendingreader.fragment.feed.*;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.feedParser.*;
import dramero.github.io.trendingreader.htmlParse.parserImpl.*;
import dramero.github.io.trendingreader.utils.UserDefaults;
import dramero.github.io.trendingreader.widget.FindItemManager;

import static dramero.github.io.trendingreader.LocalWeb.fixture;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void htmlParsersReadEntriesInOrderAndNothingFromAnEmptyPage() throws Exception {
        // The weibo fixture gives four topics in page order. An entry with no search exponent,
        // such as the third, reads as an empty string rather than null.
        List<WeiboHotTopicBean> weibo = new WeiboHotParser().parse(fixture("weibo.html"));
        WeiboHotTopicBean w = weibo.get(0);
        assertEquals(asList(4, "1", "a", "/weibo?q=a", "300", ""),
                asList(weibo.size(), w.level, w.topic, w.linkUrl, w.searchExponent, weibo.get(2).searchExponent));
        List<DoubanDailyBean> daily = new DoubanDailyParser().parse(fixture("douban_daily.html"));
        DoubanDailyBean d = daily.get(0), e = daily.get(1);
        // The second daily entry has a title but no avatar, user or description, and those fields
        // come back as empty strings.
        assertEquals(asList("https://www.douban.com/note/1/", "Tea", "http://img.test/u.png", "Ann", "green",
                "Rain", "", "", ""), asList(d.url, d.title, d.userAvater, d.userName, d.desc, e.title, e.userAvater, e.userName, e.desc));
        List<DoubanBook> books = new DoubanParser().parse(fixture("douban_book.html"));
        assertEquals(asList("http://img.test/b.jpg", "Code", "A book", "", "SICP", ""), asList(books.get(0).getBookPic(),
                books.get(0).getBookName(), books.get(0).getBookContent(), books.get(1).getBookPic(), books.get(1).getBookName(), books.get(1).getBookContent()));
        List<DoubanMovie> movies = new DoubanMovieParser().parse(fixture("douban_movie.html"));
        DoubanMovie m = movies.get(0), n = movies.get(1);
        assertEquals(asList("http://img.test/m.jpg", "Up", "2009", "8.8", "", "Go", "", ""),
                asList(m.cover, m.title, m.desc, m.score, n.cover, n.title, n.desc, n.score));
        List<GithubTrendingBean> repos = new GithubParser().parse(fixture("github.html"));
        assertEquals(asList("a / b", "Fast", "c / d", ""), asList(repos.get(0).title, repos.get(0).content, repos.get(1).title, repos.get(1).content));
        // HTML parsers give an empty list on empty input, never null.
        for (HtmlParser<?> parser : asList(new WeiboHotParser(), new DoubanDailyParser(), new DoubanParser(), new DoubanMovieParser(), new GithubParser())) {
            assertEquals(0, ((List<?>) parser.parse("")).size());
        }
    }

    @Test
    public void jsonParsersReadTheirFieldsAndGiveNullForEmptyOrBadInput() throws Exception {
        // The second story has no images and reads as null, not as an empty list.
        List<ZhihuStroy> stories = new ZhihuParser().parse(fixture("zhihu_latest.json")).stories;
        assertEquals(asList(9000L, "Sleep", asList("http://img.test/z.jpg"), 9001L, "Tea", null), asList(stories.get(0).getId(),
                stories.get(0).getTitle(), stories.get(0).getImages(), stories.get(1).getId(), stories.get(1).getTitle(), stories.get(1).getImages()));
        // A MiaoPai response with an empty result array counts as nothing and returns null.
        assertNull(new MiaoPaiVideoParser().parse("{\"result\":[]}"));
        // JSON parsers return null on empty input, unlike the HTML parsers above, which return an
        // empty list.
        for (HtmlParser<?> parser : asList(new ZhihuParser(), new ZhihuStroyParser(), new DayArticalParser(), new MiaoPaiVideoParser(), new MiaoPaiParser(), new FanfoParser())) {
            assertNull(parser.parse(""));
        }
    }

    /**
     * Of five crawls only the first adds to ends. The others use a null URL, an empty URL, a
     * missing file served as 404 with no body, and a body that is HTML rather than JSON.
     */
    @Test
    public void crawlerReachesOnEndOnlyForADownloadedAndParsedPage() throws Exception {
        LocalWeb.put("blog.fanfou.com/ok.json", "{\"msgs\":[]}");
        List<Object> ends = new ArrayList<>();
        crawl("http://blog.fanfou.com/ok.json", new FanfoParser(), ends);
        crawl(null, html -> "parsed", ends);
        crawl("", html -> "parsed", ends);
        crawl("http://blog.fanfou.com/missing.json", new FanfoParser(), ends);
        LocalWeb.put("blog.fanfou.com/error.json", "<html>502 Bad Gateway</html>");
        crawl("http://blog.fanfou.com/error.json", new FanfoParser(), ends);
        assertEquals(1, ends.size());
    }

    @Test
    public void findItemsComeInAFixedOrderWithTheirFollowState() {
        // Zhihu is followed before Douban, yet Douban is listed first, so the order is fixed and
        // does not follow the order of setting.
        UserDefaults.getInstance().setValue("知乎日报", true);
        UserDefaults.getInstance().setValue("豆瓣精选", true);
        assertEquals(asList("豆瓣精选", "知乎日报"), titles(FindItemManager.getInstance().getFollowedItem()));
        List<FindItemBean> all = FindItemManager.getInstance().getAllItem();
        assertEquals(asList("豆瓣精选", "微博热搜", "知乎日报"), titles(all));
        // getAllItem returns every item whatever its flag. Weibo was never set, so its isFollow is
        // false.
        assertEquals(asList(true, false, true), asList(all.get(0).isFollow, all.get(1).isFollow, all.get(2).isFollow));
    }

    @Test
    public void feedPagerHasTwoFixedPagesThenTheFollowedItems() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedFragmentPagerAdapter pager = new FeedFragmentPagerAdapter(activity.getSupportFragmentManager());
        Fragment zhihu = new ZhihuDailyFragment();
        // Only the item built with follow true becomes a page. The unfollowed Douban item is left
        // out, so the count is 2 fixed pages plus 1.
        pager.replaceData(new ArrayList<>(asList(new FindItemBean(0, "豆瓣精选", "", false, new DoubanDailyFragment()),
                new FindItemBean(0, "知乎日报", "", true, zhihu))));
        assertEquals(3, pager.getCount());
        assertEquals(asList("饭否精选", "秒拍热门", "知乎日报"), asList(pager.getPageTitle(0), pager.getPageTitle(1), pager.getPageTitle(2)));
        assertEquals(FanfoDailyFragment.class, pager.getItem(0).getClass());
        assertEquals(MiaoPaiHotVideoFragment.class, pager.getItem(1).getClass());
        // The followed item's own fragment instance is returned, not a new one.
        assertSame(zhihu, pager.getItem(2));
        // With no items the two fixed pages remain.
        pager.replaceData(new ArrayList<>());
        assertEquals(2, pager.getCount());
    }

    /**
     * Runs one crawl to completion. get() waits for the crawl's result, then the main looper is
     * idled so a callback posted to it has run before ends is read.
     */
    private static void crawl(String url, HtmlParser<?> parser, List<Object> ends) throws Exception {
        HtmlCrawler<Object> crawler = new HtmlCrawler<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(Object result) {
                ends.add(result);
            }

            @Override
            protected HtmlParser getHtmlParser() {
                return parser;
            }
        };
        crawler.start(url);
        crawler.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(List<FindItemBean> items) {
        List<String> titles = new ArrayList<>();
        items.forEach(item -> titles.add(item.title));
        return titles;
    }
}
