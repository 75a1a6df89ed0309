package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.astvisitors.NamedVariableGetter;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.integration.utils.EditorsIntegrationSetUp;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.FoldingVisitor;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.text.IDocument;

/**
 * This is a service class to allow for actions relating to the editor
 * contents to be made in a non UI context. 
 *
 */
public class EditPOUUtils {

	private static String VAR_NAME_ALREADY_IN_USE = "The variable name is already being used";
	private static String VAR_NOT_IN_ICM = "The variable has not been added to the ICM";
	public static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";
	public static String POU_DOES_NOT_EXIST = "The POU does not exist";
	
	/**
	 * Shared by all callers. Each check clears it first, so read it straight after the call whose
	 * result you need.
	 */
	private static String _lastErrorMsg = "";
	
	//
	// Static methods ----------------------------------------------------------
	//
	
	/**
	 * Get the last error message.
	 */
	public static String getLastErrorMessage() {
		return _lastErrorMsg;
	}
	

	/**
	 * Method to determine whether the POU exists. On failure the last error
	 * message is set.
	 * 
	 * @param name - the name of the POU
	 */
	public static boolean isPouValid(String name) {
		_lastErrorMsg = "";
		
		ProgramImpl pou = ProjectNavigation.getPOU(name);
		if(pou == null) {
			_lastErrorMsg = POU_DOES_NOT_EXIST;
		}
		// True only when the POU was found. The message was cleared just above.
		return _lastErrorMsg.isEmpty();
	}

	
	/**
	 * Method to determine whether a name is valid. On failure the last error
	 * message is set.
	 * 
	 * @param name - the name of the variable
	 */
	public static boolean isNameValid(String name, boolean isVariable) {
		_lastErrorMsg = "";
		
		A61131NameValidation validater = new A61131NameValidation();
		if (!validater.isValid(name, isVariable)) {
			_lastErrorMsg = validater.getErrorText();
			return false;
		} 
		// Reaching here means the name passed, and the message is still empty from the reset
		// above.
		return _lastErrorMsg.isEmpty();
	}

	/**
	 * Method to determine whether a list of names is valid. Stops at the first
	 * invalid name and sets the last error message.
	 * 
	 * @param names - a list of variable names
	 */
	public static boolean isNameValid(List<String> names, boolean isVariable) {
		// An empty list leaves the message empty and so counts as valid.
		_lastErrorMsg = "";
		
		for(String name : names) {
			// Each inner call clears the message and sets it on failure. Breaking here keeps the
			// text for the first invalid name.
			if(!isNameValid(name, isVariable)) {
				break;
			}
		}
		return _lastErrorMsg.isEmpty();
	}
	
	/**
	 * Method to determine whether the name of a variable is already in use.
	 * If so the last error message is set.
	 * 
	 * @param pou - the POU
	 * @param newVarName - the name of the variable 
	 */
	public static boolean isVarNameInUse(POU pou, String newVarName) {
		_lastErrorMsg = "";
		
		List<String> varNames = new ArrayList<String>();
		varNames.add(newVarName);
		
		return isVarNameInUse(pou, varNames);
	}

	/**
	 * Method to determine whether any of the names of a list of variables is
	 * already in use. If so the last error message is set.
	 * 
	 * @param pou - the POU
	 * @param newVarNames - a list of the variable names 
	 */
	public static boolean isVarNameInUse(POU pou, List<String> newVarNames) {
		_lastErrorMsg = "";
		
		// Without an AST node the result is false (not in use) and no message is set.
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		if(node != null) {
			NamedVariableGetter varVisitor = new NamedVariableGetter();
			for(String newVarName : newVarNames) {
				// Clear the previous name's result so it does not carry over to this name.
				varVisitor.reset();
				varVisitor.setNameToLookFor(node, newVarName);
				node.apply(varVisitor);
				
				if(varVisitor.getNamedVariable() != null) {
					_lastErrorMsg = VAR_NAME_ALREADY_IN_USE;
					return true;
				}
			}
			
			return false;
		}
		return false;
	}

	
	/**
	 * Method to determine whether the type of a variable is an FB instance.
	 * 
	 * @param astNode - the parent AST node
	 * @param varName - the name of the variable
	 */
	private static boolean isFbVar(PElem astNode, String varName) {
		ValidVariableVisitor visitor = new ValidVariableVisitor();
		astNode.apply(visitor);
		
		Set<AUserDefinedVariable> fbVars = visitor.getFbVariables();
		for (AUserDefinedVariable fbVar : fbVars) {
			LinkedList<TTkIdentifier> tokens = fbVar.getVarNames();
			if(tokens != null) {
				for(TTkIdentifier token : tokens) {
					// FB instance names are matched ignoring case. A declaration may list several
					// names.
					if(token.getText().equalsIgnoreCase(varName)) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	
	/**
	 * Method to determine whether the name of a variable is a VAR_EXTERNAL.
	 * 
	 * @param astNode - the parent AST node
	 * @param varName - the name of the variable
	 */
	public static boolean isExternalVar(PElem astNode, String varName) {
		ValidVariableVisitor visitor = new ValidVariableVisitor();
		astNode.apply(visitor);
		
		VariableDeclCollector localCollector = new VariableDeclCollector();
		astNode.apply(localCollector);
		
		// External declaration names are matched ignoring case.
		for(String ext : localCollector.getExternalVariableDeclarations().keySet()) {
			if(ext.equalsIgnoreCase(varName)){
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Method to determine whether the name of a variable is a VAR_EXTERNAL.
	 * 
	 * @param pou - the POU
	 * @param name - the name of the variable
	 */
	public static boolean isExternalVar(Program pou, String name) {
		_lastErrorMsg = "";
		
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		if(node == null) {
			return false;
		}
		return isExternalVar(node, name);
	}
	
	
	/**
	 * Method to determine whether the names of a list of variables have been
	 * added to the interface model. On failure the last error message is set.
	 * 
	 * @param pou - the POU
	 * @param varNames - a list variable names
	 * @param isGlobalVar - if the variable is a global variable
	 */
	public static boolean isVarNameInICM(POU pou, List<String> varNames, boolean isGlobalVar) {
		_lastErrorMsg = "";
		
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		// A null node, or any node that is neither a POU nor a GVL, counts as being in the ICM.
		if(!(astNode instanceof APouElem || astNode instanceof AGlobalDeclarationsElem)) {
			return true; 
		} else {
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject();
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
			
			// An FB instance or an untyped variable moves on to the next name, and the first
			// unresolved name returns false, so the remaining names are not checked.
			names:
			for(String varName: varNames) {
				String icmName = varName;
				
				// If the POU is not a GVL we need to prepend the varName with the pou name
				if(!isGlobalVar) {
					if(isFbVar(astNode, varName)) {
						// It is a function block instance
						continue names;
					}
					// For example, POU "Main" and variable "x" are looked up as "Main.x".
					icmName = pou.getDisplayName() + "." + icmName;
				}
				List<IMInterface> interfaces = controller.getInterfacesByName(icmName);

				if(!interfaces.isEmpty()) {
					// We have a declared variable, so continue with the next
					continue;
				}
				
				// Need to check the AST node to determine whether the variable 
				// has no type, in which case it will always be considered as 
				// being in the ICM.
				ValidVariableVisitor visitor = new ValidVariableVisitor();
				astNode.apply(visitor);
			
				Set<TTkIdentifier> keys = visitor.getValidVariables().keySet();
				for(TTkIdentifier name : keys) {
					if(name.getText().equalsIgnoreCase(varName)) {
						
						// Get the AST node and check for variables with no type
						TextNode node = visitor.getValidVariables().get(name);
						if(node instanceof AUserDefinedVariable) {
							if(((AUserDefinedVariable)node).getType() == null) {
								continue names;
							}
						} else if(isGlobalVar && node instanceof AUserDefinedExternalVariable) {
							if(((AUserDefinedExternalVariable)node).getType() == null) {
								continue names;
							}
						}				
					}
				}
				
				// Reached only when the name is neither in the ICM nor declared without a type.
				_lastErrorMsg = VAR_NOT_IN_ICM;
				Activator.getLogger().debug(_lastErrorMsg);
	
				// If we get here then error
				return false;
			}
		}
		
		// Also reached for an empty list, which counts as all in the ICM.
		return true;
	}
	
	
	/**
	 * Method to determine whether the name of a variable has been added to
	 * the interface model. 
	 * @param pou - the POU
	 * @param varName - the variable name
	 * @param isGlobalVar - if the variable is a global variable
	 */
	public static boolean isVarNameInICM(POU pou, String varName, boolean isGlobalVar){
		_lastErrorMsg = "";
		
		List<String> varNames = new ArrayList<String>();
		varNames.add(varName);
		
		return isVarNameInICM(pou, varNames, isGlobalVar);
	}

	
	/**
	 * Method to get the number of errors in the given POU.
	 */
	public static int getErrorCount(POU pou) {
		return getErrors(pou).size();
	}


	/**
	 * Method to get the errors as text in the given POU.
	 */
	public static Set<String> getErrors(POU pou) {
		// A LinkedHashSet collapses errors with identical text and keeps their first-seen order.
		// So getErrorCount counts distinct texts, not occurrences.
		Set<String> errors = new LinkedHashSet<String>();
		
		_lastErrorMsg = "";
		
		TextNode astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		List<HalTextErrorGUI> latestErrors = AccessHalUtility.getInstance().getLatestErrors(astNode, pou.getProject());
		for (HalTextErrorGUI latestError : latestErrors) {
			// Warnings and other severities are left out.
			if (latestError.getErrorCode().getSeverity().equals(ErrorCodes.Severity.ERROR)) {
				errors.add(latestError.getErrorText());
			}
		}
		
		return errors;
	}

	
	/**
	 * Method to explicitly update project. NOTE: this method will force the 
	 * editors sources in the interface model!
	 * 
	 * @param pou - POU to update the project for
	 */
	public static void updateProject(POU pou) {
		_lastErrorMsg = "";
		
		// GVLs and type definitions have a single document. Other POUs pass their variable and
		// code documents as the top and bottom sources.
		if (pou instanceof GlobalVariables) {
			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.GLOBAL_SECTION);
			updateProject(pou, doc.get(), null);
			
		} else if (pou instanceof TypeDefinitions) {
			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.TYPE_SECTION);
			updateProject(pou, doc.get(), null);
			
		} else {
			IDocument varsDoc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
			IDocument codeDoc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
			updateProject(pou, varsDoc.get(), codeDoc.get());
		}

		// Now save project
		PlatformLogicPlugin.getProjectManager().save(null);
	}
	
	/**
	 * Method to explicitly update project. NOTE: this method will force the 
	 * editors sources in the interface model!
	 * 
	 * @param pou - POU to update the project for
	 */
	public static boolean updateProject(final POU pou, final String topSource, final String bottomSource) {
		_lastErrorMsg = "";
		
		List<POU> pous = new ArrayList<POU>();
		pous.add(pou);
		// The AST for this POU alone is synced before the interface model is filled from the given
		// sources.
		SyncManager.getInstance().updateAndSyncWithAST(pou.getProject(), pous, new ArrayList<>());
		
		// The model changes run as an operation on the workspace editing domain.
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain(), "Update POU code") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				if (pou instanceof GlobalVariables) {
					EditorsIntegrationSetUp.populateInterfaceModelFromGlobalVars((GlobalVariables) pou, topSource);
				} else if (pou instanceof TypeDefinitions) {
					EditorsIntegrationSetUp.populateInterfaceModelFromTypeDefinitions((TypeDefinitions) pou, topSource);
				}	else {
					// Any POU that is neither a GVL nor a type definition must be a Program, or
					// these casts throw.
					EditorsIntegrationSetUp.populateInterfaceModelFromPOU((Program) pou, topSource, bottomSource, null,
							null);
					EditorsIntegrationSetUp.savePOU((Program) pou, topSource, bottomSource, pou.getDisplayName(),null);
				}
				
				try {
					PlatformLogicPlugin.getProjectManager().save(null);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
					// A failed save is reported as CANCEL_STATUS, which the caller turns into
					// false.
					return Status.CANCEL_STATUS;
				}
				
				return Status.OK_STATUS;
			}
		};
		
		try {
			IStatus operationStatus = operation.execute(null, null);
			// Only CANCEL_STATUS, compared by identity, counts as failure. Any other status
			// returns true.
			if(operationStatus != Status.CANCEL_STATUS) {
				return true;
			}
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return false;
	}

	
	/**
	 * Method to retrieve the line number of a given variable in a POU.
	 * @param pou
	 * @param name
	 * @return the line number, or -1 if not found.
	 */
	public static int getLineNo(POU pou, String name) {
		_lastErrorMsg = "";
		
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		if(node!= null) {
			ValidVariableVisitor visitor = new ValidVariableVisitor();
			node.apply(visitor);
			
			LinkedHashMap<TTkIdentifier, TextNode> map = visitor.getValidVariables();
			// The first matching declaration in the visitor's order wins. One PVariable can
			// declare several names, such as "a, b : INT".
			for(TextNode varNode : map.values()) {
				if(varNode instanceof PVariable){
					PVariable var = (PVariable)varNode;
					LinkedList<TTkIdentifier> names = var.getVarNames();
					for(TTkIdentifier token : names) {
						if(token.getText().equalsIgnoreCase(name)) {
							// The node's line is returned unchanged, unlike getLineNoForType,
							// which makes it 0 based.
							return var.getLine();
						}
					}
				} else if(varNode instanceof PExternalVariable) {
					PExternalVariable var = (PExternalVariable) varNode;
					TTkIdentifier token = var.getName();
					if(token.getText().equalsIgnoreCase(name)) {
						return var.getLine();
					}
				}
			}
		}
		return -1;
	}
	
	
	/**
	 * Method to retrieve the line number of a given type.
	 * 
	 * @param pou
	 * @param name
	 * @return the 0 based line number.
	 */
	public static int getLineNoForType(POU pou, String name) {

		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		if (node != null) {
			TypeElementLineGetter lineGetter = new TypeElementLineGetter(name);
			node.apply(lineGetter);
			// Already 0 based, or -1 when no struct element or array type of that name exists.
			return lineGetter.getLine();
		}
		return -1;
	}
	
	
	/**
	 * This class finds the line number of the ASimpleStructElementDeclaration
	 * or AArrayType with the given name. If there are several, the last one
	 * visited is used.
	 */
	private static class TypeElementLineGetter extends DepthFirstAdapter {

		/**
		 * Stays -1 until a matching node is visited.
		 */
		private int _line = -1;
		private String _name;

		public TypeElementLineGetter(String name) {
			_name = name;
		}

		@Override
		public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
			// Declarations whose simple type has no name are skipped.
			if (node.getSimpleType().getName() != null && node.getSimpleType().getName().getText().equalsIgnoreCase(_name)) {
				_line = node.getLine();
			}
		}
		
		@Override
		public void caseAArrayType(AArrayType node) {
			if (node.getName() != null && node.getName().getText().equalsIgnoreCase(_name)) {
				_line = node.getLine();
			}
		}
		

		public int getLine() {
			if(_line > -1) {
				// Converts the node's line to 0 based, so a match on line 12 returns 11.
				return _line - 1;
			}
			
			return -1;
		}

		public void reset() {
			_line = -1;
		}
	}
	
	
	/**
	 * Method to retrieve the line number of a given var-section in a POU.
	 * @param pou
	 * @param name
	 * @return the line number, or -1 if not found.
	 */
	public static int getLineNoForClass(POU pou, String name) {
		_lastErrorMsg = "";
		
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		
		if(node!= null) {
			FoldingVisitor visitor = new FoldingVisitor();
			node.apply(visitor);
			
			Set<TextNode> varSections = visitor.getResults();
			for(TextNode varClass : varSections) {
				// Keywords are matched ignoring case, so "var_input" finds a VAR_INPUT section.
				// The first section of that kind in the visitor's result order is returned.
				if(varClass instanceof AOrdinaryVariables && name.equalsIgnoreCase("VAR")){
					return varClass.getLine();
				} else if(varClass instanceof AExternalVariables && name.equalsIgnoreCase("VAR_EXTERNAL")){
					return varClass.getLine();
				} else if(varClass instanceof AInputVariables && name.equalsIgnoreCase("VAR_INPUT")){
					return varClass.getLine();
				} else if(varClass instanceof AIOVariables && name.equalsIgnoreCase("VAR_IN_OUT")){
					return varClass.getLine();
				} else if(varClass instanceof AOutputVariables && name.equalsIgnoreCase("VAR_OUTPUT")){
					return varClass.getLine();
				} else if(varClass instanceof ATempVariables && name.equalsIgnoreCase("VAR_TEMP")){
					return varClass.getLine();
				} 
			}
		}
		return -1;
	}
	

}
