/*
 * Full-screen image pager. It takes the image list from the "images" intent extra and the start
 * index from "POS", which defaults to 0. It shows the list through a ViewPager2 adapter opened at
 * that index. The close button finishes the activity, and the status bar is made transparent once
 * the content is set.
 */
package obnonia.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.tordavel.obnonia24.R;

import java.util.ArrayList;

import obnonia.adaptors.FullItemCarsouelAdaptor;

public class FullSlideshow extends AppCompatActivity {
    private ViewPager2 view_pager;
    private ImageButton btnClose;
    private ArrayList<String> images = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_full_slideshow);

        view_pager = findViewById(R.id.view_pager);
        btnClose = findViewById(R.id.btnClose);

        images = getIntent().getStringArrayListExtra("images");
        // get intent data
        Intent intent = getIntent();

        // Selected image position
        int position = intent.getIntExtra("POS", 0);

        // Without the "images" extra no adapter is set, the pager stays empty, and only the close
        // button does anything.
        if (images != null) {
            FullItemCarsouelAdaptor myadapter = new FullItemCarsouelAdaptor(images, FullSlideshow.this);
            myadapter.setPos(position);
            view_pager.setAdapter(myadapter);
            // Passing false jumps straight to the page without a scroll animation.
            view_pager.setCurrentItem(position, false);
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setStatusBarTransparent(FullSlideshow.this);
    }

    /**
     * Method for setting status bar to transparent
     */
    private void setStatusBarTransparent(Activity activity){
        // On Lollipop and later the window draws the system bar backgrounds itself with a
        // transparent status bar and a translucent navigation bar. KitKat only gets a translucent
        // status bar, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
