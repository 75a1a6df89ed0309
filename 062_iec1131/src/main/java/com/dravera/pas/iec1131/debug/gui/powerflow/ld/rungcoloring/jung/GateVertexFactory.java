/*
 * Creates GateVertex objects for the ladder graph, giving each a sequential index from a static
 * counter that every caller of the one shared instance uses. resetNodeCount restarts the numbering
 * at 0.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import org.apache.commons.collections15.Factory;

/**
 * The vertex factory for ldGraph vertices.
 */
public class GateVertexFactory implements Factory<GateVertex>
{
    private static int nodeCount = 0;
    private static GateVertexFactory instance = new GateVertexFactory();

    public static GateVertexFactory getInstance()
    {
        return instance;
    }

    @Override
    public GateVertex create()
    {
        // The no-argument form that Factory requires builds a vertex with no node and no rung,
        // with both gate flags false.
        return create(null, false, false, null);
    }

    public GateVertex create(
            INode eobj, 
            boolean isDynamicGate, 
            boolean isGateOpen, 
            Rung rung)
    {
        // dual purpose doubles as nodeCount and index
        return new GateVertex(eobj, 
                              nodeCount++,
                              isDynamicGate,
                              isGateOpen,
                              rung);
    }
    
    /**
     * The LogicGraphGenerator constructor calls this so its vertices start at index 0. Its reset
     * method does not call it.
     */
    public static void resetNodeCount()
    {
        nodeCount = 0;
    }
}
