/*
 * Supports quick fixes in two ways: it builds the lists of type names offered when declaring
 * something, and it classifies error codes and AST references. getTypesForDropDownBasedOnContext
 * is the main path. It gathers candidates from an AvailableDataTypesGetter built for the POU's
 * project, the standard keyword list, derived and library types, and four edge pseudo-types, then
 * removes duplicates and sorts the result. isQuickFixable, which QuickFixNodeGetter uses to filter
 * ladder references, accepts the variable-not-defined codes and the unresolved-type code. All
 * members are static, and the only mutable state is the lazily created logger.
 */
package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.PouInstanceNameFromCallGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.apache.log4j.Logger;

/**
 * The Class QuickFixUtils.
 */
public class QuickFixUtils
{
	/**
	 * Each edge pseudo-type is a base type and an edge keyword joined by one space. They are
	 * offered only for VAR_INPUT of POUs that are not functions, and isEdge recognises them.
	 */
	private static final String SAFEBOOL_F_EDGE = "SAFEBOOL F_EDGE";

	private static final String BOOL_F_EDGE = "BOOL F_EDGE";

	private static final String SAFEBOOL_R_EDGE = "SAFEBOOL R_EDGE";

	private static final String BOOL_R_EDGE = "BOOL R_EDGE";

	/**
	 * The logger.
	 */
	private static Logger logger = null;

	/**
	 * Gets the logger.
	 * @return the logger
	 */
	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(QuickFixUtils.class);
		}

		return logger;
	}
	
	/**
	 * A new getter is built on every call from the project that owns pou_p and that project's AST
	 * controller. getAllDerivedDataTypes takes the getter as an argument, so one instance can
	 * serve several lists.
	 */
	public static AvailableDataTypesGetter getAvailableTypeGetterForPOU(Program pou_p)
	{
		IPasProject parentProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou_p);
		AstController astCtrler = AccessHalUtility.getInstance().getASTController(parentProject.getModel());
		AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(astCtrler);
		return dtGetter ;
	}
	
	/**
	 * This method returns All Derived data types from project as array list.
	 * 
	 * @param includeLibTypes
	 * @param dtGetter 
	 *
	 * @return allTypes as ArrayList<String>
	 */
	public static ArrayList<String> getAllDerivedDataTypes(boolean includeLibTypes, AvailableDataTypesGetter dtGetter)
	{
		ArrayList<String> allTypes = new ArrayList<String>();
		ArrayList<String> allDTsAsString = new ArrayList<String>();

		dtGetter.getNonPOUUserTypes(allDTsAsString, false);

		//Remove all the UserDefinedTypes that are hidden
		for (String ddt : allDTsAsString)
		{
			// Each user type name is looked up across the project, and hidden definitions are
			// dropped from the result.
			TypeDefinitions defn = ProjectNavigation.getTypeDefinitionByName(ddt);
			if (!defn.isHidden())
			{
				allTypes.add(ddt);
			}
		}

		if (includeLibTypes)
		{
			// Library types are appended without the hidden check.
			allTypes.addAll(dtGetter.getAllLibraryTypes());
		}

		// Natural String order is case-sensitive, so "Zeta" sorts before "alpha".
		Collections.sort(allTypes);


		return allTypes;
	}
	/**
	 * This method returns All Types as array list.
	 *
	 * @return allTypes as ArrayList<String>
	 */
	private static ArrayList<String> getStandardTypesAsArrayList()
	{
		StandardKeywordProvider SKP = new StandardKeywordProvider();
		// The keywords are copied into a new list, so removing "ARRAY" does not touch the
		// provider's collection.
		ArrayList<String> allTypes = new ArrayList<String>(SKP.getKeywords());
		removeUnwantedkeywords(allTypes);
		return allTypes;
	}
	
	/**
	 * This method removes Unwanted Keywords.
	 *
	 * @param allTypes the all types
	 */
	private static void removeUnwantedkeywords(ArrayList<String> allTypes)
	{

		// remove(Object) drops only the first "ARRAY" and does nothing if there is none.
		allTypes.remove("ARRAY"); //$NON-NLS-1$


	}
	
	/**
	 * Compares case-insensitively against every FB name the project's getter reports, so "ton"
	 * matches "TON".
	 */
	public static boolean isPOUType(String variableType, Program pou_p)
	{
		AvailableDataTypesGetter dtGetter = getAvailableTypeGetterForPOU(pou_p);

		for(String pou : dtGetter.getAllFBs())
		{
			if(pou.equalsIgnoreCase(variableType))
			{
				return true;
			}
		}
		return false;
	}
	
	public static String[] getAllElemenataryTypes()
	{
		ArrayList<String> allTypes = new ArrayList<String>();
		allTypes.addAll(getStandardTypesAsArrayList());

		Collections.sort(allTypes);

		// When the array passed to toArray is shorter than the list, toArray allocates one of the
		// list's full size, so every sorted keyword is returned.
		String[] types = new String[allTypes.size() - 1];
		return allTypes.toArray(types);
	}
	
	
	public static String[] getAllLibraryPOUs(Program pou)
	{
		ArrayList<String> allTypes = new ArrayList<String>();
		IPasProject parentProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		// The controller comes from AstControllerFactory here, and if it is null an empty array is
		// returned.
		AstController astCtrler = AstControllerFactory.getInstance().getAstController(parentProject.getModel());
		if(astCtrler != null)
		{
			allTypes.addAll(astCtrler.getLibManager().getAllLibFBsForDeclaration());
			Collections.sort(allTypes);
		}
		String[] types = new String[allTypes.size()];
		return allTypes.toArray(types);
		
	}
	
	/**
	 * The POU's own name is removed from the candidates. The method returns null when the getter
	 * reports no FBs, or when the POU's own name was the only one.
	 */
	public static String[] getAllUserFb(Program pou)
	{
		AvailableDataTypesGetter dtGetter = getAvailableTypeGetterForPOU(pou);

		Collection<String> fbs = dtGetter.getAllUserFb();

		if(fbs != null && fbs.size() > 0)
		{

			ArrayList<String> allFBTypes = new ArrayList<String>();
			allFBTypes.addAll(fbs);
			allFBTypes.remove(pou.getName());

			// getAllUserFb is queried a second time only for its size, and sorting is skipped when
			// there is a single FB.
			if(dtGetter.getAllUserFb().size() > 1)
			{
				Collections.sort(allFBTypes);
			}

			if(allFBTypes.size() > 0)
			{
				String[] types = new String[allFBTypes.size() - 1];
				return allFBTypes.toArray(types);
			}

		}

		return null;
	}
	
	/**
	 * Builds a duplicate-free list of type names, sorted case-insensitively, to offer when
	 * declaring varRef as a varClass variable in pou. genericTypeItShouldBe narrows the choice
	 * whenever it names a type other than ANY.
	 */
	public static String[] getTypesForDropDownBasedOnContext(Program pou, PVariableReference varRef, String varClass, String genericTypeItShouldBe)
	{
		AvailableDataTypesGetter dtGetter = getAvailableTypeGetterForPOU(pou);
		ArrayList<String> allTypes = new ArrayList<String>();

		if(genericTypeItShouldBe != null && !genericTypeItShouldBe.equalsIgnoreCase("ANY"))
		{
			// For ANY_DERIVED, the default data types are offered together with every FB type.
			if(genericTypeItShouldBe.equalsIgnoreCase("ANY_DERIVED"))
			{
				defaultDropDownBehaviour(pou, varClass, dtGetter, allTypes);
				allTypes.addAll(dtGetter.getAllFBs());
			}
			else if(TypeRoleChecker.getInstance().isGenericType(((AstController) varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(genericTypeItShouldBe)))
			{
				// Only the members of this generic type's conversion-map entry that are not
				// generic themselves are kept.
				for(String type : (ArrayList<String>) (ArrayList) TypeRoleChecker.getInstance().getTypeConvertionMap().get(genericTypeItShouldBe))
				{
					if(!TypeRoleChecker.getInstance().isGenericType(((AstController) varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(type)))
					{
						allTypes.add(type);
					}
				}
			}
			else if(TypeRoleChecker.getInstance().isBool(((AstController) varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(genericTypeItShouldBe)))
			{
				// For a boolean expected type, every name in its entry of the equivalence map is
				// offered.
				allTypes.addAll((Collection) TypeRoleChecker.getInstance().getTypeEquivalentMap().get(genericTypeItShouldBe));
			}
			else if(genericTypeItShouldBe.equalsIgnoreCase(((AstController) varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName("TIME").getTypeName()))
			{
				// Reached only when the expected name equals the library TIME type's name,
				// ignoring case; then that name is the only one offered. Any other specific type
				// adds nothing, so the result is empty.
				allTypes.add(genericTypeItShouldBe);
			}
		}
		else
		{
			// With no expected type (null or ANY), the instance name in a POU call can only take
			// FB types. Any other reference gets the default types plus the standard keywords.
			if(isVariableRefForPOUCall(varRef))
			{
				allTypes.addAll(dtGetter.getAllFBs());
			}
			else
			{
				defaultDropDownBehaviour(pou, varClass, dtGetter, allTypes);
				allTypes.addAll(getStandardTypesAsArrayList());
				
				// The class must be exactly "VAR_INPUT", ignoring case, so "VAR_INPUT RETAIN" gets
				// no edge types.
				if(varClass.equalsIgnoreCase("VAR_INPUT") && !(pou.getType().equals(ProgramType.FUNCTION_LITERAL)))
				{
					allTypes.add(BOOL_F_EDGE);
					allTypes.add(SAFEBOOL_F_EDGE);
					allTypes.add(BOOL_R_EDGE);
					allTypes.add(SAFEBOOL_R_EDGE);
				}
			}
	
			// This removes the POU's own interface name, and only in the branch without an
			// expected type.
			allTypes.remove(pou.getInterfaceName());
		}
		
		// The HashSet is case-sensitive, so "Int" and "INT" both survive, and the case-insensitive
		// sort then places them next to each other. For example, [INT, BOOL, INT] becomes [BOOL,
		// INT].
		HashSet<String> hs = new HashSet<String>();
        hs.addAll(allTypes);
        allTypes.clear();
        allTypes.addAll(hs);
        Collections.sort(allTypes, String.CASE_INSENSITIVE_ORDER);

		String[] types = new String[allTypes.size()];
		return allTypes.toArray(types);
		
	}
	
	/**
	 * Classes other than VAR, and VAR in functions, get the data types without POUs. VAR in any
	 * other POU gets getAllAvailableDTs. Visible derived types without library types are always
	 * appended after that.
	 */
	private static void defaultDropDownBehaviour(Program pou, String varClass, AvailableDataTypesGetter dtGetter, ArrayList<String> allTypes)
	{
		if(!(varClass.equalsIgnoreCase("VAR")))
		{
			allTypes.addAll(dtGetter.getAllDTsExceptPOUs(false));
		}
		else
		{
			
			if((pou.getType()).equals(ProgramType.FUNCTION_LITERAL))
			{
				allTypes.addAll(dtGetter.getAllDTsExceptPOUs(false));
			}
			else
			{
				allTypes.addAll(dtGetter.getAllAvailableDTs());
			}
			
		}
		allTypes.addAll(getAllDerivedDataTypes(false, dtGetter));
		
	}
	
	public static boolean isEdge(String type)
	{
		// The names need the single space, so "BOOL_R_EDGE" does not match.
		if(type.equalsIgnoreCase(BOOL_F_EDGE) || type.equalsIgnoreCase(BOOL_R_EDGE) || type.equalsIgnoreCase(SAFEBOOL_F_EDGE) || type.equalsIgnoreCase(SAFEBOOL_R_EDGE))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * True for the six variable-not-defined codes, compared ignoring case with each code's
	 * toString. errorType is dereferenced, so it must not be null.
	 */
	public static boolean isVariableUndeclaredError(String errorType)
	{
		if(errorType.equalsIgnoreCase(ErrorCodes.VAR_NOT_DEFINED.toString())  || 
				errorType.equalsIgnoreCase(ErrorCodes.VAR_NOT_DEFINED_FB.toString()) ||
				errorType.equalsIgnoreCase(ErrorCodes.VAR_NOT_DEFINED_FB_LD.toString()) ||
				errorType.equalsIgnoreCase(ErrorCodes.VAR_NOT_DEFINED_FB_STL.toString()) || 
				errorType.equalsIgnoreCase(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL.toString()) || 
				errorType.equalsIgnoreCase(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL.toString()))
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	/**
	 * True only when varref equals the node the getter reports as the instance name of the
	 * enclosing POU call. It is false when there is no enclosing call.
	 */
	public static boolean isVariableRefForPOUCall(PVariableReference varref)
	{
		PouInstanceNameFromCallGetter pouGetter = new PouInstanceNameFromCallGetter();
		TextNode callNode = Utilities.getContainingPOUCall(varref);
		if (callNode != null)
		{
			callNode.apply(pouGetter);
			if(pouGetter.getInstanceNameInCall() != null && pouGetter.getInstanceNameInCall().equals(varref))
			{
				return true;
			}
		}
		return false;
	}
	
	public static boolean isVariableRefForPOUOrStruct(PVariableReference varref)
	{
		// Any reference whose parent is an ASubVariableReference counts, whatever the prefix's
		// type.
		if((varref).parent() instanceof ASubVariableReference)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * QuickFixNodeGetter's ladder methods use this rule to decide which references they return.
	 */
	public static boolean isQuickFixable(String errorType)
	{
		if(isVariableUndeclaredError(errorType) || isTypeUndeclared(errorType))
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	public static boolean isTypeUndeclared( String errorType)
	{
		// TYPE_AND_VAR_UNRESOLVED_TYPE is the only code accepted, compared ignoring case.
		if(errorType.equalsIgnoreCase(ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE.toString()))
		{
			return true;
		}
		return false;
	}
	

	/**
	 * Returns false for a local variable in a function and for external, global, input, temp,
	 * output and in-out declarations. It returns true otherwise, including when the type reference
	 * does not sit under a variable.
	 */
	public static boolean canDeclareFB(PTypeReference pTypeReference)
	{
		TextNode node = Utilities.reverseUpToUserTypeorVar(pTypeReference);
		VarContextGetter vcg;
		if(node instanceof PVariable || node instanceof PExternalVariable)
		{
			vcg = new VarContextGetter();
			// The visitor runs on the variable's parent node, and the variable context is then
			// read from it.
			node.parent().apply(vcg);
			
			TextNode pou = Utilities.getContainingPOU(pTypeReference);
			
			if(pou instanceof AFunctionElem && vcg.getVariableContext() == VarContextGetter.VariableContext.LOCAL_VAR)
			{
				return false ;
			}
			
			if(vcg.getVariableContext() == VarContextGetter.VariableContext.EXTERNAL_VAR || 
					vcg.getVariableContext() == VarContextGetter.VariableContext.GLOBAL_VAR || 
					vcg.getVariableContext() == VarContextGetter.VariableContext.EXTERNAL_VAR ||
					vcg.getVariableContext() == VarContextGetter.VariableContext.INPUT_VAR ||
					vcg.getVariableContext() == VarContextGetter.VariableContext.TEMP_VAR||
					vcg.getVariableContext() == VarContextGetter.VariableContext.OUTPUT_VAR||
					vcg.getVariableContext() == VarContextGetter.VariableContext.IN_OUT_VAR)
			{
				return false;
			}
			
		}
		return true;
	}
	
	

	/**
	 * @return the ID of the POU whose source holds the variable reference, or null
	 */
	public static String getPOUIdForVarRefNode(PVariableReference varRef)
	{
		com.dravera.pas.hal.iec1131parsers.node.PElem elem = Utilities.getContainingElem(varRef);
		// The id is taken from the nearest containing element, and null is returned when there is
		// none.
		return elem == null ? null : elem.getId();
	}

	/**
	 * @return the POU (or type) of the project whose source holds the variable reference, or null
	 */
	public static Program getPOUForVariable(IPasProject project, PVariableReference varRef)
	{
		String pouId = getPOUIdForVarRefNode(varRef);
		// A null id short-circuits to null; otherwise the id is resolved within the given
		// project's model only.
		return pouId == null ? null : (Program) ProjectNavigation.getPOUOrTypeFromID(project.getModel(), pouId);
	}

	/**
	 * @return the declaration keywords (variable classes) of the scope, the plain one first
	 */
	public static String[] getClassTypes(com.dravera.pas.iec1131.logic.utils.VariableScopes scope)
	{
		// The default branch covers every scope not listed above, and in each array the plain
		// keyword comes first.
		switch (scope)
		{
		case SCOPE_INPUT:
			return new String[] {"VAR_INPUT", "VAR_INPUT RETAIN", "VAR_INPUT RETAIN PERSISTENT"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		case SCOPE_OUTPUT:
			return new String[] {"VAR_OUTPUT", "VAR_OUTPUT RETAIN", "VAR_OUTPUT RETAIN PERSISTENT"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		case SCOPE_INPUT_OUTPUT:
			return new String[] {"VAR_IN_OUT"}; //$NON-NLS-1$
		case SCOPE_EXTERNAL:
			return new String[] {"VAR_EXTERNAL", "VAR_EXTERNAL CONSTANT"}; //$NON-NLS-1$ //$NON-NLS-2$
		case SCOPE_GLOBAL:
			return new String[] {"VAR_GLOBAL", "VAR_GLOBAL CONSTANT", "VAR_GLOBAL RETAIN", "VAR_GLOBAL RETAIN PERSISTENT"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		default:
			return new String[] {"VAR", "VAR CONSTANT", "VAR RETAIN", "VAR RETAIN PERSISTENT", "VAR_TEMP"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
	}
}
