package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;

/**
 * Instances of this class are returned by the code generator after header
 * file generation for a POU. 
 */
public class CCodeHeader implements ICcodeHeader {
	/**
	 * Holds the values exactly as passed in; the problem list is stored by reference, not copied.
	 */
	private IInstanceHeaderFile headerFile = null;
	private ArrayList<IProblem> errors = null;
	private boolean ok = false;
	
	/**
	 * Constructor. 
	 *
	 * @param headerFile The header file.
	 * @param errors The problems found by the generator, if any.
	 * @param ok Indicator of success.
	 */
	public CCodeHeader(IInstanceHeaderFile headerFile, ArrayList<IProblem> errors, 
			boolean ok) {
		// Failed generations pass an empty CInstanceHeaderFile and false.
		this.headerFile = headerFile;
		this.errors = errors;
		this.ok = ok;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader#getErrors()
	 */
	public ArrayList<IProblem> getErrors() {
		return errors;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader#isOk()
	 */
	public boolean isOk() {
		return ok;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader#getHeaderFile()
	 */
	public IInstanceHeaderFile getHeaderFile() {
		return headerFile;
	}
}
