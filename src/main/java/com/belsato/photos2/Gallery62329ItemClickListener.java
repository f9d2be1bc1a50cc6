/*
 * Opens Gallery62329_Content for a tapped index cell and passes the cell position as the
 * index_position extra.
 */
package com.belsato.photos2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery62329ItemClickListener implements AdapterView.OnItemClickListener {

    Gallery62329ItemClickListener(Gallery62329 gallery) {
        this.gallery = gallery;
    }

    final Gallery62329 gallery;

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Class<?> contentActivityClass;
        try {
            // The class is looked up by name, and if it cannot be found the exception is swallowed
            // and the click does nothing.
            contentActivityClass = Class.forName("com.belsato.photos2.Gallery62329_Content");
            Intent intent = new Intent(gallery, contentActivityClass);
            // CLEAR_TOP closes any activities above an existing content screen in the task instead
            // of stacking another one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.start(gallery, intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
