/*
 * Routes connections in a transposed space: each overridden routing method swaps every x with its
 * y before handing coordinates to AutoRouter, then swaps the returned points back so callers get
 * results in their own orientation. The workspace it creates is a YXWorkSpace built from
 * transposed bounds.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.RoutingParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * This router swaps the x and y coordinates before and after routing,
 * so connections are routed in a transposed workspace.
 * 
 *
 */
public class YXAutoRouter extends AutoRouter {

	public YXAutoRouter() {
		this(new RoutingParameters());
	}

	public YXAutoRouter(RoutingParameters pParms) {
		super(pParms);
	}
	
	/**
	 * For px=3, py=7 the superclass routes from (7,3), and each returned pair is flipped back.
	 */
	public int[] getConnectionArrayForEndPoints(int px, int py) {
		int[] pts = super.getConnectionArrayForEndPoints(py, px);
		return swapXYCoords(pts);
	}
	
	private int[] swapXYCoords(int[] pts) {
		int[] yxPts = new int[pts.length];
		// The array holds flat x,y pairs, so its length must be even; an odd length makes pts[i+1]
		// run past the end.
		for(int i = 0; i < pts.length; i += 2) {
			yxPts[i] = pts[i+1];
			yxPts[i+1] = pts[i];
		}
		return yxPts;
	}

	private List<PilzPoint> swapXYCoords(List<PilzPoint> pts) {
		ArrayList<PilzPoint> swappedPts = new ArrayList<PilzPoint>(pts.size());
		// New points are built, so the list from the superclass is left unchanged.
		for(PilzPoint pt : pts) {
			swappedPts.add(new PilzPoint(pt.y, pt.x));
		}
		return swappedPts;
	}
	
	@Override
	public List<PilzPoint> getConnectionForEndPoints(int px1, int py1, int px2, int py2) {
		// The endpoints are transposed and passed on in their original order.
		List<PilzPoint> pts = super.getConnectionForEndPoints(py1, px1, py2, px2);
		
		return swapXYCoords(pts);
	}
	
	@Override
	public List<PilzPoint> getConnectionForTargetAnchor(int position,
			int position2) {
		
		// Both anchor arguments are exchanged, and the resulting points are swapped back.
		return swapXYCoords(super.getConnectionForTargetAnchor(position2, position));
	}

	@Override
	protected WorkSpace createWorkSpace(PilzRectangle workSpaceBounds) {
		// Bounds x=10, y=20, width=100, height=50 become x=20, y=10, width=50, height=100.
		PilzRectangle rect = new PilzRectangle(workSpaceBounds.y, workSpaceBounds.x, workSpaceBounds.height, workSpaceBounds.width);
		WorkSpace workSpace = new YXWorkSpace(rect, this.getParms());
		
		return workSpace;
	}

	@Override
	public List<PilzPoint> getSplitForTargetAnchor(int position, int position2) {
		return swapXYCoords(super.getSplitForTargetAnchor(position2, position));
	}
	
	@Override
	public List<PilzPoint> getSplitPointsForEndPoints(int px1, int py1,
			int px2, int py2) {
		// The endpoints are transposed like the connection itself and passed on in their
		// original order.
		return swapXYCoords(super.getSplitPointsForEndPoints(py1, px1, py2, px2));
	}
	
	@Override
	public int[] getSplitPtsArrayForTargetAnchor(int px, int py) {
		return swapXYCoords(super.getSplitPtsArrayForTargetAnchor(py,px));
	}
}
