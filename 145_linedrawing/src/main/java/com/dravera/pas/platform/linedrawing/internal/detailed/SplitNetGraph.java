package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SplitNetGraph {
	private ArrayList<Jog> list;
	
	
	public SplitNetGraph(ArrayList<Jog> pJogList) {
		list = pJogList;
	}
	
	
	/**
	 * Each pair is tested once, comparing the later jog's first track with the earlier jog's last
	 * track. The edge is added on both jogs so each counts the overlap.
	 */
	public void createConflictGraph() {
		// we have a left and a right list of jogs which should not cross each other.
		// runs along the channel form start to the end for all jogs connecting to jogs on the 
		// opposite side of the channel
		for(int index = 0; index < list.size(); index++) {
			
			// compare them pairwise
				Jog jog = list.get(index);	
				int endPos = jog.getLastTrack().getXCoord();
				for(int jogIndex = index + 1; jogIndex < list.size(); jogIndex++) {
					Jog nextJog = list.get(jogIndex);
					if(nextJog.getFirstTrack().getXCoord() < endPos) {
						// here we found that both crossing each other and add an edge on both
						jog.addEdge(nextJog);
						nextJog.addEdge(jog);						
					}
				}			
			
		}
	}
	
	/**
	 * Each pass removes one jog from the list passed in, so the loop runs at most once per jog. It
	 * stops when the top jog has no overlaps or the list is empty.
	 */
	public void removeConflicts() {
		boolean hasMoreOverlaps = true;
		// we have a left and a right list of jogs which should not cross each other.
		
		while(hasMoreOverlaps && (list.isEmpty() == false)) {
			hasMoreOverlaps = false;

			Collections.sort(list);
			Iterator<Jog> iter = list.iterator();
			if(iter.hasNext()) {
				Jog jog = iter.next();
				// the one with the most crossings is at the top of the list now
				if(jog.getNumberOfOverLaps() > 0) {
					// some are still overlapping, remove this one from the conflict list
					hasMoreOverlaps = true;
					// Neighbours must drop this edge before removal so the next sort sees their
					// reduced overlap counts.
					jog.informJogEdgesOfVertixRemoval();
					list.remove(jog);
				} else {
					hasMoreOverlaps = false;
				}
			}
		}
	}
	
	

}
