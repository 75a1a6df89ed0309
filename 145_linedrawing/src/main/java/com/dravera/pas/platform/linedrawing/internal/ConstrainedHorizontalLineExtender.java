/*
 * A HorizontalLineExtender that hands merge decisions to its net's conflict resolver and never
 * adds points at the ends of a global route. When it creates a horizontal segment, it picks a
 * location hint by comparing the channel edge's starting Y with the Y locations of both segment
 * ends. It then lets the HorizontalChannel add the segment for this extender's net.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.IHorizontalChannelLocation;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.LineSegment;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.UnConstrainedHorizontalChannel;

public class ConstrainedHorizontalLineExtender extends HorizontalLineExtender{

	public ConstrainedHorizontalLineExtender(GlobalConnection pGlobalConnection){
		super(pGlobalConnection);
	}

	@Override
	protected boolean isConnectionMerged(int pVerticalChannelID, GlobalRoute pOtherRoute, GlobalCoord pOtherCoord){
		return getNet().getResolver().mergeIfNecessary(pVerticalChannelID, pOtherRoute,pOtherCoord);
	}
	
	
	/**
	 * Reports that no points were added, whatever the flag says.
	 */
	protected boolean addPointsAtEndOfGlobalRoute(boolean bExtendLineFromFirstPoint){
		return false;
	}
	
	@Override
	protected LineSegment createLineSegment(
			HorizontalChannel pHChannel, 
			int startPtX,
			int lastPointX,
			boolean bExtendLineFromFirstPoint,
			IHorizontalChannelLocation startPtY, 
			IHorizontalChannelLocation lastPointY){
		// Null means no segment is created when the channel, its edge or either end location is
		// missing.
		if (pHChannel == null || pHChannel.getEdge() ==null || startPtY==null || lastPointY ==null){
			return null;
		}
		UnConstrainedHorizontalChannel.LOCATION_HINT hint;
		// Edge start above both ends (larger Y) gives TOP and below both gives BOTTOM; otherwise
		// MIDDLE. E.g. edge start 50 with ends 20 and 30 gives TOP, 60 and 70 gives BOTTOM, 40 and
		// 60 or a tie gives MIDDLE.
		if (pHChannel.getEdge().getYStart() > startPtY.getLocation() && pHChannel.getEdge().getYStart() > lastPointY.getLocation()){
			hint = UnConstrainedHorizontalChannel.LOCATION_HINT.TOP;
		}else if (pHChannel.getEdge().getYStart() < startPtY.getLocation() && pHChannel.getEdge().getYStart() < lastPointY.getLocation() ){
			hint = UnConstrainedHorizontalChannel.LOCATION_HINT.BOTTOM;
		}else{
			hint= UnConstrainedHorizontalChannel.LOCATION_HINT.MIDDLE;
		}
		return pHChannel.addSegment(this.globalNet,
				 startPtX, 
				lastPointX,
				 hint		
		);
	}
	

}
