package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * The IO system entity of a device: its type, MBUS and generic remote IO configuration, its
 * contained address content and analogue modules.
 */
public interface IOSystemEntity extends SSPEndPointSystemEntity {

	IOSystemEntityType getIoSystemEntityType();

	void setIoSystemEntityType(IOSystemEntityType value);

	MBUSConfiguration getMbusConfiguration();

	void setMbusConfiguration(MBUSConfiguration value);

	RIOGenericConfiguration getRioGenericConfiguration();

	void setRioGenericConfiguration(RIOGenericConfiguration value);

	RIOMBUSAdressContent getAddressContent();

	void setAddressContent(RIOMBUSAdressContent value);

	EList<AnalogueModule> getAnalogueModules();

} // IOSystemEntity
