package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

/**
 * A representation of the model object ' <em><b>Gateway Entity</b></em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity#getConfiguredNameServer <em>Configured Name Server</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity#getMaxClients <em>Max Clients</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity#getPollingInterval <em>Polling Interval</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalGatewayEntity()
 * @model superTypes="com.dravera.pas.sspbuildsystem.model.SSPSystemEntity"
 * @generated NOT
 */
public interface HalGatewayEntity extends SSPSystemEntity {
    
    /**
     * Returns the value of the '<em><b>Configured Name Server</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Configured Name Server</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Configured Name Server</em>' attribute.
     * @see #setConfiguredNameServer(String)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalGatewayEntity_ConfiguredNameServer()
     * @model
     * @generated
     */
    String getConfiguredNameServer();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity#getConfiguredNameServer <em>Configured Name Server</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Configured Name Server</em>' attribute.
     * @see #getConfiguredNameServer()
     * @generated
     */
    void setConfiguredNameServer(String value);

    /**
     * Returns the value of the '<em><b>Max Clients</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Max Clients</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Max Clients</em>' attribute.
     * @see #setMaxClients(int)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalGatewayEntity_MaxClients()
     * @model
     * @generated
     */
    int getMaxClients();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity#getMaxClients <em>Max Clients</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Max Clients</em>' attribute.
     * @see #getMaxClients()
     * @generated
     */
    void setMaxClients(int value);

    /**
     * Returns the value of the '<em><b>Polling Interval</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Polling Interval</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Polling Interval</em>' attribute.
     * @see #setPollingInterval(int)
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalGatewayEntity_PollingInterval()
     * @model
     * @generated
     */
    int getPollingInterval();

    /**
     * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity#getPollingInterval <em>Polling Interval</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Polling Interval</em>' attribute.
     * @see #getPollingInterval()
     * @generated
     */
    void setPollingInterval(int value);

}
