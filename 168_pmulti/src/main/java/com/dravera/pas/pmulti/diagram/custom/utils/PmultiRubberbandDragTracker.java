package com.dravera.pas.pmulti.diagram.custom.utils;

import org.eclipse.gef.tools.MarqueeDragTracker;

/**
 * The rubber band a drag on the page (or on an empty container) draws: it selects the blocks and
 * containers lying wholly inside it.
 */
public class PmultiRubberbandDragTracker extends MarqueeDragTracker {

	public PmultiRubberbandDragTracker() {
		setMarqueeBehavior(BEHAVIOR_NODES_CONTAINED);
	}
}
