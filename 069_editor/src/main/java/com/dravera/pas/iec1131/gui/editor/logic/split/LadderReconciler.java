/*
 * Keeps a split ladder editor in step with the analysis of its POU. Each reconcile refreshes
 * ladder element IDs, sends the variable text and the ladder model (as text) to the AST sync
 * manager, and updates problem markers. It then recolours other open editors with affected errors,
 * and finally recolours itself. Ladder colouring is a map from ID to ColoringInfo; the previous
 * decoration info and HAL errors are kept so later passes can add changed entries and strip
 * underlines of vanished errors. _refreshInProgress guards against overlapping passes, and
 * edit-part refreshes are queued with Display.asyncExec.
 */
package com.dravera.pas.iec1131.gui.editor.logic.split;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfoUtils;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.LDBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.ICleanupIDManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.RungFromIdableChildrenCollector;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class LadderReconciler extends Reconciler {
	private VariableTextEditor _variableEditor;
	private LadderEditor _ladderEditor;
	/**
	 * Decoration info stored at the last pass, keyed by string IDs. When it and _previousErrors
	 * are both empty, fancify treats the call as the editor opening and does a full colouring.
	 */
	private Map<String, DecoratingVarsInfo> _previousFancifyInfo = new HashMap<String, DecoratingVarsInfo>();
	/**
	 * Set while a colouring pass runs, and fancify returns early while it is true. After the first
	 * pass it stays set until the queued refreshLadderEditor task clears it on the display thread.
	 */
	private boolean _refreshInProgress;
	/**
	 * HAL errors recorded at the last stored pass, used to find errors that have since
	 * disappeared.
	 */
	private List<TextError> _previousErrors = new ArrayList<TextError>();
	private ICleanupIDManager _cleanupIDManager = null;

	public LadderReconciler(VariableTextEditor variableEditor, LadderEditor ladderEditor, POU pou) {
		super(pou, variableEditor);

		_variableEditor = variableEditor;
		_ladderEditor = ladderEditor;
		// Passed to LadderModelUtil.checkUpdateLadderIds on every reconcile.
		_cleanupIDManager = new LDBlockInterfaceVisibilityProvider(getPou());
	}

	/**
	 * Runs when the editor opens and does nothing for an inactive project. It colours the variable
	 * text and, through fancify, the ladder view, then hands the ladder editor's current problem
	 * markers to the overview ruler handler.
	 */
	public void initialReconcile() {
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		if (!pasProject.isActive()) {
			return;
		}

		fancify(getPou(), _variableEditor, true);

		_variableEditor.updateVerticalRuler();

		// Update the marker button so it knows we have markers.
		if (_ladderEditor.getOverviewRulerHandler() != null) {
			final IProblemMarkerListener pml = (IProblemMarkerListener) _ladderEditor.getOverviewRulerHandler();
			final IMarker[] currentMarkers = _ladderEditor.getProblemMarkersOnly();
			if (currentMarkers != null && currentMarkers.length > 0) {
				// The listener is called only when there is at least one marker.
				final Set<IMarker> markersSet = new HashSet<IMarker>(Arrays.asList(currentMarkers));
				pml.markersUpdated(markersSet);
			}
		}

	}

	/**
	 * The order matters: IDs are checked before the ladder model is turned into text for the AST,
	 * and the AST and markers are updated before any editor is recoloured.
	 */
	public void reconcile(IRegion partition) {
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);

		if (!pasProject.isActive()) {
			return;
		}

		final POU pou = getPou();

		// The POU is cast to Program, so this reconciler expects a Program-backed POU.
		final LadderDiagram ldModel = SourceFileUtils.getLadderDiagramModel((Program) pou);

		if (ldModel != null) {
			final TransactionalEditingDomain editingDomain = pasProject.getTransactionalEditingDomain();

			LadderModelUtil.checkUpdateLadderIds(ldModel, editingDomain, _cleanupIDManager);
		}
		sendSourcesToAST(pou);
		updateProblemMarkers(_project);
		SplitEditorUtils.fancifyEffectedEditors(AstControllerFactory.getInstance().getAstController(_project), pou);
		fancify(pou, _variableEditor, true);

	}

	/**
	 * Calculates the delta for fancifyInfo to minimize calculation for
	 * LadderEditor.
	 */
	private Map<String, DecoratingVarsInfo> getDeltaFancifyInfo(
			Map<String, DecoratingVarsInfo> newFancifyInfo) {
		// Example: previous {a:X, b:Y} and new {a:X, b:Z, c:W} give {b:Z, c:W}. Keys found only in
		// the previous map are not reported, and null input yields an empty map.
		final Map<String, DecoratingVarsInfo> delta = new HashMap<String, DecoratingVarsInfo>();
		if (newFancifyInfo != null) {
			final Set<String> newKeys = newFancifyInfo.keySet();

			for (final String key : newKeys) {
				final DecoratingVarsInfo newDecInfo = newFancifyInfo.get(key);
				if (_previousFancifyInfo.get(key) == null) {
					delta.put(key, newDecInfo);
					continue;
				}

				final DecoratingVarsInfo oldDecInfo = _previousFancifyInfo.get(key);

				if (!newDecInfo.equals(oldDecInfo)) {
					delta.put(key, newDecInfo);
				}
			}
			return delta;
		}
		return delta;
	}

	/**
	 * Queues the full ladder editor refresh on the display thread; that task is also what clears
	 * _refreshInProgress. Nothing is queued when the workbench is not running.
	 */
	private void refreshLadderEditor() {
		if (PlatformUI.isWorkbenchRunning()) {
			final Display display = Display.getDefault();
			display.asyncExec(() -> {
				_ladderEditor.refreshEditor();
				_refreshInProgress = false;
			});
		}
	}

	/**
	 * Colours the text editor through the superclass when one is given, then the ladder view. The
	 * first pass does a full colouring; later passes patch a copy of the existing colouring map
	 * with changed decorations and error changes.
	 */
	@Override
	public void fancify(POU pou, A1131TextEditor myEditor, boolean updateFolding) {

		if (myEditor != null) {
			super.fancify(pou, myEditor, updateFolding);
		}

		final Map<String, DecoratingVarsInfo> newFancifyInfo = ColoringInfoUtils.ladderFancify(pou);

		// For an inactive project, the empty-map overload clears all ladder colouring and stored
		// state.
		if (!PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()) {
			this.fancify(pou, new HashMap<String, ColoringInfo>());
			return;
		}

		// If editor is opening, update everything
		if (_previousFancifyInfo.isEmpty() && _previousErrors.isEmpty()) {
			// Only the queued refresh task clears this flag. Until that task runs, the incremental
			// block below is skipped and later calls return early.
			_refreshInProgress = true;
			setPreviousData(pou, newFancifyInfo);
			final Map<String, ColoringInfo> colouringMap = ColoringInfoUtils
					.getAllInfoForFullRefresh(newFancifyInfo, pou);
			_ladderEditor.setColoringInfo(colouringMap);
			refreshLadderEditor();

			// if DecoratingVarsInfo / error changes
		} else if (_refreshInProgress) {
			return;
		}

		if (!_refreshInProgress) {
			_refreshInProgress = true;

			// ...remove all IDs from coloring info to prepare for delta
			this.fancify(pou, new HashMap<String, ColoringInfo>());

			// The empty-map call above also ran reset(), so the stored info and errors are empty
			// here. As a result the delta below contains every new entry and no error counts as
			// removed.
			final Map<String, ColoringInfo> colouringMap = getExistingColoringMapCopy();
			final Map<String, DecoratingVarsInfo> fancifyDelta = getDeltaFancifyInfo(newFancifyInfo);

			// Add new fancify info
			ColoringInfoUtils.addColouringInfoForFancify(fancifyDelta, colouringMap);

			// Remove previous HAL-errors and add current HAL-errors
			final ArrayList<TextError> latestErrorList = (ArrayList<TextError>) ColoringInfoUtils
					.collectHALErrors(pou);
			final ArrayList<TextError> removedErrors = getRemovedErrors(latestErrorList);
			// Errors no longer reported get their ID recoloured without the warning or error
			// underline.
			addColouringInfoForRemovedErrors(removedErrors, newFancifyInfo, colouringMap);
			ColoringInfoUtils.addColouringInfo(latestErrorList, newFancifyInfo, colouringMap);

			// store new colouring-data
			setPreviousData(pou, newFancifyInfo);

			// execute refresh for ladder editor
			if (!colouringMap.isEmpty()) {
				fancify(pou, colouringMap);
			}

			// Cleared before the queued edit-part refreshes run; only the first-pass branch waits
			// for its UI task.
			_refreshInProgress = false;
		}

	}

	/**
	 * Visits the ladder diagram depth-first once, with a collector built from the given IDs, and
	 * returns the Rung objects the collector gathered.
	 */
	private Collection<Rung> getRungs(Collection<String> rungIds) {
		final RungFromIdableChildrenCollector<IWithID> rungCollector = new RungFromIdableChildrenCollector<>(rungIds);
		depthFirstIterate(rungCollector);
		return rungCollector.getRungs();
	}

	private void depthFirstIterate(RungFromIdableChildrenCollector<?> rungCollector) {
		final DepthFirstIterator iter = new DepthFirstIterator(_ladderEditor.getEditorContents());

		iter.visitOnce(rungCollector);
	}

	/**
	 * @return a copy of the existing coloring map
	 */
	private Map<String, ColoringInfo> getExistingColoringMapCopy() {
		// Makes a shallow copy, so adding entries does not change the editor's own map, though the
		// ColoringInfo values are shared. A null map yields an empty copy.
		final Map<String, ColoringInfo> colouringMap = new HashMap<String, ColoringInfo>();
		final Map<String, ColoringInfo> existingColoringMap = _ladderEditor.getColoringMap();
		if (existingColoringMap != null) {
			colouringMap.putAll(existingColoringMap);
		}
		return colouringMap;
	}

	/**
	 * An empty map means clear: stored data is reset and every rung and comment edit part is
	 * refreshed. Otherwise only the rungs found for the map's keys are refreshed. The refreshes
	 * are queued, so on the display thread they run after the colouring set at the end.
	 */
	private void fancify(POU pou, Map<String, ColoringInfo> colouringMap) {
		Collection<String> rungIdList;
		if (colouringMap.isEmpty()) {
			reset();
			final EList<PLadderDiagramElement> rungsAndComments = _ladderEditor.getEditorContents().getRungs();
			refreshEditParts(new HashSet<>(rungsAndComments));
		} else {
			rungIdList = colouringMap.keySet();
			final Collection<Rung> rungs = getRungs(rungIdList);
			refreshEditParts(new HashSet<>(rungs));
		}
		_ladderEditor.setColoringInfo(colouringMap);
	}

	/**
	 * Resets the stored fancify info and errors.
	 */
	private void reset() {
		// Assigns new collections instead of clearing, so a reference held to the old ones keeps
		// its contents.
		_previousFancifyInfo = new HashMap<String, DecoratingVarsInfo>();
		_previousErrors = new ArrayList<TextError>();
	}

	/**
	 * Returns the previous errors that have no equals() match in the new list. Example: previous
	 * [A, B] and new [B, C] give [A]. A null new list returns all previous errors. The nested scan
	 * costs previous × new comparisons.
	 */
	private ArrayList<TextError> getRemovedErrors(List<TextError> newErrorList) {
		final ArrayList<TextError> errDelta = new ArrayList<TextError>();
		boolean found = false;

		if (newErrorList == null) {
			errDelta.addAll(_previousErrors);
			return errDelta;
		}

		if (_previousErrors == null) {
			return errDelta;
		}

		for (final TextError beforeTextErr : _previousErrors) {
			found = false;

			for (final Iterator<TextError> currentErrIt = newErrorList.iterator(); currentErrIt.hasNext();) {
				if (beforeTextErr.equals(currentErrIt.next())) {
					found = true;
					break;
				}
			}
			if (!found) {
				errDelta.add(beforeTextErr);
			}
		}
		return errDelta;
	}

	/**
	 * Replaces the stored state in place. The errors are collected again from the POU rather than
	 * taken from the caller's list.
	 */
	private void setPreviousData(POU pou, Map<String, DecoratingVarsInfo> newFancifyInfo) {
		_previousFancifyInfo.clear();
		_previousErrors.clear();
		if (newFancifyInfo != null) {
			_previousFancifyInfo.putAll(newFancifyInfo);
		}
		_previousErrors.addAll(ColoringInfoUtils.collectHALErrors(pou));
	}

	/**
	 * Only IdableTextError entries carry a position ID to key on; other errors are skipped. Each
	 * entry's colouring comes from the current decoration info for that ID, with a warning or
	 * error underline cleared, and it overwrites any map entry for the ID.
	 */
	private void addColouringInfoForRemovedErrors(ArrayList<TextError> removedErrs,
			Map<String, DecoratingVarsInfo> newFancifyInfo, Map<String, ColoringInfo> colouringMap) {

		for (final TextError err : removedErrs) {
			ColoringInfo cInfo = null;
			if ((Object) err instanceof IdableTextError) {

				cInfo = ColoringInfoUtils.getColoringFromFancify(newFancifyInfo,
						((IdableTextError) (Object) err).getPositionID());

				if (cInfo.getUnderlineColor() != null && (cInfo.getUnderlineColor().equals(SWTConstants.WARNING_COLOR)
						|| cInfo.getUnderlineColor().equals(SWTConstants.ERROR_COLOR))) {

					cInfo.setUnderlineColor(null);
				}

				colouringMap.put(((IdableTextError) (Object) err).getPositionID(), cInfo);
			}
		}

	}

	/**
	 * Queues on the display thread a refresh of each given element's edit part in the graphical
	 * viewer. Elements without an edit part are skipped, and nothing is queued when the workbench
	 * is not running.
	 */
	private void refreshEditParts(final HashSet<PLadderDiagramElement> rungsAndComments) {
		if (PlatformUI.isWorkbenchRunning()) {

			final Display display = Display.getDefault();
			display.asyncExec(() -> {

				final GraphicalViewer viewer = (GraphicalViewer) _ladderEditor.getSelectionProvider();
				if (rungsAndComments != null) {
					rungsAndComments.forEach(r -> {

						final EditPart part = GEFUtils.findEditPart(viewer, r);
						if (part != null) {
							part.refresh();
						}
					});
				}
			});
		}
	}

	/**
	 * The variable section comes from the open variable editor's text and the code section from
	 * the ladder model rendered as text. Both go into one Sources, which is handed to SyncManager
	 * for the project's AST controller. A null POU sends nothing.
	 */
	private void sendSourcesToAST(POU pou) {
		if (pou != null) {
			final Sources sources = new Sources();

			final String varSection = SourceFileUtils.getOpenEditorSources(_variableEditor);

			final String codeSection = _ladderEditor.getCurrentModelAsText();

			AccessHalUtility.addPOUToSources(pou, varSection, codeSection, sources);
			SyncManager.getInstance().update(AstControllerFactory.getInstance().getAstController(_project), sources);
		}
	}

	public VariableTextEditor getVariableEditor() {
		return _variableEditor;
	}

}
