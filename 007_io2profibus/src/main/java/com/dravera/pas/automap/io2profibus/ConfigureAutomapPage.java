/*
 * Builds a wizard page that lists the hardware device's digital and analogue IO modules as
 * checkboxes, all ticked at first, together with compression and with-status options. It then
 * reports whether the current selection fits the Profibus module limits. The hardware device comes
 * from the owning AutomapWizard, so the page must be attached to that wizard before createControl
 * runs. Each module checkbox carries its Module as widget data, which getSelectedModules reads
 * back. The option buttons are enabled only when the selection holds the matching module kind:
 * compression for digital modules, status for analogue ones. Every selection change reruns
 * checkLimits, which sets the page's completion and the wizard error message.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.automap.io2profibus.resources.PluginTexts;
import com.dravera.pas.automap.io2profibus.utils.ProfibusAutomapUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Wizard page to select hardware modules which are to be mapped to the Profibus configuration
 * 
 */
public class ConfigureAutomapPage extends WizardPage
{
	/**
	 * One check button per mappable module, in the order getIoModules returns them; it is null
	 * until createModuleCheckboxes runs, so getSelectedModules and the listener setup depend on
	 * createControl having run first.
	 */
	private ArrayList<Button> checkboxes;
	private Button compressionButton;
	private Button withStatusButton;
	/**
	 * Red label filled once in createControl from the device-wide output and input limit checks;
	 * it is not refreshed when the module selection changes.
	 */
	private Label errorMessage;

	protected ConfigureAutomapPage(String pageName, ProfibusConfiguration profibusConfiguration)
	{
		super(pageName);
		setTitle(PluginTexts.ProfibusAutomapWizard + " (" + ProfibusDomainLogic.getDeviceName(profibusConfiguration) + ")");
		setMessage(PluginTexts.SelectModulesToAutomap);
	}

	public void createControl(Composite parent)
	{
		final Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		Label infoText = new Label(composite, SWT.NONE);
		infoText.setText(PluginTexts.SelectModulesToAutomap);


		errorMessage = new Label(composite, SWT.NONE);
		errorMessage.setForeground(errorMessage.getDisplay().getSystemColor(SWT.COLOR_RED));

		if(!ProfibusAutomapUtils.checkProfibusOutputLimits(((AutomapWizard) getWizard()).getHardwareDevice()))
		{
			errorMessage.setText(PluginTexts.TooManyOutputBytesToAutomap);
		}
		if(!ProfibusAutomapUtils.checkProfibusInputLimits(((AutomapWizard) getWizard()).getHardwareDevice()))
		{
			// Appends to any output-limit text already set, so when both checks fail the label
			// shows the two messages joined by " : ".
			errorMessage.setText(errorMessage.getText() + " : " + PluginTexts.TooManyInputBytesToAutomap); //$NON-NLS-1$
		}

		final ScrolledComposite scrolledComposite = new ScrolledComposite(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		final Composite listComposite = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(listComposite);

		GridLayout compositeLayout = new GridLayout();
		compositeLayout.numColumns = 1;
		listComposite.setLayout(compositeLayout);

		createModuleCheckboxes(listComposite);

		/*
		 * Set the minimum size
		 */
		listComposite.setSize(listComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		compressionButton = new Button(composite ,SWT.CHECK);
		compressionButton.setText(PluginTexts.AutomapWithCompression);

		withStatusButton = new Button(composite, SWT.CHECK);
		withStatusButton.setText(PluginTexts.AutomapWithStatus);

		setControl(composite);

		// Listeners are attached only after the checkboxes and both option buttons exist; the
		// first checkLimits sees both options unticked and tests the full, all-ticked module list.
		addCheckboxListeners();
		checkLimits();
		updateStatusAndCompression();
	}

	private void createModuleCheckboxes(Composite parent)
	{
		ArrayList<Module> mappableModules = getIoModules();
		checkboxes = new ArrayList<Button>();

		for(Module module : mappableModules)
		{
			String name = module.getMetaData().getModuleName();
			int slotNumber = module.getSlotNumber();
			String label = name + " [" + slotNumber + "]"; //$NON-NLS-1$ //$NON-NLS-2$

			Button checkbox = new Button(parent, SWT.CHECK);
			checkbox.setData(module);
			checkbox.setText(label);
			// Every module starts selected, so the page opens proposing a mapping of all eligible
			// modules.
			checkbox.setSelection(true);
			checkboxes.add(checkbox);
		}
	}

	/**
	 * Returns all digital and analogue IO modules of the device except those with excluded product classes
	 */
	private ArrayList<Module> getIoModules()
	{
		ArrayList<Module> mappableModules = new ArrayList<Module>();
		HardwareDevice hardwareDevice = ((AutomapWizard) getWizard()).getHardwareDevice();
		EList<ModuleContainer> deviceParts = hardwareDevice.getDeviceParts();
		for(ModuleContainer devicePart : deviceParts)
		{
			EList<Module> modules = devicePart.getModules();
			for(Module module : modules)
			{
				int deviceId = module.getMetaData().getDeviceId();

				// A module qualifies only if its device id marks it as digital or analogue IO and
				// its product class is not excluded; modules in every device part are scanned.
				if((HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId) || HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) && isValidModule(module))
				{
					mappableModules.add(module);
				}
			}
		}

		return mappableModules;
	}

	private boolean isValidModule(Module module)
	{
		String productClass = module.getProductClass();

		// Modules with any of these three product class codes are left out even when their device
		// id marks them as IO.
		if(productClass.equals("312275") || productClass.equals("312280") || productClass.equals("312437")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			return false;
		}
		return true;
	}

	private void checkLimits()
	{
		ArrayList<Module> selectedModules = getSelectedModules();

		// Status and compression count here only while their buttons are enabled, as isWithStatus
		// and isCompression return false for disabled buttons.
		boolean limitExceeded = ProfibusAutomapUtils.isModulesLimitExceeded(selectedModules, isWithStatus(), isCompression());

		if(limitExceeded)
		{
			setErrorMessage(PluginTexts.TooManyHardwareModulesToAutomap);
			// Marking the page incomplete keeps the wizard from moving on or finishing until the
			// selection or options bring the count back within the limit.
			setPageComplete(false);
		}
		else
		{
			setErrorMessage(null);
			setPageComplete(true);
		}
	}

	private void addCheckboxListeners()
	{
		compressionButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event)
			{
				checkLimits();
			}
		});
		withStatusButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event)
			{
				checkLimits();
			}
		});
		for(Button checkbox : checkboxes)
		{
			checkbox.addListener(SWT.Selection, new Listener() {

				public void handleEvent(Event event)
				{
					// Enablement is updated before checkLimits so the limit test reads the options
					// through the new enabled state; for example, unticking the last analogue
					// module disables withStatusButton, and isWithStatus then returns false even
					// if it stays ticked.
					updateStatusAndCompression();
					checkLimits();
				}

			});
		}
	}

	protected void updateStatusAndCompression()
	{
		ArrayList<Module> modules = getSelectedModules();
		// Enables each option from the selected modules only, not from all modules of the device.
		compressionButton.setEnabled(ProfibusAutomapUtils.containsDigitalModules(modules));
		withStatusButton.setEnabled(ProfibusAutomapUtils.containsAnalogueModules(modules));

	}

	public ArrayList<Module> getSelectedModules()
	{
		ArrayList<Module> selectedModules = new ArrayList<Module>();
		for(Button checkbox : checkboxes)
		{
			if(checkbox.getSelection())
			{
				Module module = (Module) checkbox.getData();
				selectedModules.add(module);
			}
		}
		return selectedModules;
	}

	public boolean isCompression()
	{
		// A disabled button reports false even when ticked, so an option left checked from an
		// earlier selection is ignored once no matching module is selected.
		if(compressionButton.isEnabled())
		{
			return compressionButton.getSelection();
		}
		return false;
	}

	public boolean isWithStatus()
	{
		if(withStatusButton.isEnabled())
		{
		return withStatusButton.getSelection();
		}
		return false;
	}
}
