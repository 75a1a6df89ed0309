/*
 * Tree walker that fills in missing positions on declaration and code sections, treating a node as
 * unset when its end position and end line (its start ones for code sections) are both 0. For
 * type, global variable, function variable and plain variable sections it walks the children
 * first. It then copies the end of the last child, or of a fallback child, into the section and
 * into its parent. Array specifications take their end from their specification, and code sections
 * take their start from their EndPou child; neither of those two cases walks its children. Each
 * parent is cast to TextNode, so these nodes must sit under a TextNode.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Class which initializes composite nodes without positional information with the positional
 * information of their last child node, and sets the same information on their parent node.
 * */
public class PositionPostProcessor extends DepthFirstAdapter {
	
	private final boolean enabled = false;
	
	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		// Both values must be 0; a node with either one set keeps its position.
		if (node.getPosEnd() == 0 && node.getLineEnd() == 0) {
			node.setPosEnd(node.getSpecification().getPosEnd());
			node.setLineEnd(node.getSpecification().getLineEnd());
			
			((TextNode)node.parent()).setPosEnd(node.getSpecification().getPosEnd());
			((TextNode)node.parent()).setLineEnd(node.getSpecification().getLineEnd());
		}
	}
	
	
	@Override
	public void caseATypeSection(ATypeSection node) {
		// Children are walked first, so nested nodes already have their positions when the last
		// type's end is read.
		super.caseATypeSection(node);
		if (node.getPosEnd() == 0 && node.getLineEnd() == 0
				&& node.getTypes() != null) {
			// getLast picks the final type, so the section ends where its last declaration ends.
			node.setPosEnd(node.getTypes().getLast().getPosEnd());
			node.setLineEnd(node.getTypes().getLast().getLineEnd());
			
			((TextNode)node.parent()).setPosEnd(node.getTypes().getLast().getPosEnd());
			((TextNode)node.parent()).setLineEnd(node.getTypes().getLast().getLineEnd());
		}
	}
	
	@Override
	public void caseAGlobalVarSection(AGlobalVarSection node) {
		// Walks the children first, as in the type case, and then takes the end of the last
		// variable.
		super.caseAGlobalVarSection(node);
		if (node.getPosEnd() == 0 && node.getLineEnd() == 0
				&& node.getVariables() != null) {
			node.setPosEnd(node.getVariables().getLast().getPosEnd());
			node.setLineEnd(node.getVariables().getLast().getLineEnd());
			
			((TextNode)node.parent()).setPosEnd(node.getVariables().getLast().getPosEnd());
			((TextNode)node.parent()).setLineEnd(node.getVariables().getLast().getLineEnd());
		}
	}
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		super.caseAFunctionVarSection(node);
		// The variable list takes priority; the return variable is used only when there is no
		// variable list, and if both are missing nothing changes.
		if (node.getPosEnd() == 0 && node.getLineEnd() == 0) {
			if (node.getVariables() != null) {
				node.setPosEnd(node.getVariables().getLast().getPosEnd());
				node.setLineEnd(node.getVariables().getLast().getLineEnd());
				
				((TextNode)node.parent()).setPosEnd(node.getVariables().getLast().getPosEnd());
				((TextNode)node.parent()).setLineEnd(node.getVariables().getLast().getLineEnd());
			} else  if (node.getReturnVariable() !=  null) {
				node.setPosEnd(node.getReturnVariable().getPosEnd());
				node.setLineEnd(node.getReturnVariable().getLineEnd());
				
				((TextNode)node.parent()).setPosEnd(node.getReturnVariable().getPosEnd());
				((TextNode)node.parent()).setLineEnd(node.getReturnVariable().getLineEnd());
			}
		}
	}
	
	@Override
	public void caseAVarSection(AVarSection node) {
		super.caseAVarSection(node);
		// The section name is the fallback when there is no variable list; if both are missing the
		// position stays unset.
		if (node.getPosEnd() == 0 && node.getLineEnd() == 0)  {
			if (node.getVariables() != null) {
				node.setPosEnd(node.getVariables().getLast().getPosEnd());
				node.setLineEnd(node.getVariables().getLast().getLineEnd());
				
				((TextNode)node.parent()).setPosEnd(node.getVariables().getLast().getPosEnd());
				((TextNode)node.parent()).setLineEnd(node.getVariables().getLast().getLineEnd());
			} else  if (node.getName() !=  null) {
				node.setPosEnd(node.getName().getPosEnd());
				node.setLineEnd(node.getName().getLineEnd());
				
				((TextNode)node.parent()).setPosEnd(node.getName().getPosEnd());
				((TextNode)node.parent()).setLineEnd(node.getName().getLineEnd());
			} 
		}
	} 
	
	@Override
	public void caseACodeSection(ACodeSection node) {
		// This case tests the start rather than the end and copies EndPou's start, so the section
		// and its parent begin where EndPou begins.
		if (node.getPos() == 0 && node.getLine() == 0) {			
			if (node.getEndPou() !=  null) {
				node.setPos(node.getEndPou().getPos());
				node.setLine(node.getEndPou().getLine());
				
				((TextNode)node.parent()).setPos(node.getEndPou().getPos());
				((TextNode)node.parent()).setLine(node.getEndPou().getLine());
			} 
		}
	}																								

}
