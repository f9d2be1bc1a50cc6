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
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int position, long paramLong) {
	    try {
	        // If the class cannot be found, the exception is swallowed and the click does nothing.
	        Class localClass = Class.forName("com.belsato.photos2.Gallery61144_Content");
	        Intent localIntent = new Intent(this.gallery, localClass);
	        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: a content screen already in the task is
	        // reused, and the screens above it are closed.
	        localIntent.addFlags(67108864);
	        localIntent.putExtra("index_position", position);
	        ActivityLauncher.start(this.gallery, localIntent);
	      } catch (ClassNotFoundException localClassNotFoundException) {}
	    }
}
