package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A vertical gap between block columns. Blocks are the occupied y ranges inside it, and
 * feed-through rectangles are the free y ranges between them.
 */
public class VerticalChannel  {
	private ArrayList<VerticalEdgeCoordinate> feedThroughRects = new ArrayList<VerticalEdgeCoordinate>();
	private ArrayList<VerticalEdgeCoordinate>  blocks = new ArrayList<VerticalEdgeCoordinate>();
	private DetailedChannel detailedChannel;
	private RoutingParameters parms;
	/**
	 * Only the first getBlocks call sorts, and addBlock never sets this back to true, so every
	 * block must be added before that first call.
	 */
	private boolean blocksRequiredSorting = true;
	private int yStartOfWorkSpace;
	private int yEndOfWorkSpace;
	private int channelID;

	public VerticalChannel(int pChannelID, int pXCoord, int pWidth, RoutingParameters pParms, int pStartOfWorkSpace, int pEndOfWorkSpace){
		this.parms = pParms;
		this.detailedChannel = new DetailedChannel(pXCoord, pWidth,pParms);
		this.yStartOfWorkSpace  = pStartOfWorkSpace;
		this.yEndOfWorkSpace = pEndOfWorkSpace;	
		this.channelID = pChannelID;
	}

	public int getChannelID() {
		return this.channelID;
	}

	/**
	 * Determines if the point pPointInChannel lies on the start or end x
	 * position of this channel.
	 * 
	 * @param pPointInChannel
	 * @return
	 */
	public boolean doesChannelContainPoint(PilzPoint pPointInChannel) {
		if (this.detailedChannel.getChannelXPos() != pPointInChannel.x
				&& this.getChannelEndXPosition() != pPointInChannel.x) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Fills each gap between sorted blocks with a feed-through rectangle. For a span of 0..100
	 * with blocks 10-20 and 40-50 this gives 0-10, 20-40 and 50-100. Zero-length gaps are skipped,
	 * and with no blocks the whole span becomes one rectangle.
	 */
	public void createFeedThroughRectangles(){
		int yStart = this.yStartOfWorkSpace;
		for(VerticalEdgeCoordinate blockEdge : getBlocks()){
			// Blocks must not overlap, or the next block would start above the previous block's
			// end.
			assert(blockEdge.getYStart() >= yStart);
			
			if(blockEdge.getYStart() > yStart){
				this.addFeedThroughRect(yStart, blockEdge.getYStart());
			}
			
			yStart = blockEdge.getYEnd();
		}
		
		if(this.yEndOfWorkSpace > yStart){
			this.addFeedThroughRect(yStart, this.yEndOfWorkSpace);
		}
 	}

	/**
	 * True only when both x values lie on a channel edge. For a channel at x 10 with width 5, only
	 * 10 and 15 match.
	 */
	public boolean contains(int pX1, int pX2) {
		if ((pX1 == this.getChannelStartXPosition() || pX1 == this.getChannelEndXPosition()) 
				&& (pX2 == this.getChannelStartXPosition() || pX2 == this.getChannelEndXPosition())) {
			return true;
		}
		return false;
	}

	public boolean contains(int pX) {
		// Both edges count as inside.
		if(pX >= this.getChannelStartXPosition() && pX <= this.getChannelEndXPosition()){
			return true;   
		}
		
		return false;
	}
	
	public DetailedChannel getDetailedChannel() {
		return this.detailedChannel;
	}

	public int getChannelStartXPosition() {
		return this.detailedChannel.getChannelXPos();
	}

	public int getChannelEndXPosition() {
		return this.detailedChannel.getChannelXPos() + this.detailedChannel.getChannelWidth();
	}

	public int getWidth() {
		return this.detailedChannel.getChannelWidth();
	}

	public void addConnection(int pSourceX, int pSourceY, int pTargetX, int pTargetY) {
		/**
		 * The order of the endpoints passed to the detailed channel depends on
		 * which side of the channel the anchor is attached to.  It compares
		 * pTargetX with the channel x position if the left side is used for the
		 * source anchor and compares pSourceX with the channel x position
		 * otherwise, swapping source and target accordingly.
		 */
		if(parms.isLeftSideOfChannelForSourceAnchor() && pTargetX == this.detailedChannel.getChannelXPos() || 
				!parms.isLeftSideOfChannelForSourceAnchor() && pSourceX == this.detailedChannel.getChannelXPos()) {
			// && binds before ||, so each side check is evaluated on its own.
			this.detailedChannel.addConnection(pTargetX, pTargetY, pSourceX, pSourceY);
		}
		else {
			this.detailedChannel.addConnection(pSourceX, pSourceY, pTargetX, pTargetY);
		}
	}

	public void addFeedThroughRect(int pYStart, int pYEnd) {
		this.feedThroughRects.add(new VerticalEdgeCoordinate(pYStart, pYEnd));
	}
	
	public void addBlock(int pYStart, int pYEnd) {
		this.blocks.add(new VerticalEdgeCoordinate(pYStart, pYEnd));
	}

	/**
	 * We have to sort the blocks when we access the blocks list, as it
	 * should be ordered by its yStart coordinate.
	 * 
	 * For speed, the blocks are only sorted when required.
	 * 
	 * @return
	 */
	public final ArrayList<VerticalEdgeCoordinate> getBlocks() {
		if(this.blocksRequiredSorting){
			this.blocksRequiredSorting = false;
			Collections.sort(this.blocks);
		}
		return this.blocks;
	}

	public final ArrayList<VerticalEdgeCoordinate> getFeedThroughRects() {
		return this.feedThroughRects;
	}
	
	public String toString(){
		return "(" + this.getChannelStartXPosition() + "," + this.getChannelEndXPosition() + ")" ;
	}

	protected final RoutingParameters getParms() {
		return this.parms;
	}
}
