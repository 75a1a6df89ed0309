package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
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

public class CommentAndPragmaPostProcessor extends DepthFirstAdapter {
	
	private ArrayList<AComment> comments = null;
	private ArrayList<APragma> pragmas = null;
	private final boolean enabled = false;
	/**
	 * Holds the fallback element built in outStart; it reaches the tree only when no section was
	 * handled.
	 */
	private final ArrayList<PElem> elems = new ArrayList<PElem>(); 
	/**
	 * Selects which kind of unrecognised section outStart builds.
	 */
	ParserType parserType;
	/**
	 * Set by every section case; outStart builds the fallback only while this stays false.
	 */
	boolean handled = false;
	
	
	public CommentAndPragmaPostProcessor(ParserType parserType) {
		this.parserType = parserType;
	}

	@Override
	public void inStart(Start node) {
		// The lists are read on entry to Start, so they are ready before any section case runs.
		super.inStart(node);
		comments = node.getCommentList();
		pragmas  = node.getPragmaList();
	}	
	
	@Override
	public void caseACodeSection(ACodeSection section) {
		section.addAllComment(comments);
		section.addAllPragma(pragmas);
		handled = true;
	}

	/**
	 * Unlike the code and plain variable cases, this case also stops the walk, so sections that
	 * come later receive nothing.
	 */
	@Override
	public void caseAGlobalVarSection(AGlobalVarSection section) {
		section.addAllComment(comments);
		section.addAllPragma(pragmas);
		handled = true;
		// restliche Knoten nicht mehr besuchen
		_stopVisiting = true;
	}
	
	@Override
	public void caseATypeSection(ATypeSection section) {
		section.addAllComment(comments);
		section.addAllPragma(pragmas);
		handled = true;	
		// restliche Knoten nicht mehr besuchen
		_stopVisiting = true;
	}

	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection section) {
		section.addAllComment(comments);
		section.addAllPragma(pragmas);
		handled = true;	
	}
	
	@Override
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection section) {
		section.addAllComment(comments);
		section.addAllPragma(pragmas);
		handled = true;	
	}
	
	@Override
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection section) {
		section.addAllComment(comments);
		section.addAllPragma(pragmas);
		handled = true;	
	}

	@Override
	public void caseAVarSection(AVarSection section) {
		section.addAllComment(comments);
		section.addAllPragma(pragmas);
		handled = true;	
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection section) {
		section.addAllComment(comments);
		section.addAllPragma(pragmas);
		handled = true;	
	}
	
	@Override
	public void outStart(Start node) {
		super.outStart(node);
		if (!handled) {
			if(parserType.equals(ParserType.VAR)) {
				AUnrecognisedElem ae = new AUnrecognisedElem();
				AUnrecognisedVarSection as = new AUnrecognisedVarSection();
				as.addAllComment(comments);
				as.addAllPragma(pragmas);
				ae.setVarSection(as);
				elems.add(ae);
			} else if (parserType.equals(ParserType.TYPE)) {
				AUnrecognisedElem ae = new AUnrecognisedElem();
				AUnrecognisedTypeSection as = new AUnrecognisedTypeSection();
				as.addAllComment(comments);
				as.addAllPragma(pragmas);
				ae.setTypeSection(as);
				elems.add(ae);				
			} else if (parserType.equals(ParserType.IL)
					|| parserType.equals(ParserType.ST) 
					|| parserType.equals(ParserType.LD)) {
				AUnrecognisedElem ae = new AUnrecognisedElem();
				AUnrecognisedCodeSection as = new AUnrecognisedCodeSection();
				as.addAllComment(comments);
				as.addAllPragma(pragmas);
				ae.setCodeSection(as);
				elems.add(ae);
			}
			// Runs whenever no section was handled; for a parser type not listed above the element
			// list stays empty, so the aspect node receives an empty list.
			node.getPAspect().setElem(elems);
		}
	}
	
}
