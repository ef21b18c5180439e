/*
 * Pager adapter backed by two index-aligned lists, one of page fragments and one of their titles,
 * which addFrag and removeFrag change together. The titles feed both getPageTitle and the custom
 * tab views built by getTabView in Lato light. Because getItemPosition always answers
 * POSITION_NONE, every notifyDataSetChanged makes the pager drop and recreate all pages after any
 * add or remove.
 */
package obnonia.Fragments.Service;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.tordavel.obnonia24.R;

import java.util.ArrayList;

import obnonia.Model.DynamicViewPager;

public class ServicesViewPagerAdapter extends FragmentStatePagerAdapter {
  private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
  private final ArrayList<String> mFragmentTitleList = new ArrayList<>();
  Context context;
  DynamicViewPager viewPager;
  TabLayout tabLayout;

  private Typeface latoLight;

  public ServicesViewPagerAdapter(FragmentManager fm, Context context, DynamicViewPager viewPager, TabLayout tabLayout) {
    super(fm);
    this.context = context;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;

    latoLight = Typeface.createFromAsset(context.getAssets(),
        "Lato-Lig.ttf");
  }

  @Override
  public Fragment getItem(int position) {
    // position must be below getCount(); the list throws otherwise.
    return mFragmentList.get(position);
  }

  @Override
  public int getCount() {
    return mFragmentList.size();
  }

  public void addFrag(Fragment fragment, String title) {
    mFragmentList.add(fragment);
    mFragmentTitleList.add(title);
  }

  public void removeFrag(int position){
    // The tab is removed first, then the fragment from the list by identity and its title by
    // index, which keeps both lists aligned. Finally the fragment is removed from its manager and
    // the pager is notified.
    removeTab(position);
    Fragment fragment = mFragmentList.get(position);
    mFragmentList.remove(fragment);
    mFragmentTitleList.remove(position);
    destroyFragmentView(viewPager, position, fragment);

    notifyDataSetChanged();
  }

  public View getTabView(int position, String color) {
    View tab = LayoutInflater.from(context).inflate(R.layout.service_tab_item, null);
    TextView tabText = tab.findViewById(R.id.serviceTabItem);
    tabText.setText(mFragmentTitleList.get(position));
    tabText.setTypeface(latoLight);
    // color must be a string that Color.parseColor accepts, such as "#FFFFFF"; an unknown value
    // throws IllegalArgumentException.
    tabText.setTextColor(Color.parseColor(color));
    return tab;
  }

  public void destroyFragmentView(ViewGroup container, int position, Object object) {
    // Only the fragment argument is used; it is removed in a transaction on its own parent
    // fragment manager.
    final Fragment f = (Fragment) object;
    final FragmentTransaction trans = f.getParentFragmentManager().beginTransaction();
    trans.remove(f);
    trans.commit();
  }

  public void removeTab(int position) {
    // With no child views there is nothing to remove, so in that case removeFrag changes only the
    // page lists.
    if (tabLayout.getChildCount() > 0) {
      tabLayout.removeTabAt(position);
    }
  }


  @Override
  public CharSequence getPageTitle(int position) {
    return mFragmentTitleList.get(position);
  }

  @Override
  public int getItemPosition(Object object){
    return POSITION_NONE;
  }
}
