package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Associates a POU name with its resource, target device, link and task.
 */
public class POUNameToDeviceResource {

	/** Name of the POU **/
	private String _pouName;
	/** The Resource **/
	private PLCResource _resource;
	/** The Target Device **/
	private AbstractDeploymentTarget _target;
	/** The corresponding Link **/
	private Link _link;

	/** Associated Task **/
	private Task _task;

	/**
	 * Values are stored as given, without null checks. There are no setters, so the association
	 * cannot change after construction.
	 */
	public POUNameToDeviceResource(final String pouName, final PLCResource resource,
			final AbstractDeploymentTarget target, final Link link, final Task task) {
		_pouName = pouName;
		_link = link;
		_resource = resource;
		_target = target;
		_task = task;
	}

	public String getPouName() {
		return _pouName;
	}

	public PLCResource getResource() {
		return _resource;
	}

	public AbstractDeploymentTarget getTarget() {
		return _target;
	}

	public Link getLink() {
		return _link;
	}

	public Task getTask() {
		return _task;
	}
}
