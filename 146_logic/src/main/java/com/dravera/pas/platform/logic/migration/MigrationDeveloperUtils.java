package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.logic.migration.xmi.MigrationXMIResourceImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Utility class used by developers to handle some of the more difficult to track migration detail.
 */
public class MigrationDeveloperUtils {

	

	/**
	 * debugging tool to determine if the current resource set holds any references
	 * that don't belong to the newer version
	 * 
	 * @param resourceSet
	 *            the resource set to search for discrepancies and objects
	 * @param destinationVersion
	 *            the version every object is expected to belong to
	 * @throws MigrationException
	 *             thrown if an object mysteriously wanders into our model and it
	 *             doesn't belong to the new version
	 */
	private static void searchForObjectsWhichDontBelong(ResourceSet resourceSet, ModelVersion destinationVersion)
			throws MigrationException {
		// gather all the contents of the resource set
		TreeIterator<Object> allObjects = EcoreUtil.getAllContents(resourceSet, true);

		// The set drops objects reached more than once. Resolving proxies here may load further
		// resources into the set.
		Set<Object> allObjectsHash = new HashSet<Object>();
		// iterate through each tree
		while (allObjects.hasNext()) {
			Object obj = allObjects.next();

			allObjectsHash.add(obj);
		}

		// Objects are grouped by class so each class's resource is checked only once.
		Map<EClass, Set<EObject>> eClassToEObjectMap = new HashMap<EClass, Set<EObject>>();
		for (Object obj : allObjectsHash) {
			// for each one, create the mapping.
			if (obj instanceof EObject) {
				EObject eObject = (EObject) obj;

				// now add it to the map in association to its eclass
				EClass eClass = eObject.eClass();

				Set<EObject> eObjectsForEClassSet = eClassToEObjectMap.get(eClass);
				if (eObjectsForEClassSet == null) {
					eObjectsForEClassSet = new HashSet<EObject>();
					eClassToEObjectMap.put(eClass, eObjectsForEClassSet);
				}

				eObjectsForEClassSet.add(eObject);
			}
		}

		// now use the eclass to figure out which version the objects belong to
		for (Map.Entry<EClass, Set<EObject>> entry : eClassToEObjectMap.entrySet()) {
			EClass eClass = entry.getKey();

			// Only classes loaded from a MigrationXMIResourceImpl carry a model version. Classes
			// from other resources are not checked.
			if (eClass.eResource() != null && eClass.eResource() instanceof MigrationXMIResourceImpl) {
				// check the version and if the eClass version isn't the same as the expected
				// version, then scream to the top of your lungs.
				MigrationXMIResourceImpl migrationResource = (MigrationXMIResourceImpl) eClass.eResource();
				if (migrationResource.getModelVersion() != destinationVersion) {
					// The first class from another version aborts the check, and the message is
					// not meant for the user.
					throw new MigrationException(
							"An object from a previous version has snuck into the persisted version... Investigate immediately",
							false);
				}
			}
		}
	}
}
