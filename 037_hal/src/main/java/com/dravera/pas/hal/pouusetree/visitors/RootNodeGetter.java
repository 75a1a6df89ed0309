/*
 * Finds the usage nodes for a PElem below startNode and, for each, walks upward to collect the
 * paths that end at startNode. The element at index 1 of each path, the node right after
 * startNode, is the usage node directly under startNode through which the PElem is reached.
 * Duplicates collapse in the returned set.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.HashSet;

public class RootNodeGetter {

   private IPOUUsageNode startNode;

   public RootNodeGetter(IPOUUsageNode node) {

      startNode = node;
   }

   public HashSet<IPOUUsageNode> getRootPOUNodes(PElem pelem) {

      HashSet<IPOUUsageNode> rootPOUNodes = new HashSet<IPOUUsageNode>();

      POUUseNodeFinderBasedAstNode nodeFinder = new POUUseNodeFinderBasedAstNode(pelem);
      
      startNode.apply(nodeFinder);
      
      HashSet<IPOUUsageNode> foundNodes = nodeFinder.getFoundNodeList();

      if (foundNodes != null) {

         for (IPOUUsageNode node : foundNodes) {
      
            POUUseVisitorPathToCollector pathCollector = new POUUseVisitorPathToCollector(startNode);
            
            node.applyUp(pathCollector);
           
            for ( ArrayList<IPOUUsageNode> roots : pathCollector.getPaths() ) {
               
               rootPOUNodes.add( roots.get(1));
            }
            
         }
      }

      return rootPOUNodes;
   }
}
