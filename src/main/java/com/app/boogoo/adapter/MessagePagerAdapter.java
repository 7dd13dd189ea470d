/*
 * Builds the tabs of the message center pager and the fragment shown under each one. The
 * constructor stores the user record and then fills the inherited `titles` list and `fragments`
 * map, with each fragment keyed by its localized tab title. `getItem` turns a position into a
 * title and then into a fragment. It creates a new fragment by comparing titles only when the map
 * holds none for that title. The user's `isticket` value decides whether a third tab exists.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseFragmentPagerAdapter;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.OtherMessageListFragment;
import com.app.boogoo.fragment.SystemMessageListFragment;

/**
 * 消息中心页面
 */

public class MessagePagerAdapter extends BaseFragmentPagerAdapter {

    private BasicUserInfoDBModel userInfo;

    public MessagePagerAdapter(FragmentManager fm, Context context, BasicUserInfoDBModel userInfo) {
        super(fm, context);
        this.userInfo = userInfo;
        // `initTabs` must run after `userInfo` is assigned, because it reads `userInfo.isticket`.
        initTabs();
    }

    private void initTabs(){
        String systemNotice = context.getString(R.string.message_tab_system);
        String redPacket = context.getString(R.string.message_tab_redpacket);
        String fans = context.getString(R.string.message_tab_fans);

        // The order in which titles are added fixes the tab positions: system is 0, red packet is
        // 1, and fans is 2 only when `isticket` equals "1".
        titles.add(systemNotice);
        titles.add(redPacket);
        //先判断用户属性，再决定是否添加粉丝popTab
        if ("1".equals(userInfo.isticket)) {
            titles.add(fans);
            fragments.put(fans, new OtherMessageListFragment("54"));
        }

        fragments.put(systemNotice, new SystemMessageListFragment());
        fragments.put(redPacket, new OtherMessageListFragment("55"));
    }

    @Override
    public Fragment getItem(int position) {

        String title = titles.get(position);
        Fragment fragment = fragments.get(title);

        // This is the fallback when the map has no fragment for the title. A title that matches
        // none of the three strings leaves the result null.
        if (fragment == null){

            if (context.getString(R.string.message_tab_system).equals(title)){
                fragment = new SystemMessageListFragment();
            }else if (context.getString(R.string.message_tab_redpacket).equals(title)){
                fragment = new OtherMessageListFragment("55");
            }else if (context.getString(R.string.message_tab_fans).equals(title)){
                fragment =  new OtherMessageListFragment("54");
            }
        }
        return fragment;
    }

}
