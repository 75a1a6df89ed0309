/*
 * Orders horizontal channels by how far their edge lies from one fixed coordinate, nearest first.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.Comparator;

class HorizontalComparator implements Comparator<HorizontalChannel>
{
	private int comparePoint;
	
	public HorizontalComparator(int pX)
	{
		comparePoint = pX;
	}

	/**
	 * Zero when the edge spans the coordinate, otherwise the gap to the nearer end of the edge.
	 */
	private int getDistFromPoint(HorizontalChannel pC)
	{
		if (pC.getEdge().getYStart() > comparePoint)
		{
			return pC.getEdge().getYStart() - comparePoint;
		}
		else if (pC.getEdge().getYEnd() < comparePoint)
		{
			return comparePoint - pC.getEdge().getYEnd();
		}
		return 0;
	}


	@Override
	public int compare(HorizontalChannel pC1, HorizontalChannel pC2)
	{
		int c1DistFromConnectionPoint = getDistFromPoint(pC1);
		int c2DistFromConnectionPoint = getDistFromPoint(pC2);
		// Negative, zero or positive as the first channel is nearer, equally near or farther.
		return  c1DistFromConnectionPoint - c2DistFromConnectionPoint;
	}

}
