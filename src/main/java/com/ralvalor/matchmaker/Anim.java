package com.ralvalor.matchmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A sprite strip: frameNr frames of spriteWidth side by side in one bitmap, shown at x, y.
 * update moves to the next frame once 1000/fps ms have passed; currentFrame is not wrapped here,
 * the caller rewinds it when it reaches frameNr.
 */
public class Anim
{
	Bitmap bitmap;
	Rect sourceRect;
	int x, y;
	int spriteWidth, spriteHeight;
	int currentFrame, frameNr;
	private int framePeriod;
	private long frameTicker;

	public Anim(Bitmap bitmap, int x, int y, int width, int height, int fps, int frameCount)
	{
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		spriteWidth = width;
		spriteHeight = height;
		frameNr = frameCount;
		framePeriod = 1000 / fps;
		frameTicker = System.currentTimeMillis();
		sourceRect = new Rect(0, 0, width, height);
	}

	public void update(long time)
	{
		if (time > frameTicker + framePeriod)
		{
			frameTicker = time;
			currentFrame++;
			sourceRect.left = (currentFrame % frameNr) * spriteWidth;
			sourceRect.right = sourceRect.left + spriteWidth;
		}
	}

	public void draw(Canvas canvas)
	{
		canvas.drawBitmap(bitmap, sourceRect, new Rect(x, y, x + spriteWidth, y + spriteHeight), null);
	}
}
