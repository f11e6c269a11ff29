/*
 * Shows a list of image URLs as full-screen pages in a ViewPager on a black background, starting
 * at a chosen page. The URL list from the "urls" extra is captured by an anonymous PagerAdapter,
 * which builds one HttpImageView per page when the pager asks for it and removes it when the page
 * is dropped. Each page loads its URL on creation, and tapping any page finishes the activity.
 */
package com.cyreto.compass.znzlibray.views.gallery.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.List;

/**
 * Full-screen preview of one or more images, swiped left and right; a tap closes it.
 * Extras: "urls" (the images) and "index" (the one shown first).
 */
public class ImagePreviewAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the extra is missing; getCount then reports 0, so the pager never asks
        // for a page and urls.get is not reached.
        final List<String> urls = getIntent().getStringArrayListExtra("urls");
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so a plain identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                HttpImageView imageView = new HttpImageView(ImagePreviewAct.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.loadHttpImage(urls.get(position));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to the container here; the pager does not add it from the
                // returned key.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the view returned by instantiateItem, so the cast always holds.
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter, since a pager with no adapter or no pages ignores setCurrentItem;
        // a missing "index" opens the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(viewPager);
    }
}
