/*
 * Declares a system entity that adds a main DLL, lists of visualization resource, variable mapping
 * and user resource files, and a list of devices.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import org.eclipse.emf.common.util.EList;

public interface VisuEntity extends ISystemEntity {
	
	EList<VisuFile> getVisuResourceFiles();		
	
	VisuFile getMainDll();						
	void setMainDll(VisuFile value);			
	
	EList<VisuFile> getVariableMappingFiles();	
	
	EList<VisuFile> getUserResourceFiles();		
	
	EList<PilzDevice> getDevices();				
	
} // VisuEntity
