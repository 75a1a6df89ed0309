package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.RoutingParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * In opposition to WorkSpace (the XY workspace), this modified worksspace
 * is a YX workspace, so the workspace should be routing "left to right"
 * vertically. So each time a connection is added to the workspace,
 * the connection needs to be transposed to a vertical set of points.
 * 
 *
 */
public class YXWorkSpace extends WorkSpace {

	/**
	 * Expects bounds that have already been transposed by the router.
	 */
	public YXWorkSpace(PilzRectangle bounds, RoutingParameters parms) {
		super(bounds, parms);
	}

	/**
	 * Each block is transposed before channels are built. Unlike WorkSpace, nothing is written to
	 * the debug block log.
	 */
	@Override
	public void setBlockList(List<PilzRectangle> pBlockList) {
		ArrayList<Block> blocks = new ArrayList<Block>();
		for (PilzRectangle rect : pBlockList) {
			blocks.add(new Block(new PilzRectangle(rect.y, rect.x, rect.height, rect.width)));
		}

		initializeChannels(blocks);
		createHorizontalChannels();
	}
	
	@Override
	public void addConnection(int pX1, int pY1, int pX2, int pY2) {
		// Swaps x and y within each point and keeps the endpoint order.
		super.addConnection(pY1, pX1, pY2, pX2);
	}
}
