package com.dravera.ssp.compiler.frontend.model;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;

/**
 * The frontend output of a POU delivered as binary code, with the problems met making it.
 */
public class BcodeObject implements IBCodeObject {

	private static final long serialVersionUID = 1L;

	private IBinaryCodeListing bCodeListing = null;

	private ArrayList<IProblem> errors;

	@Override
	public IBinaryCodeListing getBCodeListing() {
		return bCodeListing;
	}

	public void setBCodeListing(IBinaryCodeListing bCodeListing) {
		this.bCodeListing = bCodeListing;
	}

	/**
	 * The problems found; an empty list when there are none.
	 */
	@Override
	public ArrayList<IProblem> getErrors() {
		if (errors == null) {
			return new ArrayList<IProblem>(0);
		}
		return errors;
	}

	public void addError(IProblem problem) {
		if (errors == null) {
			errors = new ArrayList<IProblem>(1);
		}
		errors.add(problem);
	}

	@Override
	public boolean isOk() {
		return errors == null || errors.isEmpty();
	}
}
