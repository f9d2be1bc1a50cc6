/*
 * Feeds a paging view with one PhotoViewerFragment per entry of the Gallery61143 photo file array.
 * Each fragment is built from the file, title and caption at the same index, plus the visible and
 * applyTransform flags read from the owning content screen. The superclass decides when getItem,
 * instantiateItem and destroyItem run. instantiateItem records each fragment it returns as a weak
 * reference under its position, destroyItem clears that reference, and getCachedFragment reads it
 * back. A cleared or garbage-collected reference reads as null.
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

/**
 * Pager adapter that supplies a PhotoViewerFragment for each photo of the gallery
 * and keeps weak references to the fragments it has instantiated.
 */

public final class Gallery61143PagerAdapter extends FragmentStatePagerAdapter {

    final Gallery61143_Content content;
    /**
     * Maps a boxed position to a WeakReference of its fragment. Entries are only ever replaced or
     * cleared, never removed, so a lookup can find a reference whose fragment is gone.
     */
    private Map fragmentCache = new HashMap();



    public Gallery61143PagerAdapter(Gallery61143_Content content, FragmentManager fm)
    {
    	 super(fm);
        this.content = content;
    }

	/**
	 * Returns the fragment last instantiated at this position. Returns null when none was
	 * recorded, when it was destroyed, or when it was garbage-collected.
	 */
	public final Fragment getCachedFragment(int position) {
		WeakReference weakReference = (WeakReference)fragmentCache.get(Integer.valueOf(position));
		if (weakReference != null)
			return (Fragment) weakReference.get(); 
		else
			return null;
	}
  
    
    @Override
	public final void destroyItem(ViewGroup container, int position, Object fragment) {
		// The superclass removes the fragment and keeps its state. Clearing the reference
		// afterwards makes getCachedFragment return null for this position until it is
		// instantiated again.
		super.destroyItem(container, position, fragment);
		
        WeakReference weakReference = (WeakReference)fragmentCache.get(Integer.valueOf(position));
        if (weakReference != null)
        	weakReference.clear();        
    }


	public final int getCount()
    {
    	
    	// The count comes from the file array alone, so the titles and captions arrays need at
    	// least as many entries for getItem to index them at every position.
    	return this.content.getResources().getStringArray(R.array.Gallery61143_photo_files).length;
    }

	public final Fragment getItem(int position)
    {
        PhotoViewerFragment localPhotoViewerFragment = null;
        Resources localResources = this.content.getResources();
        if (localResources != null)
        {
            // The three arrays are read in parallel. For example, position 2 takes the third file
            // name, title and caption, and the file name gets the fixed gallery folder prefix in
            // front of it.
            String[] file_names_array = localResources.getStringArray(R.array.Gallery61143_photo_files);
            String[] titles_array = localResources.getStringArray(R.array.Gallery61143_photo_titles);
            String[] captions_array = localResources.getStringArray(R.array.Gallery61143_photo_captions);
            if ((file_names_array != null) && (titles_array != null) && (captions_array != null))
            	localPhotoViewerFragment = PhotoViewerFragment.newInstance("Gallery61143/gallery_481368_492409_61143/" + file_names_array[position], titles_array[position], captions_array[position], this.content.visible, this.content.applyTransform);
        }
        // Stays null when the resources or any of the three arrays are unavailable.
        return localPhotoViewerFragment;
    }
    
	
	public final Object instantiateItem(ViewGroup container, int position) {
        // The superclass either reuses the fragment it already holds for this position or calls
        // getItem to build a new one.
        Object instance = super.instantiateItem(container, position);
        if (instance != null) {
        	// The cast relies on getItem being the only source of items, and getItem only produces
        	// PhotoViewerFragment.
        	PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment) instance;
        	
            // Any earlier reference for this position is cleared before it is replaced, so that
            // old reference no longer yields the earlier fragment.
            WeakReference weakReference = (WeakReference)this.fragmentCache.get(Integer.valueOf(position));
            if (weakReference != null)
            	weakReference.clear();        
        	fragmentCache.put(Integer.valueOf(position), new WeakReference(localPhotoViewerFragment));
        }
        return instance;
    }
}
