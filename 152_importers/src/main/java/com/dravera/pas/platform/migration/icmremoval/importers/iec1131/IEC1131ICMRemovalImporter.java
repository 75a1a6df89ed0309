/*
 * Binds the IEC1131 domain to the shared importer base, and leaves both the import and validation
 * steps empty. A private helper gathers the values of one model feature into a list of objects to
 * delete.
 */
package com.dravera.pas.platform.migration.icmremoval.importers.iec1131;

import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.importers.AbstractICMRemovalImporter;
import com.dravera.pas.platform.migration.icmremoval.importers.ICMRemovalImporterContext;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class IEC1131ICMRemovalImporter extends AbstractICMRemovalImporter {

	public IEC1131ICMRemovalImporter() {
		super(Domain.IEC1131);
	}

	@Override
	public void doImport(final ICMRemovalImporterContext context) {
	}

	@Override
	public void doValidate(final ICMRemovalImporterContext context) {
	}

	/**
	 * Reads the feature with eGet. A list value adds every element and a single EObject adds
	 * itself, while null or any other kind of value adds nothing.
	 */
	private void addToDeleteList(final EObject rootObject, final EStructuralFeature feature, final List<EObject> deleteList) {
		final Object result = rootObject.eGet(feature);
		if (result != null) {
			if (result instanceof EList) {
				final List listValue = (List) result;
				deleteList.addAll(listValue);
			} else if (result instanceof EObject) {
				final EObject eObjectValue = (EObject) result;
				deleteList.add(eObjectValue);
			}
		}
	}
}
