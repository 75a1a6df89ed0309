package com.dravera.pas.diagnostic.model;

/**
 * diagnostic type referenced by an interface model
 *
 */

public interface DiagnosticType extends DiagnosticBase{

    /**
     * returns the interface model reference of this element
     * 
     * @return int
     */
    int getInterfaceModelReference();
    /**
     * 
     * @param value int
     */
    void setInterfaceModelReference(int value);

    /**
     * The variables of the interface model that the diagnostic uses (in its condition).
     * @model containment="true"
     * @generated
     */
    org.eclipse.emf.common.util.EList<DiagnosticVariable> getVariables();
    

    
}
