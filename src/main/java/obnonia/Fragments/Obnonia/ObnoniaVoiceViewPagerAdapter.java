/*
 * Backs a voice pager with four parallel lists (fragment, image filename, name and role), where
 * index i in each list belongs to the same page. addFrag appends to all four together, and getItem
 * returns the stored fragment, so the pager shows exactly the fragments ObnoniaFragment added, in
 * that order. removeFrag takes one index out of every list, removes that fragment through its
 * parent FragmentManager and then calls notifyDataSetChanged.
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

public class ObnoniaVoiceViewPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    DynamicViewPager viewPager;
    private final ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    private final ArrayList<String> mFilenameList = new ArrayList<String>();
    private final ArrayList<String> mNameList = new ArrayList<String>();
    private final ArrayList<String> mRoleList = new ArrayList<String>();

    public ObnoniaVoiceViewPagerAdapter(FragmentManager fm, Context context, DynamicViewPager viewPager) {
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

    public void addFrag(Fragment fragment, String filename, String name, String role) {
        mFragmentList.add(fragment);
        mFilenameList.add(filename);
        mNameList.add(name);
        mRoleList.add(role);
    }

    public void removeFrag(int position) {
        Fragment removedFrag = mFragmentList.get(position);
        mFragmentList.remove(removedFrag);
        mFilenameList.remove(position);
        mNameList.remove(position);
        mRoleList.remove(position);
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
        // The page title is the image filename, not the name: a page added with "x.png" and "A B"
        // is titled "x.png".
        return mFilenameList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no current page keeps its place, so every
        // notifyDataSetChanged destroys and rebuilds all pages.
        return POSITION_NONE;
    }
}
