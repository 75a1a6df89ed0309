package com.dravera.pas.platform.runtime.xmleng.interfaces;

/**
 * A domain's part in deploying a program of the project to a device resource, when an engineering
 * file maps the one to the other. Each domain registers one at the deployProgram extension point
 * (attribute deployProgramToDeviceResourceNotifierClass), and every one registered is called.
 */
public interface IDeployProgram {

	/**
	 * Deploys the program to the device resource.
	 * 
	 * @param programName
	 *            Name of the program to deploy.
	 * @param deviceResourceName
	 *            Name of the device resource, as the engineering file gives it.
	 */
	void deployProgramToResource(String programName, String deviceResourceName);
}
