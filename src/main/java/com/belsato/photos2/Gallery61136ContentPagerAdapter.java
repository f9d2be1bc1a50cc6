/*
 * Supplies the photo pages of a content screen. The page count is the length of the photo file
 * array. Each page is a PhotoViewerFragment built from the file, title and caption at the same
 * index, plus the screen's visible and applyTransform flags. instantiateItem records each page in
 * a weak-reference map by position and destroyItem clears that reference, so getCachedFragment
 * lets the screen reach a live page without keeping it in memory.
 */
package com.belsato.photos2;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Pages over the gallery's photo resources. */
public final class Gallery61136ContentPagerAdapter extends FragmentStatePagerAdapter {
	final Gallery61136_Content content;

	public Gallery61136ContentPagerAdapter(Gallery61136_Content aContent, FragmentManager fm) {
		super(fm);
		content = aContent;
	}

	/**
	 * Entries are never removed; a cleared or collected reference makes getCachedFragment return
	 * null for that position.
	 */
	private Map<Integer, WeakReference<?>> fragmentRefs = new HashMap<Integer, WeakReference<?>> ();
	public Fragment getCachedFragment(int position) {
		Fragment result = null;
		Object o = fragmentRefs.get(position);
		if (o != null) {
			o = ((WeakReference<?>) o).get();
			if (o != null) {
				result = (Fragment) o;
			}
		}
		return result;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object fragment) {
		super.destroyItem(container, position, fragment);
		
		// clear the reference
		Object o = fragmentRefs.get(position);
		if (o != null) {
			((WeakReference<?>) o).clear();
		}
	}
	
	@Override
	public int getCount() {
		final Resources resources = content.getResources();
	    // static data
		String[] photoFiles = resources.getStringArray(R.array.Gallery61136_photo_files);
	    return photoFiles.length;
	}
	
	@Override
	public Fragment getItem(int position) {
		Fragment result = null;
		
		final Resources resources = content.getResources();
	    if (resources != null) {
	    	// static data
			String[] photoFiles = resources.getStringArray(R.array.Gallery61136_photo_files);
		    String[] photoTitles = resources.getStringArray(R.array.Gallery61136_photo_titles);			
		    String[] photoCaptions = resources.getStringArray(R.array.Gallery61136_photo_captions);
		    if (photoFiles != null && photoTitles != null && photoCaptions != null) {		    	
		    	// The three arrays are read by the same index, so titles and captions need at
		    	// least as many entries as files. For example, position 3 uses photoFiles[3],
		    	// photoTitles[3] and photoCaptions[3], and a shorter array throws
		    	// ArrayIndexOutOfBoundsException.
		    	String photoFile = "Gallery61136/gallery_481368_492409_61136/" + photoFiles[position];
		    	String photoTitle = photoTitles[position];
		    	String photoCaption = photoCaptions[position];

		    	result = PhotoViewerFragment.newInstance(photoFile, photoTitle, photoCaption, content.visible, content.applyTransform);
		    } 
	    }
	    return result;
	}
    
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// save a reference to the fragment
		Object result = super.instantiateItem(container, position);
		if (result != null) {
			// The cast assumes getItem produced a PhotoViewerFragment.
			PhotoViewerFragment fragment = (PhotoViewerFragment) result;
			// clear any existing entry
			Object o = fragmentRefs.get(position);
			if (o != null) {
				((WeakReference<?>) o).clear();
			}
			fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(fragment) );

		} 
		
		return result;
	}
	
}
