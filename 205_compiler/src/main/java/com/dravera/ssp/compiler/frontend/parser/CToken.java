package com.dravera.ssp.compiler.frontend.parser;

import antlr.CommonToken;

import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * A token of the controller language lexers: the token with the document it was read from, its
 * position in the token stream and whether it lies in a channel-A-only section.
 */
public class CToken extends CommonToken {

	/** Set by the token stream for the tokens between the channel-A-only pragmas. */
	public boolean channelAonly = false;

	private String fileName;

	private int index;

	public CToken() {
		super();
	}

	public CToken(int type, String text, String fileName) {
		super(type, text);
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * The token's number in the whole token stream, skipped tokens included.
	 */
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isChannelAonly() {
		return channelAonly;
	}

	public boolean isChannelAOnly() {
		return channelAonly;
	}

	/**
	 * The column just past the token's text.
	 */
	public int getEndColumn() {
		return getColumn() + (getText() == null ? 0 : getText().length());
	}

	/**
	 * The source location the token covers.
	 */
	public SourceLocation getSourceLocation() {
		SourceLocation location = new SourceLocation();
		location.setTokenCoordinates(this);
		return location;
	}
}
