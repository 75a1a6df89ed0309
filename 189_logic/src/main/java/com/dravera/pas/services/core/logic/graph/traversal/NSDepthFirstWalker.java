package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * A walker for traversing the {@link PasNamespaceGraph} depth first
 *
 */
public class NSDepthFirstWalker implements IStoppable {

  private Graph<INSVertex, ANSEdge> _graph;
  protected INSVertexVisitor _jVisitor;
  protected Set<INSVertex> _visited;
  protected boolean _visitAllPaths;
  protected boolean _stop;
  protected boolean _stopGoingDeep = false;

  /**
   * Creates a new walker for traversing a {@link PasNamespaceGraph} depth first
   *
   * @param graph the Graph to traverse
   * @param jVisitor the visitor that will get visited for all Vertices in the Graph
   */
  public NSDepthFirstWalker(Graph<INSVertex, ANSEdge> graph, INSVertexVisitor jVisitor) {
    _graph = graph;
    _jVisitor = jVisitor;
    _visited = new HashSet<INSVertex>();
    _visitAllPaths = false;
    _stop = false;
  }

  /**
   * If set to true, then the walker will call the visitor for each vertex for each possible path to that vertex.<br> Note:
   * This may endlessly recursive!
   *
   * @param visitAllPaths true if all paths should be visited.. this can cause endless recursions! Default: false
   */
  public void setVisitAllPaths(boolean visitAllPaths) {
    _visitAllPaths = visitAllPaths;
  }

  /**
   * Starts the traversal at the specified {@link INSVertex}
   *
   * @param v the Vertex where to start the traversal.
   */
  public void apply(INSVertex v) {
    // After stop, each pending call returns here at once. The out methods of vertices already
    // entered still run as the recursion unwinds.
    if (_stop) {
      return;
    }
    // Vertices are recorded as visited even when all paths are walked. With visitAllPaths off, a
    // vertex reached again by another path is skipped entirely, in and out included.
    if (_visitAllPaths || !_visited.contains(v)) {
      _visited.add(v);
      v.applyIn(_jVisitor);
      if (!_stopGoingDeep) {
        Collection<INSVertex> successors = _graph.getSuccessors(v);
        for (INSVertex s : successors) {
          apply(s);
        }
      }
      v.applyOut(_jVisitor);
      // Cleared after the out call, so a stopGoingDeep request only skips the successors of the
      // vertex whose in method made it.
      _stopGoingDeep = false;
    }
  }

  @Override
  public void stop() {
    _stop = true;
  }

  /**
   * Resets the Walker
   */
  public void reset() {
    _visited.clear();
    _stop = false;
  }
  
   @Override
  public void stopGoingDeep() {
    _stopGoingDeep = true;
  }
}
