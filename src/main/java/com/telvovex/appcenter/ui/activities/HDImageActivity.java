/*
 * Full-screen image viewer: bindViews reads the URL list and start index from the "bundle" extra,
 * and setupViews passes them to an ImagePagerAdapter and opens on the start image. The close
 * button or the ScrollFinishLayout's finish callback ends the activity, and toggleBars shows or
 * hides the top and bottom bars, the close button and the status bar together.
 */
package com.telvovex.appcenter.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.ImagePagerAdapter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.views.ScrollFinishLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HDImageActivity extends BaseActivity
 implements View.OnClickListener, ViewPager.OnPageChangeListener{

    public ViewPager imagePager;
    public ImageButton closeButton;
    public View topBar;
    public View bottomBar;
    public List<String> imageUrls;
    public ScrollFinishLayout scrollLayout;

    public int startPosition;
    /**
     * Starts true; each toggleBars call inverts it and applies the new value to every bar.
     */
    public boolean barsVisible = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hd_image;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomBar);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The extra bundle must carry an "ImageUrls" string list; if the bundle or the list is
        // missing, the call here or in setupViews throws.
        imageUrls = bundle.getStringArrayList("ImageUrls");
        // A missing "Position" reads as 0, the first image.
        startPosition = bundle.getInt("Position");
        imagePager = findViewById(R.id.imagePager);
        scrollLayout = findViewById(R.id.scrollLayout);
        closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this);

        imagePager.addOnPageChangeListener(this);
    }

    @Override
    public void setupViews() {
        // With no URLs the pager gets no adapter and the finish listener is never set.
        if(imageUrls.size()>0){
            ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageUrls);
            imagePager.setAdapter(adapter);
            // The start item is offset by a multiple of the list size, so its remainder by the
            // size is still startPosition: 3 images and position 1 give item 300001, and 300001 %
            // 3 = 1.
            imagePager.setCurrentItem(startPosition + imageUrls.size() * 100000);

            scrollLayout.setOnFinishListener(new ScrollFinishLayout.OnFinishListener(){
                @Override
                public void onFinish() {
                    finish();
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId()==R.id.closeButton){
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void toggleBars(){
        barsVisible = !barsVisible;
        topBar.setVisibility(barsVisible?View.VISIBLE:View.GONE);
        bottomBar.setVisibility(barsVisible?View.VISIBLE:View.GONE);
        closeButton.setVisibility(barsVisible?View.VISIBLE:View.GONE);
        // FULLSCREEN hides the status bar while the bars are hidden; SYSTEM_UI_FLAG_VISIBLE clears
        // the flags again.
        getWindow().getDecorView().setSystemUiVisibility(barsVisible?View.SYSTEM_UI_FLAG_VISIBLE:View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }
}
