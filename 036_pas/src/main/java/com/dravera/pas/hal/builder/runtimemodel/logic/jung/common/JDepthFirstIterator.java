package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

/**
 * An implementation of a depth first iterator within a graph.<br>
 * <br>
 * It allows either forward or backward movement and can optionally be guided by a
 * {@link JVertexVisitor} during the depth first traversal.
 *
 *
 */
public class JDepthFirstIterator<V extends IVisitableVertex, E> {

   /**
    * Only the first unvisited neighbour is offered. A rejection makes the current vertex count as
    * finished, so it is popped.
    */
   public interface IDFSFilter<V> {
      boolean acceptAdjacentUnvisitedVertex(V childOfCurrent);
   }

   private Graph<V, E> graph;
   private Stack<V> vertexStack;
   private boolean running = false;
   private V startVertex;
   private JVertexVisitor<V> visitor;
   private IDFSFilter<V> filter;
   private DFSDirection direction;
   private Comparator<V> childOrder;

   /**
    * Direction defaults to FORWARDS. Filter, child order and stack stay null until set or applied.
    */
   public JDepthFirstIterator(V startVertex, Graph<V, E> graph, JVertexVisitor<V> visitor) {
      this.graph = graph;
      this.startVertex = startVertex;
      this.visitor = visitor;
      direction = DFSDirection.FORWARDS;
   }

   public void setDirection(DFSDirection direction) {
      this.direction = direction;
   }

   public void setDFSFilter(IDFSFilter<V> filter) {
      this.filter = filter;
   }

   /**
    * Optional comparator to determine the order the children of a vertex are visited (if there is
    * more than one).
    *
    * @param comparator
    */
   public void setChildOrderComparator(Comparator<V> comparator) {
      this.childOrder = comparator;
   }

   /**
    * Applies this Depth First search algorithm to the graph. This procedure initializes the search
    * and then keeps stepping until the end of the graph has been reached or the iterator has been
    * stopped, e.g. by the visitor calling {@link #stop()}.
    */
   public void apply() {
      // Each call restarts from the start vertex with fresh flags and a new stack.
      initialize();
      while (running) {
         step();
      }
   }

   private void initialize() {
      // Flags live on the vertices and survive earlier traversals, so all are cleared first.
      for (V vertex : graph.getVertices()) {
         vertex.setVisited(false);
      }

      vertexStack = new Stack<V>();
      running = true;
      // The start vertex is announced before any step, so a visitor stopping here ends the search
      // at once.
      startVertex.setVisited(true);
      vertexStack.push(startVertex);
      if (visitor != null) {
         visitor.inVertex(startVertex);
      }
   }

   private void step() {
      if (!running) {
         initialize();
      } else {
         if (!vertexStack.isEmpty()) {
            V currentValue = vertexStack.peek();
            V nextChild = nextUnvisitedChild(currentValue);
            if (nextChild == null) {
               V v = vertexStack.pop();
               // Out vertex
               if (visitor != null) {
                  visitor.outVertex(v);
               }
               // Popping the start vertex empties the stack and ends the traversal.
               if (vertexStack.isEmpty()) {
                  running = false;
               }
            } else {
               // The vertex is marked before the push so that no other path offers it again.
               nextChild.setVisited(true);
               vertexStack.push(nextChild);
               if (visitor != null) {
                  visitor.inVertex(nextChild);
               }
            }
         }
      }
   }

   /**
    * Takes effect only after the current step, as running is checked between steps.
    */
   public void stop() {
      running = false;
   }

   public Graph<V, E> getGraph() {
      return graph;
   }

   @SuppressWarnings("unchecked")
   protected V nextUnvisitedChild(V vertex) {
      Collection<V> neighbours = direction == DFSDirection.FORWARDS ? graph.getSuccessors(vertex)
               : graph.getPredecessors(vertex);

      if (childOrder != null && neighbours.size() > 1) {
         // Sort the vertices if a comparator has been specified, but only if there is more than
         // 1 neighbour.
         neighbours = new ArrayList<V>(neighbours);
         // The sort works on a copy, leaving the graph's neighbour collection untouched.
         Collections.sort((List<V>) neighbours, childOrder);
      }

      for (V v : neighbours) {
         if (!v.isVisited()) {
            // Only the first unvisited neighbour is offered to the filter.
            if (filter != null) {
               return filter.acceptAdjacentUnvisitedVertex(v) ? v : null;
            }
            return v;
         }
      }
      return null;
   }

   /**
    * Does nothing once a traversal has finished, so its visited flags remain set.
    */
   public void reset() {
      if (running) {
         for (V vertex : graph.getVertices()) {
            vertex.setVisited(false);
         }
         vertexStack.clear();
         running = false;
      }
   }

   /**
    * Returns the live stack, which is still null before the first apply().
    */
   public Collection<V> getVertexStack() {
      return vertexStack;
   }

}
