/*
 * Reports EXIT statements that have no enclosing FOR, WHILE or REPEAT loop. The in/out hooks of
 * those three loop kinds keep a nesting depth as the tree is walked, and caseAExitStatement reads
 * the resulting flag. Variable sections, IL bodies, LD bodies and type elements are given empty
 * case methods, so nothing inside them is visited or checked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;

import java.util.ArrayList;

/**
 * check implementation: if EXIT statements are used outside of a FOR/WHILE/REPEAT loop
 */
public class ExitStatementNoLoop extends ErrorSetter {

	/**
	 * True exactly while the depth counter is above zero.
	 */
	private boolean _itertativeStatement = false;
	/**
	 * Nesting depth: for a WHILE containing a FOR it goes 1, 2, then 1 on leaving the FOR, with
	 * the flag staying true, and 0 on leaving the WHILE.
	 */
	private int _iterativeCount = 0;

	public ExitStatementNoLoop(AstController controller) {
		super(controller);
	}

	@Override
	public void inAWhileStatement(AWhileStatement node) {
		// Raised on entry, before the body is visited, so an EXIT in the body sees the enclosing
		// loop.
		_iterativeCount++;
		_itertativeStatement = true;
		super.inAWhileStatement(node);
	}

	@Override
	public void outAWhileStatement(AWhileStatement node) {
		_iterativeCount--;
		// The flag is cleared only when the outermost loop is left.
		if (_iterativeCount == 0) {
			_itertativeStatement = false;
		}
		super.outAWhileStatement(node);
	}

	@Override
	public void inAForStatement(AForStatement node) {
		_iterativeCount++;
		_itertativeStatement = true;
		super.inAForStatement(node);
	}

	@Override
	public void inARepeatStatement(ARepeatStatement node) {
		_iterativeCount++;
		_itertativeStatement = true;
		super.inARepeatStatement(node);
	}

	@Override
	public void outAForStatement(AForStatement node) {
		_iterativeCount--;
		if (_iterativeCount == 0) {
			_itertativeStatement = false;
		}
		super.outAForStatement(node);
	}

	@Override
	public void outARepeatStatement(ARepeatStatement node) {
		_iterativeCount--;
		if (_iterativeCount == 0) {
			_itertativeStatement = false;
		}
		super.outARepeatStatement(node);
	}

	@Override
	public void caseAExitStatement(AExitStatement node) {
		super.caseAExitStatement(node);

		// The error carries no parameters, only the code and position.
		ArrayList<String> errorParams = new ArrayList<String>();
		if (!_itertativeStatement) {

			TextPosition position = Utilities.createTextPositionFromNode(node);
			node.addError(new TextError(ErrorCodes.STATEMENT_EXIT_OUT_OF_LOOP, errorParams, position));
		}
	}

	/**
	 * An empty body stops traversal of the section's children.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
		/// do not check var section
	}

	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		/// do not check il code
	}

	public void caseALDDiagramBody(ALDDiagramBody node) {
		/// do not check ld code
	}

	public void caseATypesElem(ATypesElem node) {
		/// do not check for EXITs inside type section type elements
	}
}
