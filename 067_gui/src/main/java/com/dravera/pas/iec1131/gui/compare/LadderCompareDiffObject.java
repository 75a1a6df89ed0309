package com.dravera.pas.iec1131.gui.compare;

/**
 * Comprises strings that contains compare information of the ladder diagram
 * 
 */
public class LadderCompareDiffObject {
	/**
	 * Both sides default to an empty string, so a row with a rung on one side only shows an empty
	 * cell on the other.
	 */
	private String _left = "";

	private String _right = "";

	/**
	 * Constructor
	 */
	public LadderCompareDiffObject() {
	}

	/**
	 * Constructor
	 * 
	 * @param left
	 * @param right
	 */
	public LadderCompareDiffObject(String left, String right) {
		_left = left;
		_right = right;
	}

	/**
	 * Gets the left String
	 * 
	 * @return left String
	 */
	public String getLeft() {
		return _left;
	}

	/**
	 * set the left String
	 * 
	 * @param left
	 */
	public void setLeft(String left) {
		_left = left;
	}

	/**
	 * Gets the right String
	 * 
	 * @return right String
	 */
	public String getRight() {
		return _right;
	}

	/**
	 * Sets the right String
	 * 
	 * @param right
	 */
	public void setRight(String right) {
		_right = right;
	}
}
