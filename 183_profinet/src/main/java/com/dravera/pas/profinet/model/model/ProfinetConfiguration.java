package com.dravera.pas.profinet.model.model;

import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.emf.common.util.EList;

public interface ProfinetConfiguration extends ChildSideOfReference {

    /**
     * Returns the value of the '<em><b>Modules</b></em>' containment reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @return the value of the '<em>Modules</em>' containment reference list.
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetConfiguration_Modules()
     * @model containment="true"
     */
    EList<IProfinetModule> getModules();

    /**
     * Returns the value of the '<em><b>Cycletime</b></em>' attribute. The default value is <code>""</code>. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Cycletime</em>' attribute.
     * @see #setCycletime(String)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetConfiguration_Cycletime()
     * @model default=""
     */
    String getCycletime();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetConfiguration#getCycletime
     * <em>Cycletime</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Cycletime</em>' attribute.
     * @see #getCycletime()
     * @generated
     */
    void setCycletime(String value);

    /**
     * Returns the value of the '<em><b>Diagnostic Group</b></em>' containment reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @return the value of the '<em>Diagnostic Group</em>' containment reference.
     * @see #setDiagnosticGroup(ProfinetDiagnosticGroup)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetConfiguration_DiagnosticGroup()
     * @model containment="true"
     */
    ProfinetDiagnosticGroup getDiagnosticGroup();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetConfiguration#getDiagnosticGroup
     * <em>Diagnostic Group</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Diagnostic Group</em>' containment reference.
     * @see #getDiagnosticGroup()
     * @generated
     */
    void setDiagnosticGroup(ProfinetDiagnosticGroup value);

    /**
     * Returns the value of the '<em><b>Cycle Time Auto Calculated</b></em>' attribute. The default value is
     * <code>"true"</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Cycle Time Auto Calculated</em>' attribute.
     * @see #setCycleTimeAutoCalculated(boolean)
     * @see com.dravera.pas.profinet.model.model.ProfinetPackage#getProfinetConfiguration_CycleTimeAutoCalculated()
     * @model default="true"
     */
    boolean isCycleTimeAutoCalculated();

    /**
     * Sets the value of the '{@link com.dravera.pas.profinet.model.model.ProfinetConfiguration#isCycleTimeAutoCalculated
     * <em>Cycle Time Auto Calculated</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value the new value of the '<em>Cycle Time Auto Calculated</em>' attribute.
     * @see #isCycleTimeAutoCalculated()
     * @generated
     */
    void setCycleTimeAutoCalculated(boolean value);

}
