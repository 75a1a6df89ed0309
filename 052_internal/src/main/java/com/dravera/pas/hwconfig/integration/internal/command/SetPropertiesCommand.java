/*
 * Applies one text field, test flag or test-pulse value to a hardware-configuration module, or to
 * one numbered input or output of it, inside an EMF transaction. A dotted location string picks
 * the target. doExecuteWithResult parses it and hands off to the module, input or output setter. A
 * head module goes through a variant that also writes the linked device and then saves that
 * device's resource. Text values pass the model validator's length rules, test settings are
 * checked against the module's item property descriptors, and rejected values come back as error
 * CommandResults.
 */
package com.dravera.pas.hwconfig.integration.internal.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigValidator;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.osgi.util.NLS;

/**
 * Both the location and the value are final and fixed at construction, so every execution works
 * from the same pair.
 */
public class SetPropertiesCommand extends AbstractTransactionalCommand
{
	/**
	 * Segment names are matched exactly and case-sensitively (compareTo == 0) against the third
	 * and fourth location segments; INPUT and OUTPUT select the indexed collection, the others
	 * name fields.
	 */
	private final static String OUTPUT = "Output"; //$NON-NLS-1$
	private final static String INPUT = "Input"; //$NON-NLS-1$
	private final static String OFF_TEST = "OffTest"; //$NON-NLS-1$
	private final static String ON_TEST = "OnTest"; //$NON-NLS-1$
	/**
	 * Unlike the other segment names this one is public; here it is read only as the input
	 * subproperty that selects test-pulse setting.
	 */
	public static final String TEST_PULSE = "TestPulse"; //$NON-NLS-1$
	private final static String LOCATION_DESC = "LocationDesc"; //$NON-NLS-1$
	private final static String EQUIPMENT_ID = "EquipmentID"; //$NON-NLS-1$
	private final static String TEXT_FOR = "TextFor"; //$NON-NLS-1$
	private final static String COMMENT = "Comment"; //$NON-NLS-1$
	/**
	 * Only the third segment, and for indexed targets the fourth, is read, so the first two may
	 * hold anything; for example a.b.Comment sets the module comment.
	 */
	private final String _propertyLocation;
	/**
	 * For test flags it must be true or false in any case; for test pulse it must equal one
	 * choice's string exactly.
	 */
	private final String _propertyValue;
	private final Module _module;
	/**
	 * Separates the error message from the list of accepted test-pulse choices.
	 */
	private final static char SPACE = ' ';

	public SetPropertiesCommand(Module module, String property,
			String propertyvalue)
	{
		// The transaction runs on the editing domain that owns the module, so the setters below
		// change the model inside it; the label is empty and no affected files are declared.
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(module), "", null); //$NON-NLS-1$
		_propertyLocation = property;
		_propertyValue = propertyvalue;
		_module = module;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException
	{
		// Worked example: x.y.Output[2].OnTest splits into four segments; segment 2 holds a
		// bracket, so it is split on '[' into Output and 2], the last character is dropped to give
		// index 2, and OnTest becomes the subproperty.
		String[] propertyLocationArray = _propertyLocation.split("\\."); //$NON-NLS-1$
		String subproperty = ""; //$NON-NLS-1$
		int subPropertyLocation = -1;
		// A bracket marks an indexed input or output target; a plain segment goes to the
		// module-level setter.
		if (propertyLocationArray[2].contains("[")) //$NON-NLS-1$
		{
			// An indexed target needs a fourth segment that names the field to set.
			if (propertyLocationArray.length < 4)
			{
				return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Missing_subproperty);
			}
			String[] PropertyArray = propertyLocationArray[2].split("\\["); //$NON-NLS-1$
			String property = PropertyArray[0];
			// The last character is dropped without checking that it is ']', and text that is not
			// an integer makes parseInt throw NumberFormatException.
			subPropertyLocation = Integer.parseInt(PropertyArray[1].substring(
					0, PropertyArray[1].length() - 1));
			subproperty = propertyLocationArray[3];
			// Indexed targets are handled only on IO modules; any other module kind gets an error
			// that names the full location.
			if (_module instanceof IOModule)
			{
				IOModule ioModule = (IOModule) _module;
				if (property.compareTo(INPUT) == 0)
				{
					return setPropertyOnInput(subproperty,
							subPropertyLocation, ioModule);
				} else if (property.compareTo(OUTPUT) == 0)
				{
					return setPropertyOnOutput(subproperty,
							subPropertyLocation, ioModule);
				} else
				{
					return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Only_Input_Output);
				}

			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_Not_a_IOModule, _propertyLocation));
			}

		} else
		{
			return setPropertyOnModule(propertyLocationArray);
		}
	}

	/**
	 * Head modules are redirected before any field is matched so their values also reach the
	 * device; other modules get the field set on the module alone, once the validator accepts its
	 * length.
	 */
	private CommandResult setPropertyOnModule(String[] propertyLocationArray)
	{
		if (HwconfigPackage.eINSTANCE.getHeadModule().isInstance(_module))
		{
			final HardwareDevice hwDevice = HwconfigModelUtils
					.getHardwareDevice(_module);
			final Device device = HwconfigModelUtils.getDevice(hwDevice);
			return setPropertyOnHeadModuleAndDevice(device,
					propertyLocationArray);
		}
		final String property = propertyLocationArray[2];

		// Comment and LocationDesc use the long-string length rule, while TextFor and EquipmentID
		// use the short-string one; TextFor is stored as the module's device name.
		if (property.compareTo(COMMENT) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateLongtString_MaxLength(
					_propertyValue, null, null))
			{
				_module.setComment(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000, COMMENT));
			}
		} else if (property.compareTo(TEXT_FOR) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateShortString_MaxLength(
					_propertyValue, null, null))
			{
				_module.setDeviceName(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_256, TEXT_FOR));
			}
		} else if (property.compareTo(EQUIPMENT_ID) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateShortString_MaxLength(
					_propertyValue, null, null))
			{
				_module.setEquipmentID(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_256, EQUIPMENT_ID));
			}
		} else if (property.compareTo(LOCATION_DESC) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateLongtString_MaxLength(
					_propertyValue, null, null))
			{
				_module.setLocationDescription(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000, LOCATION_DESC));
			}
		} else
		{
			// Any other segment lands here, including Input or Output written without a bracketed
			// index.
			return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_No_such_field);
		}
		// Reached only when one of the four fields was set.
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Each accepted value is written to both the device and the head module, then the device's
	 * resource is saved; a rejected value returns before either write and before the save.
	 */
	private CommandResult setPropertyOnHeadModuleAndDevice(Device device,
			String[] propertyLocationArray)
	{
		// Holds the rule that this method is reached only from setPropertyOnModule, and only for
		// head modules.
		Assert.isTrue(HwconfigPackage.eINSTANCE.getHeadModule().isInstance(
				_module));
		final String property = propertyLocationArray[2];

		if (property.compareTo(COMMENT) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateLongtString_MaxLength(
					_propertyValue, null, null))
			{
				device.setLongComment(_propertyValue);
				_module.setComment(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000, COMMENT));
			}
		} else if (property.compareTo(TEXT_FOR) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateShortString_MaxLength(
					_propertyValue, null, null))
			{
				device.setDeviceText(_propertyValue);
				_module.setDeviceName(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_256, TEXT_FOR));
			}
		} else if (property.compareTo(EQUIPMENT_ID) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateShortString_MaxLength(
					_propertyValue, null, null))
			{
				device.setEquipmentId(_propertyValue);
				_module.setEquipmentID(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_256, EQUIPMENT_ID));
			}
		} else if (property.compareTo(LOCATION_DESC) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateLongtString_MaxLength(
					_propertyValue, null, null))
			{
				device.setLocationDesc(_propertyValue);
				_module.setLocationDescription(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000, LOCATION_DESC));
			}
		} else
		{
			return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_No_such_field);
		}
		// The save runs only after a successful write, and only for the device's resource; the
		// module side is not saved here.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		return CommandResult.newOKCommandResult();

	}

	/**
	 * Sets one field on the output at the given index, after checking that the module has outputs
	 * and that the index is below their count.
	 */
	private CommandResult setPropertyOnOutput(String subproperty,
			int subPropertyLocation, IOModule ioModule)
	{
		// An empty list is reported apart from an out-of-range index, so index 0 on a module
		// without outputs yields the no-outputs error.
		if (ioModule.getOutputs().size() == 0)
		{
			return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_No_outputs);
		}
		// With three outputs, indices 0 to 2 pass and 3 is rejected.
		if (ioModule.getOutputs().size() <= subPropertyLocation)
		{
			return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Subproperty_out_of_bounds);
		}
		if (subproperty.compareTo(COMMENT) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateLongtString_MaxLength(
					_propertyValue, null, null))
			{
				ioModule.getOutputs().get((subPropertyLocation))
						.setComment(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000, COMMENT));
			}
		} else if (subproperty.compareTo(TEXT_FOR) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateShortString_MaxLength(
					_propertyValue, null, null))
			{
				ioModule.getOutputs().get((subPropertyLocation))
						.setDeviceName(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_256, TEXT_FOR));
			}
		} else if (subproperty.compareTo(EQUIPMENT_ID) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateShortString_MaxLength(
					_propertyValue, null, null))
			{
				ioModule.getOutputs().get((subPropertyLocation))
						.setEquipmentID(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_256, EQUIPMENT_ID));
			}
		} else if (subproperty.compareTo(LOCATION_DESC) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateLongtString_MaxLength(
					_propertyValue, null, null))
			{
				ioModule.getOutputs().get((subPropertyLocation))
						.setLocationDescription(_propertyValue);

			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000, LOCATION_DESC));
			}
		} else
		{
			// OnTest and OffTest are accepted only on fail-safe IO modules, identified by the
			// module's device ID; any other unknown subproperty on such a module is reported as no
			// such property.
			if (HwconfigDeviceIDUtils.isFSIOModule(_module.getMetaData()
					.getDeviceId()))
			{
				if (subproperty.compareTo(ON_TEST) == 0 || subproperty.compareTo(OFF_TEST) == 0)
				{
					final Output output = ioModule.getOutputs().get(
							(subPropertyLocation));
					// Descriptors come from the module's item property source through the diagram
					// plugin's adapter factory, so whether a flag may be set follows that
					// descriptor's canSetProperty.
					IItemPropertySource propSource = (IItemPropertySource) HwconfigDiagramEditorPlugin
							.getInstance().getItemProvidersAdapterFactory()
							.adapt(_module, IItemPropertySource.class);
					final List<IItemPropertyDescriptor> moduleProperties = propSource
							.getPropertyDescriptors(_module);
					for (final IItemPropertyDescriptor propertyDescriptor : moduleProperties)
					{
						// A descriptor matches when its display name for this output equals the
						// localized feature name and its category starts with O plus the index,
						// e.g. O2 for index 2; other descriptors are skipped and the loop goes on.
						if ((HwconfigEditPlugin.getPlugin().getString("_UI_Output_onTest_feature", true).compareTo(propertyDescriptor.getDisplayName(output)) == 0)&&(subproperty.compareTo(ON_TEST) == 0))
						{
							if (propertyDescriptor.getCategory(output)
									.startsWith("O" + subPropertyLocation)) //$NON-NLS-1$
							{
								if (propertyDescriptor.canSetProperty(output))
								{
									// Values other than true or false, ignoring case, are rejected
									// here, since parseBoolean would silently turn them into
									// false.
									if (_propertyValue.compareToIgnoreCase("true") != 0 && _propertyValue.compareToIgnoreCase("false") != 0) //$NON-NLS-1$ //$NON-NLS-2$
									{
										return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Only_boolean);
									}
									output.setOnTest(Boolean
											.parseBoolean(_propertyValue));
									return CommandResult.newOKCommandResult();
								} else
								{
									return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Property_not_settable);
								}
							}
						}else if((HwconfigEditPlugin.getPlugin().getString("_UI_Output_offTest_feature", true).compareTo(propertyDescriptor.getDisplayName(output)) == 0)&&(subproperty.compareTo(OFF_TEST) == 0)&&propertyDescriptor.getCategory(output)
								.startsWith("O" + subPropertyLocation))
						{
							if (propertyDescriptor.canSetProperty(output))
							{
								if (_propertyValue.compareToIgnoreCase("true") != 0 && _propertyValue.compareToIgnoreCase("false") != 0) //$NON-NLS-1$ //$NON-NLS-2$
								{
									return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Only_boolean);
								}
								output.setOffTest(Boolean
										.parseBoolean(_propertyValue));
								return CommandResult.newOKCommandResult();
							} else
							{
								return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Property_not_settable);
							}
						}
					}
					// No descriptor matched both name and category for this output, so the flag is
					// reported as not settable.
					return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Property_not_settable);
				} else
				{
					return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_No_such_property);
				}
			} else
			{
				return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Only_available_to_FailSafe);
			}

		}
		// Reached only after one of the four text fields was set.
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Follows the output setter for the indexed input, with TestPulse in place of the two test
	 * flags.
	 */
	private CommandResult setPropertyOnInput(String subproperty,
			int subPropertyLocation, IOModule ioModule)
	{
		if (ioModule.getInputs().size() == 0)
		{
			return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_NoInputs);
		}
		if (ioModule.getInputs().size() <= subPropertyLocation)
		{
			return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Subproperty_out_of_bounds);
		}
		if (subproperty.compareTo(COMMENT) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateLongtString_MaxLength(
					_propertyValue, null, null))
			{
				ioModule.getInputs().get((subPropertyLocation))
						.setComment(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000, COMMENT));
			}
		} else if (subproperty.compareTo(TEXT_FOR) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateShortString_MaxLength(
					_propertyValue, null, null))
			{
				System.err.println(ioModule.getInputs()
						.get((subPropertyLocation)).getComment());
				ioModule.getInputs().get((subPropertyLocation))
						.setDeviceName(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_256, TEXT_FOR));
			}
		} else if (subproperty.compareTo(EQUIPMENT_ID) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateShortString_MaxLength(
					_propertyValue, null, null))
			{
				ioModule.getInputs().get((subPropertyLocation))
						.setEquipmentID(_propertyValue);
			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_256, EQUIPMENT_ID));
			}
		} else if (subproperty.compareTo(LOCATION_DESC) == 0)
		{
			if (HwconfigValidator.INSTANCE.validateLongtString_MaxLength(
					_propertyValue, null, null))
			{
				ioModule.getInputs().get((subPropertyLocation))
						.setLocationDescription(_propertyValue);

			} else
			{
				return CommandResult.newErrorCommandResult(NLS.bind(Messages.PASAPI_SetModuleProperties_MustbeLess_than_1000, LOCATION_DESC));
			}
		} else if (subproperty.compareTo(TEST_PULSE) == 0)
		{
			// The localized feature name is fetched before the fail-safe check and is used to find
			// the test-pulse descriptor by display name.
			final String translatedTestPulse = HwconfigEditPlugin.getPlugin()
					.getString("_UI_Input_testPulse_feature", true); //$NON-NLS-1$			
			if (HwconfigDeviceIDUtils.isFSIOModule(_module.getMetaData()
					.getDeviceId()))
			{
				final Input input = ioModule.getInputs().get(
						(subPropertyLocation));
				IItemPropertySource propSource = (IItemPropertySource) HwconfigDiagramEditorPlugin
						.getInstance().getItemProvidersAdapterFactory()
						.adapt(_module, IItemPropertySource.class);
				final List<IItemPropertyDescriptor> moduleProperties = propSource
						.getPropertyDescriptors(_module);
				for (final IItemPropertyDescriptor propertyDescriptor : moduleProperties)
				{
					if (translatedTestPulse.compareTo(propertyDescriptor
							.getDisplayName(input)) == 0)
					{
						if (propertyDescriptor.getCategory(input).startsWith(
								"I" + subPropertyLocation)) //$NON-NLS-1$
						{
							if (propertyDescriptor.canSetProperty(input))
							{
								// The value must equal a choice's toString exactly, case included,
								// and only then is TestPulseType.get called with the raw value.
								final Collection<?> choices = (Collection<?>) propertyDescriptor
										.getChoiceOfValues(input);
								// If no choice matches, the error appends a space and the
								// descriptor's choices in their collection string form.
								for (Object choice : choices)
								{
									if (choice.toString().compareTo(_propertyValue) == 0)
									{										
										input.setTestPulse(TestPulseType.get(_propertyValue));
										return CommandResult
												.newOKCommandResult();	
									}
								
								} return CommandResult
										.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Onlythefollowingvaluesaccepted+SPACE+propertyDescriptor.getChoiceOfValues(input));

								
							}
							else
								{
									return CommandResult
											.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Property_not_settable);
								}
						}
					}
				}
				// Reached when no descriptor for this input matched both name and category.
				return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Property_not_settable);
			}

			else
			{
				return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_Only_available_to_FailSafe);
			}
		} else
		{
			// Unknown subproperties on an input are rejected whether or not the module is
			// fail-safe.
			return CommandResult.newErrorCommandResult(Messages.PASAPI_SetModuleProperties_No_such_property);

		}
		// Reached only after one of the four text fields was set.
		return CommandResult.newOKCommandResult();
	}

}
