/*
 * Maps runtime element paths to interface variables. The constructor reads every variable
 * interface from the services controller once and indexes the selected ones by lowercase name.
 * extractInstancePathComponent cuts the runtime prefix off a path, and searchForIMVar looks the
 * remainder up in that index. The map is filled only in the constructor, so later changes in the
 * controller are not seen.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RuntimeAndEngNameTranslator {

	private static String GLOBAL_ELEMENT_VAR_MARKER = "var_global";

	private static String LOCAL_ELEMENT_VAR_MARKER = "rtp_pseudo";

	private IAMServicesController _icmController = null;
	/**
	 * Keys are interface names in lowercase, so lookups ignore case; two names that differ only in
	 * case share one key, and the later put wins.
	 */
	private final Map<String, IMVariable> _lowerCaseIMVariableNameMap;

	
	public RuntimeAndEngNameTranslator(IAMServicesController icmController)
	{
		_icmController = icmController;
		List<IMAbstractVariable> allIMVars = _icmController.getVariableInterfaces();
		
		_lowerCaseIMVariableNameMap = new HashMap<String, IMVariable>();
		for (IMAbstractVariable mvariable : allIMVars) {
			// Each variable interface is cast to ICMInterface, and any that does not implement it
			// throws a ClassCastException.
			ICMInterface aspect = (ICMInterface)mvariable;
			if (aspect.getContainedDomainObject() instanceof IMVariable) {							
				// Only variables whose aspect ID is 4 or 5 are indexed.
				if(mvariable.getAspectID() == 4 || mvariable.getAspectID() == 5){
					IMVariable imVar = (IMVariable)(((ICMInterface)mvariable).getContainedDomainObject());
					_lowerCaseIMVariableNameMap.put(imVar.getInterfaceName().toLowerCase(), imVar);

					// Array variables also index each sub-variable under its own name, so single
					// elements resolve directly. Each sub-variable is cast to IMVariable.
					if((Object) imVar.getDatatype() instanceof IfaceDataTypeArray ||
							DatatypeUtilities.isDDTOfTypeArray(imVar.getDatatype()) ){
						List<IMAbstractVariable> subVars = imVar.getSubVariables();
						for (Iterator<IMAbstractVariable> iterator = subVars.iterator(); iterator.hasNext();) {
							IMVariable caMVar = (IMVariable)iterator.next();

							_lowerCaseIMVariableNameMap.put(caMVar.getInterfaceName().toLowerCase(), caMVar);
						}						
					}
				}
			}
		}
		
	}
	
	/**
	 * Appends the text to a fixed file, which is created if absent; an IOException is logged and
	 * not rethrown.
	 */
	private void writeStringToDebugFile(String toWrite, String path){
		
		try {
			
			FileWriter fstream = new FileWriter("c:/temp/allIMVarNames.txt", true);
			fstream.append(toWrite);
			fstream.close();
			
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		
	}
	

	/**
	 * Returns null when the element name yields no instance path or no indexed variable matches
	 * it.
	 */
	public IMVariable searchForIMVar(Element aElement) {

		IMVariable result = null;
		String instancePathInEngineeringModel = extractInstancePathComponent(aElement.getElementName());
		if (instancePathInEngineeringModel != null) {
			result = _lowerCaseIMVariableNameMap.get(instancePathInEngineeringModel.toLowerCase());
		}
		
		return result;
	}


	/**
	 * Example: "a.rtp_pseudo.Foo.Bar" finds the marker at 2 and the next dot at 12, so it returns
	 * "foo.bar". The input must contain a dot; otherwise lastIndexOf gives -1 and substring
	 * throws.
	 */
	public static String extractInstancePathComponent(String aRuntimePathToTranslate) {
		String result = aRuntimePathToTranslate;
		int startPosVarGlobal = -1;
		// If the last segment starts with .__valid, the text after the last colon is returned in
		// lowercase when it contains var_global, with no array conversion. Otherwise the colon
		// position is kept, so the marker searches below are skipped.
		if (aRuntimePathToTranslate.substring(aRuntimePathToTranslate.lastIndexOf("."))
				.startsWith(".__valid")) {
			startPosVarGlobal = aRuntimePathToTranslate.lastIndexOf(":");
			String substring = aRuntimePathToTranslate.substring(startPosVarGlobal + 1);
			if (substring.contains(GLOBAL_ELEMENT_VAR_MARKER)) {
				return substring.toLowerCase();
			}
		}
		// rtp_pseudo is searched before var_global, so a path that holds both is cut at the last
		// rtp_pseudo.
		if (startPosVarGlobal == -1) {
			startPosVarGlobal = aRuntimePathToTranslate.lastIndexOf(LOCAL_ELEMENT_VAR_MARKER);
		}
		if (startPosVarGlobal == -1) {
			startPosVarGlobal = aRuntimePathToTranslate.lastIndexOf(GLOBAL_ELEMENT_VAR_MARKER);
		}
		// When no marker is found, the path is passed on unchanged, with its case kept.
		if (startPosVarGlobal != -1) {
			// If no dot follows the marker, indexOf returns -1, so the start is 0 and the whole
			// path is kept in lowercase.
			int startPosInstancePath = aRuntimePathToTranslate.indexOf('.', startPosVarGlobal) + 1;
			result = aRuntimePathToTranslate.substring(startPosInstancePath).toLowerCase();
		}
		// When ArrayNameToSSPIDTranslator recognises an array name in the result, its converted
		// form is returned instead.
		if (ArrayNameToSSPIDTranslator.containsSSPIDArrayName(result)) {
			String convertedResult = ArrayNameToSSPIDTranslator.convertSSPIDToPASArrayName(result);
			return convertedResult;
		}
		return result;
	}

	/**
	 * A direct, case-insensitive lookup with no path extraction. It returns null if the name is
	 * absent, and a null argument throws.
	 */
	public IMVariable searchForIMVar(String aElementName) {
		IMVariable result = _lowerCaseIMVariableNameMap.get(aElementName.toLowerCase());
		return result;
	}

	
}
