/*
 * Creates or reuses the sub-field markers of a complex variable, as instance markers
 * (POUMarkerInstance) or as type markers (POUMarkerType). createSubField and createTypeSubField
 * derive a qualified name from the parent, look for an existing marker first among the parent's
 * sub-variables and then through the services controller, create one only if none fits, and copy
 * datatype, safety and flags onto it. The two cached-info methods always create a fresh marker
 * from the values they are given and link it to its array parent inside a NoUndoEMFOperation on
 * the workspace editing domain. Safety is derived from the type name, except in the cached-info
 * methods, where it is passed in.
 */
package com.dravera.pas.iec1131.logic.icm.complexvarsupport;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * Creates sub-elements for a complex variable (datatype has sub-type)
 */
public class SubElementCreater
{
	/**
	 * Creates a new sub-field instance for a complex variable
	 * @param node tree node
	 * @param imVariableParent parent interface model
	 * @param fieldName name of field
	 * @param typeName data type
	 * @param isArrayElement if field is an array element
	 * @return new sub-field
	 */
	public static POUMarkerInstance createSubField(IITNode node,
			IMAbstractVariable imVariableParent, String fieldName, String typeName, boolean isArrayElement)
	{
		// Parent "Motor" with member "speed" gives "Motor.speed"; with array field "[3]" it gives
		// "Motor[3]".
		String interfaceName = "";
		if(isArrayElement){
			interfaceName = imVariableParent.getInterfaceName() + fieldName; 
		}else{
			interfaceName = imVariableParent.getInterfaceName() + "." + fieldName;
		}
		
		// Reuses a marker with this name when one is found, so repeated walks update markers
		// rather than adding duplicates.
		POUMarkerInstance simpleVariableInstance = determineInstanceMarker(interfaceName, imVariableParent);
		simpleVariableInstance.setAspectID(imVariableParent.getAspectID());

		
		// For array type names the safety flag is set on the datatype built for the array as well
		// as on the marker.
		if (TypeNameConversionUtilities.isArrayTypeName(typeName))
		{
			AIfaceDataType detailedIfaceType = TypeNameConversionUtilities.createFullArrayType(typeName);
			if (TypeNameConversionUtilities.isSafeTypeName(typeName))
			{
				detailedIfaceType.setSafe(true);
				simpleVariableInstance.setSafetytype(Safetytype.SAFE);
			}
			else
			{
				detailedIfaceType.setSafe(false);
				simpleVariableInstance.setSafetytype(Safetytype.STANDARD);
			}
			simpleVariableInstance.setDatatype(detailedIfaceType);
		}
		else
		{
			// Non-array types get a safe or standard datatype chosen by the type name.
			if (TypeNameConversionUtilities.isSafeTypeName(typeName))
			{
				simpleVariableInstance.setDatatype(TypeNameConversionUtilities.createSafeDataType(typeName));
				simpleVariableInstance.setSafetytype(Safetytype.SAFE);
			}
			else
			{
				simpleVariableInstance.setDatatype(TypeNameConversionUtilities.createStandardDataType(typeName));
				simpleVariableInstance.setSafetytype(Safetytype.STANDARD);
			}
		}
		
		// Display name and path follow the same joining rule as the interface name: no dot for
		// array elements, a dot for members.
		if(isArrayElement)
		{
			simpleVariableInstance.setInterfaceName(interfaceName);
			simpleVariableInstance.setDisplayName(imVariableParent.getDisplayName() + fieldName);
			simpleVariableInstance.setPath(imVariableParent.getPath() + fieldName);			
		}
		else
		{
			simpleVariableInstance.setInterfaceName(interfaceName);
			simpleVariableInstance.setDisplayName(imVariableParent.getDisplayName() + "." + fieldName);
			simpleVariableInstance.setPath(imVariableParent.getPath() + "." + fieldName);
		}
		
		((POUMarker)simpleVariableInstance).setInput(imVariableParent.isInput());
		((POUMarker)simpleVariableInstance).setOutput(imVariableParent.isOutput());
		// Direction, library and referenced execution are inherited from the parent; the cast
		// needs the parent to be an IMVariable.
		simpleVariableInstance.setInLibrary(imVariableParent.isInLibrary());
		((IMVariable)simpleVariableInstance).setReferencedExec(((IMVariable)imVariableParent).getReferencedExec());
		return simpleVariableInstance;
	}

	/**
	 * Returns an existing instance marker with the given interface name,
	 * or a newly created one if none exists.
	 * @param interfaceName
	 * @param imVariableParent 
	 * @return the instance marker
	 */
	private static POUMarkerInstance determineInstanceMarker(String interfaceName, IMAbstractVariable imVariableParent)
	{
		// Candidates come from searchICM; those wrapped in an ICMInterface are unwrapped to their
		// contained domain object.
		List<IMInterface> results = searchICM(interfaceName,imVariableParent);		
		POUMarkerInstance simpleVariableInstance = null;
		if(!results.isEmpty()){
			for(IMInterface inst : results){
				IMInterface marker = inst;
				if(marker instanceof ICMInterface){
					marker = ((ICMInterface)inst).getContainedDomainObject();
				}
				if(marker instanceof POUMarkerInstance){
					// A candidate qualifies if it has no variable parent or its parent equals this
					// parent; when several qualify, the last one in the list wins.
					if(((POUMarkerInstance)marker).getVariableParent() == null){
						simpleVariableInstance = (POUMarkerInstance) marker;					
					}else if(((POUMarkerInstance)marker).getVariableParent().equals(imVariableParent))
							simpleVariableInstance = (POUMarkerInstance) marker;
				}
			}
		}
		// Nothing qualified, so a new unattached marker is created.
		if(simpleVariableInstance == null){
			simpleVariableInstance = ProgFactory.eINSTANCE.createPOUMarkerInstance();
		}		
		return simpleVariableInstance;
	}

	/**
	 * Searches the sub-variables of the parent and, if nothing is found there,
	 * the interfaces with aspect id 4 for the given interface name.
	 * @param interfaceName
	 * @param imVariableParent 
	 * @return the matching interfaces
	 */
	private static List<IMInterface> searchICM(String interfaceName, IMAbstractVariable imVariableParent) {
		// If the parent already owns a matching sub-variable, the services controller is not
		// queried.
		List<IMInterface> results = existAsSubvariable(imVariableParent,interfaceName);
		if(results.isEmpty()){
			// The controller is obtained for the parent variable's context.
			IAMServicesController iAMServicesController = IAMServicesControllerImpl.getInstance(imVariableParent);
			
			List<IMInterface> ifaces = iAMServicesController.getInterfacesByName(interfaceName);
			if(ifaces != null && !ifaces.isEmpty())
				for(IMInterface iface : ifaces){
					// Of the interfaces found by name, only those with aspect id 4 are kept; a
					// null or empty lookup leaves the result empty.
					if(iface.getAspectID() == 4){
						results.add(iface);
					}
				}
			else
				return results;
		}
		
		return results;
	}

	/**
	 * Returns the sub-variables of the parent with the given interface name.
	 * @param imVariableParent
	 * @param interfaceName
	 * @return the matching sub-variables
	 */
	private static List<IMInterface> existAsSubvariable(IMAbstractVariable imVariableParent, String interfaceName) {
		
		List<IMInterface> results = new ArrayList<IMInterface>();
		// Names are compared ignoring case, so "Motor.Speed" matches "MOTOR.speed".
		EList<IMAbstractVariable> vars = imVariableParent.getSubVariables();
		for(IMAbstractVariable v : vars){
			if(v.getInterfaceName().equalsIgnoreCase(interfaceName)){
				results.add(v);
			}
		}		
		return results;
	}

	/**
	 * Same search and qualification rules as determineInstanceMarker, but only POUMarkerType
	 * candidates are considered.
	 */
	private static POUMarkerType determineTypeMarker(String interfaceName,IMAbstractVariable imVariableParent)
	{
		List<IMInterface> results = searchICM(interfaceName,imVariableParent);		
		POUMarkerType simpleVariableType = null;
		if(!results.isEmpty()){
			for(IMInterface inst : results){
				IMInterface marker = inst;
				if(marker instanceof ICMInterface){
					marker = ((ICMInterface)inst).getContainedDomainObject();
				}
				if(marker instanceof POUMarkerType){
					if(((POUMarkerType)marker).getVariableParent() == null){
						simpleVariableType = (POUMarkerType) marker;					
					}else if(((POUMarkerType)marker).getVariableParent().equals(imVariableParent))
							simpleVariableType = (POUMarkerType) marker;
				}
			}
		}
		if(simpleVariableType == null){
			simpleVariableType = ProgFactory.eINSTANCE.createPOUMarkerType();
		}		
		return simpleVariableType;
	}

	/**
	 * creates a new array element sub-field instance
	 * @param indexString
	 * @param aspectid
	 * @param typeName
	 * @param displayName
	 * @param inLibrary
	 * @param input
	 * @param interfaceName
	 * @param located
	 * @param output
	 * @param path
	 * @param safetytype
	 * @param exec
	 * @param topArrayInst array's instance
	 * @param type type it represents
	 * @return array element sub field
	 */
	public static POUMarkerInstance createArrayElementSubFieldFromCachedInfo(
			String indexString, int aspectid, String typeName,
			String displayName, boolean inLibrary, boolean input,
			String interfaceName,boolean located,boolean output, 
			String path, Safetytype safetytype, IMExecution exec, POUMarkerInstance topArrayInst, 
			POUMarkerType type) {
		
		// Always a new marker; no search is made for an existing one.
		POUMarkerInstance simpleVariableInstance = ProgFactory.eINSTANCE.createPOUMarkerInstance();
		simpleVariableInstance.setAspectID(aspectid);
		// Safety is not derived here; the passed safetytype is set as given and the array datatype
		// gets no safe flag.
		if (TypeNameConversionUtilities.isArrayTypeName(typeName))
		{
			simpleVariableInstance.setDatatype(TypeNameConversionUtilities.createFullArrayType(typeName));
		}
		else
		{
			if (TypeNameConversionUtilities.isSafeTypeName(typeName))
			{
				simpleVariableInstance.setDatatype(TypeNameConversionUtilities.createSafeDataType(typeName));
			}
			else
			{
				simpleVariableInstance.setDatatype(TypeNameConversionUtilities.createStandardDataType(typeName));
			}
		}

		// The index string is appended directly, for example "Motor" and "[4]" give "Motor[4]".
		simpleVariableInstance.setInterfaceName(interfaceName+indexString);
		simpleVariableInstance.setDisplayName(displayName+indexString);
		simpleVariableInstance.setPath(path+indexString);
		((POUMarker)simpleVariableInstance).setInput(input);
		((POUMarker)simpleVariableInstance).setOutput(output);
		simpleVariableInstance.setInLibrary(inLibrary);
		simpleVariableInstance.setSafetytype(safetytype);
		simpleVariableInstance.setReferencedExec(exec);
		
		// Without a type the marker has no type reference and is not registered in any type's
		// instance list.
		if (type != null){
			simpleVariableInstance.setTypeRef(type);
		}
		NoUndoEMFOperation noUndoOperation = null;
		// Linking the marker to the array parent and to the type's instance list is done inside
		// this operation on the workspace editing domain, without undo support.
		noUndoOperation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"Setting instances ref") {
					@Override
					protected IStatus doExecute(IProgressMonitor monitor,
							IAdaptable info) throws ExecutionException {
						simpleVariableInstance.setVariableParent(topArrayInst);
						if (type != null){
							type.getInstances().add(simpleVariableInstance);
						}
						return Status.OK_STATUS;
					}
				};
		// A failed execution is only logged; the marker is returned even if it was not linked.
		try {
			noUndoOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return simpleVariableInstance;
	}

	/**
	 * creates a new array element sub-field type
	 * @param indexString
	 * @param aspectid
	 * @param typeName
	 * @param displayName
	 * @param inLibrary
	 * @param input
	 * @param interfaceName
	 * @param located
	 * @param output
	 * @param path
	 * @param safetytype
	 * @param topArrayType array's type
	 * @return array element sub field
	 */
	public static POUMarkerType createArrayElementTypeSubFieldFromCachedInfo(
			String indexString, int aspectid, String typeName,
			String displayName, boolean inLibrary, boolean input,
			String interfaceName,boolean located,boolean output,
			String path, Safetytype safetytype, POUMarkerType topArrayType) {

		// Type-side counterpart of the instance variant: a fresh marker built from the given
		// values with no search.
		POUMarkerType simpleVariableType = ProgFactory.eINSTANCE.createPOUMarkerType();
		simpleVariableType.setAspectID(aspectid);
		if (TypeNameConversionUtilities.isArrayTypeName(typeName))
		{
			simpleVariableType.setDatatype(TypeNameConversionUtilities.createFullArrayType(typeName));
		}
		else
		{
			if (TypeNameConversionUtilities.isSafeTypeName(typeName))
			{
				simpleVariableType.setDatatype(TypeNameConversionUtilities.createSafeDataType(typeName));
			}
			else
			{
				simpleVariableType.setDatatype(TypeNameConversionUtilities.createStandardDataType(typeName));
			}
		}
		simpleVariableType.setInterfaceName(interfaceName+indexString);
		simpleVariableType.setDisplayName(displayName+indexString);
		simpleVariableType.setPath(path+indexString);
		simpleVariableType.setInput(input);
		simpleVariableType.setOutput(output);
		simpleVariableType.setInLibrary(inLibrary);
		simpleVariableType.setSafetytype(safetytype);

		NoUndoEMFOperation noUndoOperation = null;
		noUndoOperation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"Setting instances ref") {
					@Override
					protected IStatus doExecute(IProgressMonitor monitor,
							IAdaptable info) throws ExecutionException {
						// Only the parent link is set in the operation; no type reference is
						// involved on this side.
						simpleVariableType.setVariableParent(topArrayType);
						return Status.OK_STATUS;
					}
				};
		try {
			noUndoOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return simpleVariableType;
	}
	
	/**
	 * Creates a new sub-field type for a complex variable
	 * @param node tree node
	 * @param imVariableParent parent interface model
	 * @param fieldName name of field
	 * @param typeName data type
	 * @param isArrayElement if field is an array element
	 * @return new sub-field
	 */
	public static POUMarkerType createTypeSubField(IITNode node,
			IMAbstractVariable imVariableParent, String fieldName, String typeName, boolean isArrayElement)
	{
		String interfaceName = "";
		if(isArrayElement){
			interfaceName = imVariableParent.getInterfaceName() + fieldName;
		}else{
			interfaceName = imVariableParent.getInterfaceName() + "." + fieldName;
		}
		
		// Found by the same name, sub-variable and aspect-id rules as instance markers.
		POUMarkerType simpleVariableType = determineTypeMarker(interfaceName,imVariableParent);
		
		simpleVariableType.setAspectID(imVariableParent.getAspectID());
		
		if (TypeNameConversionUtilities.isArrayTypeName(typeName))
		{
			AIfaceDataType detailedIfaceType = TypeNameConversionUtilities.createFullArrayType(typeName);
			if (TypeNameConversionUtilities.isSafeTypeName(typeName))
			{
				detailedIfaceType.setSafe(true);
				simpleVariableType.setSafetytype(Safetytype.SAFE);
			}
			else
			{
				detailedIfaceType.setSafe(false);
				simpleVariableType.setSafetytype(Safetytype.STANDARD);
			}
			simpleVariableType.setDatatype(detailedIfaceType);
		}
		else
		{
			if (TypeNameConversionUtilities.isSafeTypeName(typeName))
			{
				simpleVariableType.setDatatype(TypeNameConversionUtilities.createSafeDataType(typeName));
				simpleVariableType.setSafetytype(Safetytype.SAFE);
			}
			else
			{
				simpleVariableType.setDatatype(TypeNameConversionUtilities.createStandardDataType(typeName));
				simpleVariableType.setSafetytype(Safetytype.STANDARD);
			}
		}
		// Recomputes the same names as interfaceName above, with the same dot rule.
		if(isArrayElement)
		{
			simpleVariableType.setInterfaceName(imVariableParent.getInterfaceName() + fieldName);
			simpleVariableType.setDisplayName(imVariableParent.getDisplayName() + fieldName);
			simpleVariableType.setPath(imVariableParent.getPath()+fieldName);			
		}
		else
		{
			simpleVariableType.setInterfaceName(imVariableParent.getInterfaceName() + "." + fieldName);
			simpleVariableType.setDisplayName(imVariableParent.getDisplayName() + "." + fieldName);
			simpleVariableType.setPath(imVariableParent.getPath() + "." + fieldName);
		}
		
		simpleVariableType.setInput(imVariableParent.isInput());
		simpleVariableType.setOutput(imVariableParent.isOutput());
		// Unlike the instance variant, the located flag is copied here; the cast needs the parent
		// to be a POUMarker.
		simpleVariableType.setLocated(((POUMarker)imVariableParent).isLocated());
		simpleVariableType.setInLibrary(imVariableParent.isInLibrary());
		
		return simpleVariableType;
	}

}
