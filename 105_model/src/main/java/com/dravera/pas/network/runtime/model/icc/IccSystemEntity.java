package com.dravera.pas.network.runtime.model.icc;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

/**
 * A representation of the model object '<em><b>Icc System Entity</b></em>': the inter-channel
 * communication entity of a device with more than one channel. It adds no features of its own
 * to those of ISystemEntity.
 *
 * @see com.dravera.pas.network.runtime.model.icc.IccPackage#getIccSystemEntity()
 * @model
 */
public interface IccSystemEntity extends ISystemEntity {
} // IccSystemEntity
