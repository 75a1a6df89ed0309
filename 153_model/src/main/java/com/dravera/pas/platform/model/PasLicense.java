/*
 * Base object that exposes the licenses in use as a list of strings.
 */
package com.dravera.pas.platform.model;

import org.eclipse.emf.common.util.EList;

public interface PasLicense extends PBaseObject {
	
	public EList<String> getUsedLicenses();
}
