/*
 * Opens the content screen for a tapped grid cell. It looks up the content activity class by name,
 * passes the cell position as the index_position extra with FLAG_ACTIVITY_CLEAR_TOP, and starts it
 * through ActivityLauncher. A ClassNotFoundException is swallowed, so the tap then does nothing.
 */
package com.belsato.photos2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery61136IndexClickListener implements AdapterView.OnItemClickListener {
		Gallery61136IndexClickListener(Gallery61136 gallery) {
			this.gallery = gallery; 
		}
		final Gallery61136 gallery;
		
		@Override
	    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	    	try {
	    		Class<?> contentClass = Class.forName("com.belsato.photos2.Gallery61136_Content");
		    	Intent intent = new Intent(gallery, contentClass);
		    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	intent.putExtra("index_position", position);
		    	
				ActivityLauncher.start(gallery, intent);
	    	} catch(ClassNotFoundException e) {
	    		
	    	}
		}
}
