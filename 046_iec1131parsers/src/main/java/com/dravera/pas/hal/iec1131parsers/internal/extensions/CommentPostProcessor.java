/*
 * Attaches the comment list held on the parse tree's Start node to the sections found in the tree.
 * During a depth-first walk, inStart reads the list, and each section handler then gives that same
 * list to its section and records that comments were placed. After the walk, if no section was
 * visited, outStart wraps the comments in a new unrecognised element chosen by the parser type.
 * The handlers rely on inStart running first, and since the placed flag and element list are kept
 * on the instance, each instance serves one tree.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.util.ArrayList;

public class CommentPostProcessor extends DepthFirstAdapter {
	/**
	 * Stays null until inStart copies in the Start node's comment list reference.
	 */
	private ArrayList<AComment> comments = null;
	// delete this if no longer needed!
	private final boolean enabled = false;
	/**
	 * Only outStart fills this, and it adds at most one wrapper element.
	 */
	private final ArrayList<PElem> elements = new ArrayList<>();
	ParserType parserType;
	/**
	 * Any section handler sets this; only outStart reads it.
	 */
	boolean commentsPlaced = false;

	public CommentPostProcessor(ParserType parserType) {
		super();
		this.parserType = parserType;
	}

	@Override
	public void inStart(Start node) {
		super.inStart(node);
		comments = node.getCommentList();
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		if (!enabled) {
			node.addAllComment(comments);
			commentsPlaced = true;
		}
	}

	@Override
	public void caseAGlobalVarSection(AGlobalVarSection node) {
		if (!enabled) {
			node.addAllComment(comments);
			commentsPlaced = true;
			this._stopVisiting = true;
		}
	}

	@Override
	public void caseATypeSection(ATypeSection node) {
		if (!enabled) {
			node.addAllComment(comments);
			commentsPlaced = true;
			this._stopVisiting = true;
		}
	}

	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
		if (!enabled) {
			node.addAllComment(comments);
			commentsPlaced = true;
		}
	}

	@Override
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
		if (!enabled) {
			node.addAllComment(comments);
			commentsPlaced = true;
		}
	}

	@Override
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
		if (!enabled) {
			node.addAllComment(comments);
			commentsPlaced = true;
		}
	}

	@Override
	public void caseAVarSection(AVarSection node) {
		if (!enabled) {
			node.addAllComment(comments);
			commentsPlaced = true;
		}
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		if (!enabled) {
			node.addAllComment(comments);
			commentsPlaced = true;
		}
	}

	@Override
	// if no section took the comments, they are wrapped in an unrecognised
	// section matching the parser type
	public void outStart(Start node) {
		super.outStart(node);

		if (!commentsPlaced && !enabled) {
			// Example: a VAR parse with no section visited gives one AUnrecognisedElem holding an
			// AUnrecognisedVarSection that carries every comment.
			if (parserType.equals(ParserType.VAR)) {
				AUnrecognisedElem unrecElem = new AUnrecognisedElem();
				AUnrecognisedVarSection var = new AUnrecognisedVarSection();
				var.addAllComment(comments);
				unrecElem.setVarSection(var);
				elements.add(unrecElem);
			} else if (parserType.equals(ParserType.TYPE)) {
				AUnrecognisedElem unrecElem = new AUnrecognisedElem();
				AUnrecognisedTypeSection type = new AUnrecognisedTypeSection();
				type.addAllComment(comments);
				unrecElem.setTypeSection(type);
				elements.add(unrecElem);
			} else if (parserType.equals(ParserType.IL) || parserType.equals(ParserType.ST)
					|| parserType.equals(ParserType.LD)) {
				AUnrecognisedElem unrecElem = new AUnrecognisedElem();
				AUnrecognisedCodeSection code = new AUnrecognisedCodeSection();
				code.addAllComment(comments);
				unrecElem.setCodeSection(code);
				elements.add(unrecElem);
			}
			// This runs for any parser type in this branch, so a type other than VAR, TYPE, IL, ST
			// or LD passes an empty list.
			node.getPAspect().setElem(elements);
		}
	}
}
