package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.RCGateState;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.GroundRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.IZOrderedConnection;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.PointList;

/**
 * Unique polyline class for each edge. In particular allows a flexible "toString" implementation.
 */
public class RCPolyline extends PolylineConnection implements IZOrderedConnection
{
    /* Associated Edge */
    private RCEdge _edge;

    /**
     * Constructor.
     * @param e e
     */
    public RCPolyline(RCEdge e)
    {
        _edge = e;
    }

    @Override
    public int getZOrder()
    {
        // Open edges get the highest order and undefined edges the lowest. Any other state,
        // including CLOSED, gets 1.
        switch (_edge.getGateState())
        {
            case OPEN:
                return 2;
            case UNDEFINED:
                return 0;
            default:
                // closed edges lie between undefined and open edges
                return 1;
        }
    }

    @Override
    public String toString()
    {
        // Additionally print this class name to differentiate edge from row edge.
        return new StringBuilder(this.getClass().getName()).append("[RCEdge=").append(_edge.toString()).append("]").toString();
    }

    /**
     * Only one-pixel lines that end on a ground rail take the shifted path. Wider lines and all
     * other targets are drawn normally.
     */
    @Override
    protected void outlineShape(Graphics graphics)
    {
        /*
         * try to fix the line overlapping issue seen on ground rail.
         */
        if ((getTargetAnchor() != null) && (getTargetAnchor().getOwner() instanceof GroundRailFigure)
                && (_edge.getGateState().getLineWidth() == 1))
        {
            // The array holds x0, y0, x1, y1, ..., so decrementing index 2 moves the second point
            // one pixel to the left. The clone keeps that shift out of the connection's own
            // points. At least two points are required.
            int[] points = getPoints().toIntArray().clone();

            // move by one pixel.
            points[2]--;

            // draw using a different method.
            graphics.drawPolyline(new PointList(points));
        }
        else
        {
            super.outlineShape(graphics);
        }
    }

}
