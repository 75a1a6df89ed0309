package com.dravera.ssp.compiler.common.model.sspNamespace;

import com.dravera.ssp.compiler.common.interfaces.ISspIdType;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * abstract class for the InstanceName 
 * <br> overwrites the <b>getInstanceName</b> method
 * <br> overwrites the <b>getSeparator</b> method
 * <br> overwrites the <b>getFullName</b> method
 * <br> overwrites the <b>setInstanceName</b> method
 */
public abstract class ASspInstanceType implements ISspIdType,
		Serializable {
	private static final long serialVersionUID = -927224810167144691L;
	private static final Logger logger = Logger.getLogger(ASspInstanceType.class);
	private String instanceName;

	public ASspInstanceType (String instanceName) {
		if (instanceName == null) {
			// A missing name becomes an empty string instead of failing, and is logged only at
			// debug level.
			instanceName = "";
			if (logger.isDebugEnabled()) {
				logger.debug(("No instance name defined for ASspInstanceType object"));
			}
		}
		// Lowercased so lookups ignore case. For example, "Motor1" is stored as "motor1".
		this.instanceName = (instanceName.toLowerCase());
	}

	
	@Override
	public String getInstanceName() {
		return instanceName;
	}
	
	@Override
	public void setInstanceName(String instname) {
		this.instanceName = (instname.toLowerCase());
	}
	
	@Override
	public String getSeparator() {
		return ".";
	}
	
	@Override
	public String getFullName() {
		return getInstanceName()+getSeparator();
	}
}
