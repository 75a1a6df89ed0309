package com.dravera.pas.profinet.model.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Holds the diagnostic elements. As a containment list, each element has only this group as its
 * container.
 */
public interface ProfinetDiagnosticGroup extends EObject {

    /**
     * Returns the value of the '<em><b>Profinet Diagnostics</b></em>' containment reference list. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Profinet Diagnostics</em>' containment reference list.
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetDiagnosticGroup_ProfinetDiagnostics()
     * @model containment="true"
     */
    EList<ProfinetDiagnosticElement> getProfinetDiagnostics();

} // ProfinetDiagnosticGroup
