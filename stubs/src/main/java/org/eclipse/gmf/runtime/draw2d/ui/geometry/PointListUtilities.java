// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.geometry.PointListUtilities (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.geometry;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * Operations on polylines.
 */
public class PointListUtilities {

	public static PointList copyPoints(PointList points) {
		PointList copy = new PointList(points.size());
		for (int i = 0; i < points.size(); i++) {
			copy.addPoint(points.getPoint(i));
		}
		return copy;
	}

	/**
	 * Finds where two polylines cross.
	 * 
	 * @param intersections gets each crossing point
	 * @param distances gets, per crossing, the index of the segment of the first line (x) and of
	 *            the second (y)
	 * @return true when they cross
	 */
	public static boolean findIntersections(PointList line1, PointList line2, PointList intersections, PointList distances) {
		boolean found = false;
		for (int i = 0; i + 1 < line1.size(); i++) {
			for (int j = 0; j + 1 < line2.size(); j++) {
				Point p = intersect(line1.getPoint(i), line1.getPoint(i + 1), line2.getPoint(j), line2.getPoint(j + 1));
				if (p != null) {
					intersections.addPoint(p);
					if (distances != null) {
						distances.addPoint(i, j);
					}
					found = true;
				}
			}
		}
		return found;
	}

	private static Point intersect(Point a, Point b, Point c, Point d) {
		long d1x = b.x - a.x, d1y = b.y - a.y, d2x = d.x - c.x, d2y = d.y - c.y;
		long den = d1x * d2y - d1y * d2x;
		if (den == 0) {
			return null;
		}
		double t = ((c.x - a.x) * (double) d2y - (c.y - a.y) * (double) d2x) / den;
		double u = ((c.x - a.x) * (double) d1y - (c.y - a.y) * (double) d1x) / den;
		if (t < 0 || t > 1 || u < 0 || u > 1) {
			return null;
		}
		return new Point((int) Math.round(a.x + t * d1x), (int) Math.round(a.y + t * d1y));
	}
}
