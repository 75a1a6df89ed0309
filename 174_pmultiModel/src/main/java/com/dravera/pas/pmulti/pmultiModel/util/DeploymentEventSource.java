/*
 * Broadcasts deployment events to listeners contributed through an Eclipse extension point. The
 * single instance is created when the class loads and instantiates each contributed listener class
 * once. Callers invoke notifyPreDeployment before deploying, to ask every listener whether the
 * blocks may go ahead, and notifyPostDeployment afterwards.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class DeploymentEventSource {
	
	public static final DeploymentEventSource singleton = new DeploymentEventSource();
	private static final String EXTENSION_POINT_ID = "com.dravera.pas.pmulti.model.DeploymentListener"; //$NON-NLS-1$
	private static final String DEPLOYMENT_LISTENER_CLASS_ATTR = "DeploymentListenerClass"; //$NON-NLS-1$
	
	private List<IDeploymentListener> listeners;
	
	private DeploymentEventSource() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTENSION_POINT_ID);
		IConfigurationElement[] elements = extensionPoint.getConfigurationElements();
		
		this.listeners = new LinkedList<IDeploymentListener>();
		
		for (IConfigurationElement element : elements)
		{
			try {
				// A listener whose class cannot be created is logged and skipped, so the others
				// still load.
				listeners.add((IDeploymentListener) element.createExecutableExtension(DEPLOYMENT_LISTENER_CLASS_ATTR));
			} catch (CoreException ce) {
				ExceptionLogger.logException((Exception) ce);
				ce.printStackTrace();
			}
		}
	}

	public boolean notifyPreDeployment(List<BlockInstance> blocks) {
		
		boolean isValid = true;
		
		// Every listener is called even after one refuses, and a single refusal makes the result
		// false; with no listeners the result is true.
		for (IDeploymentListener listener : this.listeners) {
			if (!listener.preDeploymentEvent(blocks))
				isValid = false;
		}
		
		return isValid;
	}

	public void notifyPostDeployment(List<BlockInstance> blocks) {
		
		for (IDeploymentListener listener : this.listeners) {
			listener.postDeploymentEvent(blocks);
		}
		
	}
}
