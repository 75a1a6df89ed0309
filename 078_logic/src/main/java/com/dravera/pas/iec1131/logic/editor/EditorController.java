/*
 * Opens and finds workbench editors for POUs, pushes edited source text into the program resource
 * and the AST model, refreshes problem markers and protection CRCs, and moves an editor's cursor.
 * setUpEditorInput builds the editor input for a POU: a single input for type definitions or
 * global variables, and a split variable/code input for programs. openEditor opens that input, and
 * getCurrentEditorRef finds an already open editor by the POU it shows. The refresh methods write
 * the sources through populateFileAndHal or populateFileAndHalWithCRCRecalc, then save the open
 * editor. Those methods are synchronized on the class, so only one source update runs at a time.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.validation.PreValidationSave;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.part.EditorPart;

/**
 * Defines the editor controller for IEC61131.
 *
 */

public class EditorController {

	/**
	 * Stays null until the first getLogger call; read it through getLogger rather than directly.
	 */
	private static org.apache.log4j.Logger logger = null;
	
	/**
	 * Returns the {@link EditorController} logger
	 * @return {@link Logger}
	 */
	public static org.apache.log4j.Logger getLogger(){
		// The logger is fetched from the platform plugin on first use and reused on every later
		// call.
		if(logger == null) 
			logger = PlatformCorePlugin.getLogger((EditorController.class));
		return logger;
	}
	
	/**
	 * Opens an editor for the IEC 61131 POU's and Types
	 * @param editorInput 
	 * 		Input for the editor
	 * @param editorID 
	 * 		Unique id of the editor
	 */
	public static void openEditor(IEditorInput editorInput, String editorID) 
	{
		// Assumes an active window and page exist; a PartInitException is logged and swallowed, so
		// the caller gets no signal that opening failed.
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, editorID);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e,e);
			e.printStackTrace();
		}
	}

	/**
	 * Opens whichever entry setUpEditorInput's map yields first. If the POU matches none of its
	 * cases the map is empty, and next() throws NoSuchElementException, which the
	 * PartInitException handler does not catch.
	 */
	public static void openEditor(POU pou) 
	{
		try {
			HashMap<IEditorInput, String> setUpEditorInput = setUpEditorInput(pou);
			Set<IEditorInput> editorInputSet = setUpEditorInput.keySet();
			IEditorInput editorInput = editorInputSet
					.iterator().next();
			String editorID = setUpEditorInput.get(editorInput);
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, editorID);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e,e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps each built editor input to the editor id that opens it. The global-variables check is a
	 * separate if rather than part of the else-if chain, so a POU matching both a first-chain type
	 * and GlobalVariables would add two entries.
	 */
	public static HashMap<IEditorInput, String> setUpEditorInput(POU pou) 
	{
		HashMap<IEditorInput, String> info = new HashMap<IEditorInput, String>();
		IEditorInput edInput = null;
		if(pou instanceof TypeDefinitions){
			String editorId = EditorClassNames.TYPE_EDITOR;
			edInput = new POUEditorInput(editorId, pou);
			((POUEditorInput)edInput).setFile(SourceFileUtils.getEditorFile(pou,EditorSections.TYPE_SECTION));
			((POUEditorInput)edInput).setType(pou.getObjectType());
			info.put(edInput, editorId);
		} else if(pou instanceof Program){
			 String editorId = EditorClassNames.SPLIT_EDITOR;
			// A program gets one SplitEditorInput under the split editor id, which wraps a
			// variable-section input and a code-section input for the same POU.
			SplitEditorInputHelper helper = new SplitEditorInputHelper(newTopEditorInput(editorId, pou), 
					newBottomEditorInput(editorId, pou));
			edInput = new SplitEditorInput(helper);
			info.put(edInput, editorId);
		}
		if(pou instanceof GlobalVariables){
			String editorId = EditorClassNames.GLOBAL_EDITOR;
			edInput = new POUEditorInput(editorId, pou);
			((POUEditorInput)edInput).setFile(SourceFileUtils.getEditorFile(pou,EditorSections.GLOBAL_SECTION));
			((POUEditorInput)edInput).setType(pou.getObjectType());
			info.put(edInput, editorId);
		}
		try {
			// Refreshes every project from the workspace root at infinite depth, bringing the
			// workspace in line with the file system after the editor files were resolved. A
			// failure is logged and the map is still returned.
			ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			ExceptionLogger.logException((Exception) e);
			getLogger().error(e,e);
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Both pane inputs carry the outer split editor id, while setEditorClassName picks the editor
	 * that runs inside the pane; here that is the variable editor, tagged with the VAR_SECTION
	 * name as its type.
	 */
	private static POUEditorInput newTopEditorInput(String editorId, POU pou) {
		POUEditorInput varInput = new POUEditorInput(editorId,pou);
		varInput.setFile(SourceFileUtils.getEditorFile(pou,EditorSections.VAR_SECTION));
		varInput.setEditorClassName(EditorClassNames.VAR_EDITOR);
		varInput.setType(EditorSections.VAR_SECTION.toString());
		return varInput;
	}

	/**
	 * Casts to Program, so it is only valid for programs. The language picks the code editor class
	 * and type literal (ST, IL or LD); any other language leaves both unset on the input.
	 */
	private static POUEditorInput newBottomEditorInput(String editorId, POU pou) {
		POUEditorInput bottomInput = new POUEditorInput(editorId, pou);
		bottomInput.setFile(SourceFileUtils.getEditorFile(pou,EditorSections.CODE_SECTION));
		if(((Program) pou).getLanguage().equals(POULanguage.ST)){
			bottomInput.setType(POULanguage.ST.getLiteral());
			bottomInput.setEditorClassName(EditorClassNames.ST_EDITOR);
		} else if(((Program) pou).getLanguage().equals(POULanguage.IL)){
			bottomInput.setType(POULanguage.IL.getLiteral());
			bottomInput.setEditorClassName(EditorClassNames.IL_EDITOR);
		} else if(((Program) pou).getLanguage().equals(POULanguage.LD)){
			bottomInput.setType(POULanguage.LD.getLiteral());
			bottomInput.setEditorClassName(EditorClassNames.LD_EDITOR);
		}
		return bottomInput;
	}

	/**
	 * Looks for a window in this order: the active window, then the first of all windows when none
	 * is active. Returns the first open editor reference showing this POU, or null when the
	 * workbench is not running, there is no window or page, or nothing matches.
	 */
	public static IEditorReference getCurrentEditorRef(POU pou) 
	{
		IWorkbenchWindow win = null;
		if (PlatformUI.isWorkbenchRunning()) {
			win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (win == null) {
				IWorkbenchWindow[] wins = PlatformUI.getWorkbench().getWorkbenchWindows();
				if (wins != null && wins.length > 0) {
					win = wins[0];
				}
			}
		}
		
		if (win != null) {
			IWorkbenchPage benchPage = win.getActivePage();
			if (benchPage != null) {
				IEditorReference[] editorRefs = benchPage.getEditorReferences();
				for (IEditorReference editorRef : editorRefs) {
					if(editorRef.getId().equals(EditorClassNames.SPLIT_EDITOR)){
						try {
							SplitEditorInput currentEditorInput = (SplitEditorInput) editorRef.getEditorInput();
							IEditorInput[] currentInputs = currentEditorInput.getEditorInputs();
							// The second input of the split editor is the one compared;
							// setUpEditorInput builds both panes from the same POU.
							POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
							if(thisBottomEditorInput.getPOU().equals(pou))return editorRef;
						} catch (PartInitException e) {
							ExceptionLogger.logException((Exception) e);
							e.printStackTrace();
						}
					} else if(editorRef.getId().equals(EditorClassNames.TYPE_EDITOR) ||
							editorRef.getId().equals(EditorClassNames.GLOBAL_EDITOR)){
						try {
							POUEditorInput currentEditorInput = (POUEditorInput)editorRef.getEditorInput();
							if(currentEditorInput.getPOU().equals(pou)){
								return editorRef;
							}
						} catch (PartInitException e) {
							ExceptionLogger.logException((Exception) e);
							getLogger().error(e,e);
							e.printStackTrace();
						}
					}						
				}
			}
		}
		return null;
	}

	/**
	 * Reports whether unsaved changes exist for the POU. If an editor is open for it, the live
	 * part's flag is used, or the reference's own flag when the part is not yet restored.
	 * Otherwise it falls back to an active compare editor, which is dirty for this POU only if
	 * either compared side holds it. In every other case it returns false.
	 */
	public static boolean isDirty(POU pou) {
		if (PlatformUI.isWorkbenchRunning()) {
			IEditorReference reference = getCurrentEditorRef(pou);
			if (reference != null) {
				IEditorPart editorPart = reference.getEditor(false);
				return editorPart != null ? editorPart.isDirty() : reference.isDirty();
			} else if(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() instanceof CompareEditor){
				CompareEditor editor = (CompareEditor)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				CompareEditorInput editorInput = (CompareEditorInput) editor.getEditorInput();
				// The compare input is expected to adapt to an array with at least two items, one
				// for each side of the comparison.
				CompareItem[] items = (CompareItem[])editorInput.getAdapter(PreValidationSave.class);
				POU pou1 = items[0].getPOU();
				POU pou2 = items[1].getPOU();
				if (pou1.equals(pou) || pou2.equals(pou)) {
					return editor.isDirty();
				}
			}
		}
		return false;
	}

	/**
	 * The save flag is not read. This variant only writes the sources through populateFileAndHal:
	 * it does no CRC recalculation and does not save an editor.
	 */
	public synchronized static void refreshEditor(POU pou, String topVariableSource, String bottomCodeSource,boolean save) 
	{
		populateFileAndHal(pou, topVariableSource, bottomCodeSource);
	}

	@SuppressWarnings("unchecked")
	private synchronized static void populateFileAndHal(POU pou, String topVariableSource, String bottomCodeSource) 
	{
		try 
		{	SyncManager manager = SyncManager.getInstance();
			POUController.setProgramResource(pou, topVariableSource, bottomCodeSource);
			HashMap<String, String> varCode = new HashMap<String, String>();
			// The map holds exactly one entry, with the variable text as key and the code text as
			// value.
			varCode.put(topVariableSource, bottomCodeSource);
			if(getCurrentEditorRef(pou) == null){
				manager.updateWithASTWithStrings(pou,varCode);
				AstController astController =  AccessHalUtility.getInstance().getASTController(pou.getProject());
				if(astController.getEffectedErrors()!=null)
				{
					HashSet<POU> pouErrorSet = new HashSet<POU>();
					// Every POU id that the AST controller reports errors for gets its markers
					// refreshed, not just this POU. Null ids are skipped.
					for(String pouId : astController.getEffectedErrors().keySet())
					{
						if(pouId !=null)
						pouErrorSet.add(ProjectNavigation.getPOUOrGlobalOrTypeFromID(pouId));
					}
					updateProblemMarkers(pouErrorSet);
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			BusyIndicator.showFree();
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	private synchronized static void populateFileAndHalWithCRCRecalc(POU pou,
			String topVariableSource, String bottomCodeSource) {
		try 
		{	SyncManager manager = SyncManager.getInstance();
			POUController.setProgramResource(pou, topVariableSource, bottomCodeSource);
			HashMap<String, String> varCode = new HashMap<String, String>();
			varCode.put(topVariableSource, bottomCodeSource);

			manager.updateWithASTWithStrings(pou,varCode);
			AstController astController =  AccessHalUtility.getInstance().getASTController(pou.getProject());
			if(astController.getEffectedErrors()!=null)
			{
				HashSet<POU> pouErrorSet = new HashSet<POU>();
				for(String pouId : astController.getEffectedErrors().keySet())
				{
					if(pouId !=null)
					pouErrorSet.add(ProjectNavigation.getPOUOrGlobalOrTypeFromID(pouId));
				}
				updateProblemMarkers(pouErrorSet);
			}
			// Runs last, after the resource, model and markers are updated. An exception in an
			// earlier step skips it.
			updateCRC(pou);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			BusyIndicator.showFree();
			e.printStackTrace();
		}
	}
	
	/**
	 * Acts only on programs whose protection status is READ, READ_CERTIFY or WRITE; other POUs and
	 * statuses are left as they are. A new property copies every field of the current one except
	 * the two CRC numbers, which come from calculateCRC (code CRC and hierarchical CRC). Any
	 * exception, including a missing property, is logged.
	 */
	private static void updateCRC(POU pou){
		if (pou instanceof Program) {
			Program program = (Program) pou;
			try {
				POUProtectionProperty property = program.getPouProtectionProperty();
				if (program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
						|| program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY)
						|| program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.WRITE)) {
					IEC1131TEDUtils.PouCrc newCrcSum = CRCUtils.calculateCRC(program);
					
					POUProtectionProperty protectionProperty = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
					
					protectionProperty.setProtectedBy(property.getProtectedBy());
					protectionProperty.setProtectedOnDate(property.getProtectedOnDate());
					protectionProperty.setObjectType(property.getObjectType());
					protectionProperty.setId(property.getId());
					protectionProperty.setCrcNumber(newCrcSum.getCodeCrc());
					protectionProperty.setHierCrcNumber(newCrcSum.getHierCrc());
					protectionProperty.setProtectionStatus(property.getProtectionStatus());
					
					IEC1131TEDUtils.setProtectionStatusOnPOU(program, protectionProperty);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * The type document is passed as the variable text and the code text is an empty string. The
	 * editor reference is looked up before the update, and the open editor is saved afterwards
	 * with a null progress monitor. The save flag is not read.
	 */
	public synchronized static void refreshTypeEditor(POU pou,
			IDocument typeDocument, boolean save) {
		try {
			IEditorReference editorRef = getCurrentEditorRef(pou);
			populateFileAndHalWithCRCRecalc(pou, typeDocument.get(),
					"");
			BusyIndicator.showFree();
			if (editorRef != null) {
				editorRef.getEditor(false).doSave(null);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e,e);
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as refreshTypeEditor, but with both the variable document and the code document
	 * of a program.
	 */
	public synchronized static void refreshEditor(POU pou, IDocument topVariableDocument, IDocument bottomCodeDocument,boolean save) 
	{
		try {
			IEditorReference editorRef = getCurrentEditorRef(pou);
			populateFileAndHalWithCRCRecalc(pou, topVariableDocument.get(),
					bottomCodeDocument.get());
			BusyIndicator.showFree();
			if (editorRef != null) {
				editorRef.getEditor(false).doSave(null);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e,e);
			e.printStackTrace();
		}
	}
	
	/**
	 * The cast runs outside the try and its result is discarded, so a non-Program POU throws
	 * ClassCastException to the caller. Otherwise the flow matches the program refreshEditor.
	 */
	public synchronized static void refreshLadderEditor(POU pou, IDocument topVariableDocument, IDocument bottomVariableDocument,boolean save) 
	{
		((Program)pou).getType();
		try 
		{
			IEditorReference editorRef = getCurrentEditorRef(pou);
			populateFileAndHalWithCRCRecalc(pou, topVariableDocument.get(),bottomVariableDocument.get());
			BusyIndicator.showFree();
			if(editorRef != null)
			{
				editorRef.getEditor(false).doSave(null);
			}
		} catch(Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e,e);
			e.printStackTrace();
		}
	}

	public static void selectText(ASourceEditor editor , int line) {
		try {
			int lineOffset = editor.getDocument().getLineOffset((line -1));
			editor.selectAndReveal(lineOffset, 0);
			editor.setFocus();
		} catch (BadLocationException badLocationException) {
			ExceptionLogger.logException((Exception) badLocationException);
			getLogger().error(badLocationException,badLocationException);
			badLocationException.printStackTrace();
		} catch (IllegalArgumentException illegalArgumentException) {
			ExceptionLogger.logException((Exception) illegalArgumentException);
			getLogger().error(illegalArgumentException,illegalArgumentException);
			illegalArgumentException.printStackTrace();
		}
	}

	@SuppressWarnings("unused")
	public static void selectNodeInActiveEditor(TextNode textNode) 
	{
		// Assumes the active editor is an ASourceEditor; otherwise the ClassCastException reaches
		// the caller.
		ASourceEditor  editor = (ASourceEditor)Workbench.getInstance().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		int line = textNode.getLine();
		selectText(editor, line);
	}

	@SuppressWarnings("unused")
	public static void selectNodeInActiveSplitEditor(ArrayList<EditorPart> editors , TextNode textNode, boolean variableEditor)
	{
		Assert.isNotNull(editors);
		SelectInEditor selectInEditor  = null;
		for (EditorPart editor : editors) 
		{
			selectInEditor = getSelectionAdapter(editor);
			if(!variableEditor)
			{
				if(editor.getEditorSite().getId().equalsIgnoreCase(EditorClassNames.ST_EDITOR) || editor.getEditorSite().getId().equalsIgnoreCase(EditorClassNames.IL_EDITOR) || editor.getEditorSite().getId().equalsIgnoreCase(EditorClassNames.LD_EDITOR))
				{
					selectInEditor.select(textNode);
					break;
				}
			}
			else 
			{
				String editorId = editor.getEditorSite().getId();
				if(editorId.equalsIgnoreCase(EditorClassNames.VAR_EDITOR) || editorId.equalsIgnoreCase(EditorClassNames.TYPE_EDITOR))
				{
					selectInEditor.select(textNode);
					break;
				}
			}
		}
	}
	
	/**
	 * Prefers the editor's own SelectInEditor adapter. For a plain ASourceEditor without one, it
	 * builds an adapter that jumps to the node's line through selectText. In any other case it
	 * returns null.
	 */
	private static SelectInEditor getSelectionAdapter(@SuppressWarnings("rawtypes") EditorPart editor)
	{
		SelectInEditor selectInEditor = editor.getAdapter(SelectInEditor.class);
		if(selectInEditor==null && editor instanceof ASourceEditor)
		{
			ASourceEditor xlLDEditor = (ASourceEditor)editor;
			selectInEditor = new SelectInEditor() 
			{
				@Override
				public void select(TextNode node) 
				{
					EditorController.selectText(xlLDEditor, node.getLine());
				}
			};
		}
		return selectInEditor;
	}

	/**
	 * For each POU, LogicUtils returns the POUs whose safety type changed, and getTitleImage is
	 * called on each of their restored open editors. The project comes from the first impacted
	 * POU, so if none are reported no sync happens. The sync receives the original set, not the
	 * impacted POUs.
	 */
	public static void updateSafetyType(Set<POU> allPOUs){
		Project project = null;
		for(POU pou : allPOUs){
			Set<POU> impactedPOUs = LogicUtils.updateSafetyTypeForPOU(pou);
			for(POU pp : impactedPOUs){
				if(project == null)
					project = pp.getProject();
				IEditorReference ref = EditorController.getCurrentEditorRef(pp);
				if(ref != null && ref.getEditor(false) != null)
					ref.getEditor(false).getTitleImage();
			}
		}
		if(project!=null){
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
			controller.syncObjects(new ArrayList<>(allPOUs));
		}
	}
	
	public static void updateProblemMarkers(HashSet<POU> allPOUs)
	{
	// Because the input is a set, each POU's markers are updated only once.
	for(POU pou :allPOUs)
		MarkerManagerUtil.updateMarkers(pou);
	}

	/**
	 * Puts the cursor of the editor at the given offset of its document, shows it and gives the
	 * editor the focus.
	 */
	public static void setCursorToOffset(ASourceEditor editor, int offset) {
		// A zero-length selection at the offset places the caret there without selecting any text.
		editor.selectAndReveal(offset, 0);
		editor.setFocus();
	}
}
