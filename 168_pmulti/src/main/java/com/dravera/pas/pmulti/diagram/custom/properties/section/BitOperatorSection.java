/*
 * Shows a property section with four radio buttons, one per bit operator code ("SHL", "SHR",
 * "ROL", "ROR"), backed by the block attribute BIT_SHIFT_OPERATOR. createControls builds the
 * buttons and gives each one a command factory that names the public handler
 * onRadioButtonSelection. refresh clears all four buttons and then selects the one whose code
 * matches the stored attribute. When a button is turned on, the handler writes the operator, the
 * block name and the icon through updateProperties, marks the element dirty and refreshes the
 * property labels, the project tree and the diagram edit part. createControls must run before
 * refresh or a selection, because both read the buttons and the stored page that it sets.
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
 * @description The Class BitOperatorSection contains the controls for the
 *              following Bit Shifting Operations:left-shift, right-shift,
 *              left-rotate and right-rotate
 */
public class BitOperatorSection extends AbstractSection {

	/**
	 * One button per operator code; refresh and onRadioButtonSelection compare against these
	 * fields by identity.
	 */
	private MultiRadioButton _shiftLeft;
	private MultiRadioButton _shiftRight;
	private MultiRadioButton _rotateLeft;
	private MultiRadioButton _rotateRight;
	/**
	 * Holds the same four buttons so that onRadioButtonSelection can ignore any widget that does
	 * not belong to this section.
	 */
	private final List<Button> _radioButtons = new ArrayList<Button>();

	/**
	 * Stored by createControls so that onRadioButtonSelection can call labelProviderChanged; it
	 * stays null until then.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		_tabbedPropertySheetPage = tabbedPropertySheetPage;

		final Composite composite = getWidgetFactory().createComposite(parent);
		final GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		final Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_BitOperatorL, 1);
		((GridLayout) group.getLayout()).makeColumnsEqualWidth = true;

		_shiftLeft = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_SHL);
		// A fresh command is created on each selection and carries only the handler's name as a
		// string, so renaming onRadioButtonSelection means changing all four strings.
		_shiftLeft.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				// this is the command that will be executed when the button
				// is selected: it calls onRadioButtonSelection
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		_shiftRight = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_SHR);
		_shiftRight.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				// this is the command that will be executed when the button
				// is selected: it calls onRadioButtonSelection
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		_rotateLeft = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ROL);
		_rotateLeft.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				// this is the command that will be executed when the button
				// is selected: it calls onRadioButtonSelection
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		_rotateRight = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ROR);
		_rotateRight.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				// this is the command that will be executed when the button
				// is selected: it calls onRadioButtonSelection
				return new ExecuteMethodCommand("onRadioButtonSelection");
			}
		});

		// Only buttons added here pass the contains check in onRadioButtonSelection; a new button
		// created above but not added would be ignored.
		_radioButtons.add(_shiftLeft);
		_radioButtons.add(_shiftRight);
		_radioButtons.add(_rotateLeft);
		_radioButtons.add(_rotateRight);
	}

	@Override
	public void refresh() {
		super.refresh();
		// Clearing first means a stored value that matches none of the four codes, for example
		// "XYZ", leaves every button unselected rather than keeping the previous element's choice.
		resetRadioButtons();
		final AbstractBlock block = getElement();
		final String function = block.getAttributeValue("BIT_SHIFT_OPERATOR");
		// equals is case-sensitive, so "shl" selects nothing.
		if (function.equals("SHL")) {
			_shiftLeft.setSelection(true);
		} else if (function.equals("SHR")) {
			_shiftRight.setSelection(true);
		} else if (function.equals("ROL")) {
			_rotateLeft.setSelection(true);
		} else if (function.equals("ROR")) {
			_rotateRight.setSelection(true);
		}
	}

	/*
	 * Sets all radio buttons to unselected state
	 */
	private void resetRadioButtons() {
		_shiftLeft.setSelection(false);
		_shiftRight.setSelection(false);
		_rotateLeft.setSelection(false);
		_rotateRight.setSelection(false);
	}

	@Override
	void addListeners() {

	}

	@Override
	void removeListeners() {
	}

	public void onRadioButtonSelection(final Object srcWidget) {
		final Button srcBtn = (Button) srcWidget;
		// The getSelection check makes a button that is being switched off do nothing, so only the
		// button that is now on writes to the model.
		if (_radioButtons.contains(srcBtn) && srcBtn.getSelection()) {
			if (srcBtn == _shiftLeft) {
				updateProperties("SHL", "SHL", "icons/wizban/newPalette_bit_left_shift_24.png");
			} else if (srcBtn == _shiftRight) {
				updateProperties("SHR", "SHR", "icons/wizban/newPalette_bit_right_shift_24.png");
			} else if (srcBtn == _rotateLeft) {
				updateProperties("ROL", "ROL", "icons/wizban/newPalette_bit_rotate_left_24.png");
			} else if (srcBtn == _rotateRight) {
				updateProperties("ROR", "ROR", "icons/wizban/newPalette_bit_rotate_right_24.png");
			}
			// After the model update the dirty flags are set, then every view that shows the
			// block's name or icon is refreshed in turn.
			getElement().setDirtyFlags();
			_tabbedPropertySheetPage.labelProviderChanged(null);
			final CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
			// When no project viewer is available the tree refresh is skipped, but the edit part
			// is still refreshed.
			if (commonViewer != null) {
				commonViewer.refresh();
			}
			_editPart.refresh();
		}
	}

	/**
	 * Each caller passes the same code as both the function and the name, so the block's displayed
	 * name becomes the operator code. For example, choosing rotate-left stores "ROL" in both
	 * attributes and sets the rotate-left icon path.
	 */
	private void updateProperties(final String function, final String name, final String imageName) {
		final AbstractBlock block = getElement();
		final TypesController controller = TypesController.getInstance(getElement());
		// The status starts as OK, and each merge below folds in the result of one controller
		// update.
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		status.merge(controller.updateAttribute(block, "BIT_SHIFT_OPERATOR", function));

		status.merge(controller.updateAttribute(block, "name", name));//$NON-NLS-1$

		status.merge(controller.updateImage(getElement(), imageName));
	}
}
