/*
 * Rc keeps one shared set of static screen-layout values: sizes, positions and a few counts that
 * other code reads. st_Disp fills every field, first with values for a 480x800 layout and then,
 * when the screen differs, scaled by the width and height ratios taken from Main.scrnWidth and
 * Main.scrnHeight. Main's screen size must therefore be set before st_Disp runs, and readers see
 * design values or stale ones until it has run.
 */
package com.ralvalor.matchmaker;

public class Rc {
	public static float x;
	public static float y;
	public static float sy;
	public static int dy;

	public static int cy;

	public static int ch;
	public static int cw;
	public static int aw;

	/**
	 * Width and height scale factors; they are set only inside the rescaling branch of st_Disp.
	 */
	static float xrat;
	static float yrat;
	public static float rplbx;
	public static float rplby;
	public static float plbx;
	public static float plby;

	// ui specs

	public static int fhw;
	public static int fhh;

	public static int flbcw;
	public static int flbch;

	public static int dbww;
	public static int dbwh;

	public static int inspw;
	public static int insph;

	public static int ntw;
	public static int nth;
	public static float ntx;
	public static float nty;

	public static int rplbw;
	public static int plbw;

	public static int mlw;

	public static int mnbw;
	public static int repw;

	public static int rplbh;
	public static int plbh;

	public static int rmgmw;
	public static int nwgmw;

	public static int mlh;

	public static int mnbh;
	public static int reph;

	public static int rmgmh;
	public static int nwgmh;

	public static int msgtw;
	public static int msgth;

	public static int munw;
	public static int munh;
	public static float rmgmx;
	public static float rmgmy;
	public static float nwgmx;
	public static float nwgmy;
	public static float trgx;
	public static float trgy;
	public static float envlpx;
	public static float envlpy;
	public static float ccx;
	public static float ccy;
	public static int envlpw;
	public static int envlph;
	public static float fbx;
	public static float fby;
	public static float twtx;
	public static float twty;
	public static float lkx;
	public static float lky;
	public static float tcsx;
	public static float tcsy;
	public static int an;
	public static int fp;
	public static int tfp;
	public static int ms;
	public static float msgtx;
	public static float msgty;
	public static float lsbx;
	public static float lsby;
	public static float mnbx;
	public static float mnby;
	public static float repx;
	public static float repy;
	public static float munx;
	public static float muny;
	public static int tsz;
	public static int tcy;
	public static float stx;
	public static float sty;
	public static float tm;
	public static float tla;
	public static float scorex;
	public static float scorey;
	public static int scorew;
	public static int scoreh;
	public static int fbbh;
	public static int twth;
	public static int lkh;
	public static int fbbw;
	public static int twtw;
	public static int lkw;
	public static int fronthillx;
	public static int fronthilly;
	public static float inspx;
	public static float inspy;
	public static int trgw;
	public static int trgh;
	/**
	 * Starts at zero and keeps that value until st_Disp derives it from msgty.
	 */
	public static float lllim = 0;

	/**
	 * 
	 * The layout values are designed for a 480x800 screen and are scaled to
	 * the actual screen size.
	 * 
	 * **/
	public void st_Disp() {

		x = 25;
		// The chained assignment gives the float y the same value as the int dy.
		y = dy = 100;
		sy = cy = 800;

		ch = cw = aw = 72;
		rplbx = plbx = 192;
		rplby = plby = 320;

		scorew = 100;
		scoreh = 40;
		scorex = 270;
		scorey = 35;

		fhw = 480;
		fhh = 280;

		flbcw = 480;
		flbch = 380;

		dbww = 480;
		dbwh = 100;

		mlw = 36;
		mlh = 36;

		mnbw = 72;
		repw = 72;
		ntw = 72;

		mnbh = 72;
		reph = 72;

		inspw = 396;
		insph = 409;
		inspx = 50;
		inspy = 120;

		ntw = 160;
		nth = 100;
		ntx = 160;
		nty = 400;

		rplbw = 96;
		plbw = 96;

		rplbh = 96;
		plbh = 96;

		rmgmw = 135;
		nwgmw = 135;

		rmgmh = 90;
		nwgmh = 90;

		rmgmx = 160;
		nwgmx = 160;
		nwgmy = 250;
		rmgmy = 400;

		msgtw = 427;
		msgth = 446;

		msgtx = 32;
		msgty = 180;

		lsbx = 155;
		lsby = 515;

		mnbx = 20;
		mnby = 15;

		repx = 110;
		repy = 15;

		munw = 480;
		munh = 400;
		munx = 0;
		muny = 520;
		// muny is a float, so dividing by 5 and multiplying back keeps the value: 520 gives 525.
		tcy = (int) (((muny / 5) * 5) + 5);

		stx = 380;
		sty = 64;
		tm = 160;
		tla = 5;

		fbbw = 75;
		twtw = 75;
		lkw = 75;

		fbbh = 65;
		twth = 65;
		lkh = 65;

		// The share buttons line up from the right edge, with a 5 pixel gap: at width 480, twtx is
		// 405 and fbx is 325.
		twtx = Main.scrnWidth - twtw;
		fbx = twtx - twtw - 5;
		lkx = 0;

		// All three buttons share one row 90 pixels plus a button height above the bottom: at
		// height 800 this is 645.
		twty = fby = lky = Main.scrnHeight - 90 - fbbh;

		// envelope specifications
		envlpw = 319;
		envlph = 329;
		envlpx = 80;
		envlpy = 170;

		// crown center coordinates
		ccx = 295;
		ccy = 296;

		// your title card
		tcsx = 295;
		tcsy = 346;

		an = 2;
		fp = 1000;
		tfp = 1000;

		ms = 300;
		tsz = 30;

		trgw = 150;
		trgh = 125;
		trgx = 150;
		trgy = 330;

		// At the design size this is 180 - 150 = 30; the scaling branch later multiplies the
		// result by yrat.
		lllim = msgty - 150;

		fronthillx = 0;
		fronthilly = 523;

		// This applies only when both dimensions are smaller, and these button sizes are not
		// multiplied by the ratios later.
		if ((Main.scrnWidth < 480) && (Main.scrnHeight < 800)) {
			fbbw = 55;
			twtw = 55;
			lkw = 55;

			fbbh = 45;
			twth = 45;
			lkh = 45;
		}

		// Scaling runs only when neither dimension matches the design size, so a screen matching
		// in one dimension keeps every design value.
		if ((Main.scrnWidth != 480) && (Main.scrnHeight != 800)) {

			// For example, a 720x1280 screen gives xrat 1.5 and yrat 1.6.
			xrat = (float) Main.scrnWidth / 480;
			yrat = (float) Main.scrnHeight / 800;

			fhw = (int) (fhw * xrat);
			fhh = (int) (fhh * yrat);

			scorew = (int) (scorew * xrat);
			scoreh = (int) (scoreh * yrat);
			scorex = scorex * xrat;
			scorey = scorey * yrat;

			flbcw = (int) (flbcw * xrat);
			flbch = (int) (flbch * yrat);

			dbww = (int) (dbww * xrat);
			dbwh = (int) (dbwh * yrat);

			inspw = (int) (inspw * xrat);
			insph = (int) (insph * yrat);
			inspx = inspx * xrat;
			inspy = inspy * yrat;

			x = x * xrat;
			// The scaled value is truncated to an int before it is stored in the float y.
			y = dy = (int) (dy * yrat);
			sy = cy = (int) (cy * yrat);

			// All three cell sizes follow xrat, so cells stay square whatever yrat is.
			ch = cw = aw = (int) (ch * xrat);

			rplbx = rplbx * xrat;
			rplby = rplby * yrat;

			plbx = rplbx;
			plby = rplby;

			mlw = (int) (mlw * xrat);
			mnbw = repw = (int) (mnbw * xrat);

			mlh = (int) (mlh * yrat);
			mnbh = reph = (int) (mnbh * yrat);

			ntw = (int) (ntw * xrat);
			nth = (int) (nth * yrat);
			ntx = ntx * xrat;
			nty = nty * yrat;

			rplbw = plbw = (int) (rplbw * xrat);
			rplbh = plbh = (int) (rplbh * yrat);

			msgtw = (int) (msgtw * xrat);
			msgth = (int) (msgth * yrat);
			msgtx = msgtx * xrat;
			msgty = msgty * yrat;

			lsbx = lsbx * xrat;
			lsby = lsby * yrat;

			mnbx = mnbx * xrat;
			mnby = mnby * yrat;

			repx = repx * xrat;
			repy = repy * yrat;

			munw = (int) (munw * xrat);
			munh = (int) (munh * yrat);
			munx = munx * xrat;
			// muny is rebuilt from the scaled x and cell size rather than scaled from 520: at xrat
			// 1.5 it is 37.5 + 108 * 7 = 793.5, and tcy becomes 798.
			muny = x + (ch * 7);
			tcy = (int) (((muny / 5) * 5) + 5);

			stx = stx * xrat;
			sty = sty * yrat;
			tm = tm * yrat;
			tla = 5;

			// Uses twtw as the small-screen check left it, since the button sizes are not scaled.
			twtx = Main.scrnWidth - twtw;
			fbx = twtx - twtw - 5;
			lkx = lkx * xrat;

			// Only the 90 pixel offset is scaled; fbbh keeps its unscaled value.
			fby = twty = lky = Main.scrnHeight - (90 * yrat) - fbbh;

			trgw = (int) (trgw * xrat);
			trgh = (int) (trgh * yrat);
			trgx = trgx * xrat;
			trgy = trgy * yrat;

			// envelope specification
			envlpw = (int) (envlpw * xrat);
			envlph = (int) (envlph * yrat);
			envlpx = envlpx * xrat;
			envlpy = envlpy * yrat;

			// crown center coordinates
			ccx = ccx * xrat;
			ccy = ccy * yrat;

			// your title card
			tcsx = tcsx * xrat;
			tcsy = tcsy * yrat;

			// These counts are reassigned their design values and are not scaled.
			an = 2;
			fp = 1000;
			tfp = 1000;

			ms = 300;
			tsz = (int) (tsz * xrat);

			lllim *= yrat;

			rmgmw = (int) (rmgmw * xrat);
			nwgmw = (int) (nwgmw * xrat);

			rmgmh = (int) (rmgmh * yrat);
			nwgmh = (int) (nwgmh * yrat);

			rmgmx = rmgmx * xrat;
			nwgmx = nwgmx * xrat;
			nwgmy = nwgmy * yrat;
			rmgmy = rmgmy * yrat;

			fronthillx = (int) (fronthillx * xrat);
			fronthilly = (int) (fronthilly * yrat);

		}

	}
}
