/*
 * FragmentStatePagerAdapter backed by two parallel lists of page fragments and their filenames.
 * addFrag and removeFrag keep the two lists index-aligned. Pages come from mFragmentList and page
 * titles from mFilenameList. getItemPosition returns POSITION_NONE for every page, so each
 * notifyDataSetChanged makes the pager drop and rebuild the pages it currently holds.
 */
package obnonia.Fragments.Photo;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import obnonia.Model.DynamicViewPager;

public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Entry i here and entry i in mFilenameList describe the same page.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFilenameList = new ArrayList<>();

    Context context;
    DynamicViewPager viewPager;

    public PhotoViewPagerAdapter(FragmentManager fm, Context context, DynamicViewPager viewPager) {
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

    public void addFrag(Fragment fragment, String filename) {
        mFragmentList.add(fragment);
        mFilenameList.add(filename);
    }

    /**
     * Removes the same index from both lists, for example position 2 drops the third fragment and
     * the third filename. It then removes the fragment through a transaction and notifies the
     * pager.
     */
    public void removeFrag(int position) {
        Fragment fragment = mFragmentList.get(position);
        mFragmentList.remove(fragment);
        mFilenameList.remove(position);
        destroyFragmentView(this.viewPager, position, fragment);
        notifyDataSetChanged();
    }

    public void destroyFragmentView(ViewGroup container, int position, Object fragment) {
        Fragment f = (Fragment) fragment;
        // The transaction runs on the fragment's own parent manager, and commit schedules it
        // rather than running it at once.
        FragmentTransaction trans = f.getParentFragmentManager().beginTransaction();
        trans.remove(f);
        trans.commit();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFilenameList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager no existing page keeps its place, so every page is
        // recreated on each data-set change.
        return POSITION_NONE;
    }

}
