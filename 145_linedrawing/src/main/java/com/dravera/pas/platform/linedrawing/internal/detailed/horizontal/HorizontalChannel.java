package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.GlobalNet;
import com.dravera.pas.platform.linedrawing.internal.VerticalChannel;
import com.dravera.pas.platform.linedrawing.internal.VerticalEdgeCoordinate;
import com.dravera.pas.platform.linedrawing.internal.WorkSpace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * A horizontal routing channel spanning from startChannel to endChannel in x and across the edge's
 * y range. Lines at fixed y positions are kept per y in linesExtendedDirectlyFromConnects. The
 * gaps between those y values become UnConstrainedHorizontalChannels once
 * createUnConstrainedHorizontalChannels runs.
 */
public class HorizontalChannel {
	private VerticalChannel startChannel;
	private VerticalChannel endChannel;
	private ArrayList<VerticalChannel> vChannelsWhichAreOverlapedByThisHChannel = new ArrayList<VerticalChannel>();
	private VerticalEdgeCoordinate edge;
	private int midPoint;
	private HashMap<Integer, LineSegments> linesExtendedDirectlyFromConnects = new HashMap<Integer, LineSegments>();
	private ArrayList<UnConstrainedHorizontalChannel> unConstainedHorizontalChannels = new ArrayList<UnConstrainedHorizontalChannel>();
	private boolean horizontalChannelsUnInitialised = true;
	private ArrayList<Integer> keyArray = new ArrayList<Integer>();
	private RoutingParameters parms;
	
	public HorizontalChannel(WorkSpace ws, VerticalChannel pStartChannel, VerticalChannel pEndChannel,
			VerticalEdgeCoordinate pEdge){
		this.parms = ws.getParms();
		startChannel = pStartChannel;
		endChannel = pEndChannel;
		edge = pEdge;
		// This uses integer division, so yStart 10 and yEnd 31 give 20.
		midPoint = (edge.getYEnd() - edge.getYStart() )/2 + edge.getYStart();
		
		//now move along all vertical channels to see which overlap with this horizontal channel
		Iterator<VerticalChannel> allVChannels = ws.getChannels().iterator();
		while (allVChannels.hasNext()){
			VerticalChannel vChannelToTest = allVChannels.next(); 
			// Keeps each vertical channel whose x range overlaps, inclusively, the span from the
			// start channel's start to the end channel's end. Channels stay in the order
			// ws.getChannels() yields them.
			if (vChannelToTest.getChannelEndXPosition() >= startChannel.getChannelStartXPosition() &&
					vChannelToTest.getChannelStartXPosition() <= endChannel.getChannelEndXPosition()){
				vChannelsWhichAreOverlapedByThisHChannel.add(vChannelToTest);
			}			
		}		
	}
	
	/**
	 * 
	 * @return returns the list of VerticalChannels overlapped by this horizontal channel
	 */
	public List<VerticalChannel> getChannelsWhichAreOverlapedByThisHChannel(){
		// The live list is returned, so changes made by callers alter this channel.
		return vChannelsWhichAreOverlapedByThisHChannel;
	}
	
	public ListIterator<VerticalChannel> getChannelIteratorWhichAreOverlapedByThisHChannelReverseDir(){
		// The iterator is positioned after the last element, so callers walk it with hasPrevious
		// and previous.
		return vChannelsWhichAreOverlapedByThisHChannel.listIterator(vChannelsWhichAreOverlapedByThisHChannel.size());
	}
	
	public ListIterator<VerticalChannel> getChannelIteratorWhichAreOverlapedByThisHChannelFowardDir(){
		return vChannelsWhichAreOverlapedByThisHChannel.listIterator(); 
	}
	
	
	public boolean containsYCoord(int pYCoord){
		// Both bounds are strict, so y equal to yStart or yEnd is not contained.
		if (edge.getYStart() < pYCoord && edge.getYEnd() > pYCoord){
			return true;		
		}
		return false;
	}
	
	/**
	 * 
	 * @return true if it is possible to add a segement at this location
	 */
	public boolean canAddLineAtLocation(GlobalNet pGlobalNet, int pXStart, int pXEnd, int pY){
		//first limit start and end terminator to within the start channel	
		int start = Math.max(startChannel.getChannelStartXPosition(), pXStart);
		int end = Math.min(endChannel.getChannelEndXPosition(), pXEnd);
		
		LineSegments alreadyUsedLines = linesExtendedDirectlyFromConnects.get(pY);
		if (alreadyUsedLines == null){
			//no lines at this y location, check there are no lines near the y location
			Iterator<Integer> yLocIter = this.linesExtendedDirectlyFromConnects.keySet().iterator();
			while (yLocIter.hasNext()){
				Integer yLocation = yLocIter.next();
				// Any used y within the minimum spacing, inclusive, blocks a new y. The spacing is
				// requested from parms for this channel's height.
				if (Math.abs(yLocation.intValue() - pY) <=  parms.getMinimumDistanceBetweenHorizontalLines(edge.getYEnd() - edge.getYStart())){
					//line occuring within minimum line spacing
					return false;
				}
			}
			return true;		
		}else{
			LineSegment newLine = new LineSegment(start, end, pGlobalNet, new HorizontalChannelLocationDummy(pY));
			// At a y already in use, that row's LineSegments decides.
			return alreadyUsedLines.canAddSegment(newLine);
		}	
	}
	
	public boolean canAddLine(GlobalNet pGlobalNet, int pXStart, int pXEnd){
		//first check that the channel is already initialised
		assert(!horizontalChannelsUnInitialised);
		
		//first limit start and end terminator
		int start = Math.max(startChannel.getChannelEndXPosition(), pXStart);
		int end = Math.min(endChannel.getChannelStartXPosition(), pXEnd);
		
		//check to see if the terminator rectangle falls inside any of the verticalChannelsWhichAreOverlapingThis
		Iterator<VerticalChannel> verChannelIter = this.getChannelsWhichAreOverlapedByThisHChannel().iterator();
		while (verChannelIter.hasNext()){
			VerticalChannel vChannel = verChannelIter.next();
			// An end lying inside an overlapped vertical channel is moved out to that channel's
			// edge. Every channel is checked here, whereas addSegment stops at the first channel
			// containing the end.
			if (vChannel.contains(start)){
				start = vChannel.getChannelEndXPosition();
			}
			if (vChannel.contains(end)){
				end = vChannel.getChannelStartXPosition();
			}
		}
		
		// Location 0 is only a placeholder for the fit test.
		LineSegment newLine = new LineSegment(start, end, pGlobalNet, new HorizontalChannelLocationDummy(0));
		Iterator<LineSegments> linesSegments = this.linesExtendedDirectlyFromConnects.values().iterator();
		//first test already existing lines which are explicitly added
		while (linesSegments.hasNext()){
			LineSegments segs = linesSegments.next();
			// It is enough for any fixed-y row to accept the segment.
			if (segs.canAddSegment(newLine)){
				return true;
			}		
		}
		
		//OK so let's now test the unconstrained channels
		Iterator<UnConstrainedHorizontalChannel> uncostrainedHChannelIter = unConstainedHorizontalChannels.iterator();
		while (uncostrainedHChannelIter.hasNext()){
			UnConstrainedHorizontalChannel unconstrainedChannel = uncostrainedHChannelIter.next();
			// If an unconstrained channel already carries this net, its answer is final and no
			// other channel is tried.
			if (unconstrainedChannel.doesAlreadyContainNetwork(pGlobalNet)){
				if (unconstrainedChannel.canAddSegment(pGlobalNet, start, end)){
					return true;
				}else{
					return false;
				}
				
			}
		}
		
		/**
		 * new channel so check each of the uncostrainedHorizontalChannel
		 */
		uncostrainedHChannelIter = unConstainedHorizontalChannels.iterator();
		// Otherwise any unconstrained channel with room is enough.
		while (uncostrainedHChannelIter.hasNext()){
			UnConstrainedHorizontalChannel unconstrainedChannel = uncostrainedHChannelIter.next();
			if (unconstrainedChannel.canAddSegment(pGlobalNet, start, end)){
				return true;
			}
		}
		
		return false;
	}	
	
	/**
	 * 
	 * @param pHint
	 * @return - a new LineSegment placed in this channel
	 */
	public LineSegment addSegment(GlobalNet pGlobalNet, int pXStart, int pXEnd, UnConstrainedHorizontalChannel.LOCATION_HINT pHint){
		//first limit start and end terminator
		int start = Math.max(startChannel.getChannelEndXPosition(), pXStart);
		int end = Math.min(endChannel.getChannelStartXPosition(), pXEnd);
		
		//check to see if the terminator rectangle falls inside any of the verticalChannelsWhichAreOverlapingThis
		Iterator<VerticalChannel> verChannelIter = this.getChannelsWhichAreOverlapedByThisHChannel().iterator();
		while (verChannelIter.hasNext()){
			VerticalChannel vChannel = verChannelIter.next();
			if (vChannel.contains(start)){
				start = vChannel.getChannelEndXPosition();
			}
			if (vChannel.contains(end)){
				end = vChannel.getChannelStartXPosition();
				break;
			}
		}

		LineSegment newLine = new LineSegment(start, end, pGlobalNet);
		IHorizontalChannelLocation loc = null;
		
		// Placement order: fixed-y rows already carrying the net, then an unconstrained channel
		// with the net, then any fixed-y row in hint order, then the hint-ordered search of
		// unconstrained channels. keyArray is in ascending y, so TOP walks it forward and the
		// other hints walk it backward.
		Iterator<Integer> keyIter = keyArray.iterator();
		while (keyIter.hasNext()){
			LineSegments segs = linesExtendedDirectlyFromConnects.get(keyIter.next());
			if (segs.isSameNetAlreadyPresent(newLine)){
				loc = segs.addUnConstrainedLineToLineSegment(newLine);
				if (loc != null){
					//we could place the segment so success
					return new LineSegment(newLine, loc);
				}
			}
		}
		
		/**
		 * Check to see if we have an existing UnconstrainedHorizontalChannel with the same net
		 */
		Iterator<UnConstrainedHorizontalChannel> uncostrainedHChannelIter = unConstainedHorizontalChannels.iterator();
		while (uncostrainedHChannelIter.hasNext()){
			UnConstrainedHorizontalChannel unconstrainedChannel = uncostrainedHChannelIter.next();
			// Only the first unconstrained channel carrying the net is tried. If it refuses, the
			// search continues with the later steps.
			if (unconstrainedChannel.doesAlreadyContainNetwork(pGlobalNet)){
				loc = unconstrainedChannel.addSegment(pGlobalNet, start, end, pHint);
				if (loc != null){
					return new LineSegment(newLine, loc);
				}else{
					break;
				}
			}
		}
		
		
		/**
		 * No existing lines along the height of the channel with the network making for nice lines so let's see 
		 * if we can somehow put it between two Sets and we may be able to get it situated close to the rest of the
		 * lines.
		 */
		if (pHint == UnConstrainedHorizontalChannel.LOCATION_HINT.TOP){
			//if hint is top then try and see if we can fill between two existing segement lines
			Iterator<Integer> iter = keyArray.iterator();
			while (iter.hasNext()){
				Integer key = iter.next();
				LineSegments segs = linesExtendedDirectlyFromConnects.get(key);
				loc = segs.addUnConstrainedLineToLineSegment( newLine);
				if (loc != null){
					return new LineSegment(newLine, loc);
				}
			}
		}else{
			if (keyArray.size() > 0){
				ListIterator<Integer> iter = keyArray.listIterator(keyArray.size());
				while (iter.hasPrevious()){
					Integer key = iter.previous();
					LineSegments segs = linesExtendedDirectlyFromConnects.get(key);
					loc = segs.addUnConstrainedLineToLineSegment(newLine);
					if (loc != null){
						return new LineSegment(newLine, loc);
					}
				}
			}
		}
		
		
		//check to see if there are any channels which are already used and a free section within them
		uncostrainedHChannelIter = unConstainedHorizontalChannels.iterator();
		while (uncostrainedHChannelIter.hasNext()){
			UnConstrainedHorizontalChannel unconstrainedChannel = uncostrainedHChannelIter.next();
			if (unconstrainedChannel.doesAlreadyContainNetwork(pGlobalNet)){
				loc = unconstrainedChannel.addSegment( pGlobalNet, start, end, pHint);
				if (loc != null){
					return new LineSegment(newLine, loc);
				}else{
					break;
				}
			}	
		}
		
		
		/**
		 * Search the unconstrained channels in the order given by the hint
		 */
		switch (pHint) {
		case TOP:
			loc = addSegmentAtTop(pGlobalNet, start, end, pHint);
			return loc == null ? null : new LineSegment(newLine, loc);
		case MIDDLE:
			loc = addSegmentAtMiddle(pGlobalNet, start, end, pHint); 
			return loc == null ? null : new LineSegment(newLine, loc);
		case BOTTOM:
			loc = addSegmentAtBottom(pGlobalNet, start, end, pHint); 
			return loc == null ? null : new LineSegment(newLine, loc);
		default:
			//should never get here
			return null;
		}
	}
	
	private IHorizontalChannelLocation addSegmentAtTop(GlobalNet pGlobalNet, int pXStart, int pXEnd, UnConstrainedHorizontalChannel.LOCATION_HINT pHint){
		Iterator<UnConstrainedHorizontalChannel> uncostrainedHChannelIter = unConstainedHorizontalChannels.iterator();
		while (uncostrainedHChannelIter.hasNext()){
			UnConstrainedHorizontalChannel unconstrainedChannel = uncostrainedHChannelIter.next();
			IHorizontalChannelLocation loc = unconstrainedChannel.addSegment( pGlobalNet, pXStart, pXEnd, pHint);
			if (loc != null){
				return loc;
			}
		}
		return null;
	}
	
	private IHorizontalChannelLocation addSegmentAtBottom(GlobalNet pGlobalNet, int pXStart, int pXEnd, UnConstrainedHorizontalChannel.LOCATION_HINT pHint){
		// Unconstrained channels were created in ascending y, so this walks from the one nearest
		// yEnd toward yStart.
		for (int iIndex = unConstainedHorizontalChannels.size() - 1; iIndex >= 0; iIndex-- ){
			UnConstrainedHorizontalChannel unconstrainedChannel = unConstainedHorizontalChannels.get(iIndex);
			IHorizontalChannelLocation loc = unconstrainedChannel.addSegment( pGlobalNet, pXStart, pXEnd, pHint);
			if (loc != null){
				return loc;
			}
		}
		return null;
	}
	
	
	private IHorizontalChannelLocation addSegmentAtMiddle(GlobalNet pGlobalNet, int pXStart, int pXEnd, UnConstrainedHorizontalChannel.LOCATION_HINT pHint){
		// This has the same value as midPoint.
		int middlePt = (edge.getYEnd() - edge.getYStart()) /2 + edge.getYStart();
		boolean bStartSearch = false;
		// The backward pass starts trying at the channel containing the middle y and continues
		// toward yStart. The forward pass then starts at that same channel and continues toward
		// yEnd. If no channel reports containing the middle y, nothing is tried and null results.
		for (int iIndex = unConstainedHorizontalChannels.size() - 1; iIndex >= 0; iIndex-- ){
			UnConstrainedHorizontalChannel unconstrainedChannel = unConstainedHorizontalChannels.get(iIndex);
			if (unconstrainedChannel.containsYCoord(middlePt)){
				bStartSearch = true;
			}
			if (bStartSearch){
				IHorizontalChannelLocation loc = unconstrainedChannel.addSegment( pGlobalNet, pXStart, pXEnd, pHint);
				if (loc != null){
					return loc;
				}
			}
		}
		
		//not found so loop through forwards
		bStartSearch = false;
		Iterator<UnConstrainedHorizontalChannel> uncostrainedHChannelIter = unConstainedHorizontalChannels.iterator();
		while (uncostrainedHChannelIter.hasNext()){
			UnConstrainedHorizontalChannel unconstrainedChannel = uncostrainedHChannelIter.next();
			if (unconstrainedChannel.containsYCoord(middlePt)){
				bStartSearch = true;
			}
			if (bStartSearch){
				IHorizontalChannelLocation loc = unconstrainedChannel.addSegment( pGlobalNet, pXStart, pXEnd, pHint);
				if (loc != null){
					return loc;
				}
			}
		}
		return null;
	}
	
	/**
	 * Creates UnConstrainedHorizontalChannels
	 * 
	 */
	public void createUnConstrainedHorizontalChannels(){
		// This is set first so that canAddLine's assert holds afterwards.
		horizontalChannelsUnInitialised = false;
		
		//need to step along all line segements
		Set<Integer> keys = linesExtendedDirectlyFromConnects.keySet();
		keyArray =  new ArrayList<Integer>();
		keyArray.addAll(keys);
		// Sorting makes the channels tile the edge in y order. For example, keys 20 and 40 on an
		// edge 0..60 give 0..20, 20..40 and 40..60. With no keys, a single channel covers the
		// whole edge.
		Collections.sort(keyArray);
		int first = edge.getYStart();
		Iterator<Integer> keyIter = keyArray.iterator();
		while (keyIter.hasNext()){
			int second = keyIter.next();
			unConstainedHorizontalChannels.add(new UnConstrainedHorizontalChannel(first, second, parms));
			first = second;
		}
		unConstainedHorizontalChannels.add(new UnConstrainedHorizontalChannel(first, edge.getYEnd(), parms));
	}
	
	public void routeChannel(){
		Iterator<UnConstrainedHorizontalChannel> iter = unConstainedHorizontalChannels.iterator();
		while(iter.hasNext()){
			UnConstrainedHorizontalChannel unconstrainedChannel = iter.next();
			unconstrainedChannel.route();
		}
	}
	
	/**
	 * This method can be used by the networks which have already used a fixed HorizontalChannel.
	 * 
	 * @param pXStart
	 * @param pXEnd
	 * @param pY
	 * @param pNet
	 * @return the added segment, or null if it could not be placed
	 */
	public LineSegment addSegmentAtLocation(int pXStart, int pXEnd, int pY, GlobalNet pNet){
		// Ends must be passed left to right, and this is checked only when assertions are enabled.
		assert (pXStart < pXEnd);
		
		//if hChannel does not contain the y location return null
		if (!containsYCoord(pY)){
			return null;
		}
		
		//first limit start and end terminator to within the start channel	
		int start = Math.max(startChannel.getChannelStartXPosition(), pXStart);
		int end = Math.min(endChannel.getChannelEndXPosition(), pXEnd);
		
		//check to see if the terminator rectangle falls inside any of the verticalChannelsWhichAreOverlapingThis
		Iterator<VerticalChannel> verChannelIter = this.getChannelsWhichAreOverlapedByThisHChannel().iterator();
		while (verChannelIter.hasNext()){
			VerticalChannel vChannel = verChannelIter.next();
			if (vChannel.contains(start)){
				start = vChannel.getChannelEndXPosition();
			}
			// The loop stops at the first channel containing the end, so channels later in the
			// list no longer move the start.
			if (vChannel.contains(end)){
				end = vChannel.getChannelStartXPosition();
				break;
			}
		}
		
		LineSegments alreadyUsedLines = linesExtendedDirectlyFromConnects.get(pY);
		LineSegment newLine = new LineSegment(start, end, pNet, new HorizontalChannelLocationDummy(pY));
		// The first line at a y creates its row. Later lines go through updateOrAddSegment, which
		// can refuse them.
		if (alreadyUsedLines == null){
			//no lines at this y location, need to add a new segment to Hash
			linesExtendedDirectlyFromConnects.put(pY, new LineSegments(newLine, pY));
			return newLine;		
		}else{
			if (alreadyUsedLines.updateOrAddSegment(newLine)){
				return newLine;
			}else{
				//could not place segement and add
				return null;
			}
		}			
	}
	
	
	public VerticalEdgeCoordinate getEdge(){
		return edge;
	}
	
	public int getMidPoint(){
		return midPoint;
	}
	
	public VerticalChannel getEndChannel(){
		return endChannel;
	}
	
	public VerticalChannel getStartChannel(){
		return startChannel;
	}

	@Override
	public String toString(){
		return new StringBuilder().append("Start: ").append(startChannel.toString())
				.append("\n End ").append(endChannel.toString())
				.append("\nEdge ").append(getEdge().toString()).toString();
		
	}

	/**
	 * The live list is returned, not a copy.
	 */
	public final ArrayList<UnConstrainedHorizontalChannel> getUnConstainedHorizontalChannels() {
		return unConstainedHorizontalChannels;
	}
	
}
