package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.Date;

/**
 * A representation of the model object ' <em><b>POU Protection Property</b></em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getProtectedBy <em>Protected By</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getProtectedDate <em>Protected Date</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getProtectionStatus <em>Protection Status</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getCrcNumber <em>Crc Number</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getHierCrcNumber <em>Hier Crc Number</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getProtectedOnDate <em>Protected On Date</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getPOUProtectionProperty()
 * @model superTypes="com.dravera.pas.platform.model.PBaseObject"
 * @generated NOT
 */
public interface POUProtectionProperty extends PBaseObject {
    /**
     * Returns the value of the '<em><b>Protected By</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Protected By</em>' attribute.
     * @see #setProtectedBy(String)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getPOUProtectionProperty_ProtectedBy()
     * @model
     * @generated
     */
    String getProtectedBy();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getProtectedBy <em>Protected By</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Protected By</em>' attribute.
     * @see #getProtectedBy()
     * @generated
     */
    void setProtectedBy(String value);

    /**
     * Returns the value of the '<em><b>Protected Date</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Protected Date</em>' attribute.
     * @see #setProtectedDate(String)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getPOUProtectionProperty_ProtectedDate()
     * @model
     * @generated
     */
    String getProtectedDate();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getProtectedDate <em>Protected Date</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Protected Date</em>' attribute.
     * @see #getProtectedDate()
     * @generated
     */
    void setProtectedDate(String value);

    /**
     * Returns the value of the '<em><b>Protection Status</b></em>' attribute.
     * The default value is <code>"NONE"</code>.
     * The literals are from the enumeration {@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Protection Status</em>' attribute.
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus
     * @see #setProtectionStatus(ProtectionStatus)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getPOUProtectionProperty_ProtectionStatus()
     * @model default="NONE"
     * @generated
     */
    ProtectionStatus getProtectionStatus();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getProtectionStatus <em>Protection Status</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Protection Status</em>' attribute.
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus
     * @see #getProtectionStatus()
     * @generated
     */
    void setProtectionStatus(ProtectionStatus value);

    /**
     * Returns the value of the '<em><b>Crc Number</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Crc Number</em>' attribute.
     * @see #setCrcNumber(String)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getPOUProtectionProperty_CrcNumber()
     * @model
     * @generated
     */
    String getCrcNumber();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getCrcNumber <em>Crc Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Crc Number</em>' attribute.
     * @see #getCrcNumber()
     * @generated
     */
    void setCrcNumber(String value);

    /**
     * Returns the value of the '<em><b>Hier Crc Number</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Hier Crc Number</em>' attribute.
     * @see #setHierCrcNumber(String)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getPOUProtectionProperty_HierCrcNumber()
     * @model
     * @generated
     */
    String getHierCrcNumber();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getHierCrcNumber <em>Hier Crc Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Hier Crc Number</em>' attribute.
     * @see #getHierCrcNumber()
     * @generated
     */
    void setHierCrcNumber(String value);

    /**
     * Returns the value of the '<em><b>Protected On Date</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Protected On Date</em>' attribute.
     * @see #setProtectedOnDate(Date)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getPOUProtectionProperty_ProtectedOnDate()
     * @model dataType="com.dravera.pas.platform.model.DateTime"
     * @generated
     */
    Date getProtectedOnDate();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty#getProtectedOnDate <em>Protected On Date</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Protected On Date</em>' attribute.
     * @see #getProtectedOnDate()
     * @generated
     */
    void setProtectedOnDate(Date value);

    /**
     * Tells whether a CRC number is set.
     * 
     * @return <code>true</code> if a CRC number is set
     * @generated NOT
     */
    boolean isCrcSet();

} // POUProtectionProperty
