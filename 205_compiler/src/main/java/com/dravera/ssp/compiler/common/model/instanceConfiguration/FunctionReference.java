/*
 * Records a function reference: the referenced instance name, the instance path and local name of
 * the place that uses it, the name of the referenced function, and a task number. It is a plain
 * bean. Each field is written only by its setter and read back unchanged. The strings start null
 * and the task number starts at 0 until set.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;

public class FunctionReference implements IFunctionReference {

	private static final long serialVersionUID = 6612792202475385479L;
	private String referencedInstanceName;
	private String instancePath;
	private String localName;
	private String functionRefName;
	private int	taskNumber;
	
	public FunctionReference() {	}
	
	/**
	 * @param instancePath The instancePath to set.
	 */
	public void setInstanceName(String instancePath) {
		// setInstanceName writes the instance path, which getInstancePath then returns. No
		// separate instance-name field exists.
		this.instancePath = instancePath;
	}

	/**
	 * @param localName The localName to set.
	 */
	public void setLocalName(String localName) {
		this.localName = localName;
	}

	/**
	 * @param referencedInstanceName The referencedInstanceName to set.
	 */
	public void setReferencedInstance(String referencedInstanceName) {
		// Stored under referencedInstanceName and returned by getReferencedInstanceName.
		this.referencedInstanceName = referencedInstanceName;
	}

	public String getReferencedInstanceName() {
		
		return referencedInstanceName;
	}

	public String getInstancePath() {
		
		return instancePath;
	}

	public String getLocalName() {
		
		return localName;
	}

	/**
	 * @param functionRefName The functionRefName to set.
	 */
	public void setFunctionRefName(String functionRefName) {
		this.functionRefName = functionRefName;
	}

	public String getFunctionRefName() {
		
		return functionRefName;
	}

	public int getTaskNumber() {
		
		return taskNumber;
	}
	
	public void setTaskNumber(int taskNumber) {
		
		this.taskNumber = taskNumber;
	}
}
