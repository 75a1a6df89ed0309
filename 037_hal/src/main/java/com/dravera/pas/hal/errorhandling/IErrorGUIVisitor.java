/*
 * Visitor over GUI errors, with one visit for error lists and one for text errors.
 */
package com.dravera.pas.hal.errorhandling;

public interface IErrorGUIVisitor {

	public  void  visit(HalErrorListGUI node);
	
	public void visit(HalTextErrorGUI node);
}
