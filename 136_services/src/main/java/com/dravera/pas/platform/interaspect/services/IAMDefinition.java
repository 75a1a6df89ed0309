package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>IAM Definition</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.services.IAMDefinition#getInterfaceModel <em>Interface Model</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.services.IAMDefinition#getConnectionModel <em>Connection Model</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.services.IAMDefinition#getController <em>Controller</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dravera.pas.platform.interaspect.services.ServicesPackage#getIAMDefinition()
 * @model
 * @generated
 */
public interface IAMDefinition extends PBaseObject
{
    /**
     * Returns the value of the '<em><b>Interface Model</b></em>' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Interface Model</em>' containment reference.
     * @see com.dravera.pas.platform.interaspect.services.ServicesPackage#getIAMDefinition_InterfaceModel()
     * @model containment="true"
     * @generated
     */
    InterfaceModelRoot getInterfaceModel();

    /**
     * Sets the value of the
     * '{@link com.dravera.pas.platform.interaspect.services.IAMDefinition#getInterfaceModel <em>Interface Model</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Interface Model</em>' containment reference.
     * @see #getInterfaceModel()
     * @generated
     */
    void setInterfaceModel(InterfaceModelRoot value);

    /**
     * Returns the value of the '<em><b>Connection Model</b></em>' containment reference. <!-- begin-user-doc -->
     * Containment reference to the ConnectionModel. <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Connection Model</em>' containment reference.
     * @see com.dravera.pas.platform.interaspect.services.ServicesPackage#getIAMDefinition_ConnectionModel()
     * @model containment="true"
     * @generated
     */
    ConnectionModelRoot getConnectionModel();

    /**
     * Sets the value of the
     * '{@link com.dravera.pas.platform.interaspect.services.IAMDefinition#getConnectionModel <em>Connection Model</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Connection Model</em>' containment reference.
     * @see #getConnectionModel()
     * @generated
     */
    void setConnectionModel(ConnectionModelRoot value);

    /**
     * Returns the value of the '<em><b>Controller</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc
     * --> <!-- begin-model-doc --> Reference to the parent controller. <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Controller</em>' reference.
     * @see #setController(PBaseObject)
     * @see com.dravera.pas.platform.interaspect.services.ServicesPackage#getIAMDefinition_Controller()
     * @model required="true" ordered="false"
     * @generated
     */
    PBaseObject getController();

    /**
     * Sets the value of the '<em><b>Controller</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc
     * --> <!-- begin-model-doc --> Reference to the parent controller. <!-- end-model-doc -->
     * 
     * @param value
     *            the new value of the '<em>Controller</em>' reference.
     * @see #getController()
     * @generated
     */
    void setController(PBaseObject value);

} // IAMDefinition
