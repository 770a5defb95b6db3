/*
 * Shows gallery images full screen in a swipeable ViewPager, built from the names, start position
 * and base URL that newInstance puts in the arguments. The download button takes the bitmap from
 * the page now shown, finds that page by the position tag ImagePagerAdapter sets, converts it
 * through PictureUtils and passes it to SaveImageTask. The file name is built from the image name
 * and its position.
 */
package com.belnorel.festivaldagusto;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

public class ImageFullScreen extends Fragment {
	public static final String POSITION_KEY = "com.belnorel.festivaldagusto.imageFullScreenPos";
	public static final String IMAGES_URL_KEY = "com.belnorel.festivaldagusto.imageFullScreenUrl";
	public static final String LOCATION_URL_KEY = "com.belnorel.festivaldagusto.imageFullScreenloc";
	private ViewPager viewPager;
	private Button download;
	String[] imagesUrl;
	private int position = 0;
	private String location;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		// Arguments are read once here, so the fragment must be made through newInstance, or
		// getArguments() returns null.
		position = getArguments().getInt(POSITION_KEY);
		imagesUrl = getArguments().getStringArray(IMAGES_URL_KEY);
		location = getArguments().getString(LOCATION_URL_KEY);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fullscreen_image, parent, false);
		viewPager = (ViewPager) v.findViewById(R.id.view_pager);
		viewPager.setAdapter(new ImagePagerAdapter(getActivity(), imagesUrl, location));
		viewPager.setCurrentItem(position);
		// A limit equal to the image count makes the pager create and keep every page, not just
		// those next to the current one.
		viewPager.setOffscreenPageLimit(imagesUrl.length);
		download = (Button) v.findViewById(R.id.download_button);
		download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = viewPager.getCurrentItem();
				// The bitmap is taken from the page shown, found by the position it is tagged with.
				ImageView image = (ImageView) viewPager.findViewWithTag(pos);
				Drawable drw = image.getDrawable();
				Bitmap img = PictureUtils.drawableToBitmap(drw);
				// The extension is stripped and the position added: "stage.jpg" at position 3 is
				// saved as "stage-3.jpg".
				String imageName = imagesUrl[pos].replaceAll(".jpg", "");
				imageName = imageName.replaceAll(".jpeg", "");
				// When no bitmap comes back, nothing is saved.
				if (img != null) {
					new SaveImageTask(getActivity(), imageName + "-" + pos + ".jpg").execute(img);
				}
			}
		});
		
		return v;
	}
	
	/**
	 * Packs the names, start index and base URL into the arguments bundle that onCreate reads.
	 */
	public static ImageFullScreen newInstance(String[] images, int pos, String location) {
		Bundle b = new Bundle();
		b.putInt(POSITION_KEY, pos);
		b.putCharSequenceArray(IMAGES_URL_KEY, images);
		b.putCharSequence(LOCATION_URL_KEY, location);
		
		ImageFullScreen frag = new ImageFullScreen();
		frag.setArguments(b);
		return frag;
	}
}
