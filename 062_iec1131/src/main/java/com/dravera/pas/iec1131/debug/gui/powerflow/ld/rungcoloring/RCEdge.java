package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.RCGateState;

import org.eclipse.draw2d.PolylineConnection;

/**
 * <p>
 * Edge containing the "name" and "index" attributes of the original JUNG Edge.
 * <p>
 * 
 * <p>
 * Also acts as a helper class for coloring.
 * </p>
 */
public class RCEdge implements Comparable<RCEdge>
{
    /**
     * Name of the edge.
     */
    private String _name;

    /**
     * Index associated index.
     */
    private int _eIndex;

    /** Associated polyline */
    private PolylineConnection _polyline;

    /** Stored solved state of associated edge. */
    private RCGateState _gateState;

    /**
     * Constructor
     * @param name Edge name.
     * @param eIndex Edge index.
     */
    public RCEdge(String name, int eIndex)
    {
        // Every edge starts CLOSED, so toString and repaint never meet a null state before a
        // solved state is set.
        _name = name;
        _eIndex = eIndex;
        setGateState(RCGateState.CLOSED);
    }

    /**
     * Sets the associated polyline.
     * @param polyline polyline
     */
    public void setPolyline(PolylineConnection polyline)
    {
        _polyline = polyline;
    }

    /**
     * Gets the name.
     * @return The name.
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Gets the edge index value.
     * @return edge index value.
     */
    public int getIndex()
    {
        return _eIndex;
    }

    @Override
    public String toString()
    {
        String colorString = null;

        switch (_gateState)
        {
            case OPEN:
                colorString = "GREEN";
                break;
            case CLOSED:
                colorString = "BLACK";
                break;
            case UNDEFINED:
                colorString = "GRAY";
                break;
            default:
                break;
        }

        // String.valueOf prints "null" for a missing name instead of throwing.
        return new StringBuilder(String.valueOf(_name)).append(", ").append(colorString).toString();
    }

    /**
     * Sets the {@link RCGateState#OPEN OPEN} or {@link RCGateState#CLOSED CLOSED} state to corresponding edge.
     * @param gs gs
     */
    public void setGateState(RCGateState gs)
    {
        // gs must not be null: toString switches on it and repaint reads its color and line width.
        _gateState = gs;
    }

    /**
     * Applies the color and line width of the current gate state to the associated polyline.
     */
    public void repaint()
    {
        // This does nothing until setPolyline has been called. The state is still kept and is
        // applied on a later repaint.
        if (_polyline != null)
        {
            _polyline.setForegroundColor(_gateState.getColor());
            _polyline.setLineWidth(_gateState.getLineWidth());
        }
    }

    /**
     * Returns the Gate state.
     * @return gateState
     */
    public RCGateState getGateState()
    {
        return _gateState;
    }

    @Override
    public int compareTo(RCEdge o)
    {
        // Orders by index only, e.g. index 2 sorts before 10. Name and gate state are ignored.
        return new Integer(this._eIndex).compareTo(Integer.valueOf(o.getIndex()));
    }
}
