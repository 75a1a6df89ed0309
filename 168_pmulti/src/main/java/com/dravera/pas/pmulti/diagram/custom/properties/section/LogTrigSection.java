/*
 * Builds a Properties view tab with one radio button per function for blocks of type 67 or 68, and
 * writes the chosen function back to the block. createControls only stores the parent and page;
 * the widgets are built in setInput, so each new selection rebuilds the tab from the current block
 * after wiping the previous widgets. populateIconMap picks the function and image lists by block
 * type and pairs them by index into _icons, which the listener reads when a button is chosen. A
 * choice runs as an undoable transactional command that updates the function attribute, name and
 * image, then refreshes the page labels, the edit part and the project viewer.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiComposite;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LogTrigSection extends AbstractSection {

	/**
	 * Kept from createControls so the listener's command can tell the page that its labels
	 * changed.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;
	/**
	 * Radio buttons keyed by function name; replaced by a new map on every build.
	 */
	private Map<String, Button> _buttons;
	/**
	 * Function name to image path, filled by populateIconMap and read inside the listener's
	 * command.
	 */
	private Map<String, String> _icons;
	/**
	 * Parallel to _iconList: the image for _functionList[i] is _iconList[i].
	 */
	private String[] _functionList = null;
	private String[] _iconList = null;
	/**
	 * Holds the generated widgets; createPropertySheet treats any child here as a sign that a
	 * sheet was already built.
	 */
	private Composite _parentComposite;
	/**
	 * Key under which each button stores its function name through setData.
	 */
	private String FUNCTION = "function";

	public LogTrigSection() {
		super();
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		_tabbedPropertySheetPage = tabbedPropertySheetPage;
		_parentComposite = parent;

	}

	/**
	 * If the parent already holds a sheet, it is wiped and this method calls itself again.
	 * Disposing the composite removes it from the parent's children, so the second call takes the
	 * build branch.
	 */
	private void createPropertySheet() {
		if (_parentComposite.getChildren().length == 0) {

			Composite composite = getWidgetFactory().createComposite(_parentComposite);
			GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
			composite.setLayout(layout);
			Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
					PASmultiMessages.PropertiesView_TAB_GROUP_FUNCTION, 1);
			((GridLayout) group.getLayout()).makeColumnsEqualWidth = true;
			populateIconMap();
			RadioButtonListener listener = new RadioButtonListener();
			_buttons = new HashMap<String, Button>();

			// The stored function decides which button starts selected; the match ignores case, so
			// a stored "abc" selects the button for "ABC".
			String activeFunction = getElement().getAttributeValue("MATH_FUNCTION");
			for (String functionName : _functionList) {

				Button radioButton = new Button(group, SWT.RADIO);
				radioButton.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
				radioButton.setText(functionName + " - "
						+ BlockConstants.LogTrigHelper.getFullName(functionName));

				radioButton.addSelectionListener(listener);
				radioButton.setSelection(functionName.equalsIgnoreCase(activeFunction));
				// The listener reads the function back from this data instead of parsing the label
				// text.
				radioButton.setData(FUNCTION, functionName);
				_buttons.put(functionName, radioButton);
			}

			// trigonometric blocks get a hint about radians
			if (getElement().getBlockType() == 68)
				createInfoLabel(composite);
			// Packing the new composite and then the parent lays out the freshly created controls.
			composite.pack();
			_parentComposite.pack();
		} else {
			wipeControl();
			createPropertySheet();
		}

	}

	/**
	 * The label is a child of composite, so wipeControl disposes it together with the composite.
	 */
	private void createInfoLabel(Composite composite) {
		_warningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_warningLabel.setLayoutData(getCommentFieldGridData());
		_warningLabel.setText(PASmultiMessages.TRIG_RADIANS);
		_warningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/info.gif"));
		_warningLabel.setVisible(true);
	}

	/**
	 * Relies on the layout createPropertySheet builds: the parent's first child is the composite,
	 * and the composite's first child is the group. Children go first, then the group, then the
	 * composite.
	 */
	private void wipeControl() {
		Composite composite = (Composite) _parentComposite.getChildren()[0];
		Group group = (Group) composite.getChildren()[0];
		for (Control control : group.getChildren()) {
			control.dispose();
		}
		group.dispose();
		composite.dispose();
	}

	/**
	 * Only types 67 and 68 assign the lists. _iconList must be at least as long as _functionList,
	 * or the loop throws ArrayIndexOutOfBoundsException.
	 */
	private void populateIconMap() {
		if (getElement().getBlockType() == 67) {
			_functionList = BlockConstants.LogarithmicSection.functionList;
			_iconList = BlockConstants.LogarithmicSection.functionImages;

		} else if (getElement().getBlockType() == 68) {
			_functionList = BlockConstants.TrigonometricSection.functionList;
			_iconList = BlockConstants.TrigonometricSection.functionImages;
		}
		_icons = new HashMap<String, String>();
		for (int x = 0; x < _functionList.length; x++) {
			_icons.put(_functionList[x], _iconList[x]);
		}
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// Rebuilding on every input change makes the buttons match the newly selected block's type
		// and stored function.
		createPropertySheet();
	}

	/**
	 * One instance is shared by all buttons of a build.
	 */
	private class RadioButtonListener implements SelectionListener {

		private void selected(SelectionEvent e) {
			final Button b = (Button) e.getSource();
			final String function = (String) b.getData(FUNCTION);
			// SWT also fires a selection event on the radio button being cleared; this check lets
			// only the newly chosen button write the model.
			if (!b.getSelection()) {
				return;
			}

			try {
				// The updates run inside a transactional command on the editing domain from
				// getTED. The command is added to the section's undo context before it executes,
				// so the change can be undone.
				AbstractTransactionalCommand cmd2 = new AbstractTransactionalCommand(getTED(), "", null) {

					@Override
					protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

						TypesController typesControl = TypesController.getInstance(getElement());
						MultiStatus sta = StatusManager.getInstance().createOKMultiStatus();

						// All three updates are attempted and their statuses merged; if any
						// reports ERROR, the command returns that status and skips the dirty flags
						// and view refreshes.
						sta.merge(typesControl.updateAttribute(getElement(), "MATH_FUNCTION", function));
						sta.merge(typesControl.updateAttribute(getElement(), "name", function));
						sta.merge(typesControl.updateImage(getElement(), _icons.get(function)));
						if (sta.matches(IStatus.ERROR)) {
							return new CommandResult(sta);
						}
						getElement().setDirtyFlags();
						_tabbedPropertySheetPage.labelProviderChanged(null);
						_editPart.refresh();

						// The project viewer may be absent, hence the null check.
						CommonViewer viewCommon = ProjectViewManager.getCommonViewer();
						if (null != viewCommon) {
							viewCommon.refresh();
						}
						return null;

					}
				};

				cmd2.addContext(getUndoContext());
				OperationHistoryFactory.getOperationHistory().execute(cmd2, new NullProgressMonitor(), null);

			} catch (ExecutionException ex) {

				// A failed execution is only printed to standard error.
				ex.printStackTrace();

			}
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			selected(e);
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			// Default selection takes the same path as a plain selection.
			selected(e);
		}
	}

	/**
	 * Buttons get their listener when created, so there is nothing to add or remove here.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

	public void dispose() {
	}

}
