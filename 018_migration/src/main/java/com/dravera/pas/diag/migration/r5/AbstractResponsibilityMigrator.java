/*
 * Rewrites the name of each responsibility of the diagnostic aspect, but only in the migrated
 * copy. preMigrate tells the migration copier to track the aspect's responsibilities feature.
 * migrate then takes a tracked owner of that feature and reads the number and name of each source
 * responsibility. It asks the subclass for a matching Responsibility constant and writes the
 * subclass's replacement text onto the copied object. Source objects are only read.
 */
package com.dravera.pas.diag.migration.r5;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Replaces the names of the responsibilities of the diagnostic aspect in the
 * migrated copy. Subclasses decide how a responsibility is matched by number
 * and name and which text replaces the name.
 */
abstract class AbstractResponsibilityMigrator implements IInternalMigrator
{
    private static final String DIAG_URI = "http://www.dravera.com/pas/diagnostic/model/1.0.0";
    private static final String DIAGNOSTIC_ASPECT_TYPE_NAME = "DiagnosticAspect";
    private static final String RESPONSIBILITIES_ATTRIBUTE_NAME = "responsibilities";
    private static final String NAME_ATTRIBUTE_NAME = "name";
    private static final String NUMBER_ATTRIBUTE_NAME = "number";

    protected abstract Responsibility findMatch(int number, String name);

    protected abstract String getReplacementText(Responsibility matched);

    @Override
    public void preMigrate(MigrationContext context)
    {
        /*
         * Track the responsibilities of the diagnostic aspect.
         */
        trackDiagnosticAspect(context);
    }

    @Override
    public void migrate(final MigrationContext context)
            throws MigrationException
    {
        EStructuralFeature responsibilitiesFeature = getResponsibilitiesStructuralFeature(context);
        // Only the first tracked owner is used. If nothing was tracked, iterator().next() throws
        // NoSuchElementException.
        EObject aspect = getTrackedDiagnosticAspect(context, responsibilitiesFeature);

        @SuppressWarnings("unchecked")
        EList<EObject> responsibilities = (EList<EObject>) aspect.eGet(responsibilitiesFeature);

        // A responsibility that has no number or no match is left unchanged in the copy.
        for (EObject responsibility : responsibilities)
            tryReplacingResponsibilityName(responsibility, context);
    }

    private void tryReplacingResponsibilityName(EObject responsibility, MigrationContext context)
    {
        String name = (String) responsibility.eGet(responsibility.eClass().getEStructuralFeature(NAME_ATTRIBUTE_NAME));
        Integer number = (Integer) responsibility.eGet(responsibility.eClass().getEStructuralFeature(NUMBER_ATTRIBUTE_NAME));
        // Skipping a missing number keeps a null Integer from being unboxed into the int parameter
        // of findMatch.
        if (number == null)
            return;
        
        // Forward example: number 2 with name "Bediener" matches RESP_TXT2 through its translation
        // at index 1. The name "RESP_TXT2" matches nothing forward, because it is already the enum
        // name.
        Responsibility matched = findMatch(number, name);
        if (matched != null)
            replaceTextWithKey(responsibility, context, matched);
    }

    private void trackDiagnosticAspect(MigrationContext context)
    {
        EStructuralFeature responsibilities = getResponsibilitiesStructuralFeature(context);
        context.getMigrationCopier().track(responsibilities);
    }

    private EObject getTrackedDiagnosticAspect(MigrationContext context, EStructuralFeature responsibilities)
    {
        Collection<EObject> aspects = context.getMigrationCopier().getTrackedOwners(responsibilities);
        EObject aspect = aspects.iterator().next();
        return aspect;
    }

    private void replaceTextWithKey(EObject responsibility, MigrationContext context, Responsibility matched)
    {
        final EObject copiedObject = context.getMigrationCopier().getCopiedObject(responsibility);
        // Only the copy is written. In the forward example this stores "RESP_TXT2".
        copiedObject.eSet(copiedObject.eClass().getEStructuralFeature(NAME_ATTRIBUTE_NAME), getReplacementText(matched));
    }

    private EStructuralFeature getResponsibilitiesStructuralFeature(MigrationContext context)
    {
        // preMigrate and migrate both resolve the feature here from the source package, so the
        // feature used for tracking is the same one used for lookup.
        final EPackage srcProgPackage = context.getSourcePackage(DIAG_URI);
        EClass aspectClass = (EClass) srcProgPackage.getEClassifier(DIAGNOSTIC_ASPECT_TYPE_NAME);
        EStructuralFeature responsibilities = aspectClass.getEStructuralFeature(RESPONSIBILITIES_ATTRIBUTE_NAME);
        return responsibilities;
    }
}
