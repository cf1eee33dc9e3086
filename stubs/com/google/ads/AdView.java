/*
 * Stand-in for the ad banner of the ads SDK, which is not served here: an empty view that takes
 * the same calls. It fetches and shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View
{
	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		super(activity);
	}

	public void loadAd(AdRequest request)
	{
	}
}
