/*
 * Migrates diagnostic priority and scope names forward, replacing known English or German names
 * with text keys in the copied model. preMigrateForward must run first: it tells the migration
 * copier to track three features, and migrateForward asks the copier for the owners of exactly
 * those features. Every item it renames is recorded by id in a map, and that map is placed in the
 * context's migrator data map. DiagnosticDomainR4Migrator.migrateBackwards later reads the map to
 * restore the names.
 */
package com.dravera.pas.diag.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

class DiagnosticDomainR3Migrator implements IProjectMigrator
{
	/**
	 * Namespace URI used to look up the source diagnostic EPackage.
	 */
	private static final String DIAG_URI = "http://www.dravera.com/pas/diagnostic/model/1.0.0";

	/**
	 * Maps item id to the source object whose copy was renamed. The source object keeps its
	 * original name because only the copy is changed.
	 */
	private HashMap<String, EObject> _changedItems = new HashMap<String, EObject>();
	/**
	 * Key in the migrator data map. DiagnosticDomainR4Migrator.migrateBackwards reads the
	 * changed-items map under this key.
	 */
	public static final Object DIAG_MIGRATOR_R3R4_CHANGED_ITEMS = "DIAG_MIGRATOR_R3R4_CHANGED_ITEMS";

	DiagnosticDomainR3Migrator()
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
		// The map reference is stored before it is filled. Entries added later in this method are
		// still visible to anyone who reads the map from the data map.
		context.getMigratorDataMap().put(DIAG_MIGRATOR_R3R4_CHANGED_ITEMS, _changedItems);
		
		EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);

		// Exchange text of priorities and scopes referenced by diagnostic-information
		EStructuralFeature diagInfoPriorities = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("priority");
		// Returns only owners of features that preMigrateForward registered with track.
		Collection<EObject> trackedDiagInfoPriorities = context.getMigrationCopier().getTrackedOwners(diagInfoPriorities);
		replaceText(context, trackedDiagInfoPriorities, "priority");

		EStructuralFeature diagInfoScopes = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("scope");
		Collection<EObject> trackedDiagInfoScopes = context.getMigrationCopier().getTrackedOwners(diagInfoScopes);
		replaceText(context, trackedDiagInfoScopes, "scope");

		// Exchange text in diagnostic-aspects
		EStructuralFeature diags = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticAspect")).getEStructuralFeature("diagnosticItems");
		Collection<EObject> diagnosticAspects = context.getMigrationCopier().getTrackedOwners(diags);

		// Only the first tracked aspect is processed, and toArray()[0] needs at least one aspect
		// to exist.
		EObject diagnosticAspect = (EObject)diagnosticAspects.toArray()[0];

		EList<EObject> priorities = (EList<EObject>)diagnosticAspect.eGet(diagnosticAspect.eClass().getEStructuralFeature("priorities"));
		replaceText(context, priorities);

		EList<EObject> scopes = (EList<EObject>)diagnosticAspect.eGet(diagnosticAspect.eClass().getEStructuralFeature("scopes"));
		// Scopes go into the same _changedItems map as priorities. Both are keyed by their id.
		replaceText(context, scopes);
	}

	/**
	 * Renames each list element that matches a known name. The first id seen wins, so a duplicate
	 * id does not replace the stored object.
	 */
	private void replaceText(MigrationContext context, EList<EObject> priorities)
	{
		for (int index = 0; index < priorities.size(); index++)
		{
			EObject changed = null;
			changed = replaceGermanAndEnglishText((EObject)priorities.get(index), context);

			if (changed != null)
			{
				String id = ((String)changed.eGet(changed.eClass().getEStructuralFeature("id")));
				if (_changedItems.get(id) == null)
				{
					_changedItems.put(id, (EObject)priorities.get(index));
				}
			}
		}
	}

	/**
	 * For each owner, follows the single reference named itemName, for example "priority" or
	 * "scope", to the referenced item. Several owners can point to one item. Renaming that item
	 * again writes the same key, and the id is recorded only the first time.
	 */
	private void replaceText(MigrationContext context, Collection<EObject> trackedItems, String itemName)
	{
		for (EObject object : trackedItems)
		{
			EObject item = (EObject)object.eGet(object.eClass().getEStructuralFeature(itemName));
			EObject changed = null;
			changed = replaceGermanAndEnglishText(item, context);
			if (changed != null)
			{
				String id = ((String)changed.eGet(changed.eClass().getEStructuralFeature("id")));
				if (_changedItems.get(id) == null)
				{
					_changedItems.put(id, changed);
				}
			}
		}
	}

	/**
	 * Reads name and number from the source item. If the pair matches a known case, it writes a
	 * text key into the copied object and returns the source item. Otherwise it returns null.
	 * Names are compared ignoring case. The number decides which branch applies. For example,
	 * number 3 with "error" becomes PRIO_TXT1. Number 3 with "Projektierung" falls through the
	 * first branch and becomes SCOP_TXT3. Number 3 with "Warning" matches nothing and returns
	 * null.
	 */
	private EObject replaceGermanAndEnglishText(EObject item, MigrationContext context)
	{
		EObject changed = null;
		String name = (String)item.eGet(item.eClass().getEStructuralFeature("name"));
		Integer number = ((Integer)item.eGet(item.eClass().getEStructuralFeature("number")));

		if (number == 3 && (name.equalsIgnoreCase("Error") || name.equalsIgnoreCase(("Störung"))))
		{
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(item);
			// Only the copy is changed. This keeps the source name available as the value that
			// migrating backwards restores.
			copiedObject.eSet(copiedObject.eClass().getEStructuralFeature("name"), "PRIO_TXT1");
			changed = item;
		}
		else if (number == 8 && (name.equalsIgnoreCase("Warning") || name.equalsIgnoreCase(("Warnung"))))
		{

			EObject copiedObject = context.getMigrationCopier().getCopiedObject(item);
			copiedObject.eSet(copiedObject.eClass().getEStructuralFeature("name"), "PRIO_TXT2");

			changed = item;
		}
		else if (number == 13 && (name.equalsIgnoreCase("Info") || name.equalsIgnoreCase(("Statusinformation"))))
		{

			EObject copiedObject = context.getMigrationCopier().getCopiedObject(item);
			copiedObject.eSet(copiedObject.eClass().getEStructuralFeature("name"), "PRIO_TXT3");

			changed = item;
		}
		else if (number == 2 && (name.equalsIgnoreCase("Hardware") || name.equalsIgnoreCase(("Hardware"))))
		{
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(item);
			copiedObject.eSet(copiedObject.eClass().getEStructuralFeature("name"), "SCOP_TXT2");
			changed = item;
		}
		else if (number == 3 && (name.equalsIgnoreCase("Project configuration") || name.equalsIgnoreCase(("Projektierung"))))
		{
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(item);
			copiedObject.eSet(copiedObject.eClass().getEStructuralFeature("name"), "SCOP_TXT3");
			changed = item;
		}
		else if (number == 4 && (name.equalsIgnoreCase("Operation") || name.equalsIgnoreCase(("Bedienung"))))
		{
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(item);
			copiedObject.eSet(copiedObject.eClass().getEStructuralFeature("name"), "SCOP_TXT4");
			changed = item;
		}
		else if (number == 5 && (name.equalsIgnoreCase("Plant") || name.equalsIgnoreCase(("Anlage"))))
		{
			EObject copiedObject = context.getMigrationCopier().getCopiedObject(item);
			copiedObject.eSet(copiedObject.eClass().getEStructuralFeature("name"), "SCOP_TXT5");
			changed = item;
		}
		return changed;
	}

	@Override
	public void preMigrateBackwards(MigrationContext context)
	{
	}

	/**
	 * Registers the aspect's diagnosticItems and the DiagnosticInformation priority and scope
	 * features with the copier. migrateForward can only find tracked owners after this has run.
	 */
	@Override
	public void preMigrateForward(MigrationContext context)
	{
		EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);

		EStructuralFeature diags = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticAspect")).getEStructuralFeature("diagnosticItems");
		context.getMigrationCopier().track(diags);

		EStructuralFeature diagInfoPriorities = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("priority");
		context.getMigrationCopier().track(diagInfoPriorities);

		EStructuralFeature diagInfoScopes = ((EClass)srcDiagModelPackage.getEClassifier("DiagnosticInformation")).getEStructuralFeature("scope");
		context.getMigrationCopier().track(diagInfoScopes);
	}

	/**
	 * 
	 * This methods does nothing.
	 */
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException
	{
	}

}
