/*
 * Tests the board rules one method at a time on boards laid out by hand: flood counting and
 * filling, pulling pieces up, moving emptied columns, the end-of-game check, the layout and
 * position generators, the step animations and the screen scaling. board() writes both bdata and
 * bpop and clears letters and animation marks, so only the given cells matter. Each board is read
 * row by row, six cells a row, with '.' for 8.
 */
package com.ralvalor.matchmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest extends Play
{
	/** Lays a board of 60 cells given row by row; '.' is the empty cell. */
	void board(String cells)
	{
		start();
		// let_gen runs before letpo is replaced, so the letters it places are dropped and each
		// cell starts with -1.
		new Gm_lgc().let_gen();
		Gm_lgc.letpo = new int[10][6];
		for (int k = 0; k < 60; k++)
		{
			char c = cells.charAt(k);
			Gm_lgc.bdata[k / 6][k % 6] = Gm_lgc.bpop[k / 6][k % 6] = c == '.' ? 8 : c - '0';
			Gm_lgc.letpo[k / 6][k % 6] = -1;
			Gm_lgc.animate_a[k / 6][k % 6] = false;
		}
	}

	String row(int[][] a, int i)
	{
		StringBuilder s = new StringBuilder();
		for (int j = 0; j < 6; j++)
			s.append(a[i][j] == 8 ? '.' : (char) ('0' + a[i][j]));
		return s.toString();
	}

	/**
	 * Filler for rows 3 to 9: no two side neighbours match, and only column 5, all 4s, forms a
	 * vertical run.
	 */
	static final String REST = "232324323234232324323234232324323234232324";

	@Test
	public void aGroupIsItsEqualNeighboursUpDownAndSideways()
	{
		board("110222" + "010333" + "111444" + REST);
		FloodFill.inivisit();
		// The 1s at 0,0, 0,1, 1,1 and 2,0 to 2,2 make 6, and only those are marked; the 0 at 1,0
		// is boxed in by 1s and counts alone.
		assertEquals(6, FloodFill.check_connected(0, 0, 1));
		assertTrue(Gm_lgc.animate_a[2][2]);
		assertFalse(Gm_lgc.animate_a[1][0]);
		FloodFill.inivisit();
		assertEquals(1, FloodFill.check_connected(1, 0, 0));
		FloodFill.inivisit();
		// The three 4s of row 2 join the seven 4s of column 5 below them, 10 in all.
		assertEquals(10, FloodFill.check_connected(2, 3, 4));
	}

	@Test
	public void fillEmptiesTheGroupOnlyAndCollectsTheLetterInIt()
	{
		board("110222" + "010333" + "111444" + REST);
		Gm_lgc.letpo[2][2] = 2;
		Gm_lgc.letpo[1][0] = 0;
		Gm_mnu.lvl = 3;
		FloodFill.inivisit();
		// The letter at 2,2 lies in the group and is collected into lan[2] at its cell's x; the
		// one at 1,0 lies outside and stays.
		FloodFill.fill(0, 0, 1);
		assertEquals("..0222", row(Gm_lgc.bdata, 0));
		assertEquals("0.0333", row(Gm_lgc.bpop, 1));
		assertEquals("...444", row(Gm_lgc.bdata, 2));
		assertEquals(2, Gm_lgc.lan[2]);
		assertEquals(Gm_lgc.bposX[2][2], Gm_lgc.lanx[2]);
		assertEquals(-1, Gm_lgc.letpo[2][2]);
		assertEquals(-1, Gm_lgc.lan[0]);
		assertTrue(Gm_ply.anim_txt);
	}

	@Test
	public void upPullsTheNearestPieceBelowWithItsLetter()
	{
		board("..2345" + "..2345" + "4.2345" + "5.2345" + REST);
		Gm_lgc.letpo[2][0] = 3;
		// Column 0 pulls the 4 from row 2 up to row 0 with its letter; column 1 is empty down to
		// row 3, so the 3 of the first filler row moves up from row 4.
		FloodFill.Up(0, 0);
		assertEquals(4, Gm_lgc.bdata[0][0]);
		assertEquals(8, Gm_lgc.bdata[2][0]);
		assertEquals(3, Gm_lgc.letpo[0][0]);
		assertEquals(-1, Gm_lgc.letpo[2][0]);
		FloodFill.Up(0, 1);
		assertEquals(3, Gm_lgc.bdata[0][1]);
		assertEquals(8, Gm_lgc.bdata[4][1]);
	}

	@Test
	public void anEmptiedColumnMovesToTheNearerEdgeKeepingTheOthersInOrder()
	{
		String[] in = {"0.2345", "01.345", "012.45", "0123.5", ".12345", "01234."};
		String[] out = {".02345", ".01345", "01245.", "01235.", ".12345", "01234."};
		int[] col = {1, 2, 3, 4, 0, 5};
		// Columns 1 and 2 lie nearer the left edge and end up first, 3 and 4 nearer the right and
		// end up last; an empty column 0 or 5 stays put.
		for (int k = 0; k < 6; k++)
		{
			board(in[k] + in[k] + in[k] + in[k] + in[k] + in[k] + in[k] + in[k] + in[k] + in[k]);
			FloodFill.changeCol(col[k]);
			assertEquals(out[k], row(Gm_lgc.bdata, 0));
			assertEquals(out[k], row(Gm_lgc.bdata, 9));
		}
	}

	@Test
	public void afterAPopTheColumnsCloseUpAndInwardOnceRcMsHasPassed()
	{
		board("012245012345012345012345012345012345012345012345012345012345");
		// Column 2 holds 2 in every row, so the group is that whole column plus cell 0,3; after
		// Rc.ms column 3 pulls its 3 up from row 1 and the empty column 2 moves to the left edge.
		FloodFill.fill_caller(0, 2, 2);
		assertEquals("01..45", row(Gm_lgc.bpop, 0));
		idle(Rc.ms);
		assertEquals(".01345", row(Gm_lgc.bpop, 0));
		assertEquals(".01.45", row(Gm_lgc.bpop, 9));
		assertFalse(Gm_ply.plag);
	}

	@Test
	public void theGameIsOverWithoutAPairAndClearedWhenAllSixtyCellsAreEmpty()
	{
		// Each cell holds (row + column) mod 3, so no neighbours match anywhere, rows 6 to 9
		// included, and plag is raised.
		board("012012120120201201012012120120201201012012120120201201012012");
		FloodFill.gm_Over();
		assertTrue(Gm_ply.plag);
		// A 2 at 6,0 matches the 2 above it at 5,0, and that one pair is enough to lower plag.
		Gm_lgc.bdata[6][0] = 2;
		FloodFill.gm_Over();
		assertFalse(Gm_ply.plag);
		// An empty board sets mks, adds the 70 scored to the total of 30, and starts letter 3 at
		// the top cell of column 3.
		board("............................................................");
		Gm_mnu.score = 70;
		Gm_mnu.tscore = 30;
		FloodFill.gm_Over();
		assertTrue(Gm_ply.mks);
		assertFalse(Gm_ply.plag);
		assertEquals(100, Gm_mnu.tscore);
		assertEquals(3, Gm_lgc.lan[3]);
		assertEquals(Gm_lgc.bposY[0][3], Gm_lgc.lany[3]);
	}

	@Test
	public void theGeneratorsReadTheLevelAndPlaceTheCells()
	{
		start();
		Gm_lgc g = new Gm_lgc();
		Gm_mnu.lvl = 2;
		// Level 2's layout fills bpop cell by cell, and its letters land at 4,2 and 2,5.
		g.arr_generator();
		for (int k = 0; k < 60; k++)
			assertEquals(Splash.parr[1][k], Gm_lgc.bpop[k / 6][k % 6]);
		assertEquals(2, Gm_lgc.letpo[4][2]);
		assertEquals(5, Gm_lgc.letpo[2][5]);
		g.pos_generator();
		assertEquals((int) Rc.x + 4 * Rc.cw, Gm_lgc.bposX[3][4]);
		assertEquals(Rc.dy + 3 * Rc.ch, Gm_lgc.bposY[3][4]);
		// With Rc.cy at Rc.tcy, new_pos_generator starts each cell from there and keeps its
		// settled place in tbposY until update_dArray copies it across.
		Rc.cy = Rc.tcy;
		g.new_pos_generator();
		assertEquals(Rc.tcy + 3 * Rc.ch, Gm_lgc.bposY[3][4]);
		assertEquals(Rc.dy + 3 * Rc.ch, Gm_lgc.tbposY[3][4]);
		g.update_dArray();
		assertEquals(Rc.dy + 3 * Rc.ch, Gm_lgc.bposY[3][4]);
	}

	@Test
	public void theAnimationsMoveByTheirStepsAndStopWhereTheyShould()
	{
		start();
		Gm_lgc g = new Gm_lgc();
		g.pos_generator();
		int x0 = Gm_lgc.bposX[0][0], x1 = Gm_lgc.bposX[1][0];
		// animate moves 0,0 right by one and 1,0 left by one, and a second call brings 0,0 back
		// where it began.
		g.animate();
		assertEquals(x0 + 1, Gm_lgc.bposX[0][0]);
		assertEquals(x1 - 1, Gm_lgc.bposX[1][0]);
		g.animate();
		assertEquals(x0, Gm_lgc.bposX[0][0]);
		// Cell 1,0 starts two Rc.an steps below 0,0, with one entry queued in tbposR and tbposC;
		// one do_animate lifts it a step, and by the third it sits level with 0,0.
		Gm_lgc.bposY[1][0] = Gm_lgc.bposY[0][0] + 2 * Rc.an;
		Gm_lgc.tbposR.add(0);
		Gm_lgc.tbposC.add(0);
		Gm_lgc.do_animate();
		assertEquals(Gm_lgc.bposY[0][0] + Rc.an, Gm_lgc.bposY[1][0]);
		Gm_lgc.do_animate();
		Gm_lgc.do_animate();
		assertEquals(Gm_lgc.bposY[0][0], Gm_lgc.bposY[1][0]);
		// Two calls from one above Rc.lllim leave msgty at Rc.lllim, not below it.
		Rc.msgty = Rc.lllim + 1;
		Gm_lgc.llet_pop();
		Gm_lgc.llet_pop();
		assertEquals(Rc.lllim, Rc.msgty, 0);
		Gm_mnu.lvl = 3;
		for (int i = 0; i < 6; i++)
		{
			Gm_lgc.anmd_lt[i] = Gm_lgc.lan[i] = i;
			// Letter 0 sits 3 short of ltdy and the rest are there: one txt_animate is not enough,
			// the second settles it, sets nlvl and clears anim_txt.
			Gm_lgc.lany[i] = Gm_lgc.ltdy - (i == 0 ? 3 : 0);
		}
		Gm_ply.anim_txt = Gm_ply.mks = true;
		Gm_lgc.txt_animate();
		assertFalse(Gm_ply.nlvl);
		Gm_lgc.txt_animate();
		assertEquals(Gm_lgc.ltdy, Gm_lgc.lany[0]);
		assertTrue(Gm_ply.nlvl);
		assertFalse(Gm_ply.anim_txt);
	}

	@Test
	public void stDispScalesTheDesignLayoutOnlyWhenBothSidesDiffer()
	{
		// Across the three screens cw follows the width: 72 at 480, 108 at 720 and 48 at 320 wide.
		start();
		Main.scrnWidth = 480;
		Main.scrnHeight = 1280;
		Main.rcob.st_Disp();
		assertEquals(72, Rc.cw);
		assertEquals(525, Rc.tcy);
		assertEquals(405, Rc.twtx, 0);
		Main.scrnWidth = 720;
		Main.scrnHeight = 1280;
		Main.rcob.st_Disp();
		assertEquals(108, Rc.cw);
		assertEquals(54, Rc.mlw);
		assertEquals(57, Rc.mlh);
		assertEquals(160, Rc.dy);
		assertEquals(798, Rc.tcy);
		assertEquals(48, Rc.lllim, 0.001);
		assertEquals(645, Rc.twtx, 0);
		// At 720 by 1280, twty is the height less 144 and 65.
		assertEquals(1280 - 144 - 65, Rc.twty, 0);
		Main.scrnWidth = 320;
		Main.scrnHeight = 470;
		Main.rcob.st_Disp();
		assertEquals(55, Rc.twtw);
		assertEquals(265, Rc.twtx, 0);
		assertEquals(48, Rc.cw);
	}
}
