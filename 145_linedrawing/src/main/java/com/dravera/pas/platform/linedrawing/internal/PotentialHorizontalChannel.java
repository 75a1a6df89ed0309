/*
 * Tracks the y range a horizontal channel could still take as it grows from an initial vertical
 * channel across further vertical edges. Each step narrows the range by intersection. The final
 * step turns the range into a HorizontalChannel ending at a given channel.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

public class PotentialHorizontalChannel extends VerticalEdgeCoordinate
{
	private VerticalChannel initialChannel;
	
	private WorkSpace ws;

	public PotentialHorizontalChannel(VerticalChannel pInitialChannel, int pYStart,
			int pYEnd,
			WorkSpace pWorkSpace)
	{
		super(pYStart, pYEnd);
		this.initialChannel = pInitialChannel;
		this.ws = pWorkSpace;
	}
	
	public PotentialHorizontalChannel(VerticalChannel pInitialChannel, VerticalEdgeCoordinate pEdge,
			WorkSpace pWorkSpace)
	{
		this(pInitialChannel, pEdge.getYStart(), pEdge.getYEnd(), pWorkSpace);
	}
	
	public HorizontalChannel createHorizontalChannel(VerticalChannel pEndChannel, VerticalEdgeCoordinate pFinalEdge)
	{
		// The final edge is intersected with the range so far, so the channel only covers y values
		// open along its whole length.
		return new HorizontalChannel(ws, initialChannel, pEndChannel, pFinalEdge.getIntersection(this));
	}
	
	
	public PotentialHorizontalChannel add(VerticalEdgeCoordinate pOther)
	{
		// Returns a new narrowed candidate and leaves this one unchanged.
		return new PotentialHorizontalChannel(initialChannel, getIntersection(pOther), ws);
	}
}
