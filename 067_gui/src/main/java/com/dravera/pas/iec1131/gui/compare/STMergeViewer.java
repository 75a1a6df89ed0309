package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorPartitionScanner;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * The merge viewer which implements the merge functionality.
 * </p>
 *
 */
public final class STMergeViewer extends TextMergeViewer {

	/**
	 * Created on first use by getLogger.
	 */
	private static Logger logger = null;

	/**
	 * Counts calls to configureTextViewer: the second call is taken as the left viewer, the third
	 * as the right. Reset to 0 on dispose.
	 */
	private int count = 0;
	/**
	 * The ToolBarManager used for this Viewer.
	 */
	private ToolBarManager _tbm;
	private TextViewer _leftMergeviewer = null;
	private TextViewer _rightMergeviewer = null;
	
	/**
	 * Common logger for the CompareProvider.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(STMergeViewer.class);
		}
		return logger;
	}
	
	/**
	 * Content types the partitioner reports as legal; these are the partition names used by the
	 * syntax partitions.
	 */
	private static final String[] TYPES = new String[] {
		"code",
		"multiline_comment",
		"singleline_comment",
		"single_string",
		"double_string",
		"pragma"
	};

	
	
	/**
	 * @param parent - Parent
	 * @param config - Configuration
	 */
	public STMergeViewer(final Composite parent, final CompareConfiguration config) {
		super(parent, SWT.LEFT_TO_RIGHT, config);
	}
	

	@Override
	protected void createToolItems(ToolBarManager tbm) {
		super.createToolItems(tbm);
		// Kept so updateToolManagerItems can enable or disable the merge buttons later.
		_tbm = tbm;
		tbm.getItems();
	}
	

	
	
	@Override
	protected IDocumentPartitioner getDocumentPartitioner() {
		// Each call builds a new partitioner with its own scanner, so documents never share one.
		IDocumentPartitioner partitioner = createSQLPartitioner();
		return partitioner;
	}

	protected FastPartitioner createSQLPartitioner() {
		return new FastPartitioner(getSQLPartitionScanner(), TYPES);
	}


	private SSPTextEditorPartitionScanner getSQLPartitionScanner() {
		SSPTextEditorPartitionScanner _scanner = new SSPTextEditorPartitionScanner();
		return _scanner;
	}
	
	
	
	/**
	 * This method is used to configure the Viewers.
	 * @param textViewer The Viewer to configure
	 */
	protected void configureTextViewer(final TextViewer textViewer) {
		// Stays null for a viewer that is not a SourceViewer, and that null is then handed to the
		// item.
		CompareEditorSourceViewerConfiguration sourceViewerConfig = null;
		if(textViewer instanceof SourceViewer){
            sourceViewerConfig = new CompareEditorSourceViewerConfiguration(this);
            ((SourceViewer)textViewer).configure(sourceViewerConfig);
		}
		DiffNode diffNode = (DiffNode) getInput();
		
		//Left Viewer and item
		switch (count) {
			case 1:
				_leftMergeviewer = textViewer; 
				CompareItem leftItem = (CompareItem) diffNode.getLeft();
				leftItem.setSourceViewerConfig(sourceViewerConfig);
				break;
		
			case 2:
				//Right Viewer and item
				_rightMergeviewer = textViewer; 
				CompareItem rightItem = (CompareItem) diffNode.getRight();
				rightItem.setSourceViewerConfig(sourceViewerConfig);
				break;
			default:
				break;
		}
		// Counted for every call, including the ones the switch ignores.
		count++;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	protected void flushContent(final Object in, final IProgressMonitor monitor){
		
		DiffNode diffNode = (DiffNode) getInput();
		CompareItem leftItem = (CompareItem) diffNode.getLeft();
		CompareItem rightItem = (CompareItem) diffNode.getRight();
		boolean saved = true;
		
		// The name is read before saving so the notification carries both the old and the new
		// name.
		if(leftItem.getDirty()){
			String pouNameBeforeSave = leftItem.getPOU().getName();
			saved &= savePOUData(leftItem);
			POU leftPou = leftItem.getPOU();
			handleNotifications(pouNameBeforeSave, leftPou);
		}
		
		if(rightItem.getDirty()){
			String pouNameBeforeSave = rightItem.getPOU().getName();
			saved &= savePOUData(rightItem);
			POU rightPou = rightItem.getPOU();
			handleNotifications(pouNameBeforeSave, rightPou);
		}
		
		// Only flush when no open editor still holds unsaved changes of the compared POUs
		if(saved && !isDirtyEditors(rightItem.getPOU(), leftItem.getPOU()))  {
			super.flushContent(getInput(), monitor);
			leftItem.setDirty(false); 
			rightItem.setDirty(false);
			// Runs only after a successful flush, so the viewer redraws the differences against
			// the saved text.
			forceUpdateToShowDifferences();
		} else {
			leftItem.setDirty(true);
			rightItem.setDirty(true);
		}
	}
	
	/**
	 * Updates safety type and library usage, then reports the save to the project.
	 */
	private void handleNotifications(final String pouNameBeforeSave, final POU comparedPou) {
		String narrowedDownPouNameBeforeSave = pouNameBeforeSave;
		String pouAstName = LogicUtils.ensureCorrectName(comparedPou);
		String pouNameAfterSafe = comparedPou.getDisplayName();

		LogicUtils.updateSafetyTypeForPOU(comparedPou);
		LogicUtils.notifyLibraryOfUsedElements(new POU [] {comparedPou});
		
		if (comparedPou instanceof GlobalVariablesImpl) {
			narrowedDownPouNameBeforeSave = comparedPou.getLink().getType(); //Type is the same as name
			pouAstName = comparedPou.getLink().getType();
			pouNameAfterSafe = comparedPou.getLink().getType();
		}
		//Now notify of this POU
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(comparedPou.getProject());
		LogicUtils.notifyOfSave(project, narrowedDownPouNameBeforeSave, 
				pouAstName, pouNameAfterSafe);
	}
	
	/**
	 * Check if one of the POUs is open in a dirty editor at the moment.
	 * @param thePOU - POU to check
	 * @param secondPOU - second POU to check, may be null
	 * @return - true if one of the POUs is really dirty at the moment, otherwise false
	 */
	private boolean isDirtyEditors(final POU thePOU, final POU secondPOU) {
		// Only split editors are inspected; their inputs are all cast to POUEditorInput.
		IEditorPart[]	dirtyEditors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors(); 
		for (int i = 0; i < dirtyEditors.length; i++) {
			if(dirtyEditors[i].getEditorInput() instanceof SplitEditorInput) {
				SplitEditorInput input = (SplitEditorInput)dirtyEditors[i].getEditorInput();
				IEditorInput[] inputs = input.getEditorInputs();
				for (int j = 0; j < inputs.length; j++) {
					POUEditorInput pp = (POUEditorInput)inputs[j];
					POU dirtyEditor = pp.getPOU();
					if(thePOU.equals(dirtyEditor)) {
						return true;
					}
					if(secondPOU != null && secondPOU.equals(dirtyEditor)) {
						return true;
					}
				}
			}	
		}
		return false;
	}
	
	/**
	 * Provide the {@link ICodeSyntaxProvider}.
	 * @return The {@link ICodeSyntaxProvider}
	 */
	private ICodeSyntaxProvider getCodeSyntaxProvider() {
		return new CompareEditorCodeSyntaxProvider(CompareItem.getPOULanguageType());
	}
	
	/**
	 * @param item The CompareItem to save the POUData from.
	 * @return false when saving the POU data failed
	 */
	private boolean savePOUData(final CompareItem item) {
		POU pou = item.getPOU();
		String contents = item.getStringContents();
		CompareFormattingStrategy strategy = new CompareFormattingStrategy(getCodeSyntaxProvider());
		// The text is formatted before it is stored, so the item holds the formatted bytes.
		contents = strategy.formatOnSave(contents);
		item.setContent(contents.getBytes());
		
		AccessHalUtility util = AccessHalUtility.getInstance();
		PSection astNode = util.getCorrrectAstSection(pou, EditorSections.VAR_SECTION);
		// Without a variable section in the syntax tree nothing is saved and no markers are
		// updated.
		boolean saved = true;
		if(astNode != null){
			try {
				// Index 0 is the variable section and index 1 the code section.
				ArrayList<String> sections = CompareEditorUtils.getVarAndCodeSections(item);
				if(item.getPOU() instanceof GlobalVariables) {
					POUController.saveGlobalVariables((GlobalVariables) pou, sections.get(0));
					EditorController.refreshEditor(pou, sections.get(0), null, true);
				// Concerning TypeDefinitions and Global Variables the Compare has 
				// the Code section as very first section, so Index 0
				} else if(item.getPOU() instanceof TypeDefinitions) {
					POUController.savePOU((Program) pou, sections.get(0), null);
					EditorController.refreshEditor(pou, sections.get(0), null, true);
				} else {
					// For LD the code section comes from the editor source, not from the compare
					// text, and no editor refresh follows.
					if (((Program)pou).getLanguage().getLiteral().equals(POULanguage.LD.getLiteral())) {
						String code = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
						POUController.savePOU((Program) pou, sections.get(0), code);
					} else {
						POUController.savePOU((Program) pou, sections.get(0), sections.get(1));
						EditorController.refreshEditor(pou, sections.get(0), sections.get(1), true);
					}
				}
				if (pou instanceof Program) {
					POUController.savePOUComment(pou);
					POUController.updateSavedProperties((Program) pou);
				}
			} catch (BadLocationException e) {
				// A failed save is logged and recorded; the editor save and marker update below still run.
				saved = false;
				ExceptionLogger.logException(e);
				getLogger().error(e, e);
			}
			// build and update the problem markers for all POUs which need an update.
			Set<POU> pouSet = new HashSet<POU>();
			ProblemMarkerUtils marUtils = new ProblemMarkerUtils();
		    // Holds only the saved POU.
		    HashSet<POU> allDependentPOUs = new HashSet<POU>(); 
			allDependentPOUs.add(item.getPOU());
			pouSet.addAll(allDependentPOUs);
			
			// Save open editors of the affected POUs that are still dirty
			for (POU dependentPou : allDependentPOUs) {
				IEditorReference editorRef = EditorController.getCurrentEditorRef(dependentPou);
				if (editorRef != null) {
					IEditorPart part  = editorRef.getEditor(false);
					if (part != null && part.isDirty()){
						// A null progress monitor is passed.
						part.doSave(null);
					}
				}
			}
			marUtils.updateProblemMarkers(pouSet);
		}
		return saved;
	}



	
	/**
	 * Copies the left viewer's current text into the item whenever its dirty state changes.
	 */
	@Override
	protected void setLeftDirty(boolean dirty) {
		super.setLeftDirty(dirty);
		DiffNode diffNode = (DiffNode) getInput();
		CompareItem item1 = (CompareItem) diffNode.getLeft();
		item1.setContent(getContents(true));
	}

	/**
	 * Same as setLeftDirty, for the right side.
	 */
	@Override
	protected void setRightDirty(boolean dirty) {
		super.setRightDirty(dirty);
		DiffNode diffNode = (DiffNode) getInput();
		CompareItem item2 = (CompareItem) diffNode.getRight();
		item2.setContent(getContents(false));
	}

	private void forceUpdateToShowDifferences() {
		boolean presentAttribute = false;

		// A missing or non-Boolean value counts as false.
		Object obj = getCompareConfiguration().getProperty(CompareConfiguration.SHOW_PSEUDO_CONFLICTS);
		if (obj != null && obj instanceof Boolean) {
			presentAttribute = ((Boolean)obj).booleanValue();
		}
		// Flips the value on every call; the property change makes the viewer compute the
		// differences again.
		getCompareConfiguration().setProperty(CompareConfiguration.SHOW_PSEUDO_CONFLICTS, !presentAttribute);
	}
	
	/**
	 * Method to check in each POU if the editable state of the buttons at top section is valid
	 * depending of the permissions and the status of the compare (if it is, not equal).
	 */
	private void updateToolManagerItems() {
		DiffNode diffNode = (DiffNode) getInput();
		IContributionItem [] items = _tbm.getItems();

		// first check equality
		CompareItem leftItem = (CompareItem) diffNode.getLeft();
		CompareItem rightItem = (CompareItem) diffNode.getRight();
		String leftContents = leftItem.getStringContents();
		String rightContents = rightItem.getStringContents();

		boolean contentTheSame = false;
		boolean isEnable = false;
		// Equal means same text apart from case and surrounding whitespace; then all four merge
		// buttons are disabled.
		if (leftContents.trim().equalsIgnoreCase(rightContents.trim())) {
			contentTheSame = true;
		}

		// disable buttons right
		boolean isPOURighhtEditable = false;
		CompareItem item1 = (CompareItem) diffNode.getRight();
		POU pouRight = item1.getPOU();
		
		IAuthenticationService authenticationService;
		authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
		// A side is editable only in the active project, with editor permission and this feature
		// enabled; false is the default.
		isEnable = authenticationService.evaluateFeatureExpression(pouRight, "EDIT_FS_ST_PROJECT", false);
		
		if (PermissionsUtils.isInActiveProject(pouRight)
				&& 
				PermissionsUtils.canDo(pouRight, FeatureEnumeration.EDIT_THE_EDITOR)
				&& 
				isEnable) {
			isPOURighhtEditable = true;
		}
		
		//not allowed when there is nothing to compare
		boolean enableButtons = false;
		if (contentTheSame) {
			enableButtons = false;
		} else if (isPOURighhtEditable) {
			enableButtons = true;
		}

		((ActionContributionItem)items[4]).getAction().setEnabled(enableButtons);
		((ActionContributionItem)items[6]).getAction().setEnabled(enableButtons);

		if (_rightMergeviewer != null) {
			_rightMergeviewer.setEditable(isPOURighhtEditable);
		}
		
		
		// disable buttons left
		boolean isPOULeftEditable = false;
		CompareItem item2 = (CompareItem) diffNode.getLeft();
		POU pouLeft = item2.getPOU();
		isEnable = authenticationService.evaluateFeatureExpression(pouLeft, "EDIT_FS_ST_PROJECT", false);
		if (PermissionsUtils.isInActiveProject(pouLeft)
				&& 
				PermissionsUtils.canDo(pouLeft, FeatureEnumeration.EDIT_THE_EDITOR)
				&& 
				isEnable) {
			isPOULeftEditable = true;
		}
		enableButtons = false;
		if (contentTheSame) {
			enableButtons = false;
		} else if (isPOULeftEditable) {
			enableButtons = true;
		}
		
		((ActionContributionItem)items[5]).getAction().setEnabled(enableButtons);
		((ActionContributionItem)items[7]).getAction().setEnabled(enableButtons);

		if (_leftMergeviewer  != null) {
			_leftMergeviewer.setEditable(isPOULeftEditable);
		}
	}
	
	
	@Override
	protected void handleDispose(final DisposeEvent event) {
		//Call to sync manager to ensure dependencies again
		ArrayList<POU> dirtyPOUs = new ArrayList<POU>();
		// Dirty POUs are synchronised and their markers refreshed before the viewer goes away.
		DiffNode diffNode = (DiffNode) getInput();
		CompareItem itemRight = (CompareItem) diffNode.getRight();
		CompareItem itemLeft = (CompareItem) diffNode.getLeft();
		if(itemRight.getDirty()) {
			//If one of the materials is dirty, update the related material
			dirtyPOUs.add(itemRight.getPOU());
		} if(itemLeft.getDirty()) {
			dirtyPOUs.add(itemLeft.getPOU());
		}
		if(!dirtyPOUs.isEmpty()) {
			Set<POU> pousToUpdate = new HashSet<>();
			pousToUpdate.addAll(dirtyPOUs);
			// The right POU's project is used for both sides.
			SyncManager.getInstance().updateWithAllClosedPOUs(itemRight.getPOU().getProject(), dirtyPOUs);
			ProblemMarkerUtils utils = new ProblemMarkerUtils();
			utils.updateProblemMarkers(pousToUpdate);
		}
		
		_rightMergeviewer = null;
		_leftMergeviewer = null;
		// Reset so a later set of viewers is counted from the start again.
		count = 0;
		_tbm = null;
		super.handleDispose(event);
	}
	
	/**
	 * Returns Document of the left editor.
	 *  
	 * @return - Document the document of the left editor
	 */
	public IDocument getLeftDocument() {
		// Valid only after the left viewer is configured and before dispose; otherwise the field
		// is null.
		return _leftMergeviewer.getDocument();
	}
	
	/**
	 * Returns Document of the right editor.
	 *  
	 * @return - Document the document of the right editor
	 */
	public IDocument getRightDocument() {
		// Valid only after the right viewer is configured and before dispose.
		return _rightMergeviewer.getDocument();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	protected boolean handleSetFocus() {
		// The button and editability state is recomputed on each focus gain.
		updateToolManagerItems();
		return super.handleSetFocus();
	}
}
