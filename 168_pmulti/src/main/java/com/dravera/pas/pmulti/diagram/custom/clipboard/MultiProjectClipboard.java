/*
 * Copies component block types or program page definitions and pastes them as copies into the
 * multi program of a destination project. A constructor or copyType records the originals and sets
 * the static copy mode, and isValidPaste checks that a destination container matches that mode.
 * paste(Object, ExecutionEvent) turns off model validation and notifications and runs this
 * runnable in a progress dialog. run then executes, inside a transactional command, setupMaps
 * followed by paste(container, monitor, name), and finally validateProjectRefreshGUI. Each
 * original is copied, checked for a case-insensitive name clash in the destination container, and
 * either pasted at once or held until all others are done and resolved through a dialog; every
 * pasted page gets fresh ids, is added to its container and saved.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.logic.util.UniqueNameUtil;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Lists;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.ICopyPasteDialogCallback;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.dialogs.PAS_CopyPasteResolveDialog;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.util.PasteProviderUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PMultiPostDeleteValidation;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * A clipboard to manage the copied multi objects
 * 
 *
 */
public class MultiProjectClipboard implements IRunnableWithProgress {

	private static final Logger _logger = PlatformCorePlugin.getLogger(MultiProjectClipboard.class);
	/**
	 * Static, so the mode set by the most recent constructor or copyType call is the one every
	 * instance sees in isValidPaste, getNumObjToPaste and getObjectTypeStr.
	 */
	private static CopyFromEnum _copyFrom;

	/**
	 * How a held-back paste is resolved: PROTECTION shows an error and skips the object, RECURSIVE
	 * opens the dialog with Copy_Replace disabled, NAME opens the full dialog.
	 */
	private enum ConflictType {
		NAME, RECURSIVE, PROTECTION
	}

	/**
	 * Selects which list of originals is counted and which progress text is shown.
	 */
	private enum CopyFromEnum {
		PAGE_DEFNS, CB_TYPES, AB_TYPES
	}

	/**
	 * Each original component block type maps to its copy; the BiMap's inverse leads from a copy
	 * back to its original. Null until setupMaps runs.
	 */
	private BiMap<ComponentBlockType, ComponentBlockType> _CBTypeOrigToNewMap = null;
	private BiMap<PageDefinition, PageDefinition> _PageOrigToNewMap = null;
	/**
	 * Filled by the component block type constructor or by copyType; these originals are not
	 * changed by a paste.
	 */
	private final List<ComponentBlockType> _originalComponentBlockTypes = new ArrayList<ComponentBlockType>();
	private final List<PageDefinition> _originalPageDefinitions = new ArrayList<PageDefinition>();

	// Maps original page definitions to their pasted copies
	private Map<PageDefinition, PageDefinition> _origToCurrentPageDefTypes;

	/**
	 * Destination containers taken from the target project in setupMaps; isConflicted compares
	 * names against their children.
	 */
	private ProgramsContainer _programContainer;
	private ComponentBlockTypesContainer _cbContainer;
	/**
	 * Original to pasted copy, in paste order; keys and values are passed as two sets to
	 * PasteProviderUtil.validatePostPaste.
	 */
	private Map<PBaseObject, PBaseObject> _pastedObjectsForValidation;
	/**
	 * One page per pasted object, used for the interface refresh, for marking components dirty and
	 * to decide whether validation runs.
	 */
	List<Page> _pastedPageList;

	/**
	 * Set only by paste(Object, ExecutionEvent); run does nothing while it is null.
	 */
	private PBaseObject _destinationContainer = null;

	/**
	 * Display used to open dialogs from the worker thread; null when no GUI shell was found.
	 */
	private Display _display;
	private int _numObjToProcess;
	/**
	 * Counts pasted objects and conflicts the user chose not to copy, so the "n of total" progress
	 * text keeps advancing.
	 */
	private int _numObjectsProcessed;
	private Map<PBaseObject, ConflictType> _conflictingObjects;

	/**
	 * Designed for paste
	 */
	public MultiProjectClipboard(int numberOfObjects) {
		// run replaces this value with the size of the list chosen by the copy mode.
		_numObjToProcess = numberOfObjects;
	}

	/**
	 * Designed for copy from pages (page defs, blocks, etc)
	 * 
	 * @param pages
	 */
	public MultiProjectClipboard(PageDefinition[] pages) {
		// Holds references to the selected definitions, not copies; copies are made at paste time.
		_copyFrom = CopyFromEnum.PAGE_DEFNS;
		for (PageDefinition page : pages) {
			_originalPageDefinitions.add(page);
		}

	}

	/**
	 * Designed for copy from pages (component block types, etc)
	 * 
	 * @param types
	 */
	public MultiProjectClipboard(ComponentBlockType[] types) {
		_copyFrom = CopyFromEnum.CB_TYPES;

		for (ComponentBlockType cbType : types) {
			_originalComponentBlockTypes.add(cbType);
		}

	}

	/**
	 * Switches the mode to component block types and replaces only that list; the page definition
	 * list is left as it is.
	 */
	public void copyType(ComponentBlockType[] types) {
		_copyFrom = CopyFromEnum.CB_TYPES;

		_originalComponentBlockTypes.clear();
		for (ComponentBlockType cbType : types) {
			_originalComponentBlockTypes.add(cbType);
		}
	}

	/**
	 * Returns true only when the container type matches the copy mode and at least one original is
	 * still attached; a page definition counts when it has a project, a component block type when
	 * it has an eContainer. For example, if every copied type has since been removed from its
	 * container, the count stays 0 and paste is disabled. Any other object type gives false.
	 */
	public boolean isValidPaste(Object obj) {
		boolean enabled = false;
		if (obj instanceof ProgramsContainer) {
			enabled = _copyFrom == CopyFromEnum.PAGE_DEFNS;
			int blocks = 0;
			for (int i = 0; i < _originalPageDefinitions.size(); i++) {
				PageDefinition type = _originalPageDefinitions.get(i);
				if (type.getProject() != null) {
					blocks++;
				}
			}
			if (blocks == 0)
				enabled = false;
		} else if (obj instanceof ComponentBlockTypesContainer) {
			enabled = _copyFrom == CopyFromEnum.CB_TYPES;
			int blocks = 0;
			for (int i = 0; i < _originalComponentBlockTypes.size(); i++) {
				ComponentBlockType type = _originalComponentBlockTypes.get(i);
				if (type.eContainer() != null) {
					blocks++;
				}
			}
			if (blocks == 0)
				enabled = false;
		}
		return enabled;
	}

	/**
	 * Both copy methods record the result in _CBTypeOrigToNewMap themselves, so nothing is stored
	 * here.
	 */
	private void copyCB(ComponentBlockType origObj, boolean sameProject) {

		if (sameProject)
			copySingle(origObj);
		else
			copyMulti(origObj);
	}

	/**
	 * The page definition copy methods do not record their result, so the mapping is stored here
	 * and later read through its inverse in doPaste.
	 */
	private void copyProgram(PageDefinition origObj, boolean sameProject) {

		if (sameProject)
			_PageOrigToNewMap.put(origObj, copySingle(origObj));
		else
			_PageOrigToNewMap.put(origObj, copyMulti(origObj));
	}

	/**
	 * Anything that is not a PBaseObject is ignored. Returns without pasting when the
	 * unsaved-changes warning is answered no.
	 */
	public void paste(Object container, ExecutionEvent event) {
		if (container instanceof PBaseObject) {
			boolean answer = EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
					PASMessages.GeneralUnSavedChangesDialog);
			if (!answer) {
				return;
			}
			_destinationContainer = (PBaseObject) container;
			Shell shell = null;
			try {
				// Without a GUI or event the shell stays null and _display stays null, so dialogs
				// later fall back to Display.getDefault().
				if (PmultiGUIUtil.isGuiOn() && event != null) {
					shell = HandlerUtil.getActiveShell(event);
					_display = shell.getDisplay();
				}
				// Validation and notifications are suspended for the whole forked run; the finally
				// block turns them back on even when the paste fails.
				MultiModelUtils.turnOffComponentValidation();
				MultiModelUtils.turnOffLinkNotification();
				MultiModelUtils.turnOffLibraryNotification();
				MultiModelUtils.setPastingAction(true);
				// Runs run() in a forked thread (first argument true) with cancelling turned off
				// (second argument false).
				new NoCancelButtonProgressMonitor(shell).run(true, false, this);
			} catch (InvocationTargetException | InterruptedException e) {
				ExceptionLogger.logException(e);
				// Wrapped exceptions often carry no message of their own, so the cause's localized
				// message is shown instead; if both are missing the dialog gets a null message.
				String errorMessage = null;
				if (e.getMessage() == null) {
					if (e.getCause() != null) {
						errorMessage = e.getCause().getLocalizedMessage();
					}
				} else {
					errorMessage = e.getLocalizedMessage();
				}
				MessageDialog.openError(shell, PASmultiMessages.ErrorPasting_DialogTitle, errorMessage);
				ExceptionLogger.logException(e);
			} catch (Exception e) {
				MessageDialog.openError(shell, PASmultiMessages.ErrorPasting_DialogTitle, e.toString());
				ExceptionLogger.logException(e);
			} finally {
				MultiModelUtils.turnOnComponentValidation();
				MultiModelUtils.turnOnLinkNotification();
				MultiModelUtils.turnOnLibraryNotification();
				MultiModelUtils.setPastingAction(false);
			}

		}
	}

	/**
	 * setupMaps must have been called for the destination project first, since the maps, lists and
	 * containers used here are created there. newName is used only for component block types
	 * pasted during a block independence action. All changes run inside a transactional command on
	 * the container project's editing domain.
	 */
	public void paste(PBaseObject container, IProgressMonitor monitor, String newName) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(container);

		AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(pasProject.getTransactionalEditingDomain(),
				null, null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				for (ComponentBlockType cbOrig : _originalComponentBlockTypes) {

					// Chooses the copier: plain EcoreUtil.copy within the same project,
					// MultiCopier for an original from another project.
					boolean sameProject = cbOrig.getProject().equals(pasProject.getModel());
					copyCB(cbOrig, sameProject);
					ComponentBlockType cbTypeInClipboard = _CBTypeOrigToNewMap.get(cbOrig);
					String name = cbTypeInClipboard.getName();
					// If have paste by block independence is false
					if (!MultiModelUtils.isBlockIndependenceAction() && isConflicted(cbTypeInClipboard)) {
						// If page is not protected and if the name conflicted object is same as the cb type of
						// pasted page show recursive cb dialog
						// Otherwise show blocks conflicted dialog
						if (MultiModelUtils.checkProtection(cbOrig.getWrappedObject().getPage())) {
							// Protection of the original's page is checked before recursion, so a
							// protected page is reported as protected even if its name would also
							// be recursive.
							_conflictingObjects.put(cbTypeInClipboard, ConflictType.PROTECTION);
						} else if (MultiModelUtils.isRecursiveCB(name, cbTypeInClipboard)) {
							_conflictingObjects.put(cbTypeInClipboard, ConflictType.RECURSIVE);
						} else {
							_conflictingObjects.put(cbTypeInClipboard, ConflictType.NAME);
						}
					} else if (MultiModelUtils.isRecursiveCB(name, cbTypeInClipboard)) {
						_conflictingObjects.put(cbTypeInClipboard, ConflictType.RECURSIVE);
					} else if (MultiModelUtils.isBlockIndependenceAction()) {
						// During a block independence action the type is pasted under the caller's
						// name, not its own.
						doPaste(cbTypeInClipboard, newName);
					} else {
						doPaste(cbTypeInClipboard);
					}
				}

				// Page definitions are checked only for name and protection conflicts, never for
				// recursion.
				for (PageDefinition pageOrig : _originalPageDefinitions) {
					boolean sameProject = pageOrig.getProject().equals(pasProject.getModel());
					copyProgram(pageOrig, sameProject);
					PageDefinition pageInClipboard = _PageOrigToNewMap.get(pageOrig);
					pageInClipboard.setProgramsContainer(_programContainer);
					if (isConflicted(pageInClipboard)) {
						// if page is not protected show names are being used otherwise show protection dialog
						if (MultiModelUtils.checkProtection(pageOrig.getPage())) {
							_conflictingObjects.put(pageInClipboard, ConflictType.PROTECTION);
						} else {
							_conflictingObjects.put(pageInClipboard, ConflictType.NAME);
						}
					} else {
						doPaste(pageInClipboard);
					}
				}

				// if there are any conflicts, handle them now
				if (_conflictingObjects.size() > 0) {
					handlePasteConflictDialog(Lists.newArrayList(_conflictingObjects.keySet()));
				}

				if (_pastedPageList.size() > 0) {
					monitor.subTask(PASmultiMessages.Refreshing_Project);
				}
				// The set drops a page listed more than once before the refresh.
				Set<Page> cbtPages = new HashSet<Page>();
				cbtPages.addAll(_pastedPageList);

				AbstractTransactionalCommand atc = MultiModelUtils.getInterfaceRefreshCommand(pasProject, cbtPages,
						false);
				// A failed refresh is only printed and does not stop the paste or undo it.
				try {
					atc.execute(null, null);
				} catch (ExecutionException e) {
					e.printStackTrace();
				}

				// Pages of component block types mark every component of that type dirty by type
				// name; pages with function blocks mark their blocks dirty and update each block's
				// rows.
				for (Page page : _pastedPageList) {
					if (page.getCbType() != null) {
						TypesController.getInstance(pasProject.getEclipseProject())
								.dirtyComponentsOfType(page.getCbType().getName());
					}
					EList<AbstractBlock> functionBlocks = page.getFunctionBlocks();
					if (functionBlocks != null && !functionBlocks.isEmpty()) {
						TypesController.getInstance(pasProject.getEclipseProject()).dirtyBlocksOnPage(page);
						for (AbstractBlock ab : functionBlocks) {
							PageUpdater.updateRowsForBlock(ab);
						}
					}
				}

				return CommandResult.newOKCommandResult();
			}

			// For each conflict the source is the original, found through the inverse map, and the
			// destination is the object of the same name already in the target project. Once the
			// user picks an "all" option, no further dialogs open and that choice is used for the
			// remaining conflicts.
			private void handlePasteConflictDialog(List<PBaseObject> conflictingObjects) {

				ICopyPasteDialogCallback.UserSelection currentSelection = null;
				int numberOfConficts = conflictingObjects.size();
				// Declared outside the loop, so it keeps the value from the previous conflict; an
				// empty value means no paste happens at the end of an iteration.
				String newName = "";

				for (PBaseObject conflictedObject : conflictingObjects) {

					String origName = getName(conflictedObject);

					PBaseObject sourceObject = null;
					PBaseObject destinationObject = null;
					String objectType = "";

					if (conflictedObject instanceof ComponentBlockType) {
						sourceObject = _CBTypeOrigToNewMap.inverse().get(conflictedObject);
						destinationObject = MultiModelUtils.getCBTypePageByName(origName, pasProject).getCbType();
						objectType = PASmultiMessages.ObjectType_CBTYPE;
					} else {
						sourceObject = _PageOrigToNewMap.inverse().get(conflictedObject);
						destinationObject = MultiModelUtils.getProgramPageByName(origName, pasProject)
								.getPageDefinition();
						objectType = PASmultiMessages.ObjectType_MULTI_PROGRAM;
					}

					// show pages protected dialog
					if (ConflictType.PROTECTION.equals(_conflictingObjects.get(conflictedObject))) {
						String errorMessage = NLS.bind(PASmultiMessages.CANNOT_PASTE_EXISTING_PAGE, objectType,
								origName);
						// The paste runs in a forked worker thread, so dialogs must be opened on
						// the UI thread. _display is set only in paste(Object, ExecutionEvent)
						// when the GUI is on and an event was given, else the default display is used.
						(_display != null ? _display : Display.getDefault()).syncExec(() -> {
							MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null,
									errorMessage, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
							md.open();
						});

						continue;
					}

					// numberOfConficts is post-decremented, and only for conflicts that reach this
					// line: with three conflicts and none protected, the callbacks get 3, 2 and 1;
					// a protected conflict does not use up a number.
					MultiCopyPasteDialogCallback multiCallBack = new MultiCopyPasteDialogCallback(sourceObject,
							destinationObject, origName, numberOfConficts--);

					if (ConflictType.RECURSIVE.equals(_conflictingObjects.get(conflictedObject))) {
						multiCallBack.disableCopyReplace();
					}

					if (currentSelection == null || !currentSelection.isAll()) {
						String subTask = NLS.bind(PASmultiMessages.Resolving_conflict_for,
								_numObjectsProcessed + 1, _numObjToProcess);
						monitor.subTask(subTask);
						// The last argument is true only when the original and the existing
						// destination object are the same instance.
						currentSelection = getCopyPasteSelectionFromDialog(origName, multiCallBack, sourceObject == destinationObject);
					}

					if (currentSelection != null) {
						switch (currentSelection) {
							// The editor on the existing page is closed and post-delete validation
							// is run on the existing object (the page for a program, its component
							// block type otherwise) before the copy is pasted under the original
							// name.
							case Copy_Replace:
								Page page = null;
								PBaseObject pBaseObject = null;
								if (conflictedObject instanceof ComponentBlockType) {
									page = MultiModelUtils.getCBTypePageByName(origName, pasProject);
									pBaseObject = page.getCbType();
								} else {
									page = MultiModelUtils.getProgramPageByName(origName, pasProject);
									pBaseObject = page;
								}
								EditorLinkUtil.closeEditor(page);
								new PMultiPostDeleteValidation().validatePostDelete(pBaseObject);
								newName = origName;
								break;
							case Dont_copy:
								// "Don't copy all" ends the whole loop; a single skip just counts
								// the object as processed.
								if (currentSelection.isAll()) {
									return;
								} else {
									_numObjectsProcessed += 1;
								}
								continue;
							case Copy_Merge:
								// With "all" no dialog is shown for this object, so a unique name
								// is generated in the destination project; otherwise the name
								// typed in the dialog is used.
								if (currentSelection.isAll()) {
									newName = generateUniqueName(destinationObject.getProject(), conflictedObject,
											origName);
								} else {
									newName = multiCallBack.getNewObjectName();
								}
								break;
							// Cancel stops the remaining conflicts; objects already pasted stay
							// pasted.
							case Cancel:
								return;
							default:
								break;
						}
					}
					if (!newName.isEmpty()) {
						doPaste(conflictedObject, newName);
					}
				}
			}

			// Pastes under the copy's own name; any object that is not a component block type is
			// cast to PageDefinition.
			private void doPaste(PBaseObject objectInClipBoard) {
				if (objectInClipBoard instanceof ComponentBlockType) {
					doPaste(objectInClipBoard, ((ComponentBlockType) objectInClipBoard).getName());
				} else {
					doPaste(objectInClipBoard, ((PageDefinition) objectInClipBoard).getName());
				}
			}

			// Renames the copy and, for a component block type, its wrapped page definition,
			// copies annotation properties from the original, then lets pastePageInfo put a fresh
			// page copy in place and save it. Each call adds one page to _pastedPageList and one
			// unit of progress work.
			private void doPaste(PBaseObject objectInClipBoard, String newName) {
				Page page = null;

				String subTask = NLS.bind(PASmultiMessages.Pasting_n_of_total, _numObjectsProcessed + 1,
						_numObjToProcess);
				monitor.subTask(subTask);

				if (objectInClipBoard instanceof ComponentBlockType) {

					ComponentBlockType cbTypeInClipBoard = (ComponentBlockType) objectInClipBoard;
					// The inverse map gives the original type, needed to copy annotations and to
					// record the validation pair.
					ComponentBlockType cbType = _CBTypeOrigToNewMap.inverse().get(objectInClipBoard);

					// call setName to allow prefix adjustment
					cbTypeInClipBoard.setName(newName);
					cbTypeInClipBoard.setDisplayName(newName);
					cbTypeInClipBoard.setInterfaceName(newName);

					// The renamed type is added to the destination component block type container
					// before its page is copied and saved.
					_cbContainer.getChildren().add(cbTypeInClipBoard);

					PageDefinition pDef = cbTypeInClipBoard.getWrappedObject();

					// call setName to allow prefix adjustment
					pDef.setName(newName);
					pDef.setDisplayName(newName);
					pDef.setInterfaceName(newName);

					// Annotation properties are read from the original's page and saved against
					// blocks of the copy's current page, before pastePageInfo replaces that page.
					copyAnnotationLocations(cbType.getWrappedObject(), pDef);
					pastePageInfo(pDef);

					// for validating pasted CB in the end
					_pastedObjectsForValidation.put(cbType, _CBTypeOrigToNewMap.get(cbType));
					_origToCurrentPageDefTypes.put(cbType.getWrappedObject(),
							_CBTypeOrigToNewMap.get(cbType).getWrappedObject());

					// Read after pastePageInfo, so this is the replacement page created there.
					page = pDef.getPage();

				} else {
					PageDefinition pageInClipboard = (PageDefinition) objectInClipBoard;

					// need a "real" orig page definition
					PageDefinition pageDef = _PageOrigToNewMap.inverse().get(pageInClipboard);

					// call set name to allow prefix adjustment
					pageInClipboard.setName(newName);
					// currently name is the same as page name
					pageInClipboard.getPage().setName(newName);
					pageInClipboard.setDisplayName(newName);
					pageInClipboard.setName(newName);
					pageInClipboard.setInterfaceName(newName);

					copyAnnotationLocations(pageDef, pageInClipboard);
					pastePageInfo(pageInClipboard);

					// Update program type name, display name, interface name, name
					PageDefinitionType pdt = pageInClipboard.getPageDefinitionType();
					// The definition type takes the new name with "Type" added, e.g. "Mixer"
					// becomes "MixerType".
					String typename = newName + "Type"; //$NON-NLS-1$
					pdt.setName(typename);
					pdt.setDisplayName(typename);
					pdt.setInterfaceName(typename);

					// for validating pasted pageDefinition in the end
					_origToCurrentPageDefTypes.put(pageDef, _PageOrigToNewMap.get(pageDef));
					_pastedObjectsForValidation.put(pageDef, _PageOrigToNewMap.get(pageDef));
					page = pageInClipboard.getPage();
				}

				_pastedPageList.add(page);
				_numObjectsProcessed += 1;
				monitor.worked(1);
			}

			// Returns true when any child of the destination container has the same name ignoring
			// case, e.g. a pasted "Mixer" conflicts with an existing "MIXER". Children of both
			// containers are cast to PObject.
			protected boolean isConflicted(PBaseObject pastedObject) {

				List<PBaseObject> children = new ArrayList<PBaseObject>();

				// for checking conflict we regard only container we paste into
				if (pastedObject instanceof ComponentBlockType) {
					children = new ArrayList<PBaseObject>(_cbContainer.getChildren());
				} else {
					children = new ArrayList<PBaseObject>(_programContainer.getChildren());
				}

				Set<String> names = new HashSet<String>();
				String name = ((PObject) pastedObject).getName();
				for (PBaseObject child : children) {
					PObject pobject = (PObject) child;
					names.add(pobject.getName().toLowerCase());
				}

				if (!names.contains(name.toLowerCase())) {
					return false;
				}

				return true;
			}
			
			// Does nothing when either definition or either page is null. Blocks are matched by
			// name ignoring case; an annotation error is logged and the paste continues without
			// the remaining annotations.
			private void copyAnnotationLocations(PageDefinition originalPageDef, PageDefinition newPageDef) {
				if (originalPageDef == null || newPageDef == null) {
					return;
				}
				Page originalPage = originalPageDef.getPage();
				Page newPage = newPageDef.getPage();
				
				if (newPage == null || originalPage == null) {
					return;
				}
				
				try {
					AnnotationPropController oldAnnotationPropController = AnnotationPropController.getInstance(originalPage.getProject());
					AnnotationPropController newAnnotationPropController = AnnotationPropController.getInstance(newPage.getProject());
					
					for(AbstractBlock orignalBlock : originalPage.getBlocks()) {
						AnnotationPropInfo annotationLoc = oldAnnotationPropController.findAnnotationProp(orignalBlock.getLink());
						
						if (annotationLoc != null) {
							AbstractBlock newBlock = findBlock(newPage, orignalBlock.getName());
							
							if (newBlock != null) {
								newAnnotationPropController.saveAnnotationProperties(newBlock.getLink(), annotationLoc);
							}
						}
					}
				} catch (AnnotationPropException ape) {
					//Log it
					ExceptionLogger.handledException("Exception: Error copying AnnotaionProps from Multi clipboard", ape);
				}
				
			}

			// Returns the first block whose name equals the given name ignoring case; returns null
			// when the name is null or no block matches.
			private AbstractBlock findBlock(Page page, String name) {
				AbstractBlock match = null;

				for (AbstractBlock block : page.getBlocks()) {
					 if ((name != null) && (name.equalsIgnoreCase(block.getName()))) {
						 match = block;
						 break;
					 }
				}
				return match;
			}
			
			// Replaces the definition's page with a fresh EcoreUtil copy, gives the definition a
			// new UUID and initializes its resources, then gives every object in the page a new
			// id. The definition's id must be set before recursivePopulateNewID, because the page
			// takes that id. A page with a component block type adds that type to the project's
			// type container; otherwise the definition joins the programs container. The page is
			// saved last.
			private Page pastePageInfo(PageDefinition newPageDef) {
				Page pageChild = EcoreUtil.copy(newPageDef.getPage());
				newPageDef.setId(EcoreUtil.generateUUID());
				PmultiDiagramEditorUtil.initializePmultiResources(newPageDef,
						PlatformLogicPlugin.getProjectManager().getPasProject(newPageDef), true);
				newPageDef.setPage(pageChild);
				PmultiDiagramEditorUtil.setupPageContainers(pageChild);
				recursivePopulateNewID(newPageDef);
				newPageDef.getPage().setName(newPageDef.getName());
				PasMultiProgram prog = newPageDef.getProject().getChild(PasMultiProgram.class);
				if (newPageDef.getPage().getCbType() != null) {
					ComponentBlockTypesContainer cbtContainer = prog.getComponentBlockTypesContainer();
					cbtContainer.getChildren().add(newPageDef.getPage().getCbType());
				} else {
					prog.getProgramsContainer().getPageDefinitions().add(newPageDef);
				}
				MultiModelUtils.savePage(newPageDef.getPage());
				return pageChild;
			}
		};
		try {
			cmd.execute(monitor, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * <p>
	 * Copy the selected component block type and all the underlying objects associated with the pmulti copied from the
	 * same project the project into the BiMap.
	 * </p>
	 * 
	 * @param type
	 * @return Component block type copied
	 */
	private ComponentBlockType copySingle(ComponentBlockType type) {
		// EcoreUtil.copy makes the type copy, and its wrapped page definition is copied again
		// separately; the two copies are then linked both ways, page to type and type to
		// definition.
		ComponentBlockType newType = EcoreUtil.copy(type);

		PageDefinition pageDefn = newType.getWrappedObject();
		PageDefinition newPage = copySingle(pageDefn);
		newPage.getPage().setCbType(newType);
		newType.setWrappedObject(newPage);

		// used by paste logic
		_CBTypeOrigToNewMap.put(type, newType);

		return newType;
	}

	private PageDefinition copySingle(PageDefinition pageDefn) {
		PageDefinition newPage = EcoreUtil.copy(pageDefn);
		newPage.getPage().getBlocks();
		return newPage;
	}

	/**
	 * <p>
	 * Copy the selected component block type and all the underlying objects associated with the pmulti copied from
	 * another project into the BiMap.
	 * </p>
	 * 
	 * @param type
	 * @return Component block type copied
	 */
	private ComponentBlockType copyMulti(ComponentBlockType type) {
		// Reuses an existing copy when the original is already mapped. The type is stored in the
		// map before its wrapped definition is copied, so a lookup made during that copy already
		// finds it.
		ComponentBlockType newType = _CBTypeOrigToNewMap.get(type);
		if (newType == null) {
			newType = copy(type);
			_CBTypeOrigToNewMap.put(type, newType);

			PageDefinition pageDefn = newType.getWrappedObject();
			PageDefinition newPage = copyMulti(pageDefn);
			newPage.getPage().setCbType(newType);
			newType.setWrappedObject(newPage);
		}
		return newType;
	}

	private PageDefinition copyMulti(PageDefinition pageDefn) {
		PageDefinition newPage = copy(pageDefn);
		return newPage;
	}

	/**
	 * Uses a MultiCopier; copyReferences after copy points references between copied objects at
	 * the copies.
	 */
	private <T extends EObject> T copy(T eObject) {
		EcoreUtil.Copier copier = new MultiCopier();
		EObject result = copier.copy(eObject);
		copier.copyReferences();
		@SuppressWarnings("unchecked")
		T t = (T) result;
		return t;
	}

	/**
	 * Must run before paste(container, monitor, name): it creates fresh maps and lists for this
	 * paste, takes both destination containers from the project's PasMultiProgram, and resets the
	 * processed count.
	 */
	public void setupMaps(IPasProject pasProject) {
		_CBTypeOrigToNewMap = HashBiMap.create();
		_PageOrigToNewMap = HashBiMap.create();
		_pastedObjectsForValidation = new LinkedHashMap<PBaseObject, PBaseObject>();
		_pastedPageList = new ArrayList<>();
		_origToCurrentPageDefTypes = new HashMap<PageDefinition, PageDefinition>();

		Project project = pasProject.getModel();
		PasMultiProgram prog = project.getChild(PasMultiProgram.class);

		_programContainer = prog.getProgramsContainer();
		_cbContainer = prog.getComponentBlockTypesContainer();
		_conflictingObjects = new LinkedHashMap<PBaseObject, ConflictType>();
		_numObjectsProcessed = 0;
	}

	/**
	 * Collects the existing names in the container matching the object's kind and asks
	 * UniqueNameUtil for an unused variant of origName. For component block types the result is
	 * also checked for recursion by getProperCBName.
	 */
	public static String generateUniqueName(Project project, PBaseObject object, String origName) {
		PasMultiProgram prog = project.getChild(PasMultiProgram.class);

		if (object instanceof ComponentBlockType) {
			ComponentBlockTypesContainer cbContainer = prog.getComponentBlockTypesContainer();
			List<String> names = cbContainer.getChildren().stream().map(e -> ((PObject) e).getName())
					.collect(Collectors.toList());
			String newName = UniqueNameUtil.getUniqueName(origName, new java.util.HashSet<String>(names), 55);
			return getProperCBName(names, (ComponentBlockType) object, newName, origName);
		} else {
			ProgramsContainer programContainer = prog.getProgramsContainer();
			List<String> names = programContainer.getChildren().stream().map(e -> ((PObject) e).getName())
					.collect(Collectors.toList());
			return UniqueNameUtil.getUniqueName(origName, new java.util.HashSet<String>(names), 55);
		}
	}

	/**
	 * While the generated name is recursive for this type, it is added to the taken names and a
	 * new one is generated from origName; each round grows the taken set by one name.
	 */
	private static String getProperCBName(List<String> names, ComponentBlockType object, String generatedName,
			String origName) {
		String result = generatedName;
		if (MultiModelUtils.isRecursiveCB(generatedName, object)) {
			names.add(generatedName);
			String newName = UniqueNameUtil.getUniqueName(origName, new java.util.HashSet<String>(names), 55);
			result = getProperCBName(names, object, newName, origName);
		}
		return result;
	}

	/**
	 * Anything that is not a component block type is cast to PageDefinition.
	 */
	private String getName(PBaseObject object) {
		if (object instanceof ComponentBlockType)
			return ((ComponentBlockType) object).getName();
		else
			return ((PageDefinition) object).getName();
	}

	/***
	 * Add a new random id to objects in the page (the page itself gets the id of the pagedefn passed in). This is done
	 * through a recursive call so all objects in the page are processed.
	 * 
	 * @param pageDefn
	 */
	protected void recursivePopulateNewID(PageDefinition pageDefn) {
		Page page = pageDefn.getPage();
		page.setId(pageDefn.getId());
		TreeIterator<EObject> itr = EcoreUtil.getAllContents(page, false);
		while (itr.hasNext()) {
			EObject o = itr.next();
			if (o instanceof PBaseObject) {
				PBaseObject pobject = ((PBaseObject) o);
				pobject.setId(EcoreUtil.generateUUID());
			}
			if (o instanceof PageDefinition) {
				// must recurse manually
				itr.prune();
				PageDefinition childPageDefn = (PageDefinition) o;
				recursivePopulateNewID(childPageDefn);
			}
		}
	}

	/**
	 * syncExec blocks the worker thread until the dialog closes, so the selection read from the
	 * callback afterwards is the user's answer.
	 */
	private ICopyPasteDialogCallback.UserSelection getCopyPasteSelectionFromDialog(String domainName, MultiCopyPasteDialogCallback multiCallBack, boolean sourceDestObjectsEqual) {

		Display display = _display != null ? _display : Display.getDefault();
		display.syncExec(() -> new PAS_CopyPasteResolveDialog(display.getActiveShell(), domainName, multiCallBack, sourceDestObjectsEqual).open());
		return multiCallBack.getUserSelection();

	}

	/**
	 * Total work is 1.2 × the object count, e.g. 10 objects give 12 units: doPaste reports 1 per
	 * pasted object and validation reports 0.1 × 10 = 1 more.
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		if (_destinationContainer instanceof PBaseObject) {
			// Paste
			PBaseObject pobject = _destinationContainer;

			_numObjToProcess = getNumObjToPaste();

			int amountOfWork = (int) (_numObjToProcess * 1.2);
			monitor.beginTask(getObjectTypeStr(), amountOfWork);

			TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(pobject.getProject());
			// setupMaps runs inside this command, so state left over from an earlier paste is
			// replaced before any copy is made.
			AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(ted, null, null) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {

					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pobject);

					setupMaps(pasProject);

					paste(pobject, monitor, "");

					return CommandResult.newOKCommandResult();
				}
			};

			try {
				// Executed through the operation history; an ExecutionException is wrapped in
				// InvocationTargetException, which paste(Object, ExecutionEvent) shows in an error
				// dialog.
				OperationHistoryFactory.getOperationHistory().execute(cmd, monitor, null);
			} catch (ExecutionException e) {
				throw new InvocationTargetException(e);

			}
			// Runs after the transaction has finished, so validation sees the committed paste.
			validateProjectRefreshGUI(monitor, false);
		}
	}

	private int getNumObjToPaste() {
		if (_copyFrom == CopyFromEnum.CB_TYPES) {
			return _originalComponentBlockTypes.size();
		}
		return _originalPageDefinitions.size();
	}

	/**
	 * Validation and notifications are turned back on before validatePostPaste runs, so the pasted
	 * objects are checked with them active. Validation runs on the UI thread only when at least
	 * one page was pasted.
	 */
	public void validateProjectRefreshGUI(IProgressMonitor monitor, boolean isBlockIndependentAction) {
		// turn validations back on
		MultiModelUtils.turnOnComponentValidation();
		MultiModelUtils.turnOnLinkNotification();
		MultiModelUtils.turnOnLibraryNotification();
		MultiModelUtils.setPastingAction(false);
		if (_pastedPageList.size() > 0) {

			Display.getDefault().syncExec(new Runnable() {

				@Override
				public void run() {
					// validate components changed
					PasteProviderUtil.validatePostPaste(new LinkedHashSet<PBaseObject>(_pastedObjectsForValidation.keySet()),
							new LinkedHashSet<PBaseObject>(_pastedObjectsForValidation.values()));
					// The int cast truncates, e.g. 10 objects report 1 unit and 5 objects report
					// 0.
					monitor.worked((int) (_numObjToProcess * 0.1));
				}
			});
		} else {
			// With nothing pasted, the whole object count is reported as worked at once.
			monitor.worked(_numObjToProcess);
		}
	}

	/**
	 * Only the component block type mode gets its own text; any other mode shows the multi program
	 * text.
	 */
	private String getObjectTypeStr() {

		String objectType;
		if (_copyFrom == CopyFromEnum.CB_TYPES) {
			objectType = PASmultiMessages.ObjectsBeingPasted_CBTYPES;
		} else {
			objectType = PASmultiMessages.ObjectsBeingPasted_MULTI_PROGRAMS;
		}
		return objectType;
	}

	/**
	 * Return the list of original component block types from this clipboard.
	 * 
	 * @return
	 */
	public List<ComponentBlockType> getComponentBlockTypes() {
		// Returns the clipboard's own list, so changes made by a caller change what gets pasted.
		return _originalComponentBlockTypes;
	}

	public List<PageDefinition> getPageDefinitions() {
		return _originalPageDefinitions;
	}
}
