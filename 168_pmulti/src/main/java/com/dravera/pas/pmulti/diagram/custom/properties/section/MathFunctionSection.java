/*
 * Shows a fixed group of five radio buttons for a block's arithmetic function and keeps them in
 * step with its MATH_FUNCTION attribute. createControls builds the buttons once, and refresh
 * clears them all and selects the one matching the stored code. Each button gets a factory whose
 * command names onRadioButtonSelection. That method maps the button to a code and icon, writes
 * them through updateProperties, marks the block dirty and refreshes the property page, project
 * viewer and edit part.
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
 * Class corresponding to the "Function" tab of the Properties view
 */
public class MathFunctionSection extends AbstractSection {

	/**
	 * One button per function code: ADD, SUB, MUL, DIV and MOD, in that order.
	 */
	private MultiRadioButton _addition;
	private MultiRadioButton _substraction;
	private MultiRadioButton _multiplication;
	private MultiRadioButton _divison;
	private MultiRadioButton _moduloDivison;
	/**
	 * All five buttons; used to check that a selection event came from this section.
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
				PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_Function, 1);

		_addition = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.ADDITION);
		// Each selection gets a fresh command from this factory; the string matches the public
		// method onRadioButtonSelection(Object) below.
		_addition.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}

		});

		_substraction = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.SUBTRACTION);
		_substraction.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}

		});

		_multiplication = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.MULTIPLICATION);
		_multiplication.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}

		});

		_divison = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.DIVISON);
		_divison.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}

		});

		_moduloDivison = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(group,
				PASmultiMessages.MODULO_DIVISON);
		_moduloDivison.setExecuteCommandOnSelection(new PropertyCommandFactory() {
			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onRadioButtonSelection"); //$NON-NLS-1$
			}

		});

		// Only membership in this list is checked later, not position.
		_radioButtons.add(_addition);
		_radioButtons.add(_substraction);
		_radioButtons.add(_multiplication);
		_radioButtons.add(_divison);
		_radioButtons.add(_moduloDivison);
	}

	@Override
	public void refresh() {

		super.refresh();
		// Clearing first means a stored code outside the five leaves no button selected. The match
		// is case-sensitive, so "add" selects nothing.
		resetRadioButtons();

		final AbstractBlock block = getElement();
		final String activeFunction = block.getAttributeValue("MATH_FUNCTION"); //$NON-NLS-1$

		if (activeFunction.equals("ADD")) { //$NON-NLS-1$
			_addition.setSelection(true);
		} else if (activeFunction.equals("SUB")) { //$NON-NLS-1$
			_substraction.setSelection(true);
		} else if (activeFunction.equals("MUL")) { //$NON-NLS-1$
			_multiplication.setSelection(true);
		} else if (activeFunction.equals("DIV")) { //$NON-NLS-1$
			_divison.setSelection(true);
		} else if (activeFunction.equals("MOD")) { //$NON-NLS-1$
			_moduloDivison.setSelection(true);
		}
	}

	private void resetRadioButtons() {
		_addition.setSelection(false);
		_substraction.setSelection(false);
		_multiplication.setSelection(false);
		_divison.setSelection(false);
		_moduloDivison.setSelection(false);
	}

	/**
	 * srcWidget must be a Button. Events from buttons outside _radioButtons are ignored, and so is
	 * the event for a radio button being cleared, so only the newly chosen button writes the
	 * model.
	 */
	public void onRadioButtonSelection(Object srcWidget) {
		Button srcBtn = (Button) srcWidget;

		if (_radioButtons.contains(srcBtn) && srcBtn.getSelection()) {

			if (srcBtn == _addition) {
				// Code and name are the same string; choosing addition, for example, sets both
				// MATH_FUNCTION and name to ADD and the plus icon.
				updateProperties("ADD", "ADD", "icons/wizban/newPalette_plus_24.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else if (srcBtn == _substraction) {
				updateProperties("SUB", "SUB", "icons/wizban/newPalette_minus_24.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else if (srcBtn == _multiplication) {
				updateProperties("MUL", "MUL", "icons/wizban/newPalette_multiply_24.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else if (srcBtn == _divison) {
				updateProperties("DIV", "DIV", "icons/wizban/newPalette_divison_24.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else if (srcBtn == _moduloDivison) {
				updateProperties("MOD", "MOD", "icons/wizban/newPalette_modulodivison_24.png"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}

			// Dirty flags and refreshes run after the update, so the page label, project tree and
			// diagram show the new name and icon.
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
	 * Writes the function code and name through the TypesController and merges their statuses,
	 * which are only printed. The image is then set on the block directly, whatever those statuses
	 * say.
	 */
	private void updateProperties(String func, String name, String image) {

		final AbstractBlock block = getElement();
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus sta = StatusManager.getInstance().createOKMultiStatus();

		sta.merge(controller.updateAttribute(block, "MATH_FUNCTION", func)); //$NON-NLS-1$
		sta.merge(controller.updateAttribute(block, "name", name)); //$NON-NLS-1$
		System.out.println("[MultiModelRef] MathFunctionSection.updateProperties():" + sta); //$NON-NLS-1$
		block.setImage(image);
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
}
