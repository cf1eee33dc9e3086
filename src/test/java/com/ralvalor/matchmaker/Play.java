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
import org.robolectric.android.controller.ActivityController;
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
	ActivityController<? extends Activity> ctl;

	@Before
	public void clean()
	{
		// Robolectric's MediaPlayer plays only media it knows; an hour long, the looping music
		// does not reach its end in a test, where that player can spin without letting time pass
		for (int res : new int[] {R.raw.bgsound, R.raw.blastsound})
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ralvalor.matchmaker/" + res),
					new ShadowMediaPlayer.MediaInfo(3600000, 0));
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
			ctl = Robolectric.buildActivity(c, in).setup();
			return ctl.get();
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

	/** Draws frames, sleeping between them, until the blast has shown all its frames. */
	void blast() throws InterruptedException
	{
		for (int n = 0; n < 40 && Gm_ply.anim_kickOff; n++)
		{
			Thread.sleep(50);
			frame();
			idle(50);
		}
		idle(Rc.ms);
	}

	boolean same(int i, int j, int v)
	{
		return i >= 0 && i < 10 && j >= 0 && j < 6 && Gm_lgc.bpop[i][j] == v;
	}

	/** Taps the first ball, top row first, that has an equal neighbour. */
	boolean greedy()
	{
		for (int i = 0; i < 6; i++)
			for (int j = 0; j < 6; j++)
			{
				int v = Gm_lgc.bpop[i][j];
				if (v != 8 && (same(i - 1, j, v) || same(i + 1, j, v) || same(i, j - 1, v) || same(i, j + 1, v)))
				{
					tapCell(i, j);
					return true;
				}
			}
		return false;
	}

	/** Plays the level to its end with greedy taps; each blast is run on to its last frame. */
	void clear()
	{
		slide();
		for (int n = 0; n < 500 && !Gm_ply.nlvl; n++)
		{
			greedy();
			skip();
		}
		frame();
	}

	/** Runs a blast on to its last frame at once, then lets the shift after it happen. */
	void skip()
	{
		for (Anim a : Gm_ply.mElements)
			a.currentFrame = a.frameNr;
		frame();
		idle(Rc.ms);
	}

	/** Whether the screen shows, at x, y, the pixel that bitmap b has at bx, by. */
	boolean shows(Bitmap b, float x, float y, int bx, int by)
	{
		return screen.getPixel((int) x, (int) y) == b.getPixel(bx, by);
	}
}
