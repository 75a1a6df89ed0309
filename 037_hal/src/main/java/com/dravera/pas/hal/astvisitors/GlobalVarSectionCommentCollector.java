/*
 * Collects, in traversal order, the comments that lie outside var, function-var, type and code
 * sections and their unrecognised variants. The empty overrides stop the depth-first walk from
 * entering those sections, so only comments reached around them are added.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects the comments outside of var, type and code sections.
 */
public class GlobalVarSectionCommentCollector extends DepthFirstAdapter {

	private final Collection<AComment> _comments = new ArrayList<AComment>();

	public Collection<AComment> getComments() {
		return _comments;
	}

	@Override
	public void caseAComment(AComment node) {
		// The comment's children are walked before it is appended; since the list is never
		// cleared, applying the visitor to the same tree twice appends each comment twice.
		super.caseAComment(node);
		_comments.add(node);
	}

	@Override
	public void caseAVarSection(AVarSection node) {
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void caseATypeSection(ATypeSection node) {
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	}

	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
	}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
	}

}
