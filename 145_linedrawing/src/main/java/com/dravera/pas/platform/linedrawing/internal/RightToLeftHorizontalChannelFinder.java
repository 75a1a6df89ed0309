/*
 * Right-to-left rules for choosing channels, mirroring the left-to-right finder: the start x must
 * lie in the horizontal channel's right part, and closeness is measured from the channel's left
 * end to the target x.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.List;

public class RightToLeftHorizontalChannelFinder extends HorizontalChannelFinder
{

	public RightToLeftHorizontalChannelFinder(List<HorizontalChannel> pHorizontalChannels, PilzPoint pStartPoint, PilzPoint pEndPt, GlobalNet pNet)
	{
		super(pHorizontalChannels, pStartPoint, pEndPt, pNet);
	}

	@Override
	protected boolean isHChannelCloserToTargetThanBestFit(HorizontalChannel horizontalChannel,
			HorizontalChannel bestHorizontalChannel)
	{
		// Gap from the start channel's left edge down to the target x, clamped at zero once the
		// channel reaches the target; e.g. start 300, target 120 gives 180.
		int distanceOfChannelFromTarget = horizontalChannel.getStartChannel().getChannelStartXPosition() - getEndPositionX();
		if (distanceOfChannelFromTarget <0)
			distanceOfChannelFromTarget = 0;
		int distanceOfBestChannelFromTarget = bestHorizontalChannel.getStartChannel().getChannelStartXPosition() - getEndPositionX();
		if (distanceOfBestChannelFromTarget <0)
			distanceOfBestChannelFromTarget = 0;
		// Strictly smaller only, so a channel level with the best fit is not kept.
		if (distanceOfChannelFromTarget < distanceOfBestChannelFromTarget)
		{
			return true;
		}
		return false;
	}

	@Override
	protected boolean doesHChannelOverlapWithPoint(HorizontalChannel horizontalChannel, int pX)
	{
		
		// Start x must be strictly right of the first channel's end and at or left of the last
		// channel's end.
		if(pX > horizontalChannel.getStartChannel().getChannelEndXPosition()&&
				pX <= horizontalChannel.getEndChannel().getChannelEndXPosition())
		{
			return true;
		}
		return false;
	}



}
