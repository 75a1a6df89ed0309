package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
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

import edu.uci.ics.jung.graph.Graph;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.collections15.Predicate;

/**
 * A traversal class for notifying an {@link INSLeafVisitor} about every leaf vertex (that is, vertex which leads down to
 * a primitive data type...such as Boolean, Integer etc).
 * <p>
 * Before visiting the leaf variable vertices, the visitor can put a predicate on the vertex pair of a variable vertex and a following
 * type vertex. That is, if a {@link NSVariableVertex} with a following {@link ANSTypeVertex} will be visited depends on
 * the evaluation of the passed predicates {@link #setVertexPredicateFilter(Predicate)} method.
 *
 *
 * @see NSDepthFirstWalker
 * @see INSLeafVisitor
 */
public class NSLeafVertexNotifier implements INSVertexVisitor {

  protected final IPasProject _project;
  protected Graph<INSVertex, ANSEdge> _graph;
  /**
   * Path from the start vertex down to the vertex being visited. Every in method pushes, type
   * vertices through processTypeVertex, and every out method pops. The stack is empty again once a
   * walk finishes.
   */
  protected Stack<INSVertex> _vertexStack;
  protected INSLeafVisitor _leafVisitor;
  protected NSDepthFirstWalker _walker;
  /**
   * Set when a domain vertex is entered and reset to null when it is left. Leaves outside any
   * domain therefore look up the resolver under a null key.
   */
  protected NSDomain _currentDomain;
  protected Predicate<INSVertex> _predicateFilter;
  protected Map<NSDomain, INamespaceInfoResolver> _resolversMap;

  /**
   * Repeats NSDepthFirstWalker.apply but also sends each vertex to the leaf visitor. The
   * notifier's in and out methods each run before the leaf visitor's.
   */
  private class DoubleWalker extends NSDepthFirstWalker {

    private final INSLeafVisitor _leafVisitor;

    public DoubleWalker(Graph<INSVertex, ANSEdge> graph, INSVertexVisitor jVisitor, INSLeafVisitor leafVisitor) {
      super(graph, jVisitor);
      _leafVisitor = leafVisitor;
    }

    @Override
    public void apply(INSVertex v) {
      if (_stop) {
        return;
      }
      if (_visitAllPaths || !_visited.contains(v)) {
        _visited.add(v);
        v.applyIn(_jVisitor);
        v.applyIn(_leafVisitor);
        if (!_stopGoingDeep) {
          // Reads the outer graph because the base walker's graph field is private.
          Collection<INSVertex> successors = NSLeafVertexNotifier.this._graph.getSuccessors(v);
          for (INSVertex s : successors) {
            apply(s);
          }
        }
        v.applyOut(_jVisitor);
        v.applyOut(_leafVisitor);
        _stopGoingDeep = false;
      }
    }
  }

  /**
   * Creates a new visitor for notifying a visitor ({@link INSLeafVisitor}) on each leaf variable node in the {@link PasNamespaceGraph}
   * <p>
   * Leaves, in this case, are root elements (that is, variables) which leads down to a primitive data type (Boolean, Integer, etc)
   *
   * @param project The project
   * @param graph the PasNamespaceGraph to traverse
   * @param leafVisitor the visitor that will get notified on each leaf
   */
  public NSLeafVertexNotifier(IPasProject project, Graph<INSVertex, ANSEdge> graph, INSLeafVisitor leafVisitor) {
    this(project, graph, leafVisitor, NamespaceRetrievalService.getNamespaceResolvers(graph));
  }

  /**
   * @param project The project
   * @param graph the PasNamespaceGraph to traverse
   * @param leafVisitor the visitor that will get notified on each leaf
   * @param resolversMap a map with all domains and their namespace resolvers.
   */
  public NSLeafVertexNotifier(IPasProject project, Graph<INSVertex, ANSEdge> graph, INSLeafVisitor leafVisitor, Map<NSDomain, INamespaceInfoResolver> resolversMap) {
    _project = project;
    _vertexStack = new Stack<INSVertex>();
    _graph = graph;
    _leafVisitor = leafVisitor;
    _walker = new DoubleWalker(graph, this, leafVisitor);
    // All paths are walked so that a type vertex shared by several variables is reached once per
    // variable. With visited tracking, only the first variable would be reported.
    _walker.setVisitAllPaths(true);
    _currentDomain = null;
    _resolversMap = resolversMap;
  }

  /**
   * Before visiting a leaf variable vertex (that is, a variable that leads down to a primitive type), a predicate can be set
   * which determines if the variable vertex and the following type vertex should be filtered out or not.
   * <p>
   * If the predicate evaluates to {@code true}, that is, the variable vertex and the following type vertex should <b>not</b> be filtered out,
   * then the {@link INSLeafVisitor#visitLeafVariableVertex(IPasProject, List, ITypeVertex, INamespaceInfoResolver)} method
   * will be called on the passed {@link #_leafVisitor}
   *
   * @param predicateFilter the predicate to apply to each variable, used for filtering out variables
   */
  public void setVertexPredicateFilter(Predicate<INSVertex> predicateFilter) {
    _predicateFilter = predicateFilter;
  }

  /**
   * If set to true, then the walker will call the visitor for each vertex for each possible path to that vertex.<br> Note:
   * This may endlessly recursive!
   *
   * @param visitAllPaths true if all paths should be visited.. this can cause endless recursions!
   */
  public void setVisitAllPaths(boolean visitAllPaths) {
    // Passing false makes a type vertex shared by several variables report a leaf only for the
    // first variable that reaches it.
    _walker.setVisitAllPaths(visitAllPaths);
  }

  @Override
  public void inProjectVertex(NSProjectVertex v) {
    _vertexStack.push(v);
  }

  @Override
  public void outProjectVertex(NSProjectVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inDomainVertex(NSDomainVertex v) {
    _vertexStack.push(v);
    _currentDomain = v.getDomain();
  }

  @Override
  public void outDomainVertex(NSDomainVertex v) {
    _vertexStack.pop();
    _currentDomain = null;
  }

  @Override
  public void inDeviceVertex(NSDeviceVertex v) {
    _vertexStack.push(v);
  }

  @Override
  public void outDeviceVertex(NSDeviceVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inResourceVertex(NSResourceVertex v) {
    _vertexStack.push(v);
  }

  @Override
  public void outResourceVertex(NSResourceVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inGlobalRootVertex(NSGlobalRootVertex v) {
    _vertexStack.push(v);
  }

  @Override
  public void outGlobalRootVertex(NSGlobalRootVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inTaskVertex(NSTaskVertex v) {
    _vertexStack.push(v);
  }

  @Override
  public void outTaskVertex(NSTaskVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inProgramVertex(NSProgramVertex v) {
    _vertexStack.push(v);
  }

  @Override
  public void outProgramVertex(NSProgramVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inVariableVertex(NSVariableVertex v) {
    _vertexStack.push(v);
  }

  @Override
  public void outVariableVertex(NSVariableVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
    processTypeVertex(v);
  }

  @Override
  public void outSimpleTypeVertex(NSSimpleTypeVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inArrayTypeVertex(NSArrayTypeVertex v) {
    processTypeVertex(v);
  }

  @Override
  public void outArrayTypeVertex(NSArrayTypeVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inStructTypeVertex(NSStructTypeVertex v) {
    processTypeVertex(v);
  }

  @Override
  public void outStructTypeVertex(NSStructTypeVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inBlockTypeVertex(NSBlockTypeVertex v) {
    processTypeVertex(v);
  }

  @Override
  public void outBlockTypeVertex(NSBlockTypeVertex v) {
    _vertexStack.pop();
  }

  @Override
  public void inConstantVertex(NSConstantVertex v) {
    _vertexStack.push(v);
  }

  @Override
  public void outConstantVertex(NSConstantVertex v) {
    _vertexStack.pop();
  }

  protected void processTypeVertex(ITypeVertex typeVertex) {
    // Outdegree zero is the leaf test. Such a vertex must be a simple type, otherwise the walk
    // aborts with an exception.
    if (_leafVisitor != null && _graph.outDegree(typeVertex) == 0) {// this is a leaf, the type has no outgoing edges because the type is a primitive type. 
      if (!(typeVertex instanceof NSSimpleTypeVertex)) {
        throw new IllegalStateException("A leaf vertex in the Namespace Graph did not correspond to a primitive type, and therefore the graph is in an illegal state. " + "The type vertex was: " + typeVertex);
      }
      // The top of the stack is the vertex entered just before this type, that is, its predecessor
      // on the current path.
      INSVertex variableVertex = _vertexStack.peek();
      if (!(variableVertex instanceof NSVariableVertex)) {
        throw new IllegalStateException("The namespace graph was in an illegal state! A type vertex was found which did nt have a predecessor which is an instance of a variable vertex.");
      }
      boolean visit = true;
      // With no predicate every leaf is reported. A rejected leaf is only skipped, and the walk
      // goes on.
      if (_predicateFilter != null) {
        visit = _predicateFilter.evaluate(variableVertex);
      }
      if (visit) {
        // May be null when the map holds no resolver for the current domain. It is passed on
        // unchanged.
        INamespaceInfoResolver nsResolver = _resolversMap.get(_currentDomain);
        // A read-only view of the live stack, ordered from the start vertex to the variable,
        // without the type vertex. It changes as the walk continues, so a visitor that keeps the
        // path must copy it.
        boolean continueVisiting = _leafVisitor.visitLeafVariableVertex(_project, Collections.unmodifiableList(_vertexStack), typeVertex, nsResolver);
        if (!continueVisiting) {
          // Out methods of vertices already entered still run, so the stack still unwinds.
          _walker.stop();
        }
      }
    }
    // Pushed for every type vertex, leaf or not, to match the pop in each out type method.
    _vertexStack.push(typeVertex);
  }

  /**
   * Starts the traversal at the specified {@link INSVertex}
   *
   * @param source the Vertex where to start the traversal.
   */
  public void apply(INSVertex source) {
    _walker.apply(source);
  }

  public NSDomain getCurrentDomain() {
    return _currentDomain;
  }

  public NSDepthFirstWalker getWalker() {
    return _walker;
  }
}
