/*
 * Abstract base for the debug views that show power flow for a POU instance. It holds the state
 * the concrete views build on: the sash, the variable-section text editor, the quick-look
 * displayer, the viewport region, and the powerflow instance and manager. Drawing, refreshing and
 * status handling are left to subclasses. A private focus listener records which registered
 * control last gained focus; setFocus returns focus to that control, and the find/replace adapter
 * exposes the variable editor's text only while that editor holds focus and the variable part is
 * visible. The find/replace target is built through a subclass factory the first time the adapter
 * is requested.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.OpenPOUButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StartPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.QuickLookDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ISourceElementListener;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITPathToGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Set;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;
import org.eclipse.debug.ui.AbstractDebugView;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IEditorSite;

/**
 * This is the abstract superclass for the different power flow presentations.
 * 
 * @param <T>
 *            the displayer type shown in the view
 */
public abstract class APowerflowView<T extends AADisplayer> extends AbstractDebugView implements ISourceElementListener {

	private Control _parent;

	private SashForm _sash;

	/**
	 * Named "Standard"; subclasses can replace it through setSeparator.
	 */
	protected Separator _separator = new Separator("Standard");

	private IEditorSite _site;

	private PowerflowVariableTextEditor _var;

	/**
	 * Cleared by removeDisplayerFromView when that same displayer is removed, so no disposed
	 * displayer stays referenced here.
	 */
	private T _hightlightedDisplayer;

	private Composite _quickLook;

	private QuickLookDisplayer _quickLookDisplayer;

	private APowerflowVWInstance _dpdInstance;

	private PowerflowVWManager _pfm;

	/**
	 * Starts as a fresh TextRegion rather than null.
	 */
	private TextRegion _viewport = new TextRegion();

	private String _toolHandle;

	protected StartPowerflow _startButton;

	protected OpenPOUButton _openButton;

	/**
	 * Stays empty until setViewName runs, so getFullViewName returns an empty string rather than
	 * null before then.
	 */
	private String _fullViewName = "";

	private boolean _variablePartVisible = true;

	private static Logger logger = null;

	/**
	 * The logger is created on the first call rather than when the class loads.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(APowerflowView.class);
		return logger;
	}

	/**
	 * Builds an input for the POU's variable section with a null first constructor argument. The
	 * file comes from SourceFileUtils for VAR_SECTION, the editor class is the variable editor,
	 * and the type is the section's string form.
	 */
	protected static POUEditorInput newTopEditorInput(POU pou) {

		final POUEditorInput varInput = new POUEditorInput(null, pou);
		varInput.setFile(SourceFileUtils.getEditorFile(pou, EditorSections.VAR_SECTION));
		varInput.setEditorClassName(EditorClassNames.VAR_EDITOR);
		varInput.setType(EditorSections.VAR_SECTION.toString());

		return varInput;
	}

	public StartPowerflow getStartButton() {
		return _startButton;
	}

	public OpenPOUButton getOpenPOUButton() {
		return _openButton;
	}

	public void removeDisplayerFromView(T displayer) {
		// Compares by identity and clears the highlight before disposing, so
		// getHightlightedDisplayer cannot return a disposed displayer.
		if (_hightlightedDisplayer == displayer)
			_hightlightedDisplayer = null;
		displayer.dispose();
	}

	public void showHideVariablePart() {

		// The target exists only after getAdapter has been asked for IFindReplaceTarget; before
		// that, no find document needs updating.
		if (_findReplaceTarget != null)
			_findReplaceTarget.updateDocument();

	}

	/**
	 * This method is called on double click of a text element in the display.
	 * 
	 * @param element
	 */
	public void performDoubleClickForDDT(ASourceElement element) {
		// The controller keeps no state of its own, so a new one is made for each double-click and
		// the current powerflow instance is passed to it.
		final PowerFlowDDTVWController controller = new PowerFlowDDTVWController();
		controller.doubleClickDDTPowerflow(element, _dpdInstance);
	}

	public abstract void updateQuickLook();

	public abstract void forceRefresh();

	public abstract void refresh();

	public abstract void refreshViewPort();

	public abstract TextRegion getAndRefreshViewPort();

	public abstract void displayerHighlighted(T displayer);

	public abstract void darkenView();

	public boolean isVariablePartVisible() {
		return _variablePartVisible;
	}

	public void setVariablePartVisible(boolean _variablePartVisible) {
		this._variablePartVisible = _variablePartVisible;
	}

	/**
	 * Fed by the controls registered through addFocusedWidgetTracker and read by setFocus and the
	 * find/replace target.
	 */
	private final FocusedWidgetTracker _focusedWidgetTracker = new FocusedWidgetTracker();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus() {

		// This is null if no registered control has gained focus yet or the last one was disposed;
		// focus then falls back to _parent when it is set.
		Widget widget = _focusedWidgetTracker.getFocusedWidget();

		// StyledText places the cursor at the beginning of the selection after getting the focus,
		// so the selection state is fetched before and restored after calling setFocus
		if (widget instanceof StyledText) {
			StyledText styledText = (StyledText) widget;

			Point p = styledText.getSelectionRange();
			styledText.setFocus();

			// Needed because focusGained on the tracker clears the variable editor's selection
			// during setFocus; p.x is the start offset and p.y the length saved before that
			// happened.
			styledText.setSelectionRange(p.x, p.y);

		}
		else if (widget instanceof Control)
			((Control) widget).setFocus();
		else if (_parent != null)
			_parent.setFocus();
	}

	@Override
	protected void becomesVisible() {

		// Both visibility changes hand off to the subclass's getAndRefreshViewPort, and the region
		// it returns is not used here.
		getAndRefreshViewPort();
	}

	@Override
	protected void becomesHidden() {

		getAndRefreshViewPort();
	}

	protected void configureToolBar(IToolBarManager tbm) {
	}

	@Override
	protected void createActions() {
	}

	/**
	 * No JFace viewer is created for this view.
	 */
	@Override
	protected Viewer createViewer(Composite parent) {
		return null;
	}

	@Override
	protected void fillContextMenu(IMenuManager menu) {
	}

	@Override
	protected String getHelpContextId() {
		return null;
	}

	public PowerflowVariableTextEditor getVarEditor() {
		return _var;
	}

	public String getFullViewName() {
		return _fullViewName;
	}

	/**
	 * A GeneralProtectionAction request gets the variable text editor itself. An
	 * IFindReplaceTarget request creates the find target on first use. Any other type goes to
	 * AbstractDebugView.
	 */
	@Override
	public Object getAdapter(Class adapter) {

		if (GeneralProtectionAction.class.equals(adapter))
			return _var;

		if (IFindReplaceTarget.class.equals(adapter))
			return getFindReplaceTarget();

		return super.getAdapter(adapter);
	}

	protected void setParent(Control parent) {
		this._parent = parent;
	}

	protected SashForm getSash() {
		return _sash;
	}

	protected void setSash(SashForm _sash) {
		this._sash = _sash;
	}

	protected Separator getSeparator() {
		return _separator;
	}

	protected void setSeparator(Separator _separator) {
		this._separator = _separator;
	}

	protected void setToolHandle(String _toolHandle) {
		this._toolHandle = _toolHandle;
	}

	public String getToolHandle() {
		return _toolHandle;
	}

	protected OpenPOUButton getOpenButton() {
		return _openButton;
	}

	protected void setOpenButton(OpenPOUButton _openButton) {
		this._openButton = _openButton;
	}

	protected void setFullViewName(String _fullViewName) {
		this._fullViewName = _fullViewName;
	}

	protected PowerflowVariableTextEditor getVar() {
		return _var;
	}

	protected void setVar(PowerflowVariableTextEditor _var) {
		this._var = _var;
	}

	protected PowerflowVWManager getPowerflowManager() {
		return _pfm;
	}

	protected void setPowerflowManager(PowerflowVWManager _pfm) {
		this._pfm = _pfm;
	}

	protected TextRegion getViewport() {
		return _viewport;
	}

	protected void setViewport(TextRegion _viewport) {
		this._viewport = _viewport;
	}

	protected IEditorSite getPFViewSite() {
		return _site;
	}

	protected void setPFViewSite(IEditorSite _site) {
		this._site = _site;
	}

	protected QuickLookDisplayer getQuickLookDisplayer() {
		return _quickLookDisplayer;
	}

	protected void setQuickLookDisplayer(QuickLookDisplayer _quickLookDisplayer) {
		this._quickLookDisplayer = _quickLookDisplayer;
	}

	public Composite getQuickLook() {
		return _quickLook;
	}

	public void setQuickLook(Composite _quickLook) {
		this._quickLook = _quickLook;
	}

	public abstract void setDrag(T t, boolean on);

	public abstract void addStatusMessage(DebugStatusInformation statusInformation, boolean fatal);

	public abstract void setDrop(ActiveSourceElement t);

	public APowerflowVWInstance getPowerflowInstance() {
		return _dpdInstance;
	}

	public void setPowerflowInstance(APowerflowVWInstance dpdInstance) {
		this._dpdInstance = dpdInstance;
	}

	public T getHightlightedDisplayer() {
		return _hightlightedDisplayer;
	}

	public void setHightlightedDisplayer(T _hightlightedDisplayer) {
		this._hightlightedDisplayer = _hightlightedDisplayer;
	}

	protected void setViewName() {
		StringBuilder tabLabel = new StringBuilder();
		// If the root is a 1131 instance tree node whose AST node is a PPou, the label is built
		// from the root's name. Otherwise the root's label is used. The result is kept as the full
		// view name and shown as the part name.
		if (getPowerflowInstance().getRoot() instanceof IEC1131InstanceTreeNode
				&& ((IITNode) (getPowerflowInstance().getRoot().getNode())).getASTNode() instanceof PPou) {
			tabLabel.append(getPowerflowInstance().getRoot().getName());
			tabLabel.append(" : ");
			tabLabel.append(getPowerflowInstance().getRoot().getName());
		}
		else
			tabLabel.append(getPowerflowInstance().getRoot().getLabel());

		setFullViewName(tabLabel.toString());
		setPartName(getFullViewName());
	}

	protected String getToolTipText(IPasProject pasProject) {

		IPlatformInstanceTreeNode itRoot = getPowerflowInstance().getRoot();

		String tooltip = "";
		// Looks for instance tree nodes of the POU below the root. The first node the set's
		// iterator yields is walked upward with PITPathToGetter to build a path string.
		Set<IPlatformInstanceTreeNode> instances = PITUtils.findNodesForPOU(getPowerflowInstance().getPou(),
				pasProject, itRoot);
		if (instances.iterator().hasNext()) {

			IPlatformInstanceTreeNode myNode = instances.iterator().next();

			PITPathToGetter itPath = new PITPathToGetter();

			myNode.applyUp(itPath);

			tooltip = itPath.getPathAsString();
		}
		else {
			// With no node found, an error is logged and the tooltip falls back to the root's link
			// shown in GEN_NAMESPACE_NAME format.
			getLogger()
					.error("Failed to get IT Path for pou <" + getPowerflowInstance().getPou().getName() + "> to use in Tooltip");

			tooltip = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, getPowerflowInstance().getRoot().getLink());
			
		}
		return tooltip;
	}

	public abstract void greyOutScreen();

	public abstract void unGreyOutScreen();

	/**
	 * Only controls passed here report focus gains to the tracker; setFocus and getVarTextWidget
	 * do not see other controls.
	 */
	protected void addFocusedWidgetTracker(Control... controls) {

		for (Control control : controls)
			control.addFocusListener(_focusedWidgetTracker);
	}

	protected void clearSelection() {
		// Collapses the variable editor's selection to offset 0 and length 0; the variable editor
		// must have been set through setVar first.
		getVar().getAbstractSourceViewer().getTextWidget().setSelectionRange(0, 0);
	}

	/**
	 * Built lazily by getFindReplaceTarget.
	 */
	private AFindReplaceTarget _findReplaceTarget;

	private class FocusedWidgetTracker extends FocusAdapter {

		private Widget _focusedWidget;

		@Override
		public void focusGained(FocusEvent e) {

			// A focus gain on any tracked control first clears the variable editor's selection,
			// including a gain on that editor itself, before the widget is recorded.
			clearSelection();

			_focusedWidget = e.widget;
		}

		public Widget getFocusedWidget() {

			// A disposed widget is forgotten here, so callers never get one back.
			if (_focusedWidget != null && _focusedWidget.isDisposed())
				_focusedWidget = null;
			return _focusedWidget;
		}

		public void setFocusedWidget(Widget widget) {
			_focusedWidget = widget;
		}
	}

	protected abstract AFindReplaceTarget createFindReplaceTarget();

	private IFindReplaceTarget getFindReplaceTarget() {
		if (_findReplaceTarget == null)
			_findReplaceTarget = createFindReplaceTarget();

		return _findReplaceTarget;
	}

	/**
	 * A read-only find target: finding is always allowed, isEditable is false, and both replace
	 * methods do nothing.
	 */
	protected abstract class AFindReplaceTarget implements IFindReplaceTarget, IFindReplaceTargetExtension3 {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean canPerformFind() {
			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public int findAndSelect(int widgetOffset, String findString, boolean searchForward, boolean caseSensitive,
				boolean wholeWord) {
			try {
				// Delegates to the IFindReplaceTargetExtension3 overload with regular expressions
				// off; a PatternSyntaxException from it is reported as -1, the not-found result.
				return findAndSelect(widgetOffset, findString, searchForward, caseSensitive, wholeWord, false);
			}
			catch (PatternSyntaxException e) {
				return -1;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Point getSelection() {
			StyledText widget = getVarTextWidget();
			// Null whenever getVarTextWidget gives no widget, so find has no selection to start
			// from.
			return widget == null ? null : widget.getSelectionRange();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getSelectionText() {
			StyledText widget = getVarTextWidget();
			return widget == null ? null : widget.getSelectionText();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isEditable() {
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void replaceSelection(String text) {
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void replaceSelection(String text, boolean regExReplace) {
		}

		protected StyledText getVarTextWidget() {
			final StyledText widget = APowerflowView.this.getVar().getAbstractSourceViewer().getTextWidget();
			// Returns the widget only if the variable part is visible and the tracker recorded
			// this widget last; for example, once focus moves to another tracked control, this
			// returns null.
			return (isVariablePartVisible() && widget == getFocusedWidget()) ? widget : null;
		}

		protected Widget getFocusedWidget() {
			return APowerflowView.this._focusedWidgetTracker.getFocusedWidget();
		}

		protected void setFocusedWidget(Widget widget) {
			APowerflowView.this._focusedWidgetTracker.setFocusedWidget(widget);
		}

		protected abstract void updateDocument();
	}

}
