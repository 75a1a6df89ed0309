/*
 * Walks a parsed element tree depth first and estimates its size in lines. The estimate is the end
 * line of the variable section plus either the end line of a textual code section or, for ladder
 * diagrams, a count of connected ladder nodes. Each handler replaces the default traversal of its
 * node, so the children of var sections, bodies, global declarations, type elements and
 * unrecognised elements are never visited.
 */
package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;

import java.util.List;

public class LinesNumberGetter extends DepthFirstAdapter {

	/**
	 * -1 marks that no variable section has been seen yet, and a later section overwrites an
	 * earlier value.
	 */
	private long _varSectionLinesNumber = -1;
	private long _codeSectionLinesNumber = -1;
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAVarSection(com.dravera.pas.hal.iec1131parsers.node.AVarSection)
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
		
		_varSectionLinesNumber = node.getLineEnd();
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAIlInstructionsBody(com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody)
	 */

	public void caseAIlInstructionsBody(AIlInstructionsBody node)
    {
		// Takes the end line of the enclosing code section, not the body's own; the cast requires
		// the body's parent to be an ACodeSection.
		_codeSectionLinesNumber = ((ACodeSection) (Object) node.parent()).getLineEnd();
    }
	
	public void caseAStatementsBody(AStatementsBody node)
    {
		_codeSectionLinesNumber = ((ACodeSection) (Object) node.parent()).getLineEnd();
    }
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node)
    {
		_varSectionLinesNumber = node.getLineEnd();
    }
	
	public void caseALDDiagramBody(ALDDiagramBody node)
    {
		List<PLDRung> rungs = node.getRungs();        
		for (PLDRung r : rungs){
			List<PLDNode> ldNodes = r.getLDNode();
			for (PLDNode n : ldNodes){
				// Only nodes with at least one input and one output count, each adding one line;
				// for example, three such nodes with the counter still at -1 give 1, then 2, then
				// 3.
				if (n.getInputs() == null) { continue; }
				if (n.getInputs().size() <= 0) { continue; }
				if (n.getOutputs() == null) { continue; }
				if (n.getOutputs().size() <= 0) { continue; }
				
				if (_codeSectionLinesNumber > 0) {
					++_codeSectionLinesNumber;
				} else {
					_codeSectionLinesNumber = 1;
				}
			}
        }
    }
	
	/**
	 * Because these overrides never descend, globals, type declarations and unrecognised elements
	 * add nothing to either count.
	 */
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// do nothing
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		// do nothing
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		// do nothing
	}
	
	
	
	public long getLinesNumber() {
		// For example, a var section ending at 12 and a code section ending at 40 give 52; while
		// either is still -1 the result is -1.
		if (_varSectionLinesNumber != -1 && _codeSectionLinesNumber != -1) {
			return _varSectionLinesNumber + _codeSectionLinesNumber;
		} else {
			return -1;
		}
	}

	public long getVarSectionLinesNumber() {
		return _varSectionLinesNumber;
	}

	public long getCodeSectionLinesNumber() {
		return _codeSectionLinesNumber;
	}
	
}
