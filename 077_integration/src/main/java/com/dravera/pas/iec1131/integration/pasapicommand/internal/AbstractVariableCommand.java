/*
 * Turns a watched variable's namespace name into a GUI instance path. getGuiIpath is the entry
 * point: for names starting with "prj::" it strips a trailing array index, looks the variable up
 * in the interface model, and builds "NETWORK.device.resource[.task].variable[index]" from the
 * model (getResourceName, getTaskName). If the lookup finds nothing, it falls back to rebuilding
 * the path from the name's own segments in getIpathFromProjNamespace. Names without that prefix
 * skip the rebuild, and every path is then split and converted by DebugLogicUtilities.
 */
package com.dravera.pas.iec1131.integration.pasapicommand.internal;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.logic.icm.table.IEC1131ICMTableUtils;
import com.dravera.pas.iec1131.model.impl.POUMarkerExtensionImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerInstanceImpl;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.NameSpaceFormatter;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This class AbstractVariableCommand extends BasePASAPICommand and contains methods for performing functionalities 
 * like getIpathFromProjNamespace,getGuiIpath, getArrayIndex to be used by its extended classes.
 * 
 * 
 */

public abstract class AbstractVariableCommand extends BasePASAPICommand
{
	
	/**
	 * Created by the first getLogger call and reused after that.
	 */
	private static Logger _logger = null;
	/**
	 * @return Logger object
	 */
	public static Logger getLogger()
	{
		if(_logger==null)
		{
			_logger = PlatformCorePlugin.getLogger(AbstractVariableCommand.class);
		}
		return _logger;
	}
	
	/**
	 * First segment of every path built here.
	 */
	private static String network = "NETWORK";
	/**
	 * A name containing this text is a global variable, so its path has no task segment.
	 */
	private static String globalIdentifier = ".var_global.";
	
	/**This method will convert Project name space path to I-Path and returns the resultant.
	 * @param varToWatch The variable to watch/unwatch
	 * @param arrayIndex string
	 * @return IPath of the passed varToWatch variable
	 */
	protected String getIpathFromProjNamespace( String varToWatch, String arrayIndex)
	{
		// Element 0 is skipped. Element 1 holds device and resource, element 2 the task unless the
		// variable is global, and the rest are the variable's own segments.
		List<String> iPath = DebugLogicUtilities.stringToArray(varToWatch);
		StringBuffer transformedPath = new StringBuffer();
		int i = 1;
		transformedPath.append( network );
		transformedPath.append( ".");
		String deviceAndResource = iPath.get(i++);
		// Drops everything up to the first ':'. With no ':', indexOf gives -1 and the whole
		// segment is kept.
		int index = deviceAndResource.indexOf(':');
		deviceAndResource = deviceAndResource.substring( index + 1 );
		// The device is the text before the last '_', so the resource segment must contain an
		// underscore. For example, "x:Dev1_R1" gives device "Dev1" and the path
		// "NETWORK.Dev1.Dev1_R1.".
		index = deviceAndResource.lastIndexOf('_');
		String device = deviceAndResource.substring(0, index);
		transformedPath.append (device);
		transformedPath.append(".");
		transformedPath.append(deviceAndResource);
		transformedPath.append(".");
		// Consumes the task slot without appending it, keeping the index in line with the variable
		// segments.
		if(varToWatch.contains(globalIdentifier))
			i++;
		else{
			String taskName = iPath.get(i++);
			index = taskName.indexOf(':');
			taskName = taskName.substring(index + 1);
			transformedPath.append ( taskName );
			transformedPath.append( "." );
		}
		while(i < iPath.size() ){
			transformedPath.append( iPath.get(i++) );
			if(i != iPath.size() )
				transformedPath.append(".");
		}
		// Appended with no dot, so "arr" plus "[3]" becomes "arr[3]".
		transformedPath.append(arrayIndex);
		return transformedPath.toString();
	}
	
	/**
	 * This method will take a Platform namespace/name and assign the corresponding IPath information.
	 * @param varToWatch The variable to watch/unwatch
	 * @return List of string
	 */
	protected List<String> getGuiIpath(String varToWatch)
	{
		String arrayIndex = "";
		List<String> iPath = null;
		if(varToWatch.startsWith("prj::"))
		{
			// The index is removed before the lookup and re-added to whichever path is built.
			arrayIndex = getArrayIndex(varToWatch);
			if(arrayIndex!="")
			{
				// Removes only the trailing occurrence of the index text.
				varToWatch=varToWatch.substring(0, varToWatch.length() - arrayIndex.length());
			}
			String varsToWatchWithRTPName = NameSpaceFormatter.addRTPToPouName(varToWatch); 
			// When this returns null, the path comes only from the name's text.
			ICMInterfaceImpl variable = (ICMInterfaceImpl) getImVarFromNamespace(varsToWatchWithRTPName);
			
			if(variable == null)
			{
				varToWatch = getIpathFromProjNamespace(varsToWatchWithRTPName, arrayIndex);
			}
			else{
				String resourceName = getResourceName((IMVariable) variable.getContainedDomainObject());
				String deviceName = IEC1131ICMTableUtils.getDeviceName((IMVariable) variable.getContainedDomainObject());
				String variableName = variable.getInterfaceName();
				if(varToWatch.contains(globalIdentifier)){
					varToWatch = network+"."+deviceName+"."+resourceName+"."+variableName+arrayIndex;
				}
				else{
					String taskName="";
					if (variable.getContainedDomainObject() instanceof POUMarkerInstanceImpl) 
					{
						POUMarkerInstanceImpl PMEI = (POUMarkerInstanceImpl)variable.getContainedDomainObject();
						taskName = getTaskName(PMEI);
					}
					else 
					{
						// Anything that is not a POUMarkerInstanceImpl is cast as an extension,
						// and its task comes from the first instance it extends.
						POUMarkerExtensionImpl PMEI = (POUMarkerExtensionImpl) variable.getContainedDomainObject();
						POUMarkerInstanceImpl instance = (POUMarkerInstanceImpl) PMEI.getExtendedFrom().get(0);
						taskName=getTaskName(instance);
					}
					varToWatch = network+"."+deviceName+"."+resourceName+"."+taskName+"."+variableName+arrayIndex;
				}
			}
		}
		List<String> transformedPath = DebugLogicUtilities.stringToArray(varToWatch);
		iPath = DebugLogicUtilities.transformIPathToGuiIPath(transformedPath); 
		return iPath;
	}
	
	// Searches the instance and then its parent instances for a connected runtime program and returns its task name
	private String getTaskName(POUMarkerInstanceImpl instance) 
	{
		String taskName="";
		// Only connections under aspect ID 4 are searched. The first connection holding a
		// RuntimeProgramImpl gives the task name.
		List<IMInterface> conns = IAMServicesControllerImpl.getInstance(instance)
				.getConnectedInterfacesByAspectID(instance, 4);
		for (IMInterface conn : conns) 
		{
			if (((ICMInterfaceImpl)conn).getContainedDomainObject() instanceof RuntimeProgramImpl) 
			{
				taskName = ((RuntimeProgramImpl)((ICMInterfaceImpl)conn).getContainedDomainObject()).getTaskName();
				return taskName;
			}
		}
		IMAbstractVariable parent = instance.getVariableParent();
		// Climbs variable parents while they are POUMarkerInstanceImpl. It stops at the first
		// runtime program found, or returns "" when the chain ends.
		while (parent != null && parent instanceof POUMarkerInstanceImpl) 
		{
			conns = IAMServicesControllerImpl.getInstance(parent).getConnectedInterfacesByAspectID(parent, 4);
			for (IMInterface conn : conns) 
			{
				if (((ICMInterfaceImpl)conn).getContainedDomainObject() instanceof RuntimeProgramImpl) 
				{
					taskName = ((RuntimeProgramImpl)((ICMInterfaceImpl)conn).getContainedDomainObject()).getTaskName();
					return taskName;
				}
			}
			parent = parent.getVariableParent();
		}
		return "";
	}	
	
	/**
	 * Gets the resourcename containing the runtimelogicObject
	 * 
	 * @param pouMarkerInstance the variable whose referenced execution is checked
	 * @return a string which destination resourcename 
	 */
	public static String getResourceName(IMVariable pouMarkerInstance)
	{
		IMExecution execution = pouMarkerInstance.getReferencedExec();
		String result="";
		// Returns "" unless the referenced execution is a Resource.
		if (DevicePackage.eINSTANCE.getResource().isInstance(execution))
		{
			Resource resource = (Resource) execution;
			result = resource.getContainingICMInterface().getInterfaceName();
		}
		
		return result;
	}
	
	private String getArrayIndex(String variable)
	{
		// Only the last dot-separated token is examined. For "prj::a.b.arr[3]" the token is
		// "arr[3]".
		StringTokenizer variableParse = new StringTokenizer(variable,".");
		String lastToken ="";
		String arrayIndex ="";
		while(variableParse.hasMoreTokens())
		{
			 lastToken = variableParse.nextToken();
		}
		// The index starts at the last '[', so "m[1][2]" yields "[2]". A last token with no
		// brackets yields "".
		if(lastToken.contains("[")&&lastToken.endsWith("]"))
		{
			int arrayIndexStart =lastToken.lastIndexOf("[");
			arrayIndex =lastToken.substring(arrayIndexStart, lastToken.length());
		}
		return arrayIndex;
	}
	
	
}
