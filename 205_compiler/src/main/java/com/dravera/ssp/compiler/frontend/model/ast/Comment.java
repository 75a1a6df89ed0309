/*
 * Wraps a comment token as an AST node, keeping its raw text, a multi-line flag and a source span
 * that covers every line of the token; base walkers reach it through traverseComment.
 */
package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class Comment extends AAstNode {

	private String text = "";

	private boolean multiLine;

	/**
	 * Default constructor
	 */
	public Comment() {
		super();
	}

	public Comment(CToken token) {
		// Only \r\n counts as a line break here, so for the text "(* a\r\nbc *)" lineCount is 2,
		// the end line is one past the start line and the end column is 5, the length of "bc *)".
		String[] lines = token.getText().split("\r\n");
		int lineCount = lines.length;
		if (lineCount > 1) {
			setTextCoordinates(token.getColumn(), token.getLine(), lines[lineCount - 1].length(),
					token.getLine() + lineCount - 1);
		} else {
			setTextCoordinates(token);
		}

		this.text = token.getText();
		// 189 is the token type of a multi-line comment
		this.multiLine = (token.getType() == 189);
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @return the multiLine
	 */
	public boolean isMultiLine() {
		return multiLine;
	}

	/**
	 * @param multiLine
	 *            the multiLine to set
	 */
	public void setMultiLine(boolean multiLine) {
		this.multiLine = multiLine;
	}

	public String toString() {
		String text = "[Comment]\n" + this.getClass().toString() + "\n";
		text += "Comment text: " + this.getText().trim();
		text += "Multiline: " + this.multiLine + "\n";
		text += describeLocation();
		return text;
	}

	public void acceptWalker(IAstWalker walker) {
		// Walkers that are not base walkers leave comments unvisited.
		if (walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseComment(this);
		}
	}

}
