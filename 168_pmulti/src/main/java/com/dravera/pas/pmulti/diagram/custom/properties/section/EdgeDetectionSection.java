/*
 * Builds and drives a properties-tab section with two radio buttons that switch the selected block
 * between rising-edge and falling-edge detection. createControls lays the buttons out in a group
 * and gives each one a command factory that calls onRadioButtonSelection. refresh reads the
 * block's "Kind of Edge" attribute and selects the matching button. A selection writes the edge
 * kind, block name and icon through TypesController, then marks the block dirty and refreshes the
 * page labels, the navigator and the diagram edit part. createControls must run before refresh or
 * any selection, because both use the button fields it sets.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EdgeDetectionSection extends AbstractSection {

	private MultiRadioButton _r_trig;

	private MultiRadioButton _f_trig;

	/**
	 * Holds both radio buttons so that onRadioButtonSelection can ignore events from any other
	 * widget; it is filled once, at the end of createControls.
	 */
	private final List<Button> _radioButtons = new ArrayList<Button>();

	/**
	 * Kept from createControls so that a selection can tell the page its labels changed; it stays
	 * null until createControls runs.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

	@Override
	void addListeners() {
	}

	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		_tabbedPropertySheetPage = tabbedPropertySheetPage;
		final Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance()
				.createMultiGridLayout(1);
		composite.setLayout(layout);

		// Edge type
		Group group = MultiWidgetFactory.getInstance()
				.createMultiGroupWithGridLayout(
						composite,
						PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_EDGE_DETECTION_Type,
						1);
		((GridLayout) group.getLayout()).makeColumnsEqualWidth = true;

		_r_trig = (MultiRadioButton) MultiWidgetFactory.getInstance()
				.createMultiRadioButton(
						group,
						PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_R_TRIG);
		_r_trig.setToolTipText("R_TRIG"); //$NON-NLS-1$
		// Each selection gets a fresh command that names onRadioButtonSelection, so the string
		// must stay in step with that public method's name.
		_r_trig.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}
		});

		_f_trig = (MultiRadioButton) MultiWidgetFactory.getInstance()
				.createMultiRadioButton(
						group,
						PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_F_TRIG);
		_f_trig.setToolTipText("F_TRIG"); //$NON-NLS-1$
		_f_trig.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}
		});

		_radioButtons.add(_r_trig);
		_radioButtons.add(_f_trig);
	}

	@Override
	public void refresh() {
		super.refresh();
		// Clears both buttons first, so an attribute value other than R_TRIG or F_TRIG leaves
		// neither selected instead of keeping the last block's choice.
		resetRadioButtons();

		AbstractBlock block = getElement();
		String function = block.getAttributeValue("Kind of Edge"); //$NON-NLS-1$

		// A null attribute value would throw NullPointerException here, because equals is called
		// on it directly.
		if (function.equals("R_TRIG")) { //$NON-NLS-1$
			_r_trig.setSelection(true);
		} else if (function.equals("F_TRIG")) { //$NON-NLS-1$
			_f_trig.setSelection(true);
		}
	}

	@Override
	void removeListeners() {
	}

	private void resetRadioButtons() {
		_r_trig.setSelection(false);
		_f_trig.setSelection(false);
	}

	public void onRadioButtonSelection(Object srcWidget) {
		final Button srcBtn = (Button) srcWidget;
		// SWT radio buttons report deselection as well as selection, so checking getSelection lets
		// only the newly chosen button write; switching from R_TRIG to F_TRIG therefore updates
		// the model once, not twice.
		if (_radioButtons.contains(srcBtn) && srcBtn.getSelection()) {
			if (srcBtn == _r_trig) {
				TypesController controller = TypesController
						.getInstance(getElement());
				MultiStatus status = StatusManager.getInstance()
						.createOKMultiStatus();
				// The edge kind, the block name and the icon are changed together, so the diagram
				// label and picture match the stored attribute; each result is merged into status.
				status.merge(controller.updateAttribute(getElement(),
						"Kind of Edge", "R_TRIG")); //$NON-NLS-1$ //$NON-NLS-2$
				status.merge(controller.updateAttribute(getElement(), "name", //$NON-NLS-1$
						"R_TRIG")); //$NON-NLS-1$
				status.merge(controller.updateImage(getElement(),
						"icons/wizban/RisingEdge_16.gif")); //$NON-NLS-1$
			} else if (srcBtn == _f_trig) {
				TypesController controller = TypesController
						.getInstance(getElement());
				MultiStatus status = StatusManager.getInstance()
						.createOKMultiStatus();
				status.merge(controller.updateAttribute(getElement(),
						"Kind of Edge", "F_TRIG")); //$NON-NLS-1$ //$NON-NLS-2$
				status.merge(controller.updateAttribute(getElement(), "name", //$NON-NLS-1$
						"F_TRIG")); //$NON-NLS-1$
				status.merge(controller.updateImage(getElement(),
						"icons/wizban/FallingEdge_16.gif")); //$NON-NLS-1$
			}

			// Both branches share this step, so the block is marked dirty and the labels are
			// refreshed once per real selection.
			getElement().setDirtyFlags();
			_tabbedPropertySheetPage.labelProviderChanged(null);
		}

		// Runs even when the event was ignored above; a null viewer is skipped, but _editPart is
		// refreshed in every case.
		CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
		if (commonViewer != null) {
			commonViewer.refresh();
		}

		_editPart.refresh();
	}
}
