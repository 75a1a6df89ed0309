package com.dravera.pas.services.core.blockInfo.internal.comms;

import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IDeviceCommsInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * DeviceCommunicationsInfoService
 *
 */
public class DeviceCommunicationsInfoService 
	extends Service
	implements IDeviceCommsInfo
	{

	// Private Data Members
	// ********************
    private static final DeviceCommunicationsInfoService instance = new DeviceCommunicationsInfoService();
    
    /**
	 * Default Constructor
	 */
	public DeviceCommunicationsInfoService() {
		// begin-user-code
		super(true,false);
		// Providers are read only from the deviceCommsInfoProvider extension point in this
		// namespace.
		configureProviders("com.dravera.pas.services.core.blockInfo", "deviceCommsInfoProvider");
		// end-user-code
	}

    
	// Accessor 
	// ********
    public static DeviceCommunicationsInfoService instance(){
        return instance;
    }

	
	/**
	 * The project is passed unchanged to every provider, and their lists are joined in forward
	 * priority order. With no providers the result is an empty list, not null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<DeviceCommsInfo> getDeviceCommunicationsUsed(Object pasProject) {
		// begin-user-code
		List<DeviceCommsInfo>deviceCommsListing = new ArrayList<DeviceCommsInfo>();

		// find all the domains that offer this service
		List<Object> resultsFromDomains = execute(ExecutionStrategy.FORWARD, new GetDeviceCommunicationsUsed(pasProject));

		// For each domain...
		for( int index = 0; index < resultsFromDomains.size(); index++ )
		{
			// Get the list of device communications for this domain
			List<DeviceCommsInfo> commsList = (List<DeviceCommsInfo>)resultsFromDomains.get(index);

			// For each communication in this domain's list
			for (DeviceCommsInfo communication:commsList)
			{
				// Entries are not checked for duplicates, unlike features, so the same
				// communication from two providers appears twice.
				deviceCommsListing.add(communication);
			}
		}

		// Return our list of device communications
		return deviceCommsListing;
		// end-user-code
	}

	
	}
