package com.dravera.pas.diag.migration;

import com.dravera.pas.diag.migration.r5.IInternalMigrator;
import com.dravera.pas.diag.migration.r5.ResponsibilityForwardMigrator;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Migrator of the diagnostic domain.
 * <li>Backwards: the numeric attributes of the diagnostic conditions are copied
 * from {@code BigDecimal} values to {@code double} values.
 * <li>Forward: translated responsibility names are replaced by their enum names.
 */
class DiagnosticDomainR5Migrator implements IProjectMigrator
{
    /**
     * Namespace URI of the diagnostic metamodel; every class lookup below goes to the source
     * package registered under it.
     */
    static final String DIAG_URI = "http://www.dravera.com/pas/diagnostic/model/1.0.0";
    /**
     * Each name is looked up as a string on both the source and the copied Condition class, so it
     * must match the feature name in both metamodels.
     */
    static final String[] attributes = {
            "valueAnal",
            "rangeHigh",
            "rangeLow",
            "hysteresisHigh",
            "hsyteresisLow"
    };

    private final IInternalMigrator responsibilityMigrator = new ResponsibilityForwardMigrator();

    /**
     * modelVersion is ignored: the mapping always comes from ECORES_VC, with the referenced path
     * (pair[0]) as key and the loaded path (pair[1]) as value.
     */
    @Override
    public Map<URI, URI> getEcoreResourceURIs (ProjectMigrator.ModelVersion modelVersion)
    {
        Map<URI, URI> uris = null;
        uris = new HashMap<>();

        // Map each referenced ecore URI to the ecore that is loaded for the migration
        for (final String[] pair : IEcoreFiles.ECORES_VC)
        {
            final URI ecoreURI = URI.createPlatformPluginURI(pair[1], true);
            final URI referencesAsURI = URI.createPlatformPluginURI(pair[0], true);
            uris.put(referencesAsURI, ecoreURI);
        }
        return uris;
    }

    @Override
    public void preMigrateBackwards(MigrationContext context)
    {
        /*
         * Track the diagnostic items of the diagnostic aspect
         */
        final EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);
        EClass diagClass = (EClass) srcDiagModelPackage.getEClassifier("DiagnosticAspect");
        EStructuralFeature diags = diagClass.getEStructuralFeature("diagnosticItems");
        
        // Features must be tracked in this phase; migrateBackwards reads their owners back through
        // getTrackedOwners.
        context.getMigrationCopier().track(diags);

        /*
         * Mark Diagnostic Condition to be migrated
         */
        for (final String attr : attributes)
        {
            // Find feature
            EClass diagCondition = (EClass) srcDiagModelPackage.getEClassifier("Condition");
            EStructuralFeature diagCondValue = diagCondition.getEStructuralFeature(attr);

            // Track features
            context.getMigrationCopier().track(diagCondValue);
        }

    }

    
    @Override
    public void migrateBackwards(MigrationContext context)
            throws MigrationException
    {
    
        /*
         * Migrate Diagnostic Condition to be migrated 
         */
        final EPackage srcDiagModelPackage = context.getSourcePackage(DIAG_URI);
        for (final String attr : attributes)
        {
            // Find feature
            EClass diagCondition = (EClass) srcDiagModelPackage.getEClassifier("Condition");
            EStructuralFeature diagCondValue = diagCondition.getEStructuralFeature(attr);

            // Copy value from changed model to previous model
            Collection<EObject> trackedOwners = context.getMigrationCopier().getTrackedOwners(diagCondValue);
            for (EObject object : trackedOwners)
            {
                final EObject copiedObject = context.getMigrationCopier().getCopiedObject(object);

                // Features are resolved by name on each object's own class, because source and
                // copy belong to different metamodels. A null value throws NullPointerException.
                // doubleValue may round, e.g. 0.1 becomes the nearest double, and values beyond
                // double range become infinity.
                BigDecimal value = (BigDecimal)object.eGet(object.eClass().getEStructuralFeature(attr));
                copiedObject.eSet(copiedObject.eClass().getEStructuralFeature(attr), value.doubleValue());
            }
        }   
    }
    
    
    /**
     * Forward migration changes only responsibility names.
     */
    @Override
	public void migrateForward(MigrationContext context) throws MigrationException {
    	responsibilityMigrator.migrate(context);    	
	}

	/**
	 * Resets the shared Responsibility state and tracks the responsibilities; must run before
	 * migrateForward.
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {
		responsibilityMigrator.preMigrate(context);		
	}
}
