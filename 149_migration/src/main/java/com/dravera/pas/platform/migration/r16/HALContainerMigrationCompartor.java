/*
 * Compares a migrated resource with its shadow copy, but leaves out the halContainer feature
 * whenever its value is null or belongs to no resource; every other feature follows the base
 * comparer's rule.
 */
package com.dravera.pas.platform.migration.r16;

import com.dravera.pas.platform.logic.migration.MigrationResourceComparer;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class HALContainerMigrationCompartor extends MigrationResourceComparer {

	public HALContainerMigrationCompartor(Resource from, Resource shadow) {
		super(from, shadow);
	}

	@Override
	protected boolean shouldCompare(EObject eObject, EStructuralFeature structuralFeature) {
		if(structuralFeature.getName().equals("halContainer")) {
			EObject hal = (EObject)MigrationUtils.getFeature(eObject, structuralFeature.getName());
			// Returning false here skips the base check entirely for this feature.
			if(hal == null || hal.eResource() == null)
				return false;
		}
		
		return super.shouldCompare(eObject, structuralFeature);
	}

}
