/*
 * Binds an initializer to the variable it initializes, which is named by an instance path and a
 * local name within that instance. The three fields start null and are set independently through
 * setters, so readers must allow for null until each setter has run.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;

public class VariableInitializer implements IVariableInitializer {

	private static final long serialVersionUID = 5371912632129445300L;

	private IInitializer initializer = null;
	
	private String instancePath;
	
	private String localName;
	
	/**
	 * @return the initializer
	 */					   
	public IInitializer getInitializer() {
  		
		return initializer;
	}

	public String getInstancePath() {
		
		return instancePath;
	}

	public String getLocalName() {
		
		return localName;
	}
	
	/**
	 * @param initializer the initializer to set
	 */
	public void setInitializer(IInitializer  initializer) {
  		
		this.initializer = initializer;
	}

	/**
	 * @param instancePath The instancePath to set.
	 */
	public void setInstancePath(String instancePath) {
		
		this.instancePath = instancePath;
	}

	/**
	 * @param localName The localName to set.
	 */
	public void setLocalName(String localName) {
		
		this.localName = localName;
	}

	
	
}
