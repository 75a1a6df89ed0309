/*
 * Names the delegating aspect controller uses to find contributed controllers, select their
 * configuration elements and create them, plus the plug-in id for combined statuses.
 */
package com.dravera.pas.pmulti.pmultiModel.aspects;

public interface IConstants {
	String ASPECT_CONTROLLERS_ID = "com.dravera.pas.pmulti.model.aspectControllers"; //$NON-NLS-1$
	
	String CONTROLLER_ELEMENT = "controller"; //$NON-NLS-1$
	
	/**
	 * Attribute read by createExecutableExtension; a failure there falls back to the do-nothing
	 * controller.
	 */
	String CLASS_ELEMENT = "class"; //$NON-NLS-1$
	
	String PLUGIN_ID = "com.dravera.pas.pmulti.model"; //$NON-NLS-1$
}
