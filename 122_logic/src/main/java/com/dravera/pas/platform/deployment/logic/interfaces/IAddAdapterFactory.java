package com.dravera.pas.platform.deployment.logic.interfaces;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Implemented where deployable units need an AdapterFactory that fits their add behavior.
 */
public interface IAddAdapterFactory {
	
	/** 
	 * Override to deliver an AdapterFactory when a deployable unit has an add-behavior that can successfully be used with this
	 * AdapterFactory.
	 * 
	 * If your deployable units use an add action that does not create a diagram model object, return null here.
	 */
	public AdapterFactory getAdapterFactory();

}
