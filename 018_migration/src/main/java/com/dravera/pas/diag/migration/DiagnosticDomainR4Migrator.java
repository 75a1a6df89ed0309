/*
 * Migrates diagnostic model data in both directions. Going forward, it rewrites five numeric
 * Condition attributes from Double to BigDecimal in the copied objects. It records each changed
 * condition by id in a map that it places in the migrator data map. Going backward, it restores
 * priority and scope names from the map DiagnosticDomainR3Migrator published, matching items by
 * id. Each pre hook tracks the features its matching migrate method later reads back through
 * getTrackedOwners.
 */
package com.dravera.pas.diag.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

class DiagnosticDomainR4Migrator implements IProjectMigrator
{
	/**
	 * Namespace URI of the source diagnostic EPackage. It is the same value
	 * DiagnosticDomainR3Migrator uses.
	 */
	static final String DIAG_URI = "http://www.dravera.com/pas/diagnostic/model/1.0.0";
	/**
	 * Key under which this step's changed-conditions map is published in the migrator data map.
	 */
	public static final Object DIAG_MIGRATOR_R4R5_CHANGED_ITEMS = "DIAG_MIGRATOR_R4R5_CHANGED_ITEMS";

	/**
	 * Maps condition id to the source Condition object. The first object stored for an id is kept.
	 */
	private HashMap<String, EObject> _changedItems = new HashMap<String, EObject>();

	/**
	 * Attribute names looked up on the source Condition class, used exactly as spelled. Each name
	 * must be a feature of that class.
	 */
	static final String[] attributes = new String[] { "valueAnal", "rangeHigh", "rangeLow", "hysteresisHigh", "hsyteresisLow" };

	DiagnosticDomainR4Migrator()
	{
	}

	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion referencesAs)
	{
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();
		for (String[] s : IEcoreFiles.ECORES_R4)
		{
			URI ecoreURI = URI.createPlatformPluginURI(s[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(s[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException
	{
		// The map is published before it is filled, so entries added by the loop below are visible
		// through the data map.
		context.getMigratorDataMap().put(DIAG_MIGRATOR_R4R5_CHANGED_ITEMS, _changedItems);

		EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);

		for (String attr : attributes)
		{
			EStructuralFeature diagCondValue = ((EClass)srcDiagModelPackage.getEClassifier("Condition")).getEStructuralFeature(attr);
			Collection<EObject> trackedOwners = context.getMigrationCopier().getTrackedOwners(diagCondValue);

			for (EObject object : trackedOwners)
			{
				EObject copiedObject = context.getMigrationCopier().getCopiedObject(object);

				BigDecimal valueOf;
				// An unset attribute becomes BigDecimal 0.0 instead of being left unset in the
				// copy.
				if (!object.eIsSet(object.eClass().getEStructuralFeature(attr)))
				{
					valueOf = new BigDecimal("0.0");
				}
				else
				{
					Double value = (Double)object.eGet(object.eClass().getEStructuralFeature(attr));
					// The source value must be a Double. BigDecimal.valueOf goes through
					// Double.toString, so 0.1 becomes 0.1 rather than the long binary expansion
					// that new BigDecimal(0.1) would give.
					valueOf = BigDecimal.valueOf(value.doubleValue());
				}

				copiedObject.eSet(copiedObject.eClass().getEStructuralFeature(attr), valueOf);

				// A condition is visited once for each tracked attribute. The id check records it
				// only on the first visit.
				String id = (String)object.eGet(object.eClass().getEStructuralFeature("id"));
				if (_changedItems.get(id) == null)
					_changedItems.put(id, object);
			}
		}
	}

	@Override
	public void preMigrateBackwards(MigrationContext context)
	{
		// Tracks the same three features that DiagnosticDomainR3Migrator tracks going forward.
		// migrateBackwards needs their owners to find priorities and scopes.
		EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);
		EStructuralFeature diags = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticAspect")).getEStructuralFeature("diagnosticItems");
		context.getMigrationCopier().track(diags);

		EStructuralFeature diagInfoPriorities = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("priority");
		context.getMigrationCopier().track(diagInfoPriorities);

		EStructuralFeature diagInfoScopes = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("scope");
		context.getMigrationCopier().track(diagInfoScopes);
	}

	@Override
	public void preMigrateForward(MigrationContext context)
	{
		// Tell the copier which features we want to track

		EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);
		EStructuralFeature diags = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticAspect")).getEStructuralFeature("diagnosticItems");
		context.getMigrationCopier().track(diags);

		// Each Condition attribute is tracked so that migrateForward's getTrackedOwners returns
		// the conditions holding it.
		for (String attr : attributes)
		{
			EStructuralFeature diagCondition = ((EClass)srcDiagModelPackage.getEClassifier("Condition")).getEStructuralFeature(attr);
			context.getMigrationCopier().track(diagCondition);
		}
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException
	{
		EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);
		EStructuralFeature diags = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticAspect")).getEStructuralFeature("diagnosticItems");
		Collection<EObject> diagnosticAspects = context.getMigrationCopier().getTrackedOwners(diags);

		// Only the first aspect is used. Without any aspect there is nothing to restore.
		if (diagnosticAspects.isEmpty())
			return;
		EObject diagnosticAspect = (EObject)diagnosticAspects.toArray()[0];

		// This is the id-to-source-item map that DiagnosticDomainR3Migrator.migrateForward filled.
		// Its objects still hold the original names, because that step renamed only copies.
		// Priorities and scopes share this one map.
		HashMap<String, EObject> removedPriorities = (HashMap<String, EObject>)context.getMigratorDataMap()
				.get(DiagnosticDomainR3Migrator.DIAG_MIGRATOR_R3R4_CHANGED_ITEMS);

		EList<EObject> priorities = (EList<EObject>)diagnosticAspect.eGet(diagnosticAspect.eClass().getEStructuralFeature("priorities"));
		replaceTextBackAgain(context, removedPriorities, priorities);

		EList<EObject> scopes = (EList<EObject>)diagnosticAspect.eGet(diagnosticAspect.eClass().getEStructuralFeature("scopes"));
		replaceTextBackAgain(context, removedPriorities, scopes);

		EStructuralFeature diagInfoPriorities = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("priority");
		Collection<EObject> trackedDiagInfoPriorities = context.getMigrationCopier().getTrackedOwners(diagInfoPriorities);
		// Restores names for priorities referenced from DiagnosticInformation objects, in addition
		// to those held in the aspect's lists. Each referenced priority is matched by its id.
		for (EObject object : trackedDiagInfoPriorities)
		{
			EObject priority = (EObject)object.eGet(object.eClass().getEStructuralFeature("priority"));
			String currentid = (String)priority.eGet(priority.eClass().getEStructuralFeature("id"));
			EObject changedPriority = removedPriorities.get(currentid);
			if (changedPriority != null)
			{
				replaceGermanAndEnglishText(priority, removedPriorities.get(currentid), context);
			}

		}

		EStructuralFeature diagInfoScopes = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("scope");
		Collection<EObject> trackedDiagInfoScopes = context.getMigrationCopier().getTrackedOwners(diagInfoScopes);
		// Does the same for referenced scopes. Their ids are looked up in the same map.
		for (EObject object : trackedDiagInfoScopes)
		{
			EObject scope = (EObject)object.eGet(object.eClass().getEStructuralFeature("scope"));
			String currentid = (String)scope.eGet(scope.eClass().getEStructuralFeature("id"));
			EObject changedScope = removedPriorities.get(currentid);
			if (changedScope != null)
			{
				replaceGermanAndEnglishText(scope, removedPriorities.get(currentid), context);
			}
		}
	}

	/**
	 * For each list element whose id appears in removedPriorities, restores the recorded name into
	 * the element's copy. Elements with unknown ids are left alone.
	 */
	private void replaceTextBackAgain(MigrationContext context, HashMap<String, EObject> removedPriorities, EList<EObject> priorities)
	{
		for (int index = 0; index < priorities.size(); index++)
		{
			String currentid = (String)((EObject)priorities.get(index))
					.eGet(((EObject)priorities.get(index)).eClass().getEStructuralFeature("id"));

			EObject changedPriority = removedPriorities.get(currentid);
			if (changedPriority != null)
			{
				replaceGermanAndEnglishText((EObject)priorities.get(index), removedPriorities.get(currentid), context);
			}
		}
	}

	/**
	 * Writes removedPrio's name into prio's copy only when it differs from prio's current name.
	 * For example, if the current name is "PRIO_TXT1" and the recorded item's name is "Error", the
	 * copy becomes "Error". If both are "Error", nothing is written. The comparison is exact and
	 * case-sensitive.
	 */
	private void replaceGermanAndEnglishText(EObject prio, EObject removedPrio, MigrationContext context)
	{
		String currentName = (String)prio.eGet(prio.eClass().getEStructuralFeature("name"));
		String removedName = (String)removedPrio.eGet(removedPrio.eClass().getEStructuralFeature("name"));

		if (!currentName.contentEquals(removedName))
		{
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(prio);
			copiedObject.eSet(copiedObject.eClass().getEStructuralFeature("name"), removedName);
		}
	}
}
