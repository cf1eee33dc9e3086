/*
 * Runs the game screen: a Gm_ply surface view, a level-number overlay, a floating payoff text and
 * a bottom ad banner, all stacked in one RelativeLayout. onCreate resets the round through init,
 * and builds the overlays only when Main.intrpg is false. lvlind and bktrk flash the level number
 * for three seconds, and pay_off shows Gm_ply.ptxt at Gm_ply.left/top for 750 ms. Most state is
 * static and shared with Gm_ply, Main, Rc and Splash, so the back-key handler advances or restarts
 * a level by rewriting those flags before the key gets its default handling.
 */
package com.ralvalor.matchmaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Gm_mnu extends Activity
{
	static boolean gmply_start = false, initpos = false;
	/**
	 * Static, so the level survives when this activity is recreated within the same process.
	 */
	static int lvl = 1, tscore = 0;
	static int score = 0, lw, lh;
	public SurfaceView Sview;
	public Gm_lgc gl = new Gm_lgc();
	public Rc rc = new Rc();
	private Gm_lgc ob_crt = new Gm_lgc();
	Context cntx;
	ImageView imgv;
	private AdView adView;
	static Handler handler, hndlr;
	static Animation myFadeInAnimation, scaleUp;
	static LinearLayout txtcon, ll;
	static TextView txtv, paoftxt;
	static RelativeLayout paof, rl;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs before Gm_ply is constructed, so the view is created after this round's data has
		// been regenerated.
		init();
		Splash.newdld = false;
		// No title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// set window full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Sview = new Gm_ply(this);
		rl = new RelativeLayout(this);
		rl.addView(Sview);
		if (!Main.intrpg)
		{
			txtcon = new LinearLayout(this);
			txtv = new TextView(this);
			txtv.setBackgroundResource(Main.lxi);
			txtv.setTextColor(Color.rgb(127, 8, 8));
			txtv.setGravity(Gravity.CENTER);
			txtv.setTextSize(35);
			txtcon.setPadding(Main.scrnWidth / 4, Main.scrnHeight / 3, 0, 0);
			paof = new RelativeLayout(this);
			paoftxt = new TextView(this);
			paoftxt.setTextColor(Color.rgb(252, 165, 255));
			paoftxt.setTextSize(45);
			paoftxt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			rl.addView(paof);
			paof.addView(paoftxt);
			paof.setVisibility(View.INVISIBLE);
			myFadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.fadein);
			scaleUp= AnimationUtils.loadAnimation(this,R.anim.scale);
			Log.v("",""+Main.gmplbktrk);
			// When returning by back-track, the level container is added hidden so bktrk can make
			// it visible later; otherwise the level number flashes at once.
			if (!Main.gmplbktrk)
			{
				
				rl.addView(txtcon);
				txtcon.addView(txtv);
				lvlind();
			}
			else
			{
				txtcon.setVisibility(View.INVISIBLE);
				rl.addView(txtcon);
				txtcon.addView(txtv);
			}
		}

		cntx = this;
		// Create an ad.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout ll = new LinearLayout(this);
		// Create a layout parameter for the ad view
		RelativeLayout.LayoutParams adMobLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adMobLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM);
		ll.addView(adView, adMobLayoutParams);
		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());
		// Top padding pushes the banner to the bottom edge: screen height minus 50dp. For example,
		// an 800 px screen at density 1.5 gives 800 - 75 = 725.
		ll.setPadding(0, Main.scrnHeight - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()), 0,
				0);
		rl.addView(ll);
		setContentView(rl);			
	} // end on create

	public void lvlind()
	{
		txtv.setText(lvl + "");
		txtv.startAnimation(myFadeInAnimation);
		// The Handler binds to the calling thread's looper, so the hide runs on the UI thread
		// three seconds after the fade-in starts.
		handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				txtv.clearAnimation();
				txtv.setVisibility(View.INVISIBLE);
			}
		}, 3000);
	}

	public void init()
	{
		score = 0;
		Gm_lgc.lno = 0;
		gl.arr_generator();
		ob_crt.pos_generator();
		ob_crt.let_gen();
	}// end init

	public void img_gen()
	{
		txtv.setVisibility(View.VISIBLE);
		lvlind();
	}

	/**
	 * Static so Gm_ply can trigger it; it uses paof and paoftxt, which onCreate creates only when
	 * Main.intrpg is false.
	 */
	public static void pay_off()
	{
		paof.setPadding(Gm_ply.left, Gm_ply.top, 0, 0);	
		paoftxt.setText(Gm_ply.ptxt);
		paof.setVisibility(View.VISIBLE);
		paoftxt.setVisibility(View.VISIBLE);
		paoftxt.startAnimation(scaleUp);
		hndlr = new Handler();
		hndlr.postDelayed(new Runnable()
		{
			public void run()
			{
				paoftxt.clearAnimation();
				paoftxt.setVisibility(View.INVISIBLE);
				paof.setVisibility(View.INVISIBLE);
				// Clearing the text after the 750 ms display means the payoff is only shown once.
				Gm_ply.ptxt="";
			}
		}, 750);
	}

	public void bktrk()
	{
		txtcon.setVisibility(View.VISIBLE);
		txtv.setText(lvl + "");
		txtv.startAnimation(myFadeInAnimation);
		handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				txtv.clearAnimation();
				txtv.setVisibility(View.INVISIBLE);
			}
		}, 3000);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// The analytics session is opened here and closed in onStop, so it spans exactly the
		// visible period.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onPause()
	{
		// Background music is paused and resumed together with the activity.
		Splash.bgmusic.pause();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		Splash.bgmusic.start();
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Records whether a level beyond the first was reached, so the next creation starts
			// with the level overlay hidden.
			if (lvl > 1)
			{

				Main.gmplbktrk = true;

			}
			else
			{

				Main.gmplbktrk = false;

			}
			// A finished level advances lvl and regenerates the round. Reaching 13 instead wraps
			// to 3, for example 12 + 1 = 13 becomes 3, and clears the intro and back-track flags.
			if (Gm_ply.nlvl)
			{
				
				lvl = lvl + 1;
				Gm_ply.mks = false;
				if (lvl != 13)
				{
					init();
					Gm_ply.mElements.clear();
					Rc.cy = Rc.tcy;
					Gm_ply.plag = false;
					Gm_ply.gminit = false;
					Gm_ply.nlvl = false;
					Gm_ply.anim_txt = false;
					Gm_ply.anim_kickOff=false;
					
				}
				else
				{
					lvl = 3;
					Main.intrpg = false;
					Main.gmplbktrk = false;
					Gm_ply.nlvl = false;
					Gm_ply.mElements.clear();
				}
			}
			// A failed level replays with the same lvl and the same resets as an advance.
			if (Gm_ply.plag)
			{
				init();
				Gm_ply.mElements.clear();
				Rc.cy = Rc.tcy;
				Gm_ply.plag = false;
				Gm_ply.gminit = false;
				Gm_ply.nlvl = false;
				Gm_ply.anim_txt = false;
				Gm_ply.anim_kickOff=false;
			}
			if (Main.intrpg)
			{
				Main.intrpg = false;
			}
		}

		// Passing the key on keeps the default back behaviour after the shared state has been
		// updated.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStop()
	{
		super.onStop();

		FlurryAgent.onEndSession(this);
	}

}
