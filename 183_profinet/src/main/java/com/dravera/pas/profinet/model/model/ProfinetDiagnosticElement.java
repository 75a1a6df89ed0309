package com.dravera.pas.profinet.model.model;

import org.eclipse.emf.ecore.EObject;

public interface ProfinetDiagnosticElement extends EObject {

    /**
     * Returns the value of the '<em><b>Key</b></em>' attribute. The literals are from the enumeration
     * {@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum}. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @return the value of the '<em>Key</em>' attribute.
     * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum
     * @see #setKey(ProfinetDiagnosticEnum)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetDiagnosticElement_Key()
     * @model
     */
    ProfinetDiagnosticEnum getKey();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement#getKey
     * <em>Key</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Key</em>' attribute.
     * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum
     * @see #getKey()
     * @generated
     */
    void setKey(ProfinetDiagnosticEnum value);

    /**
     * Returns the value of the '<em><b>Enabled</b></em>' attribute. The default value is <code>"false"</code>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Enabled</em>' attribute.
     * @see #setEnabled(boolean)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetDiagnosticElement_Enabled()
     * @model default="false"
     */
    boolean isEnabled();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement#isEnabled
     * <em>Enabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Enabled</em>' attribute.
     * @see #isEnabled()
     * @generated
     */
    void setEnabled(boolean value);

}
