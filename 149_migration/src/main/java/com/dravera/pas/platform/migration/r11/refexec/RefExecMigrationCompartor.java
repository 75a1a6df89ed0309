/*
 * Narrows the inherited comparison so that a "referencedExec" feature is skipped when its value is
 * null or an object held in no resource. Any other feature, and a referencedExec whose target sits
 * in a resource, falls through to the superclass rule.
 */
package com.dravera.pas.platform.migration.r11.refexec;

import com.dravera.pas.platform.logic.migration.MigrationResourceComparer;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Comparer that skips "referencedExec" features whose target is missing or not in a resource.
 */
public class RefExecMigrationCompartor extends MigrationResourceComparer
{

    public RefExecMigrationCompartor(Resource originalResource, Resource shadowResource)
    {
        super(originalResource, shadowResource);
    }

    @Override
    protected boolean shouldCompare(final EObject originalObject, final EStructuralFeature eStructuralFeature)
    {
        if (eStructuralFeature.getName().equals("referencedExec")) {
            EObject target = (EObject) MigrationUtils.getFeature(originalObject, eStructuralFeature.getName());

            // A null eResource means the target is not contained in any loaded resource, so there
            // is nothing to compare it against.
            if (target == null || target.eResource() == null) {
                return false;
            }
        }

        return super.shouldCompare(originalObject, eStructuralFeature);
    }

}
