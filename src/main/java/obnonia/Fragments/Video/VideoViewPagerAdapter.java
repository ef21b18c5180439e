/*
 * Pager adapter over two index-aligned lists, the page fragments and their thumbnail URLs used as
 * titles, filled by addFrag and emptied by clearAll or removeFrag. Because getItemPosition always
 * returns POSITION_NONE, each notifyDataSetChanged makes the pager drop and re-create all pages,
 * so a clearAll followed by a rebuild and a notify shows only the new pages. removeFrag also takes
 * the fragment out of its fragment manager through a transaction.
 */
package obnonia.Fragments.Video;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import obnonia.Model.DynamicViewPager;

public class VideoViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Pages in display order; mFilenameList holds each page's title at the same index, so both
     * lists must change together.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFilenameList = new ArrayList<>();

    DynamicViewPager viewPager;
    Context context;



    public VideoViewPagerAdapter(@NonNull FragmentManager fm, Context context, DynamicViewPager viewPager) {
        super(fm);
        this.context = context;
        this.viewPager = viewPager;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so callers such as onPageSelected get the same fragment
        // that was added.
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

    public void removeFrag(int position) {
        // The fragment leaves the list by identity and its title by index, then it is removed from
        // its fragment manager and the pager is notified.
        Fragment frag = mFragmentList.get(position);
        mFragmentList.remove(frag);
        mFilenameList.remove(position);
        destroyFragmentView(viewPager, position, frag);
        notifyDataSetChanged();

    }
    /**
     * Does not notify; callers must call notifyDataSetChanged afterwards, as fetchStreamVideos
     * does.
     */
    public void clearAll() {
        mFragmentList.clear();
        mFilenameList.clear();
    }


    // Removes the given fragment through a fragment transaction.
    public void destroyFragmentView(ViewGroup container, int position, Object object) {

        Fragment f = (Fragment)object;
        // Commits the removal on the manager that holds the fragment.
        FragmentTransaction trans = f.getParentFragmentManager().beginTransaction();
        trans.remove(f);
        trans.commit();

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFilenameList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // force fragments from being reused
        return POSITION_NONE;
    }

}
