package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.platform.model.PObject;

/**
 * A representation of the model object ' <em><b>Pou</b></em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource#getVarFileLocation <em>Var File Location</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource#getSourceFileLocation <em>Source File Location</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource#getLanguage <em>Language</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource#getPouProtectionProperty <em>Pou Protection Property</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalPouSource()
 * @model superTypes="com.dravera.pas.platform.model.PObject"
 * @generated NOT
 */
public interface HalPouSource extends PObject {
    /**
     * Returns the value of the '<em><b>Var File Location</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Var File Location</em>' attribute.
     * @see #setVarFileLocation(String)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalPouSource_VarFileLocation()
     * @model
     * @generated
     */
    String getVarFileLocation();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource#getVarFileLocation <em>Var File Location</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Var File Location</em>' attribute.
     * @see #getVarFileLocation()
     * @generated
     */
    void setVarFileLocation(String value);

    /**
     * Returns the value of the '<em><b>Source File Location</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Source File Location</em>' attribute.
     * @see #setSourceFileLocation(String)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalPouSource_SourceFileLocation()
     * @model
     * @generated
     */
    String getSourceFileLocation();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource#getSourceFileLocation <em>Source File Location</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Source File Location</em>' attribute.
     * @see #getSourceFileLocation()
     * @generated
     */
    void setSourceFileLocation(String value);

    /**
     * Returns the value of the '<em><b>Language</b></em>' attribute.
     * The default value is <code>"IL"</code>.
     * The literals are from the enumeration {@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Language</em>' attribute.
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage
     * @see #setLanguage(POULanguage)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalPouSource_Language()
     * @model default="IL"
     * @generated
     */
    POULanguage getLanguage();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource#getLanguage <em>Language</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Language</em>' attribute.
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage
     * @see #getLanguage()
     * @generated
     */
    void setLanguage(POULanguage value);

    /**
     * Returns the value of the '<em><b>Pou Protection Property</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Pou Protection Property</em>' containment reference.
     * @see #setPouProtectionProperty(POUProtectionProperty)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalPouSource_PouProtectionProperty()
     * @model containment="true"
     *        required="true"
     * @generated
     */
    POUProtectionProperty getPouProtectionProperty();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource#getPouProtectionProperty <em>Pou Protection Property</em>}'
     * containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Pou Protection Property</em>' containment reference.
     * @see #getPouProtectionProperty()
     * @generated
     */
    void setPouProtectionProperty(POUProtectionProperty value);

} // HalPouSource
