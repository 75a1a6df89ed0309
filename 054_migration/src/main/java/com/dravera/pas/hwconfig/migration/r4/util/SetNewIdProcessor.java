/*
 * Gives each visited variable a fresh random UUID as its id and copies the same value into its
 * containing ICM interface's containedDomainObjectID, keeping the two in step.
 */
package com.dravera.pas.hwconfig.migration.r4.util;

import com.dravera.pas.hwconfig.migration.HwconfigMigrationUtils;

import java.util.UUID;

import org.eclipse.emf.ecore.EObject;

public class SetNewIdProcessor extends AbstractProcessor {
	@Override
	public void visitDomainIMVar(EObject eObject) {
		String newID = UUID.randomUUID().toString();
		HwconfigMigrationUtils.setFeature(eObject, "id", newID); //$NON-NLS-1$

		EObject icmObject = (EObject) HwconfigMigrationUtils.getFeature(eObject, "containingICMInterface"); //$NON-NLS-1$
		HwconfigMigrationUtils.setFeature(icmObject, "containedDomainObjectID", newID); //$NON-NLS-1$
	}
}
