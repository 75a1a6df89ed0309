/*
 * Carries one project object to each matching provider: the constructor stores it, and execute,
 * run once per provider by DeviceCommunicationsInfoService, casts the provider to IDeviceCommsInfo
 * and asks it for that project's communications.
 */
package com.dravera.pas.services.core.blockInfo.internal.comms;

import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IDeviceCommsInfo;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * GetDeviceCommunicationsUsed
 *
 */
public class GetDeviceCommunicationsUsed
	implements IOperation,
			   IDeviceCommsInfo
	{

	// Data Members
	// ************
	private Object _pasProject = null; 
	
	/**
	 * Build one per request; the stored project has no setter.
	 */
	public GetDeviceCommunicationsUsed(Object pasProject){
		_pasProject = pasProject;
	}
	
	/**
	 * Ignores its argument and returns null; execute uses the stored project instead.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<DeviceCommsInfo> getDeviceCommunicationsUsed(Object pasProject) {
		// begin-user-code
		return null;
		// end-user-code
	}


	
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.IOperation#execute(org.eclipse.gmf.runtime.common.core.service.IProvider)
	 */
	public Object execute(IProvider provider) {
		// begin-user-code
		return ((IDeviceCommsInfo)provider).getDeviceCommunicationsUsed(_pasProject);
		// end-user-code
	}
}
