package com.dravera.pas.platform.deployment2.internal.logic;

import org.eclipse.emf.transaction.ResourceSetChangeEvent;

/**
 * Listener that can be registered to the deployment controller.
 * 
 */
public interface IDeploymentControllerListener {

	/**
	 * Called on the registered listeners to inform them that the underlying
	 * resources of the deployment controller have changed.
	 * 
	 * @param event
	 *            The event that describes the changes.
	 */
	public void invalidated(final ResourceSetChangeEvent event);
}
