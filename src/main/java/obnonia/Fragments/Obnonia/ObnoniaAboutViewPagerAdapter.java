/*
 * Keeps the about pages for a pager as four parallel lists: the fragment for each page plus the
 * filename, title and body it was built from, so index i in every list describes the same page.
 * ObnoniaFragment fills it through addFrag, and getItem and getCount serve the pager straight from
 * the fragment list. removeFrag drops one index from all lists, removes that fragment from its
 * FragmentManager and refreshes the pager. Because getItemPosition returns POSITION_NONE, that
 * refresh rebuilds every page.
 */
package obnonia.Fragments.Obnonia;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import obnonia.Model.DynamicViewPager;

public class ObnoniaAboutViewPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    DynamicViewPager viewPager;
    /**
     * Holds the fragment instances themselves, so getItem hands the pager the same object each
     * time rather than making a new one.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    private final ArrayList<String> mFilenameList = new ArrayList<String>();
    private final ArrayList<String> mTitleList = new ArrayList<String>();
    private final ArrayList<String> mContentList = new ArrayList<String>();

    public ObnoniaAboutViewPagerAdapter(FragmentManager fm, Context context, DynamicViewPager viewPager) {
        super(fm);
        this.context = context;
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFrag(Fragment fragment, String filename, String title, String content) {
        mFragmentList.add(fragment);
        mFilenameList.add(filename);
        mTitleList.add(title);
        mContentList.add(content);
    }

    public void removeFrag(int position) {
        Fragment removedFrag = mFragmentList.get(position);
        // The fragment is removed by object and the other three lists by index, so each list loses
        // exactly one entry and all four stay the same length.
        mFragmentList.remove(removedFrag);
        mFilenameList.remove(position);
        mTitleList.remove(position);
        mContentList.remove(position);
        destroyFragmentView(viewPager, position, removedFrag);
        notifyDataSetChanged();
    }

    public void destroyFragmentView(ViewGroup container, int position, Object object) {
        // get the fragment we want to delete
        Fragment fragment = (Fragment) object;

        final FragmentTransaction fragmentTransaction = fragment.getParentFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFilenameList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
