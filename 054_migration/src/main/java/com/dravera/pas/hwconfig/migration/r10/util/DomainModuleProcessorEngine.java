package com.dravera.pas.hwconfig.migration.r10.util;

import com.dravera.pas.hwconfig.migration.HwconfigMigrationUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This class navigates over the given domain model and invokes the callbacks of AbstractProcessor 
 * for every module within the domain model.
 */
public class DomainModuleProcessorEngine {
	
	EObject _hardwareDevice;

	public DomainModuleProcessorEngine(EObject hardwareDevice) {
		this._hardwareDevice = hardwareDevice;
	}

	/**
	 * This method navigates over the given domain model and invokes the callbacks of the given AbstractProcessor 
	 * for every module within the domain model.
	 */
	@SuppressWarnings("unchecked")
	public void navigateUsing(AbstractProcessor callback) {
		// Visits every module of every device part in list order. The casts assume both features
		// hold lists of EObject.
		for (EObject container : (EList<EObject>) HwconfigMigrationUtils.getFeature(_hardwareDevice, "deviceParts")) {
			for (EObject module : (EList<EObject>) HwconfigMigrationUtils.getFeature(container, "modules")) {
				callback.visitModule(module);
			}
		}
		// Reached only after every module has been visited, so an exception from visitModule
		// leaves the processor unmarked.
		callback.setProcessed(true);
	}	

}
