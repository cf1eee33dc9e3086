/*
 * Holds the static board state shared with the flood-fill code: cell values in bdata (8 means
 * blank), letter indices in letpo (-1 means none), screen positions of the cells, and positions of
 * the animated letters. An instance fills the 10x6 board from the level's flat array in
 * Splash.parr and lays out cell positions from the Rc sizes. After a fill, update_dArray copies
 * bdata into bpop and snaps cells back to their target positions. The static animation methods
 * move coordinates a step per call and set Gm_ply flags once a limit is reached.
 */
package com.ralvalor.matchmaker;

import android.util.Log;

import java.util.ArrayList;

public class Gm_lgc {

	/**
	 * The arrays are sized 14x7, but every loop here uses only rows 0-9 and columns 0-5.
	 */
	static int rows = 14;
	static int cols = 7;
	static int lno =0;
	private int data[][]; 
	public static int val;
	int i;
	int j;
	int x;
	int y;
	private int animCounter;
	
	static int[][] letcon = new int[rows][cols]; //store indice of connected letters
	static int[][] bpop = new int[rows][cols]; 
	
	static int[][] bdata = new int[rows][cols]; // old data array
	static boolean[][] seen = new boolean[rows][cols]; //cells that have been visited
	static boolean[][] animate_a = new boolean[rows][cols];
	/**
	 * Set only by arr_generator, so arr_generator must run before anything reads it.
	 */
	static int[][] letpo;
	static boolean[][] let_chk = new boolean[rows][cols];
	static int[][] bposX   =	new int [rows][cols];			//array to store x-axis of individual cells
	static int[][] bposY   =	new int [rows][cols];			//array to store y-axis of individual cells
	static int[][] tbposX   =	new int [rows][cols];			//array to store target x-axis of individual cells
	static int[][] tbposY   =	new int [rows][cols];			//array to store target y-axis of individual cells
	/**
	 * lan, lanx, lany and anmd_lt are indexed by letter number 0-5; let_gen sets them to -1,
	 * meaning not animated.
	 */
	static int[] lan = new int[cols];
	static int[] lanx = new int[cols];
	
	static int[] tlanx = new int[cols];
	static int[] lany = new int[cols];
	static int[] anmd_lt = new int[cols]; 
	static boolean[] canl = new boolean[cols];

	static ArrayList<Integer> tbposR = new ArrayList<Integer>(); 
	static ArrayList<Integer> tbposC = new ArrayList<Integer>(); 
	static boolean an_mv;
	static int ltdy;
	static boolean lft;
	static int lp = 0;
	public static int my = 500;
	public static int acx = 0;
	public static int acy = 0;
	public static int adx = 0;
	public static int ady = 0;
	static boolean anim_up = false;
	
	public Gm_lgc() { 				
		data = new int[rows][cols];
		animCounter = 0;
		Splash.bgmusic.start();
	}
						
	public void arr_generator(){									   //array generator according to level
		int k=0;
		int lvl = Gm_mnu.lvl;
		for (i = 0; i < 10; i++){
			for( j  = 0; j < 6; j++){
				// k walks the level's flat array row by row, so cell (i,j) takes element i*6+j;
				// for example, (2,3) reads element 15.
				data[i][j]= Splash.parr[lvl-1][k]; // flattening out
				k++;
			}
		}
		
		// Five cells hold letter indices 0, 1, 5, 2 and 4; letter 3 is placed by the cleared-board
		// code instead.
		letpo= new int[][]{{-1,-1,-1,-1,-1,-1},
								{-1,-1,-1,-1,-1,-1},
								{0,1,-1,-1,-1,5},
								{-1,-1,-1,-1,-1,-1},
								{-1,-1,2,-1,4,-1},
								{-1,-1,-1,-1,-1,-1},
								{-1,-1,-1,-1,-1,-1},
								{-1,-1,-1,-1,-1,-1},
								{-1,-1,-1,-1,-1,-1},
								{-1,-1,-1,-1,-1,-1}};
		
		for(i = 0;i<10;i++)
			for(j = 0;j<6;j++){
				// copy from data to bdata for rows/columns
				bdata[i][j] = bpop[i][j] = data[i][j];
				let_chk[i][j] = seen[i][j] = false;							
				letcon[i][j]= -1;
			}						
	}		
	
	/**
	 * Cell (i,j) is placed at (Rc.x + j*Rc.cw, Rc.y + i*Rc.ch); current and target positions start
	 * equal.
	 */
	public void pos_generator(){									  //position generator
		x=(int) Rc.x;
		y=(int) Rc.y;
		for(i = 0; i < 10; i++){
			for(j = 0; j < 6; j++){
				tbposX[i][j] = bposX[i][j] = x;
				tbposY[i][j] = bposY[i][j] = y;
				x+=Rc.cw;
			}
			y+=Rc.ch;
			x=(int) Rc.x;
		}
	}	
	
	public void let_gen(){									  //position generator for the letters
		x=(int) Rc.x;
		
		for(i = 0; i < 6; i++){
			canl[i] = false;
			
			anmd_lt[i]= -1;
				tlanx[i]=x;
				x +=  Rc.cw;
		}
		// ltdy is the resting y for falling letters, Rc.tm above the screen bottom.
		ltdy = (int) (Main.scrnHeight - Rc.tm);
		for(i = 0; i < 6; i++){
			
			lan[i] = lanx[i] = lany[i] = -1;	    
		}
	}	
	
/**
 * Same grid as pos_generator, but it starts at Rc.cy and leaves the targets alone, so
 * update_dArray later restores the tbpos positions.
 */
public void new_pos_generator(){						   //new position generator
x=(int) Rc.x;
	
	y=Rc.cy;
	for(i = 0; i < 10; i++){
		for(j = 0; j < 6; j++){
			bposX[i][j] = x;
			bposY[i][j] = y;
			x+=Rc.cw;
		}
		y+=Rc.ch;
		x=(int) Rc.x;
	}	
}
	
	public void update_dArray(){						//update old data array.
		for(i = 0;i < 10;i++)
			for(j = 0;j < 6;j++){
				bpop[i][j] = bdata[i][j];
			}
				// Clearing both queues leaves do_animate nothing to move.
				Gm_lgc.anim_up = false;
				Gm_lgc.tbposR.clear();
				Gm_lgc.tbposC.clear();
				for(i = 0;i < 10;i++)
					for(j = 0;j < 6;j++){
						Gm_lgc.bposX[i][j] = Gm_lgc.tbposX[i][j];
						Gm_lgc.bposY[i][j] = Gm_lgc.tbposY[i][j];
				
						Gm_lgc.animate_a[i][j] = false;
					}
	}
	
	public void animate(){
		// Even rows move right and odd rows left on one call, then the reverse on the next, so
		// positions return after every two calls.
		if(animCounter%2==0){
			for(i = 0;i < 6;i++)
				for(j = 0;j < 6;j++){
					if(i%2==0){
						bposX[i][j] = bposX[i][j] + 1;						
					}		
					else{
						bposX[i][j] = bposX[i][j] - 1;						
					}																		
				}
		}
		else{
			for(i = 0;i < 6;i++)
				for(j = 0;j < 6;j++){
					if(i%2==0){
						bposX[i][j] = bposX[i][j] - 1;						
					}		
					else{
						bposX[i][j] = bposX[i][j] + 1;						
					}																		
				}
		}
		animCounter++;
	}
	
	public static void do_animate(){
		int m;
		synchronized(tbposR){
		synchronized(tbposC){
			if(tbposC.size()!=0 && tbposR.size()!=0){
				for(m=0; m<(tbposR.size()); m++){
					int r = -1; 
					int c=-1;
					if(tbposC.size()!=0)
						c = tbposC.get(m);
					if(tbposR.size()!=0)
										r = tbposR.get(m);
					// Each cell below the queued row rises by Rc.an per call until it reaches the
					// y of the cell above, then it is clamped to that y.
					for(; r<9; r++){
						if(Gm_lgc.bposY[r][c] < Gm_lgc.bposY[r+1][c]){
							Gm_lgc.bposY[r+1][c] -= Rc.an;
						}
						else{
							Gm_lgc.bposY[r+1][c] = Gm_lgc.bposY[r][c];
						}
					}
				}
			}
		}
		}
	}
	public static void llet_pop(){
		// msgty moves up one pixel per call and stops at Rc.lllim.
		if(Rc.lllim < Rc.msgty)
			Rc.msgty-=1;
		else
			Rc.msgty = Rc.lllim;
	}
	
	public static void txt_animate(){		
		int i;
		int lcomplt=0;
		
		Log.v("","here");
		// Above level 2, letters fall by Rc.tla per call and are clamped at ltdy; lower levels end
		// the text animation at once.
		if(Gm_mnu.lvl > 2){
		for(i=0; i<6;  i++){
			if(anmd_lt[i]>-1){
					if(Gm_lgc.lany[anmd_lt[i]] < ltdy)
						Gm_lgc.lany[anmd_lt[i]] += Rc.tla;
					else 
						Gm_lgc.lany[anmd_lt[i]] = ltdy;
			}
		}
		
		 if(Gm_ply.mks){
			 for(i=0; i<6; i++){
				 	// This exact match works because of the clamp above; all six letters must rest
				 	// at ltdy before the next level is flagged.
				 	if(Gm_lgc.lany[i] == ltdy) lcomplt++;
			 }
			 
			if(lcomplt == 6){ 
				 Gm_ply.anim_txt = false;
				Gm_ply.nlvl = true;
			 }
		}
		}
		else{
			Gm_ply.anim_txt = false;
			Gm_ply.nlvl = true;
		}
	}
	public static void finaltxt_animate(){		
		// Letter 0 rises to two thirds of the screen height; for example, a height of 1200 stops
		// it at 800.
		if(Gm_lgc.lany[0]>(Main.scrnHeight*2)/3)
			Gm_lgc.lany[0] -= Rc.tla;
		else{
			Gm_lgc.lany[0] = (Main.scrnHeight*2)/3;
			Gm_ply.nlvl = true;
		}
	}
}
