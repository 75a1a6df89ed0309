/*
 * Prints a call tree as indented text, one node name per line, to standard output or a given
 * stream. The indent counter is shared state: it rises in caseCallTreeNode and falls in
 * outCallTreeNode.
 */
package com.dravera.pas.hal.calltree.visitors;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.io.PrintStream;

/**
 * simple call tree walk which shows the call tree as text in the console.
 * 
 *
 */
public class CallTreePrintWalker extends CallTreeVisitor
{
	
	/**
	 * Current nesting depth; each level prints three spaces.
	 */
	private int indent = 0;

	private boolean _printPosInfo;

	PrintStream _out;
	
	 public CallTreePrintWalker(boolean printPosInfo)
	 {
		 _out = System.out;
		 _printPosInfo = printPosInfo;
	 }

	 public CallTreePrintWalker()
	 {
		 _out = System.out;
		 _printPosInfo = false;
	 }

	 public CallTreePrintWalker(PrintStream printStream)
	 {
		 _out = printStream;
		 _printPosInfo = false;
	 }

	 /**
	  * helper function to create an indentation depending on the level of recursioncount.
	  */
	void indent()
	{
		StringBuffer buf = new StringBuffer();
		// Example: indent 2 gives six spaces before the text.
		for (int i=0; i<indent; i++)
		{
			buf.append("   ");
		}
		_out.print(buf.toString());
	}

	@Override
	public void caseCallTreeNode(ICallTreeNode node)
	{
			indent();
			_out.println(node.getNodeName());
			// Raised before super.caseCallTreeNode so nodes handled inside that call print one
			// level deeper.
			indent++;
			super.caseCallTreeNode(node);
			
			// Runs after super.caseCallTreeNode returns. The cast requires the node's AST node to
			// be a TextNode whenever position output is on.
			if (_printPosInfo)
			{
				if (((TextNode)node.getASTNode()).getPosAsString().length() > 0)
				{
					indent();
					_out.println("POSITION: " + ((TextNode)node.getASTNode()).getPosAsString());
				}
			}
	}

	@Override
	public void outCallTreeNode(ICallTreeNode node)
	{
		super.outCallTreeNode(node);
		indent--;
	}
}
