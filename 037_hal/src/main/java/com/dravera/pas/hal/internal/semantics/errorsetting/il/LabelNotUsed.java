/*
 * Reports labels that no jump refers to, one element at a time. The handlers for programs,
 * function blocks, functions and unrecognised elements each run an inherited step first. Each then
 * asks the controller's IL label collector for that node's labels and passes the map to
 * checklabelNotUsedRef. That method adds IL_UNUSED_LABEL to each jump target whose reference list
 * is present but empty, and createError places the error by graph node id or by text position.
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
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.HashMap;

public class LabelNotUsed extends ErrorSetter
{

	// --------------------------------------------------
	public LabelNotUsed(AstController astCtrler) {
		super(astCtrler);
	}


	// --------------------------------------------------
	@Override
	public void caseAProgramPou(AProgramPou node) {

		super.inAProgramPou(node);

		// The map values are lists, so several targets stored under one key are each checked.
		HashMap<String, ArrayList<PJumpTarget>> labelsMap = _astCtrler.getILLabelCollectorProxy().getLabelsFor(node);


		checklabelNotUsedRef(labelsMap);
	}

	// --------------------------------------------------
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {

		super.caseAFunctionblockPou(node);

		HashMap<String, ArrayList<PJumpTarget>> labelsMap = _astCtrler.getILLabelCollectorProxy().getLabelsFor(node);

		checklabelNotUsedRef(labelsMap);
	}

	// --------------------------------------------------
	@Override
	public void caseAFunctionElem(AFunctionElem node) {

		super.caseAFunctionElem(node);

		HashMap<String, ArrayList<PJumpTarget>> labelsMap = _astCtrler.getILLabelCollectorProxy().getLabelsFor(node);

		checklabelNotUsedRef(labelsMap);
	}

	// ------------------------------------------------------
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {

		super.caseAUnrecognisedElem(node);

		HashMap<String, ArrayList<PJumpTarget>> labelsMap = _astCtrler.getILLabelCollectorProxy().getLabelsFor(node);

		checklabelNotUsedRef(labelsMap);
	}

	// --------------------------------------------------

	private void checklabelNotUsedRef(HashMap<String, ArrayList<PJumpTarget>> labelsMap) {

		// A null map means no labels were collected, so nothing is reported.
		if (labelsMap == null || labelsMap.values() == null)
			return;

		for (ArrayList<PJumpTarget> labelList : labelsMap.values()) {

			// Null lists and null entries are skipped instead of failing.
			if (labelList == null)
				continue;

			for (PJumpTarget node : labelList) {

				// Only a present but empty reference list counts as unused; a null list gives no
				// error.
				if (node != null
						&& node.getJumpTargetRef() != null
						&& node.getJumpTargetRef().size() == 0) 
				{
					
					// The error goes on the jump target node and is built from its label token.
					node.addError(createError(node.getLabel()));
				}
			}
		}
	}

	// --------------------------------------------------

	private TextError createError(TTkIdentifier tok) {
		// List of text parameters
		ArrayList<String> errParams = new ArrayList<String>();
		// The label's text is the only parameter.
		errParams.add(tok.getText());


		if (Utilities.isGraphLanguage(tok)) 
		{
			// In a graphical language the error names the id of the graph node found by walking up
			// from the label token.
			PIdable graphNode = Utilities.ReverseUpToPIdableLDNode(tok);

			return new IdableTextError(ErrorCodes.IL_UNUSED_LABEL, errParams,	graphNode.getNodeId().getText());
		}
		else 
		{
			// In text the error carries the label token's position.
			TextPosition pos = Utilities.createTextPositionFromNode(tok);

			return new TextError(ErrorCodes.IL_UNUSED_LABEL, errParams, pos);
		}
	}

}
