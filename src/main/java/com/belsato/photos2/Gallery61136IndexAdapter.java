/*
 * Feeds a thumbnail grid from the array of index file names, read once in the constructor. getView
 * inflates a cell only when no recycled view is given, sizes its image to a square of the
 * gallery's thumbnailSize and keeps a holder in the cell's tag. Every call then requests the
 * thumbnail for that position's file from the shared ThumbnailCache, passing a ThumbnailTarget for
 * the image view. getItem returns null and item ids equal positions.
 */
package com.belsato.photos2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Grid adapter that shows the thumbnails of the gallery's index files. */
public final class Gallery61136IndexAdapter extends BaseAdapter {
	final Gallery61136 gallery;

    private ThumbnailCache imageLoader = null;

    public Gallery61136IndexAdapter(final Gallery61136 gallery, Context context) {
    	
        this.gallery = gallery;
        resources = gallery.getResources();
        // indexArrayRes is set by its field initializer, which runs before this constructor body,
        // so it already holds the array id here.
        indexFileNames = resources.getStringArray(indexArrayRes);
        this.context = context;
        
        inflater = LayoutInflater.from(context);
        imageLoader = ThumbnailCache.getInstance(context);
        
    }

    // what to index
    int indexArrayRes = R.array.Gallery61136_photo_index_files;
    
    // capture gallery state
     final Resources resources;
    
    
    // app state
    String[] indexFileNames;
    
    private Context context;
    private final LayoutInflater inflater;

    @Override
    public int getCount() { 
    	return indexFileNames.length;
    } 
    
    @Override
    public Object getItem(int pos) { 
    	return null;
    } 
    
    @Override
    public long getItemId(int position) { return position; }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
    	if (position < 0) return null;
    	
    	// resolve which view to use
    	View view = null;
    	if (convertView == null) {
    		if (inflater != null) {
        		view = inflater.inflate(R.layout.index_grid_entry, parent, false);
        		if (view != null) {
        			Gallery61136ThumbnailHolder holder = new Gallery61136ThumbnailHolder();
        			holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        			// The image is square; for example, thumbnailSize 96 gives a 96 by 96 image.
        			holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
        			
        			view.setTag(holder);
        		}
    		}
    	} else {
    		view = convertView;
    	}
    	    	
    	// reuse or set up view
    	if (view != null) {
    		Gallery61136ThumbnailHolder holder = (Gallery61136ThumbnailHolder) view.getTag();
    		if (holder != null && holder.thumbnail != null) {
    			// get file name
	    		String fileName = "Gallery61136/gallery_481368_492409_61136/" + indexFileNames[position];
	    		
	    		// load the drawable
				ThumbnailTarget target = new ThumbnailTarget(holder.thumbnail, fileName);
				// The file name stays in the image view's tag unless the cache returns a drawable
				// at once. In that case the drawable is shown now and the tag is cleared.
				holder.thumbnail.setTag(fileName);
				BitmapDrawable d = imageLoader.loadThumbnail(fileName, target);
				if (d != null) {
					holder.thumbnail.setImageDrawable(d);
					holder.thumbnail.setTag(null);
				}
    		}
    	}
    	
    	return view; 
    } 
}
