/*
 * Supplies do-nothing bodies for every vertex callback of INSLeafVisitor, plus a leaf callback
 * that answers false. A subclass overrides only what it needs, most often visitLeafVariableVertex.
 * In NSLeafVertexNotifier, the DoubleWalker hands this visitor to each vertex's applyIn and
 * applyOut right after the notifier itself. Overriding the in and out methods therefore also lets
 * a subclass follow the whole walk, not just the leaves.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;

import java.util.List;

/**
 * The default implementation of the {@link INSLeafVisitor} interface.
 */
public class NSLeafVertexAdapter implements INSLeafVisitor {

    /**
     * Each callback here is empty, so any state is left to a subclass; the path that reaches a
     * leaf already arrives as the notifier's stack in the leaf callback.
     */
    @Override
    public void inDeviceVertex(NSDeviceVertex v) {
    }

    @Override
    public void outDeviceVertex(NSDeviceVertex v) {
    }

    @Override
    public void inResourceVertex(NSResourceVertex v) {
    }

    @Override
    public void outResourceVertex(NSResourceVertex v) {
    }

    @Override
    public void inDomainVertex(NSDomainVertex v) {
    }

    @Override
    public void outDomainVertex(NSDomainVertex v) {
    }

    @Override
    public void inProgramVertex(NSProgramVertex v) {
    }

    @Override
    public void outProgramVertex(NSProgramVertex v) {
    }

    @Override
    public void inProjectVertex(NSProjectVertex v) {
    }

    @Override
    public void outProjectVertex(NSProjectVertex v) {
    }

    @Override
    public void inTaskVertex(NSTaskVertex v) {
    }

    @Override
    public void outTaskVertex(NSTaskVertex v) {
    }

    @Override
    public void inVariableVertex(NSVariableVertex v) {
    }

    @Override
    public void outVariableVertex(NSVariableVertex v) {
    }

    @Override
    public void inArrayTypeVertex(NSArrayTypeVertex v) {
    }

    @Override
    public void outArrayTypeVertex(NSArrayTypeVertex v) {
    }

    @Override
    public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
    }

    @Override
    public void outSimpleTypeVertex(NSSimpleTypeVertex v) {
    }

    @Override
    public void inGlobalRootVertex(NSGlobalRootVertex v) {
    }

    @Override
    public void outGlobalRootVertex(NSGlobalRootVertex v) {
    }

    @Override
    public void inStructTypeVertex(NSStructTypeVertex v) {
    }

    @Override
    public void outStructTypeVertex(NSStructTypeVertex v) {
    }
    
    @Override
    public void inBlockTypeVertex(NSBlockTypeVertex v) {
    }

    @Override
    public void outBlockTypeVertex(NSBlockTypeVertex v) {
    }

    @Override
    public void inConstantVertex(NSConstantVertex v) {
    }

    @Override
    public void outConstantVertex(NSConstantVertex v) {
    }

    /**
     * NSLeafVertexNotifier stops its walker as soon as this returns false, so with this default
     * only the first leaf that passes the predicate filter is reported; a subclass that wants
     * every leaf must return true.
     */
    @Override
    public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex, INamespaceInfoResolver nsResolver) {
        // Returning false sets the walker's stop flag, so every later apply returns at once, but
        // calls already on the stack still finish their out callbacks.
        return false;
    }
}
