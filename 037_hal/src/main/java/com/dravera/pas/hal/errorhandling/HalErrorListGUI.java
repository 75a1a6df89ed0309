/*
 * Wraps a list of GUI errors, kept by reference, and passes itself to a visitor, which walks the
 * entries.
 */
package com.dravera.pas.hal.errorhandling;

import java.util.ArrayList;

public class HalErrorListGUI {
	
	private  ArrayList<HalErrorGUI> _errors = null;
	
	public HalErrorListGUI(ArrayList<HalErrorGUI> errors) {
		_errors = errors;
		
	}
	
	
	/**
	 * 
	 * @return ArrayList<HalErrorGUI>
	 */
	public ArrayList<HalErrorGUI> getError() {
		return _errors;
	}

	public void accept(IErrorGUIVisitor v) {
		
		v.visit(this);

	}


	
}
