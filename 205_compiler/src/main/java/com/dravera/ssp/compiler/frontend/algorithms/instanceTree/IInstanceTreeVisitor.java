package com.dravera.ssp.compiler.frontend.algorithms.instanceTree;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

/**
 * The hooks a visitor gets around each instance tree node. WORKING walks on into the node's
 * children, NO_TRAVERSAL skips them, COMPLETE ends the walk.
 */
public interface IInstanceTreeVisitor {

	VisitorStateEnum actOnConfigurationNodeBegin(ConfigurationNode configurationNode);

	VisitorStateEnum actOnConfigurationNodeEnd(ConfigurationNode configurationNode);

	VisitorStateEnum actOnResourceNodeBegin(ResourceNode resourceNode);

	VisitorStateEnum actOnResourceNodeEnd(ResourceNode resourceNode);

	VisitorStateEnum actOnTaskNodeBegin(TaskNode taskNode);

	VisitorStateEnum actOnTaskNodeEnd(TaskNode taskNode);

	VisitorStateEnum actOnPouNodeBegin(PouNode pouNode);

	VisitorStateEnum actOnPouNodeEnd(PouNode pouNode);
}
