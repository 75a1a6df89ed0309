/*
 * Walks an AST depth-first and keeps the LD diagram body it meets. Type, statement, IL, variable
 * and global variable sections get empty handlers, so the walk never descends into them.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

/**
 * Captures the LD diagram body, skipping declaration, type, ST and IL sections.
 */
class LDDiagramGetter extends DepthFirstAdapter {
	/**
	 * Stays null when the walk meets no LD body; LRGraphNodeOrderGetter checks for that null and
	 * stops.
	 */
	private ALDDiagramBody _ldDiagram;

	LDDiagramGetter(LRGraphNodeOrderGetter owner) {
		super();
	}

	public ALDDiagramBody getLDDiagramBody() {
		return _ldDiagram;
	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
		// Stores the node without descending into its rungs. When more than one LD body is
		// visited, the last one replaces the earlier ones.
		_ldDiagram = node;
	}

	/**
	 * Empty overrides like this one cut the walk off at the section, so nothing below it is
	 * visited.
	 */
	@Override
	public void caseATypeSection(ATypeSection node) {
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node) {
	}

	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
	}

	@Override
	public void caseAVarSection(AVarSection node) {
	}

	public void caseAGlobalVarSection(AGlobalVarSection node) {
	}
}
