/*
 * Edge that carries a display name and an integer index; toString prints only the name, and
 * compareTo orders edges by index alone, so an edge with index 2 sorts before one with index 5.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * A jung edge's implementation. An edge is a connection between two vertices.
 *
 *
 */
public class EEdge implements Comparable<EEdge> {
   private String name;
   private int index;

   public EEdge(String name, int index) {
      this.name = name;
      this.index = index;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public int getIndex() {
      return index;
   }

   @Override
   public String toString() {
      return name;
   }

   @Override
   public int compareTo(EEdge o) {
      return new Integer(index).compareTo(o.getIndex());
   }

}
