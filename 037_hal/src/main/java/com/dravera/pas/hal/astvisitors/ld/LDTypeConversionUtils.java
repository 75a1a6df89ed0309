/*
 * Works out the name of a type conversion function for a ladder function block from the types
 * wired to its input and output. getCorrectTypeConversionFunction looks the node up by id, and
 * getAbstractTypeAssignments finds the element on each side through the block's parameter maps.
 * getStandardType resolves each element's type, mapping type-safe types to a standard equivalent.
 * getTypeName turns each type into an elementary name, and getTypeConvFuncName joins the two names
 * around the function's text. A null type at any step after the lookup ends as a null name.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.astvisitors.LDGetNodeByLDNodeID;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.AbstractTypeConvFunction;
import com.dravera.pas.hal.types.AbstractTypeConversionInfo;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class LDTypeConversionUtils {
	private static final String TOD = "TOD";
	private static final String DT = "DT";
	
	
	public static AbstractTypeConversionInfo getAbstractTypeAssignments(AFuncLDNode funcBlock) {
		LDParameterToPrimeInOutGetter paramGetter = new LDParameterToPrimeInOutGetter();
		funcBlock.apply(paramGetter);
		HashMap inParamToPrime = paramGetter.getInParamTOPrimeMap();
		HashMap outParamToPrime = paramGetter.getOutParamTOPrimeMap();
		
		// Only the first value of each map is used; HashMap order is unspecified, so with several
		// parameters on a side which one is taken is not fixed, and an empty map makes next throw
		// NoSuchElementException.
		PIdable in = (PIdable) inParamToPrime.values().iterator().next();
		PIdable out = (PIdable) outParamToPrime.values().iterator().next();
		
		IType inType = getStandardType(in);
		IType outType = getStandardType(out);
		
		return new AbstractTypeConversionInfo(inType, outType);
	}

	
	public static IType getStandardType(PIdable id){
		
		IdableTypeGetter typeGetter = new IdableTypeGetter();
		typeGetter.reset();
		
		id.apply(typeGetter);
		
		
		IType type = null;
		//a type-safe type is replaced with its equivalent standard type
		if(typeGetter.getType() != null){
			if(Utilities.isTypeSafe(typeGetter.getType())){
				String name = typeGetter.getType().getTypeName();
				if(TypeRoleChecker.getInstance().getTypeEquivalentMap().get(name) != null){
					List<String> equivalentTypesNames = new ArrayList<String>((Collection<String>) TypeRoleChecker.getInstance().getTypeEquivalentMap().get(name));
					// The type's own name is removed so the first remaining entry names a
					// different, equivalent type; if none remains, or the name has no entry in the
					// map, the result stays null.
					equivalentTypesNames.remove(name);
					
					if(!equivalentTypesNames.isEmpty()){
						String equivalenceTypeName = equivalentTypesNames.get(0);
						type = ((AstController)id.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(equivalenceTypeName);
					}						
				}
			}
			else
				type = typeGetter.getType(); 
		}		
		return type;
	}
	
	/**
	 * Creates the required name of the type conversion function for the given
	 * parameters  
	 * @param inputType The name of the input type.
	 * @param outputType The name of the output type.
	 * @param function The function that represents the conversion type. 
	 * @return The required function call name, null in case wrong input parameter were passed
	 */
	public static String getTypeConvFuncName(String inputType, String outputType,
			AbstractTypeConvFunction function) {
		
		if(inputType == null || outputType == null){
			return null;
		}
		
		// Every X and Y in the function's text is removed, not just leading or trailing ones; for
		// example, a text of X_TO_Y with inputs INT and REAL gives INT_TO_REAL.
		String functionName = function.toString();
		functionName = functionName.replaceAll("X", "");
		functionName = functionName.replaceAll("Y", "");
		
		StringBuilder sb = new StringBuilder();
		sb.append(inputType).append(functionName).append(outputType);
		return sb.toString();
	}
	
	public static String getCorrectTypeConversionFunction(String node, AbstractTypeConvFunction function, TextNode ast){
		if(ast != null){
			LDGetNodeByLDNodeID getter = new LDGetNodeByLDNodeID(node);
			ast.apply(getter);
			PLDNode n = getter.getFoundNode();
			// A node that is missing or not a function block yields null.
			if(n instanceof AFuncLDNode){
				return getCorrectTypeConversionForFunction(function, n);
			}
		}
		return null;
	}
	
	public static String getCorrectTypeConversionForFunction(
			AbstractTypeConvFunction function,
			TextNode node) {
		// The cast needs node to be an AFuncLDNode; any other node class throws
		// ClassCastException.
		AbstractTypeConversionInfo typeInfo = getAbstractTypeAssignments((AFuncLDNode) node);
		IType inputType = typeInfo.getInputType();
		IType outputType = typeInfo.getOutputType();
		return getTypeConvFuncName(getTypeName(inputType, node.getAstControllerFor()), getTypeName(outputType, node.getAstControllerFor()), function);
	}

	public static String getTypeName(IType type, IAstController iAstControllerFor) {
		String name;
		if(type != null){
			UserDefinedResolver ur = new UserDefinedResolver((AstController) iAstControllerFor);
			type.recogniseType(ur);

			// Date-and-time and time-of-day types get the fixed short names DT and TOD instead of
			// the resolver's elementary name.
			if(ur.getElementaryIType() instanceof ElementaryDateAndTimeType){
				name = DT;
			}
			else if(ur.getElementaryIType() instanceof ElementaryTimeOfDayType){
				name = TOD;
			}
			else{
				name = ur.getElementaryType();				
			}
		}
		else{
			name = null;
		}
		return name;
	}

}
