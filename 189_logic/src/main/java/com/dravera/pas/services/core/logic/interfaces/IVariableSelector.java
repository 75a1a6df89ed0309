package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * An interface to handle variable selection:
 * <ul>
 * <li>Validates the selected variable for a given instance
 * <li>Keeps path between instances (in contrast to IVariableWatchService)
 *
 */
public interface IVariableSelector {

	/**
	 * This dialog works only on FQVNs
	 * 
	 * @param instance
	 * @param pasProject
	 * @result vector of global variable references
	 */
	public List<Link> getVariablesForDiag(IPasProject pasProject, Link instance);

	/**
	 * Assembles the runtime-diagnostic variable from path, link and instance
	 * with all available data
	 * 
	 * @param link
	 * @param instance
	 */
	public String getDeployedPathForDiag(String selectDiagPathFQVN, BuildContext buildContext, Link link,
			Link instance);

	/**
	 * Assembles a default instance variable link using the link and instance
	 * link.
	 * 
	 * @param variableLink
	 * @param instance
	 * @return initial value for e selected variable for instance
	 */
	public Link getDefaultPIInstanceVariable(IPasProject pasProject, Link variableLink, Link instance) ;

	/**
	 * Gets the variable link(to global variable) mapped to the link(to instance
	 * variable). The instance link is set to the returned global variable.
	 * 
	 * @param instanceLink
	 */
	public Link getMappablePIVariableFrom(IPasProject namespace, Link instanceLink);

	/**
	 * Gets the model for the link to the type of a global PI variable.
	 * 
	 * @param variableLink
	 * @return
	 */
	public IPlatformInstanceTreeNode getModelForTypePIVar(IPasProject pasProject, Link variableLink);

	/**
	 * Gets the model for the link to a global PI variable.
	 * 
	 * @param instance
	 * @return
	 */
	public IPlatformInstanceTreeNode getModelForInstancePIVar(IPasProject pasProject, Link instance);
}
