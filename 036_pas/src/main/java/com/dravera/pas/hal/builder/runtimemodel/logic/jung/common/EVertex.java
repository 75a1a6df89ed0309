package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * A vertex that contains an EObject.
 *
 *
 */
public class EVertex implements IVisitableVertex, Comparable<EVertex> {
   private EObject eObject;
   /**
    * Owned by JDepthFirstIterator, which clears it on all graph vertices before each traversal.
    */
   private boolean visited = false;

   private Map<String, Object> params;
   /**
    * Defines the compareTo order and the number after V in toString.
    */
   protected int index;

   /*
    * X position in the LD. Used when creating group pools.
    */
   protected int xPos = -1;

   /*
    * Y position in the LD. Used when creating group pools.
    */
   protected int yPos = -1;

   public EVertex(EObject eObject, int index) {
      this.eObject = eObject;
      this.index = index;
      this.params = new HashMap<String, Object>();
   }

   @Override
   public boolean isVisited() {
      return visited;
   }

   @Override
   public void setVisited(boolean visited) {
      this.visited = visited;
   }

   public EObject getEObject() {
      return eObject;
   }

   public int getIndex() {
      return index;
   }

   public void setEObject(EObject eObject) {
      this.eObject = eObject;
   }

   public void setYPos(int yPos) {
      this.yPos = yPos;
   }

   public int getXPos() {
      return xPos;
   }

   public void setXPos(int xPos) {
      this.xPos = xPos;
   }

   public int getYPos() {
      return yPos;
   }

   /**
    *
    * @return A map of all parameter objects identifies by their unique Key.
    */
   public Map<String, Object> getParams() {
      return params;
   }

   public void addParam(String key, Object value) {
      params.put(key, value);
   }

   /**
    * Returns the string representation of the vertex comprising the respective index, the string
    * representation of the contained eObject and, if present, the parameters.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("V");
      builder.append(index);
      builder.append("[");

      // A fresh visitor is needed per call, because ToStringVisitor keeps appending to its own
      // buffer.
      ToStringVisitor<EObject> visitor = new ToStringVisitor<EObject>();
      visitor.doSwitch(eObject);

      builder.append(visitor.getStringRepresentation());

      // Parameters appear only when present, e.g. index 3 with key k gives V3[<text>{k=value}].
      if (!params.isEmpty()) {
         builder.append(params);
      }

      builder.append("]");

      return builder.toString();
   }

   @Override
   public int compareTo(EVertex o) {
      // Compares by index alone. The eObject, positions and parameters do not affect order.
      return new Integer(index).compareTo(o.getIndex());
   }
}
