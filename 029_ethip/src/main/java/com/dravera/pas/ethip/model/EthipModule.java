/*
 * Module that holds a list of IO points and several text attributes. Module name supports EMF
 * unset semantics, while data type, IO count and calculated byte size have no feature index.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface EthipModule extends PObject {
	String getModuleName();
	void setModuleName(String value);
	void unsetModuleName();
	boolean isSetModuleName();
	
	EList<EthipIOPoint> getIoPoints();
	
	String getData();
	
	String getConfig();
	
	String getModuleType();
	
	String getComment();
	void setComment(String value);
	
	String getDescription();
	
	String getSlid();
	void setSlid(String value);
	
	int calculateByteSize();
	
	String getDataType();
	
	int getNbrOfIOs();
}
