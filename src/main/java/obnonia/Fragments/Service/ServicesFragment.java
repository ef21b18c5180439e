/*
 * Builds the services screen: an HTML intro text, one client feedback picked at random, buttons
 * that report to the host activity, and a swipeable pager with one ServiceChildFragment page per
 * service from DataHelper. onAttach requires the host to implement ServicesCallbacks, and every
 * click listener forwards to it. onCreateView runs its helpers in a fixed order because each
 * relies on views or objects set up by the ones before it. The booking area is full screen width
 * in portrait and a fixed 280 dp otherwise.
 */
package obnonia.Fragments.Service;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.tordavel.obnonia24.R;

import java.util.List;
import java.util.Random;

import obnonia.Model.DataHelper;
import obnonia.Model.DynamicViewPager;
import obnonia.Model.entities.FeedBacks;
import obnonia.Model.entities.MainContents;
import obnonia.Model.entities.Services;
import obnonia.ObnoniaApp;

public class ServicesFragment extends Fragment {

  private MainContents servicesContent;

  private TextView servicesTitleIcon;
  private TextView servicesTitle;
  private TextView servicesMainContent;
  private TextView servicesFeedBackTitleIcon;
  private TextView servicesFeedBackTitle;
  private TextView servicesFeedBackContent;
  private TextView servicesFeedBackName;
  private Button servicesBookObnonia;
  private TextView servicesNavigation;
  private RelativeLayout servicesNavigationLayout;

  private List<Services> servicesList;

  private DynamicViewPager viewPager;
  private CustomTabLayout tabLayout;

  private ServicesViewPagerAdapter adapter;

  private View view;

  /**
   * Set in onAttach to the host activity; the click handlers check it for null before calling it.
   */
  private ServicesCallbacks servicesCallbacks;

  private RelativeLayout bookObnoniaLayout;

  private Tracker mTracker;

  /**
   * Only written by setupTabLayout, which stores the pager's current page index here.
   */
  int selectedTabPosition;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_services, container, false);

    // setFonts looks up every view that populateMain and setOrientationParams write to, so it must
    // run before them.
    setFonts();
    populateMain();
    // getIDs creates the pager and adapter that addPage needs, so it must run before
    // populateServices.
    getIDs(view);
    populateServices();
    setOrientationParams();
    sendAnalytics();

    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The cast fails when the host does not implement ServicesCallbacks; the exception is rethrown
    // with a message naming the host, so the crash points at the activity.
    try {
      servicesCallbacks = (ServicesCallbacks) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement tutorialGetStarted");
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {

    if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

      int deviceWidth = getContext().getResources().getDisplayMetrics().widthPixels;

      bookObnoniaLayout.getLayoutParams().width = deviceWidth;

    }

    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

      // Converts 280 dp to pixels and rounds to the nearest pixel: at density 2.0, 280 * 2.0 + 0.5
      // = 560.5, which truncates to 560 px; at density 1.5 it is 420.5, giving 420.
      int deviceWidth = (int) ((280 * getContext().getResources().getDisplayMetrics().density) + 0.5f);

      bookObnoniaLayout.getLayoutParams().width = deviceWidth;

    }

    super.onConfigurationChanged(newConfig);
  }

  private void setOrientationParams() {

    // Applies the same widths as onConfigurationChanged for the orientation at creation time;
    // anything not portrait, including undefined, gets the 280 dp width.
    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

      int deviceWidth = getContext().getResources().getDisplayMetrics().widthPixels;

      bookObnoniaLayout.getLayoutParams().width = deviceWidth;

    } else {

      int deviceWidth = (int) ((280 * getContext().getResources().getDisplayMetrics().density) + 0.5f);

      bookObnoniaLayout.getLayoutParams().width = deviceWidth;

    }

  }

  private void sendAnalytics() {
    ObnoniaApp application = (ObnoniaApp) getActivity().getApplication();
    mTracker = application.getDefaultTracker();

    mTracker.setScreenName(getString(R.string.mServices));
    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
  }

  private void populateServices() {
    servicesList = DataHelper.getServices();

    for (Services service : servicesList) {
      addPage(service.getTitle(), service.getDescription());
    }
  }

  private void setFonts() {
    Typeface.createFromAsset(getActivity().getAssets(),
        "Lato-Hai.ttf");
    Typeface fontLight = Typeface.createFromAsset(getActivity().getAssets(),
        "Lato-Lig.ttf");
    Typeface fontReg = Typeface.createFromAsset(getActivity().getAssets(),
        "Lato-Reg.ttf");
    Typeface fontBold = Typeface.createFromAsset(getActivity().getAssets(),
        "Lato-Bol.ttf");

    servicesTitleIcon = view.findViewById(R.id.servicesTitleIcon);
    servicesTitleIcon.setTypeface(fontBold);

    servicesTitle = view.findViewById(R.id.servicesTitle);
    servicesTitle.setTypeface(fontLight);

    servicesMainContent  = view.findViewById(R.id.servicesMainText);
    servicesMainContent.setTypeface(fontLight);

    servicesFeedBackTitleIcon = view.findViewById(R.id.servicesFeedBackTitleIcon);
    servicesFeedBackTitleIcon.setTypeface(fontBold);

    servicesFeedBackTitle = view.findViewById(R.id.servicesFeedBackTitle);
    servicesFeedBackTitle.setTypeface(fontLight);

    servicesFeedBackContent = view.findViewById(R.id.servicesFeedBack);
    servicesFeedBackContent.setTypeface(fontLight,Typeface.ITALIC);

    servicesFeedBackName = view.findViewById(R.id.servicesFeedBackName);
    servicesFeedBackName.setTypeface(fontLight);

    servicesBookObnonia = view.findViewById(R.id.servicesBookObnonia);
    servicesBookObnonia.setTypeface(fontBold);

    servicesBookObnonia.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (servicesCallbacks != null) {
          servicesCallbacks.servicesBookObnoniaButton();
        }
      }
    });

    servicesNavigation = view.findViewById(R.id.servicesNavigationText);
    servicesNavigation.setTypeface(fontReg);

    servicesNavigation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (servicesCallbacks != null) {
          servicesCallbacks.servicesNavigation();
        }
      }
    });

    servicesNavigationLayout = view.findViewById(R.id.servicesNavigationLayout);
    servicesNavigationLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (servicesCallbacks != null) {
          servicesCallbacks.servicesNavigation();
        }
      }
    });

    bookObnoniaLayout = view.findViewById(R.id.servicesBookObnoniaLayout);

  }

  private void populateMain() {
    servicesContent = DataHelper.getMainContent("services");
    String servicesText;
    // When no content is stored under the services key, a placeholder sentence is shown instead.
    if (servicesContent != null) {
      servicesText = servicesContent.getDesc();
      Log.d("Services text:", servicesText);
    } else {
      servicesText = "No content available";
      Log.d("Services text:", servicesText);
    }
    servicesMainContent.setText(Html.fromHtml(servicesText));

    List<FeedBacks> feedBacksList = DataHelper.getFeedBacks();

    if(feedBacksList != null) {
      // With more than one feedback, a random index in [0, size) is picked, so for 3 entries it is
      // 0, 1 or 2. The same index feeds both the text and the name, so they always belong
      // together.
      if(feedBacksList.size() > 1) {
        Random rand = new Random();
        int randomPos = rand.nextInt(feedBacksList.size());

        servicesFeedBackContent.setText(Html.fromHtml(feedBacksList.get(randomPos).getText()));
        String clientName = "- " + feedBacksList.get(randomPos).getName() + " -";
        servicesFeedBackName.setText(clientName);
      } else if (!feedBacksList.isEmpty()) {
        servicesFeedBackContent.setText(Html.fromHtml(feedBacksList.get(0).getText()));
        String clientName = "- " + feedBacksList.get(0).getName() + " -";
        servicesFeedBackName.setText(clientName);
      }
    }


  }

  private void getIDs(View view) {
    viewPager = view.findViewById(R.id.serviceViewPager);
    // The adapter uses the child fragment manager, so the service pages are managed by this
    // fragment rather than the activity.
    adapter = new ServicesViewPagerAdapter(getChildFragmentManager(), getContext(), viewPager, tabLayout);
    viewPager.setAdapter(adapter);
  }

  public void addPage(String title, String description) {

    Bundle bundle = new Bundle();

    bundle.putString("title", title);
    bundle.putString("description", description);

    ServiceChildFragment page = new ServiceChildFragment();

    page.setArguments(bundle);

    // The title is stored alongside the page and is later used as its tab text through
    // getPageTitle and getTabView.
    adapter.addFrag(page, title);

    // The adapter reports every page as POSITION_NONE, so this notify makes the pager rebuild all
    // pages, not just the new one.
    adapter.notifyDataSetChanged();
    // Each call resets to the first page and reapplies the same padding. An 80 px right padding
    // with clipping off lets the edge of the next page show beside the current one.
    viewPager.setCurrentItem(0);
    viewPager.setClipToPadding(false);
    viewPager.setPadding(0, 0, 80, 0);

  }

  public void setupTabLayout() {
    selectedTabPosition = viewPager.getCurrentItem();
    // Every tab gets a custom view with white text from the adapter, replacing its default view.
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      String color = "#FFFFFF";
      tab.setCustomView(adapter.getTabView(i, color));
    }
  }

  /**
   * Implemented by the host activity. The booking button calls the first method; both the
   * navigation text and its surrounding layout call the second.
   */
  public interface ServicesCallbacks {
    void servicesBookObnoniaButton();
    void servicesNavigation();
  }
}
