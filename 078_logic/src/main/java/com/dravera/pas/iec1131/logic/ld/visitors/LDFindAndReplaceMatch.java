/*
 * Holds one find result: the model element searched, the text of its first hit, the start offsets
 * of all hits in order, and the rung it was tagged with.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

public class LDFindAndReplaceMatch {

	private IWithID _withId;
	private String _matchedString;
	/**
	 * getMatchingOffsets returns this list itself, so callers see later additions and can change
	 * it.
	 */
	private List<Integer> _matchOffsets;
	private Rung _rung;
	
	public LDFindAndReplaceMatch(IWithID withId, String searchString){
		_withId = withId;
		_matchedString = searchString;
		_matchOffsets = new ArrayList<Integer>();
	}
	
	public void setRung(Rung rung){
		_rung = rung;
	}
	
	public Rung getRung(){
		return _rung;
	}
	
	public void addOffset(int offset){
		_matchOffsets.add(offset);
	}
	
	public IWithID getWithId(){
		return _withId;
	}
	
	public List<Integer> getMatchingOffsets(){
		return _matchOffsets;
	}
	
	public String getMatchedString(){
		return _matchedString;
	}
}
