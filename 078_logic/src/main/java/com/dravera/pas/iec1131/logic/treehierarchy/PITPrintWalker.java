/*
 * Prints an instance tree depth-first, one node name per line with three spaces of indent per
 * level; visit raises the depth around the superclass visit, so any nodes it visits print one
 * level deeper.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.io.PrintStream;

public class PITPrintWalker extends  PlatformInstanceTreeVisitor
{
    private int indent = 0;
    PrintStream _out = System.out;

    @Override
    public void visit(PlatformInstanceTreeNode node)
        {
        indent();
        System.out.println(node.getName());

        indent++;
        super.visit(node);
        indent--;
        }
     
    void indent()
        {
        StringBuffer s = new StringBuffer();
      // At depth 2 this gives six spaces.
      for (int i = 0; i < indent; i++)
            s.append("   ");
        _out.print(s.toString());
        }

 
    }
