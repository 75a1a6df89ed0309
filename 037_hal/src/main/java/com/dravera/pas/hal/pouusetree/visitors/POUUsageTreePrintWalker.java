/*
 * Prints a use tree as an indented outline with one node name per line and three spaces per depth
 * level. Depth rises on entry to a node and falls in outPOUUsageNode after its children are
 * printed. When requested, a position line follows each node's subtree.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.io.PrintStream;

public class POUUsageTreePrintWalker extends POUUsageTreeVisitor {
   private int depth = 0;
   private boolean printPositions = false;
   /**
    * Output goes to standard output unless the PrintStream constructor is used.
    */
   PrintStream out = System.out ;

   public POUUsageTreePrintWalker (boolean printPositions) {
      super();
      this.printPositions = printPositions;
      System.out.println("--- POUUsageTreePrintWalker.java  POUUsageTreePrintWalker ----");
   }
   public POUUsageTreePrintWalker () {
      super();
   }
   public POUUsageTreePrintWalker (PrintStream printStream) {
      this.out = printStream;
   }

   void printIndent (){
      StringBuffer buff = new StringBuffer();
      for (int i=0 ; i < depth; i++){
         buff.append("   ");
      }
      this.out.print(buff.toString());
   }

   @Override
   public void casePOUUsageNode(IPOUUsageNode useNode){
      printIndent();
      out.println(useNode.getNodeName());
      // Raising depth before the children are walked prints them one level deeper: a root at depth
      // 0 puts its children at three spaces.
      depth++;

      super.casePOUUsageNode(useNode);
      // By now outPOUUsageNode has lowered depth again, so the position line lines up with the
      // node's name.
      if (printPositions){
         String posAsString = ((TextNode)useNode.getASTNode()).getPosAsString();
         if (posAsString.length() > 0 ) {
            printIndent();
            out.println("POSITION: "+ ((TextNode)useNode.getASTNode()).getPosAsString() );
         }
      }
   }


   @Override
   public void outPOUUsageNode(IPOUUsageNode useNode){
      super.outPOUUsageNode(useNode);
      depth--;
   }






}
