/*
 * Integer helpers that pack a coordinate pair into one int key and test whether two inclusive
 * ranges overlap.
 */
package com.dravera.pas.platform.linedrawing.internal.utilities;

public class Utilities
{
	public static int generateHashKey(int pX, int pY)
	{
		// For example, (1, 2) gives 65536 + 2 = 65538.
		return (pX << 16) | pY;
	}



	public static boolean doLineIntersect(int pX1Start, int pX1End,
			int pX2Start, int pX2End)
	{
		if((pX1Start >= pX2Start && pX1Start <= pX2End)
				|| (pX1Start <= pX2Start && pX1End >= pX2Start))
		{
			return true;
		}
		return false;
	}



}
