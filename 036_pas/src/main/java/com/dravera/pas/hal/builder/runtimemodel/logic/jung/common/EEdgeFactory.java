package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import org.apache.commons.collections15.Factory;

/**
 * Factory class for creating unique EEdge objects
 *
 *
 */
public class EEdgeFactory implements Factory<EEdge> {
   /**
    * Shared by every caller. Each create() uses the count and then bumps it, so E0, E1, E2 follow
    * in turn.
    */
   private static int linkCount = 0;

   private static EEdgeFactory instance = new EEdgeFactory();

   public static EEdgeFactory getInstance() {
      return instance;
   }

   /**
    * Factory method that creates and returns an edge with a unique name.
    *
    * @return the new edge
    */
   @Override
   public EEdge create() {
      String name = "E" + linkCount;
      EEdge edge = new EEdge(name, linkCount);
      linkCount++;
      return edge;
   }

   public static void resetLinkCount() {
      linkCount = 0;
   }

   /**
    * Setting it below an index already handed out lets names and indices repeat.
    */
   public static void setStartingLinkCount(int count) {
      linkCount = count;
   }
}
