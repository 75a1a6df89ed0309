package com.dravera.pas.device.model.container;

import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Device Container</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.device.model.container.ContainerPackage#getDeviceContainer()
 * @model
 * @generated
 */
public interface DeviceContainer extends PVersionObject, ParentSideOfReference {
} // DeviceContainer
