package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Device Manager runtime model builder
 */
public class DeviceManagerRuntimeModelBuilder {

	private DeviceManager _dmModel;
	private DMFactory _factory;
	private String _projectName;
	private ModelFactory _modelfactory;

	/**
	 * Constructor
	 */
	public DeviceManagerRuntimeModelBuilder() {
		// Requires an active project when this constructor is used.
		this(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
	}

	public DeviceManagerRuntimeModelBuilder(String projectName) {
		_factory = DMFactory.eINSTANCE;
		_modelfactory = ModelFactory.eINSTANCE;
		_projectName = projectName;
	}

	/**
	 * Returns the runtime model for device manager.
	 * @param parentDevice
	 * @return {@link DeviceManager}
	 */
	public DeviceManager getDeviceManagerRuntimeModel(PilzDevice parentDevice) {
		_dmModel = _factory.createDeviceManager();
		_dmModel.setEntityName(SystemEntityNames.DEVICE_MANAGER_ENTITY);
		_dmModel.setParentDevice(parentDevice);
		_dmModel.setLogicalId(SspBuildSystemIdUtils.getDeviceManagerId(parentDevice.getDeviceName()));
		// Called only after the entity name, parent device and logical ID are set on the model.
		int _numberOfChannelsEntityRunsOn = RuntimeUtils
				.getNumberOfChannelsOnEntity(_dmModel);
		_dmModel.setNumberOfChannelsEntityRunsOn(_numberOfChannelsEntityRunsOn);
		// The entity type depends on the device's channel count, not on the entity's own channel
		// count computed above.
		if (_dmModel.getParentDevice().getNumberOfChannels() == 1) {
			/*
			 * Device Manager is a non-safety entity, if the device has
			 * only one channel
			 */
			_dmModel.setSystemEntityType(SystemEntityType.ST);
		} else {
			/*
			 * Device Manager is a safety entity
			 */
			_dmModel.setSystemEntityType(SystemEntityType.FSST);
		}

		// The logical ID doubles as the config ID, both for the LNS service and for the pair
		// stored below.
		setDeviceManagerLNSConfigId(_dmModel.getLogicalId());
		/*
		 * add logicalId/config id pair to lns; fall back to the device with
		 * an empty name if none is found for this device
		 */
        ISSPDevice lnsDevice = LNSConfigIDRetriever.findIPasDevice(parentDevice.getDeviceName());
        // If no LNS device matches this device's name, the one registered under the empty name is
        // used instead.
        if (lnsDevice == null) {
            lnsDevice = LNSConfigIDRetriever.findIPasDevice(""); //$NON-NLS-1$
        }
		// Fails with an assertion error when neither lookup found a device.
		Assert.isNotNull(lnsDevice); // it must exist
        lnsDevice.storeLNSConfigID(_dmModel.getLogicalId(), _dmModel.getLogicalId());

		// setPhysicalIds and createDmGroups depend on the channel count already set on the model.
		setPhysicalIds();
		createDmGroups(parentDevice);

		return _dmModel;
	}

	private void setDeviceManagerLNSConfigId(String configId) {
          ILNSService service = _modelfactory.createILNSService();
          service.setConfigID(configId);

          /**
		  *  LNS Service(s)
		  */
		_dmModel.getServices().add(service);

	}

	/**
	 * Channel A is always created first; channel B is created only when the entity runs on more
	 * than one channel. For logical ID X this gives "X.channel_a" and "X.channel_b", in that list
	 * order.
	 */
	private void setPhysicalIds() {
		/*
		 * Set PhysicalIds
		 */
		ChannelInformation channelInfoA = _modelfactory.createChannelInformation();
		_dmModel.getChannelInformation().add(channelInfoA);
		channelInfoA.setPhysicalId(_dmModel.getLogicalId() + ".channel_a"); //$NON-NLS-1$

		if (_dmModel.getNumberOfChannelsEntityRunsOn() > 1) {
			/*
			 * The Device Manager runs on 2 channels, so create a PhysicalId for
			 * channel B
			 */
			ChannelInformation channelInfoB = _modelfactory.createChannelInformation();
			_dmModel.getChannelInformation().add(channelInfoB);
			channelInfoB.setPhysicalId(_dmModel.getLogicalId() + ".channel_b"); //$NON-NLS-1$
		}
	}

    /**
     * An entity may land in both groups. System entities are added before framework entities;
     * Collections.sort is stable, so that order is kept among entities the comparators rank equal.
     */
    private void createDmGroups(PilzDevice parentDevice) {
        /*
         * Collect all system entities and system framework entities that are elements of the
         * device manager bootup group or communications group.
         */
        List<IEntity> bootupEntities = new ArrayList<IEntity>();
        List<IEntity> comsEntities = new ArrayList<IEntity>();
        /*
         * System entities and system framework entities are checked separately.
         */
        for(ISystemEntity entity : parentDevice.getSystemEntities()) {
            if(entity.isElementOfDeviceManagerBootupGroup()) {
                bootupEntities.add(entity);
            }
            if(entity.isElementOfDeviceManagerCommunicationsGroup()){
                comsEntities.add(entity);
            }
        }
        for (ISFWEntity stEntity : parentDevice.getSystemFrameWorkEntities()) {
            if(stEntity.isElementOfDeviceManagerBootupGroup()) {
                bootupEntities.add(stEntity);
            }
            if(stEntity.isElementOfDeviceManagerCommunicationsGroup()){
                comsEntities.add(stEntity);
            }
        }
        Collections.sort(bootupEntities, new EntityBootupGroupOrderComparator());
        Collections.sort(comsEntities, new EntityComsGroupOrderComparator());

        createDmGroupModels(bootupEntities, comsEntities);
    }

	/**
	 * Index 0 of each group list is channel A, index 1 is channel B. Both channels' groups share
	 * the same name, and the channel A group always holds every collected entity.
	 */
	private void createDmGroupModels(List<IEntity> bootupEntities, List<IEntity> comsEntities) {
        /*
         * Sets up the Bootup-Group and the System/Com-Group for each channel the Device Manager runs on.
         * The groups for channel b only contain the entities that run on two channels.
         */
        String projectName = _projectName;
        String deviceName = _dmModel.getParentDevice().getDeviceName();
        /*
         * Bootup Group
         */
        /*
         * For channel a
         */
        DeviceManagerGroup dmGroupBootupChannelA = _factory.createDeviceManagerGroup();
        dmGroupBootupChannelA.setGroupName(SspBuildSystemIdUtils.getDMConfigBootupGroupName(projectName, deviceName));
        dmGroupBootupChannelA.getSystemEntities().addAll(bootupEntities);
        _dmModel.getBootupGroup().add(dmGroupBootupChannelA);

        if(_dmModel.getNumberOfChannelsEntityRunsOn() > 1) {
            /*
             * For channel b
             */
            DeviceManagerGroup dmGroupBootupChannelB = _factory.createDeviceManagerGroup();
            dmGroupBootupChannelB.setGroupName(SspBuildSystemIdUtils.getDMConfigBootupGroupName(projectName, deviceName));
            for(IEntity entity : bootupEntities) {
                // Only entities running on exactly two channels are copied to channel B; any other
                // count leaves them out.
                if(entity.getNumberOfChannelsEntityRunsOn() == 2) {
                    dmGroupBootupChannelB.getSystemEntities().add(entity);
                }
            }
            _dmModel.getBootupGroup().add(dmGroupBootupChannelB);
        }

        /*
         * System/Com Group
         */
        /*
         * For channel a
         */
        DeviceManagerGroup dmGroupComChannelA = _factory.createDeviceManagerGroup();
        dmGroupComChannelA.setGroupName(SspBuildSystemIdUtils.getDMConfigComGroupName(projectName, deviceName));
        dmGroupComChannelA.getSystemEntities().addAll(comsEntities);
        _dmModel.getCommunicationGroup().add(dmGroupComChannelA);
        if(_dmModel.getNumberOfChannelsEntityRunsOn() > 1) {
            /*
             * For channel b
             */
            DeviceManagerGroup dmGroupComChannelB = _factory.createDeviceManagerGroup();
            dmGroupComChannelB.setGroupName(SspBuildSystemIdUtils.getDMConfigComGroupName(projectName, deviceName));
            for(IEntity entity : comsEntities) {
                if(entity.getNumberOfChannelsEntityRunsOn() == 2) {
                    dmGroupComChannelB.getSystemEntities().add(entity);
                }
            }
            _dmModel.getCommunicationGroup().add(dmGroupComChannelB);
        }
    }

}
