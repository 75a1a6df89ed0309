package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A resource of the configuration: its tasks and program instances.
 */
public interface IResourceDeclaration extends IAstNode {

	String getName();

	LinkedList<IProgramConfiguration> getProgramConfigurations();

	void addProgramConfiguration(IProgramConfiguration configuration);

	void addTaskConfiguration(ITaskConfiguration configuration);

	Collection<ITaskConfiguration> getTaskConfigurations();

	void setName(String name);

	String getResourceTypeName();

	/**
	 * The task of the given name, ignoring case, or null.
	 */
	ITaskConfiguration lookupTask(String taskName);
}
