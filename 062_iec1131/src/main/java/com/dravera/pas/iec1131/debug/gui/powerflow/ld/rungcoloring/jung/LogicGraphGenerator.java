/*
 * Builds a JUNG directed multigraph from the nodes of one ladder rung, using GateVertex objects
 * linked by RCEdge objects. As an LldSwitch visitor, each case method adds the node it visits
 * through processNode. Each visit creates a vertex and links it to whichever of the node's input
 * and output nodes already have vertices, so every link is added once both of its ends exist, in
 * whatever order the nodes are visited. The first vertex created becomes the source. Call reset
 * before visiting a rung. The colouring style decides how coils are classified.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCEdge;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Visits a logic graph and generates a Jung Directed Graph
 * whose connections correspond to the power links between nodes.
 *
 */
@SuppressWarnings("hiding")
public class LogicGraphGenerator<T> extends LldSwitch<EObject>
{
    /**
     * Directed, ordered multigraph. reset replaces it rather than clearing it, so a graph obtained
     * earlier from getGraph keeps the previous rung's content.
     */
    private DirectedGraph<GateVertex,RCEdge>          _graph;
    /**
     * Maps each visited model node to its vertex. processNode uses it to find neighbours that were
     * already built when it adds edges.
     */
    private Map<EObject, GateVertex>                  _vertexMap;
    /**
     * The first vertex created since construction or the last reset.
     */
    private GateVertex                                _source;
    private GateVertexFactory                         _gvf;
    private RCEdgeFactory                             _rcf;
    private Rung                                      _rung;
    /**
     * Decides whether coils become dynamic, initially closed gates (hybrid style) or non-dynamic,
     * open gates (powerflow style).
     */
    private RCController.NODE_COLOURING_STYLE         _nodeColouringStyle;

    public LogicGraphGenerator(RCController.NODE_COLOURING_STYLE coloringStyle) 
    {
        _gvf                  = GateVertexFactory.getInstance();
        _rcf                  = RCEdgeFactory.getInstance();
        _graph                = new DirectedOrderedSparseMultigraph<GateVertex, RCEdge>();
        _vertexMap            = new HashMap<EObject, GateVertex>();
        _source               = null;
        _rung                 = null;
        _nodeColouringStyle   = coloringStyle;
        
        // Restarts the shared static counters, so this generator's vertex indices start at 0 and
        // its edge names at E0. Constructing another generator restarts them again for every user
        // of the factories.
        GateVertexFactory.resetNodeCount();
        RCEdgeFactory.resetLinkCount();
    }

    /**
     * Returns the field itself, so further visits keep adding to the returned graph until reset
     * swaps in a new one.
     */
    public DirectedGraph<GateVertex, RCEdge> getGraph()
    {
        return _graph;
    }

    /**
     * Installs the rung that is stamped on every new vertex and empties the graph, the map and the
     * source. The vertex and edge counters are left alone, so their numbers keep rising across
     * rungs.
     */
    public void reset(Rung rung)
    {
        _graph     = new DirectedOrderedSparseMultigraph<GateVertex, RCEdge>();
        _vertexMap = new HashMap<EObject, GateVertex>();
        _source    = null;
        _rung      = rung;
    }

    /**
     * Default for nodes that are treated as non-dynamic gates that start open.
     */
    private void processNode(INode obj)
    {
        processNode(obj, false, true);
    }

    private void processNode(INode obj, boolean isDynamicGate, boolean isGateOpen)
    {
        // Each call makes a new vertex. Visiting the same node twice adds a second vertex and
        // replaces its map entry.
        GateVertex v = _gvf.create(obj, isDynamicGate, isGateOpen, _rung);
        // Only the first vertex since reset becomes the source, so the visit order decides which
        // node it is.
        if (_source == null)
            _source = v;
        _graph.addVertex(v);
        _vertexMap.put(obj, v);

        // Links are made only to neighbours that are already mapped; a neighbour visited later
        // adds the shared edge from its own loops. Example: visit rail R, then contact C whose
        // input is R. R finds no mapped neighbours, then C finds R and adds the edge R->C.
        ArrayList<INode> ins = LadderModelUtil.getInputNodes(obj);
        for (INode in : ins)
        {
            if (_vertexMap.containsKey(in))
            {
                GateVertex toLeft = _vertexMap.get(in);
                _graph.addEdge(_rcf.create(), toLeft, v);
            }
        }
        // Output neighbours seen earlier get an edge running from this vertex to them, so edge
        // direction always follows the model's input-to-output order.
        ArrayList<INode> outs = LadderModelUtil.getOutputNodes(obj);
        for (INode out : outs)
        {
            if (_vertexMap.containsKey(out))
            {
                GateVertex toRight = _vertexMap.get(out);
                _graph.addEdge(_rcf.create(), v, toRight);
            }
        }
    }

    @Override
    public EObject caseNormalContact(NormalContact object)
    {
        // Every contact case passes (true, false): a dynamic gate whose initial state is closed.
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject caseNegatedContact(NegatedContact object)
    {
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject casePositiveTransitionContact(PositiveTransitionContact object)
    {
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject caseNegativeTransitionContact(NegativeTransitionContact object)
    {
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject caseEQContact(EQContact object)
    { 
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject caseGTContact(GTContact object)
    {
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject caseLTContact(LTContact object)
    {
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject caseLEContact(LEContact object)
    {
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject caseNEContact(NEContact object)
    {
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject caseGEContact(GEContact object)
    {
        processNode(object, true, false);
        return object;
    }

    @Override
    public EObject casePowerRail(PowerRail object)
    {
        // Rails use the default and become open, non-dynamic vertices. A rail visited first
        // becomes the source.
        processNode(object);
        return object;
    }

    @Override
    public EObject caseGroundRail(GroundRail object)
    {
        processNode(object);
        return object;
    }

    @Override
    public EObject caseNormalCoil(NormalCoil object)
    {
        // Hybrid style treats a coil like a contact, and powerflow style treats it as an open,
        // non-dynamic node. Under any other style processNode is skipped, so the coil gets no
        // vertex and no edges, and nodes visited later cannot link to it.
        switch (_nodeColouringStyle)
        {
            case WINPRO_HYBRID_STYLE :
                processNode(object, true, false);
                break;
            case POWERFLOW_STYLE     :
                processNode(object);
                break;
            default                  :
                break;
        }
        return object;
    }

    @Override
    public EObject caseNegatedCoil(NegatedCoil object)
    {
        // Same style choice as for the normal coil. The set, reset and transition coil cases below
        // follow the same pattern.
        switch (_nodeColouringStyle)
        {
            case WINPRO_HYBRID_STYLE :
            processNode(object, true, false);
            break;
            case POWERFLOW_STYLE     :
                processNode(object);
                break;
            default                  :
                break;
        }
        return object;
    }

    @Override
    public EObject caseSetCoil(SetCoil object)
    {
        switch (_nodeColouringStyle)
        {
            case WINPRO_HYBRID_STYLE :
                processNode(object, true, false);
                break;
            case POWERFLOW_STYLE     :
                processNode(object);
                break;
            default                  :
                break;
        }
        return object;
    }

    @Override
    public EObject caseResetCoil(ResetCoil object)
    {
        switch (_nodeColouringStyle)
        {
            case WINPRO_HYBRID_STYLE :
                processNode(object, true, false);
                break;
            case POWERFLOW_STYLE     :
                processNode(object);
                break;
            default                  :
                break;
        }
        return object;
    }

    @Override
    public EObject casePositiveTransitionCoil(PositiveTransitionCoil object)
    {
        switch (_nodeColouringStyle)
        {
            case WINPRO_HYBRID_STYLE :
                processNode(object, true, false);
                break;
            case POWERFLOW_STYLE     :
                processNode(object);
                break;
            default                  :
                break;
        }
        return object;
    }

    @Override
    public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object)
    {
        switch (_nodeColouringStyle)
        {
            case WINPRO_HYBRID_STYLE :
                processNode(object, true, false);
                break;
            case POWERFLOW_STYLE     :
                processNode(object);
                break;
            default                  :
                break;
        }
        return object;
    }

    @Override
    public EObject caseNamedCallSymbol(NamedCallSymbol object)
    {
        // Call symbols and jumps use the open, non-dynamic default just like the rails.
        processNode(object);
        return object;
    }

    @Override
    public EObject caseJmp(Jmp object)
    {
        processNode(object);
        return object;
    }

    @Override
    public EObject caseCallSymbol(CallSymbol object)
    {
        processNode(object);
        return object;
    }

    @Override
    public EObject caseReturn(Return object)
    {
        // Passes the same flags that the one-argument processNode would supply.
        processNode(object, false, true);
        return object;
    }
}
