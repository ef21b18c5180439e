/*
 * Hosts a two-page ViewPager that switches between a contact page and the join form, with two text
 * labels acting as tabs. onCreateView reads the "type" string from this fragment's arguments and
 * forwards it to the first page. setupNavigationDesign binds and colours the labels before the
 * page-change listener and setupNavigation use them. Selecting a page recolours the labels, and
 * clicking a label selects its page. Whenever the adapter builds a page, a screen-view hit goes to
 * the app's analytics tracker.
 */
package obnonia.Fragments.Contact;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tordavel.obnonia24.R;

import obnonia.ObnoniaApp;

public class ContactFragmentParent extends Fragment{

    private View view;

    ViewPager contactPager;
    private TextView contactNavigation;
    private TextView joinNavigation;

    /**
     * Read from the arguments in onCreateView; callers must pass a bundle containing "type",
     * because the result of getArguments() is used without a check.
     */
    public String type;

    private Tracker mTracker;

    public ContactFragmentParent() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_contact_parent, container, false);
        type = getArguments().getString("type");
        Log.d("CONTACT TYPE", type);

        setupNavigationDesign();

        contactPager = view.findViewById(R.id.contactPager);
        // A state adapter can destroy off-screen pages and rebuild them through getItem, so each
        // call creates a fresh page fragment.
        FragmentStatePagerAdapter pageradapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch(position) {
                    case 0:
                        Fragment fragmentContact = new ContactFragment1();
                        Bundle args = new Bundle();
                        args.putString("type", type);
                        fragmentContact.setArguments(args);
                        // The hit is sent when the page is built, not when it is shown. ViewPager
                        // builds the neighbouring page ahead of time, so both hits can fire on
                        // opening, and again whenever a page is rebuilt.
                        sendAnalytics(getString(R.string.contactContact));
                        return fragmentContact;
                    case 1:
                        sendAnalytics(getString(R.string.joinJoin));
                        return new ContactFragment2();
                }
                // Never reached while getCount returns 2.
                return null;
            }
            @Override
            public int getCount() {
                return 2;
            }
        };

        contactPager.setAdapter(pageradapter);
        contactPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The selected label gets the highlight colour and the other gets the dim colour,
                // matching the starting colours set in setupNavigationDesign.
                switch (position) {
                    case 0:
                        contactNavigation.setTextColor(Color.parseColor("#C6AB44"));
                        joinNavigation.setTextColor(Color.parseColor("#7F7E79"));
                        break;
                    case 1:
                        joinNavigation.setTextColor(Color.parseColor("#C6AB44"));
                        contactNavigation.setTextColor(Color.parseColor("#7F7E79"));
                        break;
                    default:
                        contactNavigation.setTextColor(Color.parseColor("#C6AB44"));
                        joinNavigation.setTextColor(Color.parseColor("#7F7E79"));
                }
            }
        });

        setupNavigation();

        return view;
    }

    private void sendAnalytics(String screenName) {
        // The tracker comes from the app class and is shared, so the screen name set here stays as
        // the name of the last page built.
        ObnoniaApp application = (ObnoniaApp) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void setupNavigationDesign() {
        // The labels are bound here and must exist before onCreateView attaches the page listener
        // and setupNavigation wires their clicks.
        Typeface hairlineFont    = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Hai.ttf");
        Typeface lightFont       = Typeface.createFromAsset(getActivity().getAssets(), "Lato-Lig.ttf");

        contactNavigation = view.findViewById(R.id.contactContact);
        joinNavigation = view.findViewById(R.id.contactJoin);
        contactNavigation.setTextColor(Color.parseColor("#C6AB44"));
        joinNavigation.setTextColor(Color.parseColor("#7F7E79"));
        contactNavigation.setTypeface(lightFont);
        joinNavigation.setTypeface(lightFont);
    }

    private void setupNavigation() {
        contactNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving the pager fires onPageSelected, which updates the label colours.
                contactPager.setCurrentItem(0);
            }
        });
        joinNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactPager.setCurrentItem(1);
            }
        });
    }
}
