/*
 * Reports IL jump label references that have no matching label. caseALabelRef adds
 * IL_UNKNOWN_LABEL with the label text when a reference has a name but no jump target. The check
 * relies on jump targets already having been set for references that resolve, and it never sets
 * one itself. The empty handlers for var sections, globals, statement bodies and types mean
 * nothing is done inside them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class JumpToUnknownLabel extends ErrorSetter
{
	// --------------------------------------------------
	public JumpToUnknownLabel (AstController astCtrler) {
		super(astCtrler);
	}

	// --------------------------------------------------
	public void caseALabelRef(ALabelRef node) {
		
		// Both conditions must hold: a reference with no label token yields no error, since there
		// would be no text to report.
		if(node.getJumpTarget() == null && node.getLabelRef() != null)
		{
			// there is no corresponding Label;
			createError(node, node.getLabelRef().getText());
		}
	}
	// --------------------------------------------------
	private void createError(TextNode node, String label) {

		// The label text is the only parameter, for example "L1" for a jump to L1.
		ArrayList<String> errParameters = new ArrayList<String>();
		errParameters.add(label);

		if (Utilities.isGraphLanguage(node))
		{
			// In a graphical language the error names the id of the graph node found by walking up
			// from the reference instead of a text position.
			PIdable grtNode = Utilities.ReverseUpToPIdableLDNode(node);

			node.addError(new IdableTextError(ErrorCodes.IL_UNKNOWN_LABEL,
					errParameters, grtNode.getNodeId().getText()));
		}
		else
		{
			// In text the error carries the reference's position.
			TextPosition textPos = Utilities.createTextPositionFromNode(node);
			node.addError(new TextError(ErrorCodes.IL_UNKNOWN_LABEL,
					errParameters, textPos));
		}
	}

	// ------------------------------------------------------------
	@Override
	public void caseAVarSection(AVarSection node) {
	}
	
	// ------------------------------------------------------------
	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
	}

	// ------------------------------------------------------------
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
	}

	// ------------------------------------------------------------
	@Override
	public void caseATypesElem(ATypesElem node) {
	}

}
