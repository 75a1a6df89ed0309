package com.dravera.pas.platform.uai.model;

import org.eclipse.emf.ecore.EObject;

/**
 * An entity (process) that runs on a device, as the device reports it to the UAI configuration:
 * its type id (e.g. UAIEntityUtil.FS_PLC_TYPE_ID) and process name.
 */
public interface Entity extends EObject {

	String getTypeId();

	String getProcessName();

	/** The entity's logical id as the device reports it, null when not reported. */
	String getLogicalId();

	/** The entity's physical id, the destination a command to the entity is sent to. */
	String getPhysicalId();
}
