/* Stand-in for the ads SDK's banner size (see AdView): only the size the game asks for. */
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize();
}
