/*
 * Prints an instance tree as indented text, three spaces per level, one line per node with its
 * name and data type. Array nodes also show their index with the spaces removed, and external
 * variables get a prefix. The indent grows after a node's line is printed and shrinks in
 * outInstTreeNode, so children appear one level deeper than their parent.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITExternVarNode;

import java.io.PrintStream;

public class ITPrintWalker extends ITVisitor{

	private int indent = 0;
	private boolean _printPosInfo = false;
	
	/**
	 * Each constructor sets only one option, so position output and a custom stream cannot be
	 * combined.
	 */
	PrintStream _out = System.out;
	
	public ITPrintWalker(boolean printPosInfo){
		_printPosInfo = printPosInfo;
	}
	
	public ITPrintWalker(){
		
	}
	
	public ITPrintWalker(PrintStream ps){
		_out = ps;
	}
	
	void indent() {
		StringBuffer indentString = new StringBuffer();
		for (int i = 0; i < indent; i++){
			indentString.append("   ");
		}
		_out.print(indentString.toString());
	}
	
	@Override
	public void caseInstTreeNode(IITNode node) {
		indent();
			
		if(node instanceof ITArrayNode){
			_out.println(node.getNodeName() +":" +((ITArrayNode) node).getArrayIndex().toString().replace(" ", "")+":" + node.getDataType());
		}else if(node instanceof ITExternVarNode){
			_out.println("External Var ==> " +node.getNodeName() +":" + node.getDataType());
		}else{
			_out.println(node.getNodeName()+":" +node.getDataType());
		}
		// Raised before the base walk, which calls outInstTreeNode at its end to lower it again.
		indent++;
		super.caseInstTreeNode(node);
		
		// Runs after the base walk has lowered the indent, so the position line follows the node's
		// whole subtree at the node's own level.
		if(_printPosInfo && ((TextNode)node.getASTNode()).getPosAsString().length()>0){
			indent();
			_out.println("POSITION: "+((TextNode)node.getASTNode()).getPosAsString());
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		indent--;
	}
	
	
}
