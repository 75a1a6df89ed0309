package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.IVisitableVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.ToStringVisitor;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.List;

import org.eclipse.draw2d.IFigure;

/**
 * <p>
 * Represents a gate vertex of a rung graph.
 * </p>
 * 
 */
public class GateVertex implements IVisitableVertex, Comparable<GateVertex>
{
    /** Type of the gate. */
    public enum GateType
    {
        /** Static gates with literal operand */
        STATIC_WITH_LITERAL_OPERAND,

        /** Static pass through gate */
        STATIC_PASS_THROUGH, 
        
        /** Dynamic gates with variable operand */
        DYNAMIC_WITH_VARIABLE_OPERAND
    }

    /** Associated INode */
    private INode _node;

    /** Boolean flag used to mark the state (visited, not visited) */
    private boolean _visited;

    /** Associated index */
    private int _vIndex;

    /** Indicates the type of gate */
    private GateType _gateType;

    /** Indicates the initial Gate state */
    private RCGateState _initialGateState;

    /** Indicates the Active Gate state */
    private RCGateState _activeGateState;

    /** <p>Indicates the Independent evaluation state of the gate.</p> */
    private RCGateState _independentEvalState;

    /**
     * Values of the operands of the gate.
     */
    private List<GateVertexValue> _values;

    /** The parent rung for which this variable belongs to. */
    private final Rung _rung;

    /**
     * Associated figure. This allows the gate to repaint itself directly.
     */
    private IFigure _figure;

    /** Constructor */
    public GateVertex(INode node, int vIndex, boolean isDynamicGate, boolean isGateOpen, Rung rung)
    {
        // A new gate is either dynamic or a static pass-through. STATIC_WITH_LITERAL_OPERAND can
        // only come from setGateType. All three states start from the same isGateOpen flag.
        _visited = false;
        _node = node;
        _vIndex = vIndex;
        _rung = rung;
        _gateType = isDynamicGate ? GateType.DYNAMIC_WITH_VARIABLE_OPERAND : GateType.STATIC_PASS_THROUGH;
        _activeGateState = isGateOpen ? RCGateState.OPEN : RCGateState.CLOSED;

        // initialize initial and "independent evaluation state" with same value as active gate state
        _initialGateState = isGateOpen ? RCGateState.OPEN : RCGateState.CLOSED;
        _independentEvalState = isGateOpen ? RCGateState.OPEN : RCGateState.CLOSED;
    }

    public boolean isVisited()
    {
        // Traversal marker. Only the constructor and setVisited change it, so callers must clear
        // it between walks.
        return _visited;
    }

    public void setVisited(boolean visited)
    {
        _visited = visited;
    }

    public INode getINode()
    {
        return _node;
    }

    public int getIndex()
    {
        return _vIndex;
    }

    public void setINode(INode node)
    {
        _node = node;
    }

    public boolean isDynamic()
    {
        if (_gateType == GateType.DYNAMIC_WITH_VARIABLE_OPERAND)
        {
            return true;
        }

        return false;
    }

    /**
     * @return gateType
     */
    public GateType getGateType()
    {
        return _gateType;
    }

    /**
     * Sets the gate type.
     * @param gateType gate type
     */
    public void setGateType(GateType gateType)
    {
        _gateType = gateType;
    }

    /**
     * Returns the active gate state.
     * @return activeGateState
     */
    public RCGateState getActiveGateState()
    {
        return _activeGateState;
    }

    public boolean isGateOpen()
    {
        // Reads the active powerflow state whatever the colouring style is. UNDEFINED counts as
        // not open.
        if (_activeGateState == RCGateState.OPEN)
        {
            return true;
        }

        return false;
    }

    /**
     * <p>Get the {@link RCGateState} associated with a Gate based on whether we are using the powerflow style colouring
     * or isolated colouring.</p>
     * <ul>
     *  <li>If we are using powerflow style colouring, then get the state set by powerflow colouring style {@link #_activeGateState}
     *  else pick the "independent evaluation state" set by {@link #_independentEvalState}</li>
     * </ul>
     * @return gate state used for colouring
     */
    public RCGateState getInternalGateState()
    {
        // Any style other than POWERFLOW_STYLE falls back to the independent evaluation state.
        switch (RCController.getNodeColouringStyle())
        {
            case POWERFLOW_STYLE:
                return _activeGateState;
            default:
                // isolated gate state
                return _independentEvalState;
        }
    }

    /**
     * Sets the Gate open / closed
     * @param isOpen Open / Close state
     * @param setIndependentState true if the independent evaluation state should be changed too
     */
    public void setGateOpen(boolean isOpen, boolean setIndependentState)
    {
        // With setIndependentState false only the active state changes. Isolated colouring then
        // keeps showing the previous independent result.
        if (isOpen)
        {
            setActiveGateState(RCGateState.OPEN);

            if (setIndependentState)
            {
                setIndependentEvalState(RCGateState.OPEN);
            }
        }
        else
        {
            setActiveGateState(RCGateState.CLOSED);

            if (setIndependentState)
            {
                setIndependentEvalState(RCGateState.CLOSED);
            }
        }
    }

    /**
     * Sets the gate state.
     * @param gs Gate State
     */
    private void setActiveGateState(RCGateState gs)
    {
        _activeGateState = gs;
    }

    /**
     * <p>Sets the independent evaluated state of gate.</p>
     * @param gs Gate State
     */
    private void setIndependentEvalState(RCGateState gs)
    {
        _independentEvalState = gs;
    }

    /**
     * Sets the Initial Gate state.
     * @param initialGateState Initial Gate state
     */
    public void setInitialGateState(boolean initialGateState)
    {
        // Takes effect only on a later resetGateState. The current active and independent states
        // stay unchanged.
        _initialGateState = initialGateState ? RCGateState.OPEN : RCGateState.CLOSED;
    }

    /**
     * <p>Reset the gate state to the {@link #_initialGateState}.</p>
     */
    public void resetGateState()
    {
        // Both states return to the initial state. After setUndefined this yields UNDEFINED,
        // because that call overwrote the initial state too.
        setActiveGateState(_initialGateState);
        setIndependentEvalState(_initialGateState);
    }

    /**
     * Reset all the states to undefined state.
     */
    public void setUndefined()
    {
        // Values are not reset.
        _initialGateState = RCGateState.UNDEFINED;
        _activeGateState = RCGateState.UNDEFINED;
        _independentEvalState = RCGateState.UNDEFINED;
    }

    /**
     * Returns the Node values.
     * @return values
     */
    public List<GateVertexValue> getValues()
    {
        return _values;
    }

    /**
     * Set the Node values.
     * @param values Values
     */
    public void setValues(List<GateVertexValue> values)
    {
        // The list is stored as given, so later changes the caller makes to it show up here.
        _values = values;
    }

    /**
     * Returns parent rung.
     * @return parent rung
     */
    public Rung getRung()
    {
        return _rung;
    }

    /**
     * Sets the associated figure.
     * @param figure figure
     */
    public void setFigure(IFigure figure)
    {
        _figure = figure;
    }

    /**
     * repaint the associated figure based on the current gate status.
     */
    public void repaint()
    {
        // Without a figure nothing is painted. Only an InvisibleRectangleFigure also takes the
        // line width; other figures get just the color.
        if (_figure != null)
        {
            RCGateState gs = getInternalGateState();

            _figure.setForegroundColor(gs.getColor());

            if (_figure instanceof InvisibleRectangleFigure)
            {
                ((InvisibleRectangleFigure) _figure).setLineThickness(gs.getLineWidth());
            }
        }
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("V").append(_vIndex);

        sb.append("[");

        ToStringVisitor<INode> visitor = new ToStringVisitor<INode>();

        visitor.doSwitch(_node);
        sb.append(visitor.getStringRepresentation());

        sb.append("]");

        // AGS is the active gate state and IES the independent evaluation state.
        sb.append("(AGS=").append(_activeGateState).append(",");
        sb.append("IES=").append(_independentEvalState).append("-");
        sb.append(_gateType).append(")");

        return sb.toString();
    }

    @Override
    public int compareTo(GateVertex o)
    {
        // Orders by vertex index only, like RCEdge ordering.
        return new Integer(this._vIndex).compareTo(Integer.valueOf(o.getIndex()));
    }
}
