package com.app.boogoo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.MessagePagerAdapter;
import com.app.boogoo.bean.NotificationBean;
import com.app.boogoo.bean.PotBean;
import com.app.boogoo.bean.SystemMessage;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.GetPotContract;
import com.app.boogoo.mvp.presenter.GetPotPresenter;
import com.app.boogoo.widget.TopTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：消息
 */
public class MessageActivity extends BaseActivity implements GetPotContract.View{

    @BindView(R.id.message_system_tab)
    TopTab messageSystemTab;

    @BindView(R.id.message_redpacket_tab)
    TopTab messageRedpacketTab;

    @BindView(R.id.message_viewpager)
    ViewPager messageViewpager;

    @BindView(R.id.message_fans_tab)
    TopTab messageFansTab;
    @BindView(R.id.top_title)
    TextView topTitle;
    private NotificationBean notification;
    private String currentTabTitle;
    private BasicUserInfoDBModel userInfo;
    private MessagePagerAdapter pagerAdapter;
    private List<TopTab> tabs = new ArrayList<>();
    private SystemMessage systemMessage;

    private GetPotContract.Presenter presenter;
    @Override
    public void initViews() {
        presenter = new GetPotPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if( presenter != null){
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, and the presenter used by loadUnreadDots
        // exists only after it.
        setContentView(R.layout.activity_message_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        topTitle.setText("我的消息");
        currentTabTitle = getString(R.string.message_tab_system);
        setUpTabs();
        loadUnreadDots();
    }

    private void setUpTabs(){
        // The notification type is used directly as a tab and page index: 0 is system, 1 is red
        // packet and 2 is fans. Type 2 throws unless the fans tab was added.
        notification = (NotificationBean) intent.getSerializableExtra("com_framework_app_UI_2_UI_KEY_OBJECT");
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        systemMessage = SystemMessage.getInstance();
        // The list order must match the pager positions, because onPageSelected indexes tabs by
        // position.
        tabs.add(messageSystemTab);
        tabs.add(messageRedpacketTab);
        // The fans tab is only shown to ticket users
        if("1".equals(userInfo.isticket)){
            messageFansTab.setVisibility(View.VISIBLE);
            tabs.add(messageFansTab);
        }else {
            messageFansTab.setVisibility(View.GONE);
        }
        setupViewPager();
    }

    private void loadUnreadDots(){
        presenter.getPot();
    }

    private void setupViewPager() {
        // The pager must not have more pages than tabs holds, or onPageSelected throws on the
        // extra page.
        pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), context, userInfo);
        messageViewpager.setAdapter(pagerAdapter);
        messageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetTabs();
                tabs.get(position).setSelected(true);
                tabs.get(position).setHighlight(true);
                currentTabTitle = tabs.get(position).getTitle();
                // The dots are refreshed on every page change.
                loadUnreadDots();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if(notification != null){
            tabs.get(notification.getType()).setSelected(true);
            tabs.get(notification.getType()).setHighlight(true);
            messageViewpager.setCurrentItem(notification.getType());
        }else {
            messageSystemTab.setSelected(true);
            messageSystemTab.setHighlight(true);
            messageViewpager.setCurrentItem(0);
        }
    }

    private void resetTabs(){
        for(int i = 0; i < tabs.size(); i ++){
            tabs.get(i).setHighlight(false);
            tabs.get(i).setSelected(false);
        }
    }

    private void onTabClick(View view) {
        resetTabs();
        // Matching is by title, so any other tab falls through to page 2.
        if(getString(R.string.message_tab_system).equals(((TopTab)view).getTitle())) {
            messageViewpager.setCurrentItem(0);
            messageSystemTab.setSelected(true);
            messageSystemTab.setHighlight(true);
        }else if(getString(R.string.message_tab_redpacket).equals(((TopTab)view).getTitle())){
            messageViewpager.setCurrentItem(1);
            messageRedpacketTab.setSelected(true);
            messageRedpacketTab.setHighlight(true);
        }else {
            messageViewpager.setCurrentItem(2);
            messageFansTab.setHighlight(true);
            messageFansTab.setSelected(true);
        }

    }

    @OnClick({R.id.message_system_tab, R.id.message_redpacket_tab, R.id.message_fans_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_system_tab:
            case R.id.message_redpacket_tab:
            case R.id.message_fans_tab:
                    onTabClick(view);
                break;
        }
    }

    @Override
    public void showPot(PotBean potBean ) {
        // A null result leaves every dot as it was; only counts above zero show a dot.
        if( potBean != null){
            if( potBean.systemPot > 0){
                messageSystemTab.setPotVisibility(View.VISIBLE);
            }else {
                messageSystemTab.setPotVisibility(View.GONE);
            }

            if( potBean.redpacketPot > 0){
                messageRedpacketTab.setPotVisibility(View.VISIBLE);
            }else {
                messageRedpacketTab.setPotVisibility(View.GONE);
            }

            if( potBean.fansPot > 0){
                messageFansTab.setPotVisibility(View.VISIBLE);
            }else {
                messageFansTab.setPotVisibility(View.GONE);
            }
        }
    }
}
