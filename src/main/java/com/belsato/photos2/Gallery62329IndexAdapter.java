/*
 * Feeds the Gallery62329 index grid one thumbnail cell per entry of photo_index_files, an array
 * read once in the constructor. getView inflates index_grid_entry for new cells and sizes the
 * thumbnail to the gallery's thumbnailSize square, or it reuses convertView. It then asks the
 * shared ThumbnailCache for the file's drawable.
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

public final class Gallery62329IndexAdapter extends BaseAdapter {
    final Gallery62329 gallery;
    
    private Context context;

    private final LayoutInflater inflater;

    private ThumbnailCache thumbnailCache = null;
    int photoIndexArrayId = R.array.Gallery62329_photo_index_files;
    /**
     * Fixed for the adapter's lifetime, and both getCount and getView index into it.
     */
    String[] photoIndexFiles;
    Resources resources;
    
    public Gallery62329IndexAdapter(Gallery62329 gallery, Context context) {
        super();
        this.gallery = gallery;
        resources = gallery.getResources();
        photoIndexFiles = resources.getStringArray(photoIndexArrayId);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        thumbnailCache = ThumbnailCache.getInstance(context);
    }

    @Override
    public final int getCount() {
        return photoIndexFiles.length;
    }

    @Override
    public final Object getItem(int position) {
        // No item object is exposed, so callers work from the position, which getItemId returns
        // unchanged.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        // A negative position yields a null view.
        if (position >= 0) {
            // Only freshly inflated cells get the square size, while recycled cells keep the
            // params from their first inflation.
            if (convertView == null) {
                if (inflater != null) {
                    v = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (v != null) {
                        Gallery62329IndexHolder holder = new Gallery62329IndexHolder();
                        holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
                        holder.thumbnail
                            .setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        v.setTag(holder);
                    }
                }
            } else {
                v = convertView;
            }
            if (v != null) {
                Gallery62329IndexHolder holder = (Gallery62329IndexHolder) v.getTag();
                if (holder != null) {
                    if (holder.thumbnail != null) {
                        String thumbFileName = "Gallery62329/gallery_481368_492409_62329/"
                            + photoIndexFiles[position];
                        ThumbnailTarget target =
                            new ThumbnailTarget(holder.thumbnail, thumbFileName);
                        // The tag names the file this view is waiting for and is cleared when the
                        // cache returns a drawable at once. If loadThumbnail returns null, the
                        // view keeps its old drawable and the tag stays set to this file.
                        holder.thumbnail.setTag(thumbFileName);
                        BitmapDrawable d = thumbnailCache.loadThumbnail(thumbFileName, target);
                        if (d != null) {
                            holder.thumbnail.setImageDrawable(d);
                            holder.thumbnail.setTag(null);
                        }
                    }
                }
            }
        }
        return v;
    }
}
