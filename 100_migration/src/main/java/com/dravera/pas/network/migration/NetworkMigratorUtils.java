/*
 * Holds the namespace URIs of the platform, network, device and interface-model packages, together
 * with helpers that read and write EMF features by name through the reflective EObject API. Each
 * feature helper asserts non-null arguments and looks the feature up on the object's own EClass.
 * The same name therefore works on source and destination objects whose classes come from
 * different package versions. getDestinationModelRoot links tracked source objects to their
 * copies.
 */
package com.dravera.pas.network.migration;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class NetworkMigratorUtils {
	public static final String NETWORK_URI =	"http://www.dravera.com/pas/network/model/1.0.0"; //$NON-NLS-1$
	public static final String PLATFORM_URI =	"http://www.dravera.com/pas/platform/model/1.0.0"; //$NON-NLS-1$
	public static final String DEVICE_URI =		"http://www.dravera.com/pas/device/1.0.0"; 		//$NON-NLS-1$
	public static final String INTERASPECT_URI =	"http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"; //$NON-NLS-1$

	public static boolean isFeatureSet(EObject eobject, String featureName) {
		Assert.isNotNull(eobject);
		Assert.isNotNull(featureName);

		EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
		return eobject.eIsSet(feature);
	}

	public static void unSetFeature(EObject eobject, String featureName) {
		Assert.isNotNull(eobject);
		Assert.isNotNull(featureName);

		EStructuralFeature eStructuralFeature = eobject.eClass().getEStructuralFeature(featureName);

		eobject.eUnset(eStructuralFeature);
	}

	public static void setFeature(EObject eobject, String featureName, Object object) {
		Assert.isNotNull(eobject);
		Assert.isNotNull(featureName);

		EStructuralFeature eStructuralFeature = eobject.eClass().getEStructuralFeature(featureName);
		eobject.eSet(eStructuralFeature, object);
	}

	/**
	 * Returns eGet's value whether or not the feature is set, so an unset feature yields its
	 * default value.
	 */
	public static Object getFeature(EObject eobject, String featureName) {
		Assert.isNotNull(eobject);
		Assert.isNotNull(featureName);

		EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
		boolean isSet = eobject.eIsSet(feature);
		Object object = eobject.eGet(feature);
		return object;
	}

	/**
	 * Looks up the source EClass modelRoot in the package registered for migrationURI, takes the
	 * first tracked owner of its structureFeature and returns that owner's copy. The feature must
	 * already be tracked, as the preMigrate steps arrange. If the returned collection is empty,
	 * iterator().next() throws NoSuchElementException; if it holds several owners, only the first
	 * in iteration order is used.
	 */
	public static EObject getDestinationModelRoot(MigrationContext context, 
			String migrationURI, String modelRoot, String structureFeature) {
		EPackage interfaceModelPackage = context.getSourcePackage(migrationURI);
		EClass interfaceModelEClass = (EClass) interfaceModelPackage.getEClassifier(modelRoot);
		EStructuralFeature interfaceModelRootFeature = interfaceModelEClass.getEStructuralFeature(structureFeature);
	
		Collection<EObject> instancesOfInterfaceModelRoot = context.getMigrationCopier().getTrackedOwners(interfaceModelRootFeature);

		final EObject srcInterfaceModelRootInstance = instancesOfInterfaceModelRoot.iterator().next();
			
		return context.getMigrationCopier().getCopiedObject(srcInterfaceModelRootInstance);
	}

	
}
