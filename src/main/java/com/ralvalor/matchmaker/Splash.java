package com.ralvalor.matchmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher activity: shows the splash screen, creates the music and the pop sound, and opens the
 * menu (Main) after a short delay. It also holds the state that the other screens share: the
 * bitmaps that Main.bmpcrt builds once, the review flag and the level layouts.
 */
public class Splash extends Activity
{
	static Bitmap bmp, tbmp, jungle, sea, space, scor, envlp, fronthill, trag, insp, lke, msgt;
	static Bitmap plb, bck, rplb, rep, fb, twt, nxtb, nwgm, rmgm;
	static Bitmap[] mBitmap = new Bitmap[9];
	static Bitmap[] mBitmap_blast = new Bitmap[6];
	static Bitmap[] compltlet = new Bitmap[10];
	static Bitmap[][] lBitmap = new Bitmap[10][6];
	static MediaPlayer bgmusic, pops;
	// runonce: Main scales the layout and builds the bitmaps once; newdld: no game opened yet
	static boolean runonce = false, newdld = false, rvchk = false;

	/**
	 * The 14 level layouts, 60 values each, read row by row: rows 0-5 are the board, rows 6-9
	 * the reserve behind the front hill. Values 0-5 are the balls; 8 is the empty cell.
	 */
	static int[][] parr = {
		// level 1
		{
			4, 4, 2, 1, 4, 2,
			1, 4, 1, 1, 4, 2,
			2, 1, 1, 1, 4, 2,
			1, 1, 1, 1, 2, 4,
			4, 2, 1, 1, 4, 4,
			4, 2, 4, 4, 4, 2,
			4, 4, 4, 4, 1, 1,
			4, 4, 4, 4, 4, 1,
			4, 1, 4, 4, 1, 1,
			2, 2, 2, 4, 4, 1
		},
		// level 2
		{
			4, 4, 3, 2, 2, 4,
			2, 4, 3, 3, 3, 4,
			2, 4, 2, 3, 4, 4,
			3, 3, 4, 4, 4, 4,
			3, 3, 3, 4, 3, 2,
			3, 3, 3, 4, 3, 2,
			3, 3, 3, 4, 3, 3,
			2, 4, 4, 4, 2, 3,
			2, 4, 3, 2, 3, 2,
			2, 4, 3, 3, 3, 3
		},
		// level 3
		{
			4, 1, 3, 3, 3, 3,
			1, 3, 4, 1, 1, 4,
			1, 3, 4, 4, 4, 4,
			4, 4, 4, 1, 4, 4,
			4, 1, 1, 1, 3, 1,
			1, 1, 1, 4, 1, 1,
			4, 4, 1, 1, 1, 1,
			4, 4, 4, 3, 1, 1,
			4, 3, 1, 1, 1, 4,
			4, 1, 4, 4, 4, 4
		},
		// level 4
		{
			5, 1, 5, 1, 1, 1,
			5, 5, 5, 2, 2, 1,
			1, 5, 1, 5, 5, 5,
			1, 5, 2, 5, 5, 5,
			5, 5, 2, 5, 5, 5,
			5, 1, 1, 2, 2, 5,
			2, 1, 2, 1, 2, 5,
			2, 2, 2, 1, 1, 1,
			5, 2, 1, 2, 2, 1,
			2, 2, 1, 5, 5, 5
		},
		// level 5
		{
			3, 2, 0, 3, 4, 2,
			4, 4, 4, 0, 4, 2,
			4, 4, 4, 2, 0, 2,
			2, 3, 0, 4, 3, 2,
			2, 2, 4, 2, 0, 0,
			4, 4, 3, 3, 3, 0,
			3, 4, 3, 3, 3, 2,
			4, 4, 2, 0, 2, 3,
			4, 4, 2, 4, 2, 4,
			4, 4, 0, 4, 0, 4
		},
		// level 6
		{
			1, 2, 1, 1, 0, 0,
			1, 1, 5, 0, 0, 0,
			0, 2, 2, 5, 5, 0,
			0, 0, 2, 5, 2, 0,
			2, 0, 2, 5, 5, 0,
			2, 2, 1, 2, 2, 2,
			5, 5, 1, 2, 2, 2,
			1, 0, 2, 2, 1, 1,
			1, 0, 2, 1, 1, 0,
			0, 0, 0, 1, 2, 0
		},
		// level 7
		{
			4, 4, 4, 2, 4, 4,
			4, 4, 3, 4, 2, 0,
			4, 4, 4, 4, 3, 0,
			4, 0, 4, 4, 3, 3,
			2, 2, 3, 3, 0, 0,
			2, 4, 3, 3, 3, 0,
			3, 3, 3, 2, 2, 3,
			3, 3, 2, 3, 3, 2,
			0, 0, 4, 0, 0, 3,
			0, 0, 2, 0, 0, 3
		},
		// level 8
		{
			4, 4, 4, 5, 1, 4,
			4, 1, 3, 4, 1, 4,
			1, 3, 3, 3, 1, 5,
			1, 5, 5, 5, 5, 1,
			1, 1, 1, 3, 5, 1,
			4, 5, 1, 5, 5, 3,
			4, 4, 4, 5, 5, 1,
			4, 4, 3, 3, 3, 1,
			1, 4, 5, 5, 3, 3,
			3, 5, 5, 4, 3, 3
		},
		// level 9
		{
			4, 0, 0, 3, 3, 3,
			4, 4, 4, 0, 3, 4,
			3, 3, 3, 1, 4, 4,
			3, 0, 1, 1, 1, 3,
			4, 3, 3, 0, 0, 3,
			4, 4, 4, 0, 0, 0,
			4, 1, 4, 1, 4, 4,
			1, 3, 0, 0, 1, 0,
			3, 1, 3, 0, 0, 4,
			3, 4, 4, 4, 0, 4
		},
		// level 10
		{
			2, 3, 2, 2, 2, 2,
			2, 3, 3, 0, 0, 5,
			2, 2, 2, 0, 0, 5,
			3, 5, 1, 0, 5, 5,
			3, 5, 1, 5, 5, 5,
			3, 1, 1, 5, 0, 2,
			2, 5, 5, 3, 0, 0,
			5, 1, 5, 3, 3, 2,
			5, 1, 2, 3, 2, 2,
			5, 2, 2, 2, 5, 5
		},
		// level 11
		{
			5, 5, 2, 5, 0, 0,
			3, 2, 2, 5, 5, 2,
			3, 3, 4, 0, 3, 2,
			3, 3, 4, 0, 2, 2,
			4, 3, 5, 5, 4, 4,
			4, 3, 5, 5, 4, 4,
			3, 3, 2, 2, 2, 0,
			3, 2, 4, 2, 2, 0,
			3, 2, 4, 4, 4, 3,
			3, 2, 2, 2, 4, 3
		},
		// level 12
		{
			5, 0, 0, 0, 0, 0,
			5, 5, 5, 3, 3, 3,
			1, 5, 5, 5, 3, 3,
			1, 1, 1, 5, 5, 3,
			1, 1, 4, 4, 5, 5,
			1, 4, 0, 4, 0, 3,
			4, 1, 0, 4, 0, 1,
			4, 5, 5, 1, 1, 1,
			4, 3, 5, 1, 1, 3,
			4, 3, 4, 3, 3, 3
		},
		// level 13
		{
			5, 5, 4, 5, 5, 5,
			5, 4, 4, 5, 3, 5,
			5, 0, 4, 5, 3, 3,
			5, 0, 3, 0, 0, 0,
			4, 5, 3, 5, 5, 4,
			5, 5, 0, 4, 5, 5,
			2, 3, 4, 5, 4, 5,
			2, 2, 4, 5, 4, 4,
			2, 4, 0, 0, 5, 5,
			4, 4, 0, 0, 0, 5
		},
		// level 14
		{
			5, 5, 2, 1, 0, 0,
			0, 1, 1, 1, 3, 3,
			1, 2, 2, 3, 3, 3,
			1, 1, 3, 2, 3, 3,
			1, 1, 1, 2, 1, 1,
			1, 5, 3, 0, 1, 1,
			0, 5, 5, 2, 5, 5,
			0, 1, 3, 2, 3, 3,
			0, 1, 2, 2, 0, 5,
			0, 1, 2, 2, 0, 5
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		bgmusic = MediaPlayer.create(this, R.raw.bgsound);
		bgmusic.setLooping(true);
		pops = MediaPlayer.create(this, R.raw.blastsound);
		runonce = true;
		newdld = true;
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				startActivity(new Intent(Splash.this, Main.class));
				finish();
			}
		}, 2000);
	}
}
