/*
 * Records, during a usage tree walk, the path from the start node to each node with no children
 * entered below it. path grows in inPOUUsageNode and shrinks in outPOUUsageNode. hasPendingPath is
 * set on entry and cleared on every exit, so it is still set on exit only for such a leaf.
 * Example: A with children B and C yields [A, B] and [A, C], but not [A].
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class POUUseVisitorPathFromCollector extends POUUsageTreeVisitor {

   protected Deque<IPOUUsageNode> path = new ArrayDeque<IPOUUsageNode>();

   protected  ArrayList<ArrayList<IPOUUsageNode>> paths = new ArrayList<ArrayList<IPOUUsageNode>>();

   protected boolean hasPendingPath = false;
   
   @Override
   public void reset() {

      super.reset();

      path.clear();

      paths.clear();
   }

   @Override
   public void inPOUUsageNode(IPOUUsageNode node) {

      path.add(node);

      hasPendingPath = true;
   }

   @Override
   public void casePOUUsageNode(IPOUUsageNode node) {

      super.casePOUUsageNode(node);
   }

   @Override
   public void outPOUUsageNode(IPOUUsageNode node) {

      if (hasPendingPath) {

         // A copy is stored because path keeps changing as the walk goes on.
         paths.add(new ArrayList<IPOUUsageNode>(path));
      }

      path.removeLast();

      hasPendingPath = false;
   }

   @Override
   public void casePOUUsageNodeTraverseUp(IPOUUsageNode node) {

      super.casePOUUsageNodeTraverseUp(node);
   }

   public  ArrayList<ArrayList<IPOUUsageNode>> getPaths() {
      return paths;
   }
   
   public ArrayList<String> getPathsAsStrings() {  
    
      ArrayList<ArrayList<IPOUUsageNode>> paths = getPaths();
      
      ArrayList<String> strPaths = new ArrayList<String>();
      
      for(ArrayList<IPOUUsageNode> path : paths ) {
         
         strPaths.add(pathToString(path));
      }
      
      return strPaths;
   }
   
   private String pathToString(ArrayList<IPOUUsageNode> path) {
      
      // Names are joined with dots. Recorded paths always hold at least one node, so there is a
      // trailing dot to delete.
      StringBuffer strPath = new StringBuffer();
      
      for (IPOUUsageNode noderef : path) {
         
         strPath.append(noderef.getNodeName());
         strPath.append(".");         
      }
      
      // remove last '.'
      strPath.deleteCharAt(strPath.length() - 1);
      
      return strPath.toString();
   }
}
