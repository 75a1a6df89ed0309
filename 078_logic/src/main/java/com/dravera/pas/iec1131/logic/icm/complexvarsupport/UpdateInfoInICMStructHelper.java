package com.dravera.pas.iec1131.logic.icm.complexvarsupport;

import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * A class to assist with updating the information in the ICMStructure
 * diagram, i.e. the sub-fields of a structure type or array. For arrays,
 * sub-variables are created on demand.
 */
public class UpdateInfoInICMStructHelper extends PBaseObjectImpl implements IOnDemandArray{
	
	/**
	 * Adds sub-fields to a non-array type marker.
	 * 
	 * @param typeMarker
	 */
	public static void addSubVariablesToPOUMarkerType(POUMarker typeMarker) {

		if(typeMarker instanceof POUMarkerType) {

			AIfaceDataType dataType = ((IMAbstractVariable) typeMarker).getDatatype();
			// Arrays are skipped here. Their elements come from the ForBuild variant or on demand
			// through getArrayIndexElement.
			if (!(dataType instanceof IfaceDataTypeArray)) {
		
				SubVariableFactory subVariableFactory = new SubVariableFactory();
	
				// if the variable is an array or a predefined structure and we have
				// not yet added sub variables, add the sub variables
				if (subVariableFactory.isPredefinedStructOrArray(typeMarker)
						&& !subVariableFactory
								.subVariablesExistAlready(typeMarker)) {
					subVariableFactory.createTypeSubVariablesInTransaction(
							(POUMarkerType) typeMarker, false);
				}
				
				else if(subVariableFactory.isDDTofTypeStruct(dataType, typeMarker.getProject())) {
					subVariableFactory.createTypeSubVariablesInTransaction(
							(POUMarkerType) typeMarker, false);
				}
			}
		} 


	}

	/**
	 * Adds sub-fields to an array type marker.
	 *
	 * @param typeMarker
	 */
	public static void addSubVariablesToPOUMarkerTypeForBuild(POUMarker typeMarker) {

		if(typeMarker instanceof POUMarkerType) {

			AIfaceDataType dataType = ((IMAbstractVariable) typeMarker).getDatatype();
			// Only array types are handled, and unlike the non-array variant there is no existing
			// sub-variable check.
			if (dataType instanceof IfaceDataTypeArray) {
			
		
				SubVariableFactory subVariableFactory = new SubVariableFactory();
		
				// if the variable is a predefined structure or array, or a DDT,
				// add the sub variables
				if (subVariableFactory.isPredefinedStructOrArray(typeMarker) 
						|| subVariableFactory.isDDT(((IMAbstractVariable) typeMarker).getDatatype(), typeMarker.getProject()))
									{				
					subVariableFactory.createTypeSubVariablesInTransaction(
							(POUMarkerType) typeMarker, true);
				}
			}
		}
	
	}

	/**
	 * Adds sub-fields to PoUMarker instance as necessary
	 * 
	 * @param instanceMarker
	 */
	public static void addSubVariablesToPOUMarkerInstance(POUMarker instanceMarker) {

		// There is no instanceof check. The marker must be an IMAbstractVariable, or a
		// ClassCastException is thrown.
		AIfaceDataType dataType = ((IMAbstractVariable) instanceMarker).getDatatype();
		if (!(dataType instanceof IfaceDataTypeArray)) {
	
			SubVariableFactory subVariableFactory = new SubVariableFactory();

			// if the variable is an array or a predefined structure and we have
			// not yet added sub
			// variables, add the sub variables
			if (subVariableFactory.isPredefinedStructOrArray(instanceMarker)
					&& !subVariableFactory
							.subVariablesExistAlready(instanceMarker)) {
				subVariableFactory.createSubVariablesInTransaction(
						instanceMarker, false);
			}

			else if(subVariableFactory.isDDTofTypeStruct(dataType, instanceMarker.getProject())) {
				subVariableFactory.createSubVariablesInTransaction(
						instanceMarker, false);
			}
			
		} 


	}
	

	/**
	 * Adds sub-fields to PoUMarker instance as necessary
	 *
	 * @param instanceMarker
	 */
	public static void addSubVariablesToPOUMarkerInstanceForBuild(POUMarker instanceMarker) {

		AIfaceDataType dataType = ((IMAbstractVariable) instanceMarker).getDatatype();
		if (dataType instanceof IfaceDataTypeArray) {
		
	
			SubVariableFactory subVariableFactory = new SubVariableFactory();
		
			// if the variable is a predefined structure or array, or a DDT,
			// add the sub variables
			if (subVariableFactory.isPredefinedStructOrArray(instanceMarker)
					|| subVariableFactory.isDDT(((IMAbstractVariable) instanceMarker).getDatatype(), instanceMarker.getProject())
				)
			{
				subVariableFactory.createSubVariablesInTransaction(
						instanceMarker, true);
			}
		} 
	}


	/**
	 * Propagates changes from the set of changedInterfaces to the PoUMarker,
	 * which changes have been passed in.
	 * 
	 * @param changedInterfaces
	 * @param instanceMarker
	 */
	public static void propogateChangesToPOUMarker(HashSet<IMInterface> changedInterfaces, POUMarker instanceMarker) {

		// Null is treated as an empty set, so the updater never receives null.
		if(changedInterfaces==null) {
			changedInterfaces=new HashSet<IMInterface>();
		}
		
		
		SubVariableFactory subVariableFactory = new SubVariableFactory();

		// synchronize the changes from the Domain Model (like creation/deletion
		// of interfaces) to the Actual Model, within the workspace transaction
		if (subVariableFactory.subVariablesExistAlready(instanceMarker)) {
			SubVariableUpdatePropogater subVariableUpdater =
					new SubVariableUpdatePropogater();
			subVariableUpdater
					.updateSubVariablesInTransaction(instanceMarker,
							changedInterfaces);
		}

	}

	/**
	 * Re-creates the sub variables for the POU Marker, which is passed in.
	 * <p>
	 * <B>This causes the sub-variables to be removed, and then added again</B>
	 * 
	 * @param marker
	 */
	public static void recreateSubVariablesForPOUMarker(POUMarker marker) {

		AIfaceDataType dataType = ((IMAbstractVariable) marker).getDatatype();
		// Array markers are left unchanged, as is a marker that is neither a type nor an instance.
		if (!(dataType instanceof IfaceDataTypeArray)) {
			if (marker instanceof POUMarkerType) {
				// Removing first makes subVariablesExistAlready false, which lets the add guard
				// create the sub-variables again.
				removeSubVariablesFromPOUMarkerType(marker);
				addSubVariablesToPOUMarkerType(marker);
			}

			if (marker instanceof POUMarkerInstance) {
				removeSubVariablesFromPOUMarkerInstance(marker);
				addSubVariablesToPOUMarkerInstance(marker);
			}
		}

	}

	/**
	 * Remove sub-variables from Marker Type, if it has any
	 * 
	 * @param typeMarker
	 */
	public static void removeSubVariablesFromPOUMarkerType(POUMarker typeMarker) {
		if (typeMarker instanceof POUMarkerType) {
		SubVariableFactory subVariableFactory = new SubVariableFactory();

		if (subVariableFactory.subVariablesExistAlready(typeMarker)) {
			// Both lists are cleared together because addToSubVarsInTransaction fills both.
			typeMarker.getSubVariables().clear();
			((POUMarkerType) typeMarker).getSubPouMarker().clear();
		}
	}

		
	}

	/**
	 * Remove Sub variables from Marker Instance, if it has any
	 * 
	 * @param instanceMarker
	 */
	public static void removeSubVariablesFromPOUMarkerInstance(
			POUMarker instanceMarker) {
	
		if (instanceMarker instanceof POUMarkerInstance) {
			SubVariableFactory subVariableFactory = new SubVariableFactory();

			if (subVariableFactory.subVariablesExistAlready(instanceMarker)) {
				instanceMarker.getSubVariables().clear();
				((POUMarkerInstance) instanceMarker).getSubPouMarker().clear();
			}
		}
		
	}

	/**
	 * E.g. display name "arr" and index 3 give "arr[3]". getArrayIndexElement matches existing
	 * elements against the proxy's interface name.
	 */
	public String getArrayElementName(ArrayIndexVarProxy index) {
		return index.getArrayVar().getDisplayName() + "[" + index.getElementIndex () + "]";
	}

	public IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy index) {
		POUMarker markerToReturn=null;
		
		POUMarker topArray=null;
		
		IMAbstractVariable arrayVar = index.getArrayVar();
		// An ICM interface wraps the domain marker that owns the sub-variables, so it is unwrapped
		// first.
		if(arrayVar instanceof ICMInterface) {
			topArray=(POUMarker)((ICMInterface)arrayVar).getContainedDomainObject();
		} else {
			topArray=(POUMarker)arrayVar;
		}
		
		List<IMAbstractVariable> domainRealConnectedElements=topArray.getSubVariables();
		
		
		index.getElementIndex();
		IMAbstractVariable realObject=null;
		// An existing element with the same interface name (case-insensitive) is returned, so
		// repeated requests for one index do not create duplicates.
		for (IMAbstractVariable elem : domainRealConnectedElements) {
			if(elem.getInterfaceName().equalsIgnoreCase(index.getInterfaceName())) {
				realObject=elem;
				return realObject;
			}
			
		}
		
		// element not yet present: create it on demand
		AIfaceDataType type=ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(topArray);
		// Null is returned when the parent's type is not an array, or when the parent is neither a
		// type nor an instance marker.
		if(type instanceof IfaceDataTypeArray ) {
			
			IfaceDataTypeArray dataType=(IfaceDataTypeArray)type;
			AIfaceDataType arrayType=dataType.getArrayType();
			String arrayTypeStr=DatatypeUtilities.getStringForDatatype(arrayType);
			
			if(topArray instanceof POUMarkerType) {
				POUMarkerType topArrayType=(POUMarkerType)topArray;
				POUMarkerType newType=createTypeMarker(index, topArrayType, arrayTypeStr);
				markerToReturn=newType;
			} else if(topArray instanceof POUMarkerInstance) {
			
				POUMarkerInstance topArrayInst=(POUMarkerInstance)topArray;
				POUMarkerInstance newInstance=createMarkerInstance(index,
						topArrayInst, arrayTypeStr);
				markerToReturn=newInstance;
			}
			
			return markerToReturn;
			
			
		}
			
		return null;
	}

	private POUMarkerInstance createMarkerInstance(ArrayIndexVarProxy index,
			POUMarkerInstance topArrayInst, String arrayTypeStr) {
		// The element is named by its index alone, e.g. "[3]". It copies the parent array's flags,
		// path and safety type, and 4 is the same value getAspectID returns.
		POUMarkerInstance newInstance=SubElementCreater.createArrayElementSubFieldFromCachedInfo("[" + Integer.toString(index.getElementIndex ()) + "]", 4, arrayTypeStr, topArrayInst.getDisplayName(), topArrayInst.isInLibrary(), topArrayInst.isInput(), topArrayInst.getInterfaceName(), topArrayInst.isLocated(), topArrayInst.isOutput(), topArrayInst.getPath(), topArrayInst.getSafetytype(), topArrayInst.getReferencedExec(), topArrayInst,null);
				
		addToSubVarsInTransaction(topArrayInst, newInstance);	
		
		return newInstance;
	
	}

	private POUMarkerType createTypeMarker(ArrayIndexVarProxy index,
			POUMarkerType topArrayType, String arrayTypeStr) {
		String name="[" + Integer.toString(index.getElementIndex ()) + "]";
		POUMarkerType newType=SubElementCreater.createArrayElementTypeSubFieldFromCachedInfo(name, 4, arrayTypeStr, topArrayType.getDisplayName(), topArrayType.isInLibrary(), topArrayType.isInput(), topArrayType.getInterfaceName(), topArrayType.isLocated(), topArrayType.isOutput(), topArrayType.getPath(), topArrayType.getSafetytype(), topArrayType);
		
		addToSubVarsInTransaction(topArrayType, newType);
	return newType;
	}

	private void addToSubVarsInTransaction(final POUMarker topArray,
			final POUMarker newObj) {
		
		
		// add the new element to the array's sub variables within the workspace transaction
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),"Adding SubVars") {
			@Override
			
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				
				// The typed sub-marker list only takes the element when its kind matches the
				// parent's. getSubVariables always takes it.
				if(topArray instanceof POUMarkerInstance && newObj instanceof POUMarkerInstance) {
					((POUMarkerInstance)topArray).getSubPouMarker().add((POUMarkerInstance)newObj);
				} 
				if(topArray instanceof POUMarkerType && newObj instanceof POUMarkerType) {
					((POUMarkerType)topArray).getSubPouMarker().add((POUMarkerType)newObj);
				}
				
				topArray.getSubVariables().add(newObj);
				return Status.OK_STATUS;
			}
		};
		
		try {
			// Runs with no progress monitor or info. A failure is only logged, so the new element
			// is still returned even if it never reached the parent's lists.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		
	}

	public List<Integer> getPreviouslyConnectedIndexes(IMAbstractVariable abstractVariable) {
		List<Integer> connectedElements=new ArrayList<Integer>();
		
		EList<IMAbstractVariable> subVars = abstractVariable.getSubVariables();
		for (IMAbstractVariable subVar : subVars) {
			if(!(subVar instanceof ArrayIndexVarProxy)) {
				// Takes the text between the first "[" and the last character, e.g. "arr[7]" gives
				// 7. Proxies are skipped, so only created elements count. Non-numeric text throws
				// NumberFormatException.
				String index = subVar.getInterfaceName().substring(subVar.getInterfaceName().indexOf("[")+1, subVar.getInterfaceName().length()-1);
				connectedElements.add(Integer.valueOf(Integer.parseInt(index)));
			}
		}
		
		return connectedElements;
	}

	public int getAspectID() {			
		// The same value is passed as 4 when array element markers are created.
		return 4;
	}

	public String getArrayElementInterfaceName(ArrayIndexVarProxy index) {
		return getArrayElementName (index);
	}
	
	public IMAbstractVariable getProxyArrayVar(IMAbstractVariable array) {
		// Markers handled here act as their own proxy array variable.
		return array;
	}
	
	public void flattenAbstractVariable(List<IMAbstractVariable> abstractVars, IMAbstractVariable abstractVariable) {
		StructUtils.flattenAbstractVariable(abstractVars, abstractVariable);
	}
}
