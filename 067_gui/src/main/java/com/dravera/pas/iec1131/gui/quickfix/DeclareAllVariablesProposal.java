package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.logic.quickfix.QuickfixTypeGuesser;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.custom.StyledText;

/**
 * Declares all undeclared variables reported by a set of markers, grouping them per program and
 * per variable class.
 */
public class DeclareAllVariablesProposal {
	private static final String DEFAULT_ARRAY_RANGE = "0..9";

	private static final String ARRAY_DECLARATION_FORMAT = "ARRAY [%s] OF %s";
	
	// ===============================================================================================================================
	// Inner Classes
	// ================================================================================================================================
	
	private static class VariableClassDefinitionComparator implements Comparator<String> {
		/** Program for which the marker applies to. */
		private final Program _program;
		
		/** Visitor used to find variable locations in the program. */
		private VariableLocationVisitor _visitor;
		
		public VariableClassDefinitionComparator(Program program) {
			_program = program;
		}
		
		@Override
		public int compare(String o1, String o2) {
			// Orders classes by descending line of their first variable, so sections lower in the
			// text come first. Classes other than VAR_INPUT and VAR_OUTPUT get line -1 and sort
			// after them.
			return o1.equalsIgnoreCase(o2) ? 0 : getLine(o2) != getLine(o1) ? getLine(o2) - getLine(o1) : o1.compareTo(o2);
		}

		// -------------------------------------------------------------------------------------------------------------------------
		// Private Methods
		// -------------------------------------------------------------------------------------------------------------------------

		private VariableLocationVisitor getVisitor() {
			if(_visitor == null) {
				_visitor = new VariableLocationVisitor();
				AstController astController = AstControllerFactory.getInstance().getAstController(_program.getProject());

				// Traverse the pou node.
				PElem elem = astController.getElemById(_program.getId());
				if(elem != null) {
					elem.apply(_visitor);
				}	
			}
			return _visitor;
		}
		
		/**
		 * Finds the line number for the variable class definition.
		 * @param variableClassDefinition Text representation of variable class, such as 'VAR_INPUT' or 'VAR_OUTPUT'.
		 * @return Line number (first instance) for the variable class.
		 */
		private int getLine(String variableClassDefinition) {
			Collection<? extends TextNode> vars = getVars(variableClassDefinition);
			return vars.isEmpty() ? -1 : (int)vars.iterator().next().getLine();
		}
		
		/**
		 * Gets the variables for a variable class definition.
		 * @param variableClassDefinition Text representation of variable class, such as 'VAR_INPUT' or 'VAR_OUTPUT'.
		 * @return Variables for the variable class definition.
		 */
		private Collection<? extends TextNode> getVars(String variableClassDefinition) {
			if("VAR_INPUT".equalsIgnoreCase(variableClassDefinition)) {
				return getVisitor().getInputVars();
			} else if("VAR_OUTPUT".equalsIgnoreCase(variableClassDefinition)) {
				return getVisitor().getOutputVars();
			} else {
				return Collections.emptySet();
			}
		}
	}
	
	/** Class holds all data required to add parameter to attribute list. */
	private static class QuickFixParameter {
		private final String _variable;
		
		private final PVariableReference _varRef;
		
		 private final int _markerStart;
		
		 private final int _markerEnd;
		
		/**
		 * Constructor.
		 * @param variable Name of the variable as it appears in the source.
		 * @param varRef Variable reference representing variable.
		 * @param markerStart, start offset of marker.
		 * @param markerEnd, end offset of marker.
		 */
		public QuickFixParameter(String variable, PVariableReference varRef, int markerStart, int markerEnd) {
			_variable = variable;
			_varRef = varRef;
			_markerStart = markerStart;
			_markerEnd = markerEnd;
		}
		
		@Override
		public int hashCode() {
			// Only do this if the _variable is set.
			return (_variable != null) ? _variable.toLowerCase().hashCode() : super.hashCode();
		}
		
		@Override
		public boolean equals(Object obj) {
			boolean equals = false;
			if(obj instanceof QuickFixParameter) {
				QuickFixParameter qfParam = (QuickFixParameter)obj;
				
				if(_variable == null) {
					equals = (qfParam._variable == null);
				} else {
					equals = _variable.equalsIgnoreCase(qfParam._variable);
				}
			} else {
				equals = super.equals(obj);
			}
			return equals;
		}
	}
	
	// ================================================================================================================================
	// Attributes
	// ================================================================================================================================
	
	/** Text widget of text editor to receive variable definitions. */
	private final StyledText _styledText;
	
	/** Markers to be used for adding variable. */
	private final Collection<IMarker> _markers;
	
	// ================================================================================================================================
	// Constructors
	// ================================================================================================================================
	
	/**
	 * Constructor.
	 * @param markers Marker that is to provide quick fix.
	 * @param styledText Text widget whose caret is repositioned after inserting, may be null.
	 */
	public DeclareAllVariablesProposal(Collection<IMarker> markers, StyledText styledText) {
		_markers = markers;
		_styledText = styledText;
	}
	
	// --------------------------------------------------------------------------------------------------------------------------------
	
	public void insertVariableDeclarations() {
		// Get the program to parameters map.
		// We need to make sure the program is opened in the editor.
		for(Map.Entry<Program, Collection<QuickFixParameter>> entry : getProgramToParametersMap().entrySet()) {
			// Text is inserted only for programs whose editor could be opened.
			if(EditorHelper.openEditor(entry.getKey())) {
				insertText(entry.getKey(), entry.getValue());
			}
		}		
	}

	/**
	 * Gets the programs (Program) and parameters (QuickFixParameter) associated with the program.
	 * @return Programs and parameters map.
	 */
	private Map<Program, Collection<QuickFixParameter>> getProgramToParametersMap() {
		// We want the parameter list to not have any duplicates and to maintain insertion order.
		Map<Program, Collection<QuickFixParameter>> programToParametersMap = new LinkedHashMap<Program, Collection<QuickFixParameter>>();
		
		// A marker that throws is logged and skipped, and the remaining markers are still
		// processed.
		for(IMarker marker : _markers) {
			try {
				Map<String, PVariableReference> map = QuickFixProcessor.varRefGetterFromMarker(marker);
				
				for(Map.Entry<String, PVariableReference> entry : map.entrySet()) {
					Optional<IPasProject> project = Utilities.getIPasProjectForTextNode(entry.getValue());
							
					if(project.isPresent()) {
						Program program = QuickFixUtils.getPOUForVariable(project.get(), entry.getValue());
						
						// Removing and re-putting moves the program to the end of the
						// LinkedHashMap, so programs are processed in the order of their latest
						// marker.
						Collection<QuickFixParameter> parameters = programToParametersMap.remove(program);
						
						if(parameters == null) {
							parameters = new LinkedHashSet<QuickFixParameter>();
						}
						programToParametersMap.put(program, parameters);
						// Without a CHAR_START or CHAR_END attribute, the offset is -1.
						int start = marker.getAttribute(IMarker.CHAR_START, -1);
						int end = marker.getAttribute(IMarker.CHAR_END, -1);
						// The LinkedHashSet keeps the first parameter added for each name and
						// drops later duplicates.
						parameters.add(new QuickFixParameter(entry.getKey(), entry.getValue(), start, end));
					}
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}	
		}
		return programToParametersMap;
	}
	
	/**
	 * Inserts text into the program.
	 * @param program Program to receive text.
	 * @param parameters Collection of parameters to add to the program.
	 */
	private void insertText(Program program, Collection<QuickFixParameter> parameters) {
		// Want them sorted by variable class definition - first tree map.
		Map<String, StringBuilder> classTypeToVarDefinitionMap = new TreeMap<String, StringBuilder>(new VariableClassDefinitionComparator(program));
		
		int markerStart = -1;
		int markerEnd = -1;
		
		// Go through all of the parameters for a specific program.
		for(QuickFixParameter parameter : parameters) {
			
			QuickfixTypeGuesser guesser = getGuesser(parameter._varRef, program);
			IType guessedType = guesser.getTypePotentialTypesFor();
			// Only the first of the class types is used.
			String varClass = QuickFixUtils.getClassTypes(guesser.getVarClass())[0]; 
			String genericType = guesser.getGenericType();
			String elementaryType = getType(guessedType, program, parameter._varRef, varClass, genericType);
			
			// We want all variables for one var class declaration i.e. VAR_INPUT.
			StringBuilder builder = classTypeToVarDefinitionMap.get(varClass);
			
			if(builder == null) {
				builder = new StringBuilder();
				classTypeToVarDefinitionMap.put(varClass, builder);
			} else {
				// Definitions within one class are separated by EOL, e.g. "\ta:BOOL;" EOL
				// "\tb:INT;".
				builder.append(ICommonKeywords.EOL);
			}
			
			builder.append(getVarDefinition(parameter._variable, elementaryType));
			
			// Only the last parameter's marker bounds are kept, and they are later used to
			// position the caret.
			markerStart = parameter._markerStart;
			markerEnd = parameter._markerEnd;
		}
		
		for(Map.Entry<String, StringBuilder> entry : classTypeToVarDefinitionMap.entrySet()) {
			String varDefinition = entry.getValue().toString();
			
			// One helper is created per variable class, and it inserts either into the existing
			// section or as a new block.
			QuickFixGUIHelper helper = new QuickFixGUIHelper(null);
			helper.setVariableClassDefinition(entry.getKey());
			helper.setVarDefinition(varDefinition);
			helper.setFullBlockDefinition(getFullBlockDefinition(entry.getKey(), varDefinition));
			helper.insertText(program);
		}
	
		if(_styledText != null) {
			int caretOffset = _styledText.getCaretOffset();
			
			// Keep position within start/end - otherwise move it to the marker start.
			if(caretOffset < markerStart || caretOffset > markerEnd && markerEnd >= 0) {
				_styledText.setCaretOffset(markerStart);
			}	
		}
	}
	
	private QuickfixTypeGuesser getGuesser(PVariableReference varRef, Program program) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
		return new QuickfixTypeGuesser(
				(AstController)varRef.getAstControllerFor(), 
				ProjectNavigation.getProgramFromID(varRef.getId(), pasProject.getModel()), 
				varRef, 
				program);
	}
	
	/**
	 * Resolution order: first the guessed type, then the first drop-down type for POU-call or
	 * POU/struct references, and BOOL otherwise.
	 */
	private String getType(IType guessedType, Program program, PVariableReference varRef, String varClass, String genericType) {
		String elementaryType;
		
		if(guessedType != null) {
			// need recongisers to get respective types.
			AstController astController = (AstController)varRef.getAstControllerFor();
			UserDefinedResolver resolver = new UserDefinedResolver(astController);
			guessedType.recogniseType(resolver);
			
			elementaryType = resolver.getElementaryType();
			String range = null;
			// An element of an indexed reference gets the default range, e.g. INT becomes "ARRAY
			// [0..9] OF INT".
			if(varRef.parent() instanceof AArrayVariableReference) {
				range = DEFAULT_ARRAY_RANGE;
			} else if(guessedType instanceof AArrayType && resolver.getAggregateType() instanceof AArrayType) {
				ArraySpecInitVisitor resolver2 = new ArraySpecInitVisitor(astController);
				guessedType.getNode().apply(resolver2);
				// A guessed array type keeps its own subrange.
				range = Utilities.getStringForSubrange(resolver2);
			}
			
			if(range != null) {
				elementaryType = String.format(ARRAY_DECLARATION_FORMAT, range, elementaryType);
			}
		} else if (QuickFixUtils.isVariableRefForPOUCall(varRef) || QuickFixUtils.isVariableRefForPOUOrStruct(varRef)) {
			elementaryType = QuickFixUtils.getTypesForDropDownBasedOnContext(program, varRef, varClass, genericType)[0];
		} else {
			elementaryType = "BOOL";
		}
		return elementaryType;
	}
	
	/**
	 * Example: variable "a" with type "INT" gives "\ta:INT;".
	 */
	private String getVarDefinition(String variable, String type) {
		StringBuilder builder = new StringBuilder();
		builder.append('\t');
		builder.append(variable);
		builder.append(':');
		builder.append(type);
		builder.append(';');
		return builder.toString();
	}
	
	/**
	 * Example: "VAR_INPUT" EOL "\ta:INT;" EOL "END_VAR" EOL.
	 */
	private String getFullBlockDefinition(String variableClassDefinition, String variableDefinition) {
		StringBuilder builder = new StringBuilder(variableClassDefinition);
		builder.append(ICommonKeywords.EOL);
		builder.append(variableDefinition);
		builder.append(ICommonKeywords.EOL);
		builder.append("END_VAR");
		builder.append(ICommonKeywords.EOL);
		return builder.toString();
	}
}
