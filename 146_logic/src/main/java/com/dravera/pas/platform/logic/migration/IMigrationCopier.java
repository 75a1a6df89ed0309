package com.dravera.pas.platform.logic.migration;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Used when a migration requires copying instances from one class to another.
 *
 */
public interface IMigrationCopier {

    /**
     * @param copiedObject a source instance that has already been copied
     * @return the instance it was copied to.
     */
    public EObject getCopiedObject(EObject copiedObject);

    /**
     * @param relation the source feature.
     * @param sourceClass the source class for instance of the feature
     * @return the target feature for this feature.
     */
    public EStructuralFeature getTarget(EStructuralFeature relation, EClass sourceClass);

    /**
     * @param sourceClass the source class.
     * @return the target class for the class.
     */
    public EClass getTarget(EClass sourceClass);
}
