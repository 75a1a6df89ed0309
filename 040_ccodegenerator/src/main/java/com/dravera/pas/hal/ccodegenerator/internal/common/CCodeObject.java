/*
 * Holder returned by the body generator: the C code listing, the problem list and the success
 * flag, each handed back by its getter as given.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;

public class CCodeObject implements ICcodeObject {
	private ICCodeListing body = null;
	private ArrayList<IProblem> errors = null;
	private boolean ok = false;
	
	public CCodeObject(ICCodeListing body, ArrayList<IProblem> errors, 
			boolean ok) {
		// The list is stored as passed, not copied, so later changes to it show through getErrors.
		this.body = body;
		this.errors = errors;
		this.ok = ok;
	}
	
	public ICCodeListing getCCodeListing() {
		return body;
	}

	public ArrayList<IProblem> getErrors() {
		return errors;
	}

	public boolean isOk() {
		return ok;
	}
}
