/*
 * Flags IL expression operations nested more than MAX_DEPTH levels deep. The empty case handlers
 * for type, global, statement-body, var-section and LD-diagram nodes replace the inherited ones,
 * so this checker does nothing inside those nodes. inAIlExpressionIlOperation adds one to _depth
 * and outAIlExpressionIlOperation takes one away, so between matching calls _depth is the current
 * nesting count. The two methods must stay paired for the count to be right.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class ILExprDepthChecker extends ErrorSetter {

	/**
	 * Nesting count shared across the whole walk; it starts at 0 and returns to 0 only when every
	 * increment is matched by a decrement.
	 */
	private int _depth = 0;
	private static final int MAX_DEPTH = 8;

	// ------------------------------------------------------------------
	public ILExprDepthChecker(AstController ctrl) {
		super(ctrl);
	}

	// ------------------------------------------------------------------
	@Override
	public void caseATypesElem(ATypesElem node) {
	}
	// ---------------------------------------------------------
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}
	// ---------------------------------------------------------
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
	}
	// ---------------------------------------------------------
	@Override
	public void caseAVarSection(AVarSection node) {
	}
	// ---------------------------------------------------------
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
	}
	
	// ---------------------------------------------------------
	public void inAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		_depth += 1;
		
		// Equality rather than a greater-than test reports each crossing once: with MAX_DEPTH 8,
		// the ninth level adds an error with depth 9, a tenth level inside it adds none, and a
		// separate branch that reaches 9 again after dropping back to 8 adds a new one.
		if (_depth == MAX_DEPTH+1)
		{
			this.addInclusionDepthError(node, _depth);
		}
	}
	
	// ---------------------------------------------------------
	public void outAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		_depth -= 1;
	}
	
	// ------------------------------------------------------------------
	private void addInclusionDepthError(TextNode node, int depth) {

		// Parameters go in the order actual depth then limit, for example "9" then "8".
		ArrayList<String> errorParams = new ArrayList<>();

		String strDepth = Integer.toString(depth);
		String strMaxDepth = Integer.toString(MAX_DEPTH);

		errorParams.add(strDepth);
		errorParams.add(strMaxDepth);

		// The error is attached to the operation that crossed the limit, at its text position.
		TextPosition position = Utilities.createTextPositionFromNode(node);
		node.addError(
				new TextError(ErrorCodes.IL_DEPTH_EXCEEDED,	 errorParams, position));
	}

}
