package com.dravera.ssp.compiler.frontend.interfaces.instanceTree;

import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

/**
 * A walker over the instance tree: each node hands itself to the traverse method of its kind.
 */
public interface IInstanceTreeBaseWalker {

	void traverseConfigurationNode(ConfigurationNode configurationNode);

	void traverseResourceNode(ResourceNode resourceNode);

	void traverseTaskNode(TaskNode taskNode);

	void traversePouNode(PouNode pouNode);
}
