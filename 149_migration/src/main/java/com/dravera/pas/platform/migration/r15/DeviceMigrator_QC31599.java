/*
 * Renames the product class of base modules that sit under either of two module types. For every
 * HardwareDevice in the .hwconfig_semantic resources, each module in each device part is checked.
 * When the module's product class is one of the two module ids and its base module's product class
 * matches a known base id, forward migration rewrites the base class to the combined base_module
 * form, and backward migration reverses it. Four Datum objects hold the combinations. Forward runs
 * on the target resources, backward on the shadow of the source ones.
 */
package com.dravera.pas.platform.migration.r15;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DeviceMigrator_QC31599 extends ASimpleMigration{
	
	private static final String PRODUCT_CLASS = "productClass";
	private static final String BASEMODULE = "baseModule";
	private static final String MODULES = "modules";
	private static final String MODULE_CONTAINERS = "deviceParts";
	private static final String HARDWARE_DEVICE = "HardwareDevice";
	private static final String HWCONFIG_SEMANTIC_FILE_EXTN = ".hwconfig_semantic";
	
	private static final String _16DI = "312430";
	private static final String _16DO = "312432";
	private static final String _1_10 = "313115";
	private static final String _3_30 = "313116";
	
	/**
	 * One field for each module and base-module combination, filled in the constructor and not
	 * changed afterwards.
	 */
	private Datum _ks16DI_1_10;
	private Datum _ks16DI_3_30;
	private Datum _ks16DO_1_10;
	private Datum _ks16DO_3_30;

	public DeviceMigrator_QC31599() {
		_ks16DI_1_10 = new Datum();
		_ks16DI_1_10.moduleId = _16DI;
		_ks16DI_1_10.baseModuleId = _1_10;
 		_ks16DI_3_30 = new Datum();
 		_ks16DI_3_30.moduleId = _16DI;
 		_ks16DI_3_30.baseModuleId = _3_30;
 		_ks16DO_1_10 = new Datum();
 		_ks16DO_1_10.moduleId = _16DO;
 		_ks16DO_1_10.baseModuleId = _1_10;
 		_ks16DO_3_30 = new Datum();
 		_ks16DO_3_30.moduleId = _16DO;
 		_ks16DO_3_30.baseModuleId = _3_30;
	}

	@Override
	public void migrateForward(MigrationContext context) {
		List<Resource> resources = context.getAllToResources();
		traverseResources(resources, true);
	}

	@Override
	public void migrateBackwards(MigrationContext context) {
		List<Resource> resources = context.getAllFromShadow();
		traverseResources(resources, false);
	}

	private void traverseResources(List<Resource> resources, boolean isForwardMigration) {
			
		// An empty resource list fails here at get(0), and only the resource set reached from the
		// first resource is searched.
		final Set<EObject> hwconfigSet = MigrationUtils	.getItemSet(resources.get(0).getResourceSet(), HARDWARE_DEVICE, HWCONFIG_SEMANTIC_FILE_EXTN);
		
		Iterator<EObject> iterator = hwconfigSet.iterator();
		
		while(iterator.hasNext()) {
			final EObject hardwareDevice = iterator.next();
			final EList<EObject> moduleContainers = (EList)MigrationUtils.getFeature(hardwareDevice, MODULE_CONTAINERS);
			for(EObject moduleContainer : moduleContainers) {
				traverseModuleContainer(moduleContainer, isForwardMigration);
			}
		}
	}
	
	private void traverseModuleContainer(EObject moduleContainer,boolean isForwardMigration) {
		
		final EList<EObject> modules = (EList)MigrationUtils.getFeature(moduleContainer, MODULES);
		for(EObject module : modules) {
			
			final String modulePC = (String)MigrationUtils.getFeature(module, PRODUCT_CLASS);
			EObject baseModule = (EObject)MigrationUtils.getFeature(module, BASEMODULE);
			if(baseModule != null) {
				final String baseModulePC = (String)MigrationUtils.getFeature(baseModule, PRODUCT_CLASS);
	
				// Modules with any other product class are skipped. Both pairs are tried because
				// the base module may carry either base id, and at most one can match since their
				// old names differ.
				switch(modulePC) {
				case _16DI:
					if(isForwardMigration) {
						fixForward(baseModule, baseModulePC, _ks16DI_1_10);
						fixForward(baseModule, baseModulePC, _ks16DI_3_30);
					} else {
						fixBackward(baseModule, baseModulePC, _ks16DI_1_10);
						fixBackward(baseModule, baseModulePC, _ks16DI_3_30);
					}
					break;
				case _16DO:
					if(isForwardMigration) {
						fixForward(baseModule, baseModulePC, _ks16DO_1_10);
						fixForward(baseModule, baseModulePC, _ks16DO_3_30);
					} else {
						fixBackward(baseModule, baseModulePC, _ks16DO_1_10);
						fixBackward(baseModule, baseModulePC, _ks16DO_3_30);
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Example: module 312430 with base class 313115 matches _ks16DI_1_10, so the base becomes
	 * 313115_312430 and its resource is queued for saving.
	 */
	private void fixForward(EObject baseModule, String baseModulePC, Datum datum) {
		if(baseModulePC.compareTo(datum.getBrokenOldName()) == 0) {
			MigrationUtils.setFeature(baseModule, PRODUCT_CLASS, datum.getNewName());
			getAffectedResources().add(baseModule.eResource());
		}
	}
	
	private void fixBackward(EObject baseModule, String baseModulePC, Datum datum) {
		// Reverses fixForward: a base class of 313115_312430 becomes 313115 again.
		if(baseModulePC.compareTo(datum.getNewName()) == 0) {
			MigrationUtils.setFeature(baseModule, PRODUCT_CLASS, datum.getBrokenOldName());
		}
	}
	
	private class Datum{
		
		String moduleId;
		String baseModuleId;
		
		/**
		 * The combined name is the base id, an underscore, then the module id.
		 */
		String getNewName() {
			return String.format("%s_%s", baseModuleId, moduleId);
		}
		
		/**
		 * Before migration, the base module's product class is the bare base id.
		 */
		String getBrokenOldName() {
			return baseModuleId;
		}
	}
}
