package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Single-method contract for adding safety agent errors to a deployed project.
 */
public interface IDeploymentEngCompareAgent
{
	/*
	 * Injects the safety agent errors for the given deployed project.
	 */
	public void injectSafetyAgentErrors (IPasProject deployedProject);
}
