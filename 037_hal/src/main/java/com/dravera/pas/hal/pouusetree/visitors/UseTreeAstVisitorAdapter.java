/*
 * Applies each given AST visitor, in collection order, to the AST node of each visited usage node,
 * after super.casePOUUsageNode has returned for that node.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.Collection;

public class UseTreeAstVisitorAdapter extends  POUUsageTreeVisitor {

   private Collection<DepthFirstAdapter> adapters;
   
 
   public UseTreeAstVisitorAdapter(Collection<DepthFirstAdapter> adapters) {

     this.adapters = adapters;
     
   }
   
   @Override
   public void casePOUUsageNode(IPOUUsageNode node) {

      super.casePOUUsageNode(node);
      
      for (DepthFirstAdapter visitor : adapters) {
      
         node.getASTNode().apply(visitor);
      }

   }

   
}
