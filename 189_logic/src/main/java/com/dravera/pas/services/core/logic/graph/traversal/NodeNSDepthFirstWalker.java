/*
 * Walks the namespace graph depth first like its superclass, but after each successor is walked it
 * reports the parent-to-child edge to the visitor. That visitor must be a DumpNodeData, or the
 * cast fails. It keeps its own visited set and flags, so its apply, stop, reset and
 * setVisitAllPaths act only on those copies.
 */
package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.vertex.ANSTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class NodeNSDepthFirstWalker extends NSDepthFirstWalker {

  private Graph<INSVertex, ANSEdge> _graph;
  private INSVertexVisitor _jVisitor;
  private Set<INSVertex> _visited;
  private boolean _visitAllPaths;
  private boolean _stop;

  public NodeNSDepthFirstWalker(Graph<INSVertex, ANSEdge> graph, INSVertexVisitor jVisitor) {
    super(graph, jVisitor);
    _graph = graph;
    _jVisitor = jVisitor;
    _visited = new HashSet<INSVertex>();
    _visitAllPaths = false;
    _stop = false;
  }

  @Override
  public void setVisitAllPaths(boolean visitAllPaths) {
    _visitAllPaths = visitAllPaths;
  }

  @Override
  public void apply(INSVertex v) {
    if (_stop) {
      return;
    }
    if (_visitAllPaths || !_visited.contains(v)) {
      _visited.add(v);
      v.applyIn(_jVisitor);
      Collection<INSVertex> successors = _graph.getSuccessors(v);
      // The edge is added even when the successor was already visited and skipped, so a shared
      // vertex gets one edge per parent.
      for (final INSVertex s : successors) {
        apply(s);
        addEdge(v, s);          
      }
      v.applyOut(_jVisitor);
    }
  }

  private void addEdge(final INSVertex v, final INSVertex s) {
    // A type vertex target is checked first, so a device-to-type edge takes the first branch, not
    // the device one.
    if(s instanceof ANSTypeVertex) {
      ((DumpNodeData)_jVisitor).addEdge(v, (ANSTypeVertex)s);
    }
    else if(v instanceof NSDeviceVertex) {
      ((DumpNodeData)_jVisitor).addEdge((NSDeviceVertex)v, s);
    }
    else
      ((DumpNodeData)_jVisitor).addEdge(v, s);
  }

  @Override
  public void stop() {
    _stop = true;
  }

  @Override
  public void reset() {
    _visited.clear();
    _stop = false;
  }
}
