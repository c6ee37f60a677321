package com.selnora.battery.ui.main.activity.anim.one;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the flip-clock screens: one page per fragment of the list, in its order.
 */
public class MyPagerOneAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentList;

    public MyPagerOneAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
