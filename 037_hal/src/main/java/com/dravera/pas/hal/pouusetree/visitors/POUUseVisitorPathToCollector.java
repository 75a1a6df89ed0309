/*
 * Records the paths met during a usage tree walk whose last entered node, with nothing entered
 * after it, is the given target. RootNodeGetter runs it upward from a found node to reach the
 * start node. path works as a stack. targetFound is set on entry and cleared on every exit, so it
 * is still set on exit only for a node from which nothing further was entered.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class POUUseVisitorPathToCollector extends POUUsageTreeVisitor {

   private  Deque<IPOUUsageNode> path = new ArrayDeque<IPOUUsageNode>();

   private  ArrayList<ArrayList<IPOUUsageNode>> paths = new ArrayList<ArrayList<IPOUUsageNode>>();

   private boolean targetFound = false;
   
   private IPOUUsageNode target = null;
   
   public POUUseVisitorPathToCollector(IPOUUsageNode node) {
      
      target = node; 
   }
   
   @Override
   public void reset() {

      super.reset();

      path.clear();

      paths.clear();
   }

   @Override
   public void inPOUUsageNode(IPOUUsageNode node) {

      // push prepends, so a copied path lists the most recently entered node first: the target
      // sits at index 0 and the node the walk started from is last.
      path.push(node);
      
      targetFound = true;
   }

   @Override
   public void casePOUUsageNode(IPOUUsageNode node) {

      super.casePOUUsageNode(node);
   }

   @Override
   public void outPOUUsageNode(IPOUUsageNode node) {

      // Compared by identity, so only the exact target instance ends a recorded path.
      if (targetFound && path.peek() == target) {

         paths.add(new ArrayList<IPOUUsageNode>(path));
      }

      path.pop();

      targetFound = false;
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
