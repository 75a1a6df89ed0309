package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Finds the line on which the variable declarations of the visited POU end: the greatest end line
 * of its var sections. The code part of a POU is parsed apart from its declarations, so a line of
 * the code lies this many lines below the declarations in the whole POU text. 0 when there are
 * no declarations.
 */
public class GetVarSectionEndVisitor extends DepthFirstAdapter {

	private int varSectionEndLine = 0;

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PVariables || node instanceof AVarSection || node instanceof AFunctionVarSection
				|| node instanceof AGlobalVarSection) {
			TextNode section = (TextNode) node;
			varSectionEndLine = Math.max(varSectionEndLine, Math.max(section.getLine(), section.getLineEnd()));
		}
	}

	public int getVarSectionEndLine() {
		return varSectionEndLine;
	}
}
