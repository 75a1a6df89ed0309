/*
 * Offers two radio buttons that set a block's MAX_MIN_FUNCTION to MAX or MIN. createControls
 * builds both buttons once, each with a factory whose command names onRadioButtonSelection.
 * refresh mirrors the stored attribute in the buttons. When a button is chosen,
 * onRadioButtonSelection writes the code, name and icon, then marks the block dirty and refreshes
 * the property page, project viewer and edit part.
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

/**
 * Properties view section for choosing between the maximum and minimum function
 */
public class MaxMinFunctionSection extends AbstractSection {

	private MultiRadioButton _max;
	private MultiRadioButton _min;
	/**
	 * Both buttons; used to check that a selection event came from this section.
	 */
	private final List<Button> _radioButtons = new ArrayList<Button>();

	/**
	 * Kept so onRadioButtonSelection can tell the page that its labels changed.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		_tabbedPropertySheetPage = tabbedPropertySheetPage;

		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout gl = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(gl);

		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_MIN_MAX, 1);

		_max = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.MAXIMUM);
		// Each selection gets a fresh command; the string matches the public method
		// onRadioButtonSelection(Object) below.
		_max.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}

		});

		_min = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.MINIMUM);
		_min.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}

		});

		_radioButtons.add(_max);
		_radioButtons.add(_min);
	}

	@Override
	public void refresh() {

		super.refresh();
		// Clearing first leaves both buttons unselected when the stored value is neither MAX nor
		// MIN; the match is case-sensitive.
		resetRadioButtons();

		final AbstractBlock block = getElement();
		final String activeFunction = block.getAttributeValue("MAX_MIN_FUNCTION"); //$NON-NLS-1$
		if (activeFunction.equals("MAX")) { //$NON-NLS-1$
			_max.setSelection(true);
		} else if (activeFunction.equals("MIN")) { //$NON-NLS-1$
			_min.setSelection(true);
		}
	}

	private void resetRadioButtons() {
		_max.setSelection(false);
		_min.setSelection(false);
	}

	/**
	 * srcWidget must be a Button. Events from foreign widgets, and the event for a radio button
	 * being cleared, are ignored, so only the newly chosen button updates the block.
	 */
	public void onRadioButtonSelection(Object srcWidget) {
		Button srcBtn = (Button) srcWidget;

		if (_radioButtons.contains(srcBtn) && srcBtn.getSelection()) {

			if (srcBtn == _max) {
				// Code and name are the same string, so choosing the first button sets both to MAX
				// along with its icon.
				updateProperties("MAX", "MAX", "icons/wizban/newPalette_MAX_24.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else if (srcBtn == _min) {
				updateProperties("MIN", "MIN", "icons/wizban/newPalette_MIN_24.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}

			// Refreshes run after the update, so the page label, project tree and diagram show the
			// new name and icon.
			getElement().setDirtyFlags();
			_tabbedPropertySheetPage.labelProviderChanged(null);
			CommonViewer viewCommon = ProjectViewManager.getCommonViewer();

			if (null != viewCommon) {
				viewCommon.refresh();
			}
			_editPart.refresh();
		}

	}

	/**
	 * All three updates, image included, go through the controller and their statuses are merged.
	 * The combined status is only printed, and the caller refreshes whatever it reports.
	 */
	private void updateProperties(String func, String name, String image) {

		final AbstractBlock block = getElement();
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus sta = StatusManager.getInstance().createOKMultiStatus();

		sta.merge(controller.updateAttribute(block, "MAX_MIN_FUNCTION", func)); //$NON-NLS-1$
		sta.merge(controller.updateAttribute(block, "name", name)); //$NON-NLS-1$
		sta.merge(controller.updateImage(getElement(), image));
		System.out.println("[MultiModelRef] MaxMinFunctionSection.updateProperties():" + sta); //$NON-NLS-1$
	}

	/**
	 * Buttons are wired at creation, so there are no listeners to add or remove.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
}
