/*
 * Shows a sticker browser screen with a banner ad above a toolbar and a tabbed pager holding one
 * StickerFragment per entry of StickerAssets.categoryNames. onCreate does all the work in a fixed
 * order: it sets the layout, creates the banner and gives it a request, and hides the banner area
 * when there is no network. It then wires the toolbar with back navigation and finally builds the
 * pager. The inner adapter keeps two parallel lists, fragments and titles, which are filled
 * together so that every page index has a matching title.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.editor.ui.HideViewAdListener;
import app.editor.ui.StickerAssets;
import app.editor.ui.StickerFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import c.c.b.b.a.e_2;
import c.c.b.b.a.f_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Mystickers2 extends AppCompatActivity {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;


    /**
     * Pages come from two parallel lists indexed by position. getCount looks only at fragments, so
     * a fragment added without a title would make getPageTitle throw IndexOutOfBoundsException for
     * that page.
     */
    public class StickerPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();
        public List<String> titles = new ArrayList<>();

        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mystickers);
        LinearLayout adView_layout = (LinearLayout) findViewById(R.id.banner_layout);
        TextView bannerText = (TextView) findViewById(R.id.banner_text);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        adView_layout.addView(adView);
        e_2 adRequest = new e_2(new e_2.a_2());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The banner width is in density-independent units: pixel width divided by density. For
        // example, 1080 px at density 3.0 gives 360, which is passed to f_2.b with this activity,
        // and the result becomes the ad size.
        adView.setAdSize(f_2.b(this, (int) (widthPixels / density)));
        adView.a(adRequest);
        // The listener receives bannerText, the text view that sits next to the ad inside the
        // banner layout.
        adView.setAdListener(new HideViewAdListener(this,bannerText));


        // Without a network the whole banner container is hidden. The ad view has still been
        // created and handed its request above.
        if (!StickerAssets.isNetworkAvailable(this)) {
            adView_layout.setVisibility(View.GONE);
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Stickers");
        toolbar.setTitleTextColor(Color.WHITE);
        // The toolbar's navigation icon goes through onBackPressed, so it behaves the same as the
        // system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.mTabLayout = findViewById(R.id.tablayout);
        this.mViewPager = findViewById(R.id.pager);
        // The tabs are tied to the pager before it has an adapter. They fill in from getPageTitle
        // once the adapter is set further down.
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // one sticker page per category, the fragment gets its category index
        String[] categoryNames = StickerAssets.categoryNames;
        StickerPagerAdapter adapter = new StickerPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < categoryNames.length; i++) {
            Fragment fragment = new StickerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            // The fragment and its title are appended in the same loop pass, so both lists stay
            // the same length and index i means the same category in each.
            adapter.fragments.add(fragment);
            adapter.titles.add(categoryNames[i]);
        }
        // The adapter is attached only after the loop has finished, so the pager and tabs see the
        // full page count at once.
        this.mViewPager.setAdapter(adapter);


    }


}
