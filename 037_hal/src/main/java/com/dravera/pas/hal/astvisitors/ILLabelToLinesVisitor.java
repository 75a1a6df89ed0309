package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects mapping IL line labels -> lines.
 */
public class ILLabelToLinesVisitor extends DepthFirstAdapter {

	private Map<String, HashMap<Integer, Integer>> _mappings ;
	private int _lastLabelLine = 0;
	/**
	 * Stays -1 until the first counted label; that label opens Rung 0.
	 */
	private int _lastLabel = -1;
	private int _codesectionStartLine = 0;
	private Set<String> _labelsToExclude;
	
	public ILLabelToLinesVisitor (Map<String, HashMap<Integer, Integer>> mappings){
		
		_mappings=mappings;
		_labelsToExclude = new HashSet<String>(0);
	}
	
	public ILLabelToLinesVisitor (Map<String, HashMap<Integer, Integer>> mappings , int lineTheCodesectionStartsInTextPane){
		_mappings=mappings;
		_codesectionStartLine = lineTheCodesectionStartsInTextPane;
		_labelsToExclude = new HashSet<String>(0);
	}
	
	/*
	 * @param  codesectionStartLine - will be added to all line-numbers to match text-pane numbering
	 * @param  labelsToExclude - labels that do not start a new rung
	 */
	public ILLabelToLinesVisitor (Map<String, HashMap<Integer, Integer>> mappings , int codesectionStartLine ,Set <String> labelsToExclude){
		_mappings=mappings;
		_codesectionStartLine = codesectionStartLine;
		_labelsToExclude = labelsToExclude;
		
	}
	
	/**
	 * Each counted label closes the previous rung on the line before it and opens the next one.
	 * Excluded labels neither close nor open a rung, so their lines stay in the current rung.
	 * Example: offset 10 with labels on lines 3 and 8 gives "Rung 0" = {13 -> 17}.
	 */
	public void caseAJumpTarget(AJumpTarget node) {
		if (_lastLabel !=-1 && !_labelsToExclude.contains(node.getLabel().getText())){
			HashMap<Integer, Integer> map = new HashMap<Integer, Integer> (1);
			map.put(_lastLabelLine+_codesectionStartLine, node.getLine()+_codesectionStartLine-1);
			_mappings.put("Rung "+_lastLabel,map);
		}
		if (!_labelsToExclude.contains(node.getLabel().getText())){
			_lastLabelLine = node.getLine();
			_lastLabel++;
		}
	}
	
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		super.caseAIlInstructionList(node);
		// A list without instructions is null (an LD POU without rungs): there is no rung to close.
		if (node.getIlInstruction() == null) {
			return;
		}
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer> (1);
		// Closes the last rung at the end line of the final instruction. With no counted label, the
		// key is "Rung -1".
		map.put(_lastLabelLine+_codesectionStartLine, node.getIlInstruction().get(node.getIlInstruction().size()-1).getLineEnd()+_codesectionStartLine);
		_mappings.put("Rung "+_lastLabel,map);
	}

	public Map<String, HashMap<Integer, Integer>> getMappings(){
		return _mappings;
		
	}

}
