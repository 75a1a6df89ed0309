/*
 * Builds a property-sheet section with two check boxes, automatic reset and monitored reset. On
 * refresh it shows the element's "AutoReset" and "MonitoredReset" parameter point values. It
 * writes the user's changes back through the types controller. createControls must run first,
 * because refresh returns early while the buttons are null. Each check box's selection runs a
 * command that calls onResetSelectionChange by name. That method keeps the two options exclusive,
 * removes or re-adds the "Reset" input to match, and marks the editor dirty.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSAbsoluteEncoderSection extends AbstractSection
{
	/**
	 * Both buttons are assigned only in createResetGroup, and onResetSelectionChange tells them
	 * apart by comparing the source widget's identity against these fields.
	 */
	MultiButton _automaticResetButton;
	MultiButton _monitoredResetButton;

	/**
	 * Creates the UI controls for the property view section
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage);

		// Create the needed Widgets
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		final Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);

		createResetGroup(groupComposite);
	}

	private void createResetGroup(Composite composite)
	{
		final Group resetTypesGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_TAB_ParameterPoint_Reset, 1);

		_automaticResetButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.AUTO_RESET);
		_automaticResetButton.setToolTipText("AutoReset"); //$NON-NLS-1$
		_automaticResetButton.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			@Override
			public AbstractMultiTransactionalCommand create()
			{
				// The string names onResetSelectionChange, so renaming that method means updating
				// this string and the one for the monitored button.
				return new ExecuteMethodCommand("onResetSelectionChange"); //$NON-NLS-1$
			}
		});

		_monitoredResetButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(resetTypesGroup, PASmultiMessages.MONITORED_RESET);
		_monitoredResetButton.setToolTipText("MonitoredReset"); //$NON-NLS-1$
		_monitoredResetButton.setExecuteCommandOnSelection(new PropertyCommandFactory()
		{
			@Override
			public AbstractMultiTransactionalCommand create()
			{
				return new ExecuteMethodCommand("onResetSelectionChange"); //$NON-NLS-1$
			}
		});
	}

	/**
	 * Update the content of the UI controls
	 */
	@Override
	public void refresh()
	{
		super.refresh();

		// Checking only the automatic button is enough, since createResetGroup creates both
		// buttons together.
		if (_automaticResetButton == null)
		{
			return;
		}

		String strAutoResetType = getElement().getParameterPointValue("AutoReset"); //$NON-NLS-1$
		String strMonitoredResetType = getElement().getParameterPointValue("MonitoredReset"); //$NON-NLS-1$

		// Boolean.valueOf returns true only for "true", ignoring case, so a null or any other
		// stored value leaves the box unchecked.
		boolean autoType = Boolean.valueOf(strAutoResetType);
		boolean moniType = Boolean.valueOf(strMonitoredResetType);

		_automaticResetButton.setSelection(autoType);
		_monitoredResetButton.setSelection(moniType);
		// Monitored reset is greyed out while automatic reset is on, matching the exclusivity kept
		// in onResetSelectionChange.
		_monitoredResetButton.setEnabled(!autoType);
	}

	@Override
	void addListeners()
	{
	}

	@Override
	void removeListeners()
	{
	}

	/**
	 * Invoked by name through ExecuteMethodCommand when one of the reset check boxes changes.
	 */
	public void onResetSelectionChange(Object srcWidget)
	{
		MultiButton srcCheckBox = (MultiButton) srcWidget;
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// The selection read here is the box's new state after the user's click.
		if (srcCheckBox.getSelection())
		{
			if (srcCheckBox == _automaticResetButton)
			{
				if (getElement().getVersionLabel() != null)
				{
					// With a version label and a block of a new version with changed properties,
					// the result of removing "Reset" is ignored and "Reset_Valid" is set to true.
					// Otherwise a failed removal reverts the box and stops the handler.
					if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(getElement()))
					{
						PropertyUtils.removeInput("Reset", getElement()); //$NON-NLS-1$
						status.merge(controller.updateParameterPointValue(getElement(), "Reset_Valid", String.valueOf(true))); //$NON-NLS-1$
					}
					else
					{
						if (!PropertyUtils.removeInput("Reset", getElement()))
						{
							// For example, if checking automatic reset fails to remove "Reset",
							// the box goes back to unchecked, no parameter value is written and
							// the editor is not marked dirty.
							srcCheckBox.setSelection(false);
							return;
						}
					}
				}
				else
				{
					if (!PropertyUtils.removeInput("Reset", getElement()))
					{
						srcCheckBox.setSelection(false);
						return;
					}
				}
				// Turning automatic reset on forces monitored reset off and disabled, and both
				// stored values are updated to match.
				_monitoredResetButton.setSelection(false);
				_monitoredResetButton.setEnabled(false);
				status.merge(controller.updateParameterPointValue(getElement(), "AutoReset", String.valueOf(_automaticResetButton.getSelection()))); //$NON-NLS-1$
				status.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(false))); //$NON-NLS-1$
			}
			else
			{
				// Monitored reset changes only its own value and does not touch the "Reset" input.
				status.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(true))); //$NON-NLS-1$
			}
		}
		else
		{
			if (srcCheckBox == _automaticResetButton)
			{
				// if "AutoReset" is deselected, "MonitoredReset" is enabled and checked automatically
				_monitoredResetButton.setEnabled(true);
				_monitoredResetButton.setSelection(true);
				status.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(true))); //$NON-NLS-1$
				status.merge(controller.updateParameterPointValue(getElement(), "AutoReset", String.valueOf(false))); //$NON-NLS-1$
				// Recreates, as a standard BOOL input, the "Reset" input that was removed when
				// automatic reset was turned on.
				PropertyUtils.addInput(getElement(), "Reset", "BOOL", Safetytype.STANDARD); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				status.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(false))); //$NON-NLS-1$
			}
		}
		// Reached on every path except the early returns after a failed removal of "Reset".
		markEditorDirty();
	}

}
