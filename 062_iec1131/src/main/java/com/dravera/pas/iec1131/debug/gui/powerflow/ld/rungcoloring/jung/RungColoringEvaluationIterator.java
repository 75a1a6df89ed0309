package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCEdge;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collection;
import java.util.Stack;

/**
 * This class iterates over the graph in a stepwise fashion.
 */
public class RungColoringEvaluationIterator
{
  private Stack<GateVertex>         _vertexStack;
  private boolean                   _running = false;
  private GateVertex                _source;
  private Graph<GateVertex, RCEdge> _graph;
  private boolean                   _updateUI;

  /**
	 * Construct a new RungColoringEvaluationIterator object to evaluate the
	 * passed in graph.  Colour the corresponding nodes and edges
   * in the editor when updateUI is true.
   * 
   * @param source the vertex the traversal starts from
   * @param graph the graph to evaluate
   * @param updateUI whether to repaint the nodes and edges
   */
  public RungColoringEvaluationIterator(
      GateVertex source, 
      Graph<GateVertex, RCEdge> graph, 
      boolean updateUI)
  {
    _graph    = graph;
    _source   = source;
    _updateUI = updateUI;
  }

  /**
	 * Generate graph coloring values.
   */
  public void apply()
  {
    initialise();
    while (_running)
      step();
    postProcess();
  }

  /**
	 * Initialise the iterator
   */
  private void initialise()
  {
    // mark all vertices as unvisited
    GateStateEvaluator<INode> gEval=new GateStateEvaluator<>();
    for (GateVertex v : _graph.getVertices())
    {
      v.setVisited(false);
      // this will evaluate the state of the vertex
      // and set the internal gateState ivar 
      // which can then be propagated to the edges
      // if one or more unvisited connecting edges exist
      if (v.getGateType()==GateVertex.GateType.STATIC_WITH_LITERAL_OPERAND ||
          v.getGateType()==GateVertex.GateType.STATIC_PASS_THROUGH)
      {
        v.resetGateState();
      }
      else
      {         
        gEval.resetWithValues(v.getValues());
        gEval.doSwitch(v.getINode());
        boolean evaluatedGateState=gEval.getEvaluatedGateState();
        v.setGateOpen(evaluatedGateState, true);
      }
    }
    // prepare stack for depth traversal
    _vertexStack = new Stack<GateVertex>();
    // push the starting vertex
    _source.setVisited(true);
    _vertexStack.push(_source);
    _running = true;
  }

  /**
	 * The step iterator.
   */
  private void step()
  {
    GateVertex adjacentUnvisitedVertex;

    if (!_running)
    {
      initialise();
    }
    else if (!_vertexStack.isEmpty())
    {
      adjacentUnvisitedVertex = getAdjacentUnvisitedVertex(_vertexStack.peek());
      // if no such vertex exists, the stack has hit bottom. Cleanup
      if (adjacentUnvisitedVertex == null)
      {
        popAndStop();
      }
      else
      {
        // mark vertex as visited
        adjacentUnvisitedVertex.setVisited(true);
        // now push it for further traversal
        _vertexStack.push(adjacentUnvisitedVertex);
        // stop if this gate is closed
        if (!adjacentUnvisitedVertex.isGateOpen())
        {
          popAndStop();
        }
      }
    }
  }

  /**
	 * Pops the top vertex and stops running once the stack is empty.
   */
  private void popAndStop()
  {
    _vertexStack.pop();
    if (_vertexStack.isEmpty())
      _running = false;
  }

  /**
	 * get the next adjacent vertex in Jung Directed Graph _graph which 
   * was not yet visited.
   * 
   * @param v the current vertex
   * @return the first unvisited successor, or null if there is none
   */
  private GateVertex getAdjacentUnvisitedVertex(GateVertex v)
  {
    for (GateVertex adjacentVertex : _graph.getSuccessors(v))
    {
      if (!adjacentVertex.isVisited())
      {
        return adjacentVertex;
      }
    }
    return null;
  }

  /**
	 * iterate through all unvisted vertices and set their gate state to closed 
   * and run through their edges, setting their color and line width
   * - repaint the collected edges and vertices when updateUI is true.
   * 
   */
  private void postProcess()
  {
    for (GateVertex v : _graph.getVertices())
    {
      if (!v.isVisited())
      {
        switch (v.getGateType())
        {
          case STATIC_PASS_THROUGH:
            v.setGateOpen(false, true);
            break;
          default:
            v.setGateOpen(false, false);
            break;
        }
      }
      Collection<RCEdge> outEdges = _graph.getOutEdges(v);
      for (RCEdge e : outEdges)
      {
          e.setGateState(v.getInternalGateState());
        if (_updateUI)
        {
          e.repaint();
        }
      }
      if (_updateUI)
      {
        v.repaint();
      }
    }
  }
}
