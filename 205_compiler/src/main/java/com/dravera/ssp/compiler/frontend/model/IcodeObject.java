/*
 * Holds the result of generating I-code for one POU: its code listing, its data template and any
 * problems, all filled in through setters and error adders after construction.
 */
package com.dravera.ssp.compiler.frontend.model;

import com.dravera.ssp.compiler.common.interfaces.IICodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.frontend.interfaces.IIcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;
import java.util.List;

public class IcodeObject implements IIcodeObject {

	private static final long serialVersionUID = 9080328849141246937L;
	private IICodeListing codeListing = null;
	InstanceTemplate instanceTemplate = null;
	/**
	 * Stays null until the first error is added; getErrors and isOk treat null as no errors.
	 */
	private ArrayList<IProblem> errors;

	@Override
	public IInstanceTemplate getICodeDataTemplate() {
		return instanceTemplate;
	}

	@Override
	public IICodeListing getICodeListing() {
		return codeListing;
	}

	@Override
	public ArrayList<IProblem> getErrors() {
		if (errors == null) {
			// A fresh empty list is returned, so adding to it records nothing here.
			return new ArrayList<IProblem>(0);
		}
		return errors;
	}

	public void addErrors(final List<IProblem> newErrors) {
		// newErrors must not be null; an empty list allocates nothing.
		if (!newErrors.isEmpty()) {
			if (errors == null) {
				errors = new ArrayList<IProblem>(1);
			}
			this.errors.addAll(newErrors);
		}
	}

	public void addError(final IProblem theErrors) {
		if (errors == null) {
			errors = new ArrayList<IProblem>(1);
		}
		this.errors.add(theErrors);
	}

	@Override
	public boolean isOk() {
		if (errors == null) {
			return true;
		}
		return errors.isEmpty();
	}

	public void setCodeList(final String pou, final IICodeListing code) {
		// Ignores the call if the POU name is null or empty or the code is null, keeping the
		// previous listing; the name is never stored.
		if ((pou != null) && !pou.isEmpty() && (code != null)) {
			this.codeListing = code;
		}
	}

	public void setInstanceTemplate(final InstanceTemplate vars) {
		this.instanceTemplate = vars;
	}
}
