package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * A depth first search implementation that searches for a particular start vertex in the current
 * graph.
 *
 */
public class DFSVertexSearch implements JVertexVisitor<EVertex> {
   private EVertex startVertex;
   private boolean vertexFound;
   private JDepthFirstIterator iterator;
   private boolean stopAtSinks;
   private boolean stopAtSources;

   /**
    * Searches everything reachable, with no cut-off at sinks or sources.
    */
   public DFSVertexSearch(EVertex startVertex) {
      this(startVertex, false, false);
   }

   public DFSVertexSearch(EVertex startVertex, boolean stopAtSinks, boolean stopAtSources) {
      this.startVertex = startVertex;
      this.vertexFound = false;
      this.stopAtSinks = stopAtSinks;
      this.stopAtSources = stopAtSources;
   }

   /**
    * Must be called before the traversal starts, as inVertex and stop both use the iterator.
    */
   public void setDepthFirstIterator(JDepthFirstIterator iterator) {
      this.iterator = iterator;
   }

   @Override
   public void inVertex(EVertex vertex) {
      // Matching uses equals, so the iterator's own start vertex can already be the match.
      if (vertex.equals(startVertex)) {
         vertexFound = true;
         // Stop the depth first traversal!
         stop();
      } else if (stopAtSinks && iterator.getGraph().outDegree(vertex) == 0) {
         // vertex has no successors, the vertex is not found on this path
         stopPath(vertex);
      } else if (stopAtSources && iterator.getGraph().inDegree(vertex) == 0) {
         // vertex has no predecessors, the vertex is not found on this path
         stopPath(vertex);
      }

   }

   /**
    * Ends the entire traversal, not only the current path, since apply() loops only while running
    * is true.
    */
   public void stop() {
      iterator.stop();
   }

   /**
    * Ends only the path that reached vertex: it is taken off the iterator's stack, so the search
    * goes on with the next branch. The traversal ends when nothing is left on the stack.
    */
   private void stopPath(EVertex vertex) {
      iterator.getVertexStack().remove(vertex);
      if (iterator.getVertexStack().isEmpty()) {
         stop();
      }
   }

   @Override
   public void outVertex(EVertex vertex) {
   }

   public boolean isVertexFound() {
      return vertexFound;
   }

}
