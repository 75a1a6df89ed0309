/*
 * A GUI text error that also serves the compiler frontend as a problem, carrying a code, message,
 * optional text position, optional position ID and parameters. Name and severity are derived from
 * the code, while help text, ID, resource ID and problem type are fixed. Six of the eight setters
 * have empty bodies. The location is an inner adapter over the text position, so reading or
 * writing it goes straight to that position.
 */
package com.dravera.pas.hal.errorhandling;

import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;

import java.util.Collection;

public class HalTextErrorGUI extends HalErrorGUI implements IProblem {

	private String _text;

	/**
	 * Null when built with the position-ID constructor; getLocation is then null as well.
	 */
	private TextPosition _pos;

	private ErrorCodes _code;

	private ISourceLocation _sourceLocation;

	private Collection<String> _params;

	/**
	 * Set only by the constructors that take a position ID; otherwise null.
	 */
	private String _posId;
	
	
	public HalTextErrorGUI(ErrorCodes code, String text, TextPosition pos,
			Collection<String> params) {
		this._code = code;
		this._text = text;
		this._pos = pos;
		// The location wraps the same TextPosition object, so changes through setLocation's
		// setters show up in getPosition too. Without a text position there is no location.
		_sourceLocation = _pos != null ? new SourceLocation(_pos) : null;
		this._params = params;
	}

	public HalTextErrorGUI(ErrorCodes code, String text, String posId,
			Collection<String> params) {
		this._code = code;
		this._text = text;
		this._posId = posId;
		// An error known only by its position ID has no text position, so no location.
		_sourceLocation = null;
		this._params = params;
	}

	/**
	 * Keeps both a text position and a position ID; as in the first constructor, the location
	 * follows the position.
	 */
	public HalTextErrorGUI(ErrorCodes code, String text, TextPosition pos,
			String posId, Collection<String> params) {
		this._code = code;
		this._text = text;
		this._pos = pos;
		this._posId = posId;
		_sourceLocation = _pos != null ? new SourceLocation(_pos) : null;
		this._params = params;
	}

	public String getPositionID() {
		return _posId;
	}

	public TextPosition getPosition() {
		return _pos;
	}

	public String getText() {
		return _text;
	}

	public ErrorCodes getErrorCode() {
		return _code;
	}

	public void accept(IErrorGUIVisitor visitor) {

		visitor.visit(this);
	}

	public String getErrorText() {
		return _text;
	}

	public String getHelpText() {
		return null;
	}

	public String getId() {
		return null;
	}

	public ISourceLocation getLocation() {
		return _sourceLocation;
	}

	/**
	 * A null code makes this method, getSeverity and toString throw NullPointerException.
	 */
	public String getName() {
		return _code.name();
	}

	/**
	 * Every instance reports the same problem type, whatever its code.
	 */
	public EProblemType getProblemType() {
		return EProblemType.UNKNOWN_PROBLEM;
	}

	public int getResourceID() {
		return 0;
	}

	/**
	 * Uses the ordinal of the code's severity constant, so reordering that enum's constants
	 * changes the number reported.
	 */
	public int getSeverity() {
		return _code.getSeverity().ordinal();
	}

	public Collection<String> getParams() {
		return _params;
	}

	/****************************** ---- Setters ---- **************************/
	
	public void setErrorText(String errorText) {
		this._text = errorText;
	}

	public void setHelpText(String helpText) {

	}

	public void setId(String id) {

	}

	/**
	 * Replaces the adapter. Later location changes no longer reach _pos, and getPosition still
	 * returns the old position.
	 */
	public void setLocation(ISourceLocation location) {
		_sourceLocation = location;
	}

	public void setName(String name) {

	}

	public void setProblemType(EProblemType problemType) {

	}

	public void setResourceID(int resourceID) {

	}

	public void setSeverity(int severity) {

	}

	/**
	 * Code name, position and text joined by dashes; a missing position prints as null.
	 */
	@Override
	public String toString() {

		StringBuilder str = new StringBuilder();
		str.append(_code.name());
		str.append(" - ");
		str.append(_pos);
		str.append(" - ");
		str.append(_text);

		return str.toString();
	}

	/**
	 * Reads and writes go straight to the wrapped position, with x as column and y as line; no
	 * file name is known, so getFileName gives null.
	 */
	class SourceLocation implements ISourceLocation {

		TextPosition _textPosition;

		SourceLocation(TextPosition textPosition) {
			this._textPosition = textPosition;
		}

		public int getEndColumn() {

			return _textPosition.getEndXPos();
		}

		public int getEndLine() {

			return _textPosition.getEndYPos();
		}

		public String getFileName() {
			return null;
		}

		public int getStartColumn() {

			return _textPosition.getStartXPos();
		}

		public int getStartLine() {

			return _textPosition.getStartYPos();
		}

		/**
		 * Each setter casts the int to short, so a value above 32767 wraps, e.g. 40000 becomes
		 * -25536. The other coordinate of the same end or start is kept.
		 */
		public void setEndColumn(int column) {

			_textPosition.setEndPos((short) column, _textPosition.getEndYPos());
		}

		public void setEndLine(int line) {

			_textPosition.setEndPos(_textPosition.getEndXPos(), (short) line);
		}

		public void setStartColumn(int column) {

			_textPosition.setStartPos((short) column, _textPosition
					.getStartYPos());
		}

		public void setStartLine(int line) {

			_textPosition.setStartPos(_textPosition.getStartXPos(), (short) line);
		}
		
		@Override
		public String toString() {
			return _textPosition.toString();
		}
	}
	
}
