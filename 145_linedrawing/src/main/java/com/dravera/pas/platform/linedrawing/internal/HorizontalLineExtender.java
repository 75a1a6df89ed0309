/*
 * Lays a new line segment into a horizontal channel for a global route, then walks the vertical
 * channels that the horizontal channel crosses and records on the route where the segment meets
 * each one. The segment is placed at the y of whichever route end the line grows from. Iteration
 * runs forward from the first point or backward from the last point. Each crossed vertical channel
 * is classified against the segment's x span, and the route gains a segment or has an end point
 * moved. The walk ends when it reaches the terminal end for its direction. One instance keeps the
 * direction flag and the added-line flag between calls.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.IHorizontalChannelLocation;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.LineSegment;

import java.util.ListIterator;

public class HorizontalLineExtender
{
	private enum POSITION_TYPE
	{
		START,
		MIDDLE,
		END,
		BEFORE,
		AFTER;
	}
	
	protected GlobalNet globalNet;
	
	protected GlobalNet getNet()
	{
		return globalNet;
	}
	
	public HorizontalLineExtender(GlobalConnection pGlobalConnection)
	{
		globalNet = pGlobalConnection.getNet();
		isFirstPointInConnectionSource = pGlobalConnection.isFirstPointSource();
		// Midway x between the connection's first and last points, rounded toward the first point,
		// e.g. first x 100 and last x 301 give 100 + 201/2 = 200.
		xMidPoint = (pGlobalConnection.getLastPoint().x-pGlobalConnection.getFirstPoint().x)/2 + pGlobalConnection.getFirstPoint().x;
	}

	
	private boolean isFirstPointInConnectionSource = false;
	/**
	 * When set, getPosition treats a fully spanned channel reaching xMidPoint as the end, so the
	 * walk stops there.
	 */
	private boolean bExtendAsFarAsMidPoint = false;
	private int xMidPoint = 0;
	
	public void extendOnlyAsFarAsMidPoint()
	{
		bExtendAsFarAsMidPoint = true;
	}
	
	public void extendOnlyAsFarAsPossible()
	{
		bExtendAsFarAsMidPoint = false;
	}
	
	/**
	 * Set once any call has placed a segment, and never reset afterwards.
	 */
	private boolean wasLineAddedToHorizontalChannel = false;
	
	protected LineSegment createLineSegment(HorizontalChannel pHChannel,
											int startPtX,
											int lastPointX,
											boolean bExtendLineFromFirstPoint,
											IHorizontalChannelLocation startPtY,
											IHorizontalChannelLocation lastPointY)
	{
		// The segment takes the y location of the end it grows from.
		IHorizontalChannelLocation yCoord = ((bExtendLineFromFirstPoint) ? startPtY : lastPointY);
		return pHChannel.addSegmentAtLocation(startPtX, lastPointX, yCoord.getLocation(), globalNet);
	}
	
	private void increaseDensityOfChannel(DetailedChannel pChannel)
	{
		pChannel.turnOnMaxTrackWidth();
	}
	
	/**
	 * Hook called before a route segment is added; the base version never reports a merge, so the
	 * walk always continues.
	 */
	protected boolean isConnectionMerged( int pVerticalChannelID, GlobalRoute pOtherRoute, GlobalCoord pOtherCoord)
	{
		return false;
	}
	
	/**
	 * Set by each extendHorizontalLine call before iterating; the three helpers below read it.
	 */
	private boolean shouldIterInReverseDir = true;
	
	private ListIterator<VerticalChannel> getChannelsWhichAreOverlapedByThisHChannel(HorizontalChannel pHChannel)
	{
		if (shouldIterInReverseDir)
		{
			return pHChannel.getChannelIteratorWhichAreOverlapedByThisHChannelReverseDir();
		}
		else
		{
			return pHChannel.getChannelIteratorWhichAreOverlapedByThisHChannelFowardDir();
		}
	}
	
	private boolean hasMoreChannels(ListIterator<VerticalChannel> pIterator)
	{
		if (shouldIterInReverseDir)
		{
			return pIterator.hasPrevious();
		}
		else
		{
			return pIterator.hasNext();
		}
	}
	
	private VerticalChannel getNextChannel(ListIterator<VerticalChannel> pIterator)
	{
		if (shouldIterInReverseDir)
		{
			if (pIterator.hasPrevious())
				return pIterator.previous();
			else
				return null;
		}
		else
		{
			if (pIterator.hasNext())
				return pIterator.next();
			else
				return null;
		}
	}
	
	/**
	 * Returns true only when both route ends were joined to vertical channels, or when a merge
	 * ends the walk early; a null segment returns false with no state changed.
	 */
	public boolean extendHorizontalLine(boolean bExtendLineFromFirstPoint,
										GlobalRoute pGlobalRoute,
										HorizontalChannel pHChannel)
	{
		int lastPointX = pGlobalRoute.getLastPointX();
		int startPtX = pGlobalRoute.getFirstPointX();
		int numberOfEndPointsConnected = 0;
		

		IHorizontalChannelLocation startPtY = pGlobalRoute.getFirstPointY();
		IHorizontalChannelLocation lastPointY = pGlobalRoute.getLastPointY();
		
		LineSegment segment = createLineSegment(pHChannel, 
												startPtX,
												lastPointX,
												bExtendLineFromFirstPoint,
												startPtY, 
												lastPointY);
		if (segment == null)
		{
			return false;
		}
		this.wasLineAddedToHorizontalChannel = true;

		IHorizontalChannelLocation yCoord = segment.getHorizontalLocation();
		
		// True when the line grows from the end that is not the connection's source.
		boolean routeIsBeingExtendedFromTarConnectionSide = false;
		if (isFirstPointInConnectionSource)
		{
			routeIsBeingExtendedFromTarConnectionSide = !bExtendLineFromFirstPoint;
		}
		else
		{
			routeIsBeingExtendedFromTarConnectionSide = bExtendLineFromFirstPoint;
		}
		
		
		// Growing from the last point walks the crossed channels backward, so the channel at the
		// segment start is met last.
		shouldIterInReverseDir = !bExtendLineFromFirstPoint;
		
		
		ListIterator<VerticalChannel> iter = getChannelsWhichAreOverlapedByThisHChannel(pHChannel);
		
		while(hasMoreChannels(iter))
		{
			VerticalChannel verticalChannel = getNextChannel(iter);
			
			GlobalCoord globalCoord = new GlobalCoord(verticalChannel.getDetailedChannel());

			switch (getPosition(
					segment.getXStart(),
					segment.getXEnd(),
					verticalChannel))
			{
			// The segment begins on this channel: either the start x lies inside it and a route
			// segment is joined, or only the route's last point is moved to the channel end.
			case START:
				if (verticalChannel.contains(startPtX))
				{
					globalCoord.addDummyCoord(startPtX, startPtY, isFirstPointInConnectionSource);
					globalCoord.addDummyCoord(verticalChannel.getChannelEndXPosition(), segment.getHorizontalLocation(), !isFirstPointInConnectionSource);

					// The merge check here applies only on a forward walk from the target side.
					if (!shouldIterInReverseDir && routeIsBeingExtendedFromTarConnectionSide && isConnectionMerged( verticalChannel.getChannelID(), pGlobalRoute, globalCoord))
					{
						return true;
					}

					pGlobalRoute.addSegmentToGlobalRoute(globalCoord, routeIsBeingExtendedFromTarConnectionSide, verticalChannel.getChannelID());
					numberOfEndPointsConnected++;
					
					// A start exactly on the channel's end x asks the channel for its maximum
					// track width.
					if (startPtX == verticalChannel.getChannelEndXPosition())
					{
						increaseDensityOfChannel(verticalChannel.getDetailedChannel());
					}
				} 
				else
				{
					pGlobalRoute.updateLastPoint(verticalChannel.getChannelEndXPosition(), yCoord, verticalChannel.getDetailedChannel());
				}
				
				// On a backward walk this channel is the last one, so the result depends on how
				// many ends were joined, e.g. joined at both START and END gives 2 and true.
				if (shouldIterInReverseDir)
				{
					if (numberOfEndPointsConnected == 2)
						return true;
					else
						return false;
				}
				break;
			// The segment passes right through this channel, so a route piece spans from its start
			// x to its end x.
			case MIDDLE:
				globalCoord.addDummyCoord(verticalChannel.getChannelStartXPosition(), segment.getHorizontalLocation(), isFirstPointInConnectionSource);
				globalCoord.addDummyCoord(verticalChannel.getChannelEndXPosition(), segment.getHorizontalLocation(), !isFirstPointInConnectionSource);
				
				if (routeIsBeingExtendedFromTarConnectionSide && isConnectionMerged( verticalChannel.getChannelID(), pGlobalRoute, globalCoord))
				{
					return true;
				}
				
				pGlobalRoute.addSegmentToGlobalRoute(globalCoord, routeIsBeingExtendedFromTarConnectionSide, verticalChannel.getChannelID());
				break;
			// Mirror of START for the segment's far end; here a forward walk stops, and the merge
			// check applies only on a backward walk.
			case END:
				if (verticalChannel.contains(lastPointX))
				{
					globalCoord.addDummyCoord(verticalChannel.getChannelStartXPosition(), segment.getHorizontalLocation(), isFirstPointInConnectionSource);
					globalCoord.addDummyCoord(lastPointX, lastPointY, !isFirstPointInConnectionSource);
										
					if (shouldIterInReverseDir &&  routeIsBeingExtendedFromTarConnectionSide && isConnectionMerged( verticalChannel.getChannelID(), pGlobalRoute, globalCoord))
					{
						return true;
					}
					pGlobalRoute.addSegmentToGlobalRoute(globalCoord, routeIsBeingExtendedFromTarConnectionSide, verticalChannel.getChannelID());
					numberOfEndPointsConnected++;
					
					if (lastPointX == verticalChannel.getChannelStartXPosition())
					{
						increaseDensityOfChannel(verticalChannel.getDetailedChannel());
					}
				}
				else
				{
					// Without the end point inside, the route's first point moves to this
					// channel's start x.
					pGlobalRoute.updateFirstPoint(verticalChannel.getChannelStartXPosition(), yCoord, pHChannel.getMidPoint());
				}
				
				if (!shouldIterInReverseDir)
				{
					if (numberOfEndPointsConnected == 2)
						return true;
					else
						return false;
				}
				break;
			}
		}

		return false;
	}

	/**
	 * The tests run in order, so a channel matching the start x is START even if it also holds the
	 * end x.
	 */
	private POSITION_TYPE getPosition(int pStartX, int pEndPointX, VerticalChannel verticalChannel)
	{
		if (pStartX == verticalChannel.getChannelStartXPosition() 
				|| pStartX == verticalChannel.getChannelEndXPosition())
			return POSITION_TYPE.START;

		// END when the segment's end x lies within the channel's span, inclusive at both sides.
		if (pEndPointX >= verticalChannel.getChannelStartXPosition() && 
				pEndPointX <= verticalChannel.getChannelEndXPosition())
			return POSITION_TYPE.END;

		if ((pStartX < verticalChannel.getChannelStartXPosition()) && 
				(pEndPointX > verticalChannel.getChannelEndXPosition()))
		{
			// Example: segment 100..300, xMidPoint 200, channel 190..210 gives END in midpoint
			// mode and MIDDLE otherwise.
			if (bExtendAsFarAsMidPoint && verticalChannel.getChannelEndXPosition() >= xMidPoint)
			{
				return POSITION_TYPE.END;
			}
			else
			{
				return POSITION_TYPE.MIDDLE;
			}
		}

		// BEFORE and AFTER have no case in the walk's switch, so those channels are skipped.
		if (pStartX > verticalChannel.getChannelEndXPosition())
			return POSITION_TYPE.BEFORE;
		else
			return POSITION_TYPE.AFTER;
	}
	
	
	protected final boolean isLineAddedToHorizontalChannel()
	{
		return this.wasLineAddedToHorizontalChannel;
	}
}
