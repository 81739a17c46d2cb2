/*
 * Main screen that hosts three fragments in a tab host driven by a custom bottom bar. findView
 * must set up the tab host with the fragment manager and container before initView adds tabs. Tab
 * changes recolor the status bar. Two helpers schedule and cancel a repeating alarm broadcast to
 * AlarmReceiver.
 */
package dramero.github.io.trendingreader.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TabHost;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.fragment.FeedFragment;
import dramero.github.io.trendingreader.fragment.FindFragment;
import dramero.github.io.trendingreader.fragment.MineFragment;
import dramero.github.io.trendingreader.receiver.AlarmReceiver;
import dramero.github.io.trendingreader.widget.BottomBar;
import dramero.github.io.trendingreader.widget.CustomFragmentTabHost;

public class MainActivity extends BaseActivity {

    private BottomBar bottomBar;
    private CustomFragmentTabHost tabHost;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void findView() {
        bottomBar = findViewById(R.id.bottom_bar);
        tabHost = findViewById(android.R.id.tabhost);
        // setup must run before addTab, otherwise the tab host has no fragment manager or content
        // container to put fragments in.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
    }

    @Override
    protected void initView() {
        // Tab tags are also the keys checked in the tab-change listener, so renaming a tag here
        // requires matching it in setListener.
        tabHost.addTab(tabHost.newTabSpec("FindFragment")
                        .setIndicator("FindFragment"),
                FindFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("FeedFragment")
                        .setIndicator("FeedFragment"),
                FeedFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("MineFragment")
                        .setIndicator("MineFragment"),
                MineFragment.class, null);
        // Index 1 is the second tab added, so the app opens on FeedFragment.
        tabHost.setCurrentTab(1);
    }

    private void initNotify() {
        // The action string takes part in PendingIntent matching, so cancel must build an
        // identical intent.
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction("repeating");
        PendingIntent sender= PendingIntent.getBroadcast(this, 0, intent, 0);
        //开始时间
        long firstime= SystemClock.elapsedRealtime();
        AlarmManager am= (AlarmManager)getSystemService(ALARM_SERVICE);
        //每3s执行一次
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,firstime, 3000, sender);
    }

    private void cancel(){
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction("repeating");
        // Same component, action and request code 0 as initNotify, so this resolves to the same
        // PendingIntent and cancel removes that alarm.
        PendingIntent sender= PendingIntent.getBroadcast(this,0,intent,0);
        AlarmManager alarm= (AlarmManager)getSystemService(ALARM_SERVICE);
        alarm.cancel(sender);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        bottomBar.setOnTabClickListener(new BottomBar.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Bottom bar positions are one greater than tab indexes; position 2 selects tab 1,
                // FeedFragment.
                tabHost.setCurrentTab(position - 1);
            }
        });
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                // Only the FindFragment tag gets a gray status bar; every other tag falls to the
                // white branch.
                switch (s) {
                    case "FindFragment":
                        changeStatusBarGray();
                        break;
                    default:
                        changeStatusBarWhite();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
