/*
 * Region given by a start and an end line. The no-argument constructor leaves both at zero until
 * setRegion fills them in, which also lets one instance be reused.
 */
package com.dravera.pas.hal.debug.adapter.model.dpd;

public class TextRegion extends ARegion {
	private int _startLine;
	private int _endLine;
	
	public TextRegion(int startLine, int endLine) {
		_startLine = startLine;
		_endLine = endLine;
	}
	
	public TextRegion() {
	}
	
	public void setRegion(int startLine, int endLine) {
		_startLine = startLine;
		_endLine = endLine;
	}
	
	public int getStartLine() {
		return _startLine;
	}
	
	public int getEndLine() {
		return _endLine;
	}
}
