package com.belsato.photos2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

/** A LinkMovementMethod that shows the link's url in a toast
 *  when no activity can open it.
 */
final class ToastLinkMovementMethod extends LinkMovementMethod {
	
	// Singleton
	private static ToastLinkMovementMethod instance;
	/**
	 * Creates the shared instance on the first call. Later calls also clear messageFormat, so any
	 * format has to be set again after this.
	 */
	public static ToastLinkMovementMethod obtain() {
		if (instance == null)
			instance = new ToastLinkMovementMethod();
		else
			messageFormat = null;
		return instance;
	}
	
	// Format of the toast shown for a link that cannot be opened.
	private static String messageFormat;
	/**
	 * Returns the shared instance without creating it, so obtain() must have run first or this
	 * returns null.
	 */
	public static ToastLinkMovementMethod obtainWithFormat(String messageFormat) {
		ToastLinkMovementMethod.messageFormat = messageFormat;
		return instance;
	}
	
	@Override
	public final boolean onTouchEvent(TextView widget, Spannable buffer,	MotionEvent event) {
		try {
			// URLSpan catches ActivityNotFoundException itself on newer platforms, so a link that
			// no activity resolves is sent to the catch below before it is clicked.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				URLSpan[] link = linksAt(widget, buffer, event);
				if (link.length != 0 && new Intent(Intent.ACTION_VIEW, Uri.parse(link[0].getURL()))
						.resolveActivity(widget.getContext().getPackageManager()) == null)
					throw new ActivityNotFoundException();
			}
		    return super.onTouchEvent(widget, buffer, event);
		} catch (ActivityNotFoundException e) {
	        // Show the url instead.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				URLSpan[] link = linksAt(widget, buffer, event);
				if (link.length != 0) {
					String urlString = link[0].getURL();
					// Without a format no toast is shown, but the touch is still consumed.
					if (messageFormat != null && urlString != null) {
						String message = String.format(messageFormat, urlString);
						Toast.makeText(widget.getContext(), message, Toast.LENGTH_SHORT).show();
					}
					return true;
				}
			}
		}	
		// A touch whose link failed to open is always consumed, even when no url span lies under
		// it.
		return true;
	}

	/** The url spans under the touch. */
	private static URLSpan[] linksAt(TextView widget, Spannable buffer, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		// Turns view coordinates into text layout coordinates: a touch at x 120 with left
		// padding 16 and scroll 0 lands at 104.
		x -= widget.getTotalPaddingLeft();
		y -= widget.getTotalPaddingTop();

		x += widget.getScrollX();
		y += widget.getScrollY();

		Layout layout = widget.getLayout();
		int line = layout.getLineForVertical(y);
		int off = layout.getOffsetForHorizontal(line, x);

		return buffer.getSpans(off, off, URLSpan.class);
	}
}
