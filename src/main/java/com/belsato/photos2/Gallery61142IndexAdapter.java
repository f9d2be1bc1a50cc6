/*
 * Supplies the cells of the Gallery61142 index grid, one per name in the index file array, each
 * showing a square thumbnail. The constructor reads the file names once and takes the shared
 * ThumbnailCache instance. getView inflates a cell only when no recycled view is given and stores
 * a view holder in its tag. It then asks the cache for the thumbnail, passing a ThumbnailTarget
 * built from the ImageView and file name. A drawable returned at once is shown immediately.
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

public final class Gallery61142IndexAdapter extends BaseAdapter {

	final Gallery61142 gallery;
	
	private Context context;
	private final LayoutInflater inflater;
	private ThumbnailCache thumbnailLoader = null;

	int indexFilesResId;
	Resources resources;
	/**
	 * Read once in the constructor, so later changes to the resource are not seen; getCount
	 * returns its length.
	 */
	String[] indexFiles;
	
	

	public Gallery61142IndexAdapter(Gallery61142 gallery, Context context) {
		this.gallery = gallery;
		this.indexFilesResId = R.array.Gallery61142_photo_index_files;
		this.resources = gallery.getResources();
		this.indexFiles = resources.getStringArray(indexFilesResId);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		
		this.thumbnailLoader = ThumbnailCache.getInstance(context);
	}

	@Override
	public final int getCount()
	{
	    return this.indexFiles.length;
	}

	@Override
	public final Object getItem(int position)
	{
	    // No item object is exposed; callers work with the position, which getItemId also returns
	    // as the id.
	    return null;
	}

	@Override
	public final long getItemId(int position)
	{
	    return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
	    View result;
	    // A negative position yields no view at all.
	    if (position < 0)
	      result = null;
	    else
	    {
	      View view = convertView;
	      // A recycled convertView already carries its holder and size, so inflation and setup
	      // happen only for new cells.
	      if (view == null)
	      {
	        if (this.inflater != null)
	        {
	          view = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
	          if (view != null)
	          {
	        	  Gallery61142ViewHolder localViewHolder = new Gallery61142ViewHolder();
	            localViewHolder.thumbnail = ((ImageView)view.findViewById(R.id.thumbnail));
	            // Both sides use the gallery's thumbnailSize, giving a square image; a size of 120
	            // gives a 120 by 120 pixel thumbnail.
	            localViewHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
	            view.setTag(localViewHolder);
	          }
	        }
	      }
	      if (view == null)
	      {
	        result = null;
	      }
	      else
	      {
	    	  Gallery61142ViewHolder reuse_gallery_vh = (Gallery61142ViewHolder)view.getTag();
	        // A view with no holder or no image is returned as it is, and no thumbnail is
	        // requested.
	        if ((reuse_gallery_vh == null) || (reuse_gallery_vh.thumbnail == null))
	            result = view;
	        else
	        {
	            String file_name = "Gallery61142/gallery_481368_492409_61142/" + this.indexFiles[position];
	            ThumbnailTarget thumb_tar = new ThumbnailTarget(reuse_gallery_vh.thumbnail, file_name);
	            // The tag is set before the cache call, recording which file this ImageView now
	            // expects. A recycled view gets the new name in place of the name for its earlier
	            // position.
	            reuse_gallery_vh.thumbnail.setTag(file_name);
	            BitmapDrawable d = this.thumbnailLoader.loadThumbnail(file_name, thumb_tar);
	            // A non-null result means the thumbnail was ready at once, so it is shown now and
	            // the tag is cleared because this view's image is already set.
	            if (d != null)
	            {
	            	reuse_gallery_vh.thumbnail.setImageDrawable(d);
	              
	              /* Set the entry's tag to null */
	              reuse_gallery_vh.thumbnail.setTag(null);
	              
	            }
	            
	          result = view;
	        }
	      }
	    }
	    return result;
	  }
	
}
