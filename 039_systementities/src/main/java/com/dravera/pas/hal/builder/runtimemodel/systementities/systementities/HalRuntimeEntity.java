package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object ' <em><b>Hal Runtime Entity</b></em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity#getRuntimeDocumentList <em>Runtime Document List</em>}</li>
 * <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity#getResource <em>Resource</em>}</li>
 * <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity#getGatewayEntity <em>Gateway Entity</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalRuntimeEntity()
 * @model superTypes="com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity"
 * @generated
 */
public interface HalRuntimeEntity extends SSPEndPointSystemEntity {
    /**
     * Returns the value of the '<em><b>Runtime Document List</b></em>' attribute list.
     * The list contents are of type {@link java.lang.String}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Runtime Document List</em>' attribute list.
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalRuntimeEntity_RuntimeDocumentList()
     * @model dataType="com.dravera.pas.platform.model.String"
     * @generated NOT
     */
    EList<String> getRuntimeDocumentList();

    /**
     * Returns the value of the '<em><b>Resource</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Resource</em>' reference.
     * @see #setResource(PLCResource)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalRuntimeEntity_Resource()
     * @model kind="reference"
     * @generated
     */
    PLCResource getResource();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity#getResource <em>Resource</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Resource</em>' reference.
     * @see #getResource()
     * @generated
     */
    void setResource(PLCResource value);

    /**
     * Returns the value of the '<em><b>Gateway Entity</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Gateway Entity</em>' reference.
     * @see #setGatewayEntity(HalGatewayEntity)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalRuntimeEntity_GatewayEntity()
     * @model kind="reference" required="true"
     * @generated
     */
    HalGatewayEntity getGatewayEntity();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity#getGatewayEntity <em>Gateway Entity</em>}'
     * reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Gateway Entity</em>' reference.
     * @see #getGatewayEntity()
     * @generated
     */
    void setGatewayEntity(HalGatewayEntity value);

} // HalRuntimeEntity
