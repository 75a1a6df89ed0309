/*
 * Holds two interface variables and, when asked, creates one connection between them through the
 * IAM services controller of the page's project. The connection is wrapped in a one-element list,
 * the controller is looked up on every call and kept in a static field shared by all instances,
 * and any failure is logged and swallowed.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class MappingContainer.
 */
public class MappingContainer 
{
	/** The lhs. */
	private final IMAbstractVariable lhs;
	
	/** The rhs. */
	private final IMAbstractVariable rhs;
	
	/**
	 * Static and overwritten by each createConnection call, so it holds the controller of the last
	 * project used by any instance.
	 */
	private static IAMServicesController _controller = null;
	
	/**
	 * Instantiates a new mapping container.
	 *
	 * @param lhsx the lhsx
	 * @param rhsx the rhsx
	 */
	public MappingContainer(IMAbstractVariable lhsx,
			IMAbstractVariable rhsx) {
		this.lhs = lhsx;
		this.rhs = rhsx;
	}

	/**
	 * Creates the connection.
	 *
	 * @param page 
	 */
	public void createConnection(Page page) {
		try {
			
			List<CreateConnectionTransferObject> conns = new ArrayList<CreateConnectionTransferObject>();
			// lhs is passed first and rhs second, and the other three arguments are null.
			CreateConnectionTransferObject to = new CreateConnectionTransferObject(lhs, rhs, null, null, null);
			conns.add(to);
			// The project is resolved from the page, so the connection goes to that page's
			// project.
			IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(page);
			_controller = IAMServicesControllerImpl.getInstance(pasProj);
			_controller.addConnectionWithExecute(conns);

		} catch (Exception e) {
			// Any exception ends the call here; the caller gets no signal that the connection was
			// not created.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		
	}
}
