package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.uai.model.Entity;

import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An entity as a device reports it (type id, process name, logical and physical id); read from
 * the device and not stored, so its features are not modelled in the package.
 */
public class EntityImpl extends EObjectImpl implements Entity {

	protected String typeId;
	protected String processName;
	protected String logicalId;
	protected String physicalId;

	protected EntityImpl() {
		super();
	}

	public String getTypeId() { return typeId; }

	public void setTypeId(String value) { typeId = value; }

	public String getProcessName() { return processName; }

	public void setProcessName(String value) { processName = value; }

	public String getLogicalId() { return logicalId; }

	public void setLogicalId(String value) { logicalId = value; }

	public String getPhysicalId() { return physicalId; }

	public void setPhysicalId(String value) { physicalId = value; }
}
