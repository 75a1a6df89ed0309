package com.dravera.pas.hal.internal.semantics.errorsetting.st.funcnoreturn;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.io.PrintStream;

/**
 * Prints each node on its own line, indented one step per graph depth, plus node positions when
 * enabled. Each node is indented one level deeper than the node it was reached from.
 */
public class CFGPrintWalker extends CFGVisitor {
    
    private int indent = 0;
    
    private boolean _printPosInfo = false;
    
    PrintStream _out = System.out;
    
    public CFGPrintWalker(boolean printPosInfo) {
        super();
        _printPosInfo = printPosInfo;
    }

    public CFGPrintWalker() {
        super();
    }
    
    public CFGPrintWalker(PrintStream out) {
        super();
        _out = out;
    }

    private void indent() {
        StringBuffer indentation = new StringBuffer();
        for (int i = 0; i< indent;i++) {
            indentation.append("   ");
        }
        _out.print(indentation.toString());
    }
    
    @Override
    public void caseCFGNode(CFGNode node) {
        
        indent();
        _out.println(node);
        
        // The indent is raised after printing, so this node's own output uses its parent's depth.
        indent++;
        
        if (_printPosInfo) {
            // Assumes every wrapped AST node is a TextNode.
            if (((TextNode)node.getASTNode()).getPosAsString().length() > 0) {
                indent();
                _out.println("POSITION: " + ((TextNode)node.getASTNode()).getPosAsString());
            }
        }

        super.caseCFGNode(node);
    }

    @Override
    public void outCFGNode(CFGNode node) {
        // CFGVisitor skips this call once visiting is stopped, and then the indent is not
        // restored.
        indent--;
    }
    
    
    
}
