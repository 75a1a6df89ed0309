/*
 * Describes a generated function block by its name and by separate source documents for channel A
 * and channel B.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

public interface IGeneratedFunctionBlock {

	public ISourceDocument getChannelASource();

	public String getName() ;

	public ISourceDocument getChannelBSource();
	
}
