package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import org.apache.log4j.Logger;

/**
 * @brief The class SourceLocation is the base class for all source
 *        locations. It collects and handles the text coordinates of a
 *        syntax element inside the source text.
 * 
 *        It is possible to derive the source location class to handle special
 *        source locations like ST text, LD element etc.
 */
public class SourceLocation implements ISourceLocation, Cloneable {

	/** @brief Serial version UID */
	private static final long serialVersionUID = 7793474315509583887L;

	/** @brief Local logger instance. */
	protected static final Logger logger = Logger.getLogger(SourceLocation.class);

	/** @brief Column of the end token */
	protected short endColumn = 0;

	/** @brief Line of the end token */
	protected int endLine = 0;

	/** @brief Column of the start token */
	protected short startColumn = 0;

	/** @brief Line of the start token */
	protected int startLine = 0;

	/**
	 * Default constructor. Creates an empty source location.
	 */
	public SourceLocation() {
		super();
	}

	/**
	 * Object.clone copies the fields. All are primitives, so the copy is independent and keeps the
	 * runtime class, e.g. TextLocation.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * @return the endColumn
	 */
	public int getEndColumn() {
		return endColumn;
	}

	/**
	 * @return the endLine
	 */
	public int getEndLine() {
		return endLine;
	}

	/**
	 * @return the startColumn
	 */
	public int getStartColumn() {
		return startColumn;
	}

	/**
	 * @return the startLine
	 */
	public int getStartLine() {
		return startLine;
	}

	/**
	 * @param endColumn
	 *            the endColumn to set
	 */
	public void setEndColumn(int endColumn) {
		// Columns are held as short, so values above 32767 wrap when narrowed. The same holds for
		// the start column.
		this.endColumn = (short) endColumn;
	}

	/**
	 * @param endLine
	 *            the endLine to set
	 */
	public void setEndLine(int endLine) {
		this.endLine = endLine;
	}

	/**
	 * @param startColumn
	 *            the startColumn to set
	 */
	public void setStartColumn(int startColumn) {
		this.startColumn = (short) startColumn;
	}

	/**
	 * @param startLine
	 *            the startLine to set
	 */
	public void setStartLine(int startLine) {
		this.startLine = startLine;
	}

	/**
	 * @brief This method sets the text coordinates of the construct corresponding
	 *        to the AST node represented by the source location object.
	 * 
	 * @param startToken
	 *            Start token of the source construct.
	 * @param endToken
	 *            End token of the source construct.
	 * 
	 */
	public void setTokenCoordinates(CToken startToken, CToken endToken) {
		if ((startToken != null) && (endToken != null)) {
			this.startLine = startToken.getLine();
			this.startColumn = (short) startToken.getColumn();
			this.endLine = endToken.getLine();
			// The end column lies just past the end token: column 10 with text of length 6 gives
			// 16. The end token's text must not be null here.
			this.endColumn = (short) (endToken.getColumn() + endToken.getText().length());
		} else {
			// With a missing token nothing is changed; only an error is logged.
			logger.error("setTokenCoordinates(CToken, CToken) - unable to set coordinates because of missing token(s)");
		}
	}

	/**
	 * @brief This method sets the text coordinates of the construct corresponding
	 *        to the AST node represented by the source location object.
	 * 
	 * @param token
	 *            The single token of the source construct.
	 * 
	 */
	public void setTokenCoordinates(CToken token) {
		if (token != null) {
			this.startLine = token.getLine();
			this.startColumn = (short) token.getColumn();
			this.endLine = startLine;

			// A null text gives a zero-width location at the start column.
			if (token.getText() != null) {
				this.endColumn = (short) (startColumn + token.getText().length());
			} else {
				endColumn = startColumn;
			}
		} else {
			logger.error("setTokenCoordinates(CToken) - unable to set coordinates because of missing token");
		}
	}

	/**
	 * @brief Compose two SourceCoordinate objects into a new source location
	 * 
	 * This method is intended to compose SourceCoordinate objects in such a way
	 * that the result covers a continuous source text location.
	 * 
	 * It is assumed that startLocation is before endLocation in source text!
	 * 
	 * @param start
	 *            Start location object.
	 * @param end
	 *            End location object.
	 */
	public void composeCoordinates(SourceLocation start, SourceLocation end) {
		if ((start == null) || (end == null)) {
			logger.error("composeCoordinates(SourceLocation, SourceLocation) - at least missing one SourceLocation object");
			return;
		}

		// Start values come only from start and end values only from end, and nothing checks their
		// order. Example: 3:5-3:9 and 7:1-7:4 compose to 3:5-7:4.
		this.startLine = start.startLine;
		this.endLine = end.endLine;
		this.startColumn = start.startColumn;
		this.endColumn = end.endColumn;
	}

	/**
	 * @return The method creates a new empty source location object.
	 */
	public SourceLocation newObject() {
		// Always a TextLocation here. AAstNode.setLocationCoordinates(start, end) uses it to
		// create the target when the node has no location.
		return new TextLocation();
	}

	public String toString() {
		return "[Text Location: " + getStartLine() + ":" + getStartColumn() + " - " + getEndLine() + ":" + getEndColumn() + "]";
	}

}
