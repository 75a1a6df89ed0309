/*
 * Connection strategy variant that adds one flag recording whether elements have been found.
 */
package com.dravera.pas.sspbuildsystem.model;

public interface DefaultElementConnectionStrategy extends
		IElementConnectionStrategy {
	boolean isElementsBeenFound();
	void setElementsBeenFound(boolean elementsBeenFound);
}
