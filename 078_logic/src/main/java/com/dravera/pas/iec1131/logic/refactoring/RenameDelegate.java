/*
 * Builds an Eclipse LTK rename refactoring for IEC 61131 elements: POUs, user-defined types,
 * variables, POU instances, POU descriptors and functions. createChange picks a strategy from the
 * RenameInfo type. AST visitors find the declaration at the clicked line, position and old name,
 * plus its references. Each edit is grouped into one RenameTextEditorChange per owning POU, held
 * under a composite change. The constructor fills static fields that the static helpers
 * getVarDeclaration, updateSource and updateICM read, so those helpers depend on a RenameDelegate
 * having been built for the current rename. updateSource writes edited text back to the file and
 * HAL model and records each touched POU.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.astvisitors.FunctionRefsCollector;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.compiler.visitors.FuncNodeGetter;
import com.dravera.pas.iec1131.logic.compiler.visitors.IEC1131TypeFromOffsetVisitor;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.swt.widgets.Display;

public class RenameDelegate extends Refactoring {

	/**
	 * These fields are static, so every instance shares them; building a new RenameDelegate
	 * replaces the state used by the static helpers of any earlier rename.
	 */
	private static RenameInfo _info;
	private static POU _clickedPOU;
	private static Project _project;
	private AccessHalUtility util = AccessHalUtility.getInstance();
	private static Node _refactoredFunc;
	/**
	 * Guards the type-rename ICM update so the project's global-variables POU is updated at most
	 * once per rename; the constructor resets it.
	 */
	private static boolean _updateGlobal = false;
	/**
	 * Scratch slots that setThePOUSources fills and rename or findChangesForFunctionName read
	 * right after; each load overwrites them, so a read must directly follow its load.
	 */
	private Document _completeDocument = new Document();
	private Document _varDocument = new Document();	

	/**
	 * Collects every POU that updateSource has written; nothing here clears it, only
	 * setChangedPrograms replaces the set.
	 */
	private static HashSet<POU> _changedPrograms = new HashSet<POU>();
	private static HashSet<POU> _changedProgramsToUndo = new HashSet<POU>();

	public static HashSet<POU> getChangedPrograms(){
		return _changedPrograms;
	}

	public static HashSet<POU> getChangedProgramsToUndo(){


		return _changedProgramsToUndo;
	}

	public static void setChangedPrograms(HashSet<POU> changedPrograms){
		_changedPrograms = changedPrograms;
	}

	/**
	 * Precondition: info must carry a POU, because its project is read at once. Resets the
	 * function node and the global-update guard for this rename.
	 */
	public RenameDelegate(RenameInfo info) {
		_info = info;
		_clickedPOU = info.getPou();
		_project = _clickedPOU.getProject();
		_refactoredFunc = null;
		_updateGlobal = false;

	}

	/**
	 * Adds fatal errors to result. For a POU descriptor, the error is raised when the clicked
	 * POU's AST holds a POU with the new name. For variable kinds, it is raised when the VAR
	 * section already declares the new name. Name syntax is then checked for every type.
	 */
	private void checkForDuplicateName(RefactoringStatus result) {
		if (_info.getPou() != null) {
			switch (_info.getType()) {
			case L1131_POUDESCRIPTOR:
				NamedPouGetter pousVisitor = new NamedPouGetter(_info
						.getNewName());
				AccessHalUtility.getInstance().getAstControllerForPOU(_info.getPou()).getAstRoot().apply(pousVisitor);
				if (pousVisitor.getNamedPou() != null)
					result.addFatalError(ResourceMessages.MSG_REFACTOR_DUPLICATE_POU_NAME);
				break;
			// User-defined variables fall through to the same VAR-section check as plain variables
			// and POU instances.
			case L1131_USERDEFINEDVARIABLE:
				
			case L1131_VARIABLE:
			case L1131_POUINSTANCE:
				ValidVariableVisitor varVisitor = new ValidVariableVisitor();
				PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(
						_info.getPou(), EditorSections.VAR_SECTION);
				// When the POU has no VAR section the visitor is not applied before its names are
				// read.
				if (astNode != null)
					astNode.apply(varVisitor);
				ArrayList<String> varNames = varVisitor.getVariablesNames();
				for (String name : varNames) {
					// Compared case-insensitively, since IEC 61131-3 identifiers ignore case.
					// Stops after the first hit so only one duplicate error is added.
					if (name.equalsIgnoreCase(_info.getNewName())) {
						result
								.addFatalError(ResourceMessages.MSG_REFACTOR_DUPLICATE_VARIABLE_NAME);
						break;
					}
				}
				break;
			default:
				break;
			}
			validate(_info.getNewName(), result);
		}
	}

	/**
	 * Only L1131_POU is validated as a POU name; every other type, including L1131_POUDESCRIPTOR,
	 * is checked with the variable flag set to true.
	 */
	void validate(String name, RefactoringStatus result) {
		A61131NameValidation pouValidation = new A61131NameValidation();
		boolean variable = !_info.getType().equals(LogicTypes.L1131_POU);

		if (!(pouValidation.isValid(name, variable))) {
			result.addFatalError(pouValidation.getErrorText());
		}

	}

	public RefactoringStatus checkFinalConditions(IProgressMonitor pm)
			throws CoreException, OperationCanceledException {
		final RefactoringStatus result = new RefactoringStatus();

		checkForDuplicateName(result);

		return result;
	}

	/**
	 * Always returns an OK status; all checking is deferred to checkFinalConditions.
	 */
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm)
			throws CoreException, OperationCanceledException {
		final RefactoringStatus result = new RefactoringStatus();
		return result;
	}

	/**
	 * Looks up the user-defined type at the clicked line and position with the old name in the
	 * clicked POU's AST. When none is found the empty composite is returned, not null.
	 */
	private CompositeChange getPOUNameChanges(final IProgressMonitor pm) {
		CompositeChange changes = new RenameCompositeChange(
				ResourceMessages.POUS_FOLDER, this);

		IEC1131TypeFromOffsetVisitor typeVisitor = new IEC1131TypeFromOffsetVisitor(
				_info.getLine(), _info.getPos(), _info.getOldName());
		util.getCorrrectAstNode(_clickedPOU).apply(typeVisitor);
		IType typeDeclaration = typeVisitor.getUserDefType();
		if (typeDeclaration != null) {
			changes = renamePOUNameDeclaration(changes, typeDeclaration);
		}
		return changes;
	}

	/**
	 * Renames the declaration node inside its owning POU, then each reference that is an
	 * ATypeReference or AStructElemRef; other reference kinds are left alone. Each edit needs
	 * REFACTOR permission on its owning POU, and denied POUs are skipped silently. A null
	 * declaration returns changes unchanged.
	 */
	private CompositeChange renamePOUNameDeclaration(CompositeChange changes,
			IType typeDeclaration) {
		if (typeDeclaration != null) {
			POU changingPOU = ProjectNavigation
					.getPOUOrGlobalOrTypeFromID(typeDeclaration.getNode()
							.getId());
			if (PermissionsUtils.canDo(changingPOU,
					FeatureEnumeration.REFACTOR))
				rename(changingPOU, typeDeclaration.getNode(), changes);
			ArrayList<ITypeReference> references = typeDeclaration
					.getTypeRef();
			for (ITypeReference ref : references) {
				if (ref instanceof ATypeReference || ref instanceof AStructElemRef) {
					changingPOU = ProjectNavigation
					.getPOUOrGlobalOrTypeFromID(ref.getNode().getId());
					if (PermissionsUtils.canDo(changingPOU,
					FeatureEnumeration.REFACTOR))
						rename(changingPOU,ref.getNode(), changes);
				}
			}
			return changes;
		}
		return changes;
	}

	/**
	 * Adds one rename edit for node to the change of changingPOU. If that POU already has a
	 * RenameTextEditorChange among the children it is reused, so all edits for one POU collect in
	 * one child. The cast in the loop assumes every child of changes is a RenameTextEditorChange.
	 */
	private void rename(POU changingPOU, TextNode node,
			CompositeChange changes) {
		// A simple type node is narrowed to its name node so that only the identifier text is
		// edited.
		if (node instanceof PSimpleType) {
			PSimpleType simpleType = (PSimpleType)node;
			node = simpleType.getName();
		}
		RenameTextEditorChange renameRefChange = null;
		boolean addToChanges = false;
		setThePOUSources(changingPOU);
		PElem astNode = util.getCorrrectAstNode(changingPOU);
		// POUs without an AST get no edit.
		if (astNode == null)
			return;
		Document currentSource = getCompleteDocument();
		Document varSource = getVarDocument();
		for (Change ch : changes.getChildren()) {
			RenameTextEditorChange changer = (RenameTextEditorChange) ch;
			if (changer.getPOU().equals(changingPOU)) {
				renameRefChange = changer;
			}
		}
		if (renameRefChange == null) {
			renameRefChange = new RenameTextEditorChange(_info,currentSource,
					varSource, changingPOU.getName(), changingPOU);
			// Only a newly made change is added, so a POU never appears twice among the children.
			addToChanges = true;
		}
		renameRefChange.addRenameEdit(node, astNode);
		if (addToChanges)
			changes.add(renameRefChange);
	}

	/**
	 * Loads the full document and the declaration-section document of pou on the UI thread.
	 * syncExec blocks until the runnable ends. Global variables use GLOBAL_SECTION, type
	 * definitions use TYPE_SECTION, and any other POU uses VAR_SECTION. Results come back through
	 * setDocuments because a Runnable cannot return values.
	 */
	private void setThePOUSources(final POU pou) {
		Runnable r = new Runnable() {
			public void run() {
				EditorSections section = EditorSections.VAR_SECTION;
				Document completeDocument = SourceFileUtils.getCompletePOUDocument(pou);
				if (pou instanceof GlobalVariablesImpl) {
					section = EditorSections.GLOBAL_SECTION;
				} else if (pou instanceof TypeDefinitionsImpl) {
					section = EditorSections.TYPE_SECTION;
				}
				Document varDocument = (Document) SourceFileUtils.getDocumentsForEditorSection(pou, section);
				setDocuments(completeDocument, varDocument);
			}
		};
		Display.getDefault().syncExec(r);
	}
	
	private Document getCompleteDocument() {
		return _completeDocument;
	}

	private Document getVarDocument() {
		return _varDocument;
	}
	
	private void setDocuments(Document completeDocument, Document varDocument) {
		_completeDocument = completeDocument;
		_varDocument = varDocument;
	}

	/**
	 * Renames a variable in three places: its declaration identifiers, plain and parameter
	 * references, and external declarations whose name matches the old name, each guarded by
	 * REFACTOR permission. Returns null, not an empty composite, when no declaration is found at
	 * the clicked position.
	 */
	private CompositeChange getVariableChanges(final IProgressMonitor pm) {
		CompositeChange changes = new RenameCompositeChange(
				ResourceMessages.POUS_FOLDER, this);
		PVariable varDeclaration = getVarDeclaration(util
				.getCorrrectAstNode(_clickedPOU));
		TTkIdentifier ident = null;
		if (varDeclaration != null) {
			// Search for the REfactoring Element in the Source File
			POU changingPOU = ProjectNavigation
					.getPOUOrGlobalOrTypeFromID(varDeclaration.getNode()
							.getId());
			if (PermissionsUtils.canDo(changingPOU,
					FeatureEnumeration.REFACTOR)) {
				if (varDeclaration.getNode() instanceof PVariable) {
					// A declaration can list several names, e.g. "a, b : INT"; only identifiers
					// equal to the old name, ignoring case, are renamed.
					for (Iterator iterator = ((PVariable) varDeclaration
							.getNode()).getVarNames().iterator(); iterator
							.hasNext();) {
						ident = (TTkIdentifier) iterator.next();
						if (ident.getText().equalsIgnoreCase(
								_info.getOldName()))
							rename(changingPOU,ident, changes);
					}
				}
			}

			ArrayList<PVariableReference> ref = varDeclaration
					.getVariableRef();

			// One getter is reused for every reference, so it is reset before each apply to drop
			// the previous name.
			VariableReferenceNameGetter vrng = new VariableReferenceNameGetter();
			for (PVariableReference aRef : ref) {
				changingPOU = ProjectNavigation
						.getPOUOrGlobalOrTypeFromID(aRef.getId());
				if (PermissionsUtils.canDo(changingPOU,
						FeatureEnumeration.REFACTOR)) {

					if (aRef instanceof AVariableReference
							|| aRef instanceof AParamVariableReference) {
						vrng.reset();
						aRef.apply(vrng);
						if (vrng.getName().getText().equalsIgnoreCase(
								_info.getOldName())) {
							rename(changingPOU,aRef, changes);
						}
					}
				}
			}

			// External declarations are matched by their own name text and renamed where they
			// match the old name.
			ArrayList<PExternalVariable> globalRef = varDeclaration
					.getGlobalDeclRef();
			for (PExternalVariable ext : globalRef) {
				changingPOU = ProjectNavigation
						.getPOUOrGlobalOrTypeFromID(ext.getId());
				if (PermissionsUtils.canDo(changingPOU,
						FeatureEnumeration.REFACTOR)) {

					if (ext.getName().getText().equalsIgnoreCase(
							_info.getOldName()))
						rename(changingPOU,ext, changes);
				}
			}
			return changes;
		}
		return null;
	}

	/**
	 * Static but reads _info, so a RenameDelegate must have been constructed first; the visitor
	 * finds the declaration from the stored line, position and old name.
	 */
	public static PVariable getVarDeclaration(PElem root) {

		VarGetterVisitor varVisitor = new VarGetterVisitor(_info.getLine(),
				_info.getPos(), _info.getOldName());
		root.apply(varVisitor);
		return varVisitor.getVar();
	}

	/**
	 * Writes an edited POU document back to the file and HAL. myPOU is cast to POU before any type
	 * test, so it must be a POU. Global variables and type definitions pass the whole text as the
	 * variable part with no code part; other POUs are split at the end of the var document. The
	 * POU is then added to both changed sets and its modification date is set.
	 */
	public static void updateSource(IDocument document, PVersionObject myPOU, Document myvarDocument){

		POU pou = (POU)myPOU;


		if ((myPOU instanceof GlobalVariablesImpl) || (myPOU instanceof TypeDefinitionsImpl)) {
			String variableSection = document.get();

			populateFileAndHal(pou, variableSection, null);
		} else {
			// The var document's line count is the index of the first code line in the full
			// document. For example, with a 3-line var document, line 3 starting at offset 40 and
			// a document length of 100, varString is chars 0..38 (the "\n" ending line 2 left out) and codeString is the 60 chars
			// from offset 40.
			int halEndLine = myvarDocument.getNumberOfLines();
			IRegion region;
			String varString;
			String codeString = null;
			try {
				// If the full document has no line at the var document's line count, this throws
				// BadLocationException. The exception is logged, nothing is populated, and the POU
				// is still recorded below.
				region = document.getLineInformation(halEndLine);
				int offestFromHal=document.getLineOffset(halEndLine);
				// The line delimiter that joins the variable part to the code line is left out of the variable part.
				varString = document.get(0,offestFromHal-document.getLineDelimiter(halEndLine - 1).length());
				halEndLine = document.getLineOfOffset(offestFromHal);
				region = document.getLineInformation(halEndLine);
				int tolastLine = document.getLength() - offestFromHal;
				if ((pou instanceof Program) && 
						(((Program)pou).getLanguage() == POULanguage.LD )) {
					// for LD programs the code section is taken from the editor section

					codeString = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
				} else {
					codeString = document.get(region.getOffset(), tolastLine);
				}

				populateFileAndHal(pou, varString, codeString);
			} catch (BadLocationException e) {
				ExceptionLogger.logException(e);
			}
		}

		// Reached on both success and a logged BadLocationException.
		_changedPrograms.add(pou);
		_changedProgramsToUndo.add(pou);

		IEC1131TEDUtils.setLastModificationDate(myPOU);


	}


	/**
	 * Synchronized on the class because it is static, so concurrent write-backs run one at a time.
	 * First stores the text in the program resource, then updates the AST through SyncManager with
	 * a one-entry map from variable text to code text; for global variables and type definitions
	 * the code text is null. Failures are logged and the busy indicator is released; nothing is
	 * rethrown.
	 */
	private static synchronized void populateFileAndHal(POU pou, String topVariableSource, String bottomCodeSource) {
		try {
			SyncManager manager = SyncManager.getInstance();
			POUController.setProgramResource(pou, topVariableSource, bottomCodeSource);
			HashMap<String, String> varCode = new HashMap<String, String>();
			varCode.put(topVariableSource, bottomCodeSource);
			manager.updateWithASTWithStrings(pou, varCode);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			BusyIndicator.showFree();
			e.printStackTrace();	
		}
	}

	/**
	 * Updates the ICM model for myPOU according to the rename type in _info. After the switch the
	 * resource of myPOU is saved for every type, including types the switch does not handle.
	 */
	public static void updateICM(PVersionObject myPOU){

		switch(_info.getType()){

		case L1131_POU:
		case L1131_POUDESCRIPTOR:
		{
			// Matches either the old or the new name, so a program is found whether its name has
			// already been changed or not.
			if ((myPOU.getName().equalsIgnoreCase(_info.getOldName())) ||
					(myPOU.getName().equalsIgnoreCase(_info.getNewName()))){

				if (myPOU instanceof Program) {
					Program program =(Program)myPOU;							

					RenameICMChanges.updateICMonPouRename(_project,program, _info.getNewName(),_info.getOldName(),_info.getType());

				}

			}
			break;
		}
		case L1131_VARIABLE:
		{
			RenameICMChanges.updateICMonVariableName( _project, myPOU, _info) ; 
			break;
		}
		case L1131_USERDEFINEDTYPE:
		{								
			// A POU other than the type definitions gets its own update. The first such call in a
			// rename also updates the project's global-variables POU, and _updateGlobal stops that
			// from repeating.
			if (!(myPOU instanceof TypeDefinitionsImpl)) {
				RenameICMChanges.updateICMonTypeName( _project, myPOU, _info);                          
				if (!_updateGlobal){
					POU gvPou = ProjectNavigation.getGlobalVariable(_clickedPOU.getProject());
					RenameICMChanges.updateICMonTypeName( _project, gvPou, _info);																		
					_updateGlobal = true;
				}
			} else {

				// For the type definitions POU itself, each dependent POU is searched for the type
				// by the interface name. Only dependents that actually reference it get the ICM
				// update.
				HashSet<POU> pous = HalDependentPOUsUtils.getLastCalculatedRealTimeDependentPOUs((POU)myPOU);					


				for (POU dependentPou : pous) {
					PElem pouNode = AccessHalUtility.getInstance()
							.getCorrrectAstNode(dependentPou);

					IEC1131TypeFromOffsetVisitor typeVisitor = new IEC1131TypeFromOffsetVisitor(-1, -1, ((POU)myPOU).getInterfaceName());
					pouNode.apply(typeVisitor);
					IType typeDeclaration = typeVisitor.getUserDefType();
					if (typeDeclaration != null) {

						TypeRefsGetterVisitor pouRefsVisitor = new TypeRefsGetterVisitor(typeDeclaration);                                                              		                                                                        
						pouNode.apply(pouRefsVisitor);

						ArrayList<TextNode> varRefs = pouRefsVisitor.getPOUsRefs();
						// Dependents where the type is found but not referenced are skipped.
						if (!varRefs.isEmpty()){
							RenameICMChanges.updateICMonTypeName( _project, dependentPou, _info);
						}

					}

				}


			}
			break;
		}

		case L1131_USERDEFINEDVARIABLE: 
		case L1131_POUINSTANCE: {
			// Only the clicked POU, matched by id, receives the instance-rename update.
			if (myPOU.getId().equals(_info.getPou().getId())) {
				POU program = _info.getPou();
				RenameICMChanges.updateICMonPouInstanceRename(_project,program, _info);
			}
			break;

		}

		case L1131_FUNCTION:
		{
			// _refactoredFunc is set only by findChangesForFunctionName; when that path never
			// found a function it stays null and no name is set.
			if ((_refactoredFunc != null) && (_refactoredFunc.getId().equals(myPOU.getId()))) {
				IEC1131TEDUtils.setPOUName((POU)myPOU, _info.getNewName());
			}

			break;
		}
		}

		PlatformLogicPlugin.getProjectManager().saveResourceOf(myPOU);
	}

	/**
	 * Handles a POU descriptor rename. Unrecognised code yields null. A POU element yields its POU
	 * declaration. A types element yields the structure or array type of its first declaration;
	 * any other form leaves the declaration null. A null declaration falls back to function-name
	 * changes, and renamePOUNameDeclaration then returns changes unchanged.
	 */
	private CompositeChange getPOUChanges(final IProgressMonitor pm) {
		CompositeChange changes = new RenameCompositeChange(
				ResourceMessages.POUS_FOLDER, this);

		
		Object declaration = null;
		PElem node = util.getCorrrectAstNode(_clickedPOU);
		if (node instanceof AUnrecognisedElem) {
			return null;		//the Code in this file is unrecognised and can not be renamed.
		}
		if( node instanceof APouElem){
			APouElem pou = (APouElem) node;
			declaration = pou.getPou();
		}
		else if( node instanceof ATypesElem){
			ATypesElem elem = (ATypesElem) node;
			ATypeSection section = (ATypeSection) elem.getTypeSection();
			// Assumes at least one type block and one declaration. An empty list throws, and
			// createChange catches it and returns null.
			PTypeBlock block = section.getTypes().get(0);
			PTypeDecl decl =  block.getTypeDecl().get(0);
			if( decl instanceof AStructureTypeDecl){
				AStructureTypeDecl decls = (AStructureTypeDecl) decl;
				declaration = decls.getStructureType();
			}
			else if (decl instanceof AArrayTypeDecl ){
				AArrayTypeDecl decls = (AArrayTypeDecl) decl;
				declaration =  decls.getArrayType();
			}
		}
		else {
			declaration = null;
		}
		if (declaration == null){
			changes.add(findChangesForFunctionName());
		}
		// The cast assumes each declaration chosen above implements IType.
		return renamePOUNameDeclaration(changes, (IType)declaration);
	}

	/**
	 * Nests the function-name composite as the single child of a new composite.
	 */
	private CompositeChange getAllFunctionChanges(final IProgressMonitor pm) {
		CompositeChange changes = new RenameCompositeChange(
				ResourceMessages.POUS_FOLDER, this);
		changes.add(findChangesForFunctionName());
		return changes;
	}

	/**
	 * Finds the function node at the stored line and position when a section is given. It falls
	 * back to the clicked POU's root AST when there is no section or no match. Only an
	 * AFunctionElem is processed: it is stored for updateICM, its references are collected per
	 * containing element, and each permitted POU with references gets its own
	 * RenameTextEditorChange. Anything else returns an empty composite.
	 */
	private CompositeChange findChangesForFunctionName() {
		CompositeChange changes = new RenameCompositeChange(
				ResourceMessages.POUS_FOLDER, this);
		TextNode pouElem = null;
		if (_info.getSection() != null) {
			Node pouSectionNode = util.getCorrrectAstSection(_info.getPou(),
					_info.getSection());
			FuncNodeGetter funcNodeGetter = new FuncNodeGetter(_info.getLine(),
					_info.getPos());
			pouSectionNode.apply(funcNodeGetter);
			pouElem = funcNodeGetter.getMatch();
		}
		if (pouElem == null)
			pouElem = util.getCorrrectAstNode(_clickedPOU);
		if (pouElem instanceof AFunctionElem) {
			_refactoredFunc = pouElem;
			// Search for the REfactoring Element in the Source File
			FunctionRefsCollector collector = new FunctionRefsCollector();
			pouElem.apply(collector);
			HashMap<PElem, ArrayList<TextNode>> pouToRefMap = collector
					.getFunctionRefs();
			RenameTextEditorChange renameRefChange;
			Iterator<PElem> impactedPElems = pouToRefMap.keySet().iterator();
			while (impactedPElems.hasNext()) {
				PElem pElem = impactedPElems.next();
				POU pou = ProjectNavigation.getPOUFromID(pElem.getId());
				if (PermissionsUtils.canDo(pou, FeatureEnumeration.REFACTOR)) {
					ArrayList<TextNode> nodes = pouToRefMap.get(pElem);
					if (nodes != null && !nodes.isEmpty()) {
						setThePOUSources(pou);
						Document currentSource = getCompleteDocument();
						Document varSource = getVarDocument();
						String name = pou.getName();
						renameRefChange = new RenameTextEditorChange(
								_info,currentSource, varSource, name, pou);
						for (TextNode node : nodes) {
							// The AST node passed with each edit is looked up in the project by
							// the referencing node's id.
							renameRefChange
									.addRenameEdit(node, util
											.getCorrrectAstNode(_clickedPOU
													.getProject(), node.getId()));
						}
						changes.add(renameRefChange);

					}
				}
			}
			return changes;
		}
		return changes;
	}

	/**
	 * Type and POU renames share getPOUNameChanges, and the three variable kinds share
	 * getVariableChanges; an unknown type returns null. An exception is logged and the current
	 * value of changes is returned, which is null when the selected method threw. The monitor is
	 * closed in every case.
	 */
	public Change createChange(final IProgressMonitor pm)
			throws CoreException, OperationCanceledException {
		CompositeChange changes = null;
		try {
			pm.beginTask("Collecting Changes", 100);
			switch (_info.getType()) {
			case L1131_POU:
			case L1131_USERDEFINEDTYPE:
				changes = getPOUNameChanges(pm);
				break;
			case L1131_VARIABLE:
				changes = getVariableChanges(pm);
				break;
			case L1131_USERDEFINEDVARIABLE:
				changes = getVariableChanges(pm);
				break;
			case L1131_POUINSTANCE:
				changes = getVariableChanges(pm);
				break;
			case L1131_POUDESCRIPTOR:
				changes =  getPOUChanges(pm);
				break;
			case L1131_FUNCTION:
				changes = getAllFunctionChanges(pm);
				break;
			default:
				return null;
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return changes;
		} finally {
			pm.done();
		}
		return changes;
	}

	public String getName() {
		return PASMessages.RenameDialog_TITLE;
	}

	@Override
	protected void finalize() throws Throwable {

		super.finalize();

	}

	/**
	 * Returns the POU of the most recently constructed RenameDelegate.
	 */
	public static POU getClickedPOU() {
		return _clickedPOU;
	}



}
