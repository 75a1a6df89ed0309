/*
 * Left-to-right rules for choosing channels: the start x must lie in the horizontal channel's left
 * part, and closeness is measured from the channel's right end to the target x.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.List;

public class LeftToRightHorizontalChannelFinder extends HorizontalChannelFinder
{

	public LeftToRightHorizontalChannelFinder(List<HorizontalChannel> pHorizontalChannels, PilzPoint pStartPoint, PilzPoint pEndPt, GlobalNet pNet)
	{
		super(pHorizontalChannels, pStartPoint, pEndPt, pNet);
	}

	@Override
	protected boolean isHChannelCloserToTargetThanBestFit(HorizontalChannel horizontalChannel,
			HorizontalChannel bestHorizontalChannel)
	{
		// Gap from the end channel's right edge to the target x, clamped at zero once the channel
		// reaches or passes the target; e.g. target 500, end 420 gives 80.
		int distanceOfChannelFromTarget = getEndPositionX() - horizontalChannel.getEndChannel().getChannelEndXPosition();
		if (distanceOfChannelFromTarget <0)
			distanceOfChannelFromTarget = 0;
		int distanceOfBestChannelFromTarget = getEndPositionX() - bestHorizontalChannel.getEndChannel().getChannelEndXPosition();
		if (distanceOfBestChannelFromTarget <0)
			distanceOfBestChannelFromTarget = 0;
		// Strictly smaller only, so a tie with the best fit is not kept.
		if (distanceOfChannelFromTarget < distanceOfBestChannelFromTarget)
		{
			return true;
		}
		return false;
	}

	@Override
	protected boolean doesHChannelOverlapWithPoint(HorizontalChannel horizontalChannel, int pX)
	{
		// Start x must be at or right of the first channel's start and strictly left of the last
		// channel's start.
		if(pX >= horizontalChannel.getStartChannel().getChannelStartXPosition() &&
				pX < horizontalChannel.getEndChannel().getChannelStartXPosition())
		{
			return true;
		}
		return false;
	}
	

}
