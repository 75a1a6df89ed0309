package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * This interface allows you to add services which let you execute specific actions for links in the cross reference list (e.g. move the task in
 * the task overview). Override the method {@link #canPerformAction(String, Link, IPasProject)} define thereby if the planned action is allowed at all and execute it
 * in the method {@link #performAction(String, Link, IPasProject)}
 * 
 */
public interface ICrossReferenceActionService
{

	/**
	 * Checks if it is allowed to perform the action on the given link
	 * 
	 * @param userName
	 *            the current user
	 * @param targetLink
	 *            the link on which the action should be performed
	 * @param prj
	 *            the project from which the function was called
	 * @return true if the action is allowed to be performed on the given link, otherwise false
	 */
	public boolean canPerformAction(String userName,Link targetLink,IPasProject prj);

	/**
	 * tries to execute the action defined by the target link.
	 *
	 * @param userName
	 *            the current user
	 * @param targetLink
	 *            the link on which the action should be performed
	 */
	public void performAction(String userName,Link targetLink,IPasProject prj);
}
