package com.dravera.pas.platform.model;

/**
 * This interface defines a resource containing the semantic and a notation data.
 */
public interface NotationAndSemanticResourceContainer extends ResourceContainer {

	/**
	 * Returns the content of the notation file linked to the semantic file.
	 * @return notation file content
	 */
	byte[] getNotation();

	/**
	 * Returns the content of the semantic file linked to the notation file.
	 * @return semantic file content
	 */
	byte[] getSemantic();

	/**
	 * Sets the content of the notation file linked to the semantic file.
	 * @param notation
	 */
	void setNotation(byte[] notation);

	/**
	 * Sets the content of the semantic file linked to the notation file.
	 * @param semantic
	 */
	void setSemantic(byte[] semantic);
}
