/*
 * Drives the game screen through the Play helpers as a player would: each test opens a level from
 * the menu, slides the board in, taps cells and draws frames into a bitmap, then checks the shared
 * statics and sampled pixels. Scores, levels and flags live in statics of Gm_mnu, Gm_ply and
 * Gm_lgc, so each assertion reads them only after the touches and frames that change them. Some
 * tests set a level number or swap in a layout before play(), because the game reads both when its
 * screen opens.
 */
package com.ralvalor.matchmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameTest extends Play
{
	/**
	 * Touches just inside the top-left corner of the link's image and expects the game to start a
	 * view intent whose data contains page.
	 */
	void link(float x, float y, String page)
	{
		touch(x + 2, y + 2);
		Intent in = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertTrue(in.getDataString(), in.getDataString().contains(page));
	}

	void back()
	{
		// Both the down and the up event go through dispatchKeyEvent, as a real key press would.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void theLevelNumberFadesInAndTheBoardSlidesUpBeforeTouchesCount()
	{
		play();
		assertEquals("1", Gm_mnu.txtv.getText().toString());
		assertEquals(View.VISIBLE, Gm_mnu.txtv.getVisibility());
		assertTrue(Gm_mnu.myFadeInAnimation.hasStarted());
		frame();
		// One frame has moved the board 5 up from Rc.tcy, so the slide has begun but not ended.
		assertEquals(Rc.tcy - 5, Gm_lgc.bposY[0][0]);
		// A tap while the board is still sliding changes nothing: the cell keeps the layout's
		// first value.
		tapCell(0, 0);
		assertEquals(Splash.parr[0][0], Gm_lgc.bpop[0][0]);
		slide();
		assertEquals(Rc.dy, Gm_lgc.bposY[0][0]);
		assertEquals(View.INVISIBLE, Gm_mnu.txtv.getVisibility());
		frame();
		// The pixel at the middle of the first cell must equal the middle pixel of that ball's
		// bitmap.
		assertTrue(shows(Splash.mBitmap[Splash.parr[0][0]], Rc.x + Rc.cw / 2, Rc.dy + Rc.ch / 2, Rc.cw / 2, Rc.ch / 2));
		assertTrue(shows(Splash.scor, Rc.scorex + 10, Rc.scorey + 10, 10, 10));
		assertEquals(0, Gm_mnu.score);
	}

	@Test
	public void aGroupPopsWithABlastScoresAndShiftsWhileALoneBallStays() throws Exception
	{
		play();
		slide();
		// Level 1's cell 0,2 holds 2 and its neighbours hold 4, 1 and 1, so this lone ball neither
		// scores nor starts a blast.
		tapCell(0, 2);
		assertEquals(0, Gm_mnu.score);
		assertFalse(Gm_ply.anim_kickOff);
		// the tap comes from the touch thread while the draw thread is in its loop over the balls
		int[] balls = {0};
		// The canvas taps cell 0,0 as the first ball is drawn; counting 60 balls shows the draw
		// loop still finishes all ten rows of six after the board changes under it.
		view.doDraw(new Canvas(Bitmap.createBitmap(Main.scrnWidth, Main.scrnHeight, Bitmap.Config.ARGB_8888))
		{
			@Override
			public void drawBitmap(Bitmap b, float left, float top, Paint p)
			{
				if (Arrays.asList(Splash.mBitmap).contains(b) && balls[0]++ == 0)
					tapCell(0, 0);
				super.drawBitmap(b, left, top, p);
			}
		});
		assertEquals(60, balls[0]);
		// Cells 0,0, 0,1 and 1,1 hold 4 and form the group: three balls score 10 + 15 + 20 = 45,
		// and each gets its own blast in mElements.
		assertEquals(10 + 15 + 20, Gm_mnu.score);
		assertEquals(3, Gm_ply.mElements.size());
		assertEquals(8, Gm_lgc.bpop[1][1]);
		assertTrue(Splash.pops.isPlaying());
		// A group of three is under five, so the size label stays hidden.
		assertEquals(View.INVISIBLE, Gm_mnu.paof.getVisibility());
		frame();
		assertTrue(shows(Splash.mBitmap_blast[Splash.parr[0][0]], Rc.x + Rc.cw / 2, Rc.dy + Rc.ch / 4, Rc.cw / 2, Rc.ch / 4));
		idle(Rc.ms);
		// After Rc.ms the columns close up: column 0 lost one ball, so layout index 6 (row 1)
		// rises to row 0; column 1 lost two, so index 13 (row 2) rises to the top.
		assertEquals(Splash.parr[0][6], Gm_lgc.bpop[0][0]);
		assertEquals(Splash.parr[0][13], Gm_lgc.bpop[0][1]);
		blast();
		assertFalse(Gm_ply.anim_kickOff);
		// Once the blast has shown its last frame, the pop sound has stopped and the freed cell
		// shows the ball that rose into it.
		assertFalse(Splash.pops.isPlaying());
		frame();
		assertTrue(shows(Splash.mBitmap[Splash.parr[0][6]], Rc.x + Rc.cw / 2, Rc.dy + Rc.ch / 2, Rc.cw / 2, Rc.ch / 2));
	}

	@Test
	public void aGroupOfFiveOrMoreShowsItsSizeTimesX()
	{
		play();
		slide();
		tapCell(0, 3);
		// From level 1's cell 0,3 the group of 1s counts 12 balls, so the label reads 12X; by 750
		// ms it is hidden again.
		assertEquals("12X", Gm_mnu.paoftxt.getText().toString());
		assertEquals(View.VISIBLE, Gm_mnu.paof.getVisibility());
		idle(750);
		assertEquals(View.INVISIBLE, Gm_mnu.paof.getVisibility());
	}

	@Test
	public void withNoMoveLeftTheTryAgainSpriteShowsAndTouchingItRestartsTheLevel()
	{
		// Builds a level 2 where cell i,j holds (i + 2j) mod 3: side neighbours differ by 2 and
		// vertical ones by 1 mod 3, so no two neighbours match.
		int[] old = Splash.parr[1], f = new int[60];
		for (int k = 0; k < 60; k++)
			f[k] = (k / 6 + 2 * (k % 6)) % 3;
		// Setting cell 0,0 to 2 makes it match cell 0,1, the only pair; popping it leaves no move,
		// which must raise plag.
		f[0] = 2;
		Splash.parr[1] = f;
		try
		{
			// level 2, reached by Back on level 1's level-complete screen
			play();
			clear();
			back();
			play();
			slide();
			tapCell(0, 0);
			skip();
			assertTrue(Gm_ply.plag);
			frame();
			// The pixel is taken from the try-again strip at the column of the frame tryanim is
			// showing.
			assertTrue(shows(Splash.trag, Rc.trgx + 5, Rc.trgy + Rc.trgh / 2, Gm_ply.tryanim.sourceRect.left + 5, Rc.trgh / 2));
			touch(Rc.trgx + 5, Rc.trgy + 5);
			assertFalse(Gm_ply.plag);
			// Touching the sprite reloads the layout, so cell 0,1 holds 2 again and the score is
			// back at 0.
			assertEquals(2, Gm_lgc.bpop[0][1]);
			assertEquals(0, Gm_mnu.score);
		}
		finally
		{
			// The layout table is a shared static, so the real level 2 is put back even when an
			// assertion fails.
			Splash.parr[1] = old;
		}
	}

	@Test
	public void replayRestartsTheLevelAndTheMenuButtonReturnsToTheMenu()
	{
		play();
		slide();
		tapCell(0, 0);
		skip();
		// Replay resets the score and the board and starts the slide again, Rc.cy back at Rc.tcy.
		touch(Rc.repx + 5, Rc.repy + 5);
		assertEquals(0, Gm_mnu.score);
		assertEquals(Splash.parr[0][0], Gm_lgc.bpop[0][0]);
		assertEquals(Rc.tcy, Rc.cy);
		slide();
		touch(Rc.mnbx + 5, Rc.mnby + 5);
		assertTrue(game.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aClearedBoardShowsScoreAndTotalThenNextLikeAndShareWork()
	{
		// A total of 100 carried in shows that clearing adds the level's score to tscore rather
		// than replacing it.
		Gm_mnu.tscore = 100;
		play();
		clear();
		assertEquals(100 + Gm_mnu.score, Gm_mnu.tscore);
		assertTrue(shows(Splash.envlp, Rc.envlpx + 10, Rc.envlpy + Rc.envlph - 10, 10, Rc.envlph - 10));
		assertTrue(shows(Splash.nxtb, Rc.ntx + 10, Rc.nty + 10, 10, 10));
		link(Rc.lkx, Rc.lky, "like.html");
		link(Rc.fbx, Rc.fby, "gift=fb");
		link(Rc.twtx, Rc.twty, "share=tw");
		// Next advances to level 2 with a zero score and the board sliding in again from Rc.tcy.
		touch(Rc.ntx + 2, Rc.nty + 2);
		assertEquals(2, Gm_mnu.lvl);
		assertFalse(Gm_ply.nlvl);
		assertEquals(0, Gm_mnu.score);
		assertEquals(Splash.parr[1][0], Gm_lgc.bpop[0][0]);
		assertEquals(Rc.tcy, Rc.cy);
	}

	@Test
	public void fromLevel3TheLettersFallAsTheirCellsClearAndAllSixSettle()
	{
		Gm_mnu.lvl = 3;
		play();
		slide();
		int k = -1;
		// Taps greedily until one of the six slots in lan holds a collected letter, keeping that
		// slot in k.
		while (k < 0 && greedy())
		{
			skip();
			for (int i = 0; i < 6; i++)
				if (Gm_lgc.lan[i] > -1)
					k = i;
		}
		frame();
		// The letter is drawn at its own lanx, lany, not at the cell it came from.
		assertTrue(shows(Splash.lBitmap[0][k], Gm_lgc.lanx[k] + Rc.mlw / 2, Gm_lgc.lany[k] + Rc.mlh / 2, Rc.mlw / 2, Rc.mlh / 2));
		clear();
		for (int i = 0; i < 6; i++)
			assertEquals(Gm_lgc.ltdy, Gm_lgc.lany[i]);
		assertTrue(Gm_ply.nlvl);
	}

	@Test
	public void level3AsksForAReviewUntilAccepted()
	{
		Gm_mnu.lvl = 3;
		play();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// No dismisses the review prompt without recording anything, so the next play asks again.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(d.isShowing());
		play();
		d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		// Yes sets rvchk and opens the store page for this package; after that play shows no new
		// dialog, the latest one staying the same object.
		assertTrue(Splash.rvchk);
		assertTrue(shadowOf(game).getNextStartedActivity().getDataString().contains("id=com.ralvalor.matchmaker"));
		play();
		assertSame(d, ShadowAlertDialog.getLatestDialog());
	}

	/** Back in the level, then Play on the menu: the choice drawn at x, y shows and is touched. */
	void choose(Bitmap b, float x, float y)
	{
		back();
		assertTrue(game.isFinishing());
		play();
		frame();
		assertTrue(shows(b, x + 10, y + 10, 10, 10));
		touch(x + 5, y + 5);
	}

	@Test
	public void backBeyondLevel1ThenPlayOffersResumeAndNewGame()
	{
		Gm_mnu.lvl = 4;
		Gm_mnu.tscore = 300;
		play();
		// Resume keeps level 4 and its total of 300 and reloads level 4's layout.
		choose(Splash.rmgm, Rc.rmgmx, Rc.rmgmy);
		assertEquals(4, Gm_mnu.lvl);
		assertEquals(300, Gm_mnu.tscore);
		slide();
		assertEquals(Splash.parr[3][0], Gm_lgc.bpop[0][0]);
		// a letter is collected before leaving
		while (!Gm_ply.anim_txt && greedy())
			skip();
		assertTrue(Gm_ply.anim_txt);
		// New game drops the level, the total and the letter collected before, and level 1 slides
		// in fresh with no next-level flag.
		choose(Splash.nwgm, Rc.nwgmx, Rc.nwgmy);
		assertEquals(1, Gm_mnu.lvl);
		assertEquals(0, Gm_mnu.tscore);
		slide();
		assertFalse(Gm_ply.nlvl);
		assertEquals(Rc.dy, Rc.cy);
		assertEquals(Splash.parr[0][0], Gm_lgc.bpop[0][0]);
	}

	@Test
	public void everyLevelClearsAndAfterTheLastTheMessageRisesAndLeadsToTheMenu()
	{
		play();
		// Plays all 14 levels in a row, pressing Next after each but the last.
		for (int l = 1; l <= 14; l++)
		{
			assertEquals(l, Gm_mnu.lvl);
			clear();
			assertTrue("level " + l, Gm_ply.nlvl);
			if (l < 14)
				touch(Rc.ntx + 2, Rc.nty + 2);
		}
		float y = Rc.msgty;
		frame();
		assertTrue(shows(Splash.msgt, Rc.msgtx + 10, y + 10, 10, 10));
		// After the last level the message rises: one frame lowers msgty by exactly 1.
		assertEquals(y - 1, Rc.msgty, 0);
		// Its button finishes the game; reopening the menu and pressing Play starts over at level
		// 1 with a zero total and both end flags cleared.
		touch(Rc.lsbx + 2, Rc.lsby + 2);
		assertTrue(game.isFinishing());
		menu = (Main) open(game);
		play();
		assertEquals(1, Gm_mnu.lvl);
		assertEquals(0, Gm_mnu.tscore);
		assertFalse(Gm_ply.nlvl);
		assertFalse(Gm_ply.mks);
	}
}
