/*
 * Moves the R18 hardware configuration out of pasproject.config and the flat project files into a
 * -HWDEVICES folder tree. migrateForward first has DeviceXMIWriter split the DeviceContainer
 * element into its own file, then rewrites the project config's reference to that file and reloads
 * it. It then relocates every device and its child files into a per-device folder with metadata,
 * and finally saves the shared internal properties. One properties object is passed through all
 * these steps, and entries for moved files are removed under their old names. Backward migration
 * does nothing.
 */
package com.dravera.pas.platform.migration.r19.device;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class DeviceMigrator extends ASimpleMigration {

	/**
	 * These namespace declarations, each with its trailing space, are deleted from
	 * pasproject.config once the device container is written to its own file.
	 */
	private static final String DEVICE_IMPORT = "xmlns:com.dravera.pas.platform.device=\"http://www.dravera.com/pas/device/1.0.0\" ";
	private static final String CONTAINER_IMPORT = "xmlns:com.dravera.pas.platform.device.container=\"http://www.dravera.com/pas/device/container/1.0.0\" ";
	/**
	 * Matches an element reference to a semantic file and captures the path before '#'. It is used
	 * to point a moved notation file at its renamed semantic file.
	 */
	private static final Pattern PATTERN_ELEMENT_HREF = Pattern.compile("<element href=\"(.+?\\.hwconfig_semantic)#.+?/>");

	@Override
	public void migrateForward(MigrationContext context) {

		// The folder must exist before the writer below creates the container file in it.
		File currentLocation = new File(context.getProjectSrcFolderTo(), MigrationDeviceConstants.DEVICESFOLDER);
		currentLocation.mkdir();
		
		PasProperties crcs = CommonMigrationUtils.getInternalProperties(context);
		// DeviceXMIWriter does not use ids, so the container becomes the file
		// -HWDEVICES/.hwcontainerxmi. pasproject.config then gets an href of the form
		// '.hwcontainerxmi#<xmi:id>'.
		new DeviceXMIWriter().writeContainerXmi(context, new File(context.getProjectSrcFolderTo(),
				"pasproject.config"), currentLocation, crcs);
		
		try {
			// This must run after the split. It rewrites that href to
			// '-HWDEVICES/.hwcontainerxmi#<xmi:id>' and reloads the config, so the in-memory model
			// resolves the container at its new place.
			updateProjectConfig(context, crcs);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		}
		
		// crcs is saved last because updateDeviceObject removes entries keyed by the old file
		// names.
		updateDeviceObject(context, crcs);
		CommonMigrationUtils.saveInternalProperties(context, crcs);
	}

	/**
	 * Updates the device objects.
	 * 
	 * Moves each device and its children into a folder named after the device
	 * below the devices folder, clears the old parent and children links and
	 * writes the metadata files for the devices and the container.
	 * 
	 * @param context
	 * @param internalProps
	 */
	@SuppressWarnings("unchecked")
	private void updateDeviceObject(MigrationContext context, PasProperties internalProps) {
		ResourceSet rs = context.getAllToResources().get(0).getResourceSet();
		String projectId = CommonMigrationUtils.getProjectID(rs);
		if (projectId != null) {
			File containerDir = new File(context.getProjectSrcFolderTo(), MigrationDeviceConstants.DEVICESFOLDER);
			Set<EObject> devices = MigrationUtils.getItemSet(rs, MigrationDeviceConstants.DEVICE_MODEL_NAME, MigrationDeviceConstants.DEVICE_XMI);
			Iterator<EObject> deviceIterator = devices.iterator();
			while (deviceIterator.hasNext()) {
				EObject device = deviceIterator.next();
				String name = (String) MigrationUtils.getFeature(device, "name");
				// A device named Pump gets the folder -HWDEVICES/H$Pump.
				File deviceDirectory = new File(containerDir, MigrationDeviceConstants.DEVICE_PREFIX + name);
				deviceDirectory.mkdir();
				// clear the old parent link
				MigrationUtils.setFeature(device, MigrationDeviceConstants.PARENT_LINK_ATTR_NAME, null);
				EObject container = (EObject) MigrationUtils.getFeature(device,
						MigrationDeviceConstants.DEVICE_CONFIG_CONTAINER_ATTR_NAME);
				List<EObject> children = (List<EObject>) MigrationUtils.getFeature(container,
						MigrationDeviceConstants.CHILDREN_LINK_ATTR);

				Map<String, String> filenamesToCRC = new TreeMap<>();
				URI deviceURI = device.eResource().getURI();
				String deviceOrigFilename = deviceURI.lastSegment();
				// Each file in a device folder is named by its extension alone, so X.ext becomes
				// .ext. A device folder therefore holds at most one file per extension.
				String deviceNewFilename = "." + deviceURI.fileExtension();
				
				
				URI newDeviceUri = device.eResource().getURI();
				// The last segment of the device's current URI is replaced by
				// -HWDEVICES/H$<name>/.<ext>. This URI is applied only after the device has been
				// saved at its old location.
				newDeviceUri = newDeviceUri.trimSegments(1).appendSegment(MigrationDeviceConstants.DEVICESFOLDER)
						.appendSegment(MigrationDeviceConstants.DEVICE_PREFIX + name).appendSegment(deviceNewFilename);

				File deviceDest = new File(deviceDirectory, deviceNewFilename);
				
				try {
				
				// The device's entry is dropped under its old file name. The map built here links
				// each new file name to its absolute path, and it is later written as the folder's
				// metadata.
				internalProps.remove(deviceOrigFilename);
				
				filenamesToCRC.put(deviceNewFilename, deviceDest.getAbsolutePath());
				
				for (EObject child : children) {

					Resource childResource = child.eResource();
					// Children without a resource are not moved, but the clear below still removes
					// them from the list.
					if (childResource != null) {
						// clear the old parent link
						MigrationUtils.setFeature(child, MigrationDeviceConstants.PARENT_LINK_ATTR_NAME, null);
						URI childURI = childResource.getURI();
						String filename = childURI.lastSegment();
						String newFilename = "." + childURI.fileExtension();

						// The file is copied before the save below, so saving at the new URI
						// overwrites that copy with the current model content.
						moveChild(context, internalProps, deviceDirectory, filename, newFilename, filenamesToCRC);

						URI newUri = childURI.trimSegments(1).appendSegment(MigrationDeviceConstants.DEVICESFOLDER)
								.appendSegment(deviceDirectory.getName()).appendSegment(newFilename);
						childResource.setURI(newUri);
						context.saveResource(childResource, false);
						if (filename.endsWith(".hwconfig_semantic")) {
							// migrate notation too
							filename = new StringBuilder(filename.split("\\.")[0]).append(".hwconfig_notation").toString();
							File hwConfigNotationFile = new File(context.getProjectSrcFolderTo(), filename);
							
							if (hwConfigNotationFile.exists()) {
								moveChild(context, internalProps, deviceDirectory, filename,
										MigrationDeviceConstants.DOT_HW_NOTATION, filenamesToCRC);
								File newFileLocation = new File(deviceDirectory, newFilename);
								newFileLocation = new File(deviceDirectory, MigrationDeviceConstants.DOT_HW_NOTATION);
								// Rewrites the first semantic href in the moved notation file to
								// .hwconfig_semantic, the new name of the semantic file in the
								// same folder.
								CommonMigrationUtils.updateInternalsViaPatternWithReplacement(newFileLocation,
										Collections.singletonMap(PATTERN_ELEMENT_HREF, MigrationDeviceConstants.DOT_HW_SEMANTIC), 1);
							}
						}
					}
				}
				// Empties childrenLink after every child has been handled and before the device is
				// saved.
				children.clear();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new MigrationException(Messages.PASMigration_R19_VCS, true);
				}
				// The date is read before the device is saved, and it goes into the device
				// folder's metadata.
				Date date = CommonMigrationUtils.getLastModificationDateAndNullObject(device);
				try {
					// The device is saved at its old URI first, then its URI is switched. The
					// saved file is then copied to the new path and the original deleted, so the
					// file on disk and the resource's URI both end up in the device folder.
					context.saveResource(device.eResource(), false);
					device.eResource().setURI(newDeviceUri);
					
					
					moveDeviceConfigFile(deviceURI.toFileString(), newDeviceUri);
					CommonMigrationUtils.createMetadata(new File(deviceDirectory, ".metadata").getAbsolutePath(),
							date, projectId, filenamesToCRC);

				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new MigrationException(Messages.PASMigration_R19_VCS, true);
				}
			}
			try {
				// Takes the first DeviceContainer loaded from a hwcontainerxmi file, which the
				// writer created in migrateForward.
				Set<EObject> containerItems = MigrationUtils.getItemSet(rs,
						MigrationDeviceConstants.DEVICE_CONTAINER_MODEL_NAME, MigrationDeviceConstants.HW_CONTAINER_XMI);
				Iterator<EObject> containerIterator = containerItems.iterator();
				EObject container = containerIterator.next();
				Date date = CommonMigrationUtils.getLastModificationDateAndNullObject(container);
	
				// save the hwcontainerxmi
				context.saveResource(container.eResource(), false);
				URI uri = container.eResource().getURI();
				// The container's metadata maps .hwcontainerxmi to the file's path and is written
				// into the -HWDEVICES folder itself.
				CommonMigrationUtils.createMetadata(new File(containerDir, ".metadata").getAbsolutePath(),
						date, projectId, Collections.singletonMap("." + uri.fileExtension(), uri.toFileString()));
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new MigrationException(Messages.PASMigration_R19_VCS, true);
			}
		}
	}

	/**
	 * Removes the old properties entry, copies the file from the project source folder into the
	 * device folder under newFilename and deletes the original. The map entry is added even when
	 * the folder is missing and nothing was copied.
	 */
	private void moveChild(MigrationContext context, PasProperties internalProps, File deviceDirectory,
			String origFilename, String newFilename, Map<String, String> filenamesToCRC) throws IOException {
		internalProps.remove(origFilename);
		File oldFile = new File(context.getProjectSrcFolderTo(), origFilename);
		if(deviceDirectory.exists()) {
			Files.copy(oldFile.toPath(), deviceDirectory.toPath().resolve(newFilename), StandardCopyOption.REPLACE_EXISTING);
			oldFile.delete();
		}
		File newFileLocation = new File(deviceDirectory, newFilename);
		filenamesToCRC.put(newFilename, newFileLocation.getAbsolutePath());
	}

	/**
	 * Copies and then deletes instead of renaming. An IOException is logged and rethrown as a
	 * MigrationException.
	 */
	private void moveDeviceConfigFile(String deviceOrigFile, URI destination) {

		try {
			File deviceFile = new File(deviceOrigFile);
			File newDeviceFile = new File(destination.toFileString());
			Files.copy(deviceFile.toPath(), newDeviceFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			deviceFile.delete();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		}

	}

	private void updateProjectConfig(MigrationContext context, PasProperties props) throws IOException {

		StringBuffer configFile = CommonMigrationUtils.readProjectConfigFile(context);
		String content = configFile.toString();
		// update the imports
		content = content.replace(DEVICE_IMPORT, "");
		content = content.replace(CONTAINER_IMPORT, "");
		String file = "." + MigrationDeviceConstants.HW_CONTAINER_XMI;
		content = content.replace(file, MigrationDeviceConstants.DEVICESFOLDER + "/" + file);

		CommonMigrationUtils.writeProjectConfigFile(context, content);
		// The config file has changed on disk, so its CRC is recomputed into props before the
		// resource is reloaded from the rewritten file.
		CommonMigrationUtils.updateCrc(context, props);
		URI uri = URI.createFileURI(new File(context.getProjectSrcFolderTo(), "pasproject.config").getAbsolutePath());
		ResourceSet rs = context.getAllToResources().get(0).getResourceSet();
		Resource resource = rs.getResource(uri, false);

		resource.unload();
		resource.load(rs.getLoadOptions());

	}

	@Override
	public void migrateBackwards(MigrationContext context) {
		// do nothing
	}

}
