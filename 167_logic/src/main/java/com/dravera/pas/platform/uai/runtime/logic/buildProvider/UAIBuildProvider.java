/*
 * Turns each device's stored UAI configuration into runtime system entities during a build; of the
 * build hooks, only buildRuntimeModel does any work. For every device with an engineering
 * definition it finds the device of the same name in the active project and reads its
 * UAIDeviceConfiguration. Each configured entity whose type id UAIEntityUtil maps to a logical id
 * becomes a new system entity with one or two channels, appended to that device. Channel physical
 * ids are the lowercased logical id plus a suffix from CHANNEL_ID.
 */
package com.dravera.pas.platform.uai.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.runtime.logic.util.UAIEntityUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.impl.ModelFactoryImpl;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class UAIBuildProvider implements IBuildInterface {

	/**
	 * Physical-id suffixes by channel index: element 0 is used for the first channel entry,
	 * element 1 for the second.
	 */
	public static final String[] CHANNEL_ID = { "channel_a", "channel_b" };
	/**
	 * Returns the ISSPDevice instance with the name that is set in the given
	 * PilzDevice instance.
	 * 
	 * @param pilzDevice
	 *            Instance of a PilzDevice for which an ISSPDevice should be
	 *            found in the Infrastructure Configuration Model.
	 * @return Instance of ISSPDevice with specified name attribute in the
	 *         active project.
	 */
	private static ISSPDevice getDeviceInICMByName(PilzDevice pilzDevice) {
		// The lookup is by device name only, so the result depends on which project the device
		// service treats as active.
		ISSPDeviceService deviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		return deviceService.getSSPDeviceInActiveProject(pilzDevice.getDeviceName());
	}

	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime networkRuntime,
			IBuildSystemCallback callback) {
		
	}

	/**
	 * This hook and getDataFlowDocuments return null rather than an empty list, so callers must
	 * handle null from this provider.
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext,
			PilzDevice pilzDevice, IBuildSystemCallback callback) {
		return null;
	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice pilzDevice) {
		return null;
	}

	@Override
	public void phaseTwoRuntimeModelCreation(NetworkRuntime networkRuntime) {

	}
	
	@Override
	public void postBuild(NetworkRuntime networkRuntime) {
	}

	@Override
	public boolean buildRuntimeModel(BuildContext buildContext,
			NetworkRuntime networkRuntime, IBuildSystemCallback callback) {
		// Opens a monitor task that logEndOfCurrentTask closes after the device loop.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("UAIBuildProvider");
		EList<PilzDevice>  devices = networkRuntime.getDevices();
		for (PilzDevice dev: devices){
			// Devices without an engineering definition are skipped and get no new entities.
			if (dev.isEngineeringDefinitionExists() == true){
				ISSPDevice devKonfig = getDeviceInICMByName(dev);
				dev.getSystemEntity(IccSystemEntity.class);
				
				UAIDeviceConfiguration uaiConfig =devKonfig.getConfigurationOnDevice(UAIDeviceConfiguration.class);

				// A device with no UAI configuration or no entity list keeps its existing system
				// entities unchanged.
				if ((uaiConfig == null) || (uaiConfig.getEntities() == null))
					continue;
				ArrayList<Entity> entities = uaiConfig.getEntities();
				ModelFactoryImpl factory;
				for (Entity ent : entities) {
					// Built from the entity's type id, the configuration's project name and the
					// device name; a type id with no template gives null and the entity is
					// skipped.
					String logid = UAIEntityUtil.getLogicalId(
							ent.getTypeId(), uaiConfig.getDeviceProjectName(),
							dev.getDeviceName());
					if (logid != null) {
						// Type ids without a channel entry count as one channel.
						int channelNumber = UAIEntityUtil.getNumberOfChannels(ent.getTypeId());
						// Lowercased after substitution, e.g. project P1 and device D1 with the
						// template ending ".myDsrv" give "prj::p1.entity:d1.mydsrv", and this form
						// is used for every id set below.
						logid=logid.toLowerCase();
						factory = new ModelFactoryImpl();
						SSPSystemEntity newEntity = factory
								.createSSPSystemEntity();
						newEntity.setNumberOfChannelsEntityRunsOn(channelNumber);
						newEntity.setParentDevice(dev);
						newEntity.setEntityName(ent.getProcessName());
						newEntity.setElementOfDeviceManagerCommunicationsGroup(true);
						newEntity.setInstanceName("UAIConfig");
						// Must be set before the channel writes below, which all go through this
						// application's channel information list.
						newEntity.setDeviceApplication(RuntimeUtils
								.getDeviceApplication(newEntity));
						// Channel 0 gets the device name joined directly to the logical id as
						// application type id, and the logical id plus ".channel_a" as physical
						// id.
						newEntity.setLogicalId(logid);
						((newEntity.getDeviceApplication().getChannelInformation().get(0))).setDeviceApplicationTypeId(dev.getDeviceName() + logid);
						((newEntity
								.getDeviceApplication().getChannelInformation()
								.get(0))).setPhysicalId(logid + "."
								+ UAIBuildProvider.CHANNEL_ID[0]);
						// Only two-channel types write a second entry; the channel information
						// list must then hold at least two elements, or get(1) throws.
						if (channelNumber > 1) {
							((newEntity
									.getDeviceApplication()
									.getChannelInformation()
									.get(1)))
									.setDeviceApplicationTypeId(dev.getDeviceName() + logid);
							((newEntity
									.getDeviceApplication()
									.getChannelInformation()
									.get(1)))
									.setPhysicalId(logid + "."
											+ UAIBuildProvider.CHANNEL_ID[1]);
						}
						// Each entity with a known type adds one system entity to the device's own
						// list.
						dev.getSystemEntities().add(newEntity);
					}
				}
			}
		}
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		// Returns true whether or not any entity was created.
		return true;
	}



}
