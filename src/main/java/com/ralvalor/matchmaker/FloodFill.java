package com.ralvalor.matchmaker;

import android.os.Handler;
import android.util.Log;

//----------------------------------------------------------------------------Recursive Flood-Fill Algorithm for pieces matching----------------------------------------------------------------------------
public class FloodFill {

	/**
	 * Visited marks for fill and check_connected. Only rows 0-9 and columns 0-5 are used, and
	 * inivisit clears them before each search.
	 */
	static boolean[][] seen = new boolean[15][15];
	static int cnt = 1;

	static int[] col = new int[12];
	static int connected = 0;
	private static Gm_lgc gameLogic = new Gm_lgc();

	static void inivisit() {
		connected = 0;
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 11; j++) {
				seen[i][j] = false;
			}
	}

	static void ini() {
		for (int i = 0; i < 11; i++) {
			col[i] = 0;
		}
	}

	/**
	 * Blanks every cell holding v that is reachable from (x, y) through up, down, left and right
	 * neighbours, where x is the row. The cell is marked seen and set to 8 before recursing, so no
	 * neighbour comes back to it, and the recursion ends after at most 60 cells.
	 */
	static void fill(int x, int y, int v) {
		if (x >= 0 && x < 10 && y >= 0 && y < 6 && !seen[x][y]) { // condition to prevent filling
																		// outside the grid
			if (Gm_lgc.bdata[x][y] == v) { // checking whether char are same

				if (lettercheck(x, y) == 1) {
					int cl = letter(x, y);					// getting value for corresponding letter
					// A count of 3 goes straight to 5 here. Other counts just go up by one.
					if (Gm_lgc.lno == 3)
						Gm_lgc.lno = 4;
					Gm_lgc.anmd_lt[cl] = cl;		// keeping the letter as the animating letter
					Gm_lgc.lno++;
					// Clearing the letter keeps later fills and shifts from picking it up again.
					Gm_lgc.letpo[x][y] = -1;
					Gm_lgc.lan[cl] = cl;		// considering the letter as animated
					Gm_lgc.lanx[cl] = Gm_lgc.bposX[x][y];	// position of animated letter found on the Matrix is written in the variables
					Gm_lgc.lany[cl] = Gm_lgc.bposY[x][y];	// on the screen
					if(Gm_mnu.lvl>2)
						Gm_ply.anim_txt = true;
				}
				seen[x][y] = true;
				Gm_lgc.bpop[x][y] = Gm_lgc.bdata[x][y] = 8;
				fill(x - 1, y, v);
				fill(x + 1, y, v);
				fill(x, y - 1, v);
				fill(x, y + 1, v);
			}
		}
	}

	static int lettercheck(int x, int y) // check whether a letter is stored
											// at this cell of the grid matrix or not
	{
		if (Gm_lgc.letpo[x][y] > -1)
			return 1;
		else
			return 0;

	}

	static int letter(int x, int y) { // letter index stored at this cell, or -1
		if (Gm_lgc.letpo[x][y] > -1)
			return Gm_lgc.letpo[x][y];
		else
			return -1;

	}

	/**
	 * Returns the shared counter rather than a per-call count, so callers must set connected to 0
	 * before each new region.
	 */
	static int check_connected(int x, int y, int v) { // recursive count of connected cells holding the same value
		if (x >= 0 && x <= 9 && y >= 0 && y <= 5 && !seen[x][y]) { // condition to prevent filling outside the grid
			if (Gm_lgc.bdata[x][y] == v) { // checking whether char are same

				connected++;
				Gm_lgc.animate_a[x][y] = seen[x][y] = true;
				check_connected(x - 1, y, v);
				check_connected(x + 1, y, v);
				check_connected(x, y - 1, v);
				check_connected(x, y + 1, v);
				return connected;
			} else{
				return 0;
			}
		}

		return 0;
	}

	static int count(int colnum) { // count the number of chars to be shifted in a perticular column
		int cnt = 0;
		for (int i = 9; i >= 0; i--) {
			if (Gm_lgc.bdata[i][colnum] == 8)
				cnt++;

		}
		return cnt;

	}

	static void swap(int x1, int y1, int x2, int y2) { // move data from the second cell into the first
		Gm_lgc.bdata[x1][y1] = Gm_lgc.bdata[x2][y2]; // character moves between the cells
		Gm_lgc.letpo[x1][y1] = Gm_lgc.letpo[x2][y2]; // letter position moves along with it

		// the second cell becomes blank (char = 8) without a letter
		Gm_lgc.bdata[x2][y2] = 8;
		Gm_lgc.letpo[x2][y2] = -1;
	}

	/**
	 * Pulls the nearest piece below a blank cell (higher row index) up into it. The scan stops at
	 * row 9. If everything below is blank, a blank is swapped with a blank and nothing changes.
	 */
	static void Up(int scrx, int scry) { // shifting character if empty space
		int tempx = scrx, tempy = scry;

		if (Gm_lgc.bdata[scrx][scry] == 8) { // checking whether the target space is blank or not
			while (Gm_lgc.bdata[scrx][scry] == 8) {
				scrx++;
				if (scrx > 8) { // maintaining the bound
					break;
				}
			}
			
			swap(tempx, tempy, scrx, scry); // swaping info with swap with cells
		}
	}

	/**
	 * The argument is a column index. A blank column 1 or 2 moves to column 0, and a blank 3 or 4
	 * moves to column 5, while the columns between shift one step toward the centre. For example,
	 * columns A B C with C blank become C A B. Columns 0 and 5 have no case and move nothing.
	 */
	static void changeCol(int colnum) { // shifting columns sideways to close an emptied column
		int temp = 0;
		int tempx = 0;
		switch (colnum) {
		case 1:
			for (int i = 0; i < 10; i++)
				for (int j = 0; j < 1; j++) {
					temp = Gm_lgc.letpo[i][j];
					tempx = Gm_lgc.bdata[i][j];
					Gm_lgc.letpo[i][j] = Gm_lgc.letpo[i][j + 1];
					Gm_lgc.bdata[i][j] = Gm_lgc.bdata[i][j + 1];
					Gm_lgc.letpo[i][j + 1] = temp;
					Gm_lgc.bdata[i][j + 1] = tempx;
				}
			break;
		case 2:
			for (int i = 0; i < 10; i++)
				for (int j = colnum; j > 0; j--) {
					temp = Gm_lgc.letpo[i][j - 1];
					tempx = Gm_lgc.bdata[i][j - 1];
					Gm_lgc.letpo[i][j - 1] = Gm_lgc.letpo[i][j];
					Gm_lgc.bdata[i][j - 1] = Gm_lgc.bdata[i][j];
					Gm_lgc.letpo[i][j] = temp;
					Gm_lgc.bdata[i][j] = tempx;
				}
			break;
		case 3:
			for (int i = 0; i < 10; i++)
				for (int j = 3; j < 5; j++) {
					temp = Gm_lgc.letpo[i][j];
					tempx = Gm_lgc.bdata[i][j];
					Gm_lgc.letpo[i][j] = Gm_lgc.letpo[i][j + 1];
					Gm_lgc.bdata[i][j] = Gm_lgc.bdata[i][j + 1];
					Gm_lgc.letpo[i][j + 1] = temp;
					Gm_lgc.bdata[i][j + 1] = tempx;
				}
			break;
		case 4:
			for (int i = 0; i < 10; i++)
				for (int j = 4; j < 5; j++) {
					temp = Gm_lgc.letpo[i][j + 1];
					tempx = Gm_lgc.bdata[i][j + 1];
					Gm_lgc.letpo[i][j + 1] = Gm_lgc.letpo[i][j];
					Gm_lgc.bdata[i][j + 1] = Gm_lgc.bdata[i][j];
					Gm_lgc.letpo[i][j] = temp;
					Gm_lgc.bdata[i][j] = tempx;
				}
			break;
		}
	}

	static void fill_caller(int scrx, int scry, int val) {
		// This must run before fill, or cells seen by an earlier search are skipped.
		inivisit();
		fill(scrx, scry, val);
		ini();

		// The Handler binds to the calling thread's Looper, so this must be called from a thread
		// that has one. The shift runs on that thread after Rc.ms milliseconds.
		Handler handler = new Handler();

//----------------------------------------------------------------------------A delay is involved here in order to shift the pieces after the fill-----------------------------------------------------------------------------
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Gm_ply.upShift = false;
				// shifting time
				for (int j = 0; j < 9; j++) { // shifting up all column
					// Rows are walked from the top, so each blank takes the nearest piece below it
					// and every column closes its gaps.
					for (int i = 0; i < 6; i++) {
						Up(j, i);
					}
				}

				// shifting emptied columns sideways
				for (int k = 0; k < 3; k++) { // for 1st, 2nd and 3rd shift
					// After the up-shift, a column is blank only if its top cell is. Three passes
					// let a column that moved into an emptied slot be checked again.
					for (int j = 0; j < 6; j++) {
						if (j == 0 || j == 5) {
							if (Gm_lgc.bdata[0][j] != 8) {
							} // LHS and RHS

							else {
								changeCol(j);
							}
						} else if (Gm_lgc.bdata[0][j] == 8)
							changeCol(j);
					}
				}

				gm_Over();
				
				connected = 1;

				// updating old data array with new data array
				gameLogic.update_dArray();
			}
		}, Rc.ms);

	}

	/**
	 * Starts a search from each unseen cell in rows 0-5. A group of two or more equal pieces means
	 * a move is left. One blank region of all 60 cells means the board is cleared.
	 */
	static void gm_Over() {
		int gameover_count = 0;
		int flag = 0;

		inivisit();
		loop1: for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				if (!seen[i][j]) {
					connected = 0;
					if (Gm_lgc.bdata[i][j] != 8) { // a piece: look for a matching neighbour
						gameover_count = check_connected(i, j, Gm_lgc.bdata[i][j]);
						if (gameover_count > 1)
							flag = 1;
					} else {

						// a blank region
						gameover_count = check_connected(i, j, Gm_lgc.bdata[i][j]);

						Log.v("", "mo: " + gameover_count);
						if (gameover_count == 60) { // all 60 cells are blank: the board is cleared
							flag = 2;
							break loop1;
						}
					}
				}
			}
		}

		// board cleared: add the score and start the letter animation
		if (flag == 2) {
			Gm_mnu.tscore += Gm_mnu.score;
			Gm_ply.mks = true;
			if(Gm_mnu.lvl<3) {
				Gm_ply.anim_txt = true;
				Log.v("", "mo: ");
			}
			Gm_lgc.anmd_lt[3] = 3;
			Gm_lgc.lan[3] = 3;
			Gm_lgc.lanx[3] = Gm_lgc.bposX[0][3]; // position of animated letter found on the Matrix is
																// written in the variables on the screen
			Gm_lgc.lany[3] = Gm_lgc.bposY[0][3];	
			Gm_ply.plag = false;
		}

		// plag is set only when no group was found and the cleared state isn't already showing.
		if (flag == 0 && !Gm_ply.mks)	// flag variable stores the game over condition
			Gm_ply.plag = true;
		else
			Gm_ply.plag = false;

	}
}
