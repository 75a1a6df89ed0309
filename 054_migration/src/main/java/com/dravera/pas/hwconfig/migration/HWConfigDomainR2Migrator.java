/*
 * Migrates the hwconfig domain model between two model versions, forward and backwards, using the
 * copier and data map of a MigrationContext. Each pre hook calls track on source features, and the
 * matching migrate hook later fetches their owners with getTrackedOwners, looks up each owner's
 * copy and patches the destination. So each pre hook has to run before its migrate hook. Forward
 * migration only empties each hardware device's notation file on disk. Backward migration reads id
 * collections from the migrator data map to unset head-module dimensions, restore PAS defined
 * names, switch ICM structures, drop created ICM interfaces and turn replaced ones into
 * broken-reference proxies.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.hwconfig.migration.r1.icm.HwconfigModuleErrorICMSwitchR2ToR1;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;

/**
 * This class contains basic migration context for migrating from r1 to r2 and
 * backwards.
 * 
 */
public class HWConfigDomainR2Migrator implements IProjectMigrator {

	/**
	 * Key into the migrator data map; its string value is the same as the constant's name.
	 */
	public static final String HWCONFIG_MIGRATOR_R1R2_DISPLAY_NAME_SET_KEY =
			"HWCONFIG_MIGRATOR_R1R2_DISPLAY_NAME_SET_KEY"; //$NON-NLS-1$

	/**
	 * Key under which migratePASDefinedNameToR1 expects a map from a HwconfigIMVariable id to the
	 * PAS defined name that is written back onto that variable's copy.
	 */
	public static final String HWCONFIG_MIGRATOR_R1R2_PAS_DEFINED_NAME_SET_KEY =
			"HWCONFIG_MIGRATOR_R1R2_PAS_DEFINED_NAME_SET_KEY"; //$NON-NLS-1$

	/**
	 * Builds the map from IEcoreFiles.ECORES_R2R3, where each row holds the referencing location
	 * at index 0 and the ecore file at index 1, both made into encoded platform plugin URIs; the
	 * same map is built whatever modelVersion is passed.
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();
		for (String array[] : IEcoreFiles.ECORES_R2R3) {
			URI ecoreURI = URI.createPlatformPluginURI(array[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(array[0], true);
			// Keyed by the referencing URI, so a later row with the same index-0 path replaces an
			// earlier entry.
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/**
	 * Tracks five source features; of the methods here, only migrateNotationalResource reads
	 * owners back, those of HardwareDevice.deviceParts.
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {
		EPackage srcHwconfigPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0"); //$NON-NLS-1$
		// migrator data and infrastructure
		EStructuralFeature srcDefinedNamePASApplicationForVar =
				((EClass) srcHwconfigPackage.getEClassifier("HwconfigIMVariable")) //$NON-NLS-1$
						.getEStructuralFeature("definedNamePASApplication"); //$NON-NLS-1$
		context.getMigrationCopier().track(srcDefinedNamePASApplicationForVar);

		// Tracked separately from the HwconfigIMVariable feature; the backward hook tracks only
		// the HwconfigIMVariable one.
		EStructuralFeature srcDefinedNamePASApplicationForExtension =
				((EClass) srcHwconfigPackage.getEClassifier("HwconfigIMVariableExtension")) //$NON-NLS-1$
						.getEStructuralFeature("definedNamePASApplication"); //$NON-NLS-1$
		context.getMigrationCopier().track(srcDefinedNamePASApplicationForExtension);

		EStructuralFeature srcStructure =
				((EClass)srcHwconfigPackage.getEClassifier("Structure")).getEStructuralFeature("processImage"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(srcStructure);

		EStructuralFeature srcHardwareDevice =
			((EClass)srcHwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(srcHardwareDevice);

		EPackage srcInterfaceModelPackage =
				(EPackage)context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		EStructuralFeature interfaceModelRoot =
				((EClass)srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(interfaceModelRoot);
	}

	/**
	 * Forward migration changes only files on disk; the copied model objects are not altered here.
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
		// clear the hwconfig_notation file of each hardware device
		migrateNotationalResource(context);
	}

	/**
	 * Tracks the features whose owners the backward steps fetch: definedNamePASApplication for
	 * name restore, PBaseObject.id for the Structure switch, InterfaceModelRoot.interfaces for
	 * both interface cleanups and HeadModule.dimension for unsetting dimensions; processImage is
	 * tracked as well.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {
		EPackage hwconfigModelPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0"); //$NON-NLS-1$
		EStructuralFeature definedNamePASApplication =
				((EClass) hwconfigModelPackage.getEClassifier("HwconfigIMVariable")) //$NON-NLS-1$
						.getEStructuralFeature("definedNamePASApplication"); //$NON-NLS-1$
		context.getMigrationCopier().track(definedNamePASApplication);

		EStructuralFeature structure =
				((EClass) hwconfigModelPackage.getEClassifier("Structure")).getEStructuralFeature("processImage"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(structure);

		// for ICMSWITCHES
		EPackage platformPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/platform/model/1.0.0"); //$NON-NLS-1$
		// Tracked so that migrateToR1ModelBasic can scan every owner of an id and pick the
		// Structure instances among them.
		EStructuralFeature pBaseObjId =
				((EClass) platformPackage.getEClassifier("PBaseObject")).getEStructuralFeature("id"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(pBaseObjId);

		EPackage interaspectModelPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		EStructuralFeature interfaceModelRoot =
				((EClass) interaspectModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$

		context.getMigrationCopier().track(interfaceModelRoot);

		// for HardwareModules
		EStructuralFeature srcHardwareModule =
				((EClass)hwconfigModelPackage.getEClassifier("HeadModule")).getEStructuralFeature("dimension"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(srcHardwareModule);
	}

	/**
	 * The created ICM interfaces are removed before the broken-reference pass runs, so
	 * cleanupBrokenRefs only scans interfaces that are still in the list.
	 */
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		// unset the dimension of the recorded head modules
		migrateHardwareModuleBackwards(context);

		// restore the recorded PAS defined names
		migratePASDefinedNameToR1(context);

		// switch ICM related structures
		migrateHwconfigModelToR1(context);

		// remove the ICM interfaces created during forward migration
		migrateHwconfigICMModelBackwards(context);
		// reset replaced ICM interfaces to broken references
		migrateHwconfigBrokenRefsBackwards(context);
	}

	/**
	 * Uses the same tracked InterfaceModelRoot owners as migrateHwconfigICMModelBackwards and
	 * passes each destination copy to cleanupBrokenRefs.
	 */
	private void migrateHwconfigBrokenRefsBackwards(MigrationContext context) {
		EPackage srcInterfaceModelPackage =
				(EPackage)context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		EStructuralFeature registersFeature =
				((EClass)srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$

		Collection<EObject> roots = context.getMigrationCopier().getTrackedOwners(registersFeature);
		// there should be one root
		for (EObject root : roots) {
			EObject destRoot = context.getMigrationCopier().getCopiedObject(root);
			cleanupBrokenRefs(context, destRoot);
		}
	}

	/**
	 * Expects a Set<String> of interface ids under the REPLACED_BROKEN_LINKS key. For each
	 * destination interface with such an id, the domain object it contains is repointed at a
	 * broken-reference proxy, and the interface is then dropped from the root's interfaces list.
	 */
	private void cleanupBrokenRefs(MigrationContext context, EObject destInterfaceModelRoot) {
		@SuppressWarnings("unchecked")
		Set<String> list =
				(Set<String>) context.getMigratorDataMap().get(
						"HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_REPLACED_BROKEN_LINKS_KEY"); //$NON-NLS-1$

		// Removals are gathered and applied after the loop, because removing from the list inside
		// the for-each would throw ConcurrentModificationException.
		Set<EObject> icmInterfacesToRemove = new HashSet<>();
		@SuppressWarnings("unchecked")
		List<EObject> icmInterfaces =
				(List<EObject>) destInterfaceModelRoot.eGet(destInterfaceModelRoot.eClass()
						.getEStructuralFeature("interfaces")); //$NON-NLS-1$
		for (EObject icmInterface : icmInterfaces) {
			String id =
					(String) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("id")); //$NON-NLS-1$
			// Example: with the set {"A","C"} and interfaces A, B and C, the domain objects of A
			// and C are reset and both are removed, while B stays.
			if (list.contains(id)) {
				// The guard makes sure each interface's domain object is reset only once.
				if (!icmInterfacesToRemove.contains(icmInterface)) {
					EObject containedDomainObject =
						(EObject) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("containedDomainObject")); //$NON-NLS-1$
					resetToBrokenRef(context, containedDomainObject);

					icmInterfacesToRemove.add(icmInterface);
				}
			}
		}
		// finish removal
		icmInterfaces.removeAll(icmInterfacesToRemove);
	}

	/**
	 * Creates an unresolved proxy of the destination ICMInterface class whose URI is the
	 * broken-reference marker. It then clears the domain object's containingICMInterface and sets
	 * it to the proxy, so the object points at a placeholder instead of the interface that is
	 * about to be removed.
	 */
	private void resetToBrokenRef(MigrationContext context, EObject containedDomainObject) {
		EPackage destInterfaceModelPackage =
				(EPackage)context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		EObject brokenRefObject = EMFCoreUtil.createProxy((EClass)destInterfaceModelPackage.getEClassifier("ICMInterface"), URI.createURI("PILZ_BROKENREF")); //$NON-NLS-1$ //$NON-NLS-2$
		containedDomainObject.eUnset(containedDomainObject.eClass().getEStructuralFeature("containingICMInterface"));
		containedDomainObject.eSet(containedDomainObject.eClass().getEStructuralFeature("containingICMInterface"), brokenRefObject);
	}

	/**
	 * Resolves the source and destination hwconfig packages and the destination datatypes package,
	 * then hands them to migrateToR1ModelBasic.
	 */
	private void migrateHwconfigModelToR1(MigrationContext context) {
		EPackage srcHwconfigPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0"); //$NON-NLS-1$
		EPackage destHwconfigPackage =
				(EPackage) context.getDestinationPackage("http://www.dravera.com/pas/hwconfig/model/1.0.0"); //$NON-NLS-1$

		EPackage destInterfaceDatatypePackage =
				(EPackage) context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0"); //$NON-NLS-1$

		migrateToR1ModelBasic(context, srcHwconfigPackage,
							  destHwconfigPackage, destInterfaceDatatypePackage);
	}

	/**
	 * Handles each tracked PBaseObject.id owner whose class is exactly the source Structure;
	 * subclasses fail the == test. For each, it takes the destination copy and runs
	 * HwconfigModuleErrorICMSwitchR2ToR1 on the copy's name.
	 */
	private void migrateToR1ModelBasic(MigrationContext context,
			EPackage srcHwconfigPackage, EPackage destHwconfigPackage,
			EPackage destInterfaceDatatypePackage) {
		EClass srcStructureEClass =
				(EClass) srcHwconfigPackage.getEClassifier("Structure"); //$NON-NLS-1$
		EClass destStructureEClass =
				(EClass) destHwconfigPackage.getEClassifier("Structure"); //$NON-NLS-1$
		EStructuralFeature destNameFeature =
				destStructureEClass.getEStructuralFeature("name"); //$NON-NLS-1$

		// navigate over all tracked objects and pick the structures
		EPackage platformPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/platform/model/1.0.0"); //$NON-NLS-1$
		EStructuralFeature pBaseObjId =
				((EClass) platformPackage.getEClassifier("PBaseObject")).getEStructuralFeature("id"); //$NON-NLS-1$ //$NON-NLS-2$
		Collection<EObject> pBaseObjects =
				context.getMigrationCopier().getTrackedOwners(pBaseObjId);

		for (EObject pBaseObject : pBaseObjects) {
			if (pBaseObject != null) {
				if (pBaseObject.eClass() == srcStructureEClass) {
					EObject destR1Object = context.getMigrationCopier().getCopiedObject(pBaseObject);
					// If a tracked Structure has no copy, Assert.isNotNull throws
					// AssertionFailedException, which stops the backward migration.
					Assert.isNotNull(destR1Object);
					// The name is read from the copy because destNameFeature belongs to the
					// destination class. The switch has to return true for that name; otherwise
					// Assert.isTrue throws and the migration stops.
					String nameAttr =
							(String) destR1Object.eGet(destNameFeature);
					// switch the right module for ICM related
					Assert.isTrue(new HwconfigModuleErrorICMSwitchR2ToR1(destR1Object,
										 context).doSwitch(nameAttr).booleanValue());
				}
			}
		}
	}

	/**
	 * Restores definedNamePASApplication on the copies of tracked HwconfigIMVariable owners,
	 * looking each one up by its source id in the map stored under
	 * HWCONFIG_MIGRATOR_R1R2_PAS_DEFINED_NAME_SET_KEY.
	 */
	private void migratePASDefinedNameToR1(MigrationContext context) {
		EPackage interfaceModelPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0"); //$NON-NLS-1$

		EStructuralFeature interfaceNameFeature =
				((EClass) interfaceModelPackage.getEClassifier("HwconfigIMVariable")) //$NON-NLS-1$
						.getEStructuralFeature("definedNamePASApplication"); //$NON-NLS-1$
		// getTarget maps the source feature to its destination counterpart, so the value is set
		// through a feature of the copy's own model.
		EStructuralFeature targetInterfaceNameFeature =
				context.getMigrationCopier().getTarget(interfaceNameFeature,
					(EClass) interfaceModelPackage.getEClassifier("HwconfigIMVariable")); //$NON-NLS-1$
		// lookup by id
		EStructuralFeature pbaseObjectId =
				((EClass) interfaceModelPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("id"); //$NON-NLS-1$ //$NON-NLS-2$

		Collection<EObject> ignoredOwners =
				context.getMigrationCopier().getTrackedOwners(interfaceNameFeature);
		@SuppressWarnings("unchecked")
		Map<Object, Object> nameSetMap =
				(Map<Object, Object>) context.getMigratorDataMap().get(
						HWCONFIG_MIGRATOR_R1R2_PAS_DEFINED_NAME_SET_KEY);

		// Example: with the map {"v1" -> "Start"}, an owner with id "v1" gets "Start" on its copy;
		// owners with a null id or no entry keep whatever the copier produced.
		for (EObject ignoredOwner : ignoredOwners) {
			Object objectId =
					ignoredOwner.eGet(pbaseObjectId);
			if (objectId != null) {
				// Map values are cast to String, so anything stored under the key must map ids to
				// strings.
				String interfaceName = (String)nameSetMap.get(objectId);
				if (interfaceName != null) {
					EObject copiedObject =
							context.getMigrationCopier().getCopiedObject(ignoredOwner);
					copiedObject.eSet(targetInterfaceNameFeature, interfaceName);
				}
			}
		}
	}

	/**
	 * Same root lookup as the broken-reference pass; each destination root is passed to
	 * cleanupInterfaceModel.
	 */
	private void migrateHwconfigICMModelBackwards(MigrationContext context) {
		EPackage srcInterfaceModelPackage =
				(EPackage)context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		EStructuralFeature registersFeature =
				((EClass)srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$

		Collection<EObject> roots = context.getMigrationCopier().getTrackedOwners(registersFeature);
		// there should be one root
		for (EObject root : roots) {
			EObject destRoot = context.getMigrationCopier().getCopiedObject(root);
			cleanupInterfaceModel(context, destRoot);
		}
	}

	/**
	 * Expects a List<String> of interface ids under the CREATION_KEY and removes from the
	 * destination root every interface whose id is in that list.
	 */
	private void cleanupInterfaceModel(MigrationContext context, EObject destInterfaceModelRoot) {
		@SuppressWarnings("unchecked")
		List<String> list =
				(List<String>) context.getMigratorDataMap().get("HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY"); //$NON-NLS-1$
		// interfaces
		List<EObject> icmInterfacesToRemove = new ArrayList<>();
		@SuppressWarnings("unchecked")
		List<EObject> icmInterfaces =
				(List<EObject>) destInterfaceModelRoot.eGet(destInterfaceModelRoot.eClass()
						.getEStructuralFeature("interfaces")); //$NON-NLS-1$
		// Scans from last to first; the list itself changes only in the removeAll after the loop,
		// so the indices stay valid during the scan.
		for (int i = icmInterfaces.size() - 1; i >= 0; i--) {
			EObject icmInterface = icmInterfaces.get(i);
			String id =
				(String) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("id")); //$NON-NLS-1$
			if (list.contains(id)) {
				// Keeps each interface only once in the removal list.
				if (!icmInterfacesToRemove.contains(icmInterface)) {
					icmInterfacesToRemove.add(icmInterface);
				}
			}
		}
		// finish removal
		icmInterfaces.removeAll(icmInterfacesToRemove);
	}

	/**
	 * For each tracked HardwareDevice with a String id, overwrites that device's notation file in
	 * the destination folder with an empty resource and marks the file as modified.
	 */
	private void migrateNotationalResource(MigrationContext context) {
		EPackage hwconfigPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0"); //$NON-NLS-1$

		EStructuralFeature srcHardwareDeviceFeature =
				((EClass)hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts"); //$NON-NLS-1$ //$NON-NLS-2$

		EStructuralFeature srcHardwareDeviceIdFeature =
				((EClass)hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("id"); //$NON-NLS-1$ //$NON-NLS-2$

		Collection<EObject> srcHardwareDeviceInstances =
				context.getMigrationCopier().getTrackedOwners(srcHardwareDeviceFeature);
		for (EObject srcHardwareDeviceInstance : srcHardwareDeviceInstances) {
			if (srcHardwareDeviceInstance != null) {
				// Exact class comparison, so instances of HardwareDevice subclasses are skipped.
				if (srcHardwareDeviceInstance.eClass() == (EClass)hwconfigPackage.getEClassifier("HardwareDevice")) { //$NON-NLS-1$
					Object object = srcHardwareDeviceInstance.eGet(srcHardwareDeviceIdFeature);
					if (object != null && object instanceof String) {
						String id = (String) object;

						// Example: destination folder /work/out and id "hd1" give
						// /work/out/src/hd1.hwconfig_notation where the separator is "/".
						String path =
								new StringBuilder(context.getDestinationFolder().getAbsolutePath()
										.toString()).append(File.separator).append("src") //$NON-NLS-1$
										.append(File.separator).append(id).append(
												".hwconfig_notation").toString(); //$NON-NLS-1$

						// A new ResourceSet is made for each device, with the XMI factory
						// registered for every extension, so the file is read as XMI and no
						// resources are shared between devices.
						ResourceSet resourceSet = new ResourceSetImpl();
						resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
								.put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
						URI fileURI = URI.createFileURI(path);
						// With loadOnDemand true, the existing file is loaded; clearing the
						// contents and saving leaves an empty XMI document.
						Resource resource = resourceSet.getResource(fileURI, true);
						resource.getContents().clear();
						try {
							resource.save(Activator.getDefault().getSaveOptions());
							// Unloading after the save releases the loaded objects; it is skipped
							// if the save throws.
							resource.unload();
						} catch (IOException e) {
							// A save failure is logged twice and the loop goes on to the next
							// device.
							ExceptionLogger.logException(e);
							Activator.getDefault().getLogger().error(e.getMessage(), e);
						}

						// This path is relative to the destination folder, such as
						// /src/hd1.hwconfig_notation, and it is marked even when the save above
						// failed.
						context.markFileAsModified(new StringBuilder(File.separator)
								.append("src").append(File.separator).append(id) //$NON-NLS-1$
								.append(".hwconfig_notation").toString()); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * Expects a List<String> of HeadModule ids under DIMENSION_SET_KEY and unsets dimension on
	 * each tracked HeadModule copy whose id is in the list. Example: with ["m2"] and copies m1 and
	 * m2, only m2 loses its dimension.
	 */
	private void migrateHardwareModuleBackwards(MigrationContext context) {
		@SuppressWarnings("unchecked")
		List<String> list =
				(List<String>) context.getMigratorDataMap().get("HWCONFIG_MIGRATOR_R1R2_DIMENSION_SET_KEY"); //$NON-NLS-1$

		EPackage hwconfigPackage =
				(EPackage) context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0"); //$NON-NLS-1$
		EStructuralFeature hwconfigModuleFeature =
				((EClass)hwconfigPackage.getEClassifier("HeadModule")).getEStructuralFeature("dimension"); //$NON-NLS-1$ //$NON-NLS-2$

		Collection<EObject> trackedHwconfigModules =
				context.getMigrationCopier().getTrackedOwners(hwconfigModuleFeature);
		for (EObject srcHwconfigModule : trackedHwconfigModules) {
			EObject destHwconfigModule =
					context.getMigrationCopier().getCopiedObject(srcHwconfigModule);
			// The id is read from the destination copy through its own class's id feature.
			String destHwconfigModuleID =
					(String)destHwconfigModule.eGet(destHwconfigModule.eClass().getEStructuralFeature("id")); //$NON-NLS-1$
			for (String id : list) {
				if (destHwconfigModuleID.equals(id)) {
					EStructuralFeature dimensionFeature =
							destHwconfigModule.eClass().getEStructuralFeature("dimension"); //$NON-NLS-1$
					// eUnset returns dimension to its unset or default state; if an id appears
					// twice in the list, the repeated unset changes nothing.
					destHwconfigModule.eUnset(dimensionFeature);
				}
			}
		}
	}
}
