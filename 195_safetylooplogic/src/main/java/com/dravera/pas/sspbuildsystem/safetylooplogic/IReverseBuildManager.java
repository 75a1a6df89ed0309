/*
 * Declares a reverse-build entry point that takes two device-keyed maps of XML documents (one
 * holding a list per device, one a single document per device) and the original runtime model; it
 * returns an int and reports failure through SafetyLoopException.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;
import java.util.HashMap;

public interface IReverseBuildManager{
	
	public int build(BuildContext buildContext, HashMap<PilzDevice,ArrayList<SSPDocumentType>> dataBrokerRequiredDevicesToXMLDocsMap, 
						HashMap<PilzDevice, SSPDocumentType> allBuildableDevicesToRTXMLDocsMap, NetworkRuntime originalRTModel) throws SafetyLoopException;
	
	static class Singleton{
		private Singleton(){}
		
		/**
		 * Constructs a new manager on every call, so callers share no state through it.
		 */
		public static ReverseBuildManager getBrandNewInstance(){
			return new ReverseBuildManager();
		}
	}
	
}
