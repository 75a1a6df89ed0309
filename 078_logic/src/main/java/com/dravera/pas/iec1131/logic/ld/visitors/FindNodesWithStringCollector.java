/*
 * Collects text matches of one compiled pattern across a ladder model: rung labels and comments,
 * comment nodes, variable names, both variables of two-variable nodes, other labels and, on
 * request, call type names. Each searched string yields at most one LDFindAndReplaceMatch holding
 * the first matched text and all hit offsets, tagged with the rung last seen by caseRung. Results
 * build up in one list that getMatches returns directly and dispose empties.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

public class FindNodesWithStringCollector<T> extends LLDSwitchStopable<EObject> {

	private static String WORD_BOUNDARY = "\\b";
	private List<LDFindAndReplaceMatch> _matches;
	private Pattern _pattern;
	private Rung _currentRung;
	private boolean _includeTypeNames = false;
	
	public FindNodesWithStringCollector(String searchString, boolean caseSensitive, boolean wholeWord, boolean isRegexSearch) {
		_matches = new ArrayList<LDFindAndReplaceMatch>();
		// MULTILINE is always set; case-insensitive search adds CASE_INSENSITIVE, which in Java
		// covers ASCII letters only because UNICODE_CASE is not set.
		final int flags = caseSensitive ? Pattern.MULTILINE
				: Pattern.CASE_INSENSITIVE | Pattern.MULTILINE;
		if (!isRegexSearch && searchString != null) {
			// plain text search: treat all regex metacharacters literally
			searchString = Pattern.quote(searchString);
		}
		// Wraps the quoted or raw pattern in \b, so plain search for x.y becomes \b\Qx.y\E\b. A
		// null searchString skips quoting, and StringBuilder turns it into the text null.
		if(wholeWord){
			searchString = new StringBuilder().append(WORD_BOUNDARY).append(searchString).append(WORD_BOUNDARY).toString();
		}
		_pattern = Pattern.compile(searchString, flags);
	}
	
	public void setTypeNameInclusion(final boolean includeTypeNames){
		_includeTypeNames = includeTypeNames;
	}

	private void processNode(final IWithID withId, String searchIn) {
		LDFindAndReplaceMatch m = null;
		m = findMatches(withId, searchIn);
		if (m != null) {
			m.setRung(_currentRung);
			_matches.add(m);
		}
	}

	private LDFindAndReplaceMatch findMatches(final IWithID withId, String searchIn) {
		LDFindAndReplaceMatch match = null;
		final Matcher m = _pattern.matcher(searchIn);
		
		while (m.find()) {
			
			// Only the first hit creates the match, so with a regex whose hits differ the stored
			// text is the first one's; every hit adds its start offset. Example: ab in abXab gives
			// text ab with offsets 0 and 3. With no hit null is returned and processNode records
			// nothing.
			if(match==null){
				match = new LDFindAndReplaceMatch(withId, m.group());
			}
			match.addOffset(m.start());
		}
		return match;
	}
	
	@Override
	public EObject caseRung(Rung object) {
		// Set before the rung's own label and comment are searched, so they and every match
		// recorded later carry this rung until the next caseRung.
		_currentRung = object;
		if(object.getLabel() != null){
			if(object.getLabel().getName() != null){
				processNode(object.getLabel(), object.getLabel().getName());
			}
		}
		if(object.getRungComment() != null){
			processNode(object, object.getRungComment());
		}
		return super.caseRung(object);
	}

	@Override
	public EObject caseComment(Comment object) {
		if(object.getComment() != null){
			processNode(object, object.getComment());
		}
		return super.caseComment(object);
	}


	@Override
	public EObject caseIWithVarName(IWithVarName object) {
		if (object.getVarName() != null) {
			if (object.getVarName().getName() != null) {
				processNode(object.getVarName(), object.getVarName().getName());
			}
		}
		return super.caseIWithVarName(object);
	}

	@Override
	public EObject caseCallSymbol(CallSymbol object) {
		// Type names are searched only after setTypeNameInclusion(true); the default is false.
		if (_includeTypeNames && object.getType() != null) {
            if (object.getType().getName() != null) {
            	processNode(object.getType(), object.getType().getName());
            }
        }
		return super.caseCallSymbol(object);
	}

	@Override
	public EObject caseIWithTwoVars(IWithTwoVars object) {
		if (object.getFirstVar() != null) {
            if (object.getFirstVar().getName() != null) {
            	processNode(object.getFirstVar(), object.getFirstVar().getName());
            }
        }
		if (object.getSecondVar() != null) {
            if (object.getSecondVar().getName() != null) {
            	processNode(object.getSecondVar(), object.getSecondVar().getName());
            }
        }
		return super.caseIWithTwoVars(object);
	}

	@Override
	public EObject caseIWithLabelName(IWithLabelName object) {
		// Rung labels are skipped here because caseRung already searches them.
		if(object instanceof Rung){
			return super.caseIWithLabelName(object);
		}
		if(object.getLabel() != null){
			if(object.getLabel().getName() != null){
				processNode(object.getLabel(), object.getLabel().getName());
			}
		}
		return super.caseIWithLabelName(object);
	}
	
	public List<LDFindAndReplaceMatch> getMatches(){
		return _matches;
	}
	
	/**
	 * getMatches hands out the live list, so clearing it here also empties any list a caller still
	 * holds; afterwards getMatches returns null.
	 */
	public void dispose(){
		_matches.clear();
		_matches = null;
		_currentRung = null;
	}
}
