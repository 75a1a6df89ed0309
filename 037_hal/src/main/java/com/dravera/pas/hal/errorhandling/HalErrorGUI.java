/*
 * Base type for GUI errors; each subtype dispatches itself to a visitor.
 */
package com.dravera.pas.hal.errorhandling;

public abstract class HalErrorGUI {


	public abstract void accept( IErrorGUIVisitor visitor);

}
