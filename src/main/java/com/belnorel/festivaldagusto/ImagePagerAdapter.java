/*
 * Feeds a ViewPager one ImageView page per image name, each loaded by Picasso from the base
 * location plus the name and scaled to fit inside the page. Each page's view is also the object
 * that identifies it to the pager.
 */
package com.belnorel.festivaldagusto;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImagePagerAdapter extends PagerAdapter {
	private String[] imagesUrl;
	private Context context;
	private String location;
	
	public ImagePagerAdapter(Context context, String[] imagesUrl, String location) {
		this.context = context;
		this.imagesUrl = imagesUrl;
		this.location = location;
	}
	
	@Override
	public int getCount() {
		return imagesUrl.length;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// instantiateItem returns the view itself, so identity is the whole test.
		return view == obj;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.fullscreen_image_list_item, container, false);
		// The full URL is location + name, so location must end with the separator the names need.
		Picasso.with(context).load(location + imagesUrl[position]).fit().centerInside().into(view);
		// Tagged with its position, so the page shown can be found among the pager's children.
		view.setTag(position);
		container.addView(view);
		return view;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object obj) {
		// Drops the page's view once the pager releases that position.
		container.removeView((ImageView) obj);
	}

}
