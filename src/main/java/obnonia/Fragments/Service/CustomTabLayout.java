/*
 * Rebuilds the tab bar after binding it to a ViewPager so that each tab shows its page title in
 * the Lato light asset font. The base binding runs first. Then every tab is removed, one tab is
 * added per adapter page, and the text view inside each newly added tab view is found and given
 * the font.
 */
package obnonia.Fragments.Service;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

  public CustomTabLayout(Context context) {
    super(context);
  }

  public CustomTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setupWithViewPager(ViewPager viewPager) {
    super.setupWithViewPager(viewPager);

    Typeface mainFont = Typeface.createFromAsset(getContext().getAssets(),"Lato-Lig.ttf");

    if (mainFont != null) {
      // The strip is read before the rebuild; each addTab below appends a view to it, so right
      // after adding tab i its view sits at index i.
      ViewGroup mainTabStrip = (ViewGroup) getChildAt(0);
      removeAllTabs();
      PagerAdapter adapter =  viewPager.getAdapter();
      // The pager must already have an adapter here; with zero pages the loop adds no tabs and the
      // bar stays empty.
      for (int i = 0, count = adapter.getCount(); i < count; i++) {
        Tab tab = newTab();
        this.addTab(tab.setText(adapter.getPageTitle(i)));
        // The tab's text view is the second child of each tab view in the strip
        AppCompatTextView view = (AppCompatTextView)((ViewGroup) mainTabStrip.getChildAt(i)).getChildAt(1);
        view.setTypeface(mainFont, Typeface.NORMAL);
      }
    }
  }
}
