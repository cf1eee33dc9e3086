/*
 * Draws a ball-matching puzzle on a SurfaceView and turns taps into game actions, with almost all
 * state kept in static fields here and in Gm_mnu, Gm_lgc, Rc and Splash. surfaceCreated starts a
 * ViewThread built with this view, and surfaceDestroyed stops and joins it. doDraw picks one
 * screen from the flags gminit, Main.gmplbktrk and nlvl, and otherwise draws the board, blast
 * sprites and overlays; onTouchEvent reads the same flags to decide which buttons respond. A tap
 * on a group whose connected count exceeds 1 scores it, builds blasts in anim_starter and sets
 * anim_run; update clears anim_run when a blast finishes, which lets the next tap through.
 */
package com.ralvalor.matchmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

public class Gm_ply extends SurfaceView implements SurfaceHolder.Callback {
	
	/**
	 * Loop indexes shared by doDraw's blast and board loops; anim_starter and the letter loop use
	 * their own locals.
	 */
	private int i, j;
	Context ctx;
	Shader shader;
	
	private Gm_mnu gmmnu = new Gm_mnu();
	private Gm_lgc levelLogic = new Gm_lgc();
	private ViewThread mThread;
	
	Bitmap bgTile;
	
	Paint		paint,highlightPaint,verlp;
	Paint scrpnt;
	Paint bp;
	public static AlertDialog.Builder alertDialog;
	
	String scrtxt;
	String totscrtxt;
	String lvltext;
	float bgTileWidth, bgTileHeight;
	float left1, top1;
	int hlnp, vlnp;
	
	static Anim	cupd;
	static int touchX,touchY;
	/**
	 * Blast sprites for the cells removed by the last tap; anim_starter refills it, doDraw
	 * advances and draws each entry while anim_kickOff is set, and every restart path clears it.
	 */
	static ArrayList<Anim> mElements = new ArrayList<Anim>();
	static boolean anim_kickOff = false;
	/**
	 * Set when a removal starts and cleared by update when a blast finishes; while true,
	 * onTouchEvent ignores taps, and doDraw clears it on the level-end screen.
	 */
	private boolean anim_run = false;
	static boolean upShift = false;
	static boolean anim_txt = false;
	static boolean gminit = false;
	/**
	 * When set, doDraw hides the menu and replay buttons and shows a darkened overlay with
	 * tryanim, and only the tryanim area takes taps.
	 */
	static boolean plag = false;
	/**
	 * When set, the level-end screen replaces the board: below level 14 it shows scores and
	 * buttons, at level 14 a closing message.
	 */
	static boolean nlvl = false;
	static boolean gmoanm = false;
	static boolean mks = false;
	static boolean finlanm = false;
	static boolean frst = true;
	static int lno = 0;
	static Anim tryanim;
	static String ptxt;
	/**
	 * Position for the combo text ptxt, set from the touch point in onTouchEvent.
	 */
	static int left = 0;
	static int top = 0;
	public int toto = 0;
	/**
	 * Per-cell y values that start_animat moves upward toward Gm_lgc.bposY; only a 6 by 6 block
	 * exists, so start_animat indexes must stay within 0 to 5.
	 */
	private int[][] animY = new int[6][6];
	
	private Intent manact;
	private Context contxt;
	private String likeLink = "http://games.example/match-maker-game/like.html";
	/**
	 * The level and score are added when a share button is touched.
	 */
	private String facebookLink = "http://games.example/match-maker-game/fb.html?gift=fb&level=";
	private String twitterLink = "http://games.example/match-maker-game/fb.html?share=tw&level=";
	private String reviewLink = "https://market.android.com/details?id=com.ralvalor.matchmaker#?t=W251bGwsMSwxLDIxMiwiY29tLnJldmVyaWUubWF0Y2htYWtlciJd";
	/**
	 * Builds the paints, the review dialog and the looping tryanim sprite, and may show the dialog
	 * at once; the draw thread is created here but only started in surfaceCreated.
	 */
	public Gm_ply(Context context)
	{
		super(context);
		Main.gmplinsbktrk = true;
		ctx = context;	
		
		shader = new LinearGradient(Main.scrnWidth/2, 0, Main.scrnWidth,
								   Main.scrnHeight, Color.rgb(142, 138, 164), Color.WHITE,
								   Shader.TileMode.MIRROR);
		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setAlpha(100);
		
		highlightPaint = new Paint();
		highlightPaint.setColor(Color.MAGENTA);
		highlightPaint.setAlpha(25);
		
		verlp = new Paint();
		verlp.setColor(Color.BLUE);
		verlp.setAlpha(25);
		
		scrpnt = new Paint();
		scrpnt.setColor(Color.rgb(219, 7, 7));
		scrpnt.setTextSize(Rc.tsz);
		scrpnt.setTypeface(Typeface.SANS_SERIF);
		manact = new Intent(context,Main.class);
		
		// The builder is static and rebuilt by each new view, and the next-level handler shows it
		// again from there.
		alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("Wanna Review !!");
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() 
		{
				public void onClick(DialogInterface dialog, int which)
				{
					// Setting Splash.rvchk stops both the constructor and the next-level handler
					// from showing the prompt again.
					Splash.rvchk = true;
					Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(reviewLink));
					contxt.startActivity(in);
				}
		});
		alertDialog.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        }
	    });
		alertDialog.setIcon(R.drawable.icon);
		contxt = getContext();
		
		tryanim = new Anim(Splash.trag, (int)Rc.trgx, (int)Rc.trgy,
				Rc.trgw, Rc.trgh, 10, 10);
		
		// Example: on levels 3, 6, 9 and 12 the prompt opens as the view is built, unless it was
		// accepted before.
		if (!Splash.rvchk)
		{
			if (Gm_mnu.lvl%3 == 0)
				alertDialog.show();
		}
		// Registering the callback is what lets surfaceCreated start the draw thread once the
		// surface exists.
		getHolder().addCallback(this);
		mThread = new ViewThread(this);
	}
	
		/**
		 * Each call paints a full frame from scratch, starting with a background chosen by level:
		 * up to 4, 5 to 8, and above 8 each get their own bitmap.
		 */
		public void doDraw(Canvas canvas) {		
			scrtxt = ""+Gm_mnu.score;
			totscrtxt = ""+Gm_mnu.tscore;
			lvltext = ""+Gm_mnu.lvl;
			
			if (Gm_mnu.lvl <= 4)
			{	
				canvas.drawBitmap(Splash.space,0,0,null);
			}
			else if (Gm_mnu.lvl > 4 && Gm_mnu.lvl <= 8)
			{
				canvas.drawBitmap(Splash.sea,0,0,null);
			}
			else if (Gm_mnu.lvl > 8)
			{
				canvas.drawBitmap(Splash.jungle,0,0,null);
			}
			// These screens are checked before the board branch, so while either flag is set the
			// board is not drawn at all.
			if (gminit)
			{		
				canvas.drawBitmap(Splash.insp,Rc.inspx,Rc.inspy,null);
				canvas.drawBitmap(Splash.bck,Rc.mnbx,Rc.mnby,null);				
			}
			else if (Main.gmplbktrk)
			{
				canvas.drawBitmap(Splash.nwgm,Rc.nwgmx,Rc.nwgmy,null);
				canvas.drawBitmap(Splash.rmgm,Rc.rmgmx,Rc.rmgmy,null);
			}
			else if (nlvl)
			{				
				// Keeping anim_run false here lets taps on the level-end buttons pass the gate in
				// onTouchEvent.
				anim_run = false;
				if (Gm_mnu.lvl < 14)
				{
					scrtxt = ""+Gm_mnu.score;
					
					totscrtxt = ""+Gm_mnu.tscore;
					canvas.drawRect(new RectF(0, 0,Main.scrnWidth, Main.scrnHeight),paint);
					canvas.drawBitmap(Splash.envlp,Rc.envlpx,Rc.envlpy,scrpnt);
					canvas.drawText(scrtxt,Rc.ccx,Rc.ccy,scrpnt);
					canvas.drawText(totscrtxt,Rc.tcsx,Rc.tcsy,scrpnt);
					canvas.drawBitmap(Splash.nxtb,Rc.ntx,Rc.nty,null);
					
					canvas.drawBitmap(Splash.lke,Rc.lkx,Rc.lky,null);
					canvas.drawBitmap(Splash.fb,Rc.fbx,Rc.fby,null);
					canvas.drawBitmap(Splash.twt,Rc.twtx,Rc.twty,null);
				}
				
				else if (Gm_mnu.lvl == 14)
				{
					canvas.drawBitmap(Splash.msgt,Rc.msgtx,Rc.msgty,null);
					canvas.drawBitmap(Splash.nxtb,Rc.lsbx,Rc.lsby,null);
					// Called on every frame while the closing message is shown.
					Gm_lgc.llet_pop();
					
				}
			}
			
			else
			{
				canvas.drawBitmap(Splash.scor,Rc.scorex,Rc.scorey,null);
				canvas.drawText(scrtxt,Rc.stx,Rc.sty,scrpnt);
				if (!plag)
				{
					canvas.drawBitmap(Splash.bck,Rc.mnbx,Rc.mnby,null);
					canvas.drawBitmap(Splash.rep,Rc.repx,Rc.repy,null);
				}				

				/*
				 * Code that draws the animation ..... for all the balls that are removed.
				 */
				if (anim_kickOff)
				{
					// update can end the blast and clear anim_kickOff mid-loop, but the remaining
					// entries are still drawn this frame.
					for (i = 0;i < mElements.size();i++)
					{
						Anim banim = mElements.get(i);
						update(banim,i);
						Rect destRect = new Rect(banim.x,banim.y,banim.x+banim.spriteWidth, banim.y + banim.spriteHeight);
						canvas.drawBitmap(banim.bitmap, banim.sourceRect, destRect, null);
					}
					// Once set, upShift stays true until a restart path clears it, so
					// Gm_lgc.do_animate runs every frame after the first removal.
					upShift = true;
				}
				
				// Step cy toward dy, regenerating the ball positions each frame
				if (Rc.cy != Rc.dy)
				{
					// Example: with Rc.cy at 12 and Rc.dy at 0, frames give 7, 2, then 0 after
					// clamping; taps are ignored until the two are equal.
					Rc.cy -= 5;
					if (Rc.cy < Rc.dy)
						Rc.cy = Rc.dy;
					levelLogic.new_pos_generator();
				}
				
				if (upShift)
					Gm_lgc.do_animate();
				
				{
					// Holding the array's monitor keeps other code that synchronizes on
					// Splash.mBitmap out while the 10 by 6 grid is drawn; each cell draws the
					// bitmap indexed by its value in Gm_lgc.bpop.
					synchronized (Splash.mBitmap) {
						for (i = 0;i < 10;i++)
							for (j = 0;j < 6;j++)
								canvas.drawBitmap(Splash.mBitmap[Gm_lgc.bpop[i][j]], Gm_lgc.bposX[i][j], Gm_lgc.bposY[i][j], null);
						}
				}
				// Drawn after the grid, so it paints over any balls it overlaps.
				canvas.drawBitmap(Splash.fronthill,Rc.fronthillx,Rc.fronthilly,null);
				
				if (plag)
				{
					canvas.drawRect(new RectF(0, 0,
	    			Main.scrnWidth, Main.scrnHeight),paint);
					
					// trag_update rewinds tryanim to frame 0 instead of stopping, so the overlay
					// sprite loops.
					trag_update(tryanim);
					Rect destRect = new Rect(tryanim.x,tryanim.y,tryanim.x+tryanim.spriteWidth, tryanim.y + tryanim.spriteHeight);
					canvas.drawBitmap(tryanim.bitmap, tryanim.sourceRect, destRect, null);
				}
				if (anim_txt)
				{
					Gm_lgc.txt_animate();
				}
				// Letter overlays from level 3 on
				if (Gm_mnu.lvl > 2)
				{
					synchronized (Gm_lgc.lan) {
	                    for (int i = 0;i <6 ;i++)
	                    {
	                            // A value of -1 means no letter; levels 3 to 12 use bitmap row lvl
	                            // minus 3 and higher levels lvl minus 13, so level 5 uses row 2
	                            // and level 13 row 0.
	                            if (Gm_lgc.lan[i] > -1)
	                            {
	                            	if (Gm_mnu.lvl <= 12)
	                            		canvas.drawBitmap(Splash.lBitmap[Gm_mnu.lvl-3][Gm_lgc.lan[i]], Gm_lgc.lanx[i], Gm_lgc.lany[i], null);
	                            	else if(Gm_mnu.lvl >12)
	                            		canvas.drawBitmap(Splash.lBitmap[Gm_mnu.lvl-13][Gm_lgc.lan[i]], Gm_lgc.lanx[i], Gm_lgc.lany[i], null);	
	                            }
	                    }
					}
				}
			}
	}
	
	/**
	 * Checks, in order, the back button while Main.intrpg is set, the new-game and resume choice,
	 * then, only when no blast runs and Rc.cy equals Rc.dy, the current screen's buttons on finger
	 * lift.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		touchX = (int)event.getX();
		touchY = (int)event.getY();
		int cb = 0;
		int c = 0;
		int cont = 0;
		int lev = 0;
		
			// This check runs on every action, not only on lift, so a press on the back button
			// leaves at once.
			if (Main.intrpg)
			{
				if (touchX >= Rc.mnbx&&touchX <= Rc.mnbx+
    				Rc.mnbw&&touchY >= Rc.mnby&&touchY <= Rc.mnby+Rc.mnbh)
				{
					Main.intrpg = false;
    				gmmnu.init();
    				plag = false;
    				Context context = getContext();
					// CLEAR_TOP brings the existing Main back to the top instead of stacking
					// another, and finish removes the game screen.
					manact.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    				context.startActivity(manact);
    				new Main();
    				((Activity)context).finish();
					Rc.cy = Rc.tcy;
    				return false;
				}
			}
			if (Main.gmplbktrk)
			{
				if (touchX >= Rc.nwgmx&&touchX <= Rc.nwgmx+Rc.nwgmw&&
					touchY >= Rc.nwgmy&&touchY <= Rc.nwgmy+Rc.nwgmh)
				{
					// New game resets level to 1 and both scores before reinitialising, whereas
					// resume only clears the flag and resets Rc.cy.
					Main.gmplbktrk = false;
					Rc.cy = Rc.tcy;
					Gm_mnu.lvl = 1;
					Gm_mnu.score = 0;
					Gm_mnu.tscore = 0;
					nlvl = false;
					anim_txt = false;
					gminit = false;
					gmmnu.init();
					gmmnu.bktrk();	
					return false;
				}
				if (touchX >= Rc.rmgmx&&touchX <= Rc.rmgmx+Rc.rmgmw&&
					touchY >= Rc.rmgmy&&touchY <= Rc.rmgmy+Rc.rmgmh)
				{
					Main.gmplbktrk = false;
					gmmnu.bktrk();
					Rc.cy = Rc.tcy;
					return false;
				}
			}
			if (!anim_run && Rc.cy == Rc.dy)
			{
				// Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP,
				// where buttons and cells are handled.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					return true;
				}
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (!plag && !nlvl)
					{
						if (touchX >= Rc.mnbx&&touchX <= Rc.mnbx+
    				Rc.mnbw&&touchY >= Rc.mnby&&touchY <= Rc.mnby+Rc.mnbh)
						{
							Main.intrpg = false;
		    				gmmnu.init();
		    				plag = false;
		    				Context context = getContext();
							manact.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    				context.startActivity(manact);
		    				new Main();
		    				((Activity)context).finish();
		    				Rc.cy = Rc.tcy;
		    				return false;
						}
						// While gminit is set, only the back button above responds.
						if (!gminit)
						{
							// Replay clears pending blasts, every animation flag and Rc.cy before
							// img_gen, so the new board does not start mid-animation.
							if (touchX >= Rc.repx&&touchX <= Rc.repx+Rc.repw&&touchY >= Rc.repy&&touchY <= Rc.repy+Rc.reph)
							{
								gmmnu.init();
								mElements.clear();
								plag = false;
								gminit = false;
								nlvl = false;
								anim_txt = false;
								anim_kickOff = false;
	    						mks = false;
	    						upShift = false;
								Rc.cy = Rc.tcy;
	    						gmmnu.img_gen();
	    						return false;
							}
							if (touchY > Rc.y && touchX >= Rc.x)
							{
			                    // Maps the touch to a cell: with Rc.x at 0 and Rc.cw at 50, touchX
			                    // 130 gives column 2; only rows and columns 0 to 5 are accepted,
			                    // though 10 rows are drawn.
			                    cont=(int) ((touchX - Rc.x) / Rc.cw);
			                    cb=(int) ((touchY - Rc.y) / Rc.ch);
			                    if((cb>=0 & cb<=5)&(cont>=0&cont<=5))//then only we connect
			                    {
			                        int val;
			                        FloodFill.inivisit();
			                        // A cell of value 8 is not searched, so c stays 0 and nothing
			                        // is removed.
			                        if(Gm_lgc.bpop[cb][cont]!=8)
			                        {
			                            if(Gm_lgc.bpop[cb][cont]==6)
			                            {
			                                val = 0;
			                                while (val < 6)
			                                {
			                                    if (Gm_lgc.bpop[cb][val] != 6)
			                                    {
			                                        val = Gm_lgc.bpop[cb][val];
			                                        break;
			                                    }
			                                    val++;
			                                }
			                            }
			                            else
			                            {
			                                val=Gm_lgc.bpop[cb][cont];
			                            }
			                            c=FloodFill.check_connected(cb,cont,Gm_lgc.bpop[cb][cont]);
			                        }
			                        /*if there are more than 1 adjacent units at clicked pos,we remove,other wise user has to click at the right place*/
			                        if(c>1)
			                        {
				                        Splash.pops.start();
			                            // Each removed ball is worth 5 more than the one before:
			                            // three balls give 10 + 15 + 20 = 45.
			                            for(lev=0;lev<c;lev++)
			                            {
			                                Gm_mnu.score+=(10+lev*5);
			                            }
			                            
										// Big combo: show the multiplier text near the touch point
									    if((c > 4))
			                            {
			                                ptxt = c + "X";
			                                // Near the right edge the text moves 50 pixels left:
			                                // on a 480-wide screen a tap at x 450 is 30 from the
			                                // edge, so it goes at 400.
			                                if((Main.scrnWidth - touchX) < 50)
			                                    left = touchX - 50;
			                                else
			                                    left = touchX;
			                                top = touchY;
			                            	Gm_mnu.pay_off();
			                            }
			                            // The blasts are built from animate_a and the tapped
			                            // cell's value as they stand before fill_caller runs;
			                            // anim_run then blocks taps until update ends the blast.
			                            anim_starter(Gm_lgc.bpop[cb][cont]);
			                    		anim_run = true;
			                    		FloodFill.fill_caller(cb,cont,Gm_lgc.bpop[cb][cont]);
			                        }
			                        else
			                        	Gm_lgc.animate_a[cb][cont] = false;
			                        
			                    }
							}
						}
						
					}
					else if (nlvl)
					{
						if (Gm_mnu.lvl < 14)
						{
							if (touchX >= Rc.ntx&&touchX <= Rc.ntx+Rc.ntw&&touchY >= Rc.nty&&touchY <= Rc.nty+Rc.nth)
							{
								// Advancing runs the same review check as the constructor, then
								// the same reset as replay.
								Gm_mnu.lvl++;
								if (!Splash.rvchk)
								{
									if (Gm_mnu.lvl%3 == 0)
										alertDialog.show();
								}
								gmmnu.init();
								mElements.clear();
								Rc.cy = Rc.tcy;
								plag = false;
								gminit = false;
								nlvl = false;
								anim_txt = false;
								anim_kickOff = false;
	    						mks = false;
	    						upShift = false;
	    						gmmnu.img_gen();
								
							}
							if (touchX >= Rc.lkx&&touchX <= Rc.lkx+Rc.lkw&&touchY >= Rc.lky&&touchY <= Rc.lky+Rc.lkh)
							{
								Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(likeLink));
								contxt.startActivity(in);
							}
							if (touchX >= Rc.fbx&&touchX <= Rc.fbx+Rc.repw&&touchY >= Rc.fby&&touchY <= Rc.fby+Rc.reph)
							{
								// The link ends with the current level and score, so level 4 and
								// score 320 give level=4&score=320.
								Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(facebookLink+Gm_mnu.lvl+"&score="+Gm_mnu.score));
								contxt.startActivity(in);
							}
							if (touchX >= Rc.twtx&&touchX <= Rc.twtx+Rc.repw&&touchY >= Rc.twty&&touchY <= Rc.twty+Rc.reph)
							{
								Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(twitterLink+Gm_mnu.lvl+"&score="+Gm_mnu.score));
								contxt.startActivity(in);
							}
						}
						else if (touchX >= Rc.lsbx&&touchX <= Rc.lsbx+Rc.ntw&&touchY >= Rc.lsby&&touchY <= Rc.lsby+Rc.nth)
						{
							// The closing button returns to Main like the back button, but without
							// calling gmmnu.init or resetting Rc.cy.
							Main.intrpg = false;
							Main.gmplbktrk = false;
		    				mElements.clear();
		    				Context context = getContext();
							manact.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    				context.startActivity(manact);
		    				new Main();
		    				((Activity)context).finish();
		    				return false;
						}
					}
					else
					{
						// With the overlay up, only the tryanim area responds, restarting the
						// level with the same reset as replay.
						if (touchX >= Rc.trgx&&touchX <= Rc.trgx+Rc.trgw&&
								touchY >= Rc.trgy&&touchY <= Rc.trgy+Rc.trgh)
						{
								gmmnu.init();
		    					mElements.clear();
								plag = false;
		    					gminit = false;
		    					nlvl = false;
		    					anim_txt = false;
		    					anim_kickOff = false;
			    				mks = false;
			    				upShift = false;
								Rc.cy = Rc.tcy;
			    				gmmnu.img_gen();
		    					return false;
						}
					}
					// Lift events that hit no button fall through to the default SurfaceView
					// handling.
					return super.onTouchEvent(event);
				}
			}
			// Touches while a blast runs or the board is still moving are dropped.
			return false;
	}
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A finished Thread cannot be restarted, so a new ViewThread is made whenever the previous
		// one is no longer alive.
		if (!mThread.isAlive())
		{
			mThread = new ViewThread(this);
			mThread.setRunning(true);
			mThread.start();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mThread.isAlive())
		{
			// Waits for the draw loop to end, so it no longer draws on this surface and a new
			// one can start when the surface comes back.
			mThread.setRunning(false);
			try { mThread.join(); } catch (InterruptedException e) { }
			System.gc();
		}
	}
	
	/**
	 * For every flagged cell of Gm_lgc.animate_a across all 10 rows, records its row and column in
	 * tbposR and tbposC and adds a blast sprite at the ball's position using the blast bitmap for
	 * value val; anim_kickOff then makes doDraw draw them.
	 */
	public void anim_starter(int val)
	{
		int i, j;
		mElements.clear();
		for (i = 0;i < 10;i++)
			for (j = 0;j < 6;j++)
				if (Gm_lgc.animate_a[i][j])
				{
					Gm_lgc.tbposR.add(i);
					Gm_lgc.tbposC.add(j);
					int x = Gm_lgc.bposX[i][j];
					int y = Gm_lgc.bposY[i][j];
					mElements.add(
							new Anim(Splash.mBitmap_blast[val],x,y, Rc.cw,Rc.ch, 6,6));
				}
		anim_kickOff = true;
	}

	public void render(Canvas canvas, Anim anim)
	{
		// Filling with black first keeps the previous frame from showing around the sprite.
		canvas.drawColor(Color.BLACK);
		anim.draw(canvas);
	}
	public void update(Anim anim, int indx)
	{
		anim.update(System.currentTimeMillis());
		// On the last frame the sprite rewinds, Splash.pops is paused and anim_kickOff and
		// anim_run are cleared, which reopens touch input.
		if (anim.currentFrame >= anim.frameNr)
		{
			anim.currentFrame = 0;
			
			
			toto = 0;
			Splash.pops.pause();
			{anim_kickOff = false;anim_run = false;}
		}
	}
	public void trag_update(Anim anim)
	{
		anim.update(System.currentTimeMillis());
		if (anim.currentFrame >= anim.frameNr)
		{
			anim.currentFrame = 0;
		}
	}
	
	/**
	 * Moves one cell's drawn y up by 10 per call until it reaches bposY: from 35 toward 10 it
	 * draws at 25, 15 and 5, then sets 10 on the next call.
	 */
	public void start_animat(Canvas canvas,int r,int c)
	{
		if (animY[r][c] > Gm_lgc.bposY[r][c])
		{
			animY[r][c] -= 10;
			canvas.drawBitmap(Splash.mBitmap[Gm_lgc.bpop[r][c]], 
					Gm_lgc.bposX[r][c], animY[r][c], null);
		}
		else
			animY[r][c] = Gm_lgc.bposY[r][c];
		// Cell 5,5 settling is taken as the signal to set Gm_mnu.gmply_start.
		if (animY[5][5] == Gm_lgc.bposY[5][5])
			Gm_mnu.gmply_start = true;
	}
}
