/*
 * Stand-in for the analytics SDK, which is not served here: the session calls the screens make,
 * which record and send nothing.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent
{
	public static void onStartSession(Context context, String apiKey)
	{
	}

	public static void onEndSession(Context context)
	{
	}
}
