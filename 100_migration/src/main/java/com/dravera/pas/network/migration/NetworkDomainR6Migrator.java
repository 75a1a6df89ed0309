/*
 * Migrates a project forward by building a network model from the devices it already holds.
 * preMigrateForward registers the Project children and InterfaceModelRoot interfaces features with
 * the migration copier. migrateForward then reads the copied interface roots and collects Device
 * objects. It creates one NetworkContainer holding one NetworkGroup and adds one NetworkNode per
 * device, in the order of the device files found on disk. The container is appended to the
 * destination Project's children and given its own file; backward migration does nothing here.
 */
package com.dravera.pas.network.migration;

import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class NetworkDomainR6Migrator implements IProjectMigrator {
	/**
	 * Suffix of device files, including its leading dot, so removing it from a file name leaves
	 * the device id: "abc.device_config" gives "abc".
	 */
	private String DEVICE_FILE_EXT = ".device_config";
	/**
	 * Network file extension without a dot; PATH_SEPARATOR supplies the dot when
	 * createNetworkContainer builds the file name.
	 */
	private String NETWORK_FILE_EXT = "networkconfiguration";
	private final String PATH_SEPARATOR = ".";
	
	/**
	 * Subfolder of the source project that getDeviceFileNameList searches for device files.
	 */
	private final String DIR_SRC = "src";
	

	@Override
	@SuppressWarnings("nls")
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		// Keys are the URIs that models use to name an ecore, and values are where that ecore is
		// actually loaded from. With ECORES_R6R7, the device ecore URI resolves to the archived
		// device-r8.ecore while the network ecore maps onto itself. The modelVersion argument is
		// not consulted.
		Map<URI, URI> uris = new HashMap<URI, URI>();
		
		for (String[] ecores : IEcoreFiles.ECORES_R6R7) {
			URI ecoreURI = URI.createPlatformPluginURI(ecores[IEcoreFiles.ACTUAL_ECORE_URI], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecores[IEcoreFiles.CURRENT_ECORE_URI], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		
		return uris;
	}

	@Override
	@SuppressWarnings("nls")
	public void preMigrateForward(MigrationContext context) {
		// track the project children and the InterfaceModelRoot interfaces; the latter
		// is used to find the 'Device' objects.
		EPackage srcProjectModelPackage = context.getSourcePackage(NetworkMigratorUtils.PLATFORM_URI);
		EClass platformModelEClass = (EClass) srcProjectModelPackage.getEClassifier("Project");
		EStructuralFeature srcProjectModelRootFeature = platformModelEClass.getEStructuralFeature("children");
		// Tracking has to happen here, before migrateForward, because the copied Project root and
		// the InterfaceModelRoot instances are later reached only through getTrackedOwners of
		// these two features.
		context.getMigrationCopier().track(srcProjectModelRootFeature);
		
		EPackage interfaceModelPackage = context.getSourcePackage(NetworkMigratorUtils.INTERASPECT_URI);
		EClass interfaceModelEClass = (EClass) interfaceModelPackage.getEClassifier("InterfaceModelRoot");
		EStructuralFeature interfaceModelRootFeature = interfaceModelEClass.getEStructuralFeature("interfaces");
		context.getMigrationCopier().track(interfaceModelRootFeature);
	}

	@Override
	@SuppressWarnings("nls")
	public void migrateForward(MigrationContext context) throws MigrationException {
		EPackage destDeviceModelPackage = context.getDestinationPackage(NetworkMigratorUtils.DEVICE_URI);
		EPackage interfaceModelPackage = context.getSourcePackage(NetworkMigratorUtils.INTERASPECT_URI);
		EClass destDeviceEClass = (EClass) destDeviceModelPackage.getEClassifier("Device");
		EClass interfaceModelEClass = (EClass) interfaceModelPackage.getEClassifier("InterfaceModelRoot");
		
		EStructuralFeature interfaceModelRootFeature = interfaceModelEClass.getEStructuralFeature("interfaces");
		
		// The tracked owners are source objects; each is mapped to its copy below, so devices are
		// taken from the destination model.
		Collection<EObject> instancesOfInterfaceModelRoot = context.getMigrationCopier().getTrackedOwners(interfaceModelRootFeature);
		// The container has to exist before the group, because createNetworkGroup stores the group
		// in the container's networkGroup feature.
		EObject networkContainer = createNetworkContainer(context);
		EObject networkGroup = createNetworkGroup(context, networkContainer);
		
		BasicEList<EObject> deviceList = new BasicEList<EObject>();
		 for (EObject srcRoot : instancesOfInterfaceModelRoot) {
			EObject destInterfaceModelRootInstance = context.getMigrationCopier().getCopiedObject(srcRoot);
			BasicEList interfaceList = (BasicEList) NetworkMigratorUtils.getFeature(destInterfaceModelRootInstance, interfaceModelRootFeature.getName());
			for (Iterator iterator = interfaceList.iterator(); iterator.hasNext();) {
				EObject destICMInteface = (EObject) iterator.next();
				// Only interfaces whose aspectID is 2 and whose contained object has exactly the
				// destination Device class are collected; a subclass of Device fails the equals
				// test.
				if (((Integer) NetworkMigratorUtils.getFeature(destICMInteface, "aspectID")).intValue() == 2) {
					EObject destDomainObject = (EObject) NetworkMigratorUtils.getFeature(destICMInteface, "containedDomainObject");
					if (destDeviceEClass.equals(destDomainObject.eClass())) {
						deviceList.add(destDomainObject);
					}
				}
			}
	    }
		addDevicesToNetwork(context, destDeviceEClass, networkGroup, deviceList);
	}

	private void addDevicesToNetwork(MigrationContext context, EClass destDeviceEClass, EObject networkGroup, BasicEList<EObject> deviceList) {
		// Nodes are added in device-file order, not in the order the interfaces were traversed.
		BasicEList<EObject> sortedDeviceList = sortDeviceList(context, deviceList);
		for (EObject destDomainObject : sortedDeviceList) {
			addDeviceToNetwork(context, networkGroup, destDomainObject);
		}
	}

	/**
	 * Orders devices by matching each device id to a device file name with its suffix removed. For
	 * files a.device_config and b.device_config and devices with ids b and a, the result is a then
	 * b. A device that matches no file is left out, and one that matches two files appears twice.
	 * The assertion requires at least as many device files as collected devices.
	 */
	private BasicEList<EObject> sortDeviceList(MigrationContext context, BasicEList<EObject> deviceList) {
		BasicEList<File> fileList = getDeviceFileNameList(context);
		Assert.isTrue(fileList.size() >= deviceList.size());
		BasicEList<EObject> sortedDeviceList = new BasicEList<EObject>();
		for (File file : fileList) {
			// replace removes every occurrence of the suffix, not only a trailing one.
			String fileName = file.getName().replace(DEVICE_FILE_EXT, "");
			for (EObject device : deviceList) {
				String deviceID = (String) NetworkMigratorUtils.getFeature(device, "id");
				if (deviceID.equals(fileName)) {
					sortedDeviceList.add(device);
				}
			}
		}
		return sortedDeviceList;
	}

	
	private BasicEList<File> getDeviceFileNameList(MigrationContext context) {
		BasicEList<File> fileList = new BasicEList<File>();

		// Files are searched under <source folder>/src with FileDirectoryManager.deepDirList,
		// keeping paths that end with the device suffix. The list order is whatever deepDirList
		// yields, and that order sets the node order.
		String projectSRCLocation = context.getSourceFolder().getAbsolutePath() + File.separator + DIR_SRC;		
	
		File projectDir = new File(projectSRCLocation);
		FileDirectoryManager.deepDirList(projectDir, fileList, new FileFilter() {
			@Override
			public boolean accept(File file) {				
				if (file.getPath().endsWith(DEVICE_FILE_EXT))
					return true;
		
				return false;
			}				
		});
		
		return fileList;
	}
	
	@Override
	public void preMigrateBackwards(MigrationContext context) {

	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {

	}

	@SuppressWarnings("nls")
	private EObject createNetworkContainer(MigrationContext context) {
		EPackage networkPackage = context.getDestinationPackage(NetworkMigratorUtils.NETWORK_URI);	
		EClass networkContainerEClass = (EClass) networkPackage.getEClassifier("NetworkContainer");
		EObject networkContainer = EcoreUtil.create(networkContainerEClass);
		
		// The same id names both the container and its file, so id X is assigned the file
		// src/X.networkconfiguration, joined with the platform separator.
		String networkContainerUniqueId = EcoreUtil.generateUUID();
		NetworkMigratorUtils.setFeature(networkContainer, "id", networkContainerUniqueId);
		// creationDate and lastModificationDate share one Date instance.
		Date applicationCreationDate = new Date();
		NetworkMigratorUtils.setFeature(networkContainer, "creationDate", applicationCreationDate);
		NetworkMigratorUtils.setFeature(networkContainer, "lastModificationDate", applicationCreationDate);
		// author is the user.name system property of the running JVM.
		NetworkMigratorUtils.setFeature(networkContainer, "author", System.getProperty("user.name"));
		NetworkMigratorUtils.setFeature(networkContainer, "comment", "");
		
		EObject destProjectRoot = NetworkMigratorUtils.getDestinationModelRoot(
				context, NetworkMigratorUtils.PLATFORM_URI, "Project", "children");
		BasicEList<EObject> projectChildren = (BasicEList<EObject>) destProjectRoot.eGet(destProjectRoot.eClass().getEStructuralFeature("children"));
		
	
		// The filename to track the model to
		String srcFolder = "src" + File.separator; //$NON-NLS-1$		

		String networkFile = networkContainerUniqueId + PATH_SEPARATOR + NETWORK_FILE_EXT;		
		context.assignFilename(networkContainer, srcFolder + networkFile);		
		
		
		int x = projectChildren.size();
		// addUnique skips the list's uniqueness check; the assertion confirms that the list grew
		// by exactly one.
		projectChildren.addUnique(networkContainer);
		Assert.isTrue(projectChildren.size() == x+1);
		
		return networkContainer;
	}

	@SuppressWarnings("nls")
	private EObject createNetworkGroup(MigrationContext context, EObject networkContainer) {
		EPackage networkPackage = context.getDestinationPackage(NetworkMigratorUtils.NETWORK_URI);	
		EClass networkGroupEClass = (EClass) networkPackage.getEClassifier("NetworkGroup");
		EObject networkGroup = EcoreUtil.create(networkGroupEClass);
		
		// The group id comes from UUID.randomUUID, while the container id comes from
		// EcoreUtil.generateUUID.
		String uniqueId = UUID.randomUUID().toString();
		NetworkMigratorUtils.setFeature(networkGroup, "id", uniqueId);
		NetworkMigratorUtils.setFeature(networkContainer, "networkGroup", networkGroup);

		return networkGroup;
	}

	@SuppressWarnings({ "nls", "unchecked", "rawtypes" })	
	private EObject addDeviceToNetwork(MigrationContext context, EObject networkGroup, EObject srcDeviceInstance) {
		EObject networkNode = createNetworkNode(context, srcDeviceInstance);
		// Each call appends one node to networkDeviceList, checked with the same size assertion as
		// in createNetworkContainer.
		BasicEList<EObject> networkNodeList = (BasicEList<EObject>) networkGroup.eGet(networkGroup.eClass().getEStructuralFeature("networkDeviceList"));
		int x = networkNodeList.size();
		networkNodeList.addUnique(networkNode);
		Assert.isTrue(networkNodeList.size() == x+1);
		return networkNode;
	}

	@SuppressWarnings("nls")
	private EObject createNetworkNode(MigrationContext context, EObject srcDeviceInstance) {
		EPackage networkPackage = context.getDestinationPackage(NetworkMigratorUtils.NETWORK_URI);
		EClass networkNodeEClass = (EClass) networkPackage.getEClassifier("NetworkNode");
		EObject networkNode = EcoreUtil.create(networkNodeEClass);
		
		String uniqueId = UUID.randomUUID().toString();
		NetworkMigratorUtils.setFeature(networkNode, "id", uniqueId);
		final String deviceID = (String) NetworkMigratorUtils.getFeature(srcDeviceInstance, "id");
		// The node stores the device's id string, not the device object, so the link rests on the
		// id carried over by the copy.
		NetworkMigratorUtils.setFeature(networkNode, "deviceReference", deviceID);
		return networkNode;
	}
}
