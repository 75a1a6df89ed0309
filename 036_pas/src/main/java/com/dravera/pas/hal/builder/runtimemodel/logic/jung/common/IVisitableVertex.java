package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * A jung vertex interface that enables the client to track which vertices in the graph are currently
 * visited or not.
 *
 *
 */
public interface IVisitableVertex {

   /**
    * Returns true if this vertex has been visited
    */
   public boolean isVisited();

   /**
    * Sets the visited flag for this vertex according to the argument
    *
    * @param visited
    *           Specifies if this vertex has been visited
    */
   public void setVisited(boolean visited);
}
