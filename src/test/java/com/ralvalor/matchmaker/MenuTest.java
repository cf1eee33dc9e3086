/*
 * Checks the menu screen Main and what it opens: the Play and Help buttons, the web pages behind
 * buttons that appear once a game has been opened, the exit prompt on Back, the music following
 * each screen's pause and resume, and the ad banners. Each test reaches the menu from Splash
 * through the Play helpers.
 */
package com.ralvalor.matchmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends Play
{
	@Test
	public void playOpensTheGameAtTheCurrentLevelAndAfterLevel14AtLevel1()
	{
		// A level of 2 set before Play opens its layout, and the intent's action names Gm_mnu.
		Gm_mnu.lvl = 2;
		play();
		assertEquals("com.ralvalor.matchmaker.Gm_mnu", game.getIntent().getAction());
		assertEquals(Splash.parr[1][0], Gm_lgc.bpop[0][0]);
		// A stored level of 14 with scores of 500 opens level 1 with both scores back at 0.
		Gm_mnu.lvl = 14;
		Gm_mnu.score = Gm_mnu.tscore = 500;
		play();
		assertEquals(1, Gm_mnu.lvl);
		assertEquals(0, Gm_mnu.tscore);
		assertEquals(0, Gm_mnu.score);
		assertEquals(Splash.parr[0][0], Gm_lgc.bpop[0][0]);
	}

	@Test
	public void helpShowsTheInstructionsAndItsBackButtonReturnsToTheMenu()
	{
		// Help opens the same game activity, whose view draws the instructions and a back button
		// where the menu button sits.
		start().findViewById(R.id.hlpb).performClick();
		game = (Gm_mnu) open(menu);
		view = (Gm_ply) game.Sview;
		frame();
		assertTrue(shows(Splash.insp, Rc.inspx + 10, Rc.inspy + 10, 10, 10));
		assertTrue(shows(Splash.bck, Rc.mnbx + 5, Rc.mnby + 5, 5, 5));
		touch(Rc.mnbx + 5, Rc.mnby + 5);
		assertTrue(game.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// Returning from help leaves intrpg false.
		assertFalse(Main.intrpg);
	}

	@Test
	public void moreAndShareShowTheWebViewAfterAGameWasOpenedAndCloseHidesIt()
	{
		// Before any game has been opened, the home-ad and share buttons stay hidden.
		assertEquals(View.INVISIBLE, start().findViewById(R.id.hmad).getVisibility());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.fb).getVisibility());
		play();
		slide();
		// Opening a game and leaving it by the menu button brings up a new Main in which all three
		// buttons show.
		touch(Rc.mnbx + 5, Rc.mnby + 5);
		menu = (Main) open(game);
		WebView web = menu.findViewById(R.id.webview);
		int[] ids = {R.id.hmad, R.id.fb, R.id.twt};
		String[] pages = {"home-ad/home_android.html", "fb.html?share=fb", "fb.html?share=tw"};
		for (int k = 0; k < 3; k++)
		{
			assertEquals(View.VISIBLE, menu.findViewById(ids[k]).getVisibility());
			menu.findViewById(ids[k]).performClick();
			assertEquals(View.VISIBLE, web.getVisibility());
			// Each button loads its own page into the web view, and the cross hides both the view
			// and itself.
			assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(pages[k]));
			menu.findViewById(R.id.cross).performClick();
			assertEquals(View.INVISIBLE, web.getVisibility());
			assertEquals(View.INVISIBLE, menu.findViewById(R.id.cross).getVisibility());
		}
	}

	@Test
	public void backAsksBeforeExitingAndNoKeepsTheMenu()
	{
		start().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(d).getMessage().toString());
		// No dismisses the prompt and leaves the menu running.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(d.isShowing());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void musicPausesWithTheMenuAndTheGameAndResumesWithThem()
	{
		start();
		for (int k = 0; k < 2; k++)
		{
			// The second round repeats the check on the game screen, whose controller ctl now
			// holds.
			if (k == 1)
				play();
			assertTrue(Splash.bgmusic.isPlaying());
			ctl.pause();
			assertFalse(Splash.bgmusic.isPlaying());
			ctl.resume();
			assertTrue(Splash.bgmusic.isPlaying());
		}
	}

	@Test
	public void bothScreensCarryTheAdBannerAndSurviveTheirSessions()
	{
		ViewGroup ad = start().findViewById(R.id.admob);
		assertTrue(ad.getChildAt(0) instanceof AdView);
		play();
		ViewGroup rl = (ViewGroup) view.getParent();
		// The game screen's banner is the last child of the layout that holds the view.
		ViewGroup bar = (ViewGroup) rl.getChildAt(rl.getChildCount() - 1);
		assertTrue(bar.getChildAt(0) instanceof AdView);
		// Taking the game screen through pause, stop and destroy must not throw with the ad view
		// in place.
		ctl.pause().stop().destroy();
	}
}
