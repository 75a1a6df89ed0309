package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.model.CounterEvaluationType;
import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.FilterTimeUSEC;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.KFEI_SensorType;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.OverrunDistance;
import com.dravera.pas.hwconfig.model.PulseStretchType;
import com.dravera.pas.hwconfig.model.PulseStretchingTimeMS;
import com.dravera.pas.hwconfig.model.SwitchType;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Reads the packed parameter values of an AnalogueModule back into the settings of an IOModule,
 * with one case per module type. Each value is split by position from a 64-character binary
 * string.
 */
public class ReverseAnalogModuleParamsSwitch extends HwconfigModuleSwitch<Boolean>
{

	/**
	 * The analogue module whose parameters are reversed into the IO module.
	 */
	private AnalogueModule _analogueModule;

	/**
	 * Initializes me.
	 * 
	 * @param context
	 *            The parent object from which this method is invoked.
	 */
	public ReverseAnalogModuleParamsSwitch(IOModule context, AnalogueModule mod)
	{
		// context is the IOModule that is written to, and mod supplies the parameters that are
		// read.
		super(context);
		this._analogueModule = mod;
	}

	@Override
	public Boolean defaultCase()
	{
		// Module types without their own case are left unchanged and reported as success.
		return true;
	}

	/**
	 * This implements the case for IOModule of type KFEFAUP.
	 */
	@Override
	public Boolean caseKFFAUP()
	{
		final IOModule ioModule = (IOModule) context;

		// The model is changed inside a transactional command on the module's editing domain,
		// because a transactional editing domain rejects changes made outside a write transaction.
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(ioModule), "", null)
		{

			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				deConstructFAUModule(ioModule, _analogueModule);
				return CommandResult.newOKCommandResult();
			}

		};

		try
		{
			command.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			// A failed execution is logged and reported as false.
			return false;
		}
		return true;
	}

	/**
	 * This implements the case for IOModule of type KFEFAUB.
	 */
	@Override
	public Boolean caseKFFAUB()
	{
		final IOModule ioModule = (IOModule) context;

		AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(ioModule), "", null)
		{

			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				deConstructFAUModule(ioModule, _analogueModule);
				return CommandResult.newOKCommandResult();
			}

		};

		try
		{
			command.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
		return true;

	}

	/**
	 * This implements the case for {@link IOModule} of type KFEFCU.
	 */
	@Override
	public Boolean caseKFFCU()
	{
		final IOModule ioModule = (IOModule) context;

		AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(ioModule), "", null)
		{
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				deConstructFCUModule(ioModule, _analogueModule);
				return CommandResult.newOKCommandResult();
			}
		};

		try
		{
			command.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
		return true;
	}

	/**
	 * This implements the case for {@link IOModule} of type KFEI.
	 */
	@Override
	public Boolean caseKFEI()
	{
		final IOModule ioModule = (IOModule) context;

		AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(ioModule), "", null)
		{
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				deConstructKFEIModule(ioModule, _analogueModule);
				return CommandResult.newOKCommandResult();
			}
		};

		try
		{
			command.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
		return true;
	}
	
	/**
	 * This implements the case for {@link IOModule} of type KFEI_CV.
	 */
	@Override
	public Boolean caseKFEICV()
	{
		final IOModule ioModule = (IOModule) context;

		AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(ioModule), "", null)
		{
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				deConstructKFEICVModule(ioModule, _analogueModule);
				return CommandResult.newOKCommandResult();
			}
		};

		try
		{
			command.execute(new NullProgressMonitor(), null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
		return true;
	}


	private void deConstructFAUModule(IOModule ioModule, AnalogueModule analogueModule)
	{
		EList<AnalogueModuleParameter> parameters = analogueModule.getParameters();

		Iterator<AnalogueModuleParameter> itr = parameters.iterator();

		while (itr.hasNext())
		{
			AnalogueModuleParameter parameter = itr.next();

			// Only parameter id 49 carries FAU settings, read through getParameter48BitValue.
			// Every other id is only traced and changes nothing.
			if (parameter.getId() == 49)
			{
				BigInteger resultBig = parameter.getParameter48BitValue();

				// longValue keeps only the low 64 bits of the BigInteger. A value with bit 63 set
				// gives a negative long, whose binary string is already 64 characters long.
				String result = Long.toBinaryString(resultBig.longValue());

				// Long.toBinaryString drops leading zeros, so the string is left-padded to 64
				// characters. After this, string index k always holds bit 63 - k of the long:
				// index 63 is bit 0 and index 48 is bit 15. Every substring offset below depends
				// on this fixed width.
				result = String.format("%64s", result).replace(' ', '0');

				// Setting Fast Switch Off Enable -----------------------------
				try
				{
					// Output j takes its fast switch off flag from index 23 - j (bit 40 + j).
					// Internal outputs are skipped but still advance j. Any exception in this
					// block is logged, and the remaining fields are still read.
					for (int j = 0; j < ioModule.getOutputs().size(); j++)
					{
						final Output o = ioModule.getOutputs().get(j);

						if(!o.isInternal())
							{
							o.setFastSwitchOffEnabled(intToBool(result.substring(23 - j, 24 - j)));
							}
					}
				}
				catch (Exception ex)
				{
					ExceptionLogger.logException(ex);
				}
				

				// Setting De-activation for Output Pairs
				final Output INT_Y00 = ioModule.getOutputs().get(0);
				final Output INT_Y01 = ioModule.getOutputs().get(1);
				// Outputs 0 and 1 take their activation from bits 36 and 37 (indices 27 and 26).
				// These outputs and outputs 2 and 3 below are addressed by fixed position, so the
				// output list must hold at least four entries.
				INT_Y00.setActivated(intToBool(result.substring(27, 28)));
				INT_Y01.setActivated(intToBool(result.substring(26, 27)));

				// Setting Test Pulse for Output Channels :

				final Output INT_YT0 = ioModule.getOutputs().get(2);
				// On tests come from bits 32 and 33 and off tests from bits 34 and 35, output 2
				// before output 3 in each pair.
				final Output INT_YT1 = ioModule.getOutputs().get(3);

				// On Test
				INT_YT0.setOnTest(intToBool(result.substring(31, 32)));
				INT_YT1.setOnTest(intToBool(result.substring(30, 31)));

				// Off Test
				INT_YT0.setOffTest(intToBool(result.substring(29, 30)));
				INT_YT1.setOffTest(intToBool(result.substring(28, 29)));

				// Setting Switch Type based on bits 40 to 47 and Test Pulse
				// flag on bit 32 - 39 :
				for (int j = 0; j < ioModule.getInputs().size(); j++)
				{
					final Input input = ioModule.getInputs().get(j);

					if(!input.isInternal())
					{
						// For input j, the switch type is bit 16 + j (index 47 - j), the T0 flag
						// is bit 24 + j (index 39 - j) and the T1 flag is bit 28 + j (index 35 -
						// j). Internal inputs are skipped but still count toward j.
						final SwitchType type = SwitchType.get(Integer.parseInt(result.substring(47 - j, 48 - j), 2));
						input.setSwitchType(type);
						if (intToBool(result.substring(39 - j, 40 - j)))
						{
							input.setTestPulse(TestPulseType.TESTPULSE_T0);
						}
						else
						{
							if (intToBool(result.substring(35 - j, 36 - j)))
							{
								input.setTestPulse(TestPulseType.TESTPULSE_T1);
							}
							else
							{
								input.setTestPulse(TestPulseType.TESTPULSE_24V);
							}
						}
					}
				}

				// Filter time byte
				int filterTime = Integer.parseInt(result.substring(48, 56), 2);
				// The filter time comes from bits 15 to 8 (indices 48 to 55).
				ioModule.setFilterTimeI00ToI03(FilterTimeUSEC.get(filterTime));

				// Setting receiver position :

				ioModule.setReceiverPosition(intToBool(result.substring(59, 60)));

				// overrun distance for the protection area
				int overrunDistance = Integer.parseInt(result.substring(60), 2);
				// The overrun distance is the low four bits, so it lies in 0..15. The receiver
				// position flag set just above is bit 4. Bits 5 to 7 are not read.
				ioModule.setOverRunDistanceForProtectionArea(OverrunDistance.get(overrunDistance));

			}
			else
			{
				PlatformCorePlugin.getLogger(ReverseAnalogModuleParamsSwitch.class).trace(
						"IPaddress parameter - not safety relevant no need to reverse");
			}
		}
	}

	private void deConstructFCUModule(IOModule ioModule, AnalogueModule analogueModule)
	{
		EList<AnalogueModuleParameter> parameters = analogueModule.getParameters();

		Iterator<AnalogueModuleParameter> itr = parameters.iterator();

		while (itr.hasNext())
		{
			AnalogueModuleParameter parameter = itr.next();

			if (parameter.getId() == 48)
			{
				// The parameter id selects the module mode: id 48 gives fast mode and id 51 gives
				// pulse stretch mode. If both ids are present, the one later in the list sets the
				// mode last.
				ioModule.setFcuModuleMode(FCUModuleModeType.FAST_MODE);

				BigInteger resultBig = parameter.getBigIntValue();

				String result = Long.toBinaryString(resultBig.longValue());

				result = String.format("%64s", result).replace(' ', '0');

				// Setting Fast Switch Off Enable -----------------------------

				for (int j = 0; j < ioModule.getOutputs().size(); j++)
				{
					final Output o = ioModule.getOutputs().get(j);
					o.setFastSwitchOffEnabled(intToBool(result.substring(7 - j, 8 - j)));
					
					// Only the first four outputs are read, from indices 7 down to 4 (bits 56 to
					// 59).
					if(j == 3)
						break;

				}
				
				int testPulseT0Info =0 ;
				String testPulseT0InfoAndOnTestExtendedBinString = null;
				int testPulseT1Info = 0;
				String testPulseT1InfoAndOffTestExtendedBinString = null;
				// Map T0 Pulse Information
				{
					  // The T0 field is bits 55 to 40 (indices 8 to 23) and the T1 field is bits
					  // 39 to 24 (indices 24 to 39).
					  testPulseT0Info = Integer.parseInt(result.substring(8, 24), 2);
					  
					  // The bytes of the 16-bit field are swapped before any bit is read. After
					  // padding, string index 15 - j is bit j of the swapped value. For example,
					  // raw field 0x0100 becomes 0x0001, which sets bit 0 for input 0.
					  testPulseT0Info = byteSwapUnsignedShortValue(testPulseT0Info);
					
					// Setting Test Pulse for Both outputs :

					 testPulseT0InfoAndOnTestExtendedBinString = Integer.toBinaryString(testPulseT0Info);

					// Extend to 12 -16 bits:
					 testPulseT0InfoAndOnTestExtendedBinString = String.format("%16s",
							 testPulseT0InfoAndOnTestExtendedBinString);

					// Filling the gaps with 0s wherever needed as String Format
					// Automatically fills with spaces:

					 testPulseT0InfoAndOnTestExtendedBinString = testPulseT0InfoAndOnTestExtendedBinString.replace(' ',
							'0');
				}
				// Map T1 Pulse Information
				{
					  testPulseT1Info = Integer.parseInt(result.substring(24, 40), 2);
					  
					  testPulseT1Info = byteSwapUnsignedShortValue(testPulseT1Info);
					
					// Setting Test Pulse for Both outputs :

					 testPulseT1InfoAndOffTestExtendedBinString = Integer.toBinaryString(testPulseT1Info);

					// Extend to 12 -16 bits:
					 testPulseT1InfoAndOffTestExtendedBinString = String.format("%16s",
							 testPulseT1InfoAndOffTestExtendedBinString);

					// Filling the gaps with 0s wherever needed as String Format
					// Automatically fills with spaces:

					 testPulseT1InfoAndOffTestExtendedBinString = testPulseT1InfoAndOffTestExtendedBinString.replace(' ',
							'0');
				}
				
				
				
				
				
				
				
				// Setting Switch Type based on bits 40 to 47 and Test Pulse
				// flag on bit 32 - 39 :
				for (int j = 0; j < ioModule.getInputs().size(); j++)
				{
					
					final Input input = ioModule.getInputs().get(j);
					
					// Switch types exist only for the first eight inputs, at indices 47 down to 40
					// (bits 16 to 23). Inputs 8 to 11 keep their switch type but still receive a
					// test pulse.
					if (j < 8)
					{
						final SwitchType type = SwitchType.get(Integer.parseInt(result.substring(47 - j, 48 - j), 2));
						input.setSwitchType(type);
					}

					// Parsing Test Pulses from ~ bits15 -26 Bits in Slot
					{
						// T0 takes precedence: an input with both its T0 and T1 bits set gets
						// TESTPULSE_T0, and an input with neither set gets TESTPULSE_24V. Bits 0
						// to 11 of the swapped fields belong to inputs 0 to 11.
						if (intToBool(testPulseT0InfoAndOnTestExtendedBinString.substring(15 - j, 16 - j)))
						{
							input.setTestPulse(TestPulseType.TESTPULSE_T0);
						}
						else
						{
							if (intToBool(testPulseT1InfoAndOffTestExtendedBinString.substring(15 - j, 16 - j)))
							{
								input.setTestPulse(TestPulseType.TESTPULSE_T1);
							}
							else
							{
								input.setTestPulse(TestPulseType.TESTPULSE_24V);
							}
						}

						
					}

					// Inputs after the twelfth are never changed, because the swapped fields carry
					// only twelve input bits.
					if (j == 11)
						break;
				}

				// Assign the state for On/Off tests of outputs :
				{
					final Output INT_YT2 = ioModule.getOutputs().get(2);

					final Output INT_YT3 = ioModule.getOutputs().get(3);

					// On test :
					INT_YT2.setOnTest(intToBool(testPulseT0InfoAndOnTestExtendedBinString.substring(1, 2)));
					INT_YT3.setOnTest(intToBool(testPulseT0InfoAndOnTestExtendedBinString.substring(0, 1)));

					// OFF test :
					INT_YT2.setOffTest(intToBool(testPulseT1InfoAndOffTestExtendedBinString.substring(1, 2)));
					INT_YT3.setOffTest(intToBool(testPulseT1InfoAndOffTestExtendedBinString.substring(0, 1)));
				}

				// Filter time byte1 : 48 :
				int filterTimeI00ToI07 = Integer.parseInt(result.substring(48, 56), 2);
				// Fast mode has two filter time bytes: bits 15 to 8 for I00 to I07, and bits 7 to
				// 0 for I08 to I11.
				ioModule.setFilterTimeI00toI07(FilterTimeUSEC.get(filterTimeI00ToI07));

				// Filter time byte2 : 56 :
				int filterTimeI08ToI11 = Integer.parseInt(result.substring(56, 64), 2);
				ioModule.setFilterTimeI08ToI11(FilterTimeUSEC.get(filterTimeI08ToI11));

			}
			else if (parameter.getId() == 51)
			{
				ioModule.setFcuModuleMode(FCUModuleModeType.PULSE_STRETCH_MODE);

				BigInteger resultBig = parameter.getBigIntValue();

				String result = Long.toBinaryString(resultBig.longValue());

				result = String.format("%64s", result).replace(' ', '0');

				// Mapping Pulse Stretch Bits for Inputs :
				{
					for (int j = 0; j < ioModule.getInputs().size(); j++)
					{
						final Input input = ioModule.getInputs().get(j);
						// A set bit switches pulse stretching on for inputs 0 to 7 (indices 7 down
						// to 0). A cleared bit leaves the input's current setting as it is.
						if (intToBool(result.substring(7 - j, 8 - j)))
						{
							input.setPulseStretching(PulseStretchType.ON);
						}
						
						if(j == 7)
							break;

					}
				}

					int testPulseT0Info = Integer.parseInt(result.substring(8, 24), 2);
					testPulseT0Info = byteSwapUnsignedShortValue(testPulseT0Info);

					// Setting Test Pulse for Both outputs :

					String testPulseT0InfoAndOnTestExtendedBinString = Integer.toBinaryString(testPulseT0Info);

					// Extend to 12 -16 bits:
					testPulseT0InfoAndOnTestExtendedBinString = String.format("%16s",
							testPulseT0InfoAndOnTestExtendedBinString);

					// Filling the gaps with 0s wherever needed as String Format
					// Automatically fills with spaces:

					testPulseT0InfoAndOnTestExtendedBinString = testPulseT0InfoAndOnTestExtendedBinString.replace(' ',
							'0');

					
					int testPulseT1Info = Integer.parseInt(result.substring(24, 40), 2);
					testPulseT1Info = byteSwapUnsignedShortValue(testPulseT1Info);

					// Setting Test Pulse for Both outputs :

					String testPulseT1InfoAndOffTestExtendedBinString = Integer.toBinaryString(testPulseT1Info);

					// Extend to 12 -16 bits:
					testPulseT1InfoAndOffTestExtendedBinString = String.format("%16s",
							testPulseT1InfoAndOffTestExtendedBinString);

					// Filling the gaps with 0s wherever needed as String Format
					// Automatically fills with spaces:

					testPulseT1InfoAndOffTestExtendedBinString = testPulseT1InfoAndOffTestExtendedBinString.replace(' ',
							'0');
					
					/* Assign the state for Pulse Test for Inputs:
					 */
					
					for (int j = 0; j < ioModule.getInputs().size(); j++)
					{
						final Input input = ioModule.getInputs().get(j);
						// Same precedence and bit positions as in fast mode: T0 before T1,
						// otherwise 24V, for the first twelve inputs.
						if (intToBool(testPulseT0InfoAndOnTestExtendedBinString.substring(15 - j, 16 - j)))
						{
							input.setTestPulse(TestPulseType.TESTPULSE_T0);
						}
						else
						{
							if (intToBool(testPulseT1InfoAndOffTestExtendedBinString.substring(15 - j, 16 - j)))
							{
								input.setTestPulse(TestPulseType.TESTPULSE_T1);
							}
							else
							{
								input.setTestPulse(TestPulseType.TESTPULSE_24V);
							}
						}

						if (j == 11)
							break;
					}
					
					
					// Assign the state for On/Off tests of outputs :
					{
						final Output INT_YT2 = ioModule.getOutputs().get(2);

						final Output INT_YT3 = ioModule.getOutputs().get(3);

						// On test :
						INT_YT2.setOnTest(intToBool(testPulseT0InfoAndOnTestExtendedBinString.substring(1, 2)));
						INT_YT3.setOnTest(intToBool(testPulseT0InfoAndOnTestExtendedBinString.substring(0, 1)));

						// OFF test :
						INT_YT2.setOffTest(intToBool(testPulseT1InfoAndOffTestExtendedBinString.substring(1, 2)));
						INT_YT3.setOffTest(intToBool(testPulseT1InfoAndOffTestExtendedBinString.substring(0, 1)));
					}
				
				// Filter time byte : I00 to I11
				int filterTimeI00ToI11 = Integer.parseInt(result.substring(48, 56), 2);
				// In pulse stretch mode a single filter time byte (bits 15 to 8) covers I00 to
				// I11. The low byte holds the pulse stretching time for I00 to I07.
				ioModule.setFilterTimeI00ToI11(FilterTimeUSEC.get(filterTimeI00ToI11));

				// Pulse Stretch Time for Inputs I00 to I07
				int pulseStretchTime = Integer.parseInt(result.substring(56, 64), 2);
				ioModule.setPulseStretchingTimeI00ToI07(PulseStretchingTimeMS.get(pulseStretchTime));
				
			}

		}
	}

	private boolean deConstructKFEIModule(IOModule ioModule, AnalogueModule analogueModule)
	{
		// Only the first channel carries the parameters
		EList<AnalogueModuleChannel> channels = analogueModule.getChannel();

		// If the module has no channels, get(0) throws an IndexOutOfBoundsException.
		AnalogueModuleChannel channel = channels.get(0);

		Iterator<AnalogueModuleParameter> itr = channel.getParameters().iterator();

		while (itr.hasNext())
		{
			AnalogueModuleParameter parameter = itr.next();
			// Ids 33 to 46 each fill one group of fields, and any other id is ignored. A repeated
			// id is applied again, so the later value wins.
			switch (parameter.getId())
			{
			case 33:
				deConstructParameter_KFEI_33(parameter, ioModule);
				break;
			case 34:
				deConstructParameter_KFEI_34(parameter, ioModule);
				break;
			case 35:
				deConstructParameter_KFEI_35(parameter, ioModule);
				break;
			case 36:
				deConstructParameter_KFEI_36(parameter, ioModule);
				break;
			case 37:
				deConstructParameter_KFEI_37(parameter, ioModule);
				break;
			case 38:
				deConstructParameter_KFEI_38(parameter, ioModule);
				break;
			case 39:
				deConstructParameter_KFEI_39(parameter, ioModule);
				break;
			case 40:
				deConstructParameter_KFEI_40(parameter, ioModule);
				break;
			case 41:
				deConstructParameter_KFEI_41(parameter, ioModule);
				break;
			case 42:
				deConstructParameter_KFEI_42(parameter, ioModule);
				break;
			case 43:
				deConstructParameter_KFEI_43(parameter, ioModule);
				break;
			case 44:
				deConstructParameter_KFEI_44(parameter, ioModule);
				break;
			case 45:
				deConstructParameter_KFEI_45(parameter, ioModule);
				break;
			case 46:
				deConstructParameter_KFEI_46(parameter, ioModule);
				break;
			}
		}

		return true;
	}

	private boolean deConstructKFEICVModule(IOModule ioModule, AnalogueModule analogueModule)
	{
		// Only the first channel carries the parameters
		EList<AnalogueModuleChannel> channels = analogueModule.getChannel();

		AnalogueModuleChannel channel = channels.get(0);

		Iterator<AnalogueModuleParameter> itr = channel.getParameters().iterator();

		while (itr.hasNext())
		{
			AnalogueModuleParameter parameter = itr.next();
			// Same dispatch as deConstructKFEIModule except for id 40, whose reader also takes the
			// counter evaluation bit.
			switch (parameter.getId())
			{
			case 33:
				deConstructParameter_KFEI_33(parameter, ioModule);
				break;
			case 34:
				deConstructParameter_KFEI_34(parameter, ioModule);
				break;
			case 35:
				deConstructParameter_KFEI_35(parameter, ioModule);
				break;
			case 36:
				deConstructParameter_KFEI_36(parameter, ioModule);
				break;
			case 37:
				deConstructParameter_KFEI_37(parameter, ioModule);
				break;
			case 38:
				deConstructParameter_KFEI_38(parameter, ioModule);
				break;
			case 39:
				deConstructParameter_KFEI_39(parameter, ioModule);
				break;
			case 40:
				deConstructParameter_KFEI_CV_40(parameter, ioModule);
				break;
			case 41:
				deConstructParameter_KFEI_41(parameter, ioModule);
				break;
			case 42:
				deConstructParameter_KFEI_42(parameter, ioModule);
				break;
			case 43:
				deConstructParameter_KFEI_43(parameter, ioModule);
				break;
			case 44:
				deConstructParameter_KFEI_44(parameter, ioModule);
				break;
			case 45:
				deConstructParameter_KFEI_45(parameter, ioModule);
				break;
			case 46:
				deConstructParameter_KFEI_46(parameter, ioModule);
				break;
			}
		}

		return true;
	}	

	private void deConstructParameter_KFEI_33(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input port for EIX31 / EIX32
		Input encoderInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

		// read sensor type
		encoderInput.setSensorType_KFEI(KFEI_SensorType.get((Integer.parseInt(result.substring(0, 8), 2))));

		// read sensor resolution
		BigDecimal value = BigDecimal.valueOf(Long.parseLong(result.substring(8, 40), 2));
		// The raw 32-bit field is divided by 10000, so 25000 becomes 2.5. Division by a power of
		// ten always terminates, so divide needs no rounding mode.
		encoderInput.setSensorResolution_KFEI(value.divide(BigDecimal.valueOf(10000)));

		// TrackSU Max
		encoderInput.setTrackSUMax_KFEI((short) Integer.parseInt(result.substring(40, 56), 2));

		// SN Hysteresis
		encoderInput.setHysteresis_KFEI(Short.parseShort(result.substring(56), 2));
	}

	/**
	 * The top 32 bits are increments per revolution and the next 16 bits are TrackSU Min. Indices
	 * 48 to 63 are one flag each.
	 */
	private void deConstructParameter_KFEI_34(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input/output ports
		Input inputSSM0 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex());
		Input inputSSM1 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex());
		Input inputSSRM = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex());
		Input encoderInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
		Input cascadingInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.X13.getIndex());
		Output output0 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O0.getIndex());
		Output output1 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex());
		Output output2 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex());

		// nominal increments per single revolution of the encoder
		encoderInput.setIncrementsPerRevolution_KFEI(Integer.parseInt(result.substring(0, 32), 2));

		// TrackSU Min
		encoderInput.setTrackSUMin_KFEI((short) Integer.parseInt(result.substring(32, 48), 2));

		// SSM0 Enable Tolerance Zone
		inputSSM0.setActivateToleranceZone_KFEI(intToBool(result.substring(48, 49)));

		// Output O2 Enable STO
		output2.setActivateFuncSTO(intToBool(result.substring(49, 50)));

		// Output O1 Enable STO
		output1.setActivateFuncSTO(intToBool(result.substring(50, 51)));

		// Cascading enabled
		cascadingInput.setEnableCascading_KFEI(intToBool(result.substring(51, 52)));

		// O2 Link logical operation list result with I13
		output2.setListResultLogicOp(intToBool(result.substring(52, 53)));

		// O1 Link logical operation list result with I13
		output1.setListResultLogicOp(intToBool(result.substring(53, 54)));

		// O0 Link logical operation list result with I13
		output0.setListResultLogicOp(intToBool(result.substring(54, 55)));

		// Track SU configured
		encoderInput.setTrackSConfigured_KFEI(intToBool(result.substring(55, 56)));

		// Use user defined unit for SSM0 / SSM1 / SSRM
		encoderInput.setUseUserDefinedUnitForSpeed_KFEI(intToBool(result.substring(56, 57)));

		// Use user defined unit SDIM / SOSM
		encoderInput.setUseUserDefinedUnitForPosition_KFEI(intToBool(result.substring(57, 58)));

		// O2 OFF test enabled
		output2.setOffTest(intToBool(result.substring(58, 59)));

		// O1 OFF test enabled
		output1.setOffTest(intToBool(result.substring(59, 60)));

		// O2 ON test enabled
		output2.setOnTest(intToBool(result.substring(60, 61)));

		// O1 ON test enabled
		output1.setOnTest(intToBool(result.substring(61, 62)));

		// SSRM Enable Tolerance Zone
		inputSSRM.setActivateToleranceZone_KFEI(intToBool(result.substring(62, 63)));

		// SSM1 Enable Tolerance Zone
		inputSSM1.setActivateToleranceZone_KFEI(intToBool(result.substring(63)));
	}

	private void deConstructParameter_KFEI_35(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input ports
		Input inputSSM0 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex());

		// SSM0 tolerance time
		inputSSM0.setToleranceTime_KFEI(Integer.parseInt(result.substring(0, 32), 2));

		// SSM0 tolerance period
		inputSSM0.setTolerancePeriod_KFEI(Integer.parseInt(result.substring(32), 2));
	}

	private void deConstructParameter_KFEI_36(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input ports
		Input inputSSM1 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex());

		// SSM1 tolerance time
		inputSSM1.setToleranceTime_KFEI(Integer.parseInt(result.substring(0, 32), 2));

		// SSM1 tolerance period
		inputSSM1.setTolerancePeriod_KFEI(Integer.parseInt(result.substring(32), 2));
	}

	private void deConstructParameter_KFEI_37(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input ports
		Input inputSSRM = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex());

		// SSRM tolerance time
		inputSSRM.setToleranceTime_KFEI(Integer.parseInt(result.substring(0, 32), 2));

		// SSRM tolerance period
		inputSSRM.setTolerancePeriod_KFEI(Integer.parseInt(result.substring(32), 2));
	}

	private void deConstructParameter_KFEI_38(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input port for EIX31 / EIX32
		Input encoderInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

		// Scaling factor numerator
		encoderInput.setScalingNumerator_KFEI(Long.parseLong(result.substring(0, 32), 2));

		// Scaling factor denominator
		encoderInput.setScalingDenominator_KFEI(Long.parseLong(result.substring(32), 2));
	}

	private void deConstructParameter_KFEI_39(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input port for EIX31 / EIX32
		Input encoderInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

		// Time factor numerator
		encoderInput.setTimeNumerator_KFEI(Long.parseLong(result.substring(0, 32), 2));

		// Time factor denominator
		encoderInput.setTimeDenominator_KFEI(Long.parseLong(result.substring(32), 2));
	}

	/**
	 * Index 63, the lowest bit, is the direction flag. Indices 56 to 62 are not read here.
	 */
	private void deConstructParameter_KFEI_40(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input ports
		Input inputSSM0 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex());
		Input inputSSM1 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex());
		Input inputSSRM = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex());
		Input encoderInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

		// Position tolerance SSM0
		inputSSM0.setToleranceValue_KFEI(Short.parseShort(result.substring(0, 8), 2));

		// Position tolerance SSM1
		inputSSM1.setToleranceValue_KFEI(Short.parseShort(result.substring(8, 16), 2));

		// Tolerance value SSRM
		inputSSRM.setToleranceValue_KFEI(Short.parseShort(result.substring(16, 24), 2));

		// Standstill speed proximity switch
		encoderInput.setStandStillSpeedProxSwitch_KFEI(Integer.parseInt(result.substring(24, 56), 2));

		// Invert direction of rotation
		encoderInput.setInvertDirectionOfRotation_KFEI(intToBool(result.substring(63)));
	}

	private void deConstructParameter_KFEI_CV_40(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input ports
		Input inputSSM0 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex());
		Input inputSSM1 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex());
		Input inputSSRM = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex());
		Input encoderInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

		// Position tolerance SSM0
		inputSSM0.setToleranceValue_KFEI(Short.parseShort(result.substring(0, 8), 2));

		// Position tolerance SSM1
		inputSSM1.setToleranceValue_KFEI(Short.parseShort(result.substring(8, 16), 2));

		// Tolerance value SSRM
		inputSSRM.setToleranceValue_KFEI(Short.parseShort(result.substring(16, 24), 2));

		// Standstill speed proximity switch
		encoderInput.setStandStillSpeedProxSwitch_KFEI(Integer.parseInt(result.substring(24, 56), 2));

		// Invert direction of rotation
		encoderInput.setInvertDirectionOfRotation_KFEI(intToBool(result.substring(63)));

		// Single counter evaluation
		if(intToBool(result.substring(62, 63))) {
			// Index 62 (bit 1) is read only to set SINGLE. A cleared bit leaves the existing
			// counter evaluation as it is.
			encoderInput.setCounterEvaluation_KFEICV(CounterEvaluationType.SINGLE);
		}
	}
	
	private void deConstructParameter_KFEI_41(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input port for EIX31 / EIX32
		Input encoderInput = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

		// Maximum frequency of digital encoder signals A and B
		encoderInput.setMaxFrequencyAB_KFEI(Integer.parseInt(result.substring(0, 32), 2));

		// Maximum frequency of digital encoder signal Z
		encoderInput.setMaxFrequencyZ_KFEI(Integer.parseInt(result.substring(32), 2));
	}

	private void deConstructParameter_KFEI_42(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input ports
		Input inputSSM0 = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex());
		Input inputSS1M = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SS1M.getIndex());

		// Maximum speed
		inputSSM0.setMaximumSpeed_KFEI(Long.parseLong(result.substring(0, 32), 2));

		// STO in standstill
		inputSS1M.setStandStillSTO_KFEI(Long.parseLong(result.substring(32), 2));
	}

	private void deConstructParameter_KFEI_43(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input ports
		Input inputSDIM = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SDIM.getIndex());

		// Positive tolerance
		inputSDIM.setTolerancePos_KFEI(Long.parseLong(result.substring(0, 32), 2));

		// Negative tolerance
		inputSDIM.setToleranceNeg_KFEI(Long.parseLong(result.substring(32), 2));
	}

	private void deConstructParameter_KFEI_44(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input ports
		Input inputSOSM = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex());

		// Positive tolerance
		inputSOSM.setTolerancePos_KFEI(Long.parseLong(result.substring(0, 32), 2));

		// Negative tolerance
		inputSOSM.setToleranceNeg_KFEI(Long.parseLong(result.substring(32), 2));
	}

	private void deConstructParameter_KFEI_45(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding output ports
		Output output1 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex());
		Output output2 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex());

		// Delay-time O1 STO
		output1.setDelayTimeSTO(Long.parseLong(result.substring(0, 32), 2));

		// Delay-time O2 STO
		output2.setDelayTimeSTO(Long.parseLong(result.substring(32), 2));
	}

	/**
	 * Only the upper 32 bits are read, and the lower half is ignored.
	 */
	private void deConstructParameter_KFEI_46(AnalogueModuleParameter parameter, IOModule ioModule)
	{
		// Convert parameter to 64-bit binary string
		BigInteger resultBig = parameter.getBigIntValue();
		String result = Long.toBinaryString(resultBig.longValue());
		result = String.format("%64s", result).replace(' ', '0');

		// Find the corresponding input port
		Input inputSOSM = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex());

		// Delay-time
		inputSOSM.setDelayTime_KFEI(Long.parseLong(result.substring(0, 32), 2));
	}

	/**
	 * Swaps the two bytes of a 16-bit value, so 0x12AB becomes 0xAB12. Callers always pass a
	 * 16-bit parse result, so the input lies in 0..65535.
	 */
	private int byteSwapUnsignedShortValue(int unsignedShortValue)
	{
		// Swap first byte with last byte for the 16-bit value given.
		String shortString = Integer.toBinaryString(unsignedShortValue);

		shortString = String.format("%16s", shortString).replace(' ', '0');

		// For 0x12AB the padded string is 0001001010101011. The left byte is 00010010 and the
		// right byte is 10101011, and they are joined right byte first.
		String byteLHS = shortString.substring(0, 8);
		String byteRHS = shortString.substring(8, 16);

		// building a new String by swapping bytes
		String shortStringByteSwapped = new StringBuilder().append(byteRHS).append(byteLHS).toString();

		// parse the new 16 bit string to get the integer value
		return Integer.parseInt(shortStringByteSwapped, 2);
	}

	/**
	 * Takes a one-character binary string. Only "0" and "1" pass the check; any other value makes
	 * Assert.isTrue throw an AssertionFailedException.
	 */
	private static boolean intToBool(String input)
	{
		int setting = Integer.parseInt(input, 2);

		Assert.isTrue(setting == 1 || setting == 0);

		if (setting == 1)
			return true;

		return false;
	}
}
