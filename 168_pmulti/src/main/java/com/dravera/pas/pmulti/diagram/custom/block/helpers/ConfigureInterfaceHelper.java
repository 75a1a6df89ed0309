/*
 * Static helpers for configuring block interfaces. Some build sorted lists of data-type names for
 * selection widgets: standard types, their SAFE variants, predefined structs and, on request, the
 * project's DDTs. updateDataTypeFromProperties writes a chosen type onto the inner interface of an
 * input or output block and sets the block's safety type. updateInterfaceCategory applies a new
 * interface category, then either destroys the block or repositions the component and saves it.
 * Every list method builds a fresh list, so callers may change what they get back.
 */
package com.dravera.pas.pmulti.diagram.custom.block.helpers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.PMultiDestroyElementCommand;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.logic.configureInterface.ConfigureInterfaceUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class ConfigureInterfaceHelper {
	
	/**
	 * The base list is already sorted ignoring case; DDT link types are appended and the whole
	 * list is sorted again. Without DDTs the base list is returned unchanged.
	 */
	public static List<String> getAllDataTypes(EObject eObject, boolean includeDDTs){
		List<String> allCompatibleTypes = getDataTypeNamesWithoutANY();
		if(includeDDTs){
			TypesController controller = TypesController.getInstance(eObject); 
			List<Link> links = controller.getAllDDTsDefinedInProject();
			for(Link link: links){
				allCompatibleTypes.add(link.getType());
			}
			Collections.sort(allCompatibleTypes, String.CASE_INSENSITIVE_ORDER);
			return allCompatibleTypes;
		}else{
			return allCompatibleTypes;
		}
	}
	
	/**
	 * The same types without DDTs. The natural, case-sensitive order is used here, unlike the
	 * ignore-case sort in getDataTypeNamesWithoutANY.
	 */
	public static List<String> getDataTypesForValidSplitter(){
		List<String> list = new ArrayList<>();
		list.addAll(getStandardDataTypeNamesWithoutANY());
		list.addAll(getSafeDataTypeNamesWithoutANY());
		list.addAll(StructUtils.getAllPredefinedStructs());
		Collections.sort(list);
		return list;
	}

	public static List<String> getDataTypeNamesWithoutANY() {
		String safeStr = Safetytype.SAFE.getLiteral();
		// Most SAFE variants are built from the Safetytype.SAFE literal, while the last three are
		// spelled out. Date and time types have no SAFE variant. IOMappingDialogFilter uses this
		// list as its membership test for basic types.
		String[] typeOptions = {"BYTE", "BOOL", "DINT", "INT", "DWORD", "WORD", "SINT", "UINT", "USINT", "DATE",
				"DATE_AND_TIME", "DT", "TIME", "TOD", "TIME_OF_DAY", "UDINT", "REAL",
				"LREAL", "LINT", "ULINT", "LWORD", safeStr + "BYTE", safeStr + "BOOL", safeStr + "DINT", 
				safeStr + "INT", safeStr + "DWORD", safeStr + "WORD",  safeStr + "SINT", safeStr + "UINT",
				safeStr + "USINT", safeStr + "UDINT", "SAFELINT", "SAFEULINT", 
				"SAFELWORD"}; 
		List<String> allDataTypes = new ArrayList<String>();
		for(String dataType: typeOptions){
			allDataTypes.add(dataType);
		}
		allDataTypes.addAll(StructUtils.getAllPredefinedStructs());
		// The ignore-case sort places a mixed-case struct name among the upper-case type names
		// rather than after them.
		Collections.sort(allDataTypes, String.CASE_INSENSITIVE_ORDER);
		return allDataTypes;
	}
	
	public static List<String> getSafeDataTypeNamesWithoutANY() {
		String safeStr = Safetytype.SAFE.getLiteral();
		String[] typeOptions = {safeStr + "BYTE", safeStr + "BOOL", safeStr + "DINT", 
				safeStr + "INT", safeStr + "DWORD", safeStr + "WORD",  
				safeStr + "SINT", safeStr + "UINT", safeStr + "USINT",
				safeStr + "UDINT", "SAFELINT", "SAFEULINT", 
				"SAFELWORD"}; 
		List<String> allDataTypes = new ArrayList<String>();
		for(String dataType: typeOptions){
			allDataTypes.add(dataType);
		}
		Collections.sort(allDataTypes);
		return allDataTypes;
	}
	
	public static List<String> getStandardDataTypeNamesWithoutANY() {
		String[] typeOptions = {"BYTE", "BOOL", "DINT", "INT", "DWORD", "WORD", "SINT", "UINT", "USINT", "DATE",
				"DATE_AND_TIME", "DT", "TIME", "TIME_OF_DAY", "TOD", "UDINT", "REAL",
				"LREAL", "LINT", "ULINT", "LWORD"}; 
		List<String> allDataTypes = new ArrayList<String>();
		for(String dataType: typeOptions){
			allDataTypes.add(dataType);
		}
		Collections.sort(allDataTypes);
		return allDataTypes;
	}
	
	/**
	 * Sorting leaves DT, TIME, TOD in the order given, since they are already ascending.
	 */
	public static List<String> getCompatibleDateInputs() {
		String[] typeOptions = {"DT", "TIME", "TOD"}; 
		List<String> allDataTypes = new ArrayList<String>();
		for(String dataType: typeOptions){
			allDataTypes.add(dataType);
		}
		Collections.sort(allDataTypes);
		return allDataTypes;
	}

	/**
	 * For input blocks, ab must be an InputMulti and its output interface is changed; otherwise ab
	 * must be an OutputMulti and its input interface is changed. DDT names are stored unchanged.
	 */
	public static void updateDataTypeFromProperties(String dataType, AbstractBlock ab, ComponentBlockType cbt, boolean isInput) {
		String type = dataType;
		Safetytype safetyType = StructUtils.getSafetyType(ab, dataType);
		TypesController controller = TypesController.getInstance(ab);
		if (!controller.isDDT(dataType)) {
			// strip the "SAFE" prefix to get the basic type
			boolean safeBasicType = dataType.startsWith("SAFE");
			// Example: "SAFEINT" becomes "INT" by dropping the first four characters.
			if (safeBasicType) {
				type = dataType.substring(4);
			}else if (StructUtils.isArray(dataType) && safetyType == Safetytype.SAFE) {
				// For a SAFE array, the first four characters of the element type are dropped, as
				// for a SAFE basic type, and the array string is rebuilt with the original size.
				String arrayType = DatatypeUtilities.getDataTypeFromFullArrayString(dataType).substring(4);
				String arraySize = DatatypeUtilities.getSizeStrFromFullArrayString(dataType);
				type = StructUtils.getArrayStringFormat(arrayType, arraySize);
			}
		}
		// The datatype object is resolved from the original name, while the stripped name goes
		// into the interface's type field.
		AIfaceDataType datatypeForString = StructUtils.getDatatypeForString(ab, dataType);
		BlockInterface blockInterface;
		if (isInput) {
			blockInterface = ((InputMulti)ab).getOutput();
		}else {
			blockInterface = ((OutputMulti)ab).getInput();
		}
		blockInterface.setDatatype(datatypeForString);
		blockInterface.setType(type);
		blockInterface.setSafetytype(safetyType);
		// Sub-interfaces are added only after the datatype, type and safety type are set on the
		// interface.
		StructUtils.addSubInterfaces(blockInterface);
		// The block becomes STANDARD only for STANDARD; any other safety type makes it SAFE.
		switch(safetyType){
			case STANDARD:
				ab.setSafetytype(Safetytype.STANDARD);
				break;
			default:
				ab.setSafetytype(Safetytype.SAFE);
		}
	}

	public static void updateInterfaceCategory(ComponentBlockType cbt,
			String dataType, InterfaceCategory ifc, Safetytype safetType, AbstractLadderBlock block, boolean isInput) {
		ConfigureInterfaceUpdater.updateInterfaceCategory(cbt, dataType, safetType, ifc, block, isInput);
		// A non-interface connection point is removed by destroying the block in the project's
		// editing domain, and a failure is only logged. For any other category the component
		// block's positions are updated before the changes are saved.
		switch(ifc){
			case NON_INTERFACE_CONNECTION_POINT:
				DestroyElementRequest destroy = new DestroyElementRequest(MultiModelUtils.getTransactionalEditingDomain(block.getProject()), block, false);
				DestroyElementCommand command = new PMultiDestroyElementCommand(destroy);
				try {
					command.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException((Exception)e);
				}
				break;
			default:
				ComponentUpdater cu = new ComponentUpdater(cbt);
				cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.UPDATE_POSITION);
				cu.updateComponentBlock(ComponentUpdater.ComponentUpdateType.SAVE_CHANGES);
		}	
	}
}
