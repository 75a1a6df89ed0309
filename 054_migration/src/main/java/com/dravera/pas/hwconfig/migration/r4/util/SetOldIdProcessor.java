/*
 * Writes ids from a given list, in visit order, to each variable and to its containing ICM
 * interface.
 */
package com.dravera.pas.hwconfig.migration.r4.util;

import com.dravera.pas.hwconfig.migration.HwconfigMigrationUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class SetOldIdProcessor extends AbstractProcessor {
	private int index = 0;
	private List <String> _ids = new ArrayList <String> ();
	
	public SetOldIdProcessor(List <String> ids) {
		_ids = ids;
	}
	
	@Override
	public void visitDomainIMVar(EObject eObject) {
		// The list is read by position, so it needs one id per visit in the engine's order, or get
		// throws.
		String newID = _ids.get(index);
		index++;
		HwconfigMigrationUtils.setFeature(eObject, "id", newID); //$NON-NLS-1$

		EObject icmObject = (EObject) HwconfigMigrationUtils.getFeature(eObject, "containingICMInterface"); //$NON-NLS-1$
		HwconfigMigrationUtils.setFeature(icmObject, "containedDomainObjectID", newID); //$NON-NLS-1$
	}
}
