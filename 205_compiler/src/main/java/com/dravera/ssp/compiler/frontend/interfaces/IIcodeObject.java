package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.IICodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;

/**
 * Frontend output of I-code generation: the data template plus the code listing of one POU.
 */
public interface IIcodeObject extends IFrontendOutput {

	/**
	 * this method returns the data template of the generated ICode.
	 * 
	 * @return the data template, which implements IInstanceTemplate.
	 */
	public IInstanceTemplate getICodeDataTemplate();

	public IICodeListing getICodeListing();

}
