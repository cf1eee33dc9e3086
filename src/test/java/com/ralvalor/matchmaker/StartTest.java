/*
 * Checks the launch path: Splash creates both players, the music is playing once the menu is up,
 * and Main builds the shared bitmaps to the computed layout, the blast strip six frames wide.
 */
package com.ralvalor.matchmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends Play
{
	@Test
	public void splashOpensTheMenuWhichBuildsTheBitmapsOnce()
	{
		Main m = start();
		assertNotNull(Splash.bgmusic);
		assertNotNull(Splash.pops);
		assertTrue(Splash.bgmusic.isPlaying());
		assertNotNull(m.findViewById(R.id.playb));
		assertNotNull(m.findViewById(R.id.hlpb));
		assertEquals(Rc.cw, Splash.mBitmap[0].getWidth());
		assertEquals(Rc.cw * 6, Splash.mBitmap_blast[5].getWidth());
		assertEquals(Rc.mlw, Splash.lBitmap[9][5].getWidth());
		assertEquals(Main.scrnWidth, Splash.space.getWidth());
	}
}
