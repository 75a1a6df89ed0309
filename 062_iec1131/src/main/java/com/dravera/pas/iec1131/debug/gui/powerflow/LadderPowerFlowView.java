package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDefaultDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayersFormatButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ClearDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ComplexDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.EditorDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ExpandDisplayersLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.OpenPOUButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerActionLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ShowHideVariableSection;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StartPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StopPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.contextmenuprovider.PowerFlowLDContextMenuProvider;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.QuickLookDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.LadderEditPartFactoryPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.LadderScalableRootEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.RungEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.WithConnectionsEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCController;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ISourceElementListener;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.PassiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowReconciler;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowViewSite;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.FancifyVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;
import com.dravera.pas.iec1131.gui.editor.ld.LDFindReplaceHandler;
import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.enablement.ICanBeDisabled;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarContainerFigureAccess;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.LadderConnectionRouter;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.preferences.LadderEditorPreferences;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.SelectionManager;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Powerflow view showing a ladder diagram.
 */
public class LadderPowerFlowView extends APowerflowView<ADisplayerLD> {
	private ActionRegistry _actionRegistry;

	private ScrollingGraphicalViewer _ladderViewer;
	private List<ASourceElementLD> _sourceElements;
	private Program _pou;
	private LadderDiagram _ladderDiagram;
	private ASourceElementLD _focusedElement;
	private List<ASourceElementLD> _highlightedElements = new ArrayList<ASourceElementLD>();
	private static Logger logger = null;
	// paging support
	private KeyListener _pagingListener;

	// fancify information of the code section
	private Map<String, DecoratingVarsInfo> _fancifyInfo;

	// project of the displayed POU
	IPasProject _pasProject;

	/**
	 * Returns the logger, creating it on first use.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PowerflowView.class);
		}
		return logger;
	}

	/**
	 * 
	 * @return the action registry
	 */
	public ActionRegistry getActionRegistry() {
		if (_actionRegistry == null)
			_actionRegistry = new ActionRegistry();
		// createActions looks up the powerflow instance by tool handle, so the handle must be set
		// before the registry is requested.
		createActions(_actionRegistry);
		return _actionRegistry;
	}

	@Override
	public Object getAdapter(Class adapter) {
		// Control and EditPartViewer adapters come from the ladder viewer, so they need
		// initializeGraphicalViewer to have run.
		if (Control.class.equals(adapter))
			return _ladderViewer.getControl();
		if (EditPartViewer.class.equals(adapter))
			return _ladderViewer;
		return super.getAdapter(adapter);
	}

	/**
	 * Create the graphical editor and the variable part.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	public void createPartControl(Composite parent) {
		registerPartListener();

		setToolHandle(getViewSite().getSecondaryId());

		// get PowerflowVWInstance
		setPowerflowInstance((PowerflowVWInstanceLD) PowerflowVWController.getInstance()
				.getPowerflowVWInstance(getToolHandle()));
		// Without a secondary id, the view creates no controls, yet the powerflow instance has
		// already been looked up and stored.
		if (getToolHandle() == null) {
			return;
		}

		setPowerflowManager(PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle())
				.getPowerflowManager());

		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		parent.setLayout(layout);

		DebugUIPlugin.getDefault().getImageRegistry();
		_pou = getPowerflowInstance().getPou();
		createToolbar();
		setSash(new SashForm(parent, SWT.VERTICAL));

		// switch on default behaviour
		getSash().setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));
		// init VarContentEditor
		POUEditorInput editorInput = newTopEditorInput(getPowerflowInstance().getPou());
		setVar(new PowerflowVariableTextEditor(editorInput));

		editorInput.setReconcilingStrategy(new PowerflowReconciler(getPowerflowInstance().getPou(), getVar()));

		// Must be set before init is called
		setPFViewSite(new PowerflowViewSite(super.getSite(), this, getVar()));

		// The fancify information is computed from _pou before the variable editor is initialized.
		// cleanupOnOpening clears it again at the end of this method.
		fancifyLadder();
		try {
			getVar().init(getPFViewSite(), editorInput);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		getVar().createPartControl(getSash());
		getVar().disableCaret();

		LadderEditorPreferences.initPreferences(PlatformUI.getPreferenceStore());

		// The diagram must be assigned before the viewer is built. initializeGraphicalViewer only
		// sets its contents when _ladderDiagram is non-null.
		_ladderDiagram = ((PowerflowVWInstanceLD) getPowerflowInstance()).getLadderDiagram();

		initializeGraphicalViewer(getSash());
		setParent(_ladderViewer.getControl());

		// toggle the var pane
		showHideVariablePart();

		// focus tracking
		addFocusedWidgetTracker(getVar().getAbstractSourceViewer().getTextWidget(), _ladderViewer.getControl());

		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);

		String tooltip = getToolTipText(_pasProject);
		setTitleToolTip(tooltip);

		setViewName();

		// set UpdateText flag once in order to
		// support proper variable truncation
		PowerFlowLDUtilility.UpdateTextOnce(_ladderDiagram);

		// This needs the edit parts created by setContents in initializeGraphicalViewer. Array
		// references are skipped here and wired by handleArrayVarIndexVarParts.
		createActiveSourceElements();
		addQuicklook(parent);
		getPowerflowInstance().setView(this);
		handleArrayVarIndexVarParts();
		// add default displayers only
		// AFTER watched variables but BEFORE start
		getPowerflowInstance().addDefaultDisplayers(false);

		// Update rung colouring
		_ladderDiagram.getRungs();
		if (getRungColouringController() != null) {
			getRungColouringController().evaluateAllRungs(true);
		}

		// release data that is no longer needed after opening
		((PowerflowVWInstanceLD) getPowerflowInstance()).cleanupOnOpening();
		// From here on, _pou is null, so getPou, getMarkers and fancifyLadder only work while the
		// view is being created.
		cleanupOnOpening();
	}

	/***
	 * Releases the POU reference and the fancify information.
	 */
	public void cleanupOnOpening() {
		_pou = null;
		resetFancifyInfo();
	}

	private void addQuicklook(Composite parent) {
		this.setQuickLook(new Composite(parent, SWT.NONE));
		GridData qdGd = new GridData(GridData.FILL_HORIZONTAL);
		qdGd.minimumHeight = 24;
		qdGd.heightHint = 24;
		// The quick look strip spans both columns of the parent grid and is fixed at 24 pixels
		// high.
		qdGd.horizontalSpan = 2;
		getQuickLook().setLayoutData(qdGd);
		getQuickLook().setLayoutData(qdGd);
		GridLayout compositeLayout = new GridLayout(3, false);
		getQuickLook().setLayout(compositeLayout);

		getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("darkblack"));
		// Children are forced to inherit the dark background.
		getQuickLook().setBackgroundMode(SWT.INHERIT_FORCE);
		this.setQuickLookDisplayer(new QuickLookDisplayer());
		this.getQuickLookDisplayer().setPowerflowInstance(getPowerflowInstance());
		this.getQuickLookDisplayer().create(getQuickLook(), null);
	}

	/**
	 * Wires each non-array ActiveSourceElementLD to its symbol edit part and variable container
	 * figure. Passive elements are ignored. For symbols with two variables, the top container is
	 * used only when the label id equals the first variable's id; otherwise the bottom one is
	 * used.
	 */
	private void createActiveSourceElements() {
		_sourceElements = ((PowerflowVWInstanceLD) getPowerflowInstance()).getSourceElements();
		for (ASourceElementLD aElement : _sourceElements) {
			if (aElement instanceof ActiveSourceElementLD) {
				if (((ActiveSourceElementLD)aElement).getIsArrayVarRef()) {
					// don't handle here, see handleArrayVarIndexVarParts
					continue;
				}
				ActiveSourceElementLD activeSourceElement = (ActiveSourceElementLD) aElement;
				// We need to find the node, that is referenced
				// by the TextNode in ASourceElement. This should either be a PVarXRef or a PVarAssignStm, depending
				// on whether it is an input or output variable.
				INode iNode = getLadderNode(activeSourceElement.getNode());
				GraphicalEditPart symbolEditPart = (GraphicalEditPart) GEFUtils.findModelOrPrimeEditPart(
						_ladderViewer, iNode);
				activeSourceElement.setEditPart(symbolEditPart);
				// The edit part found for a source element must be a WithConnectionsEditPartPF
				// whose model wraps an IWithID.
				IWithID modelObject = (IWithID) ((WithConnectionsEditPartPF) symbolEditPart).getModel().getModel();
				if (modelObject instanceof IWithTwoVars) {
					IWithTwoVars twoVarInput = (IWithTwoVars) modelObject;
					String varID = getLadderLabelNode(activeSourceElement.getNode());

					if (twoVarInput.getFirstVar().getId().equals(varID)) {
						activeSourceElement.setContainerFigure(((IVarContainerFigureAccess) symbolEditPart.getFigure())
								.getVarContainer(true));
					} else {
						activeSourceElement.setContainerFigure(((IVarContainerFigureAccess) symbolEditPart.getFigure())
								.getVarContainer(false));
					}
				} else {
					activeSourceElement.setContainerFigure(((IVarContainerFigureAccess) symbolEditPart.getFigure())
							.getVarContainer(true));
				}
				activeSourceElement.install(symbolEditPart);
				activeSourceElement.setView(this);
			}
		}
	}

	/**
	 * Returns the LadderNode that is referenced by the given TextNode. This method
	 * is used by the {@link #createActiveSourceElements() createActiveSourceElements}
	 * methode. It is used to determine which EditPart (a {@link RungEditPartPF RungEditPartPF}
	 * or an {@link AnchorEditPartPF AnchorEditPartPF}), belongs to the given textNode.
	 * This is neccessary to register {@link ISourceElementListener ISourceElementListener}
	 * with the EditParts (see {@link ActiveSourceElementLD ActiveSourceElementLD}).
	 * @param node
	 * @return the LadderNode that is referenced by the given textNode.
	 * @see ActiveSourceElementLD#install(org.eclipse.gef.GraphicalEditPart)
	 */
	public INode getLadderNode (TextNode node) {
		// Looks up the ladder node by the id of the enclosing PLDNode, not by the text node
		// itself.
		PLDNode pLDNode = Utilities.ReverseUpToPLDNode(node);
		String id = pLDNode.getNodeId().getText();
		INode iNode = LadderModelUtils.findNodeById(_ladderDiagram, id);
		
		return iNode;
	}
	
	/**
	 * Returns the id of the nearest PIdable ancestor. It is compared against the first variable's
	 * id to pick the top or bottom container.
	 */
	public String getLadderLabelNode (TextNode node) {
		PIdable iDableNode = Utilities.ReverseUpToPIdableLDNode(node);
		String id = iDableNode.getNodeId().getText();
		
		return id;
	}

	/**
	 * Setup Graphical Viewer
	 * 
	 * @param parent
	 *            properly layouted Composite
	 */
	private void initializeGraphicalViewer(Composite parent) {
		_ladderViewer = new ScrollingGraphicalViewer();
		_ladderViewer.createControl(parent);

		_pagingListener = new PageScrollHandler();
		_ladderViewer.getControl().addKeyListener(_pagingListener);

		_ladderViewer.getControl().setBackground(ColorConstants.white);

		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		_ladderViewer.setProperty(SnapToGrid.PROPERTY_GRID_ENABLED, false);
		_ladderViewer.setProperty(SnapToGrid.PROPERTY_GRID_VISIBLE, false);
		_ladderViewer.setEditPartFactory(new LadderEditPartFactoryPF(this));
		LadderScalableRootEditPartPF rootEditPart = new LadderScalableRootEditPartPF();
		// Set up the connection router
		setUpConnectionLayer((ConnectionLayer) rootEditPart.getLayer(LayerConstants.CONNECTION_LAYER));
		_ladderViewer.setRootEditPart(rootEditPart);
		PowerflowVWInstanceLD pfInstance = (PowerflowVWInstanceLD) PowerflowVWController.getInstance()
				.getPowerflowVWInstance(getToolHandle());
		// getActionRegistry registers the LD displayer actions that this context menu offers.
		ContextMenuProvider contextMenuProvider = new PowerFlowLDContextMenuProvider(_ladderViewer, getActionRegistry(),
				_pou, pfInstance);
		_ladderViewer.setContextMenu(contextMenuProvider);

		// With a null diagram, the viewer stays empty and no edit parts exist for the source
		// elements.
		if (_ladderDiagram != null) {
			_ladderViewer.setContents(_ladderDiagram);
		}

		// edit domain that ignores mouse drags
		_ladderViewer.setEditDomain(new EditDomain() {
			public void mouseDrag(MouseEvent mouseEvent, EditPartViewer viewer) {
				// Overridden to do nothing
			}
		});
	}

	private void setUpConnectionLayer(ConnectionLayer connectionLayer) {
		connectionLayer.setConnectionRouter(new LadderConnectionRouter(UIContext.POWERFLOW));
	}

	/**
	 * Creates actions for this editor. Subclasses should override this method
	 * to create and register actions with the {@link ActionRegistry}.
	 * 
	 */
	protected void createActions(ActionRegistry registry) {
		// here we can register a global Action in order
		// to use the default accelerators
		PowerflowVWInstanceLD pfInstance = (PowerflowVWInstanceLD) PowerflowVWController.getInstance()
				.getPowerflowVWInstance(getToolHandle());
		{
			registry.registerAction(new AddDisplayerActionLD(this, pfInstance));
			registry.registerAction(new RemoveDisplayerActionLD(this, pfInstance));
			registry.registerAction(new EditorDisplayerActionLD(this, pfInstance));
			registry.registerAction(new ComplexDisplayerActionLD(this, pfInstance));
		}
	}

	@Override
	public void refresh() {
	}
	
	@Override
	public void refreshViewPort() {
	}

	/**
	 * 
	 * @return POU this class operates on
	 */
	public POU getPou() {
		return _pou;
	}

	@Override
	public void dispose() {
		// Log the closing of the view
		getLogger().log(UserActions.USER_ACTION, "Closing the Dynamic Program Display");

		// distribute
		PowerflowVWInstanceLD pfInstance = (PowerflowVWInstanceLD) PowerflowVWController.getInstance()
				.getPowerflowVWInstance(getToolHandle());
		// A null instance means it has already been removed, so only the local parts are disposed.
		// The element count is read before cleanup() and passed on to removePowerflow.
		if (pfInstance != null) {
			getPowerflowManager().stopPowerflow(true);
			int numElemsToRemove = pfInstance.getSourceElements().size();
			pfInstance.cleanup();
			PowerflowVWController.getInstance().removePowerflow(getToolHandle(), numElemsToRemove);
		}

		// The variable editor and the site are disposed even when no powerflow instance exists.
		getVar().dispose();
		((PowerflowViewSite) getPFViewSite()).dispose();
		setPFViewSite(null);

		super.dispose();
	}

	/**
	 * handle source element event
	 */
	@Override
	public void handleSourceElementEvent(AASourceElement aASourceElement,
			ISourceElementListener.SourceElementEvent event) {
	}

	@Override
	public void removeDisplayerFromView(ADisplayerLD displayer) {
		displayer.dispose();
	}

	private void darkenDisplayer() {
		getQuickLookDisplayer().darken();
		this.setHightlightedDisplayer(null);
	}

	@Override
	public void updateQuickLook() {
		// While an error is locked in, the quick look keeps showing it and no value is written.
		if (getQuickLookDisplayer().isErrorLocked) {
			return;
		}
		EditPart editPart = null;
		if (_focusedElement != null) {
			editPart = _focusedElement.getEditPart();
			RungEditPartPF rungEditPart = PowerFlowLDUtilility.findParentRung(editPart);
			// For example, rung 3 labelled "Start" gives " 3 - Start", which is shown after the "@
			// rung:" prefix.
			String rungNumberAndLabelName = new StringBuilder(" ").append(rungEditPart.getRungFigure().getRungNumber())
					.append(" - ").append(rungEditPart.getRungFigure().getRungLabelText()).toString();
			String rungPrefix = "@ rung:";
			// Complex elements show only their rung location, not a value.
			if (_focusedElement instanceof ComplexActiveSourceElementLD) {
				getQuickLookDisplayer().setDetailedValue(null, null, rungPrefix, rungNumberAndLabelName, null);
				getQuickLook().layout(true, true);
			}
			// standard case
			else if (_focusedElement instanceof ActiveSourceElementLD) {
				Figure containerFigure = ((ActiveSourceElementLD) _focusedElement).getContainerFigure();
				String varNameText = PowerFlowLDUtilility.getVarNameText(containerFigure);
				Map<WatchedVariable, AFormattableValue> values = getPowerflowManager().getVWValues(getToolHandle());
				if (values != null) {
					AFormattableValue val = null;
					// A highlighted displayer takes precedence over the focused element's own
					// watched variable. If no value is found for the link, the quick look stays
					// unchanged.
					if (getHightlightedDisplayer() != null) {
						val = values.get(getHightlightedDisplayer().getWatchedVariable());
					} else {
						// we have SE highlighted so we look up
						// its watched variable
						WatchedVariable var = ((PowerflowVWInstanceLD) getPowerflowInstance())
								.findWatchedVariable(_focusedElement);
						if (var != null) {
							val = values.get(var);
						}
					}

					if (val != null) {
						FormatTypes qdFormat = null;
						// A format is passed only when the displayer implements
						// IFormattableDisplay; otherwise the quick look uses its default.
						if (getHightlightedDisplayer() != null
								&& getHightlightedDisplayer() instanceof IFormattableDisplay) {
							qdFormat = ((IFormattableDisplay) getHightlightedDisplayer()).getFormat();
						}
						getQuickLookDisplayer().setDetailedValue(val.getValue(), varNameText, rungPrefix,
								rungNumberAndLabelName, qdFormat);
						getQuickLook().layout(true, true);
					}
				}
			}
		}

	}

	@Override
	public void setDrag(ADisplayerLD displayer, boolean remove) {
		// No drag for LD displayers
	}

	@Override
	public void displayerHighlighted(ADisplayerLD element) {
		// This is null when no source element shares the displayer's container figure. The
		// highlighted list then holds a null entry.
		_focusedElement = getDisplayerActiveSourceElement(element);
		setHightlightedDisplayer(element);
		_highlightedElements.clear();
		_highlightedElements.add(_focusedElement);
		updateQuickLook();
	}

	public void displayerHighlighted(ActiveSourceElementLD element) {
		ActiveSourceElementLD activeSourceElementLD = element;
		_focusedElement = activeSourceElementLD;
		_highlightedElements.clear();
		_highlightedElements.add(_focusedElement);
		updateQuickLook();
	}

	public void displayerUnhighlighted() {
		_highlightedElements.clear();
		_focusedElement = null;
		darkenDisplayer();
		getQuickLook().layout(true, true);
	}

	@Override
	public TextRegion getAndRefreshViewPort() {
		TextRegion textRegion = null;
		return textRegion;
	}

	@Override
	public void forceRefresh() {
	}

	@Override
	public void darkenView() {
	}

	@Override
	public void setDrop(ActiveSourceElement sourceElement) {
	}

	public ActiveSourceElementLD getDisplayerActiveSourceElement(ADisplayerLD displayer) {
		ActiveSourceElementLD targetSourceElment = null;
		Figure containerFigure = displayer.getContainerFigure();
		// Matches by container figure, and the first match wins. This needs _sourceElements, which
		// is set in createActiveSourceElements.
		for (ASourceElementLD sourceElement : _sourceElements) {
			if (sourceElement instanceof ActiveSourceElementLD
					&& ((ActiveSourceElementLD) sourceElement).getContainerFigure().equals(containerFigure)) {
				targetSourceElment = (ActiveSourceElementLD) sourceElement;
				break;
			}
		}
		return targetSourceElment;
	}

	@Override
	public void addStatusMessage(DebugStatusInformation info, boolean clearAnyError) {
		// Nothing is shown while status messaging is switched off in the watch list.
		if (WatchListView._isStatusMessagingEnabled) {
			getQuickLookDisplayer().setStatusMessage(info, clearAnyError);
			if (!getQuickLook().isDisposed()) {
				// needed because of possible multithreading
				if (info.getSeverity() == DebugStatusInformation.MessageSeverity.STATUS_ERROR) {
					getQuickLook().setBackground(
							DebugUIPlugin.getDefault().getColorRegistry().get("brightred"));
				} else if (clearAnyError
						&& getQuickLook().getBackground() != DebugUIPlugin.getDefault().getColorRegistry()
								.get("black")) {
					getQuickLook().setBackground(
							DebugUIPlugin.getDefault().getColorRegistry().get("black"));
				}
				getQuickLook().layout(true, true);
			}
		}
	}

	@Override
	public void showHideVariablePart() {
		// If the variable part is visible, the ladder viewer is maximized, which hides the
		// variable editor, and the editor is disabled. Otherwise the split is restored and the
		// editor is enabled.
		if (isVariablePartVisible()) {
			getSash().setMaximizedControl(_ladderViewer.getControl());
			setVariablePartVisible(false);
			getVar().disable();
		} else {
			getSash().setMaximizedControl(null);
			setVariablePartVisible(true);
			getVar().enable();
		}
		super.showHideVariablePart();
	}

	public ScrollingGraphicalViewer getLadderViewer() {
		return _ladderViewer;
	}

	public LadderDiagram getLadderDiagram() {
		return _ladderDiagram;
	}

	/**
	 * Handles a double click on a watched variable name figure: opens the
	 * complex view for complex elements or adds a default displayer.
	 */
	public void checkComplexVarDbleClick() {
		// check if Varname figure has been selected
		Figure watchedVarFigure = PowerFlowLDUtilility.checkIfWatchedVarFigure(_ladderViewer);
		if (watchedVarFigure != null) {
			// element was selected --> find ASourceElement for the contained
			// part
			APowerflowVWInstance pfInstance = PowerflowVWController.getInstance().getPowerflowVWInstance(
					getToolHandle());
			IFigure varContainer = ((IVarName) watchedVarFigure).getContainer();
			ActiveSourceElementLD element = ((PowerflowVWInstanceLD) pfInstance).findSourceElementFromVarNameFigure(
					(Figure) varContainer, false);

			if (element == null) {
				return;
			}

			// now check if item is complex
			if (element instanceof ComplexActiveSourceElementLD) {
				PowerFlowDDTVWController powerFlowDDTVWController = new PowerFlowDDTVWController();
				powerFlowDDTVWController.doubleClickDDTPowerflow(element, getPowerflowInstance());
			} else if (element instanceof ActiveSourceElementLD && element.getDisplayers().size() < 1) {
				((PowerflowVWInstanceLD) pfInstance).addDefaultDisplayer(element);
			}
		}
	}

	/**
	 * Clears the stored fancify information.
	 */
	public void resetFancifyInfo() {
		if (_fancifyInfo != null) {
			_fancifyInfo.clear();
		}
	}

	/**
	 * Stores the fancify information.
	 * 
	 * @param allFancifyElements
	 */
	public void setFancifyInfo(Map<String, DecoratingVarsInfo> allFancifyElements) {
		_fancifyInfo = allFancifyElements;
	}

	public Map<String, DecoratingVarsInfo> getFancifyInfo() {
		return _fancifyInfo;
	}

	public IMarker[] getMarkers() {
		IMarker[] markers = null;
		String allTypes = null;
		markers = ProblemMarkerUtils.findMarkers(SourceFileUtils.getEditorFile(_pou, EditorSections.CODE_SECTION),
				allTypes);

		return markers;
	}

	/**
	 * Fancifies the code section of the POU so that error markers can be
	 * shown in the varparts dialog.
	 */
	public void fancifyLadder() {
		AstController astController = AccessHalUtility.getInstance().getASTController(_pou.getProject());
		ladderFancify(_pou, astController);
	}

	/**
	 * Fancify the ast
	 * 
	 * @param astCtrler
	 */
	private void ladderFancify(POU pou, AstController astCtrler) {
		// The old info is cleared first. If the code section has no AST, it stays cleared, because
		// setFancifyInfo is not called.
		resetFancifyInfo();

		try {
			// The AST read lock is held during the visit and is released in the finally block on
			// every path.
			astCtrler.setReadLock(true);
			PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou,
					EditorSections.CODE_SECTION.name());
			if (astNode != null) {
				ArrayList<VarContextGetter.VariableContext> excludeLists = new ArrayList<VarContextGetter.VariableContext>();
				// Temporary variables are left out of the fancify information.
				excludeLists.add(VarContextGetter.VariableContext.TEMP_VAR);
				FancifyVisitor fv = new FancifyVisitor(pou.getProject(), excludeLists);
				astNode.apply(fv);
				Map<String, DecoratingVarsInfo> allFancifyElements = fv.getFancifyInfoAsMap();

				// store fancifyInfo
				setFancifyInfo(allFancifyElements);
			}
		} catch (NullPointerException npe) {
			ExceptionLogger.logException(npe);
			npe.printStackTrace();
			getLogger().error(npe, npe);
		} finally {
			astCtrler.setReadLock(false);
		}
	}

	protected void createToolbar() {
		IToolBarManager tbm = getViewSite().getActionBars().getToolBarManager();
		_startButton = new StartPowerflow(getViewSite().getSecondaryId());
		_openButton = new OpenPOUButton(getPowerflowInstance());
		tbm.add(_startButton);
		tbm.add(new StopPowerflow(getViewSite().getSecondaryId()));
		tbm.add(_separator);
		tbm.add(new ShowHideVariableSection(getViewSite().getSecondaryId()));
		tbm.add(new AddDefaultDisplayers(getViewSite().getSecondaryId()));
		tbm.add(new ClearDisplayers(getViewSite().getSecondaryId()));
		tbm.add(new ExpandDisplayersLD(getViewSite().getSecondaryId()));
		tbm.add(new ChangeDisplayersFormatButton(getPowerflowInstance()));
		tbm.add(_separator);
		tbm.add(_openButton);
		getViewSite().getActionBars().updateActionBars();
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

	public RCController getRungColouringController() {
		PowerflowVWInstanceLD pi = (PowerflowVWInstanceLD) getPowerflowInstance();
		return pi.getRungColouringController();
	}

	/*
	 * handle array var parts by splitting up the target elements
	 * and then adding sub var name labels and the critical elements
	 * to them
	 */
	public void handleArrayVarIndexVarParts() {
		// get the sourceElements
		PowerflowVWInstanceLD pi = (PowerflowVWInstanceLD) getPowerflowInstance();
		Map<String, List> map = pi.getGuiElemParts();

		// handle per id labeling
		Iterator<String> iter = map.keySet().iterator();

		while (iter.hasNext()) {
			String keyTextNodeId = iter.next();
			List mixedSourceElementsLD = map.get(keyTextNodeId);

			IWithID iWithId = LadderModelUtils.findIDableNodeById(_ladderDiagram, keyTextNodeId);
			if (iWithId == null) {
				getLogger().error(
						new StringBuilder("Could not find iWithID Node im Ladder Diagram, id =  : ")
								.append(keyTextNodeId).toString());
				System.out.println(new StringBuilder("Could not find iWithID Node im Ladder Diagram, id =  : ")
						.append(keyTextNodeId).toString());

				continue;
			}
			IWithID ldNode = LadderModelUtils.findIDableNodeById(_ladderDiagram, keyTextNodeId);
			// The edit part is looked up for the container of the labelled node, and the variable
			// figures are taken from that symbol.
			GraphicalEditPart symbolEditPart = (GraphicalEditPart) GEFUtils.findModelOrPrimeEditPart(_ladderViewer,
					ldNode.eContainer());

			IWithID modelObject = (IWithID) ((WithConnectionsEditPartPF) symbolEditPart).getModel().getModel();

			LDLabelDataContainer varPartsContainer;
			boolean isTopContainer = true;

			// we need the container figure here
			Figure symbolEditPartFigure = (Figure) symbolEditPart.getFigure();

			if (modelObject instanceof IWithTwoVars) {
				IWithTwoVars twoVarInput = (IWithTwoVars) modelObject;

				// The key names the second variable when it differs from the first one's id, so
				// the bottom container is used.
				if (!twoVarInput.getFirstVar().getId().equals(keyTextNodeId)) {
					isTopContainer = false;
				}
				varPartsContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).getVarContainer(isTopContainer);
			} else {
				varPartsContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).getVarContainer(true);
			}

			// no spacing between the parts
			if (varPartsContainer.getLayoutManager() instanceof ToolbarLayout) {
				ToolbarLayout manager = (ToolbarLayout) varPartsContainer.getLayoutManager();
				manager.setSpacing(0);
			}

			// Now get the Default Var name figure in order to reuse
			// its coloring for the parts
			IVarName varNameFigure = varPartsContainer.getDefaultVarNameFigure();
			ColoringInfo coloringInfo = null;
			if (varNameFigure != null) {
				ULabel origULabel = varNameFigure.getVarNameLabel();
				coloringInfo = origULabel.getProperties();
			}

			/*
			 * Split the var container and remove its content so that
			 * the parts can be added as separate labels.
			 */
			varPartsContainer.setIsSplit(true);
			varPartsContainer.removeAll(symbolEditPart instanceof AnchorEditPartPF);

			// get the VarPartsContainer once again
			// after removing its content
			if (modelObject instanceof IWithTwoVars) {
				IWithTwoVars twoVarInput = (IWithTwoVars) modelObject;

				if (!twoVarInput.getFirstVar().getId().equals(keyTextNodeId)) {
					isTopContainer = false;
				}
				varPartsContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).getVarContainer(isTopContainer);
			} else {
				varPartsContainer = ((IVarContainerFigureAccess) symbolEditPartFigure).getVarContainer(true);
			}
			varPartsContainer.setIsSplit(true);
			varPartsContainer.setOpaque(false);

			// Labels are added in list order, so the order of the map's list is the order shown.
			for (Object object : mixedSourceElementsLD) {
				if (!(object instanceof ASourceElementLD)) {
					getLogger().error(
							new StringBuilder("Unhandled Type of Object in guiElement Parts + key = ")
									.append(keyTextNodeId).append(", Object = ").append(object.toString()).toString());
					System.out.println(new StringBuilder("Unhandled Type of Object in guiElement Parts + key = ")
							.append(keyTextNodeId).append(", Object = ").append(object.toString()).toString());

					continue;
				}

				if (object instanceof PassiveSourceElementLD) {
					PassiveSourceElementLD passiveSourceElementLD = (PassiveSourceElementLD) object;

					((IVarContainerFigureAccess) symbolEditPartFigure).addPlainLabel(varPartsContainer,
							passiveSourceElementLD.getText(), coloringInfo);
				} else {
					ActiveSourceElementLD activeSourceElementLD = (ActiveSourceElementLD) object;

					LDLabelDataContainer subVarContainer = ((IVarContainerFigureAccess) symbolEditPartFigure)
							.addSubVarNameLabel(varPartsContainer, //
									isTopContainer, //
									activeSourceElementLD.getText(), //
									coloringInfo);
					// set the container
					activeSourceElementLD.setContainerFigure(subVarContainer);
					// set the EditPart
					activeSourceElementLD.setEditPart(symbolEditPart);
					// set the view
					activeSourceElementLD.setView(this);
				}
			}
		}
	}

	public void getAndShowEditPart(String modelID) {
		// A null or empty id does nothing.
		if (modelID != null && !modelID.isEmpty()) {
			LadderDiagram ladderDiagram = (LadderDiagram) _ladderViewer.getContents().getModel();
			IWithID modelItem = LadderModelUtils.findIDableNodeById(ladderDiagram, modelID);
			EditPart editPart = GEFUtils.findEditPart(_ladderViewer, modelItem);
			// Walks up the model containers until an element with its own edit part is found, and
			// stops at a container that is not an IWithID.
			if (editPart == null) {
				// Elements without an own edit part (e.g. function blocks)
				// are shown via their container
				Object container = (Object)modelItem.eContainer();
				if (container instanceof IWithID) {
					getAndShowEditPart(((IWithID) container).getId());
				}
			} else {
				showEditPartInView(editPart);
			}
		}
	}

	private void showEditPartInView(EditPart editPart) {
		if (editPart != null) {
			final SelectionManager selectionManager = _ladderViewer.getSelectionManager();
			// Only this edit part is selected while it is revealed.
			selectionManager.deselectAll();
			selectionManager.appendSelection(editPart);
			_ladderViewer.reveal(editPart);
			// deselect to show selection rectangle but not a focus rectangle
			selectionManager.deselectAll();
		}
	}

	@Override
	public void greyOutScreen() {
		// The change is queued on the UI thread, so this may be called from any thread. It runs
		// later, not before the call returns.
		Display.getDefault().asyncExec(() -> performLadderDiagramEnablement(false));
	}
	
	@Override
	public void unGreyOutScreen() {
		Display.getDefault().asyncExec(() -> performLadderDiagramEnablement(true));
	}

	/**
	 * Enables or disables the ladder diagram display.
	 * @param enable
	 */
	private void performLadderDiagramEnablement(boolean enable) {
		Control control = _ladderViewer.getControl();
		// Nothing changes if the viewer has no control.
		if (control == null) {
			return;
		}
		Color bgColor = enable ? ColorConstants.white : ColorConstants.lightGray;
		Consumer<ICanBeDisabled> modeChanger = enable ? r -> r.performEnable() : r -> r.performDisable();

		// Change bg of control itself
		control.setBackground(bgColor);

		// Change bg of root editpart
		EditPart mainEditPart = GEFUtils.findEditPart(_ladderViewer, _ladderDiagram);

		if (mainEditPart instanceof AbstractGraphicalEditPart) {
			IFigure mainLadderFigure = ((AbstractGraphicalEditPart) mainEditPart).getFigure();
			mainLadderFigure.setBackgroundColor(bgColor);

			// Only direct children of the diagram figure that implement ICanBeDisabled are
			// switched.
			List<?> ladderRows = mainLadderFigure.getChildren();
			ladderRows.stream() //
					.filter(r -> r instanceof ICanBeDisabled) //
					.map(r -> (ICanBeDisabled) r) //
					.forEach(modeChanger);
		}
	}

	/**
	 * Clears the selection.
	 */
	@Override
	protected void clearSelection() {
		super.clearSelection();
		_ladderViewer.deselectAll();
	}

	// -----------------------------------------------------
	// Find/Replace support
	// -----------------------------------------------------

	/**
	 * Creates the find/replace target.
	 * 
	 * @return The find/replace target
	 */
	@Override
	protected AFindReplaceTarget createFindReplaceTarget() {
		return new LadderFindReplaceTarget();
	}

	/**
	 * Creates the find/replace target extension.
	 */
	protected class LadderFindReplaceTarget extends AFindReplaceTarget {

		// Attributes
		private final IDocument _document;
		private final FindReplaceDocumentAdapter _findReplaceDocumentAdapter;
		private LDFindReplaceHandler _findReplaceHandler;

		// Methods

		/**
		 * Creates an instance of this class.
		 */
		public LadderFindReplaceTarget() {
			super();
			_document = getVar().getDocument();
			_findReplaceDocumentAdapter = new FindReplaceDocumentAdapter(_document);
		}

		/**
		 * Return the current selection or, if no selection is available, a
		 * point whose <code>x</code> value is 1 if there is a last match in
		 * the ladder part and 0 otherwise.
		 * 
		 * @return the current selection or the last match state if no
		 *         selection is available
		 */
		@Override
		public Point getSelection() {
			Point selection = super.getSelection();
			if (selection != null) {
				return selection;
			}
			// If there is no selection, the x value reports whether the ladder search has a last
			// match. For example, (1, 0) means there is a match and (0, 0) means there is none.
			Object lastMatch = _findReplaceHandler == null ? null : _findReplaceHandler.getLastMatch();
			return new Point(lastMatch == null ? 0 : 1, 0);
		}

		/**
		 * Finds and selects the next occurrence of the findString using the
		 * given search directive. Returns the position of the specified string,or
		 * -1 if the string cannot be found.
		 * 
		 * @param offset
		 *            the offset to start the search from
		 * @param findString
		 *            the string to find or search
		 * @param searchForward
		 *            the search directive
		 * @param caseSensitive
		 *            whether or not the search should be case sensitive
		 * @param wholeWord
		 *            whether or not the search should search for whole words
		 *            only
		 * @param regExSearch
		 *            Flag indicating whether the search should be reg ex or not
		 * @return the position of the specified string, or -1 if the string
		 *         cannot be found
		 */
		@Override
		public int findAndSelect(int offset, String findString, boolean searchForward, boolean caseSensitive,
				boolean wholeWord, boolean regExSearch) {
			// An offset of -1 marks the start or end of a previous find, so cached ladder matches
			// are dropped. If the variable part is visible and the ladder has focus, focus moves
			// to the variable text so the new search starts there.
			if (offset == -1) {
				// we are at the beginning or end of the last find -> reset find
				// handler
				resetFindReplaceHandler();
				if (isVariablePartVisible() && getFocusedWidget() == _ladderViewer.getControl()) {
					setFocusedWidget(getVar().getAbstractSourceViewer().getTextWidget());
				}
			}
			// search for string in variable part
			StyledText widget = getVarTextWidget();
			// The variable text is searched first. The ladder is searched only when the text has
			// no match, when the text widget is missing, or when the document reports a bad
			// location.
			if (widget != null) {
				try {
					// use document.find to get regex support
					IRegion region = _findReplaceDocumentAdapter.find(offset, findString, searchForward, caseSensitive,
							wholeWord, regExSearch);
					if (region != null) {
						// string found in variable part
						clearSelection();
						getVar().selectAndReveal(region.getOffset(), region.getLength());
						setFocusedWidget(widget);
						return region.getOffset();
					}
				} catch (BadLocationException e) {
					// $JL-EXC$
					ExceptionLogger.logException(e);
				}

			}
			// not found in variable part -> try ladder part
			// ensure that the find handler has been initialized correctly
			// flags: 1 = case sensitive, 2 = whole word, 4 = regular expression
			int flags = (caseSensitive ? 1 : 0) | (wholeWord ? 2 : 0)
					| (regExSearch ? 4 : 0);

			if (_findReplaceHandler == null) {
				// start a new find operation
				_findReplaceHandler = new LDFindReplaceHandler(getLadderViewer(), getLadderDiagram());
				_findReplaceHandler.findAllOnce(findString, flags, searchForward);

			} else if (_findReplaceHandler.getFlags() != flags
					|| !_findReplaceHandler.getSearchString().equals(findString)) {
				// search parameter changed -> reinitialize
				_findReplaceHandler.dispose();
				_findReplaceHandler = new LDFindReplaceHandler(getLadderViewer(), getLadderDiagram());
				_findReplaceHandler.findAllOnce(findString, flags, searchForward);
			}
			int result = _findReplaceHandler.selectNext(searchForward);
			// A negative result leaves the current selection and focus unchanged.
			if (result >= 0) {
				// deselect selected rungs or elements
				LadderPowerFlowView.super.clearSelection();
				setFocusedWidget(_ladderViewer.getControl());
			}

			return result;
		}

		/**
		 * @inheritDoc
		 */
		@Override
		protected void updateDocument() {
			// Any change to the document discards the cached ladder matches, so the next search
			// rebuilds them.
			resetFindReplaceHandler();
		}

		private void resetFindReplaceHandler() {
			if (_findReplaceHandler != null) {
				// this releases all cached data from the handles figures of the
				// ladder diagram
				_findReplaceHandler.dispose();
			}
			_findReplaceHandler = null;
		}
	}
}
