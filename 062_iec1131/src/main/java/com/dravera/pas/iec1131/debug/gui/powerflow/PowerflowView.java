/*
 * Shows the live values of a text POU instance. The view's secondary id is the tool handle under
 * which PowerflowVWController keeps the instance; the view then builds a sash with the variable
 * editor on top and the scrolled code part below, plus a quick look underneath. Source elements
 * are grouped into one PowerflowRowComposite per line. Scrolling and resizing run
 * getAndRefreshViewPort, which sends VISIBLE or NOT_VISIBLE to rows whose place has changed.
 * Highlight events set the focused element that feeds the quick look, and drag and drop moves a
 * displayer from one variable to another. dispose stops the power flow and removes the instance
 * from the controller.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDefaultDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayersFormatButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ClearDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ExpandDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.OpenPOUButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ShowHideVariableSection;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StartPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StopPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.QuickLookDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ISourceElementListener;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowReconciler;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowViewSite;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PartInitException;

/**
 * The powerflow view of a text POU (ST, IL): the variable part on top and below it the code, one
 * row a line, with the displayers that show the watched values beside the variables. Only the
 * rows in sight hold widgets (VISIBLE / NOT_VISIBLE); the quick look shows the value under the
 * mouse in full.
 */
public class PowerflowView extends APowerflowView<ADisplayer> {

	private static final String LINE_PREFIX = "@ line:"; //$NON-NLS-1$

	/**
	 * Created on first use by getLogger.
	 */
	private static Logger logger = null;

	/**
	 * Scrolls _content, whose children are the rows; its origin and client area decide which rows
	 * are in sight.
	 */
	private ScrolledComposite _scrolled;

	private Composite _content;

	/**
	 * The rows in the order their elements were given, each with its own line number, which is
	 * what the viewport and the find target walk.
	 */
	private final List<PowerflowRowComposite> _rows = new ArrayList<PowerflowRowComposite>();

	/**
	 * The element the quick look describes: set by highlighting an element or displayer, and
	 * cleared by darkenView.
	 */
	private ASourceElement _focusedElement;

	/** The displayer being dragged to another variable, or null. */
	private ADisplayer _draggedDisplayer;

	/**
	 * Used in the shown code only for the view's tooltip.
	 */
	private IPasProject _pasProject;

	/** The instance of a text POU. */
	@Override
	public PowerflowVWInstance getPowerflowInstance() {
		// The cast holds only when the controller keeps a text POU instance under this view's tool
		// handle.
		return (PowerflowVWInstance) super.getPowerflowInstance();
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PowerflowView.class);
		}
		return logger;
	}

	/**
	 * Creates the variable part, the rows of the code and the quick look.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// The view works only when the controller already holds an instance under the secondary
		// id; otherwise it stays empty and nothing else is built.
		registerPartListener();
		setToolHandle(getViewSite().getSecondaryId());
		setPowerflowInstance(PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle()));
		if (getToolHandle() == null || getPowerflowInstance() == null) {
			return;
		}
		setPowerflowManager(getPowerflowInstance().getPowerflowManager());

		// Two columns, so the quick look, which spans both, wraps onto its own row below the sash.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		parent.setLayout(layout);

		createToolbar();
		setSash(new SashForm(parent, SWT.VERTICAL));
		getSash().setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

		POUEditorInput editorInput = newTopEditorInput(getPowerflowInstance().getPou());
		setVar(new PowerflowVariableTextEditor(editorInput));
		editorInput.setReconcilingStrategy(new PowerflowReconciler(getPowerflowInstance().getPou(), getVar()));
		setPFViewSite(new PowerflowViewSite(super.getSite(), this, getVar()));
		try {
			// An init failure is logged and creation carries on, so the editor's controls are
			// still made.
			getVar().init(getPFViewSite(), editorInput);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
		getVar().createPartControl(getSash());
		getVar().disableCaret();

		// Added to the sash after the editor, so the code sits below the variable part; the
		// scrolled composite then becomes the parent that the base view works with.
		createCodePart(getSash());
		setParent(_scrolled);
		addFocusedWidgetTracker(getVar().getAbstractSourceViewer().getTextWidget(), _scrolled);

		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(getPowerflowInstance().getPou());
		setTitleToolTip(getToolTipText(_pasProject));
		setViewName();

		addQuickLook(parent);
		// The instance gets the view before its default displayers are added, since instance code
		// such as clearDisplayers reaches the view through it; refreshViewPort then gives the rows
		// in sight their widgets.
		getPowerflowInstance().setView(this);
		getPowerflowInstance().addDefaultDisplayers(false);
		refreshViewPort();
	}

	/** One row a line, in a scrolled composite; the rows in sight get their widgets. */
	private void createCodePart(Composite parent) {
		_scrolled = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		_scrolled.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("white")); //$NON-NLS-1$
		_content = new Composite(_scrolled, SWT.NONE);
		_content.setBackground(_scrolled.getBackground());
		_content.setBackgroundMode(SWT.INHERIT_FORCE);
		GridLayout rowsLayout = new GridLayout(1, false);
		rowsLayout.verticalSpacing = 0;
		_content.setLayout(rowsLayout);
		_scrolled.setContent(_content);

		List<ASourceElement> elements = getPowerflowInstance().getSourceElements();
		int lineCount = 0;
		for (ASourceElement element : elements) {
			lineCount = Math.max(lineCount, element.getStartLine());
		}
		String lineNumberFormat = "%" + String.valueOf(Math.max(lineCount, 1)).length() + "d "; //$NON-NLS-1$ //$NON-NLS-2$
		PowerflowRowComposite row = null;
		for (ASourceElement element : elements) {
			// A new row starts whenever an element's line differs from the previous row's. This
			// groups only consecutive elements, so elements must arrive ordered by line, or a line
			// met again would get a second row.
			if (row == null || row.getLineNumber() != element.getStartLine()) {
				row = new PowerflowRowComposite(_content, SWT.NONE, this, element.getStartLine(), lineNumberFormat);
				row.setLayout(new FormLayout());
				row.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				_rows.add(row);
			}
			row.addElement(element);
			element.install(row);
			element.setView(this);
			element.addSourceElementlistener(this);
		}
		// Done only after every element of a row has been added.
		for (PowerflowRowComposite r : _rows) {
			r.replaceTabWithSpace();
		}

		// Scrolling and resizing both change which rows are in sight.
		Listener viewPortListener = new Listener() {
			public void handleEvent(Event event) {
				refreshViewPort();
			}
		};
		_scrolled.getVerticalBar().addListener(SWT.Selection, viewPortListener);
		_scrolled.addListener(SWT.Resize, viewPortListener);
		// One click on the scroll arrow moves one row.
		_scrolled.getVerticalBar().setIncrement(rowHeight());
		// The scrolled composite does not size its content by itself, so the content gets its
		// preferred size here and again on each refresh.
		_content.setSize(_content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	private int rowHeight() {
		// Measured from the first row, with a floor of 16 pixels, which also applies when there
		// are no rows.
		return _rows.isEmpty() ? 16 : Math.max(_rows.get(0).computeSize(SWT.DEFAULT, SWT.DEFAULT).y, 16);
	}

	/**
	 * A fixed strip 24 pixels high across both columns, laid out in three columns, with its dark
	 * background forced onto its children.
	 */
	private void addQuickLook(Composite parent) {
		setQuickLook(new Composite(parent, SWT.NONE));
		GridData qdGd = new GridData(GridData.FILL_HORIZONTAL);
		qdGd.minimumHeight = 24;
		qdGd.heightHint = 24;
		qdGd.horizontalSpan = 2;
		getQuickLook().setLayoutData(qdGd);
		getQuickLook().setLayout(new GridLayout(3, false));
		getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("darkblack")); //$NON-NLS-1$
		getQuickLook().setBackgroundMode(SWT.INHERIT_FORCE);
		setQuickLookDisplayer(new QuickLookDisplayer());
		getQuickLookDisplayer().setPowerflowInstance(getPowerflowInstance());
		getQuickLookDisplayer().create(getQuickLook(), null);
	}

	protected void createToolbar() {
		IToolBarManager tbm = getViewSite().getActionBars().getToolBarManager();
		// The start and open actions are kept in fields; the other actions find this view's power
		// flow through the secondary id or the instance.
		_startButton = new StartPowerflow(getViewSite().getSecondaryId());
		_openButton = new OpenPOUButton(getPowerflowInstance());
		tbm.add(_startButton);
		tbm.add(new StopPowerflow(getViewSite().getSecondaryId()));
		tbm.add(_separator);
		tbm.add(new ShowHideVariableSection(getViewSite().getSecondaryId()));
		tbm.add(new AddDefaultDisplayers(getViewSite().getSecondaryId()));
		tbm.add(new ClearDisplayers(getViewSite().getSecondaryId()));
		tbm.add(new ExpandDisplayers(getViewSite().getSecondaryId()));
		tbm.add(new ChangeDisplayersFormatButton(getPowerflowInstance()));
		tbm.add(_separator);
		tbm.add(_openButton);
		getViewSite().getActionBars().updateActionBars();
	}

	/** Shows the row of the line (starting with 1) at the top; other numbers leave the view as it is. */
	public void moveToLineNumber(int lineNumber) {
		// Only a row whose number matches is scrolled to the top, and a line without a row changes
		// nothing.
		for (PowerflowRowComposite row : _rows) {
			if (row.getLineNumber() == lineNumber) {
				_scrolled.setOrigin(0, row.getBounds().y);
				// Setting the origin in code sends no scroll bar selection event, so the viewport
				// is refreshed explicitly.
				refreshViewPort();
				return;
			}
		}
	}

	@Override
	public void refresh() {
		if (_content == null || _content.isDisposed()) {
			return;
		}
		// Only rows in sight are laid out deeply; then the content is resized, because those rows
		// may have grown.
		for (PowerflowRowComposite row : _rows) {
			if (row.isVisibleToUser()) {
				row.layout(true, true);
			}
		}
		_content.layout(true, true);
		_content.setSize(_content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/** Makes the rows in sight VISIBLE (they get their widgets) and the others NOT_VISIBLE. */
	@Override
	public void refreshViewPort() {
		getAndRefreshViewPort();
	}

	@Override
	public TextRegion getAndRefreshViewPort() {
		// Once the scrolled part is gone, the last computed viewport is returned unchanged.
		if (_scrolled == null || _scrolled.isDisposed()) {
			return getViewport();
		}
		Rectangle area = _scrolled.getClientArea();
		Point origin = _scrolled.getOrigin();
		int first = -1;
		int last = -1;
		boolean changed = false;
		for (int i = 0; i < _rows.size(); i++) {
			PowerflowRowComposite row = _rows.get(i);
			Rectangle bounds = row.getBounds();
			// A row counts as in sight when its extent touches the visible band. For example, with
			// origin y 100 and height 200, a row at y 80 with height 20 (ending at 100) and a row
			// starting at 300 are both in sight, while one starting at 301 is not.
			boolean inSight = bounds.y + bounds.height >= origin.y && bounds.y <= origin.y + area.height;
			if (inSight) {
				if (first < 0) {
					first = row.getLineNumber();
				}
				last = row.getLineNumber();
			}
			// Events go only to rows whose state differs, together with the row's index in _rows.
			if (inSight != row.isVisibleToUser()) {
				row.handlePowerflowRowEvent(inSight ? IPowerflowRowListener.PowerflowRowEvent.VISIBLE
						: IPowerflowRowListener.PowerflowRowEvent.NOT_VISIBLE, i);
				changed = true;
			}
		}
		// The region spans the line numbers of the first and last rows in sight, and both are -1
		// when no row is.
		getViewport().setRegion(first, last);
		// Layout runs only when some row actually changed.
		if (changed) {
			refresh();
		}
		return getViewport();
	}

	/** Rebuilds the widgets of all rows in sight. */
	@Override
	public void forceRefresh() {
		// Each row in sight first gets NOT_VISIBLE; refreshViewPort then sends VISIBLE to every
		// row whose state no longer matches its place.
		for (int i = 0; i < _rows.size(); i++) {
			if (_rows.get(i).isVisibleToUser()) {
				_rows.get(i).handlePowerflowRowEvent(IPowerflowRowListener.PowerflowRowEvent.NOT_VISIBLE, i);
			}
		}
		refreshViewPort();
	}

	@Override
	public void handleSourceElementEvent(AASourceElement element, ISourceElementListener.SourceElementEvent event) {
		switch (event) {
		// Highlighting an element clears the highlighted displayer, so the quick look falls back
		// to that element's first displayer.
		case ELEMENT_HIGHLIGHTED:
			_focusedElement = (ASourceElement) element;
			setHightlightedDisplayer(null);
			updateQuickLook();
			break;
		case DDT_DOUBLE_CLICK:
			performDoubleClickForDDT((ASourceElement) element);
			break;
		default:
			break;
		}
	}

	@Override
	public void displayerHighlighted(ADisplayer displayer) {
		setHightlightedDisplayer(displayer);
		// The focused element follows the displayer, so the quick look names that displayer's
		// variable and line.
		_focusedElement = displayer.getElement();
		updateQuickLook();
	}

	/** The mouse left the displayers and variables: they and the quick look go dark. */
	@Override
	public void darkenView() {
		if (getHightlightedDisplayer() != null) {
			getHightlightedDisplayer().darken();
			setHightlightedDisplayer(null);
		}
		_focusedElement = null;
		if (getQuickLookDisplayer() != null) {
			getQuickLookDisplayer().darken();
		}
	}

	/**
	 * Shows in the quick look the value of the highlighted displayer, or of the first displayer of
	 * the variable under the mouse, in the displayer's format.
	 */
	@Override
	public void updateQuickLook() {
		// While the quick look is locked on an error, it keeps showing that error instead of
		// values.
		if (getQuickLookDisplayer() == null || getQuickLookDisplayer().isErrorLocked || _focusedElement == null) {
			return;
		}
		ADisplayer displayer = getHightlightedDisplayer();
		if (displayer == null && !_focusedElement.getDisplayers().isEmpty()) {
			displayer = _focusedElement.getDisplayers().get(0);
		}
		WatchedVariable var = displayer == null ? null : displayer.getWatchedVariable();
		// Values come from the manager's map for this tool handle; a variable that has no value
		// yet leaves the quick look as it was.
		Map<WatchedVariable, AFormattableValue> values = getPowerflowManager().getVWValues(getToolHandle());
		if (var == null || values == null || values.get(var) == null) {
			return;
		}
		// Displayers without a format pass null.
		FormatTypes format = (displayer instanceof IFormattableDisplay) ? ((IFormattableDisplay) displayer).getFormat()
				: null;
		getQuickLookDisplayer().setDetailedValue(values.get(var).getValue(), _focusedElement.getText(), LINE_PREFIX,
				" " + _focusedElement.getStartLine(), format); //$NON-NLS-1$
		getQuickLook().layout(true, true);
	}

	@Override
	public void addStatusMessage(DebugStatusInformation info, boolean clearAnyError) {
		// A status shows only when status messaging is enabled and the quick look still exists. An
		// error turns it bright red, and a clearing message turns it dark again; any other message
		// keeps the current color, including an earlier red.
		if (WatchListView._isStatusMessagingEnabled && getQuickLook() != null && !getQuickLook().isDisposed()) {
			getQuickLookDisplayer().setStatusMessage(info, clearAnyError);
			if (info.getSeverity() == DebugStatusInformation.MessageSeverity.STATUS_ERROR) {
				getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("brightred")); //$NON-NLS-1$
			} else if (clearAnyError) {
				getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("darkblack")); //$NON-NLS-1$
			}
			getQuickLook().layout(true, true);
		}
	}

	/** A displayer can be dragged onto another variable, which then shows it. */
	@Override
	public void setDrag(final ADisplayer displayer, boolean on) {
		// With on false, nothing is done, and any drag source set up earlier stays in place.
		Control control = displayer.getControl();
		if (!on || control == null || control.isDisposed()) {
			return;
		}
		// The transfer carries only the element's text, while the displayer itself travels in
		// _draggedDisplayer; a drag ending anywhere clears that field.
		DragSource source = new DragSource(control, DND.DROP_MOVE);
		source.setTransfer(new Transfer[] { TextTransfer.getInstance() });
		source.addDragListener(new DragSourceAdapter() {
			@Override
			public void dragStart(DragSourceEvent event) {
				_draggedDisplayer = displayer;
			}

			@Override
			public void dragSetData(DragSourceEvent event) {
				event.data = displayer.getElement() == null ? "" : displayer.getElement().getText(); //$NON-NLS-1$
			}

			@Override
			public void dragFinished(DragSourceEvent event) {
				_draggedDisplayer = null;
			}
		});
	}

	/** The variable takes the displayer dropped on it (same kind and format). */
	@Override
	public void setDrop(final ActiveSourceElement element) {
		Control control = element.getStyledText();
		if (control == null || control.isDisposed()) {
			return;
		}
		DropTarget target = new DropTarget(control, DND.DROP_MOVE);
		target.setTransfer(new Transfer[] { TextTransfer.getInstance() });
		target.addDropListener(new DropTargetAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void drop(DropTargetEvent event) {
				// A drop is ignored unless a displayer from this view is being dragged, comes from
				// a different element, and supports that element's type.
				final ADisplayer dragged = _draggedDisplayer;
				if (dragged == null || dragged.getElement() == element || !dragged.isTypeSupported(element.getType())) {
					return;
				}
				final FormatTypes format = (dragged instanceof IFormattableDisplay) ? ((IFormattableDisplay) dragged)
						.getFormat() : null;
				// Kept so that a new displayer of the same class, in the same format, can be made
				// for the target element.
				final Class<ADisplayer> type = (Class<ADisplayer>) dragged.getClass();
				// moved once the drag has finished: the dragged displayer's control is disposed
				Display.getCurrent().asyncExec(() -> {
					// The dragged displayer is removed first, then the new one is added and the
					// rows in sight are rebuilt.
					getPowerflowInstance().removeDisplayer(dragged);
					getPowerflowInstance().addNewDisplayer(type, element, format);
					refreshViewPort();
				});
			}
		});
	}

	@Override
	public void showHideVariablePart() {
		if (isVariablePartVisible()) {
			// Maximizing the code part hides the variable part, and the editor is disabled while
			// it is hidden.
			getSash().setMaximizedControl(_scrolled);
			setVariablePartVisible(false);
			getVar().disable();
		} else {
			getSash().setMaximizedControl(null);
			setVariablePartVisible(true);
			getVar().enable();
		}
		super.showHideVariablePart();
	}

	@Override
	public void greyOutScreen() {
		// Both greying and ungreying go through asyncExec, so any thread may call them; the change
		// happens later on the UI thread.
		Display.getDefault().asyncExec(() -> performEnablement(false));
	}

	@Override
	public void unGreyOutScreen() {
		Display.getDefault().asyncExec(() -> performEnablement(true));
	}

	private void performEnablement(boolean enable) {
		// By the time the queued call runs, the view may already be closed.
		if (_content == null || _content.isDisposed()) {
			return;
		}
		_content.setEnabled(enable);
		_content.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get(enable ? "white" : "gray")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void dispose() {
		getLogger().log(UserActions.USER_ACTION, "Closing the Dynamic Program Display"); //$NON-NLS-1$
		APowerflowVWInstance pfInstance = PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
		if (pfInstance != null) {
			// The element count is read before cleanup and then given to the controller together
			// with the tool handle.
			getPowerflowManager().stopPowerflow(true);
			int numElemsToRemove = ((PowerflowVWInstance) pfInstance).getSourceElements().size();
			pfInstance.cleanup();
			PowerflowVWController.getInstance().removePowerflow(getToolHandle(), numElemsToRemove);
		}
		// The editor and the view site are disposed only after the instance has been dropped from
		// the controller.
		if (getVar() != null) {
			getVar().dispose();
		}
		if (getPFViewSite() != null) {
			((PowerflowViewSite) getPFViewSite()).dispose();
			setPFViewSite(null);
		}
		super.dispose();
	}

	@Override
	protected AFindReplaceTarget createFindReplaceTarget() {
		return new TextFindReplaceTarget();
	}

	/**
	 * Finds in the variable part first, then in the code: a match there brings its line into
	 * sight and selects it in its element.
	 */
	protected class TextFindReplaceTarget extends AFindReplaceTarget {

		/**
		 * Searches the variable part's document, which takes priority over the code.
		 */
		private final FindReplaceDocumentAdapter _varFinder;

		/**
		 * Built on the first search that reaches the code, from the instance's bottom source.
		 */
		private IDocument _code;

		/**
		 * The offset of the last match in the code, or -1 when the next search there starts
		 * afresh.
		 */
		private int _codeOffset = -1;

		public TextFindReplaceTarget() {
			_varFinder = new FindReplaceDocumentAdapter(getVar().getDocument());
		}

		@Override
		public Point getSelection() {
			Point selection = super.getSelection();
			// When nothing is selected in the variable part, a current code match gives (1, 0) and
			// otherwise (0, 0).
			return selection != null ? selection : new Point(_codeOffset < 0 ? 0 : 1, 0);
		}

		@Override
		public int findAndSelect(int offset, String findString, boolean searchForward, boolean caseSensitive,
				boolean wholeWord, boolean regExSearch) {
			// An offset of -1 starts a new search, so the code part starts afresh too.
			if (offset == -1) {
				_codeOffset = -1;
			}
			StyledText widget = getVarTextWidget();
			try {
				if (widget != null) {
					IRegion region = _varFinder.find(offset, findString, searchForward, caseSensitive, wholeWord,
							regExSearch);
					if (region != null) {
						clearSelection();
						getVar().selectAndReveal(region.getOffset(), region.getLength());
						setFocusedWidget(widget);
						return region.getOffset();
					}
				}
				if (_code == null) {
					_code = new Document(getPowerflowInstance().getBottomSource());
				}
				// A fresh search starts at 0 going forward or at the last character going
				// backward; a continued one starts just past the last match, so a match at 40
				// searched forward continues from 41.
				int start = _codeOffset < 0 ? (searchForward ? 0 : _code.getLength() - 1)
						: (searchForward ? _codeOffset + 1 : _codeOffset - 1);
				// Running off either end resets the offset and reports no match, so the next
				// search in the code starts afresh.
				if (start < 0 || start >= _code.getLength()) {
					_codeOffset = -1;
					return -1;
				}
				IRegion region = new FindReplaceDocumentAdapter(_code).find(start, findString, searchForward,
						caseSensitive, wholeWord, regExSearch);
				if (region == null) {
					_codeOffset = -1;
					return -1;
				}
				_codeOffset = region.getOffset();
				selectInCode(region);
				return region.getOffset();
			} catch (BadLocationException e) {
				ExceptionLogger.logException(e);
				return -1;
			}
		}

		private void selectInCode(IRegion region) throws BadLocationException {
			// Both the line and the column are 1-based. For example, offset 25 on a line beginning
			// at offset 20 gives pos 6, which is then compared with the elements' start positions.
			int line = _code.getLineOfOffset(region.getOffset()) + 1;
			int pos = region.getOffset() - _code.getLineOffset(line - 1) + 1;
			// Scrolling first brings the row into sight, so its elements have widgets; elements
			// without a StyledText are skipped.
			moveToLineNumber(line);
			for (PowerflowRowComposite row : _rows) {
				if (row.getLineNumber() != line) {
					continue;
				}
				for (ASourceElement element : row.getElements()) {
					if (element.getStyledText() != null && element.getStartPos() <= pos
							&& pos < element.getStartPos() + element.getText().length()) {
						// The selection is cut off at the element's end: for an element starting
						// at 4 with 5 characters and pos 6, the start is 2 and the length is at
						// most 3.
						int start = pos - element.getStartPos();
						element.setSelectionRange(start, Math.min(region.getLength(), element.getText().length()
								- start));
						element.getStyledText().setFocus();
						setFocusedWidget(element.getStyledText());
					}
				}
			}
		}

		@Override
		protected void updateDocument() {
			// A changed document makes the next code search start afresh.
			_codeOffset = -1;
		}
	}
}
