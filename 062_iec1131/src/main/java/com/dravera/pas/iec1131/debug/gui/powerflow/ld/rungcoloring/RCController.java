package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateStateEvaluator;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateVertex;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.GateVertexValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.LogicGraphGenerator;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung.RungColoringEvaluationIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.swt.widgets.Display;

/**
 * Rung colouring of the ladder powerflow: one JUNG graph of gates a rung (LogicGraphGenerator),
 * the operands of each gate taken from the watched values, and the gates and connections coloured
 * after the power that flows from the power rail through the open gates
 * (RungColoringEvaluationIterator).
 */
public class RCController
{
    /** How a gate is coloured: after the power it passes, or after its own state alone. */
    public enum NODE_COLOURING_STYLE
    {
        WINPRO_HYBRID_STYLE, POWERFLOW_STYLE
    }

    private static NODE_COLOURING_STYLE _nodeColouringStyle = NODE_COLOURING_STYLE.POWERFLOW_STYLE;

    private final LadderDiagram _ladderDiagram;
    private final ACodeSection _codeSection;
    private IFqvnGetter _fqvnGetter;

    /** The graph of each rung, in rung order. */
    private final Map<Rung, DirectedGraph<GateVertex, RCEdge>> _graphs = new LinkedHashMap<Rung, DirectedGraph<GateVertex, RCEdge>>();
    private final Map<INode, GateVertex> _vertices = new HashMap<INode, GateVertex>();
    /** The operands waiting for the value of a variable, by its fully qualified name. */
    private final Map<String, List<GateVertexValue>> _valuesByFqvn = new HashMap<String, List<GateVertexValue>>();
    private boolean _disposed = false;

    public RCController(LadderDiagram ladderDiagram, ACodeSection codeSection)
    {
        _ladderDiagram = ladderDiagram;
        _codeSection = codeSection;
    }

    public static NODE_COLOURING_STYLE getNodeColouringStyle()
    {
        return _nodeColouringStyle;
    }

    public void setFqvnGetter(IFqvnGetter fqvnGetter)
    {
        _fqvnGetter = fqvnGetter;
    }

    /**
     * Builds the gate graph of every rung and the operands of its gates.
     */
    public void populateLogicalGates()
    {
        Map<String, PVariableReference> references = collectVariableReferences();
        LogicGraphGenerator<INode> generator = new LogicGraphGenerator<INode>(_nodeColouringStyle);
        for (Rung rung : _ladderDiagram.getRungsExcludingComments())
        {
            generator.reset(rung);
            // from the power rail, the source the evaluation starts from, through every node
            new DepthFirstIterator(rung.getPowerRail()).visitOnce(generator);
            DirectedGraph<GateVertex, RCEdge> graph = generator.getGraph();
            _graphs.put(rung, graph);
            for (GateVertex vertex : graph.getVertices())
            {
                _vertices.put(vertex.getINode(), vertex);
                if (vertex.isDynamic())
                {
                    vertex.setValues(createValues(vertex.getINode(), references));
                    setLiteralGate(vertex);
                }
            }
        }
    }

    /** The operands of a gate: its variable, or its two variables; a literal gets its value here. */
    private List<GateVertexValue> createValues(INode node, Map<String, PVariableReference> references)
    {
        List<WithName> operands = new ArrayList<WithName>();
        if (node instanceof IWithVarName)
        {
            operands.add(((IWithVarName) node).getVarName());
        }
        else if (node instanceof IWithTwoVars)
        {
            operands.add(((IWithTwoVars) node).getFirstVar());
            operands.add(((IWithTwoVars) node).getSecondVar());
        }
        List<GateVertexValue> values = new ArrayList<GateVertexValue>();
        for (WithName operand : operands)
        {
            GateVertexValue value = new GateVertexValue();
            value.setSimpleDataType(RCSimpleDataType.OTHER);
            Number literal = operand == null ? null : parseLiteral(operand.getName());
            if (literal != null)
            {
                value.setValue(literal);
                if (operand.getName().contains("."))
                {
                    value.setSimpleDataType(RCSimpleDataType.LREAL);
                }
            }
            else if (operand != null && _fqvnGetter != null)
            {
                PVariableReference reference = references.get(operand.getId());
                String fqvn = reference == null ? null : _fqvnGetter.getFQVN(reference);
                value.setFqvn(fqvn);
                if (fqvn != null)
                {
                    List<GateVertexValue> waiting = _valuesByFqvn.get(fqvn);
                    if (waiting == null)
                    {
                        waiting = new ArrayList<GateVertexValue>();
                        _valuesByFqvn.put(fqvn, waiting);
                    }
                    waiting.add(value);
                }
            }
            values.add(value);
        }
        return values;
    }

    /** A gate whose operands are all literals has a fixed state. */
    private void setLiteralGate(GateVertex vertex)
    {
        List<GateVertexValue> values = vertex.getValues();
        if (values.isEmpty() || !hasAllValues(vertex))
        {
            return;
        }
        GateStateEvaluator<INode> evaluator = new GateStateEvaluator<INode>();
        evaluator.resetWithValues(values);
        evaluator.doSwitch(vertex.getINode());
        vertex.setGateType(GateVertex.GateType.STATIC_WITH_LITERAL_OPERAND);
        vertex.setInitialGateState(evaluator.getEvaluatedGateState());
        vertex.resetGateState();
    }

    /** TRUE, FALSE or a number (with IEC type prefix such as INT# or REAL#, and _ separators). */
    static Number parseLiteral(String text)
    {
        if (text == null)
        {
            return null;
        }
        String literal = text.trim();
        int hash = literal.indexOf('#');
        if (hash >= 0 && Character.isLetter(literal.charAt(0)))
        {
            // typed literal: INT#5, BOOL#TRUE (T#5s gives no number below)
            literal = literal.substring(hash + 1);
        }
        if ("TRUE".equalsIgnoreCase(literal))
        {
            return Integer.valueOf(1);
        }
        if ("FALSE".equalsIgnoreCase(literal))
        {
            return Integer.valueOf(0);
        }
        try
        {
            int baseHash = literal.indexOf('#');
            if (baseHash > 0)
            {
                // based literal: 16#FF, 2#1010, 8#17
                return new BigInteger(literal.substring(baseHash + 1).replace("_", ""), //$NON-NLS-1$ //$NON-NLS-2$
                        Integer.parseInt(literal.substring(0, baseHash)));
            }
            return new BigDecimal(literal.replace("_", "")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    /** The variable references of the code section, by their AST id. */
    private Map<String, PVariableReference> collectVariableReferences()
    {
        final Map<String, PVariableReference> references = new HashMap<String, PVariableReference>();
        if (_codeSection != null)
        {
            _codeSection.apply(new DepthFirstAdapter()
            {
                @Override
                public void defaultIn(Node node)
                {
                    if (node instanceof PVariableReference && node.getId() != null
                            && !references.containsKey(node.getId()))
                    {
                        references.put(node.getId(), (PVariableReference) node);
                    }
                }
            });
        }
        return references;
    }

    private static boolean hasAllValues(GateVertex vertex)
    {
        if (vertex.getValues() == null)
        {
            return false;
        }
        for (GateVertexValue value : vertex.getValues())
        {
            if (value.getValue() == null)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Evaluates every rung: the power flows from the power rail through the open gates. A rung
     * with a gate whose variable has no value yet is shown undefined.
     */
    public void evaluateAllRungs(boolean updateUI)
    {
        for (Map.Entry<Rung, DirectedGraph<GateVertex, RCEdge>> entry : _graphs.entrySet())
        {
            DirectedGraph<GateVertex, RCEdge> graph = entry.getValue();
            GateVertex source = _vertices.get(entry.getKey().getPowerRail());
            boolean complete = source != null;
            for (GateVertex vertex : graph.getVertices())
            {
                if (vertex.isDynamic() && !hasAllValues(vertex))
                {
                    complete = false;
                }
            }
            if (complete)
            {
                new RungColoringEvaluationIterator(source, graph, updateUI).apply();
            }
            else
            {
                for (GateVertex vertex : graph.getVertices())
                {
                    vertex.setUndefined();
                    for (RCEdge edge : graph.getOutEdges(vertex))
                    {
                        edge.setGateState(vertex.getInternalGateState());
                        if (updateUI)
                        {
                            edge.repaint();
                        }
                    }
                    if (updateUI)
                    {
                        vertex.repaint();
                    }
                }
            }
        }
    }

    /**
     * Takes the values received for the watched variables into the gates' operands and colours
     * the rungs again, in the display thread, while the diagram (contents) is shown.
     */
    public void updateValuesASync(final WatchedValues values, final EditPart contents)
    {
        Display display = Display.getDefault();
        display.asyncExec(new Runnable()
        {
            public void run()
            {
                if (_disposed || contents == null || !contents.isActive())
                {
                    return;
                }
                updateValues(values);
                evaluateAllRungs(true);
            }
        });
    }

    /** Takes the received values (and those of their children) into the operands. */
    public void updateValues(WatchedValues values)
    {
        if (values == null || values.getValues() == null)
        {
            return;
        }
        for (WatchedValue value : values.getValues())
        {
            updateValue(value);
        }
    }

    private void updateValue(WatchedValue watched)
    {
        List<GateVertexValue> operands = _valuesByFqvn.get(watched.getFullyQualifiedVariableName());
        if (operands != null)
        {
            AValue value = watched.getValue();
            Number number = null;
            RCSimpleDataType type = RCSimpleDataType.OTHER;
            if (value != null && watched.getError() == null)
            {
                Object runtime = value.getRuntimeValue();
                if (runtime instanceof Boolean)
                {
                    number = ((Boolean) runtime).booleanValue() ? 1 : 0;
                }
                else if (runtime instanceof Number)
                {
                    number = (Number) runtime;
                }
                if (value instanceof RealValue)
                {
                    type = RCSimpleDataType.REAL;
                }
                else if (value instanceof LRealValue)
                {
                    type = RCSimpleDataType.LREAL;
                }
            }
            for (GateVertexValue operand : operands)
            {
                operand.setValue(number);
                operand.setSimpleDataType(type);
            }
        }
        if (watched.getChildren() != null)
        {
            for (WatchedValue child : watched.getChildren())
            {
                updateValue(child);
            }
        }
    }

    /** The gate of a ladder node, or null. */
    public GateVertex findVertexFromNode(INode node)
    {
        return _vertices.get(node);
    }

    /** The connection from one ladder node to the next, or null. */
    public RCEdge findEdgeFromNodes(INode source, INode target)
    {
        GateVertex from = _vertices.get(source);
        GateVertex to = _vertices.get(target);
        if (from == null || to == null)
        {
            return null;
        }
        for (DirectedGraph<GateVertex, RCEdge> graph : _graphs.values())
        {
            if (graph.containsVertex(from) && graph.containsVertex(to))
            {
                return graph.findEdge(from, to);
            }
        }
        return null;
    }

    public void dispose()
    {
        _disposed = true;
        _graphs.clear();
        _vertices.clear();
        _valuesByFqvn.clear();
    }
}
