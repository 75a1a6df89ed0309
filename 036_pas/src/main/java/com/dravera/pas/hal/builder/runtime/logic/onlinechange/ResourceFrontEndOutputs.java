/*
 * Holds two collections of compiler frontend outputs, one for channel A and one for channel B;
 * each stays null until its setter is called.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.Collection;

public class ResourceFrontEndOutputs 
{
	private Collection<IFrontendOutput> _channnelAFrontendOutputs, _channnelBFrontendOutputs;	
		
	
	/**
	 * Stores the reference as given, so later changes the caller makes to the collection show
	 * through the getter.
	 */
	public void setChannelAResFrontendOutput(Collection<IFrontendOutput> frontendOutputs) {
		_channnelAFrontendOutputs=frontendOutputs;
		
	}
	
	public void setChannelBResFrontendOutput(Collection<IFrontendOutput> frontendOutputs) {
		_channnelBFrontendOutputs=frontendOutputs;
		
	}
	
	public Collection<IFrontendOutput> getChannnelAFrontendOutput()
	{
		return _channnelAFrontendOutputs;
	}
	
	public Collection<IFrontendOutput> getChannnelBFrontendOutput()
	{
		return _channnelBFrontendOutputs;
	}
	
	
}
