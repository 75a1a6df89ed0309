/*
 * Finds, for a quick-fix annotation, the variable or type references at a marked spot in a
 * program's AST and returns them in a map keyed by string. The text variants locate the spot by
 * line and character through a GetNodeByPosition visitor. The LD variants locate it by ladder node
 * id through an LDGetIdableByLDNodeID visitor. The LD variants then keep only references that
 * carry an error code QuickFixUtils.isQuickFixable accepts. Each method returns null when the
 * object is not found, the section is absent or of the wrong kind, or the visitor matches nothing.
 * The logger is created on the first getLogger call and reused afterwards.
 */
package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.astvisitors.GetNodeByPosition;
import com.dravera.pas.hal.astvisitors.LDGetIdableByLDNodeID;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class QuickFixNodeGetter
{
	/**
	 * Stays null until getLogger first runs.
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
			logger = PlatformCorePlugin.getLogger(QuickFixNodeGetter.class);
		}

		return logger;
	}
	
	/**
	 * Returns whatever variable references the visitor matches at the given position in the code
	 * section of the program with id pouId. It gives null rather than an empty map when nothing
	 * matches, so callers need only a null check.
	 */
	public static HashMap<String,PVariableReference> getUndeclaredVariableNameForAnnotation(String pouId, int astCharStart, int lineNumber)
	{
		Program pou = (ProgramImpl) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
		if (pou != null)
		{
			PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
			// instanceof is also false for a null section, so this one check covers both a missing
			// section and a section of another kind.
			if (section instanceof ACodeSection)
			{
				// The constructor takes the line first and the character offset second; the
				// visitor gathers its matches while apply walks the section.
				GetNodeByPosition nodeGetter = new GetNodeByPosition(lineNumber, astCharStart);
				section.apply(nodeGetter);
				HashMap<String, PVariableReference> varRefs = nodeGetter.getMatchingVarRefs();
				if(varRefs != null && !varRefs.isEmpty())
				{
					return varRefs ;
				}
			}
		}
		return null;
	}
	
	/**
	 * Ladder counterpart: finds the references under the ladder node whose id equals location and
	 * keeps those with at least one quick-fixable error.
	 */
	public static HashMap<String,PVariableReference> getUndeclaredVariableNameForAnnotationLD(String pouId, String location)
	{
		Program pou = (ProgramImpl) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
		if (pou != null)
		{
			PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
			// The && short-circuits, so the cast to ACodeSection only runs once the instanceof
			// test has passed.
			if (section instanceof ACodeSection && ((ACodeSection)section).getBody() instanceof ALDDiagramBody) 
			{
				LDGetIdableByLDNodeID nodeFinder = new LDGetIdableByLDNodeID() ;
				nodeFinder.setIDToFind(location);
				section.apply(nodeFinder);
				// This map is returned even when it stays empty once the visitor matched
				// something, while no match at all gives null.
				HashMap<String, PVariableReference> fixableRefs = new HashMap<>();
				HashMap<String, PVariableReference> varRefs = nodeFinder.getMatchingVarRefs();
				if(varRefs != null && !varRefs.isEmpty())
				{
					for(String kref : varRefs.keySet())
					{
						PVariableReference ref = varRefs.get(kref);
						// References without error data are skipped here instead of being
						// iterated.
						if(ref.getErrors() != null)
						{
							for(TextError err : ref.getErrors())
							{
								if(QuickFixUtils.isQuickFixable(err.getErrorCode()))
								{
									// A reference with several fixable errors is put under the
									// same key repeatedly, so it still ends up as one entry.
									fixableRefs.put(kref, ref);
								}
							}
						}
					}
					return fixableRefs ;
				}
			}
		}
		return null;
	}

	/**
	 * Runs the same lookup and the same isQuickFixable filter as
	 * getUndeclaredVariableNameForAnnotationLD, step for step.
	 */
	public static HashMap<String,PVariableReference> getUnAssignedOperadForAnnotationLD(String pouId,String location)
	{
		Program pou = (ProgramImpl) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
		if (pou != null)
		{
			PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
			if (section instanceof ACodeSection && ((ACodeSection)section).getBody() instanceof ALDDiagramBody) 
			{
				LDGetIdableByLDNodeID nodeFinder = new LDGetIdableByLDNodeID() ;
				nodeFinder.setIDToFind(location);
				section.apply(nodeFinder);
				HashMap<String, PVariableReference> fixableRefs = new HashMap<>();
				HashMap<String, PVariableReference> varRefs = nodeFinder.getMatchingVarRefs();
				if(varRefs != null && !varRefs.isEmpty())
				{
					for(String kref : varRefs.keySet())
					{
						PVariableReference ref = varRefs.get(kref);
						if(ref.getErrors() != null)
						{
							for(TextError err : ref.getErrors())
							{
								if(QuickFixUtils.isQuickFixable(err.getErrorCode()))
								{
									fixableRefs.put(kref, ref);
								}
							}
						}
					}
					return fixableRefs ;
				}
			}
		}
		return null ;
	}
	
	/**
	 * Resolves the id with getPOUOrGlobalOrTypeFromID, so it also reaches globals and type
	 * objects. It searches the variable-declaration section instead of the code section.
	 */
	public static HashMap<String,PTypeReference> getUndeclaredTypeNameForAnnotation(String pouId, int astCharStart, int lineNumber)
	{
		POUImpl pou = ProjectNavigation.getPOUOrGlobalOrTypeFromID(pouId);
		if (pou != null)
		{
			PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.VAR_SECTION);
			// Any non-null section is searched here; there is no check on the section's kind.
			if (section != null)
			{
				GetNodeByPosition nodeGetter = new GetNodeByPosition(lineNumber, astCharStart);
				section.apply(nodeGetter);
				HashMap<String, PTypeReference> typeRefs = nodeGetter.getMatchingTypeRefs();
				if(typeRefs != null && !typeRefs.isEmpty())
				{
					return typeRefs;
				}
			}
		}
		return null;
	}

	/**
	 * Ladder variant for type names: it collects matches through getMatchingTypeRef and filters
	 * them by isQuickFixable, like the variable variant.
	 */
	public static HashMap<String,PTypeReference> getUndeclaredTypeNameForAnnotationLD(String pouId, String location)
	{
		Program pou = (ProgramImpl) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
		if (pou != null)
		{
			PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
			if (section instanceof ACodeSection && ((ACodeSection)section).getBody() instanceof ALDDiagramBody) 
			{
				LDGetIdableByLDNodeID nodeFinder = new LDGetIdableByLDNodeID() ;
				nodeFinder.setIDToFind(location);
				section.apply(nodeFinder);
				HashMap<String, PTypeReference> fixableRefs = new HashMap<>();
				HashMap<String, PTypeReference> typeRefs = nodeFinder.getMatchingTypeRef();
				if(typeRefs!= null && !typeRefs.isEmpty())
				{
					for(String kref : typeRefs.keySet())
					{
						PTypeReference ref = typeRefs.get(kref);
						for(TextError err : ref.getErrors())
						{
							if(QuickFixUtils.isQuickFixable(err.getErrorCode()))
							{
								fixableRefs.put(kref, ref);
							}
						}
					}
					return fixableRefs ;
				}
			}
		}
		return null ;
	}
}
