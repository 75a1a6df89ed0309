/*
 * Builds hover text describing a structured value from an instance tree. The first node visited,
 * the root, contributes only its data type line. Each node visited after it adds an indented
 * "name:type" line, with its name taken from its AST node through an ITNameDisplayer. Nesting
 * deeper than one level gets no extra indent. getStructInfo returns the text with its final line
 * break removed.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITDefaultTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITNameDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

public class HoverStructInfoBuilder extends ITVisitor {
	private StringBuilder structInfo = new StringBuilder();
	/**
	 * Set to false after the first node, so one builder instance describes only one tree; reuse
	 * would indent the next root as a member.
	 */
	private boolean isRoot = true;
	private ITDefaultTypeDisplayer itTypeGetter = new ITDefaultTypeDisplayer();

	@Override
	public void caseInstTreeNode(IITNode node) {
		// The type displayer is shared across nodes, so it is reset before each use to keep one
		// node's type from leaking into the next.
		itTypeGetter.reset();
		if(this.isRoot){
			this.structInfo.append(node.getDataType(itTypeGetter));
			this.structInfo.append(ICommonKeywords.EOL);
		}
		else{
			this.structInfo.append(" ");
			this.structInfo.append(" ");
			this.structInfo.append(getNodeName(node));
			this.structInfo.append(":");
			this.structInfo.append(node.getDataType(itTypeGetter));
			this.structInfo.append(ICommonKeywords.EOL);
		}
		this.isRoot = false;
		// isRoot is cleared before the children are visited, so every descendant prints as a
		// member line.
		super.caseInstTreeNode(node);
	}
	
	private String getNodeName(IITNode node){
		ITNameDisplayer itNameGetter = new ITNameDisplayer();
		itNameGetter.reset();
		node.getASTNode().apply(itNameGetter);
		return itNameGetter.getName();
	}
	
	public String getStructInfo(){
		// Strips only the trailing line break. A root S with member a of type INT yields S's type
		// line, then "  a:INT", with no newline after it.
		return this.structInfo.toString().replaceFirst(ICommonKeywords.EOL+"$", "");
	}
}
