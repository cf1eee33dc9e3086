package com.ralvalor.matchmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs the game as a player does: Splash first, then the screens it opens, touches and frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Play
{
	Main menu;
	Gm_mnu game;
	Gm_ply view;
	Bitmap screen;

	@Before
	public void clean()
	{
		for (int res : new int[] {R.raw.bgsound, R.raw.blastsound})
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ralvalor.matchmaker/" + res),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		// the game keeps its state in statics, which outlive one test
		Gm_mnu.lvl = 1;
		Gm_mnu.score = Gm_mnu.tscore = 0;
		Gm_ply.plag = Gm_ply.nlvl = Gm_ply.gminit = Gm_ply.anim_txt = Gm_ply.anim_kickOff = Gm_ply.mks = false;
		Gm_ply.mElements.clear();
		Main.intrpg = Main.gmplbktrk = false;
		Splash.rvchk = false;
	}

	/** Launches Splash, lets its delay pass and creates the menu from the intent it sent. */
	Main start()
	{
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		idle(2000);
		menu = (Main) open(splash);
		return menu;
	}

	/** Creates the activity that the given one started last, resolved as the system would. */
	Activity open(Activity from)
	{
		Intent in = shadowOf(from).getNextStartedActivity();
		ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(in, 0);
		try
		{
			Class<? extends Activity> c = Class.forName(ri.activityInfo.name).asSubclass(Activity.class);
			return Robolectric.buildActivity(c, in).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	/** From Splash, the menu's Play button, then the game screen; the board slides in. */
	Gm_ply play()
	{
		if (menu == null)
			start();
		menu.findViewById(R.id.playb).performClick();
		game = (Gm_mnu) open(menu);
		view = (Gm_ply) game.Sview;
		return view;
	}

	void idle(long ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	Bitmap frame()
	{
		screen = Bitmap.createBitmap(Main.scrnWidth, Main.scrnHeight, Bitmap.Config.ARGB_8888);
		view.doDraw(new Canvas(screen));
		return screen;
	}

	boolean touch(float x, float y)
	{
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		return view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	void tapCell(int i, int j)
	{
		touch(Rc.x + j * Rc.cw + Rc.cw / 2, Rc.y + i * Rc.ch + Rc.ch / 2);
	}

	/** Draws frames, 50 ms apart, until the board has arrived at Rc.dy. */
	void slide()
	{
		for (int n = 0; n < 500 && Rc.cy != Rc.dy; n++)
		{
			frame();
			idle(50);
		}
	}

	/** Draws frames, 50 ms apart, for the blast and the shift after a pop. */
	void settle()
	{
		for (int n = 0; n < 30; n++)
		{
			frame();
			idle(50);
		}
	}

	int pixel(float x, float y)
	{
		return screen.getPixel((int) x, (int) y);
	}
}
