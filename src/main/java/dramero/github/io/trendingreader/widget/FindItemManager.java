/*
 * Holds a lazily created singleton with three feed entries keyed by their display title, each
 * built once with its icon, description and fragment. Follow flags come from UserDefaults under
 * those same title keys and are re-read on every lookup. Both list methods refill one shared list.
 */
package dramero.github.io.trendingreader.widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.bean.FindItemBean;
import dramero.github.io.trendingreader.fragment.feed.DoubanDailyFragment;
import dramero.github.io.trendingreader.fragment.feed.WeiboHotFragment;
import dramero.github.io.trendingreader.fragment.feed.ZhihuDailyFragment;
import dramero.github.io.trendingreader.utils.UserDefaults;

public class FindItemManager {

    List<FindItemBean> findItemBeanList = new ArrayList<>();
    HashMap<String,FindItemBean> recoveredItems = new HashMap<>();

    private static FindItemManager findItemManager = null;

    private FindItemManager(){
        // userDefaults is declared further down, but instance field initializers run before this
        // constructor body, so it is already set here.
        initRecoverItems();
    }

    UserDefaults userDefaults = UserDefaults.getInstance();


    /**
     * The first call builds the instance, and later calls return that same object, so its entries
     * and fragments are reused.
     */
    public static FindItemManager getInstance(){
        if(findItemManager == null){
            findItemManager = new FindItemManager();
        }
        return findItemManager;
    }

    private void initRecoverItems(){
        // The map key, the shown title and the UserDefaults key are one string; getFindItemByTag
        // and getFollowedItem work only while all three match.
        recoveredItems.put("豆瓣精选",new FindItemBean(R.drawable.douban,"豆瓣精选","精选豆瓣上的热门文章，每天至少更新一次",userDefaults.getValue("豆瓣精选",false),new DoubanDailyFragment()));
        recoveredItems.put("微博热搜",new FindItemBean(R.drawable.weibo,"微博热搜","为您获取微博实时热搜，每三分钟更新一次，可谓是娱乐圈的风向标",userDefaults.getValue("微博热搜",false),new WeiboHotFragment()));
        recoveredItems.put("知乎日报",new FindItemBean(R.drawable.zhihu,"知乎日报","知乎日报，帮您获取更多的知识与见闻，每天更新一次",userDefaults.getValue("知乎日报",false),new ZhihuDailyFragment()));
    }

    private FindItemBean getFindItemByTag(String tag){

        // Re-reads the stored flag so a change made since construction shows up; a tag missing
        // from the map throws NullPointerException.
        recoveredItems.get(tag).isFollow = userDefaults.getValue(tag,false);

        return recoveredItems.get(tag);
    }

    public List<FindItemBean> getFollowedItem(){
        // Clearing reuses one list object, so a list returned earlier changes when either method
        // runs again. If only 知乎日报 is followed, the result holds just that entry, always in the
        // fixed order 豆瓣, 微博, 知乎.
        findItemBeanList.clear();
        if(userDefaults.getValue("豆瓣精选",false)){
            findItemBeanList.add(getFindItemByTag("豆瓣精选"));
        }

        if(userDefaults.getValue("微博热搜",false)){
            findItemBeanList.add(getFindItemByTag("微博热搜"));
        }

        if(userDefaults.getValue("知乎日报",false)){
            findItemBeanList.add(getFindItemByTag("知乎日报"));
        }
        return findItemBeanList;
    }

    public List<FindItemBean> getAllItem(){
        findItemBeanList.clear();
        // All three entries are returned whatever their follow state, each with its isFollow
        // refreshed.
        findItemBeanList.add(getFindItemByTag("豆瓣精选"));
        findItemBeanList.add(getFindItemByTag("微博热搜"));
        findItemBeanList.add(getFindItemByTag("知乎日报"));

        return findItemBeanList;
    }

}
