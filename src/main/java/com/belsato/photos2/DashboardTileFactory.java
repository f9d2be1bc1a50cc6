/*
 * Inflates tile views from the layout and view ids held by ItemViewFactory and stores the title,
 * subtitle and image children in a DashboardTileHolder set as the view's tag. A nonzero tile size
 * set through setTileSize forces the tile into a square of that many pixels. Set it before calling
 * createView, because views already created are not resized.
 */
package com.belsato.photos2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DashboardTileFactory extends ItemViewFactory {
    /**
     * Zero keeps the sizes from the inflated layout, and any other value is used as both width and
     * height.
     */
    private int tileSize = 0;
    
    public DashboardTileFactory(Context context) {
        super(context);
    }

    @Override
    public final View createView(ViewGroup parent) {
        View v = inflater.inflate(itemLayoutId, parent, false);
        if (v != null) {
            DashboardTileHolder holder = new DashboardTileHolder();
            holder.title = (TextView) v.findViewById(titleId);
            holder.subtitle = (TextView) v.findViewById(subtitleId);
            holder.image = (ImageView) v.findViewById(imageId);
            if (tileSize != 0) {
                // With an image child, the image and the optional dashboard_selector ImageView are
                // both centered as squares. Without one, dashboard_selector is read as a
                // LinearLayout and sized instead.
                if (holder.image != null) {
                    holder.image.setLayoutParams(new FrameLayout.LayoutParams(tileSize, tileSize,
                            Gravity.CENTER));
                    ImageView selector = (ImageView) v.findViewById(R.id.dashboard_selector);
                    if (selector != null) {
                        selector.setLayoutParams(new FrameLayout.LayoutParams(tileSize, tileSize,
                                Gravity.CENTER));
                    }
                } else {
                    LinearLayout tile = (LinearLayout) v.findViewById(R.id.dashboard_selector);
                    if (tile != null) {
                        // third argument is the layout weight
                        tile.setLayoutParams(new LinearLayout.LayoutParams(tileSize, tileSize,
                                17.0F));
                    }
                }
            }
            // The tag is set only when inflation succeeded, and a null inflate result is returned
            // unchanged.
            v.setTag(holder);
        }
        return v;
    }

    public final void setTileSize(int tileSize) {
        this.tileSize = tileSize;
    }
}
