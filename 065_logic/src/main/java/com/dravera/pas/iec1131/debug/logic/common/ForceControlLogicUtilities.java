package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.debug.adapter.model.common.AJob;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.iec1131.debug.model.util.DebugFQVNCache;
import java.util.Collection;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.InvalidDataException;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ForceControlLogicUtilities {

	/**
	 * jobType values for createControlForceJob. Any value other than CREATE_CONTROL_JOB is treated
	 * as a force job.
	 */
	public static final int CREATE_CONTROL_JOB = 1;
	public static final int CREATE_FORCE_JOB = 2;
	
	// flag to enable Force/control multiformat support for displayed variable values in Varwatch and ForceControl table.
	private static final boolean isForceControlMultiFormatSupported=true;
	private static Logger _logger = null;

	public static Logger getLogger() {

		// The logger is created on the first call and reused after that.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(ForceControlLogicUtilities.class);
		}
		return _logger;
	}
	
	/**
	 * checks whether flag is set to support multiformat support for Force Value.
	 * @return true when flag is true
	 */
	public static boolean isForceControlMultiFormatSupported()
	{
		return isForceControlMultiFormatSupported;
	}

	/**
	 * Converts the String to a bool array
	 * 
	 * @param chars
	 * @param bit
	 * @return
	 */
	private static boolean[] getBoolArray(char[] chars, int bit) {
		// Digits are right-aligned into the array, most significant first, and unused leading
		// slots stay false. For example, "101" with bit 8 gives false x5, then true, false, true.
		if (chars.length > bit)
			throw new NumberFormatException("Value does not fit in " + bit + " bits");
		boolean[] boolArray = new boolean[bit];
		for (int i = bit - chars.length; i < bit; i++) {
			boolArray[i] = (chars[i - bit + chars.length] == '1') ? true : false;
		}
		return boolArray;
	}

	/**
	 * Helper method to creates an instance of VariableError
	 * 
	 * @param fqVarName
	 * @param datatype
	 * @return
	 */
	private static VariableError createVariableError(String fqVarName, String datatype) {

		// Every conversion failure is reported under the same error code, with the data type named
		// in the message.
		return new VariableError(fqVarName, new DebugError("Failed to create the Force/Control Job - the value entered does not support the data type " + datatype, OnlineErrorCodes.PAS_EMPTY_JOB));
	}

	/**
	 * Based on the input datatype a corresponding instance of AValue is retrieved for the supplied value
	 * 
	 * @param datatype
	 * @param value
	 * @param errors
	 * @param fqVarName
	 * @return
	 */
	private static AValue createAValueFromDatatype(String datatype, String value, List<VariableError> errors, String fqVarName) {
		// A value that is not a number the data type takes is reported as an error of the data type.
		try {
			return toAValue(datatype, value, errors, fqVarName);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.logException(nfe);
			errors.add(createVariableError(fqVarName, datatype));
			return null;
		}
	}

	private static AValue toAValue(String datatype, String value, List<VariableError> errors, String fqVarName) {
		Object o = null;
		if(isForceControlMultiFormatSupported() && value!=null)
		{
			// With an empty type argument, only a radix prefix in the value selects a conversion,
			// so "16#1_F" arrives as "31" and a plain decimal passes through with only its
			// underscores removed. A malformed prefixed value is reported as an error of the
			// data type.
			value = convertToDecimalFormat(FormatTypes.INDETERMINATE,value,"");
		}
		if (datatype.equals("BOOL") || datatype.equals("SAFEBOOL") || datatype.equals("SAFEBOOL F_EDGE") || datatype.equals("BOOL F_EDGE") || datatype.equals("SAFEBOOL R_EDGE")
				|| datatype.equals("BOOL R_EDGE")) {

			 
			// Accepts true and false in any letter case, or 1 and 0.
			if (value.equalsIgnoreCase("true") ||value.equals("1"))
				o = new BoolValue(Boolean.TRUE);
			else if (value.equalsIgnoreCase("false")||value.equals("0"))
				o = new BoolValue(Boolean.FALSE);
			else {
				errors.add(createVariableError(fqVarName, datatype));
				return null;
			}
		} else if (datatype.equals("BYTE") || datatype.equals("SAFEBYTE")) {
			try {
				int numericValue=Integer.parseInt(value);
				// The decimal value is written as binary digits into 8 slots, e.g. "5" gives "101"
				// in slots 5 to 7.
				o = new ByteValue(getBoolArray(Integer.toBinaryString(numericValue).toCharArray(), 8));
			} catch (InvalidDataException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				errors.add(createVariableError(fqVarName, datatype));
				return null;
			}
		} else if (datatype.equals("SAFEINT") || datatype.equals("INT")) {
			try {
				// The cast keeps only the low 16 bits, so a stored hex or binary value such as
				// 16#FFFF (65535 here) gives -1. Only text that is not an integer reaches the catch.
				o = new IntValue((short) Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFESINT") || datatype.equals("SINT")) {
			try {
				// The cast keeps only the low 8 bits, so 16#FF (255 here) gives -1.
				o = new SIntValue((byte) Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEDINT") || datatype.equals("DINT")) {
			try {

				o = new DIntValue(Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEUSINT") || datatype.equals("USINT")) {
			try {
				int numericValue = Integer.parseInt(value);
				if (numericValue < 0 || numericValue > 255)
					throw new NumberFormatException("Value out of range: " + value);
				o = new USIntValue((short) numericValue);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEUINT") || datatype.equals("UINT")) {
			try {
				o = new UIntValue(Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("SAFEUDINT") || datatype.equals("UDINT")) {
			try {

				// A long holds the full unsigned 32-bit range, up to 4294967295, which does not
				// fit in an int.
				Long valueL = new Long(value);
				o = new UDIntValue(valueL.longValue());
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("DWORD") || datatype.equals("SAFEDWORD")) {
			BigInteger bigNumericValue = new BigInteger(value);
			try {
				// The decimal value is written as binary digits into 32 slots, e.g. "10" gives
				// "1010" in slots 28 to 31.
				o = new DWordValue(getBoolArray(bigNumericValue.toString(2).toCharArray(), 32));
			} catch (InvalidDataException e) {
				ExceptionLogger.logException(e);
				errors.add(createVariableError(fqVarName, datatype));
				e.printStackTrace();
				return null;
			}
		} else if (datatype.equals("WORD") || datatype.equals("SAFEWORD")) {
			BigInteger bigNumericValue = new BigInteger(value);
			try {
				o = new WordValue(getBoolArray(bigNumericValue.toString(2).toCharArray(), 16));
			} catch (InvalidDataException e) {
				ExceptionLogger.logException(e);
				errors.add(createVariableError(fqVarName, datatype));
				e.printStackTrace();
				return null;
			}
		} else if (datatype.equals("REAL")) {
			try {
				Float fVal = new Float(value);
				o = new RealValue(fVal);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("LREAL")) {
			try {
				Double dVal = new Double(value);
				o = new LRealValue(dVal);
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				errors.add(createVariableError(fqVarName, datatype));
				nfe.printStackTrace();
				return null;
			}
		} else if (datatype.equals("TIME")) { //assuming BigInteger input
			// The value must be a decimal integer; other text is reported as an error for these
			// four types.
			o = new TimeValue(new BigInteger(value));
		} else if (datatype.equals("TIME_OF_DAY")) {
			o = new TimeOfDayValue(new BigInteger(value));
		} else if (datatype.equals("DATE")) {
			o = new DateValue(new BigInteger(value));
		} else if (datatype.equals("DATE_AND_TIME")) {
			o = new DateTimeValue(new BigInteger(value));
		}
		// Returns null without adding an error when the data type matches none of the branches
		// above.
		return (AValue) o;
	}

	/**
	 * Determines is the variable is complex or not. Variables typed as a ProgramType or a POU are not treated as complex.
	 *  
	 * @param var
	 * @return
	 */
	public static boolean isComplexVar(WatchedVariable var) {
		
		// is it a leaf node
		EList<PBaseObject> children = var.getChildren();
		if (children != null && !children.isEmpty()) { // not a leaf node 			
			// if type is a ProgramType or a POU its not complex
			if (ProgramType.get(var.getType()) != null || 
				ProjectNavigation.getPOU(var.getType()) != null)
				return false;
			else
				return true;
		} else // leaf node - not complex
			return false;
	}
	
	/**
	 * Creates the force or control job depending on the jobType 
	 * 
	 * @param variable variable to control/force
	 * @param errors Errors if any
	 * @param jobType 1 - control job, 2 - force job
	 * @return
	 */
	public static AJob createControlForceJob(WatchedVariable variable,List<VariableError> errors,int jobType) {

		if (variable == null) // empty job
			return null;

		// get the prepared value
		String value = variable.getControlForcePrepareVal();
		List<String> iPath = variable.getInstancePath();
		String fullyQualifiedName = DebugLogicUtilities.getFullyQualifiedVariableName(iPath);
		
		String deviceType = DebugLogicUtilities.getDeviceType(iPath);
		if (deviceType == null) {
			errors.add(new VariableError(fullyQualifiedName, new DebugError("Failed to Create control/force Job - failed to retrieve the device type for the job being created.", OnlineErrorCodes.PAS_EMPTY_JOB)));
			return null;
		}		
		// set to prevent adding duplicate entries
		Set<String> fqvns = new HashSet<String>();
		Map<String, JobItem> jobData = new HashMap<String, JobItem>();
		
		String dataType;
		boolean isSafe = DebugLogicUtilities.isSafeVariable(variable);
		// An empty prepared value adds no item for the variable itself, but its children and its
		// extension are still collected below.
		if (value != null && !value.isEmpty()) {	
			// now get the data type and create the approrpiate value
			dataType = variable.getType();
			AValue v = createAValueFromDatatype(dataType, value, errors, fullyQualifiedName);
			// If the variable's own value fails to convert, the whole job is abandoned. Any child
			// or extension values are then never collected, and the error is already in errors.
			if (v == null) // drop the job item
				return null;
			JobItem jobItem = new JobItem(fullyQualifiedName, v, DebugLogicUtilities.getDeviceName(iPath), deviceType, isSafe);
			jobItem.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(iPath));
			jobItem.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(iPath));
			jobData.put(fullyQualifiedName, jobItem);
			fqvns.add(fullyQualifiedName);	
		}
		
		//If the variable is a complex variable, check if there are any child variables which have a value in control Force
		//prepare value. Then add these var to control Force Job
		if(isComplexVar(variable)){
			
			// All nesting depths are visited, not only the direct children.
			List<PBaseObject> nestedChildren = variable.getAllNestedChildren(WatchedVariableImpl.class);
			
			for (PBaseObject var : nestedChildren) {	
				//Check if the var is a WatchedVariable Object 
				if(var instanceof WatchedVariable){
					WatchedVariable child = (WatchedVariable)var;									
					String forceValue = child.getControlForcePrepareVal();
					if(forceValue!=null && !forceValue.isEmpty()){
						List<String> childIPath = child.getInstancePath();
						String validFQVN = DebugLogicUtilities.getFullyQualifiedVariableName(childIPath);
						
						if(fqvns.contains(validFQVN))
							continue;
						
						List<String> instancePath = child.getInstancePath();
						String deviceName = DebugLogicUtilities.getDeviceName(instancePath);		
						AValue childValue = createAValueFromDatatype(child.getType(), forceValue, errors, validFQVN);
						// The safety flag of the top-level variable is applied to every child
						// item, and the child's value is used as returned, even when it is null.
						JobItem validJobItem = new JobItem(validFQVN, childValue, deviceName, DebugLogicUtilities.getDeviceType(instancePath), isSafe);
						validJobItem.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(instancePath));
						validJobItem.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(instancePath));
						jobData.put(validFQVN, validJobItem);
						fqvns.add(validFQVN);
					}
				}
			}
		}
		//check for a valid extension variable 
		WatchedVariable extensionVariable = getVariableValidExtensionAsWatchedVariable(iPath);
		// The extension is added only while it is not already forcing.
		if(extensionVariable!=null && !extensionVariable.isForcing()){
			
			String forceValue = extensionVariable.getControlForcePrepareVal();
			if(forceValue!=null && !forceValue.isEmpty()){				
				List<String> extIPath = extensionVariable.getInstancePath();
				
				String validFQVN = DebugLogicUtilities.getFullyQualifiedVariableName(extIPath);
				
				if(!fqvns.contains(validFQVN)){
					List<String> instancePath = extensionVariable.getInstancePath();
					String deviceName = DebugLogicUtilities.getDeviceName(instancePath);		
					AValue extensionValue = createAValueFromDatatype(extensionVariable.getType(), forceValue, errors, validFQVN);
					JobItem validJobItem = new JobItem(validFQVN, extensionValue, deviceName, DebugLogicUtilities.getDeviceType(instancePath), isSafe);
					validJobItem.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(instancePath));
					validJobItem.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(instancePath));
					jobData.put(validFQVN, validJobItem);
					fqvns.add(validFQVN);
				}
			}
		}
		
		// create a new job instance
		AJob job = null;
		// Any jobType other than CREATE_CONTROL_JOB builds a ForceJob. A job with no items is
		// still returned when nothing was prepared.
		if (jobType == CREATE_CONTROL_JOB)
			job = new ControlJob(jobData);
		else
			job = new ForceJob(jobData);

		return job;
	}

	/**
	 * Update the job item 
	 * 
	 * @param job
	 * @param variable
	 * @param errors
	 */
	public static void updateJobItem(AJob job,WatchedVariable variable,List<VariableError> errors) {
		
		if (variable == null) // empty job
			return;

		// get the prepared value
		String value = variable.getControlForcePrepareVal();	
		List<String> iPath = variable.getInstancePath();
		String fullyQualifiedName = DebugLogicUtilities.getFullyQualifiedVariableName(iPath);
		String deviceType = DebugLogicUtilities.getDeviceType(iPath);
		if (deviceType == null) {
			errors.add(new VariableError(fullyQualifiedName, new DebugError("Failed to Create force JobItem - failed to retrieve the device type for the job being created.", OnlineErrorCodes.PAS_EMPTY_JOB)));
			return;
		}
		
		String dataType;
		boolean isSafe = DebugLogicUtilities.isSafeVariable(variable);
		// Unlike createControlForceJob, an empty prepared value is still converted here; only null
		// falls through to the children.
		if (value != null) {	
			// now get the data type and create the appropriate value
			dataType = variable.getType();
			AValue v = createAValueFromDatatype(dataType, value, errors, fullyQualifiedName);
			JobItem jobItem = new JobItem(fullyQualifiedName, v, DebugLogicUtilities.getDeviceName(iPath), deviceType, isSafe);
			jobItem.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(iPath));
			jobItem.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(iPath));
			// The map key comes from the variable's own fully qualified name, while the item
			// carries the name built from the instance path.
			job.getJob().put(variable.getFullyQualifiedName(), jobItem);
		}
		else{
			//value is null then check the children 
			List<String> fqvns = new ArrayList<String>();
			// Existing job keys are copied in so that children already in the job are skipped.
			fqvns.addAll(job.getJob().keySet());
			
			if(isComplexVar(variable)){
				// Only direct children are visited here, whereas createControlForceJob walks all
				// nested children.
				EList<PBaseObject> nestedChildren = variable.getChildren();
				
				for(PBaseObject nestedObject : nestedChildren) {
					
					if(nestedObject instanceof WatchedVariable){
						WatchedVariable child = (WatchedVariable)nestedObject;									
						String forceValue = child.getControlForcePrepareVal();
						if(forceValue!=null && !forceValue.isEmpty()){							
							List<String> instancePath = child.getInstancePath();
							String validFQVN = DebugLogicUtilities.getFullyQualifiedVariableName(instancePath);							
							if(fqvns.contains(validFQVN))
								continue;							
							AValue childValue = createAValueFromDatatype(child.getType(), forceValue, errors, validFQVN);
							// The device name is taken as the second instance path element, so the
							// path must hold at least two entries.
							JobItem jobItem = new JobItem(validFQVN, childValue, instancePath.get(1), DebugLogicUtilities.getDeviceType(instancePath), isSafe);
							jobItem.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(instancePath));
							jobItem.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(instancePath));
							job.getJob().put(child.getFullyQualifiedName(), jobItem);
							fqvns.add(validFQVN);
						}
					}
				}
			}
		}
		
	}

	private static WatchedVariable findMatchingVar(List<PBaseObject> children, PVariable pVariable) {

		String watchedVarName;
		String extVarName;
		
		// Only the first name declared by the extension node is compared, trimmed.
		extVarName = pVariable.getVarNames().get(0).toString().trim();
		
		// Scans from last to first, so when several children match, the last one in the list wins.
		for (int i = children.size() - 1; i >= 0; i--) {
			Object obj = children.get(i);
			if (obj instanceof WatchedVariable) {
				WatchedVariable var = (WatchedVariable)obj;
				watchedVarName = var.getVarName();
				// A child matches on its whole name, or on the part after its last '.', ignoring
				// case. For example, "Struct.out1" matches "OUT1".
				if (watchedVarName.equalsIgnoreCase(extVarName))
					return (WatchedVariable) obj;
				int index = watchedVarName.lastIndexOf('.');
				if (index != -1) {

					watchedVarName = watchedVarName.substring(index + 1);
					if (watchedVarName.equalsIgnoreCase(extVarName))
						return (WatchedVariable) obj;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Checks if a variable has an extension and that the variable is valid.
	 * 
	 * @param rawInstancePath
	 * @return WatchedVariable found in the lists if the object is not null
	 */
	public static WatchedVariable getVariableValidExtensionAsWatchedVariable(List<String> rawInstancePath){
		return getVariableValidExtensionAsWatchedVariable(rawInstancePath,null);
	}
	
	/**
	 * This method will perform the same functionality as the {@code getVariableValidExtensionAsWatchedVariable(List<String> rawInstancePath)} 
	 * method accept the root node that is passed in as a parameter and allow the caller to pass in a cached reference to the root node to save on retrieving the 
	 * root node from the instance tree
	 *  
	 *  
	 * @param rawInstancePath
	 * @param cachedRoot root node of the node tree to use instead of retrieving it at runtime
	 * @return WatchedVariable found in the lists if the object is not null
	 */
	public static WatchedVariable getVariableValidExtensionAsWatchedVariable(List<String> rawInstancePath,IPlatformInstanceTreeNode cachedRoot) {
		
		// get the astnode if not null then get the ending that applies
		PVariable pVariable = DebugLogicUtilities.getExtensionOfVariableForForce(rawInstancePath,cachedRoot);
		// Without an extension node there is nothing to look for, so the result is null.
		if(pVariable != null){
			
			List<WatchedVariable> matchingVars =  VariableWatchLogicControl.getInstance().getWatchedVariableForInstancePath(rawInstancePath);
			
			if(matchingVars != null && !matchingVars.isEmpty()){
				for(WatchedVariable matchingVar : matchingVars){
		
					List<PBaseObject> children = matchingVar.getChildren();
					if(!children.isEmpty()){
						WatchedVariable matchingExtVar = findMatchingVar(children, pVariable); 
						if (matchingExtVar !=null) {
							return matchingExtVar;
						} 
					}
					else{
						//check up the tree to see if another var with children exists
						while(matchingVar!=null && matchingVar.getParent() instanceof WatchedVariable){
						
							matchingVar = (WatchedVariable)matchingVar.getParent();
							children = matchingVar.getChildren();
							if(children==null || children.isEmpty())
								return null;
						
							WatchedVariable matchingExtVar = findMatchingVar(children, pVariable);  
								
							if (matchingExtVar !=null) {
								return matchingExtVar;
							} 
						}
					}
					// At watch-list level only whole top-level names are compared, with no '.'
					// suffix match.
					if(matchingVar.getParent() instanceof WatchListImpl) {
						
						WatchListImpl list = (WatchListImpl)matchingVar.getParent();
						EList<WatchedVariable> children1 = list.getVariables();
						if(children1 == null || children1.isEmpty())
							return null;
						
						String watchedVarName;
						String extVarName;
						for (int i = children1.size() - 1; i >= 0; i--) {
							Object obj = children1.get(i);
							if (obj instanceof WatchedVariable) {
								watchedVarName = ((WatchedVariable)obj).getVarName();
								extVarName = pVariable.getVarNames().get(0).toString().trim();
								
								if (watchedVarName.equalsIgnoreCase(extVarName))
									return (WatchedVariable) obj;
							}
						}			
					} else {
						if(matchingVar.getParent() instanceof PBaseObject) {
							PBaseObject varParent = matchingVar.getParent();
							children = varParent.getChildren();
							if(children == null || children.isEmpty())
								return null;
							else {
								// Returns here even when nothing matches, so later entries of
								// matchingVars are not tried.
								return findMatchingVar(children, pVariable);
							}
						}
					}
				}
			}
	
		}
		return null;
	}
		
	/**
	 * Returns all the controllable variables for a specific service
	 * @param var
	 * @param varsToControl
	 * @param supportedService
	 */
	public static void getControllableOrForcableVariables(WatchedVariable var, List<WatchedVariable> varsToControl, ServicesSupported supportedService) {
		
		// The variable itself is added only when its own service equals the requested one. Any
		// other requested service adds nothing.
		if(supportedService.equals(ServicesSupported.CONTROL)){
			if(var.getServicesSupported().equals(ServicesSupported.CONTROL))
				varsToControl.add(var);
		}
		else if(supportedService.equals(ServicesSupported.FORCE)){
			if(var.getServicesSupported().equals(ServicesSupported.FORCE))
				varsToControl.add(var);
		}
		// Children are visited only for program types, POUs, "61131_Block" and paths whose first
		// element is "PAS Multi". Other complex variables are not expanded, and the instance path
		// must not be empty.
		if((ProgramType.get(var.getType()) != null) || (ProjectNavigation.getPOU(var.getType()) != null) || (var.getType().equalsIgnoreCase("61131_Block")) || var.getInstancePath().get(0).equalsIgnoreCase("PAS Multi")) { // forced WATCH EXPANSION
			EList nestedChildren = var.getChildren();	
		
			for(Object child : nestedChildren) {
				if(child instanceof WatchedVariable) {
					getControllableOrForcableVariables((WatchedVariable)child, varsToControl, supportedService);
				}
			}
		}
	}
	
	/**
	 * converts the input value into the default format of the variable's data type and returns that value.
	 * @param value
	 * @param var
	 */
	public static String convertControlForceValueToStorageFormat(String value,WatchedVariable var)
	{
		String formattedValue = null;
		
		String type=var.getType();
		FormatTypes format=var.getDisplayedFormat().getFormat();
		AFormattableValue formattableValue =null;
		
		// Time and date values are stored exactly as entered, with no format conversion.
		if(type.equals("TIME") ||
				type.equals("TIME_OF_DAY") ||
				type.equals("DATE") ||
				type.equals("DATE_AND_TIME"))
		{
			return value;
		}
		// The input is read using the currently displayed format, then rendered in the default
		// format of the data type.
		formattableValue =createDummyFormattableValue(type,value, var.getDisplayedFormat().getFormat());
		if(formattableValue!=null)
		{
			format = formattableValue.getDefaultFormat();
			try {
				// A format value outside 1 to 5, a null formattable value, or an
				// InvalidFormatException all leave the result null. Case 3 returns the input
				// unchanged.
				switch(format.getValue())
				{
				
				case 1:
					formattedValue=formattableValue.getFormattedValue(FormatTypes.BIN);
					break;
				case 2:
					formattedValue=formattableValue.getFormattedValue(FormatTypes.BOOL);
					break;
				case 3:
					formattedValue=value;
					break;
				case 4:
					formattedValue=formattableValue.getFormattedValue(FormatTypes.HEX);
					break;
				case 5:
					formattedValue=formattableValue.getFormattedValue(FormatTypes.OCT);
					break;
							
				}
			} catch (InvalidFormatException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		
		return formattedValue;
	}
	
	/**
	 * create dummy value for the formattable values
	 * This method is used to create factory call only for formattable values.
	 * @param type
	 * @param value
	 * @param formatType
	 * @return
	 */
	public static AFormattableValue createDummyFormattableValue(String type,String value)
	{
		// Prepared values are stored in decimal format.
		return createDummyFormattableValue(type, value, FormatTypes.DEC);
	}

	/**
	 * Finds the item of a job that the link names, by the fully qualified name of the link.
	 *
	 * @return the item, or null if none matches
	 */
	public static JobItem getJobItem(Link link, Collection<JobItem> jobItems)
	{
		String fqvn = link == null ? null : DebugFQVNCache.getInstance().getFromCache(link);
		if (fqvn != null)
		{
			for (JobItem item : jobItems)
			{
				if (fqvn.equalsIgnoreCase(item.getFullyQualifiedVariableName()))
					return item;
			}
		}
		return null;
	}

	public static AFormattableValue createDummyFormattableValue(String type,String value,FormatTypes formatType)
	{
		Object o = null;
		// An empty value yields null. So does any NumberFormatException or InvalidDataException
		// raised below, including one from the radix conversion.
		if(!value.isEmpty())
		{
			try {
			
				// type is a data type, never a format literal, so only a radix prefix in the value
				// selects a conversion: a plain value is decimal, as ControlForceDataTypeValidator
				// checks it.
				value=convertToDecimalFormat(formatType, value, type);
				
				// contains() is used here, so any type name with "BOOL" in it takes this branch.
				// Text other than true, false, 1 or 0 leaves the result null.
				if(type.contains("BOOL") || type.contains("SAFEBOOL") || type.contains("SAFEBOOL F_EDGE") || type.contains("BOOL F_EDGE") || type.contains("SAFEBOOL R_EDGE")
						|| type.contains("BOOL R_EDGE")) {
	
					 
					if (value.equalsIgnoreCase("true") ||value.equalsIgnoreCase("1"))
						o =FormattableValuesFactory.getFactory().createBoolFormattableValue( new BoolValue(Boolean.TRUE));
					else if (value.equalsIgnoreCase("false")||value.equalsIgnoreCase("0"))
						o =FormattableValuesFactory.getFactory().createBoolFormattableValue(  new BoolValue(Boolean.FALSE));
					
				} else if (type.equals("BYTE") || type.equals("SAFEBYTE")) {
						int numericValue=Integer.parseInt(value);
						o = FormattableValuesFactory.getFactory().createByteFormattableValue(new ByteValue(getBoolArray(Integer.toBinaryString(numericValue).toCharArray(), 8)));
				} else if (type.equals("SAFEINT") || type.equals("INT")) {
					
						o = FormattableValuesFactory.getFactory().  createIntFormattableValue(new IntValue((short) Integer.parseInt(value)));
						
					
				} else if (type.equals("SAFESINT") || type.equals("SINT")) {
				
						o =  FormattableValuesFactory.getFactory().  createSIntFormattableValue(new SIntValue((byte) Integer.parseInt(value)));
				
				} else if (type.equals("SAFEDINT") || type.equals("DINT")) {
						o = FormattableValuesFactory.getFactory() .createDIntFormattableValue(new DIntValue(Integer.parseInt(value)));
				} else if (type.equals("SAFEUSINT") || type.equals("USINT")) {
				
						o = FormattableValuesFactory.getFactory() .createUSIntFormattableValue(new USIntValue((short) Integer.parseInt(value)));
					
				} else if (type.equals("SAFEUINT") || type.equals("UINT")) {
				
						o = FormattableValuesFactory.getFactory().createUIntFormattableValue(new UIntValue(Integer.parseInt(value)));
					
				} else if (type.equals("SAFEUDINT") || type.equals("UDINT")) {
				
						// UDINT is built from a BigInteger here, but from a Long in
						// createAValueFromDatatype.
						o = FormattableValuesFactory.getFactory().createUDIntFormattableValue(new UDIntValue(new BigInteger(value)));
				} else if (type.equals("DWORD") || type.equals("SAFEDWORD")) {
					BigInteger bigNumericValue = new BigInteger(value);
				
						o = FormattableValuesFactory.getFactory().createDWordFormattableValue(new DWordValue(getBoolArray(bigNumericValue.toString(2).toCharArray(), 32)));
				} else if (type.equals("WORD") || type.equals("SAFEWORD")) {
					BigInteger bigNumericValue = new BigInteger(value);
					 
						o = 
							FormattableValuesFactory.getFactory() .createWordFormattableValue( new WordValue(getBoolArray(bigNumericValue.toString(2).toCharArray(), 16)));
				} else if (type.equals("REAL")) {
					
						Float fVal = new Float(value);
						o = FormattableValuesFactory.getFactory().createRealFormattableValue(new RealValue(fVal));
					
				} else if (type.equals("LREAL")) {
				
						Double dVal = new Double(value);
						o = FormattableValuesFactory.getFactory().createLRealFormattableValue(new LRealValue(dVal));
				}
			} catch (NumberFormatException nfe) {
				ExceptionLogger.logException(nfe);
				nfe.printStackTrace();
			}
			catch (InvalidDataException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return (AFormattableValue)o;
	}

	/**
	 * converts the input value to decimal format.
	 * returns formatted value.
	 * @param formatType
	 * @param value
	 * @param type
	 */
	private static String convertToDecimalFormat(FormatTypes formatType,String value,String type) throws NumberFormatException
	{
		// Underscores are stripped first, so "2#1010_0001" converts as "2#10100001" and gives
		// "161".
		value = DebugLogicUtilities.removeChar(value, '_');
		// The hex test comes before the octal and binary tests. Everything up to the first '#' is
		// dropped and the rest is parsed in that radix, e.g. "16#FF" gives "255". Bad digits throw
		// NumberFormatException to the caller.
		if(type.equals(FormatTypes.HEX.getLiteral()) || value.contains("16#"))
		{
		 	int index=value.indexOf('#');
		 	value=value.substring(index+1);
		 	value =new BigInteger(value,16).toString();
		}
		else if(type.equals(FormatTypes.OCT.getLiteral()) || value.contains("8#"))
		{
		 	int index=value.indexOf('#');
		 	value=value.substring(index+1);
			 value =new BigInteger(value,8).toString();
		}
		else if(type.equals(FormatTypes.BIN.getLiteral()) || value.contains("2#"))
		{
			int index=value.indexOf('#');
		 	value=value.substring(index+1);
			value= new BigInteger(value,2).toString();
		}
		return value;
	}

	/**
	 * Sets the prepared value on the leaf nodes of the watched variable matching that of the fullyqualified variable name.
	 * This could be multiple variables for a single fqvn due to the variable appearing in more than 1 list
	 * @param variable
	 * @param value
	 */
	public static void setPrepareValueOnWatchedVariable(final WatchedVariable variable, final String value) {
		setPrepareValueOnWatchedVariable(variable, value, true);
	}

	/**
	 * As {@link #setPrepareValueOnWatchedVariable(WatchedVariable, String)}; clearTimeStamp false
	 * keeps the variables' capture time stamps (a captured value sets its own).
	 */
	public static void setPrepareValueOnWatchedVariable(final WatchedVariable variable, final String value, final boolean clearTimeStamp) {
		
		// Only top-level variables are checked against the name first. Their nested children are
		// searched only when the top-level variable itself does not match.
		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesExcludingNestedVariables();
		
		String fqvn = variable.getFullyQualifiedName();
		final List<WatchedVariable> varsToSetName = new ArrayList<WatchedVariable>();
		
		for (WatchedVariable var : variables) {
			// Names are compared ignoring case, and one name can match entries in several watch
			// lists.
			if (var.getFullyQualifiedName() != null && var.getFullyQualifiedName().equalsIgnoreCase(fqvn)) { // match - can be more than 1 for the same ifpath possible
				varsToSetName.add(var);
			}
			else {
				List<PBaseObject> leaves = var.getAllNestedChildren(WatchedVariableImpl.class);
				for (PBaseObject leaf : leaves) {
					if (leaf instanceof WatchedVariableImpl) {
						WatchedVariableImpl leafVar = (WatchedVariableImpl) leaf;
						if (leafVar.getFullyQualifiedName() != null &&  leafVar.getFullyQualifiedName().equalsIgnoreCase(fqvn)) { // match - can be more than 1 for the same ifpath possible
							varsToSetName.add(leafVar);
						}
					}
				}
			}
		}
		
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		
		//Emf operation ensures that the transaction commands are not added to the undo stack. 
		IUndoableOperation operation =new NoUndoEMFOperation(domain,"Set Prepare Value onto WatchedVariable"){
		       protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		    	   
		       		for(WatchedVariable var:varsToSetName){
		       			if(isForceControlMultiFormatSupported())
		       			{
		       				// Each target is converted using its own displayed format, so the same
		       				// input can be stored differently in different lists.
		       				String formattedVar=convertControlForceValueToStorageFormat(value,var);
		       				var.setControlForcePrepareVal(formattedVar);
		       			}
		       			else
			    		   var.setControlForcePrepareVal(value);
		       			// The timestamp is cleared whenever a new prepared value is entered.
		       			if (clearTimeStamp)
		       				var.setTimeStamp(null);
		       		}
		            return Status.OK_STATUS;
		        }        
		    };
		
		try {
			// This runs directly, not through the operation history, so nothing is added to the
			// undo stack.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}
	}

	
	/**
	 * Sets the prepare value onto the extension of the given variable instance path.
	 * Only use this in conjunction with the VariableWatchListDND if there could
	 * be a case where multiple variables in the drag appear to match an Io comb variable.
	 * 
	 * @param variable
	 * @param value
	 */
	public static void setPrepareValueForExtensionOfVariable(final WatchedVariable variable,final String value){
		
		WatchedVariable extensionVar = getVariableValidExtensionAsWatchedVariable(variable.getInstancePath());
		if(extensionVar!=null){
			String forceValue = extensionVar.getControlForcePrepareVal();
			// The extension is filled only while it has no prepared value at all. An empty string
			// counts as already set.
			if(forceValue == null){
				setPrepareValueOnWatchedVariable(extensionVar, value);
				// The lists are saved after every successful set, so the value persists in the
				// project.
				VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
			}
		}
	}		
	
	/**
	 * Sets the prepared value on the leaf nodes of the watched variable matching that of the fully qualified variable name.
	 * This could be multiple variables for a single fqvn due to the variable appearing in more than 1 list
	 * 
	 * NOTE: this needs to be used on server side only.
	 * 
	 * @param variable
	 * @param value
	 */
	public static void setPrepareValueOnWatchedVariablePasServer(WatchedVariable variable, final String value) {
		
		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesExcludingNestedVariables();
		
		String fqvn = variable.getFullyQualifiedName();
		final List<WatchedVariable> varsToSetName = new ArrayList<WatchedVariable>();
		
		for (final WatchedVariable var : variables) {
			if (var.getFullyQualifiedName().equalsIgnoreCase(fqvn)) { // match - can be more than 1 for the same ifpath possible
				
				// The source variable's displayed format is copied to each top-level match first.
				// The conversion below then interprets the value in that same format.
				IUndoableOperation operation =new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),"Set Variable Watch List Display Format"){
				       protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				            
				    	   var.getDisplayedFormat().setFormat(variable.getDisplayedFormat().getFormat());
				            return Status.OK_STATUS;
				        }        
				    };
				try {
					PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
				} catch (ExecutionException ec){
					ExceptionLogger.logException(ec);
					ec.printStackTrace();
				}
				
				varsToSetName.add(var);
			}
			else {
				// Only leaf nodes are searched here, whereas the client variant uses all nested
				// children.
				List<PBaseObject> leaves = var.getAllLeafNodes();
				for (PBaseObject leaf : leaves) {
					if (leaf instanceof WatchedVariableImpl) {
						WatchedVariableImpl leafVar = (WatchedVariableImpl) leaf;
						if (leafVar.getFullyQualifiedName().equalsIgnoreCase(fqvn)) { // match - can be more than 1 for the same ifpath possible
							varsToSetName.add(leafVar);
						}
					}
				}
			}
		}
		
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		
		//Emf operation ensures that the transaction commands are not added to the undo stack. 
		IUndoableOperation operation =new NoUndoEMFOperation(domain,"Set Prepare Value onto WatchedVariable"){
		       protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		    	   
		       		for(WatchedVariable var:varsToSetName){
		       			if(isForceControlMultiFormatSupported()){
		       				String formattedVar = convertControlForceValueToStorageFormat(value,var);
		       				var.setControlForcePrepareVal(formattedVar);
		       			}
		       			else
		       				var.setControlForcePrepareVal(value);
		       			var.setTimeStamp(null);
		       		}
		    	  
		            // Saving happens inside the operation, after all targets are updated.
		            VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
		            return Status.OK_STATUS;
		        }        
		    };
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}
	}
	
	public static void setForceAttribute(final WatchedVariable var,final boolean forcing) {
		
		IUndoableOperation operation =new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),"Set Force Attribute"){
		       protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		            
		    	   // The flag is set without an undo entry.
		    	   var.setForcing(forcing);
		            return Status.OK_STATUS;
		        }        
		    };
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	// TODO - Refactor to not use a map to remove duplicates - cant be sure of the order of the list returned here
	// iterator on keySet not ordered - may need to do the relevant sorting
	private static List<WatchedVariable> removeDuplicates(List<WatchedVariable> variables) {
		
		Map<String, WatchedVariable> nonDuplicates = new HashMap<String, WatchedVariable>();
		
		for (WatchedVariable variable : variables) {
			// A later entry with the same name replaces an earlier one.
			nonDuplicates.put(variable.getFullyQualifiedName(), variable);
		}
		
		List<WatchedVariable> uniqueVars = new ArrayList<WatchedVariable>();
		uniqueVars.addAll(nonDuplicates.values());
		return uniqueVars;
	}
	
	/**
	 * Recurse the selected list and determine which variables should be registered on the PAS Server
	 * 
	 * @param variables
	 * @return variables that need to be registered using generic force/control
	 */
	public static List<WatchedVariable> getRegisterableVariables(List<WatchedVariable> variables) {
		
		List<WatchedVariable> varsToRegister = new ArrayList<WatchedVariable>();
		
		variables = removeDuplicates(variables);
		
		for (WatchedVariable var : variables) {
			boolean register = false;
			// A variable is registered when it has a prepared value, or when it has any children,
			// whether or not those children hold values.
			if (var.getControlForcePrepareVal() != null && !var.getControlForcePrepareVal().isEmpty()) {
				register = true;
			}
			else if (var.getChildren()!= null && !var.getChildren().isEmpty()) {
				// this variable has children
				register = true;
			}
			if (register) {
				varsToRegister.add(var);
			}
		}
		
		return varsToRegister;
	}

	public static IPlatformInstanceTreeNode getComplexVarParent(WatchedVariable var, IPlatformInstanceTreeNode root) {
		
		String instancePath = DebugLogicUtilities.arrayToString(var.getInstancePath());
		instancePath = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
				
		IPlatformInstanceTreeNode node = DebugInstanceTreeOrganiser.getInstance_2().getTreeNodeOptimized(root, instancePath);
		if (node != null) {
			Node astNode = DebugInstanceTreeOrganiser.getInstance_2().getAstNode(node);
			// A variable with an extension resolves to the tree node of its parent watched
			// variable. It resolves to null when that parent is not a WatchedVariable.
			if (astNode instanceof PVariable && ((PVariable)astNode).getExtensionVariable() != null) {
				// has an extension - go to the next parent - the parent of the watched variable
				if (var.getParent() instanceof WatchedVariable) {
					WatchedVariable varParent = (WatchedVariable)var.getParent();
					instancePath = DebugLogicUtilities.arrayToString(varParent.getInstancePath());
					instancePath = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
					return DebugInstanceTreeOrganiser.getInstance_2().getTreeNodeOptimized(root, instancePath);
				}
				else {
					return null;
				}
			}
			else {
				// no extension - walk up until a non-array variable node is found
				if (astNode instanceof PVariable) {
					// A non-array variable node is already the answer.
					if (!(node.getNode() instanceof IInstanceTreeArrayNode)) {
						return node;
					}
				}
				// Climbs past array nodes and non-variable nodes, stopping once a variable node is
				// reached or no AST node is found.
				while ((!(astNode instanceof PVariable) || node.getNode() instanceof IInstanceTreeArrayNode) && astNode != null) {
					node = node.getParent();
					astNode = DebugInstanceTreeOrganiser.getInstance_2().getAstNode(node);
				}
			}
			// When the climb ended without a variable node, null is returned.
			if (astNode instanceof PVariable) {
				return node; // should be actual node or first parent of the var
			}
		}
		
		return null;
	}

	/**
	 * Retrieves the list of variable names from an fqvn list where the given fqvn is a complex leaf node and not and instance fqvn 
	 * 
	 * @param fqvns
	 * @return
	 */
	public static String getVariableNamesFromVariableList(Set<String> fqvns) {
		
		List<String> varNames = new ArrayList<String>();
		
		List<WatchedVariable> allVars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();

		for (String fqvn : fqvns) {
			String varFqvn;
			
			for (WatchedVariable var : allVars) {
				varFqvn = var.getFullyQualifiedName();
				// The first variable with a matching name, ignoring case, is used. Names with no
				// match are left out.
				if (varFqvn.equalsIgnoreCase(fqvn)) {
					varNames.add(var.getVarName());
					break;
				}
			}
		}
		// The result is the list's text form, e.g. "[a, b]", or "[]" for an empty set. Order
		// follows the iteration of the given set.
		return varNames.toString();
	}	
	public static String getFormattedValue(JobItem item){
		
		return DebugLogicUtilities.getFormattedValue(item.getValue());
	}

	/**
	 * The link of the variable a job item forces: the link of a watched variable with the item's
	 * fully qualified name (ignoring case), or null when no watched variable has it.
	 */
	public static Link getLink(JobItem item) {
		String fqvn = item.getFullyQualifiedVariableName();
		if (fqvn != null) {
			for (WatchedVariable var : VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables()) {
				if (var.getLink() != null && fqvn.equalsIgnoreCase(var.getFullyQualifiedName())) {
					return var.getLink();
				}
			}
		}
		return null;
	}
}
