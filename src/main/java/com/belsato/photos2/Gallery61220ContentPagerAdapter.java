/*
 * Serves the Gallery61220 viewer pages. Each position maps to the same index in the photo_files,
 * photo_titles and photo_captions arrays, and getItem builds a PhotoViewerFragment from those
 * entries. instantiateItem records whichever fragment the base adapter attaches, new or restored,
 * in a position-keyed map of weak references. destroyItem clears that reference, so
 * getCachedFragment returns null for destroyed pages.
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
 * Pages one PhotoViewerFragment per photo_files entry; live fragments are held weakly by position
 * so getCachedFragment can reach them without keeping them alive.
 */
public final class Gallery61220ContentPagerAdapter extends FragmentStatePagerAdapter {
    
    final Gallery61220_Content content;
    /**
     * Raw map from autoboxed position to WeakReference, where entries are replaced or cleared but
     * never removed.
     */
    private Map fragmentRefs;
    
    public Gallery61220ContentPagerAdapter(Gallery61220_Content content, FragmentManager fm) {
        super(fm);
        this.fragmentRefs = new HashMap();
        this.content = content;
    }
    
    /**
     * Returns null when the position was never instantiated, was destroyed, or its fragment has
     * been collected.
     */
    public final Fragment getCachedFragment(final int pos) {
        Fragment fragment = null;
        WeakReference fragmentRef = (WeakReference) fragmentRefs.get(pos);
        if (fragmentRef != null) {
            fragment = (Fragment) fragmentRef.get();
        }
        return fragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Runs after the base class has saved and removed the fragment, and clearing the reference
        // keeps getCachedFragment from returning a page the pager no longer shows.
        WeakReference ref = (WeakReference) fragmentRefs.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    @Override
    public final int getCount() {
        // Re-reads the array on every call, so the page count always equals the number of
        // photo_files entries.
        String[] files = content.getResources().getStringArray(R.array.Gallery61220_photo_files);
        return files.length;
    }

    @Override
    public final Fragment getItem(int position) {
        final Fragment fragment;
        Resources resources = content.getResources();
        if (resources != null) {
            String[] files = resources.getStringArray(R.array.Gallery61220_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery61220_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery61220_photo_captions);
            // Titles and captions are read at the same position, so each must have at least as
            // many entries as photo_files.
            if (files != null && titles != null && captions != null) {
                String baseDir = "Gallery61220/gallery_481368_492409_61220/";
                // For example, a files entry of a.jpg yields the path
                // Gallery61220/gallery_481368_492409_61220/a.jpg.
                fragment = PhotoViewerFragment.newInstance(baseDir + files[position], titles[position],
                    captions[position], content.visible, content.applyTransform);
                
            } else {
                fragment = null;
            }
        } else {
            fragment = null;
        }
        return fragment;
    }
    
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object instance = super.instantiateItem(container, position);
        if (instance != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) instance;
            // Replaces any earlier reference for this position, so the map tracks the fragment
            // that is attached now.
            WeakReference ref = (WeakReference) fragmentRefs.get(position);
            if (ref != null) {
                ref.clear();
            }
            fragmentRefs.put(position, new WeakReference(fragment));
        }
        return instance;
    }
}
