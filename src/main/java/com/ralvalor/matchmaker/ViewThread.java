package com.ralvalor.matchmaker;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draw loop of the game screen: while running, it locks the panel's surface, lets the panel
 * draw a frame and posts it.
 */
public class ViewThread extends Thread
{
	private Gm_ply mPanel;
	private SurfaceHolder mHolder;
	private volatile boolean mRun = false;

	public ViewThread(Gm_ply panel)
	{
		mPanel = panel;
		mHolder = panel.getHolder();
	}

	public void setRunning(boolean run)
	{
		mRun = run;
	}

	@Override
	public void run()
	{
		Canvas canvas;
		while (mRun)
		{
			canvas = mHolder.lockCanvas();
			if (canvas != null)
			{
				mPanel.doDraw(canvas);
				mHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
