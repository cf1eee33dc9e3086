/*
 * Runs the game's full-screen start menu. On creation it records the display size, builds a shared
 * set of scaled bitmaps the first time through, places a banner ad and wires up the menu buttons.
 * The play and help buttons set static flags on the game classes and then launch the same game
 * intent. Three other buttons show an embedded WebView over the menu, with a close button that
 * hides it again. Bitmaps live in static fields of Splash, so they outlive this activity, and
 * background music and an analytics session follow the activity lifecycle.
 */
package com.ralvalor.matchmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Main extends Activity
{	
	/**
	 * Measured in onCreate and kept static, so code without a Main reference can read the screen
	 * size; bmpcrt scales the full-screen backgrounds to exactly these values.
	 */
	public static int	scrnWidth ;
	public static int	scrnHeight ;
	/**
	 * Names an action string rather than a class, so the activity started is whichever one
	 * declares that action; the play and help buttons both reuse this one Intent.
	 */
	private Intent gamePlayIntent;
	private AdView adView;
	
	String resName;
	/**
	 * adh and hlpbtnh are vertical offsets derived from the screen size in onCreate; some screen
	 * sizes leave them unassigned, keeping the value they already held (0 in a fresh process).
	 */
	static int adh;
	static int hlpbtnh;
	public static Rc rcob = new Rc();
 
	public static boolean loaded = false;
	/**
	 * Holds the resource ID found by name for the level_no drawable; it is static, so it outlives
	 * this activity instance.
	 */
	static int lxi	;
	/**
	 * Loop counter shared by every loop in bmpcrt; its value has no meaning outside them.
	 */
	private int index;	
	private int playButtonBgId;
	private int playButtonBgPressedId;
	
	private WebView myWebView;
	private Button crossButton;
	private int resId;
	/**
	 * Left edge of the next frame to cut when bmpcrt slices a scaled strip.
	 */
	private int offsetX;
	
	static boolean intrpg = false;
	static boolean gmplbktrk = false;
	static boolean gmplinsbktrk = false;
	static int soundID;
	
	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// acquiring screen width and height
		Display display = getWindowManager().getDefaultDisplay(); 
		scrnWidth = display.getWidth();
		scrnHeight = display.getHeight();
		Log.v("","Width: "+scrnWidth+"Height: "+scrnHeight);

		gamePlayIntent = new Intent("com.ralvalor.matchmaker.Gm_mnu");

		lxi = getResources().getIdentifier("level_no", "drawable", getPackageName() );

		playButtonBgId = getResources().getIdentifier("play0", "drawable", getPackageName() );
		playButtonBgPressedId = getResources().getIdentifier("play", "drawable", getPackageName() );
		
		// Bitmap setup runs only while Splash.runonce is true, calling rcob.st_Disp() and then
		// bmpcrt. The flag is then cleared, so recreating this activity does not decode every
		// image again.
		if(Splash.runonce)
		{
			rcob.st_Disp();
			bmpcrt();
			Splash.runonce = false ;
		}
				
		// requestWindowFeature must come before setContentView, because Android throws if a window
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The main layout.
		setContentView(R.layout.main);
		
		// Create an ad.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		// Add the ad to the main layout.
		LinearLayout adLayout   = (LinearLayout)findViewById(R.id.admob);
		// The banner goes into the admob LinearLayout from the layout file, pinned to the bottom
		// through ALIGN_PARENT_BOTTOM.
		RelativeLayout.LayoutParams adMobLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adMobLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		adLayout.addView(adView, adMobLayoutParams);

		// Initiate a generic request to load it with an ad.
		adView.loadAd(new AdRequest());

		
		// Chooses offsets by screen width, falling back to height checks. Example: a 320x480
		// screen gives adh = 480 - 45 = 435 and hlpbtnh = 480/2 + 100 = 340. Widths above 240
		// other than 320 or 480 set adh only when the height is at least 1280 or below 320, and
		// never set hlpbtnh.
		if(scrnWidth <= 240) {
			adh = scrnHeight - 37;
			hlpbtnh = scrnHeight/2 + 60;
		}
		else if(scrnWidth == 320) {
			adh = scrnHeight - 45;
			hlpbtnh = scrnHeight/2 + 100;
		}
		else if(scrnWidth == 480) {
			adh = scrnHeight - 75;
			hlpbtnh = scrnHeight/2 + 120;
		}
		else if(scrnHeight >= 1280)
			adh = scrnHeight - 75;
		else if(scrnHeight < 320)
			adh = scrnHeight - 35;		
				
		final Button playButton = (Button)findViewById(R.id.playb);
		playButton.setBackgroundResource(playButtonBgId);
		playButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Swaps in the pressed image; nothing here switches it back, so the pressed look
				// stays until onCreate sets the normal image again.
				playButton.setBackgroundResource(playButtonBgPressedId);
				
				// When Gm_mnu.lvl is 14, the level goes back to 1, both scores go to 0 and three
				// Gm_ply flags are cleared; at any other level, level and score are kept.
				if(Gm_mnu.lvl == 14)
				{
					Gm_mnu.lvl = 1;
					Gm_mnu.score = 0;
					Gm_mnu.tscore = 0;
					Rc.cy = Rc.tcy;

					Gm_ply.nlvl = false;
					Gm_ply.mks = false;
					Gm_ply.gminit = false;
					// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing copy of
					// the target instead of stacking a new one. addFlags ORs into the reused
					// Intent, so adding it on every click is harmless.
					gamePlayIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(gamePlayIntent);
				}
				else
				{
					// Both branches copy Rc.tcy into Rc.cy and clear Gm_ply.gminit before
					// launching.
					Rc.cy = Rc.tcy;
					Gm_ply.gminit  = false;
					gamePlayIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(gamePlayIntent);
				}
			}
		});
									
		Button helpButton = (Button)findViewById(R.id.hlpb);
		helpButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Help uses the same game intent as play but sets intrpg and sets gminit to true,
				// where play sets gminit to false.
				intrpg = true;
				Gm_ply.gminit  = true;
				gamePlayIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(gamePlayIntent);
			}
		});
		
		final Button homeAdButton = (Button)findViewById(R.id.hmad);
		homeAdButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// crossButton and myWebView are assigned later in onCreate; that works because
				// clicks are delivered only after onCreate has returned.
				crossButton.setVisibility(View.VISIBLE);
				myWebView.setVisibility(View.VISIBLE);
				// Shows the WebView over the menu and loads a remote page in it; JavaScript is
				// enabled for that view further down.
				myWebView.loadUrl("https://games.studio.example/home-ad/home_android.html");
			}
		});
		
		final Button facebookButton = (Button)findViewById(R.id.fb) ;
		facebookButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				crossButton.setVisibility(View.VISIBLE);
				facebookButton.setVisibility(View.VISIBLE);
				myWebView.setVisibility(View.VISIBLE);
				// Loads the same page as the next button, with share=fb here and share=tw there.
				myWebView.loadUrl("https://games.studio.example/match-maker-game/fb.html?share=fb");
			}
		});
		
		final Button twitterButton = (Button)findViewById(R.id.twt);
		twitterButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				crossButton.setVisibility(View.VISIBLE);
				twitterButton.setVisibility(View.VISIBLE);
				myWebView.setVisibility(View.VISIBLE);
				myWebView.loadUrl("https://games.studio.example/match-maker-game/fb.html?share=tw");
			}
		});
		
		// The three web buttons are made visible only when Splash.newdld is false; otherwise they
		// keep the visibility given by the layout.
		if (!Splash.newdld) {
			homeAdButton.setVisibility(View.VISIBLE);
			facebookButton.setVisibility(View.VISIBLE);
			twitterButton.setVisibility(View.VISIBLE);
		}
		
		myWebView = (WebView) findViewById(R.id.webview);
		
		myWebView.getSettings().setJavaScriptEnabled(true);
		
		crossButton =(Button) findViewById(R.id.cross);
		crossButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Closing hides the page and the close button but leaves the loaded page in the
				// WebView, so the next button click loads over it.
				myWebView.setVisibility(View.INVISIBLE);
				crossButton.setVisibility(View.INVISIBLE);	
			}
		});
	}

		
	/**
	 * Each image follows the same steps: look up the drawable ID by name, decode it into the
	 * shared scratch Splash.bmp, scale it into its own static field, then recycle the decoded
	 * original and null the scratch. It needs scrnWidth and scrnHeight set first, since the
	 * backgrounds are scaled to them.
	 */
	public void bmpcrt() {
		Log.v("","x: "+Rc.xrat+"y: "+Rc.yrat);
		//background images
		resId = getResources().getIdentifier("jangl", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.jungle = Bitmap.createScaledBitmap(Splash.bmp,scrnWidth ,scrnHeight ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("sea", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.sea = Bitmap.createScaledBitmap(Splash.bmp,scrnWidth ,scrnHeight ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("space", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.space = Bitmap.createScaledBitmap(Splash.bmp,scrnWidth ,scrnHeight ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("score", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
		Splash.scor = Bitmap.createScaledBitmap(Splash.bmp,Rc.scorew ,Rc.scoreh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
				
		resId = getResources().getIdentifier("envelop3", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.envlp = Bitmap.createScaledBitmap(Splash.bmp,Rc.envlpw ,Rc.envlph ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("fronthill", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.fronthill = Bitmap.createScaledBitmap(Splash.bmp,Rc.fhw ,Rc.fhh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("sprite1", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		// The sprite strip is scaled to ten times Rc.trgw wide and Rc.trgh high; for example, trgw
		// 30 gives a 300-pixel-wide strip.
		Splash.trag = Bitmap.createScaledBitmap(Splash.bmp,Rc.trgw*10,Rc.trgh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("ins", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.insp = Bitmap.createScaledBitmap(Splash.bmp, Rc.inspw,Rc.insph ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("like", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.lke = Bitmap.createScaledBitmap(Splash.bmp, Rc.lkw,Rc.lkh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("text", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.msgt = Bitmap.createScaledBitmap(Splash.bmp, Rc.msgtw,Rc.msgth ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
								
		resId = getResources().getIdentifier("play", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
		Splash.plb = Bitmap.createScaledBitmap(Splash.bmp,Rc.rplbw ,Rc.rplbh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
	
		resId = getResources().getIdentifier("back_btn", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
		Splash.bck = Bitmap.createScaledBitmap(Splash.bmp,Rc.mnbw ,Rc.mnbh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("replay_btn", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
		// The replay image is scaled to two sizes from the one decoded source, so both copies must
		// be made before that source is recycled.
		Splash.rplb = Bitmap.createScaledBitmap(Splash.bmp,Rc.rplbw ,Rc.rplbh ,true );
		Splash.rep = Bitmap.createScaledBitmap(Splash.bmp,Rc.repw ,Rc.reph ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("fb_btn", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
		Splash.fb = Bitmap.createScaledBitmap(Splash.bmp,Rc.fbbw ,Rc.fbbh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("tw_btn", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
		Splash.twt = Bitmap.createScaledBitmap(Splash.bmp,Rc.twtw ,Rc.twth ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("next", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId ); 
		Splash.nxtb = Bitmap.createScaledBitmap(Splash.bmp, Rc.ntw,Rc.nth ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("newgame", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
		Splash.nwgm = Bitmap.createScaledBitmap(Splash.bmp,Rc.nwgmw ,Rc.nwgmh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		resId = getResources().getIdentifier("resume", "drawable", getPackageName() );
		Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
		Splash.rmgm = Bitmap.createScaledBitmap(Splash.bmp,Rc.rmgmw ,Rc.rmgmh ,true );
		Splash.bmp.recycle();
		Splash.bmp = null;
		
		// cell images b0..b8

		for(index = 0 ; index < 9 ; index ++)
		{
			resName = "b"+index ;
			resId = getResources().getIdentifier(resName, "drawable", getPackageName() );
			Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
			// b0 through b8 fill mBitmap[0..8], each scaled to one cell of Rc.cw by Rc.ch.
			Splash.mBitmap[index] = Bitmap.createScaledBitmap(Splash.bmp,Rc.cw ,Rc.ch ,true );
			Splash.bmp.recycle();
			Splash.bmp = null;
        }
		
		for(index = 0 ; index < 6 ; index ++)
		{
			resName = "bb"+index ;
			resId = getResources().getIdentifier(resName, "drawable", getPackageName() );
			Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
			// Blast strips bb0..bb5 are scaled to six cells wide and one cell high.
			Splash.mBitmap_blast[index] = Bitmap.createScaledBitmap(Splash.bmp,Rc.cw*6 ,Rc.ch ,true );
			Splash.bmp.recycle();
			Splash.bmp = null;
        }
		
		for(index = 1 ; index < 10 ; index ++)
		{
			resName = "l_"+index ;
			resId = getResources().getIdentifier(resName, "drawable", getPackageName() );
			// compltlet[1..9] keep l_1..l_9 at their decoded size, with no scaling or recycling;
			// index 0 is not filled here.
			Splash.compltlet[index] = BitmapFactory.decodeResource(getResources(),resId );
        }
		
		// each l_ strip is scaled and cut into 6 frames
		for(index = 0 ; index < 10 ; index++)
		{
			resName = "l_"+index ;
			resId = getResources().getIdentifier(resName, "drawable", getPackageName() );
			Splash.bmp = BitmapFactory.decodeResource(getResources(),resId );
			// With mlw = 40, the strip is 240 wide and the frames start at x = 0, 40, 80, 120, 160
			// and 200, filling lBitmap[index][0..5].
			Splash.tbmp = Bitmap.createScaledBitmap(Splash.bmp,Rc.mlw*6,Rc.mlh ,true );
			Splash.bmp.recycle();
			Splash.bmp = null;
			
			offsetX = 0;
			for(int i = 0 ; i < 6 ; i ++)
			{
				Splash.lBitmap[index][i] = Bitmap.createBitmap(Splash.tbmp,offsetX,0,Rc.mlw, Rc.mlh );				
				offsetX += Rc.mlw;
            }
			
			// The full strip is recycled only after all six frames have been cut from it.
			Splash.tbmp.recycle();
			Splash.tbmp = null;
        }
		
		// Asks the VM for a collection after the many temporary bitmaps are released; the VM may
		// ignore the request.
		System.gc();
		
	}
	/**
	 * A new dialog builder is made on every key press, but the dialog is shown only for BACK, and
	 * the method returns false for every key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// confirm exit with a dialog

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setIcon(R.drawable.icon)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Yes finishes the activity and then ends the whole process with
								// System.exit(0), so static state such as the prepared bitmaps is
								// lost as well.
								Main.this.finish();
								System.exit(0);
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		if (keyCode == KeyEvent.KEYCODE_BACK)
			builder.show();
		return false;
	}
	
	public void onStart() {		
		super.onStart();
		
		// Starts the analytics session that onEndSession in onStop closes.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");		
	}
	
	public void onPause() {
		// Music pauses when the activity leaves the foreground and starts again in onResume; both
		// calls expect Splash.bgmusic to exist already.
		Splash.bgmusic.pause();
		super.onPause();
	}
	
	public void onResume() {
		Splash.bgmusic.start();
		super.onResume();
	}
	
	public void onStop() {		
		super.onStop();
		
		FlurryAgent.onEndSession(this);
	}
}
