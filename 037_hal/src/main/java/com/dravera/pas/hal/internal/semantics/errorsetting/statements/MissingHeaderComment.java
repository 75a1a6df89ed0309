package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Error setter that gets all POUs and determines if they contain a header comment, i.e. a
 * comment placed before their declaration section.
 */
public class MissingHeaderComment extends ErrorSetter {

	/**
	 * Creates a new instance of the MissingHeaderComment setter.
	 * @param astCtrler the controller to execute on
	 */
	public MissingHeaderComment(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Checks the POU for a header comment.
	 */
	@Override
	public void caseAPouElem(APouElem node) {
		checkPOUHeader(node, node.getPou().getVarSection());
	}

	/**
	 * Checks the function for a header comment.
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		checkPOUHeader(node, node.getVarSection());
	}

	private void checkPOUHeader(TextNode node, PSection commentSection) {
		// Any earlier error of this code is cleared first, so running the check again never stacks
		// duplicates. The error is only re-added if the header is still missing.
		removeError(node, ErrorCodes.CRULE_MISSING_HEADER_COMMENT);
		if (commentSection != null) { // Check if there is a comment
			// placed before the section
			short line = commentSection.getLine();
			short pos = commentSection.getPos();
			boolean createCommentError = true;
			// A null comment list is treated as having no header comment.
			if (commentSection.getComment() != null) {
				// The raw cast views the comment list as PComment elements; it is unchecked.
				for (PComment comment : (LinkedList<PComment>) (LinkedList) commentSection.getComment()) {
					// A comment counts only if it starts strictly before the section: on an
					// earlier line, or on the same line at a smaller position. For a section at
					// line 5, position 3, a comment at 5:1 counts, but one at 5:3 or on line 6
					// does not.
					if (comment.getLine() > line || comment.getLine() == line
							&& comment.getPos() >= pos) {
						// Comment does not precede the section, ignore
						continue;
					}
					createCommentError = false;
					break;
				}
			}
			if (createCommentError) {
				PouNameGetter nameGetter = new PouNameGetter();
				node.apply(nameGetter);
				// If the POU name cannot be resolved, no error is reported.
				if (nameGetter.getName() != null && nameGetter.getNameAsIdentifier() != null) {
					TextPosition errorPosition;
					// In case of function, return type is additionally reported
					if (commentSection instanceof AFunctionVarSection &&
							((AFunctionVarSection)commentSection).getReturnVariable() != null) {
						// For a function with a return variable, the reported range runs from the
						// section to that variable, so the return type is marked too.
						errorPosition = Utilities.createTextPositionFromNodes(commentSection,
								((AFunctionVarSection)commentSection).getReturnVariable());
					} else {
						errorPosition = Utilities.createTextPositionFromNodes(node,
								nameGetter.getNameAsIdentifier());
					}
					// The POU name is the only value inserted into the message.
					ArrayList<String> exchangeList = new ArrayList<String>();
					exchangeList.add(nameGetter.getName());
					TextError error = new TextError(ErrorCodes.CRULE_MISSING_HEADER_COMMENT,
							exchangeList, errorPosition);
					ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.MissingHeaderComment, error);
					node.addError(error);
				}
			}
		}
	}
	
	/**
	 * Empty overwrite for GlobalDeclarationsElem
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// Ignore
	}

	/**
	 * Empty overwrite for TypeSection
	 */
	@Override
	public void caseATypeSection(ATypeSection node) {
		// Ignore
	}

	/**
	 * Empty overwrite for unrecognised elements
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		// Ignore
	}
	
	/**
	 * Empty overwrite for unrecognised var sections
	 */
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
		// Ignore
	}
	
	/**
	 * Empty overwrite for unrecognised type sections
	 */
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
		// Ignore
	}
}
