/*
 * Default GUI error visitor: a list visit dispatches each entry back here and skips a null list,
 * while text error visits do nothing until overridden.
 */
package com.dravera.pas.hal.errorhandling;

public class GUIErrorVisitorAdaptor   implements IErrorGUIVisitor{

	
	@Override
	public final void  visit(HalErrorListGUI node) {
		 if(node.getError() != null)
	        {
	            for (HalErrorGUI errorList:node.getError()) {
	            	
	            	errorList.accept(this);
				
	            }
	        }
		
	}

	public void visit(HalTextErrorGUI node) {
		
	}


}
