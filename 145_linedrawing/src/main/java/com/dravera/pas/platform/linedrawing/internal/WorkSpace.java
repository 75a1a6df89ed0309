package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.IWorkSpace;
import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Splits the workspace into vertical channels between block columns, then builds horizontal
 * channels from them.
 */
public class WorkSpace implements IWorkSpace {
	private PilzRectangle wsBounds;

	/**
	 * Vertcial channels are stored in ascending x order (increasing x
	 * coordinates).
	 * 
	 */
	private ArrayList<VerticalChannel> channels = new ArrayList<VerticalChannel>();
	private List<HorizontalChannel> horizontalChannels = new ArrayList<HorizontalChannel>();
	private RoutingParameters parms;
	private ConnectionResultsManager resultsManager;
	/**
	 * These variables are for logging a dump of all blocks and connections
	 * added to this workspace. 
	 */
	private StringBuffer connectionsLog = new StringBuffer();
	private StringBuffer blockListLog = new StringBuffer();

	public WorkSpace(PilzRectangle pBounds, RoutingParameters pParms) {
		this.parms = pParms;
		this.wsBounds = pBounds;
	}

	/** 
	 * Initializes the results manager for this workspace for the
	 * current routing operation.
	 * 
	 * @param pResultsManager results manager for the routing operation
	 */
	public void init(ConnectionResultsManager pResultsManager) {
		// Must be called before setBlockList, because channel creation records connection
		// adjustments here.
		this.resultsManager = pResultsManager;
	}
	
	@Override
	public void setBlockList(List<PilzRectangle> pBlockList) {
		// Debug output only; it does not affect the routing.
		if (AutoRouter.DEBUG) {
			for (PilzRectangle bounds : pBlockList) {
				this.blockListLog.append(bounds.toString() + "\n");
			}
		}

		ArrayList<Block> blocks = new ArrayList<Block>();
		for (PilzRectangle bounds : pBlockList) {
			blocks.add(new Block(bounds));
		}

		// Horizontal channels are built from the vertical channels, so this order is required.
		initializeChannels(blocks);
		createHorizontalChannels();
	}

	protected void createHorizontalChannels() {
		HorizontalChannelCreator creator = new HorizontalChannelCreator(this.channels, this);		
		this.horizontalChannels = creator.createHorizontalChannels();
	}

	/**
	 * 
	 * @param pBlocks
	 *            The blocks to use to create the vertical channel objects
	 *            from. Blocks overlapping in the x axis share a channel
	 *            boundary and cause connection adjustments.
	 */
	private void createVerticalChannels(ArrayList<Block> pBlocks) {
		// The loop assumes blocks arrive in ascending x, and the asserts check this.
		Collections.sort(pBlocks);
		int minBlockX = 0;
		int maxBlockX = this.wsBounds.x;

		boolean channelXUninitialized = true;
		VerticalChannel channel = null;
		int channelID = 0;
		for (Block block : pBlocks) {

			// The first block opens a column, and its channel runs from the workspace's left edge
			// to the block.
			if (channelXUninitialized) {
				channelXUninitialized = false;
				minBlockX = block.getBounds().x;
				maxBlockX = block.getBounds().x + block.getBounds().width;

				assert (minBlockX >= this.wsBounds.x);

				// The width is zero when the first block touches the left edge.
				channel = new VerticalChannel(channelID++, this.wsBounds.x, (minBlockX - this.wsBounds.x), this.parms, this.wsBounds.y, this.wsBounds.y +	
						this.wsBounds.height);
				this.channels.add(channel);

				channel.addBlock(block.getBounds().y, block.getBounds().y + block.getBounds().height);
			} 
			/**
			 * If the current block started after the minimum block x position
			 * then move the block so it has the same x position as the current
			 * block. Update maxBlockX if needed.
			 */
			else if (block.getBounds().x > minBlockX && block.getBounds().x < maxBlockX) {
				// The block starts inside the current column and is shifted left onto its start.
				// With a column at 100..150 and a block at 120, x 120 gets an adjustment of -20.
				int offset = block.getBounds().x - minBlockX;
				this.resultsManager.addConnectionAdjustment(block.getBounds().x, offset * -1);

				channel.addBlock(block.getBounds().y, block.getBounds().y	+ block.getBounds().height);
				maxBlockX = updateMaxBlockX(block, maxBlockX);

			} else if(block.getBounds().x == minBlockX) {
				channel.addBlock(block.getBounds().y, block.getBounds().y
						+ block.getBounds().height);
				maxBlockX = updateMaxBlockX(block, maxBlockX);

			}
			/**
			 * Block starts after the maxX of the channel, so create a new
			 * channel
			 */
			else {
				assert (block.getBounds().x >= maxBlockX);

				// The new channel spans the gap after the previous column. With maxBlockX 150 and
				// a block at 200, the channel is at x 150 with width 50.
				channel = new VerticalChannel(channelID++, maxBlockX,
						block.getBounds().x - maxBlockX, this.parms, this.wsBounds.y, this.wsBounds.y +	
							this.wsBounds.height);
				this.channels.add(channel);

				channel.addBlock(block.getBounds().y, block.getBounds().y
						+ block.getBounds().height);
				// The column restarts at this block's bounds.
				minBlockX = block.getBounds().x;
				maxBlockX = block.getBounds().x + block.getBounds().width;
			}
		}

		/**
		 * Create the last channel after the last block on a workspace
		 */
		int endOfWorkSpace = this.wsBounds.x + this.wsBounds.width;
		// The final channel runs to the workspace's right edge. With no blocks, maxBlockX is still
		// the workspace's left edge, so it covers the whole workspace.
		VerticalChannel channelData = new VerticalChannel(channelID++, maxBlockX,
				endOfWorkSpace - maxBlockX, this.parms,  this.wsBounds.y, this.wsBounds.y +	
					this.wsBounds.height);
		// A block covering the full height leaves this channel with no feed-through rectangles.
		channelData.addBlock(this.wsBounds.y, this.wsBounds.y + this.wsBounds.height);
		this.channels.add(channelData);
	}

	/**
	 * Aligns the column's right edge. If maxBlockX is 150 and the block ends at 170, x 150 gets
	 * +20 and maxBlockX becomes 170. If the block ends at 140, x 140 gets +10 and maxBlockX stays
	 * 150.
	 */
	private int updateMaxBlockX(Block block, int maxBlockX) {
		/**
		 * If the current block ends after the current maxblockx then set the
		 * maxblockx
		 */
		if (block.getBounds().x + block.getBounds().width > maxBlockX) {
			int offset = (block.getBounds().x + block.getBounds().width)
					- maxBlockX;
			this.resultsManager.addConnectionAdjustment(maxBlockX, offset);

			maxBlockX = block.getBounds().x + block.getBounds().width;
		}
		/**
		 * If the current block ends before the current maxBX then move all
		 * x mins that are greater than block's end x so they start at
		 * maxBx.
		 */
		else if (block.getBounds().x + block.getBounds().width < maxBlockX) {
			int blockEnd = block.getBounds().x + block.getBounds().width;
			int offset = maxBlockX - blockEnd;
			this.resultsManager.addConnectionAdjustment(blockEnd, offset);
		}
		return maxBlockX;
	}

	/**
	 * Creates the vertical channels from the blocks and adds their
	 * feed through rectangles.
	 * 
	 * @param blocks
	 */
	protected void initializeChannels(ArrayList<Block> blocks) {
		createVerticalChannels(blocks);
		addFeedThroughRectangles();
	}

	private void addFeedThroughRectangles() {
		for(VerticalChannel channel : this.channels){
			channel.createFeedThroughRectangles();
		}
	}

	public void addConnection(int pX1, int pY1, int pX2, int pY2) {
		if (AutoRouter.DEBUG) {
			this.connectionsLog.append("(" + pX1 + "," + pY1 + "," + pX2 + ","
					+ pY2 + ")\n");
		}

		this.resultsManager.addConnection(pX1, pY1, pX2, pY2);
	}

	/**
	 * Returns the first channel with either edge at pX, or null if none matches.
	 */
	public VerticalChannel findVerticalChannel(int pX) {
		for(VerticalChannel channelData : this.getChannels()){
			if(channelData.getChannelStartXPosition() == pX || channelData.getChannelEndXPosition() == pX){
				return channelData;
			}
		}

		return null;
	}

	public Iterable<VerticalChannel> getChannels() {
		// Returns the live list, so changes made by callers change this workspace.
		return this.channels;
	}

	public ListIterator<VerticalChannel> getChannelsListIter() {
		return  this.channels.listIterator();
	}

	public List<VerticalChannel> getVerticalChannelList() {
		return this.channels;
	}

	public void clearConnections() {
	}

	public List<HorizontalChannel> getHorizontalChannelsWhichIntersectWithChannel(PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		HorizontalChannelFinder finder;
		// Equal x values use the right-to-left finder.
		if(pTo.x > pFrom.x) {
			finder = new LeftToRightHorizontalChannelFinder(this.getHorizontalChannels(), pFrom, pTo, pNet);
		}
		else {
			finder = new RightToLeftHorizontalChannelFinder(this.getHorizontalChannels(), pFrom, pTo, pNet);
		}

		return finder.getHorizontalChannelsWhichIntersectWithChannel();
	}

	public List<HorizontalChannel> getHChannelsWhichIntersectSortingOff(PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		HorizontalChannelFinder finder;
		if(pTo.x > pFrom.x) {
			finder = new LeftToRightHorizontalChannelFinder(this.getHorizontalChannels(), pFrom, pTo, pNet);
		}
		else {
			finder = new RightToLeftHorizontalChannelFinder(this.getHorizontalChannels(), pFrom, pTo, pNet);
		}

		finder.ignoreChannelSorting();

		return finder.getHorizontalChannelsWhichIntersectWithChannel();
	}

	public HorizontalChannel getHorizontalChannelWhichCanRouteLineFromPoint(PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		HorizontalChannelFinder finder;
		if(pTo.x > pFrom.x) {
			finder = new LeftToRightHorizontalChannelFinder(this.getHorizontalChannels(), pFrom, pTo, pNet);
		}
		else {
			finder = new RightToLeftHorizontalChannelFinder(this.getHorizontalChannels(), pFrom, pTo, pNet);
		}

		// Only the first candidate is checked. If it does not contain pFrom.y, the result is null.
		finder.setExtactMatchToYCoordOn();

		List<HorizontalChannel> list = finder.getHorizontalChannelsWhichIntersectWithChannel();

		if(list.size() > 0){
			HorizontalChannel closestChannelToDesiredCoord = list.get(0);

			if(closestChannelToDesiredCoord != null && closestChannelToDesiredCoord.containsYCoord(pFrom.y)) {
				return closestChannelToDesiredCoord;
			}
		}

		return null;
	}

	public final List<HorizontalChannel> getHorizontalChannels() {
		return this.horizontalChannels;
	}

	public final PilzRectangle getBounds() {
		return this.wsBounds;
	}

	public final RoutingParameters getParms() {
		return this.parms;
	}

	/**
	 * The results manager that receives the connections added
	 * to this workspace.
	 * 
	 */
	public final ConnectionResultsManager getResultsManager() {
		return this.resultsManager;
	}

	public String toString() {
		return "WS Bounds " + this.wsBounds.toString() + "\n" + this.blockListLog.toString() + "\n" + this.connectionsLog.toString();
	}
}
