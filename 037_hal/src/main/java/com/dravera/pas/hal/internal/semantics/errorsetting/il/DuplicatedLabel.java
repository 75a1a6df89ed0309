/*
 * Reports every jump target whose label occurs more than once in the same function, function
 * block, program or unrecognised element. The label maps come from the controller's
 * ILLabelCollectorProxy, one map per element, keyed by label text, each key listing all targets
 * with that label. Each occurrence of a duplicated label gets an error, the first one included.
 * After each pass postIterate empties the collector's maps. Types, global declarations and
 * statement bodies are not walked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.ILLabelCollectorProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Creates an error for every duplicated label.
 */
public class DuplicatedLabel extends ErrorSetter {

	/**
	 * Obtained once from the controller in the constructor and reused for every pass.
	 */
	private ILLabelCollectorProxy _labelCollector = null;
	
	/**
	 * Emptying the label maps after the pass keeps a later pass from seeing labels gathered in
	 * this one.
	 */
	@Override
	protected void postIterate() {
		super.postIterate();
		_labelCollector.clearMaps();
	}
	
	public DuplicatedLabel(AstController astCtrler) {
		super(astCtrler);
		_labelCollector = _astCtrler.getILLabelCollectorProxy();
	}
	
	/**
	 * A null map reports nothing. For example, if L1 labels two targets and L2 one, both L1
	 * targets get an error and L2 gets none.
	 */
	public void checkLabels(Map<String, ArrayList<PJumpTarget>> map) {
		if (map == null)
			return;
		for (List<PJumpTarget> jumpTargets : map.values()) {
			if (jumpTargets.size() <= 1)
				continue;
			for (PJumpTarget jumpTarget : jumpTargets) {
				createError(jumpTarget, jumpTarget.getLabel());
			}
		}
	}
	
	/**
	 * In a graphical language the error is tied to the id of the nearest enclosing idable LD node.
	 * In text it is tied to the label token's position. In both cases the label text is the only
	 * parameter.
	 */
	private void createError(TextNode node, TTkIdentifier label) {
		ArrayList<String> parameter = new ArrayList<String>();
		parameter.add(label.getText());
		if (Utilities.isGraphLanguage(node)) {
			PIdable parent = Utilities.ReverseUpToPIdableLDNode(node);
			IdableTextError labelError = new IdableTextError(ErrorCodes.IL_DUPLICATED_LABEL, parameter, parent.getNodeId().getText());
			node.addError(labelError);
		} else {
			TextPosition pos = Utilities.createTextPositionFromNode(label);
			TextError error = new TextError(ErrorCodes.IL_DUPLICATED_LABEL, parameter, pos);
			node.addError(error);
		}
	}
	
	/**
	 * The whole element is checked from the collected map, so its children are not walked.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		Map<String, ArrayList<PJumpTarget>> map = _labelCollector.getLabelsFor(node);
		checkLabels(map);
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		Map<String, ArrayList<PJumpTarget>> map = _labelCollector.getLabelsFor(node);
		checkLabels(map);
	}
	
	@Override
	public void caseAProgramPou(AProgramPou node) {
		Map<String, ArrayList<PJumpTarget>> map = _labelCollector.getLabelsFor(node);
		checkLabels(map);
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		Map<String, ArrayList<PJumpTarget>> map = _labelCollector.getLabelsFor(node);
		checkLabels(map);
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		/*
		 * ignore error here, duplicated labels cannot be declared here
		 */
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		/*
		 * ignore error here, duplicated labels cannot be declared here
		 */
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node) {
        /*
         * skip recursion
         */
	}
}
