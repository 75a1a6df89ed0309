package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * A jung visitor that can visit the vertices and conduct operations on them. It is also possible to
 * stop the visitor while parsing the vertex by calling {@link JDepthFirstIterator#stop()} from
 * within the corresponding method.
 *
 *
 *
 * @param <T>
 */
public interface JVertexVisitor<T> {

   /**
    * This method is called when the search gets to a new vertex
    */
   void inVertex(T vertex);

   /**
    * This method is called when all the vertices children have been visited and the vertex is being
    * removed from the stack
    */
   void outVertex(T vertex);
}
