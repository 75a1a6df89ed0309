/*
 * Groups one device's ST and FS resources with their frontend compiler outputs per channel. The ST
 * side stores channel A outputs only, while the FS side stores both channel A and channel B.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.Collection;

public class DeviceResourcesFrontEndOutputs {

	private PLCResource stResource;
	private PLCResource fsResource;
	private ResourceFrontEndOutputs stOutputs;
	private ResourceFrontEndOutputs fsOutputs;
	
	/**
	 * Both resources start null, but the output holders are created here so the getters can
	 * delegate without null checks.
	 */
	public DeviceResourcesFrontEndOutputs()
	{
		this.stResource=null;
		this.fsResource=null;
		this.stOutputs = new ResourceFrontEndOutputs();
		this.fsOutputs  = new ResourceFrontEndOutputs();
	}

	public PLCResource getSTResource() {
		return this.stResource;
	}
	
	public void setSTResource(PLCResource stRes) {
		this.stResource = stRes;	
	}
	
	public PLCResource getFSResource() {
		return this.fsResource;
	}
	
	public void setfsResource(PLCResource fsRes) {
		this.fsResource = fsRes;	
	}
	
	/**
	 * The resource is recorded only if none is set yet, so the first resource passed here wins,
	 * whereas setSTResource overwrites unconditionally.
	 */
	public void setSTResChannelAFrontEndOutput(PLCResource stRes, Collection<IFrontendOutput> astFrontEndOutputs) {
		if (this.stResource==null)
			this.stResource = stRes;
		this.stOutputs.setChannelAResFrontendOutput(astFrontEndOutputs);
	}

	public Collection<IFrontendOutput> getSTResChannelAFrontEndOutput() {
		return this.stOutputs.getChannnelAFrontendOutput();
	}
	
	/**
	 * Same first-wins rule as the ST variant, applied to the FS resource.
	 */
	public void setFSResChannelAFrontEndOutput(PLCResource fsRes, Collection<IFrontendOutput> astFrontEndOutputs) {
		if (this.fsResource==null)
			this.fsResource = fsRes;
		this.fsOutputs.setChannelAResFrontendOutput(astFrontEndOutputs);
	}
	
	public Collection<IFrontendOutput> getFSResChannelAFrontEndOutput() {
		return this.fsOutputs.getChannnelAFrontendOutput();
	}

	/**
	 * Takes no resource; the FS resource is expected to come from the channel A call or from
	 * setfsResource.
	 */
	public void setFSResChannelBFrontEndOutput(Collection<IFrontendOutput> astFrontEndOutputs) {
		this.fsOutputs.setChannelBResFrontendOutput(astFrontEndOutputs);
	}
	
	public Collection<IFrontendOutput> getFSResChannelBFrontEndOutput() {
		return this.fsOutputs.getChannnelBFrontendOutput();
	}	
}
