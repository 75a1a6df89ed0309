/*
 * Picks the horizontal channels a line from a start point to an end point can use. The scan keeps
 * channels that cover the start x and that can take the net's line. Subclasses supply the covering
 * test and the tie-break for how close a channel gets to the target x. Unless sorting is turned
 * off, the scan then keeps only the channel nearest the start y plus any channel reaching closer
 * to the target x, ordered by vertical distance from the end y. Both setters change the scan, so
 * call them before it.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class HorizontalChannelFinder 
{
	private List<HorizontalChannel> horizontalChannels;
	private PilzPoint startPoint;
	private PilzPoint endPt;
	private GlobalNet net;
	/**
	 * Cleared by ignoreChannelSorting; when false, the scan returns every fitting channel in input
	 * order.
	 */
	private boolean orderByBestFitChannel = true;
	/**
	 * When set, a channel must contain the start y exactly and the scan stops at the first fitting
	 * channel.
	 */
	private boolean extactMatchToYCoordOn = false;
	
	public HorizontalChannelFinder(List<HorizontalChannel> pHorizontalChannels,
									PilzPoint pStartPoint,
									PilzPoint pEndPt,
									GlobalNet pNet)
	{
		this.horizontalChannels = pHorizontalChannels;
		this.startPoint = pStartPoint;
		this.endPt = pEndPt;
		this.net = pNet;
	}
	
	public void setExtactMatchToYCoordOn()
	{
		extactMatchToYCoordOn = true;
	}
	
	protected int getEndPositionX()
	{
		return endPt.x;
	}
	
	
	/**
	 * Vertical gap between the channel's edge and the start y, or 0 when the edge spans it; a
	 * channel lying beyond the end y as well is penalised by 100, e.g. start y 50, end y 80, edge
	 * 100..120 gives 50 * 100 = 5000.
	 */
	protected int getDistFromYCoord(HorizontalChannel horizontalChannel, PilzPoint pPoint)
	{
		int yDesiredCoord = startPoint.y;
		int yDestinationCoord = endPt.y;
		int result = 0;
		if (horizontalChannel.getEdge().getYStart() > yDesiredCoord)
		{
			result = horizontalChannel.getEdge().getYStart() - yDesiredCoord; 
			
			if (horizontalChannel.getEdge().getYStart() > yDestinationCoord)
			{
				result = result * 100;
			}			
		}
		else if (horizontalChannel.getEdge().getYEnd() < yDesiredCoord)
		{
			result = yDesiredCoord - horizontalChannel.getEdge().getYEnd();
			if (horizontalChannel.getEdge().getYEnd() < yDestinationCoord)
			{
				result = result * 100;
			}  
		}
		return result;
	}
	
	public void ignoreChannelSorting()
	{
		orderByBestFitChannel = false;
	}

	public boolean channelIsInBetweenStartEndYCoords(HorizontalChannel horizontalChannel)
	{
		// Checks the edge against the y range of the two points in either order, so a line going
		// up or down gives the same answer.
		return horizontalChannel.getEdge().overlapsWith(Math.min(startPoint.y, endPt.y), Math.max(startPoint.y, endPt.y));
	}
	
	public List<HorizontalChannel> getHorizontalChannelsWhichIntersectWithChannel()
	{
		ArrayList<HorizontalChannel> hChannels = new ArrayList<HorizontalChannel>();
		// Channels whose weighted distance is 10000 or more can never become the best fit, and if
		// none qualifies the unsorted list is returned.
		int minDistY = 10000;
		ArrayList<HorizontalChannel> hChannelsWithBadFitChannelsRemoved = new ArrayList<HorizontalChannel>();
		HorizontalChannel bestHorizontalChannel = null;
		for (HorizontalChannel horizontalChannel : this.horizontalChannels)
		{
			if (doesHChannelOverlapWithPoint(horizontalChannel, startPoint.x) &&
				doesFit(horizontalChannel))
			{
				if (orderByBestFitChannel && getDistFromYCoord(horizontalChannel, startPoint) < minDistY)
				{
					minDistY = getDistFromYCoord(horizontalChannel, startPoint);
					bestHorizontalChannel = horizontalChannel; //for checking the best fit channel
				}
				hChannels.add(horizontalChannel);
				// Exact mode returns at once with a single channel, skipping the best-fit
				// filtering below.
				if (extactMatchToYCoordOn)
				{
					return hChannels;
				}
			}	
		}
		
		if (orderByBestFitChannel && bestHorizontalChannel != null)
		{
			// The best fit goes in first; the closer-than test is strict, so the best channel is
			// not added a second time by the loop.
			hChannelsWithBadFitChannelsRemoved.add(bestHorizontalChannel);
			
			for (HorizontalChannel horizontalChannel : hChannels)
			{
				if (isHChannelCloserToTargetThanBestFit(horizontalChannel, bestHorizontalChannel))
				{
					hChannelsWithBadFitChannelsRemoved.add(horizontalChannel);
				}
			}

			// Ordered by how far each edge lies from the end y, nearest first.
			Collections.sort(hChannelsWithBadFitChannelsRemoved, new HorizontalComparator(endPt.y));
			return hChannelsWithBadFitChannelsRemoved;
		}
		
		// Reached when sorting is off or no channel came under the distance cap.
		return hChannels;
	}
	
	protected abstract boolean isHChannelCloserToTargetThanBestFit(HorizontalChannel horizontalChannel, HorizontalChannel bestHorizontalChannel);
	protected abstract boolean doesHChannelOverlapWithPoint(HorizontalChannel horizontalChannel, int pX);
	
	
	
	private boolean doesFit(HorizontalChannel horizontalChannel)
	{
		int first = Math.min(startPoint.x, endPt.x);
		int last = Math.max(startPoint.x, endPt.x);
		// Without a net there is nothing to check capacity against, so every overlapping channel
		// fits.
		if (net != null)
		{
			if (extactMatchToYCoordOn)
			{
				// Exact mode tests one y location, the start y; otherwise the channel may place
				// the line at any y it has room for.
				if (horizontalChannel.containsYCoord(startPoint.y)
					&& horizontalChannel.canAddLineAtLocation(net, first , last, startPoint.y) )
				{
					return true;
				}
				return false;
			}
			else
			{
				return horizontalChannel.canAddLine(net, first , last);
			}
		}
		
		return true;
	}
}
