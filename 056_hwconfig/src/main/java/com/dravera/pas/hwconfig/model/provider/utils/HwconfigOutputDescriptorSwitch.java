/*
 * Maps an output point's hardware module type to the ordered list of Output feature names used as
 * its descriptors, with one case per module type in the inherited module switch. Most cases return
 * a static array shared by a family of modules. A few inspect the context output to pick a
 * variant: its clamp, its module's FCU mode, or its position in the module's output list. The KFEI
 * and KFEICV cases also read the per-instance property-sheet flag and a process-wide compare flag,
 * so the same output can yield different lists depending on how the switch was built and on that
 * static flag at call time.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

import java.util.concurrent.atomic.AtomicBoolean;

public class HwconfigOutputDescriptorSwitch extends HwconfigModuleSwitch<String[]>
{
	/**
	 * Process-wide switch shared by every instance; while it is true, even property-sheet
	 * instances take the fuller KFEI and KFEICV branch that includes LIST_RESULT_LOGIC_OP.
	 */
	public static AtomicBoolean IS_COMPARE_DESCRIPTORS_SWITCH = new AtomicBoolean(
			false);;

	/**
	 * Only caseKFEI and caseKFEICV read this; when it is false, they always use the fuller lists
	 * regardless of IS_COMPARE_DESCRIPTORS_SWITCH.
	 */
	private boolean _propertySheet = false;

	/**
	 * Stores the output point as the switch context and records whether results are for a property
	 * sheet.
	 */
	public HwconfigOutputDescriptorSwitch(IOPoint context,
			boolean propertySheetMode)
	{
		super(context);
		_propertySheet = propertySheetMode;
	}

	/**
	 * Leaves _propertySheet false, so the KFEI cases behave as in compare mode.
	 */
	public HwconfigOutputDescriptorSwitch()
	{
		super();
	}

	/**
	 * Built once at class load from the package literals' feature names; each case below returns
	 * this same array instance, so a caller that writes into it changes the result for every later
	 * call.
	 */
	private static final String[] failsafeDigitalOutput = new String[]
	{
			HwconfigPackage.Literals.OUTPUT__ON_TEST.getName(),
			HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName(),
			HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
			HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
			HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName(),
			HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
			HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE.getName() };

	@Override
	public String[] caseEF2DO2()
	{
		return failsafeDigitalOutput;
	}

	@Override
	public String[] caseEF2DOR8()
	{
		return failsafeDigitalOutput;
	}

	@Override
	public String[] caseEF4DO()
	{
		return failsafeDigitalOutput;
	}

	@Override
	public String[] caseEFDIOZ()
	{
		return failsafeDigitalOutput;
	}

	// fcu digital output
	private static final String[] fcuModuleDigitalOutput_PulseStretch_Mode = new String[]
	{
			HwconfigPackage.Literals.OUTPUT__ON_TEST.getName(),
			HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName(),
			HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
			HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName(),
			HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
			HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
			HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE.getName() };

	private static final String[] fcuModuleDigitalOutput_FAST_Mode = new String[]
	{
			HwconfigPackage.Literals.OUTPUT__ON_TEST.getName(),
			HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName(),
			HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED.getName(),
			HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
			HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName(),
			HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
			HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
			HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE.getName() };

	private static final String[] fauModuleDigitalOutputActivated = new String[]
	{
			HwconfigPackage.Literals.OUTPUT__ACTIVATED.getName(),
			HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED.getName(),
			HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
			HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName(),
			HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
			HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
			HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE.getName() };

	private static final String[] fauModuleDigitalOutputONOFFTest = new String[]
	{
			HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED.getName(),
			HwconfigPackage.Literals.OUTPUT__ON_TEST.getName(),
			HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName(),
			HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
			HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName(),
			HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
			HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
			HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE.getName() };

	/**
	 * Falls back to the FAST variant, which adds FAST_SWITCH_OFF_ENABLED, whenever the context is
	 * not an Output or its module is in any mode other than pulse stretch.
	 */
	@Override
	public String[] caseKFFCU()
	{
		if (HwconfigPackage.eINSTANCE.getOutput().isInstance(context))
		{
			Output fcuOutput = (Output) context;			
			IOModule fcuModule = (IOModule) HwconfigModelUtils
					.getModule(fcuOutput);
			// Calls equals on the module's mode value, so the mode must be set before this case
			// runs.
			if (fcuModule.getFcuModuleMode().equals(
					FCUModuleModeType.PULSE_STRETCH_MODE))
			{
				return fcuModuleDigitalOutput_PulseStretch_Mode;
			} 
		}
		return fcuModuleDigitalOutput_FAST_Mode;
	}

	@Override
	public String[] caseKFFAUB()
	{
		// Casts the context to Output unconditionally. A clamp containing "X12" anywhere, such as
		// "X12" itself, selects the ACTIVATED list; a null clamp or any other text selects the
		// on/off test list.
		if(((Output)context).getClamp() !=null && ((Output)context).getClamp().contains("X12"))
		{
			return fauModuleDigitalOutputActivated;
		}
		return fauModuleDigitalOutputONOFFTest;
	}

	@Override
	public String[] caseKFFAUP()
	{
		// Same clamp rule as caseKFFAUB, so both FAU variants stay in step.
		if(((Output)context).getClamp() !=null && ((Output)context).getClamp().contains("X12"))
		{
			return fauModuleDigitalOutputActivated;
		}
		return fauModuleDigitalOutputONOFFTest;
	}

	
	
	// analog outputs
	private static final String[] standardAnalogOutput = new String[]
	{
			HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING.getName(),
			HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_OFFSET
					.getName(),
			HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_GAIN
					.getName(),
			HwconfigPackage.Literals.OUTPUT__USER_SCALING.getName(),
			HwconfigPackage.Literals.OUTPUT__USER_SCALING_OFFSET.getName(),
			HwconfigPackage.Literals.OUTPUT__USER_SCALING_GAIN.getName(),
			HwconfigPackage.Literals.OUTPUT__SWITCHON_VALUE.getName(),
			HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SWITCHON_VALUE
					.getName(),
			HwconfigPackage.Literals.OUTPUT__USER_SWITCHON_VALUE.getName(),
			HwconfigPackage.Literals.OUTPUT__DAC_RAW_VALUE.getName(),
			HwconfigPackage.Literals.OUTPUT__SIGN_PRESENTATION.getName(),
			HwconfigPackage.Literals.OUTPUT__FORMATION_OF_MAGNITUDE.getName(),
			HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
			HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
			HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName(),
			HwconfigPackage.Literals.OUTPUT__COMMENT.getName() };

	/**
	 * The analog list carries scaling, switch-on and raw DAC features and, unlike the digital
	 * lists, has no MAPPING_VARIABLE.
	 */
	@Override
	public String[] caseES2AOI()
	{
		return standardAnalogOutput;
	}

	@Override
	public String[] caseES2AOU()
	{
		return standardAnalogOutput;
	}

	@Override
	public String[] caseES4AOU()
	{
		return standardAnalogOutput;
	}

	
	// digital output
	private static final String[] basicOutput = new String[]
	{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
			HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
			HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.getName(),
			HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
			HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE.getName() };

	/**
	 * Plain digital outputs get only the identification fields and the mapping variable, without
	 * on/off test entries.
	 */
	@Override
	public String[] caseES2DO2()
	{
		return basicOutput;
	}

	@Override
	public String[] caseES2DOR2()
	{
		return basicOutput;
	}

	@Override
	public String[] caseES2DOR10()
	{
		return basicOutput;
	}

	@Override
	public String[] caseKS8DI8DO()
	{
		return basicOutput;
	}

	@Override
	public String[] caseKS16DO()
	{
		return basicOutput;
	}

	@Override
	public String[] caseES4DO()
	{
		return basicOutput;
	}

	@Override
	public String[] caseES2DO2D()
	{
		return basicOutput;
	}

	@Override
	public String[] caseES4DOD()
	{
		return basicOutput;
	}

	@Override
	public synchronized String[] caseKFEI()
	{
		// Both the cast and the module lookup assume the context is an Output attached to a
		// module.
		Output output = (Output) context;
		IOModule ioModule = (IOModule) HwconfigModelUtils.getModule(output);
		// Property-sheet mode shows a reduced set only while comparison is off; otherwise the else
		// branch adds LIST_RESULT_LOGIC_OP and, for later outputs, the STO fields.
		if (_propertySheet && !IS_COMPARE_DESCRIPTORS_SWITCH.get())
		{
			// The position in the module's output list decides the variant: index 0 gets
			// identification fields only, indices 1 and 2 also get on/off tests.
			int indexOf = ioModule.getOutputs().indexOf(output);
			if (indexOf == 0)
			{
				// Unlike the shared static arrays, each call here returns a newly built array.
				return new String[]
				{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION
								.getName(),
						HwconfigPackage.Literals.OUTPUT__COMMENT.getName() };

			} else if (1 == indexOf || 2 == indexOf)
			{
				return new String[]
				{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION
								.getName(),
						HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
						HwconfigPackage.Literals.OUTPUT__ON_TEST.getName(),
						HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName() };
			}
		}
		else
		{
			int indexOf = ioModule.getOutputs().indexOf(output);
			if (indexOf == 0)
			{
				// Non-sheet or compare mode: first output adds LIST_RESULT_LOGIC_OP to the
				// identification fields.
				return new String[]
				{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION
								.getName(),
						HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
						HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP.getName() };

			} else if (1 == indexOf || 2 == indexOf)
			{
				// Outputs at index 1 or 2 get the full set, for example nine names for index 2:
				// identification, on/off tests, LIST_RESULT_LOGIC_OP and the two STO fields.
				return new String[]
				{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION
								.getName(),
								HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
								HwconfigPackage.Literals.OUTPUT__ON_TEST.getName(),
						HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName(),
						HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP.getName(),
						HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO.getName(),
						HwconfigPackage.Literals.OUTPUT__DELAY_TIME_STO.getName() };
			}
		}
		// Reached for index 3 or more, or for -1 when the output is not in its module's list.
		throw new RuntimeException("KFEI is incorrect!");
	}
	
	@Override
	public String[] caseKFEICV()
	{
		// Same index and mode rules as caseKFEI, with identical lists for each branch.
		Output output = (Output) context;
		IOModule ioModule = (IOModule) HwconfigModelUtils.getModule(output);
		// Property-sheet mode without comparison omits LIST_RESULT_LOGIC_OP and the STO fields.
		if (_propertySheet && !IS_COMPARE_DESCRIPTORS_SWITCH.get())
		{
			int indexOf = ioModule.getOutputs().indexOf(output);
			if (indexOf == 0)
			{
				return new String[]
				{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION
								.getName(),
						HwconfigPackage.Literals.OUTPUT__COMMENT.getName() };

			} else if (1 == indexOf || 2 == indexOf)
			{
				return new String[]
				{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION
								.getName(),
						HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
						HwconfigPackage.Literals.OUTPUT__ON_TEST.getName(),
						HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName() };
			}
		}
		else
		{
			// Compare or non-sheet mode: indices 0, 1 and 2 get the fuller lists.
			int indexOf = ioModule.getOutputs().indexOf(output);
			if (indexOf == 0)
			{
				return new String[]
				{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION
								.getName(),
						HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
						HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP.getName() };

			} else if (1 == indexOf || 2 == indexOf)
			{
				return new String[]
				{ HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.getName(),
						HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.getName(),
						HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION
								.getName(),
								HwconfigPackage.Literals.OUTPUT__COMMENT.getName(),
								HwconfigPackage.Literals.OUTPUT__ON_TEST.getName(),
								HwconfigPackage.Literals.OUTPUT__OFF_TEST.getName(),
						HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP.getName(),
						HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO.getName(),
						HwconfigPackage.Literals.OUTPUT__DELAY_TIME_STO.getName() };
			}
		}
		// Any output position outside 0 to 2 ends here with an exception.
		throw new RuntimeException("KFEI is incorrect!");
	}
	
	
	

	@Override
	public String[] defaultCase()
	{
		// Module types without an override get an empty array rather than null, so callers can
		// iterate the result without a null check.
		return new String[0];
	}

}
