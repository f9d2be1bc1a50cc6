/*
 * Opens the Gallery61144 content screen for the tapped grid cell. The class is looked up by name,
 * the position goes into the intent as the "index_position" extra, and ActivityLauncher.start
 * receives the gallery and the intent.
 */
package com.belsato.photos2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery61144ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery61144 gallery;
	
	Gallery61144ItemClickListener(Gallery61144 gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    try {
	        // If the class cannot be loaded, the exception is swallowed and the tap does nothing.
	        Class localClass = Class.forName("com.belsato.photos2.Gallery61144_Content");
	        Intent localIntent = new Intent(this.gallery, localClass);
	        // A content screen already in the task is reused, and the screens above it are closed.
	        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        // The zero-based adapter position is passed unchanged, so tapping the third cell sends
	        // 2.
	        localIntent.putExtra("index_position", position);
	        ActivityLauncher.start(this.gallery, localIntent);
	      } catch (ClassNotFoundException localClassNotFoundException) {}
	    }
}
