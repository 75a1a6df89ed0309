package com.dravera.pas.network.runtime.logic.safetyloop.compare;

import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.SafetyNetSettings;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Device comparator which compares the FRGS setup on the runtime device against the FRGS setup on the Safety loop's shadow device.
 *
 */
public class DeviceComparator {
	
	/**
	 * Constructor
	 * @param fsSim Is this device's FS simulated. 
	 */
	public DeviceComparator(boolean fsSim) {

	}

	/**
	 * Compare the original runtime device and shadow device.
	 * 
	 * @param RuntimeDevice The runtime device
	 * @param shadowRuntimeDevice The safety loop device, the shadow device created from SafetyLoopSSP
	 * @param safetyNetSettings The SafetyNet settings used for the system
	 * @throws SafetyLoopException If there is something different between the two which prevents the safe relationship from working correctly on the shadow device. 
	 */
	public void compare(PilzDevice RuntimeDevice, PilzDevice shadowRuntimeDevice, SafetyNetSettings safetyNetSettings) throws SafetyLoopException {
		//Grab the network manager entities of both devices
		NetworkManagerSystemEntity runtimeEntity = (NetworkManagerSystemEntity) RuntimeDevice.getSystemEntity(NetworkManagerSystemEntity.class);	
		// Both devices must hold a NetworkManagerSystemEntity. The casts and the FS data check
		// below depend on it.
		NetworkManagerSystemEntity shadowEntity = (NetworkManagerSystemEntity) shadowRuntimeDevice.getSystemEntity(NetworkManagerSystemEntity.class);
		
		//First compare device types and cycle times. If the device types don't match, then we have no way of synchronising the comparison
		if (!RuntimeDevice.getProductType().equalsIgnoreCase(shadowRuntimeDevice.getProductType())) {
			// Product types are compared ignoring case. All later string comparisons in this class
			// are case sensitive.
			throw new SafetyLoopException("Safety Loop: Device Types Do Not Match");
		}
		
		//The device cycle times must match
		if (RuntimeDevice.getDeviceCycleTime() != shadowRuntimeDevice.getDeviceCycleTime()) {
			// The device cycle time is checked for every device, even when the parent network
			// runtime has only one device or there is no FS data.
			throw new SafetyLoopException("Device  Cycle Times do not match" + RuntimeDevice.getDeviceCycleTime() + " vs " + shadowRuntimeDevice.getDeviceCycleTime());
		}

		//The rest is only checked if the parent network runtime has more than one device and the device has FS data
		if (RuntimeDevice.getParentNetworkRuntime().getDevices().size() > 1 && isFSDataPresent(runtimeEntity)) {					
			//Compare our interesting values
			compareEntities(runtimeEntity, shadowEntity, safetyNetSettings);
			//Now check the device application data
			IccSystemEntity runtimeICCEntity = (IccSystemEntity) RuntimeDevice.getSystemEntity(IccSystemEntity.class);	
			IccSystemEntity shadowICCEntity = (IccSystemEntity) shadowRuntimeDevice.getSystemEntity(IccSystemEntity.class);
			// The device application is compared here on the ICC entities. It is also compared on
			// the network manager entities inside compareEntities.
			compareDeviceApplication(runtimeICCEntity, shadowICCEntity);
			//Finally check that the safe IDs match
			if (RuntimeDevice.getSafeID() != shadowRuntimeDevice.getSafeID()) {
				// The safe ID is only checked when the parent network runtime has more than one
				// device and the runtime device has FS data. It is checked after all the entity
				// comparisons, so any earlier mismatch is reported first.
				throw new SafetyLoopException("Device Safe ids don't match - " + RuntimeDevice.getSafeID() + " vs " + shadowRuntimeDevice.getSafeID());
			}
		}				
	}
	
	/**
	 * Is there any FS Data present in the entity? 
	 * @param entity The network manager system entity of interest
	 * @return True if there is FS Data, False if not (ie null) or empty values.  
	 */
	private boolean isFSDataPresent(NetworkManagerSystemEntity entity) {
		//If the FS Configuration elements are all there then we grab the data
		if (entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration() != null &&
				(entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list() != null || 
				entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list() != null)) {
			//Check that there are actually stuff inside the SPDO lists. If there is, then we have a runtime with some FS information. If not then it's not in use. 
			if (entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list().size() != 0 || 
					entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list().size() != 0) {
				// Returns true as soon as either the RX or the TX SPDO list has at least one
				// entry. Lists that exist but are empty count as no FS data.
				return true;
			}
		}

		// Reached when the SPDO configuration is missing, both lists are null, or the lists are
		// empty.
		return false;
	}
	
	/** 
	 * Inside each Entity compare the networkmanager FS Interface, FS Configuration, device application, and configuration lists
	 * @param runtimeEntity The original runtime entity
	 * @param shadowEntity The shadow runtime entity
	 * @param safetyNetSettings The SafetyNet settings used for the system
	 * @throws SafetyLoopException If entities don't match
	 */
	private void compareEntities(NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity, SafetyNetSettings safetyNetSettings) throws SafetyLoopException {
		//First the base cycle time
		compareNetManBaseCycleTime(runtimeEntity, shadowEntity);
		//Then the FS Interface
		compareFSCommunicationFrameworkInterface(runtimeEntity, shadowEntity);
		//Now the SPDO List 
		compareSPDOConfiguration(runtimeEntity, shadowEntity);		
		//Now the safe heartbeat 
		compareHeartbeatConfiguration(runtimeEntity, shadowEntity, safetyNetSettings);		
		//Compare the device applications 
		compareDeviceApplication(runtimeEntity, shadowEntity);		
	}
	
	/**
	 * Compare the Base cycle time for the NetworkManager. 
	 * @param runtimeEntity Runtime Entity
	 * @param shadowEntity Shadow Entity
	 * @throws SafetyLoopException Thrown if the Cycle Times don't match.
	 */
	private void compareNetManBaseCycleTime(NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {
		//At least in theory if there are no tasks defined then there is a cycle time of 0. So lets check there actually are tasks first. 		
		if (!runtimeEntity.getTasks().isEmpty() && !shadowEntity.getTasks().isEmpty()){
			//Now get the cycle time and check them 
			long origBaseCycleTime = runtimeEntity.getTasks().get(0).getCycleTime();
			// The first task's cycle time is taken as the base cycle time. The check is skipped
			// entirely when either side has no tasks, so a task list that is empty on only one
			// side does not throw here.
			long shadowBaseCycleTime = shadowEntity.getTasks().get(0).getCycleTime();			
			if (origBaseCycleTime != shadowBaseCycleTime) {
				throw new SafetyLoopException("NetworkManager Base Cycle Time Mismatch- " + origBaseCycleTime + " vs " + shadowBaseCycleTime);
			}
		}		
	}
	
	/**
	 * Compare the Device Application of two runtime entities
	 * @param runtimeEntity Runtime Entity
	 * @param shadowEntity Shadow Entity
	 * @throws SafetyLoopException If device applications mismatch
	 */
	private void compareDeviceApplication(ISystemEntity runtimeEntity, ISystemEntity shadowEntity) throws SafetyLoopException {
		//First check the application names match
		if (!runtimeEntity.getDeviceApplication().getDeviceApplicationDocumentName().equals(shadowEntity.getDeviceApplication().getDeviceApplicationDocumentName())) {
			// The application document names must match exactly, including case.
			throw new SafetyLoopException("Device Applicaton Name Mismatch - " + runtimeEntity.getDeviceApplication().getDeviceApplicationDocumentName() 
					+ " vs " +  shadowEntity.getDeviceApplication().getDeviceApplicationDocumentName());
		}	
		//Next the logical ID
		if (!runtimeEntity.getLogicalId().equals(shadowEntity.getLogicalId())) {
			// The logical ID is compared with equals on the entity, not on its device application.
			throw new SafetyLoopException("Device Applicaton Logical ID Mismatch - " + runtimeEntity.getLogicalId() 
					+ " vs " +  shadowEntity.getLogicalId());
		}		
		//Now the channel informations
		//First as always check list size is the same
		List<ChannelInformation> channels = runtimeEntity.getDeviceApplication().getChannelInformation();
		List<ChannelInformation> shadowChannels = shadowEntity.getDeviceApplication().getChannelInformation();				
		// Lists are compared position by position, so the same channels in a different order count
		// as a mismatch. The same holds for every list compared in this class.
		if (channels.size() != shadowChannels.size()) {
			throw new SafetyLoopException("Channel List Size Mismatch - " + channels.size() + " vs " + shadowChannels.size());
		}		
		//Now iterate over the list and check them 
		for (int i = 0; i <channels.size(); i++) {
			// Each channel is matched by its position in the list, then checked on channel ID,
			// device application type ID and physical ID, in that order.
			ChannelInformation channel = channels.get(i);
			ChannelInformation shadow = shadowChannels.get(i);
			//First we need to check the channel ID 
			if (channel.getChannelId() != shadow.getChannelId()) {
				throw new SafetyLoopException("Channel ID Mismatch - " + channel.getChannelId()
						 + " vs " +  shadow.getChannelId());
			}
			
			//Then check the Device application type ID
			if (!channel.getDeviceApplicationTypeId().equals(shadow.getDeviceApplicationTypeId())) {
				throw new SafetyLoopException("Channel Device Application Type ID Mismatch - " + channel.getDeviceApplicationTypeId()
						 + " vs " +  shadow.getDeviceApplicationTypeId());
			}
			
			//Then the physical ID
			if (!channel.getPhysicalId().equals(shadow.getPhysicalId())) {
				throw new SafetyLoopException("Channel Physical ID Mismatch - " + channel.getPhysicalId() 
						+ " vs " +  shadow.getPhysicalId());
			}

		}

	}
	
	/**
	 * Compare the FS communication Framework Interface of the network entities
	 * @param runtimeEntity Runtime Entity
	 * @param shadowEntity Shadow Entity
	 * @throws SafetyLoopException If timeout, resends or production/consumptions are wrong
	 */
	private void compareFSCommunicationFrameworkInterface(NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {
		//Grab the FS Communication data from the entities
		FailSafeCommunicationFrameworkInterface runtimeFSComs = runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface(); 
		FailSafeCommunicationFrameworkInterface shadowFSComs = shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface();
		//Start comparing. Grab the time outs first
		if (runtimeFSComs.getTimeOutTolerance() != shadowFSComs.getTimeOutTolerance()) {
			// The timeout tolerance and the resend count are checked before the production and
			// consumption lists, so these mismatches are reported first.
			throw new SafetyLoopException("Timeout tolerances do not match " + runtimeFSComs.getTimeOutTolerance() + " vs " + shadowFSComs.getTimeOutTolerance());
		}
		
		//Now resend count 
		if (runtimeFSComs.getNumberOfResends() != shadowFSComs.getNumberOfResends()) {
			throw new SafetyLoopException("Number of resends do not match " + runtimeFSComs.getNumberOfResends() + " vs " + shadowFSComs.getNumberOfResends());
		}
		
		//Start with production list
		if (runtimeFSComs.getProductionList().size() != shadowFSComs.getProductionList().size()) {
			// This size check must stay ahead of compareEachProduction, because that method
			// indexes the shadow list by the runtime list's positions.
			throw new SafetyLoopException("Number of productions do not match " + runtimeFSComs.getProductionList().size() + " vs " + shadowFSComs.getProductionList().size());			
		}
		//Go through each production and compare it to the shadow
		compareEachProduction(runtimeFSComs.getProductionList(), shadowFSComs.getProductionList());		
		
		//Then the Consumption List 
		if (runtimeFSComs.getConsumptionList().size() != shadowFSComs.getConsumptionList().size()) {
			// As with productions, compareEachConsumption depends on this size check being made
			// first.
			throw new SafetyLoopException("Number of consumptions do not match " + runtimeFSComs.getConsumptionList().size() + " vs " + shadowFSComs.getConsumptionList().size());			
		}
		
		//Compare each consumption 
		compareEachConsumption(runtimeFSComs.getConsumptionList(), shadowFSComs.getConsumptionList());
		
	}
	
	/**
	 * Compare the elements of each production
	 * @param runtimeProductions Original Elements
	 * @param shadowProductions Shadow Elements
	 * @throws SafetyLoopException If a value is comparison fails
	 */
	private void compareEachProduction(EList<Production> runtimeProductions, EList<Production> shadowProductions) throws SafetyLoopException {
		//Iterate up through the productions
		for (int i = 0; i <runtimeProductions.size(); i++) {
			// The shadow list is indexed by the runtime position. This relies on the size check
			// made by the caller before this method is called.
			Production rtProduction = runtimeProductions.get(i);
			Production shadow = shadowProductions.get(i);
			//Compare names first
			if (!rtProduction.getProductionName().equals(shadow.getProductionName())) {
				throw new SafetyLoopException("Production name mismatch - " + rtProduction.getProductionName() 
						+ " vs " +  shadow.getProductionName());
			}
			//Then the valid time 
			if (rtProduction.getValidTime() != shadow.getValidTime()) {
				throw new SafetyLoopException("Production valid time mismatch - " + rtProduction.getValidTime() 
						+ " vs " +  shadow.getValidTime());
			}
			//Size of element list 
			if (rtProduction.getElements().size() != shadow.getElements().size()) {
				throw new SafetyLoopException("Production elements list size mismatch : " + rtProduction.getElements().size()
						+ " vs " +  shadow.getElements().size());
			}
			// The element list sizes were checked just above, which keeps the indexing inside
			// compareElementList within bounds.
			compareElementList(rtProduction.getElements(), shadow.getElements());
		}
		
	}
	
	/**
	 * Compare each consumption of the Parent network runtime. 
	 * @param runtimeConsumptions Consumptions from the runtime entity
	 * @param shadowConsumptions Consumptions from the shadow runtime entity
	 * @throws SafetyLoopException If any value in the consumption lists do not match
	 */
	private void compareEachConsumption(EList<Consumption> runtimeConsumptions, EList<Consumption> shadowConsumptions) throws SafetyLoopException {
		//Iterate up through the consumption
		for (int i = 0; i <runtimeConsumptions.size(); i++) {
			// Each consumption is matched by position. Its name, grace time and element list must
			// all agree.
			Consumption rtConsumption = runtimeConsumptions.get(i);
			Consumption shadow = shadowConsumptions.get(i);
			//Compare names first
			if (!rtConsumption.getConsumptionName().equals(shadow.getConsumptionName())) {
				throw new SafetyLoopException("Consumption name mismatch - " + rtConsumption.getConsumptionName() 
						+ " vs " +  shadow.getConsumptionName());
			}
			//Then the grace time 
			if (rtConsumption.getGraceTime() != shadow.getGraceTime()) {
				throw new SafetyLoopException("Consumption grace time mismatch - " + rtConsumption.getGraceTime() 
						+ " vs " +  shadow.getGraceTime());
			}
			//Size of element list 
			if (rtConsumption.getElements().size() != shadow.getElements().size()) {
				throw new SafetyLoopException("Consumption elements list size mismatch : " + rtConsumption.getElements().size()
						+ " vs " +  shadow.getElements().size());
			}
			compareElementList(rtConsumption.getElements(), shadow.getElements());
		}
		
	}
	
	/**
	 * Compare the elements of each production
	 * @param rtElements Element list from the runtime entity consumption/production
	 * @param shadowElements Element list from the shadow runtime entity consumption/production
	 * @throws SafetyLoopException If a value is comparison fails
	 */
	private void compareElementList(EList<Element> rtElements, EList<Element> shadowElements) throws SafetyLoopException {
		//Simple - one by one, see that the values match.
		for (int i = 0; i <rtElements.size(); i++) {
			// This method does no size check of its own. Callers must already have checked that
			// both lists are the same size, otherwise shadowElements.get(i) can go out of range.
			Element rtElement = rtElements.get(i);
			Element shadow = shadowElements.get(i);

			//Index
			if (rtElement.getIndex() != shadow.getIndex()) {
				throw new SafetyLoopException("Element Index Mismatch : " + rtElement.getIndex()
						+ " vs " +  shadow.getIndex());
			}
			//Type
			if (!rtElement.getType().equals(shadow.getType())) {
				throw new SafetyLoopException("Element Type Mismatch : " + rtElement.getType()
						+ " vs " +  shadow.getType());
			}
			//Name
			if (!rtElement.getElementName().equals(shadow.getElementName())) {
				throw new SafetyLoopException("Element Name Mismatch : " + rtElement.getElementName()
						+ " vs " +  shadow.getElementName());
			}
			//Valid bit, only compared when both elements have one
			if (rtElement.getValidBit() != null && shadow.getValidBit() != null) {
				// If either element has no valid bit, the valid bit is not compared at all. An
				// element with a valid bit therefore matches one without.
				if (!rtElement.getValidBit().getElementName().equals(shadow.getValidBit().getElementName())) {
					throw new SafetyLoopException("Element Valid Bit Mismatch : " + rtElement.getValidBit().getElementName()
							+ " vs " +  shadow.getValidBit().getElementName());
				}				
			}
			
		}			
	}
	
	/**
	 * Compare the safe process data object configurations.
	 * @param runtimeEntity Original runtime entity
	 * @param shadowEntity Shadow copy of runtime entity
	 * @throws SafetyLoopException If Configuration lists don't match 
	 */
	private void compareSPDOConfiguration(NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {
		// RX is compared before TX, and the first mismatch throws. When both differ, only the RX
		// problem is reported.
		compareRXSPDOs(runtimeEntity, shadowEntity);
		compareTXSPDOs(runtimeEntity, shadowEntity);
	}
	
	/**
	 * Compare each RX S-PDO configuration
	 * @param runtimeEntity Original runtime entity
	 * @param shadowEntity Shadow copy of runtime entity
	 * @throws SafetyLoopException If Configuration lists don't match 
	 */
	private void compareRXSPDOs(NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {
		//Grab the list
		EList<RxSPDO> runtimePDOList = runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list();
		// This is only reached when isFSDataPresent was true for the runtime entity, since compare
		// does not call compareEntities otherwise.
		EList<RxSPDO> shadow = shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list();
		//First check they have the same size
		if (runtimePDOList.size() != shadow.size()) {
			throw new SafetyLoopException("RXSPDO List Size Mismatch : " + runtimePDOList.size()
					+ " vs " +  shadow.size());
		}
		//Iterate through
		for (int i = 0; i <runtimePDOList.size(); i++) {
			RxSPDO runtimePDO= runtimePDOList.get(i);
			RxSPDO shadowPDO= shadow.get(i);
			//Check SPDONumber 
			if (runtimePDO.getSpdoNumber() != shadowPDO.getSpdoNumber()) {
				throw new SafetyLoopException("RXSPDO Number Mismatch : " + runtimePDO.getSpdoNumber()
						+ " vs " +  shadowPDO.getSpdoNumber());
			}
			//Check the PID
			if (runtimePDO.getPid() != shadowPDO.getPid()) {
				throw new SafetyLoopException("RXSPDO Pid  Mismatch : " + runtimePDO.getPid()
						+ " vs " +  shadowPDO.getPid());
			}
			//The timeout i.e the CycleMultiplier of the SPDO/Consumption path 
			if (runtimePDO.getSenderConsumption().getCycleMultiplier() != shadowPDO.getSenderConsumption().getCycleMultiplier()) {
				// The timeout is read from the sender consumption's cycle multiplier, not from a
				// field on the SPDO itself.
				throw new SafetyLoopException("RXSPDO PDO Timeout Mismatch : " + runtimePDO.getSenderConsumption().getCycleMultiplier()
						+ " vs " +  shadowPDO.getSenderConsumption().getCycleMultiplier());
			}
			//IP of sender i.e. The producer
			if (!runtimePDO.getIpAddress().equals(shadowPDO.getIpAddress())) {
				throw new SafetyLoopException("RXSPDO IP Address Mismatch : " + runtimePDO.getIpAddress()
						+ " vs " +  shadowPDO.getIpAddress());
			}
			//SPDO Producer Sid
			if (runtimePDO.getProducerSid() != shadowPDO.getProducerSid()) {
				throw new SafetyLoopException("RXSPDO Producer Sid Mismatch : " + runtimePDO.getProducerSid()
						+ " vs " +  shadowPDO.getProducerSid());
			}
			//Sender Consumption ID, ie the consumption being used
			if (!runtimePDO.getSenderConsumptionID().equals(shadowPDO.getSenderConsumptionID())) {
				throw new SafetyLoopException("RXSPDO Sender Consumption ID Mismatch : " + runtimePDO.getSenderConsumptionID()
						+ " vs " +  shadowPDO.getSenderConsumptionID());
			}						
		}	
	}
	
	/**
	 * Compare each TX S-PDO configuration
	 * @param runtimeEntity Original runtime entity
	 * @param shadowEntity Shadow copy of runtime entity
	 * @throws SafetyLoopException If Configuration lists don't match 
	 */
	private void compareTXSPDOs(NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity) throws SafetyLoopException {
		//Grab the list
		EList<TxSPDO> runtimePDOList = runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list();
		EList<TxSPDO> shadow = shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list();
		//First check they have the same size
		if (runtimePDOList.size() != shadow.size()) {
			throw new SafetyLoopException("TXSPDO List Size Mismatch : " + runtimePDOList.size()
					+ " vs " +  shadow.size());
		}
		//Iterate through
		for (int i = 0; i <runtimePDOList.size(); i++) {
			// TX SPDOs are compared only on number, PID and consumption ID.
			TxSPDO runtimePDO= runtimePDOList.get(i);
			TxSPDO shadowPDO= shadow.get(i);
			//Check SPDONumber 
			if (runtimePDO.getSpdoNumber() != shadowPDO.getSpdoNumber()) {
				throw new SafetyLoopException("TXSPDO Number Mismatch : " + runtimePDO.getSpdoNumber()
						+ " vs " +  shadowPDO.getSpdoNumber());
			}
			//Check the PID
			if (runtimePDO.getPid() != shadowPDO.getPid()) {
				throw new SafetyLoopException("TXSPDO Pid  Mismatch : " + runtimePDO.getPid()
						+ " vs " +  shadowPDO.getPid());
			}									
			//Consumption ID, ie the consumption being used
			if (!runtimePDO.getConsumptionID().equals(shadowPDO.getConsumptionID())) {
				throw new SafetyLoopException("TXSPDO Consumption ID Mismatch : " + runtimePDO.getConsumptionID()
						+ " vs " +  shadowPDO.getConsumptionID());
			}						
		}	
	}
	
	/**
	 * Compare the heartbeat Configuration of the Network manger system entity
	 * @param runtimeEntity Original runtime entity
	 * @param shadowEntity Shadow copy of runtime entity
	 * @param safetyNetSettings The SafetyNet settings used for the system
	 * @throws SafetyLoopException if any heartbeat configuration mismatch
	 */
	private void compareHeartbeatConfiguration(NetworkManagerSystemEntity runtimeEntity, NetworkManagerSystemEntity shadowEntity, SafetyNetSettings safetyNetSettings) throws SafetyLoopException {
		//Compare the heartbeat consumer lists
		compareConsumerLists(runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration(), 
				shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration());
		
		//Compare the expected response lists, bit more complicated because we check the maximum delay value. 
		//Expected maximum delay is base cycle time * maximum delay factor.
		//The base cycle time is taken from entity.getTasks().get(0).getCycleTime(). 
		//The maximum delay factor = SafetyNetSettings.getFSInfo().getU32MaximumDelayFactor()
		compareExpectedResponseLists(runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getExpectedResponseList(), 
				shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getExpectedResponseList(), 
				getShadowBaseCycleTime(runtimeEntity),
				safetyNetSettings);
		
		//Finally compare the SHB Producer configuration
		compareProducerConfigurations(runtimeEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getShbProducerConfiguration(), 
				shadowEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getShbProducerConfiguration());

	}
	
	/**
	 * Compare the consumer lists of a Safe heartbeat configuration
	 * @param runtimeConfig The runtime configuration, containing devices consumer list. 
	 * @param shadowConfig The shadow configuration, containing  devices consumer list. 
	 * @throws SafetyLoopException if any consumer list items fail to match
	 */
	private void compareConsumerLists(SafeHeartbeatConfiguration runtimeConfig, SafeHeartbeatConfiguration shadowConfig) throws SafetyLoopException {
		//Get the lists
		EList<SafeHeartbeatConsumer> rtConsumers = runtimeConfig.getSafeHeartbeatConsumerList();
		// Heartbeat consumers are matched by position. Each field below must agree for every
		// consumer.
		EList<SafeHeartbeatConsumer> shadowConsumers = shadowConfig.getSafeHeartbeatConsumerList();
		//First check they have the same size
		if (rtConsumers.size() != shadowConsumers.size()) {
			throw new SafetyLoopException("Heartbeat Consumer Lists Size Mismatch : " + rtConsumers.size()
					+ " vs " +  shadowConsumers.size());
		}
		//Iterate through
		for (int i = 0; i <rtConsumers.size(); i++) {
			SafeHeartbeatConsumer rtConsumer= rtConsumers.get(i);
			SafeHeartbeatConsumer shadowConsumer= shadowConsumers.get(i);
			//IP Address
			if (!rtConsumer.getIpAddress().equals(shadowConsumer.getIpAddress())) {
				throw new SafetyLoopException("Heartbeat Consumer IP Address Mismatch : " + rtConsumer.getIpAddress()
						+ " vs " +  shadowConsumer.getIpAddress());
			}				
			
			//Producer Sid
			if (rtConsumer.getProducerSid() != shadowConsumer.getProducerSid()) {
				throw new SafetyLoopException("Heartbeat Producer Sid Mismatch : " + rtConsumer.getProducerSid()
						+ " vs " +  shadowConsumer.getProducerSid());
			}									
			
			//SHB Packet Number
			if (rtConsumer.getShbPacketNumber() != shadowConsumer.getShbPacketNumber()) {
				throw new SafetyLoopException("Heartbeat SHB Packet Number Mismatch : " + rtConsumer.getShbPacketNumber()
						+ " vs " +  shadowConsumer.getShbPacketNumber());
			}	
			
			//TimeOut
			if (rtConsumer.getTimeout() != shadowConsumer.getTimeout()) {
				throw new SafetyLoopException("Heartbeat Consumer Timeout Mismatch : " + rtConsumer.getTimeout()
						+ " vs " +  shadowConsumer.getTimeout());
			}	
			
			//Response PID
			if (rtConsumer.getResponsePid() != shadowConsumer.getResponsePid()) {
				throw new SafetyLoopException("Heartbeat Response PID Mismatch : " + rtConsumer.getResponsePid()
						+ " vs " +  shadowConsumer.getResponsePid());
			}	
			
			//SHB PID
			if (rtConsumer.getShbPid() != shadowConsumer.getShbPid()) {
				throw new SafetyLoopException("Heartbeat SHB Pid  Mismatch : " + rtConsumer.getShbPid()
						+ " vs " +  shadowConsumer.getShbPid());
			}					
		}			
	}
	
	/**
	 * Compare the expected Response Lists of a Safe heartbeat configuration
	 * @param rtResponses The runtime configuration, containing devices expected response list. 
	 * @param shadowResponses The shadow configuration, containing  devices expected response list. 
	 * @param shadowBaseCycleTime The base cycle time of the shadow device.
	 * @param safetyNetSettings The SafetyNet settings used for the system
	 * @throws SafetyLoopException if any expected response list items fail to match
	 */
	private void compareExpectedResponseLists(EList<ExpectedResponse> rtResponses, EList<ExpectedResponse> shadowResponses, long shadowBaseCycleTime, SafetyNetSettings safetyNetSettings) throws SafetyLoopException {
		//First check they have the same size
		if (rtResponses.size() != shadowResponses.size()) {
			throw new SafetyLoopException("Heartbeat Expected Response List Size Mismatch : " + rtResponses.size()
					+ " vs " +  shadowResponses.size());
		}
		//Iterate through
		for (int i = 0; i <rtResponses.size(); i++) {
			ExpectedResponse rtResponse= rtResponses.get(i);
			ExpectedResponse shadowResponse= shadowResponses.get(i);
			//IP Address
			if (!rtResponse.getSenderIpAddress().equals(shadowResponse.getSenderIpAddress())) {
				throw new SafetyLoopException("Heartbeat Expected Response Sender IP Address Mismatch : " + rtResponse.getSenderIpAddress()
						+ " vs " +  shadowResponse.getSenderIpAddress());
			}				
			
			//Response PID
			if (rtResponse.getResponsePid() != shadowResponse.getResponsePid()) {
				throw new SafetyLoopException("Heartbeat Expected Response PID Mismatch : " + rtResponse.getResponsePid()
						+ " vs " +  shadowResponse.getResponsePid());
			}				
			
			//Maximum Delay = shadow base cycle time * maximum delay factor
			int maxDelayFactor = new Integer(safetyNetSettings.getFSInfo().getU32MaximumDelayFactor());
			// Both conditions must hold: the runtime and shadow delays must be equal, and the
			// shadow delay must equal base cycle time * factor. For example, with a base cycle
			// time of 4 and a factor of 3, both delays must be 12. The int factor is widened to
			// long before the multiply.
			if (rtResponse.getMaximumDelay() != shadowResponse.getMaximumDelay() || shadowResponse.getMaximumDelay() 
					!= shadowBaseCycleTime * maxDelayFactor) {
				throw new SafetyLoopException("Heartbeat Expected Response Maximum Delay Mismatch : " + rtResponse.getMaximumDelay()
						+ " vs " +  shadowResponse.getMaximumDelay() + " OR " + "shadowResponse.getMaximumDelay() (" 
						+ shadowResponse.getMaximumDelay() + ")" + " != shadowBaseCycleTime * maxDelayFactor (" + (shadowBaseCycleTime * maxDelayFactor) + ")");
			}				
			
			//SHB Packet Number
			if (rtResponse.getShbPacketNumber() != shadowResponse.getShbPacketNumber()) {
				throw new SafetyLoopException("Heartbeat Expected Response SHB Packet Number Mismatch : " + rtResponse.getShbPacketNumber()
						+ " vs " +  shadowResponse.getShbPacketNumber());
			}	
			
			//Response Sender SID
			if (rtResponse.getResponseSenderSid()  != shadowResponse.getResponseSenderSid()) {
				throw new SafetyLoopException("Heartbeat Expected Response Sender SID Mismatch : " + rtResponse.getResponseSenderSid()
						+ " vs " +  shadowResponse.getResponseSenderSid());
			}															
		}			
	}
	
	/**
	 * Returns the Base Cycle Time of the given entity, 0 if it has no tasks. 
	 * @param runtimeEntity The entity whose first task's cycle time is used. 
	 * @return The Base Cycle Time of the entity. 
	 */
	private long getShadowBaseCycleTime(NetworkManagerSystemEntity runtimeEntity) {
		// Starts at 0, so with no tasks the expected maximum delay works out to 0 whatever the
		// delay factor is.
		long baseCycleTime = 0;
		//Entities are expected to have tasks but just in case there isn't one, better check
		if (!runtimeEntity.getTasks().isEmpty()) {
			baseCycleTime = runtimeEntity.getTasks().get(0).getCycleTime();	
		}
			
		return baseCycleTime;
	}
	
	/**
	 * Compare the SHB Producer Configurations of the Network Manager system entities 
	 * @param runtimeConfig The runtime SHB producer configuration. 
	 * @param shadowConfig The shadow SHB producer configuration. 
	 * @throws SafetyLoopException On mismatch between values
	 */
	private void compareProducerConfigurations(SHB_ProducerConfiguration runtimeConfig, SHB_ProducerConfiguration shadowConfig) throws SafetyLoopException {
		//First we compare the cycle multipliers
		if (runtimeConfig.getCycleMultiplier() !=  shadowConfig.getCycleMultiplier()) {
			// Only the cycle multiplier and the PID of the SHB producer configuration are
			// compared.
			throw new SafetyLoopException("Heartbeat Producer Configuration Cycle Multiplier Mismatch : " + runtimeConfig.getCycleMultiplier()
			+ " vs " +  shadowConfig.getCycleMultiplier());			
		}
		//Now compare the PID
		if (runtimeConfig.getPid() !=  shadowConfig.getPid()) {
			throw new SafetyLoopException("Heartbeat Producer Configuration Pid Mismatch : " + runtimeConfig.getPid()
			+ " vs " +  shadowConfig.getPid());			
		}
	}
	
}
