/*
 * Holds one decorated variable occurrence: its name, token type and a matcher key. The key comes
 * from the text line, position and lower-cased name, or from a graphical object id.
 */
package com.dravera.pas.iec1131.gui.editor;

public class DecoratingVarsInfo {

	private String _name = "";
	private int _line = -1;
	private int _pos = -1;

	private String _tokenType = "";
	
	private String _matcher = "";

	private static final String US = "_";

	public DecoratingVarsInfo(String variableName, int line, int pos, String tokenType) {
		_name = variableName;
		_line = line;
		_pos = pos;
		_tokenType = tokenType;		

		_matcher = _line + US + _pos+ US+_name.toLowerCase();

	}
	
	/**
	 * In the graphical form, line and pos stay -1 and the matcher is the object id itself.
	 */
	public DecoratingVarsInfo(String variableName, String graphObjectID, String tokenType) {
		_name = variableName;
		_tokenType = tokenType;
		_matcher = graphObjectID;

	}
	

	public String getMatcher() {
		return _matcher;
	}

	public String getName() {
		return _name;
	}

	public int getLine() {
		return _line;
	}

	public int getPos() {
		return _pos;
	}

	public String getTokenType() {
		return _tokenType;
	}

	/**
	 * Token type is part of equals, so changing it changes equality with other instances.
	 */
	public void setTokenType(String tokenType) {
		_tokenType = tokenType;
	}

	@Override
	public String toString() {
		return _name + " : " + _tokenType + ", Line/Pos: " + _line + "/" + _pos;
	}

	@Override
	public boolean equals(Object obj) {

		if (obj instanceof DecoratingVarsInfo) {
			DecoratingVarsInfo dec = (DecoratingVarsInfo) obj;
			// All five fields must match, and the name is compared case-sensitively even though
			// the matcher lower-cases it.
			if (dec.getName().equals(_name) && dec.getTokenType().equals(_tokenType) && dec.getMatcher().equals(_matcher) && dec.getLine() == _line && dec.getPos() == _pos) {
				return true;
			} else
				return false;
		} else
			return false;
	}

}
