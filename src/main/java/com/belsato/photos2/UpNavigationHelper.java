package com.belsato.photos2;

import android.app.Activity;

public final class UpNavigationHelper {
    private boolean homeUpEnabled;
    private boolean initialized;

    // The result is computed on the first call and reused afterwards.
    public final boolean shouldUseHomeAsUp(Activity activity, String parentActivityName)
    {
        if (!this.initialized)
        {
            // True for any parentActivityName except "none", null included. For "none", true only
            // when a parent activity resolves.
            homeUpEnabled = !"none".equals(parentActivityName) || ParentActivityResolver.resolve(activity) != null;
            this.initialized = true;
        }
        return this.homeUpEnabled;
    }
}
