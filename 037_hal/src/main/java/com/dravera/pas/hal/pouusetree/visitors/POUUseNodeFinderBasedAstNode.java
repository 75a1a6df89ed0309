/*
 * Collects the usage nodes met during a POU usage tree walk whose AST node is one of a given set
 * of AST nodes. The check runs in casePOUUsageNode before the base traversal continues. Matches
 * gather in one set that persists across walks until reset clears it.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class POUUseNodeFinderBasedAstNode extends POUUsageTreeVisitor {

   private Set<? extends Node> nodesOfInterest = null;

   private HashSet<IPOUUsageNode> foundNodes = new HashSet<IPOUUsageNode>();

   public POUUseNodeFinderBasedAstNode(Node nodeOfInterest) {

      this(new HashSet<Node>(Collections.singletonList(nodeOfInterest)));
   }

   public POUUseNodeFinderBasedAstNode(Set<? extends Node> nodesOfInterest) {

      this.nodesOfInterest = nodesOfInterest;
   }

   @Override
   public void reset() {

      super.reset();
      
      foundNodes.clear();
   }

   public void setNodeOfInterest(Node nodeOfInterest) {

     this.nodesOfInterest = new HashSet<Node>(Collections.singletonList(nodeOfInterest));
   }

   public void setNodeOfInterest(Set<Node> nodesOfInterest) {

      this.nodesOfInterest = nodesOfInterest;
   }

   @Override
   public void casePOUUsageNode(IPOUUsageNode node) {

      // Membership uses the AST nodes' equals and hashCode. A usage node reached twice is stored
      // once because foundNodes is a set.
      if (nodesOfInterest.contains(node.getASTNode())) {

         foundNodes.add(node);
      }

      super.casePOUUsageNode(node);
   }

   @Override
   public void outPOUUsageNode(IPOUUsageNode node) {

      super.outPOUUsageNode(node);
   }

   public  HashSet<IPOUUsageNode> getFoundNodeList() {

      return foundNodes;
   }
}
