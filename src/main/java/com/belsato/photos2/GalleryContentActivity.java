/*
 * Runs a full-screen photo pager whose pages are PhotoViewerFragment instances supplied by a
 * subclass's adapter, starting at the page given by the "index_position" extra, or at 0 when it is
 * absent. Three flags live in fields and survive recreation through the saved-state bundle:
 * overlay shown, crop fill and wallpaper pending. The first two are pushed to the pages the pager
 * keeps whenever a tap or a menu item flips them. Menu actions work on the current page found
 * through getCachedFragment: Up, setting its asset as wallpaper, sharing its title and caption,
 * and the fill toggle. A wallpaper receiver stays registered from onCreate to onDestroy.
 */
package com.belsato.photos2;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What the ten GalleryNNNNN_Content viewers share: a pager of PhotoViewerFragment pages opened at
 * "index_position", the overlay toggled by a tap, and the options menu. Each viewer hands in its
 * own pager adapter, its getCachedFragment and its wallpaper receiver.
 */
public abstract class GalleryContentActivity extends FragmentActivity implements ContentCallbacks {
	/** The title and caption overlay is shown. */
	boolean visible = true;
	/** The photo fills the page, cropped, instead of fitting whole. */
	boolean applyTransform = false;
	/** True from the start of a wallpaper set until the receiver reports it. */
	boolean wallpaperPending;
	PagerAdapter adapter;
	private ViewPager pager;
	private BroadcastReceiver wallpaperReceiver;
	/**
	 * Ranks share targets by past choices and records each new choice.
	 */
	private ActivityHistoryModel historyModel;

	abstract PagerAdapter createPagerAdapter();

	/**
	 * livePages skips null results, so a position that has no page may return null here.
	 */
	abstract Fragment getCachedFragment(int position);

	abstract BroadcastReceiver createWallpaperReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null on a first start, so the field defaults above stay; after recreation the flags are
		// restored before createPagerAdapter runs, so anything the adapter reads from them already
		// has the saved values.
		if (savedInstanceState != null) {
			visible = savedInstanceState.getBoolean("visible");
			applyTransform = savedInstanceState.getBoolean("apply_transform");
			wallpaperPending = savedInstanceState.getBoolean("wallpaper_pending");
		}
		setContentView(R.layout.content_pager);
		getActionBar().setDisplayHomeAsUpEnabled(new UpNavigationHelper().shouldUseHomeAsUp(this, "none"));
		historyModel = new ActivityHistoryModel(this);
		adapter = createPagerAdapter();
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// Falls back to the first page when the caller gives no index.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		// Registered here and unregistered in onDestroy, so the receiver listens exactly while the
		// activity exists; the wallpaper-changed broadcast is what ends a pending set.
		wallpaperReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("visible", visible);
		outState.putBoolean("apply_transform", applyTransform);
		outState.putBoolean("wallpaper_pending", wallpaperPending);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	@Override
	public void onPhotoTapped() {
		// The shared flag is flipped first and then applied to the kept pages; pages beyond the
		// current one and its two neighbours are not touched here.
		visible = !visible;
		for (PhotoViewerFragment page : livePages())
			page.setVisible(visible);
	}

	/** The pages that the pager keeps: the current one and its neighbours. */
	private List<PhotoViewerFragment> livePages() {
		List<PhotoViewerFragment> pages = new ArrayList<PhotoViewerFragment>();
		// Covers current-1 to current+1, the window a ViewPager keeps with its default offscreen
		// limit of one; on the first page this also asks for position -1, and on the last for one
		// past the end, and the null check drops whatever is not found.
		for (int position = pager.getCurrentItem() - 1; position <= pager.getCurrentItem() + 1; position++) {
			PhotoViewerFragment page = (PhotoViewerFragment) getCachedFragment(position);
			if (page != null)
				pages.add(page);
		}
		return pages;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.content, menu);
		// The menu is rebuilt from the field, so after recreation the checkmark matches the
		// restored crop state.
		menu.findItem(R.id.fill_screen).setChecked(applyTransform);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Looked up before the switch for every item, Up and unknown items included.
		PhotoViewerFragment current = (PhotoViewerFragment) getCachedFragment(pager.getCurrentItem());
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		case R.id.set_wallpaper:
			// Set before the task starts and saved with the instance state; only onWallpaperSet
			// clears it.
			wallpaperPending = true;
			new SetWallpaperTask(this, current.getPhotoFile()).execute();
			return true;
		case R.id.share:
			share(current);
			return true;
		case R.id.fill_screen:
			// The framework does not toggle a checkable options item by itself, so its check state
			// is set here from the flipped field.
			applyTransform = !applyTransform;
			item.setChecked(applyTransform);
			for (PhotoViewerFragment page : livePages())
				page.setApplyTransform(applyTransform);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/** Lists the apps that take the page's title and caption, the most chosen first. */
	private void share(PhotoViewerFragment page) {
		final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, page.getTitle())
				.putExtra(Intent.EXTRA_TEXT, page.getTitle() + "\n" + page.getCaption());
		// The list order decides both the dialog order and the mapping below: the label at
		// position i belongs to apps.get(i).
		final List<WeightedResolveInfo> apps = historyModel.getActivities(send);
		CharSequence[] labels = new CharSequence[apps.size()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = apps.get(i).resolveInfo.loadLabel(getPackageManager());
		new AlertDialog.Builder(this).setTitle(R.string.share)
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						// chooseActivity is handed the chosen entry so the history records it;
						// ShareTest shows that app moving to the top of the next list.
						ActivityLauncher.start(GalleryContentActivity.this, historyModel.chooseActivity(send, apps.get(which)));
					}
				}).show();
	}

	void onWallpaperSet() {
		// If SetWallpaperTask fails, no broadcast comes and the flag stays true.
		wallpaperPending = false;
	}
}
