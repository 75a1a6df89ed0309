/*
 * Node figure with two named anchors on its west side, stored under the keys NORTH and SOUTH in
 * the figure's anchor map. Incoming connections always use NORTH and outgoing ones SOUTH, whatever
 * point is given. Terminal lookups go straight to that map.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * Figure with two west anchors: NORTH for targets, SOUTH for sources
 */
public class WestDoubleAnchoredDefaultSizeNodeFigure extends DefaultSizeNodeFigure {

	
	public static final String NORTH = "NORTH"; //$NON-NLS-1$
	public static final String SOUTH = "SOUTH"; //$NON-NLS-1$
		
	/**
	 * This constructor does not register the NORTH and SOUTH anchors; only the width and height
	 * constructor does.
	 */
	public WestDoubleAnchoredDefaultSizeNodeFigure(Dimension defSize) {
		super(defSize);
	}

	public WestDoubleAnchoredDefaultSizeNodeFigure(int defSizeWidth, int defSizeHeight) {
		super(defSizeWidth, defSizeHeight);

		// NORTH is registered with offsetV -30 and SOUTH with 30; put replaces any anchor already
		// stored under either key.
		FixedWithOffsetConnectionAnchor cAnchor1 = new FixedWithOffsetConnectionAnchor(this, PositionConstants.WEST);		
		cAnchor1.setOffsetV(-30);
		
		FixedWithOffsetConnectionAnchor cAnchor2 = new FixedWithOffsetConnectionAnchor(this, PositionConstants.WEST);
		cAnchor2.setOffsetV(30);
		
		this.getConnectionAnchors().put(NORTH, cAnchor1);
		this.getConnectionAnchors().put(SOUTH, cAnchor2);
	}
	

	@Override
	public ConnectionAnchor getConnectionAnchor(String terminal) {
		
		// An unknown terminal is logged as a warning, and null is returned to the caller.
		ConnectionAnchor connectAnchor = (ConnectionAnchor) this.getConnectionAnchors().get(terminal);
		
		if (connectAnchor == null) {
			PlatformCorePlugin.getLogger(WestDoubleAnchoredDefaultSizeNodeFigure.class).warn("This should not be the case.");
		}
		
		return connectAnchor;
	}
	

	/**
	 * Every target connection gets the NORTH anchor, whatever the point.
	 */
	@Override
	public ConnectionAnchor getTargetConnectionAnchorAt(Point p) {
		return this.getConnectionAnchor(NORTH);
	}
	

	/**
	 * Every source connection gets the SOUTH anchor, whatever the point.
	 */
	@Override
	public ConnectionAnchor getSourceConnectionAnchorAt(Point p) {
		return this.getConnectionAnchor(SOUTH);
	}	
	
}
