/*
 * Clears the notational file of each tracked hardware device during a migration.
 * trackForNotational must run in the pre-migration step, so that migrateNotationalResource, called
 * later with the same context, gets the devices back from getTrackedOwners. For each device, the
 * file named after its id in the destination's src folder is loaded as XMI, emptied, saved and
 * reported to the context as modified.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class NotationalMigrationUtil {


	public static void trackForNotational(MigrationContext context) {
		EPackage sourcePackage = context.getSourcePackage(IMigrationURI.HWCONFIG_URI);
		EClass hardwareDeviceClass = (EClass) sourcePackage.getEClassifier("HardwareDevice");
		EStructuralFeature devicePartsFeature = hardwareDeviceClass.getEStructuralFeature("deviceParts");
		// track the hardware devices owning device parts
		context.getMigrationCopier().track(devicePartsFeature);
	}
	
	public static void migrateNotationalResource(final MigrationContext context){		
		EPackage sourcePackage = context.getSourcePackage(IMigrationURI.HWCONFIG_URI);
		EClass hardwareDeviceClass = (EClass) sourcePackage.getEClassifier("HardwareDevice");
		EStructuralFeature devicePartsFeature = hardwareDeviceClass.getEStructuralFeature("deviceParts");
		EStructuralFeature idFeature = hardwareDeviceClass.getEStructuralFeature("id");
		// tracked source hardware devices owning device parts
		Collection<EObject> destContainerspOwners = context.getMigrationCopier().getTrackedOwners(devicePartsFeature);

		// A null owner collection ends the method without touching any file.
		if (destContainerspOwners == null) {
			return;
		}

		for (EObject destContainer : destContainerspOwners) {
			if (destContainer == null) {
				continue;
			}

			if (destContainer.eClass() != (EClass) sourcePackage.getEClassifier("HardwareDevice")) {
				continue;
			}
			
			Object idObject = destContainer.eGet(idFeature);
			// Devices without a String id, null included, are skipped because the id forms the
			// file name.
			if(!(idObject instanceof String)){
				continue;
			}		
			String id = (String) idObject;
			
			// Example: id "HD1" gives the path <destination>/src/HD1.hwconfig_notation, and the
			// same relative part is later passed to markFileAsModified.
			String notationalFileLocation = context.getDestinationFolder().getAbsolutePath().toString()
					+ File.separator + "src" + File.separator + id + ".hwconfig_notation";
			// Clear the contents of the notational resource and save it.
			ResourceSet resourceSet = new ResourceSetImpl();
			// Register XMI resource factory for all extensions
		    resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
		            .put(Resource.Factory.Registry.DEFAULT_EXTENSION, 
		                    new XMIResourceFactoryImpl());
	    
			URI fileURI = URI.createFileURI(notationalFileLocation);
		    // Passing true loads the file on demand, and EMF reports a load failure as an
		    // unchecked exception rather than through the IOException handler below. A new
		    // ResourceSet for each device keeps the loaded resources apart.
		    Resource resource = resourceSet.getResource(fileURI, true);	
		    
		    // delete all the contents. 
		    resource.getContents().clear();
		    
			// A save failure is logged twice and rethrown, so the file is not marked
			// modified below.
			try {
				resource.save(Activator.getDefault().getSaveOptions());
				resource.unload();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				Activator.getDefault().getLogger().error(e.getMessage(), e);
				// The method declares no throws clause, so MigrationException is unchecked; it
				// ends the loop, and later devices are left unprocessed.
				throw new MigrationException("Cannot write " + notationalFileLocation, e, false); //$NON-NLS-1$
			}
			
			
			context.markFileAsModified(File.separator + "src" + File.separator + id + ".hwconfig_notation");

		}	
		
	}
}
