/*
 * Compliance rule visited for each POU and function element. It clears the element's earlier
 * not-reviewed error and looks up the model object by the node's id. If that object is a Program
 * that fails isReviewed, it attaches a new error carrying the program name and the node's text
 * range, with severity set through ComplianceRuleErrorUtil.
 */
package com.dravera.pas.iec1131.gui.compliance;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The code review compliance rule: marks each POU that has no reviewer, or that was changed after
 * its review date.
 */
public class NotReviewedChecker extends ErrorSetter {

	public NotReviewedChecker(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		process(node);
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		process(node);
	}

	private void process(PElem node) {
		// Removing the error first means a second run adds no duplicate, and a program that has
		// since been reviewed loses its mark.
		removeError(node, ErrorCodes.CRULE_NOT_REVIEWED);
		POU pou = ProjectNavigation.getPOUOrGlobalOrTypeFromID(node.getId());
		// Anything that is not a Program, including a null lookup result, gets no error.
		if (pou instanceof Program && !isReviewed((Program) pou)) {
			List<String> params = new ArrayList<>();
			params.add(pou.getName());
			TextError error = new TextError(ErrorCodes.CRULE_NOT_REVIEWED, params,
					new TextPosition(node.getPos(), node.getLine(), node.getPosEnd(), node.getLineEnd()));
			ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.NotReviewed, error);
			node.addError(error);
		}
	}

	/**
	 * A program is reviewed when it names its reviewer and was not changed after the review date.
	 */
	static boolean isReviewed(Program program) {
		String reviewer = program.getReviewerName();
		Date reviewed = program.getReviewDate();
		// A reviewer name made only of whitespace counts as missing.
		if (reviewer == null || reviewer.trim().isEmpty() || reviewed == null) {
			return false;
		}
		Date modified = program.getLastModificationDate();
		// A program with no modification date counts as reviewed. A modification at the exact
		// review time still passes, because only a review date strictly before the modification
		// fails.
		return modified == null || !reviewed.before(modified);
	}
}
