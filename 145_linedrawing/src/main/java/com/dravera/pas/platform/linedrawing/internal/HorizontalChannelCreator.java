/*
 * Builds horizontal channels by sweeping the vertical channels in list order. Each step carries
 * the open potential channels and the blocks of the previous vertical channel, starting with one
 * block spanning the whole workspace height. The current channel's feed-through ranges extend open
 * potentials or start new ones where they meet a block. The current channel's blocks then close
 * the previous step's potentials into horizontal channels and become the next step's blocks.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.ArrayList;
import java.util.List;

public class HorizontalChannelCreator {
	
	private List<VerticalChannel> verticalChannels;
	private PilzRectangle wsBounds;
	private WorkSpace ws;
	
	public HorizontalChannelCreator(List<VerticalChannel> pVerticalChannels,WorkSpace pWorkSpace){
		verticalChannels = pVerticalChannels;
		wsBounds = pWorkSpace.getBounds();
		ws = pWorkSpace;
	}
	
	public List<HorizontalChannel> createHorizontalChannels() {
		ArrayList<PotentialHorizontalChannel> feedThroughRects = new ArrayList<PotentialHorizontalChannel>();
		ArrayList<VerticalEdgeCoordinate> blocks = new ArrayList<VerticalEdgeCoordinate>();
		List<HorizontalChannel> horizontalChannels = new ArrayList<HorizontalChannel>();

		blocks.add(new VerticalEdgeCoordinate(wsBounds.y,wsBounds.y+wsBounds.height));
		for (VerticalChannel verticalChannel : verticalChannels) {
			// Both calls read the previous potential list, so one old potential can be extended
			// here and also closed below.
			ArrayList<PotentialHorizontalChannel> newFeedThroughRects = createPotentialHorizontalChannels(
					feedThroughRects, blocks, verticalChannel);
			blocks = createHorizontalChannelsWherePossible(
					feedThroughRects, horizontalChannels, verticalChannel);
			feedThroughRects = newFeedThroughRects;
		}
		
		return horizontalChannels;
	}

	private ArrayList<PotentialHorizontalChannel> createPotentialHorizontalChannels(
			ArrayList<PotentialHorizontalChannel> feedThroughRects,
			ArrayList<VerticalEdgeCoordinate> blocks,
			VerticalChannel verticalChannel) {
		EdgeFinder<PotentialHorizontalChannel> feedThroughIter = new EdgeFinder<PotentialHorizontalChannel>(feedThroughRects);
		EdgeFinder<VerticalEdgeCoordinate> blockIter = new EdgeFinder<VerticalEdgeCoordinate>(blocks);
		ArrayList<PotentialHorizontalChannel> newFeedThroughRectsList = new ArrayList<PotentialHorizontalChannel>();

		for (VerticalEdgeCoordinate ftRect : verticalChannel.getFeedThroughRects()) {
			for (PotentialHorizontalChannel potentialRect : feedThroughIter.getRectsInRange(ftRect)) {
				newFeedThroughRectsList.add(potentialRect.add(ftRect));
			}
			for (VerticalEdgeCoordinate block : blockIter.getRectsInRange(ftRect)) {
					// A new potential covers only the Y range shared by the block and the
					// feed-through range, e.g. block 0..100 and range 40..60 give 40..60.
					newFeedThroughRectsList.add(new PotentialHorizontalChannel(verticalChannel,block.getIntersection(ftRect),ws));
			}
		}
		return newFeedThroughRectsList;
	}

	
	private ArrayList<VerticalEdgeCoordinate> createHorizontalChannelsWherePossible(
			ArrayList<PotentialHorizontalChannel> feedThroughRects,
			List<HorizontalChannel> horizontalChannels,
			VerticalChannel verticalChannel) {
		ArrayList<VerticalEdgeCoordinate> newBlockList = new ArrayList<VerticalEdgeCoordinate>();
		EdgeFinder<PotentialHorizontalChannel> feedThroughIter = new EdgeFinder<PotentialHorizontalChannel>(feedThroughRects);
		for (VerticalEdgeCoordinate block : verticalChannel.getBlocks()) {
			for (PotentialHorizontalChannel potentialRect : feedThroughIter.getRectsInRange(block)) {
				// Every block a potential overlaps closes it, so one potential meeting two blocks
				// yields two channels.
				horizontalChannels.add(potentialRect.createHorizontalChannel(verticalChannel, block));
			}
			// Each block is kept whether or not it closed anything, so the next channel's
			// feed-throughs can start potentials from it.
			newBlockList.add(block);
		}
		return newBlockList;
	}



}
