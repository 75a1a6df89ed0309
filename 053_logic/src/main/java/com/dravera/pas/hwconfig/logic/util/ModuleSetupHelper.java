/*
 * Creates a hardware-configuration module for a product class and fills in device-specific
 * defaults. createModule gets a bare module from ModuleCreationHelper. If the module is an
 * IOModule, it runs every default initializer whose test matches: the FCU, INC, EF 4DI and EF
 * DIO-Z tests use the device ID from the module metadata, and the other tests compare literal
 * product-class strings. It then attaches a freshly created Dimension to head, remote extension,
 * remote wireless and router link modules. Any exception thrown during creation or initialization
 * is logged, and the caller receives null instead of a partially set-up module. The KFEI
 * initializers write raw encoder parameters first and then copy back values that UnitWizardBean
 * derives from them.
 */
package com.dravera.pas.hwconfig.logic.util;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.logic.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.DataFrameType;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.MultipleEvaluationType;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PulseStretchingTimeMS;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.RouterLinkModule;
import com.dravera.pas.hwconfig.model.StopBitsType;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.helper.ModuleCreationHelper;
import com.dravera.pas.hwconfig.model.i18n.Messages;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;

import org.eclipse.core.runtime.Assert;

/**
 * Eagerly created singleton whose only field is that instance, so the initializers below keep
 * everything they set inside the module passed to them.
 */
public class ModuleSetupHelper
{
  // ================================================================================================================
  // Implementation of the singleton pattern
  // ----------------------------------------------------------------------------------------------------------------
  private static final ModuleSetupHelper _instance = new ModuleSetupHelper();

  // ================================================================================================================
  // Prevent the object from being instantiated
  // ----------------------------------------------------------------------------------------------------------------
  private ModuleSetupHelper()
  {
  }

  // ================================================================================================================
  // Static access method
  // ----------------------------------------------------------------------------------------------------------------
  public static ModuleSetupHelper getInstance()
  {
    // The private constructor stops other instances from being made, so every caller gets the
    // object created when the class loads.
    return _instance;
  }

  // ================================================================================================================
  // Public methods
  // ----------------------------------------------------------------------------------------------------------------
  public Module createModule(String productClass)
  {
    // This check sits outside the try block, so a null product class makes Assert throw its
    // AssertionFailedException straight to the caller instead of being logged and turned into
    // null.
    Assert.isNotNull(productClass);

    // If the creation helper fails, createUnitializedModule logs the failure and returns null;
    // instanceof is false for null and the EMF isInstance tests are false as well, so null passes
    // through unchanged to the return.
    try
    {
      // 1. create the module with the given product class
      Module module = createUnitializedModule(productClass);

      // 2. check if module is an IOModule and initialise defaults
      if (module instanceof IOModule)
      {
        // The tests below are independent ifs, not else-if, so a module that matches several of
        // them gets every matching initializer, in the order listed, with later ones able to
        // overwrite earlier values.
        IOModule ioModule = (IOModule) module;
        // Fall 1: FCU I/O
        if ( HwconfigDeviceIDUtils.isFCUModule( ioModule.getMetaData().getDeviceId() ) )
        {
          // FCU I/O sets the pulse stretching time, enables tests on the first two outputs and
          // assigns alternating test pulses.
          initialiseDefaultsForFCUIO(ioModule);
        }
        // Fall 2: INC
        if ( HwconfigDeviceIDUtils.isINCModule( ioModule.getMetaData().getDeviceId() ) )
        {
          // INC chooses simple or quadruple multiple evaluation for all inputs, depending on the
          // exact product class.
          initialiseDefaultsForINC(ioModule);
        }
        // Fall 3: EF 4DI
        if ( HwconfigDeviceIDUtils.isEF4DIModule( ioModule.getMetaData().getDeviceId() ) )
        {
          initialiseTestPulseDefaultsForEF4DI(ioModule);
        }
        // Fall 4: EF DIO-Z
        if ( HwconfigDeviceIDUtils.isEFDIOZModule( ioModule.getMetaData().getDeviceId() ) )
        {
          initialiseTestPulseDefaultsForEFDIOZ(ioModule);
        }
        // Fall 5: KFFAU
        if ( ioModule.getProductClass().equals("312420") || ioModule.getProductClass().equals("312421") )
        {
        	// Both KFFAU product classes share one initializer, which sets outputs, communication
        	// device names and input test pulses.
        	initialiseDefaultsForKFFAU(ioModule);
        }
        // Fall 5: KFSRS Modbus ASCII
        if ( ioModule.getProductClass().equals("312438") )
        {
        	initialiseDefaultsForKSRS232ModbusASCII(ioModule);
        }
        // Fall 5: KFRTD/TC
        if ( ioModule.getProductClass().equals("312490") || ioModule.getProductClass().equals("312500") )
        {
        	// Both RTD/TC product classes receive the same scaling gains on every input.
        	initialiseDefaultsForRTD_TC(ioModule);
        }
        // Fall 6: KFEI
        if ( ioModule.getProductClass().equals("312433") )
        {
        	initialiseDefaultsForKFEI(ioModule);
        }
        
        // Fall 7: KFEI CV
        if ( ioModule.getProductClass().equals("312434") )
        {
        	// The KFEI CV product class receives the same encoder and output defaults as KFEI,
        	// through its own copy of the initializer.
        	initialiseDefaultsForKFEICV(ioModule);
        }
        
      }
      // 3. initialise dimensions
      initialiseDimensions(module);

      // Only head, remote extension, remote wireless and router link modules get a Dimension here;
      // other module types are returned without one.
      return module;
    } catch (Exception e)
    {
      // An exception from any initializer also ends up here, for example when a fixed index such
      // as get(3) exceeds a module's channel count; the half-initialized module is dropped, so
      // callers must handle a null result.
      ExceptionLogger.logException(e);
      return null;
    }
  }

  // ================================================================================================================
  // module creation
  // ----------------------------------------------------------------------------------------------------------------
  private Module createUnitializedModule(String productClass)
  {
    try
    {
      // Failures inside the creation helper are logged at this level and mapped to null, so
      // createModule sees a null module rather than an exception from this step.
      return ModuleCreationHelper.getInstance().getModule(new StringBuffer(productClass));
    } catch (Exception e)
    {
      ExceptionLogger.logException(e);
      return null;
    }
  }

  // ================================================================================================================
  // Initialise defaults for KFFAU
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseDefaultsForKFFAU(IOModule module)
  {
	  // Zero-based indexes are used here: outputs 0 and 1 are activated, and outputs 2 and 3 get
	  // both off and on tests. For six outputs, 0 and 1 are activated, 2 and 3 are tested, and 4
	  // and 5 stay unchanged; a module with fewer outputs only skips the missing ones.
	  for (int i = 0; i < module.getOutputs().size(); i++)
	    {
	      Output output = module.getOutputs().get(i);
	      // activate outputs for 1 and 2

	      if (i == 0 || i ==1)
	      {
	    	  output.setActivated(true);

	      }
	      // enable off and on tests for outputs 3 and 4
	      if (i == 2 || i ==3)
	      {
	    	  output.setOffTest(true);
		      output.setOnTest(true);
	      }
	    }
	  
	  // Moduldefaults setzen
	  (module.getCommunications().get(0)).setDeviceName(Messages.getString("UI_Properties_KFFAU_Module_Default_Text_ETH1_LocationInfo"));  //$NON-NLS-1$
	  (module.getCommunications().get(1)).setDeviceName(Messages.getString("UI_Properties_KFFAU_Module_Default_Text_ETH2_LocationInfo"));  //$NON-NLS-1$
	  (module.getCommunications().get(2)).setDeviceName(Messages.getString("UI_Properties_KFFAU_Module_Default_Text_R_LocationInfo"));  //$NON-NLS-1$
	  (module.getCommunications().get(3)).setDeviceName(Messages.getString("UI_Properties_KFFAU_Module_Default_Text_E_LocationInfo"));  //$NON-NLS-1$

	  // The four communication entries named above are fetched by fixed index, so they must all
	  // exist. Test pulses are assigned after the outputs and device names have been set.
	  initialiseTestPulseDefaultsForKFFAU(module);
  }

  // ================================================================================================================
  // Initialise test pulse defaults for FCU I/O
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseTestPulseDefaultsForFCU(IOModule module)
  {
    // Only the first twelve inputs (indexes 0 to 11) are changed, alternating by parity. For
    // example, index 4 gets T0, index 7 gets T1, and index 12 or higher keeps its existing value.
    for (int i = 0; i < module.getInputs().size(); i++)
    {
      Input input = module.getInputs().get(i);
      if (i <= 11)
      {
        if (i % 2 == 0)
        {
          input.setTestPulse(TestPulseType.TESTPULSE_T0);
        }
        else
        {
          input.setTestPulse(TestPulseType.TESTPULSE_T1);
        }
      }
    }
  }

  // ================================================================================================================
  // Initialise test pulse defaults for KFFAU
  // 1: T0
  // 2: T1
  // 3: T0
  // 4: T1
  // ----------------------------------------------------------------------------------------------------------------
  
  private void initialiseTestPulseDefaultsForKFFAU(IOModule module)
  {
	  // The header above counts from 1 while the loop counts from 0: indexes 0 and 2 get T0,
	  // indexes 1 and 3 get T1, and any later inputs are left alone.
	  for (int i = 0; i < module.getInputs().size(); i++)
	    {
	      Input input = module.getInputs().get(i);
	      if (i == 0 || i == 2)
		  {
		    	  input.setTestPulse(TestPulseType.TESTPULSE_T0);
		  }
	      if (i == 1 || i == 3)
		  {
		    	  input.setTestPulse(TestPulseType.TESTPULSE_T1);
		  }		      
	    }
  }
  
  // ================================================================================================================
  // Initialise test pulse defaults for EF 4DI
  // 1: T0
  // 2: T0
  // 3: T1
  // 4: T1
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseTestPulseDefaultsForEF4DI(IOModule module)
  {
	  // Zero-based indexes 0 and 1 get T0 and indexes 2 and 3 get T1; inputs from index 4 on, if
	  // present, keep their values.
	  for (int i = 0; i < module.getInputs().size(); i++)
	    {
	      Input input = module.getInputs().get(i);
	      
	      if (i == 0 || i == 1)
	      {
	    	  input.setTestPulse(TestPulseType.TESTPULSE_T0);
	      }
	      if (i == 2 || i == 3)
	      {
	    	  input.setTestPulse(TestPulseType.TESTPULSE_T1);
	      }
	    }
  }
  
  // ================================================================================================================
  // Initialise test pulse defaults for EF DIO-Z
  // 1: T0
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseTestPulseDefaultsForEFDIOZ(IOModule module)
  {
	  // The loop visits every input but changes only index 0; an empty input list leaves the
	  // module unchanged.
	  for (int i = 0; i < module.getInputs().size(); i++)
	    {
	      Input input = module.getInputs().get(i);
	      
	      if (i == 0)
	      {
	    	  input.setTestPulse(TestPulseType.TESTPULSE_T0);
	      }
	    }
  }
  
  // ================================================================================================================
  // Initialise defaults for KFEI
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseDefaultsForKFEI(IOModule ioModule)
  {
	  // The encoder input is chosen by the KFEI index constant, not by position in a loop. Each
	  // raw scaling, frequency and time parameter is set to 1, so the values derived afterwards
	  // start from a neutral 1:1 ratio.
	  Input ei = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
      ei.setSensorResolution_KFEI(BigDecimal.valueOf(1L));
      ei.setIncrementsPerRevolution_KFEI(1);
	  ei.setMaxFrequencyAB_KFEI(1);
	  ei.setMaxFrequencyZ_KFEI(1);
	  ei.setStandStillSpeedProxSwitch_KFEI(1L);
	  ei.setScalingNumerator_KFEI(1L);
	  ei.setScalingDenominator_KFEI(1L);
	  ei.setPositionUnit_KFEI(PluginTexts.KFEI_DEFAULT_POSITION_UNIT);
	  ei.setTimeNumerator_KFEI(1L);
	  ei.setTimeDenominator_KFEI(1L);
	  // The string is parsed into a short of value 100, the type that this setter takes.
	  ei.setTrackSUMax_KFEI(Short.parseShort("100"));
	  ei.setTimeUnit_KFEI(PluginTexts.KFEI_DEFAULT_TIME_UNIT);
     
      
      // The calculator has to be built after the raw values above are set, because its constructor
      // reads them from this same input; building it earlier would derive the values from the old
      // settings.
      UnitWizardBean calculator = new UnitWizardBean(ei);
      
      // Each derived value is copied back onto the input, so the input's raw and derived fields
      // agree from the moment the module is created.
      ei.setPositionResolution_Unit_KFEI(calculator.getPositionResolutionPosUnit());
      ei.setMaxPositionValue_Unit_KFEI(calculator.getMaxPositionValuePosUnit());
      ei.setSpeedResolution_PositionOverTime_KFEI(calculator.getSpeedResolutionTimeUnit());
      ei.setMaxSpeedValue_PositionOverTime_KFEI(calculator.getMaxSpeedValueTimeUnit());
      ei.setPositionResolution_Increments_KFEI(calculator.getPositionResolutionInc());
      ei.setMaxPositionValue_Increments_KFEI(calculator.getMaxPositionValueInc());
      ei.setSpeedResolution_mHz_KFEI(calculator.getSpeedResolutionFreq());
      ei.setMaxSpeedValue_mHz_KFEI(calculator.getMaxSpeedValueFreq());
      
	  // Three outputs, selected by the KFEI output index constants, are switched to list-result
	  // logic operation.
	  Output O0 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O0.getIndex());
	  O0.setListResultLogicOp(true);
	  Output O1 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex());
	  O1.setListResultLogicOp(true);
	  Output O2 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex());
	  O2.setListResultLogicOp(true);
  }
  
// ================================================================================================================
  // Initialise defaults for KFEI CV
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseDefaultsForKFEICV(IOModule ioModule)
  {
	  // This method matches the KFEI initializer step for step and even uses the same KFEI input
	  // and output index constants, so a KFEI CV module must share the KFEI channel layout.
	  Input ei = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
      ei.setSensorResolution_KFEI(BigDecimal.valueOf(1L));
      ei.setIncrementsPerRevolution_KFEI(1);
	  ei.setMaxFrequencyAB_KFEI(1);
	  ei.setMaxFrequencyZ_KFEI(1);
	  ei.setStandStillSpeedProxSwitch_KFEI(1L);
	  ei.setScalingNumerator_KFEI(1L);
	  ei.setScalingDenominator_KFEI(1L);
	  ei.setPositionUnit_KFEI(PluginTexts.KFEI_DEFAULT_POSITION_UNIT);
	  ei.setTimeNumerator_KFEI(1L);
	  ei.setTimeDenominator_KFEI(1L);
	  ei.setTrackSUMax_KFEI(Short.parseShort("100"));
	  ei.setTimeUnit_KFEI(PluginTexts.KFEI_DEFAULT_TIME_UNIT);
     
      
      // As in the KFEI case, the derived values depend on the raw values being set first.
      UnitWizardBean calculator = new UnitWizardBean(ei);
      
      ei.setPositionResolution_Unit_KFEI(calculator.getPositionResolutionPosUnit());
      ei.setMaxPositionValue_Unit_KFEI(calculator.getMaxPositionValuePosUnit());
      ei.setSpeedResolution_PositionOverTime_KFEI(calculator.getSpeedResolutionTimeUnit());
      ei.setMaxSpeedValue_PositionOverTime_KFEI(calculator.getMaxSpeedValueTimeUnit());
      ei.setPositionResolution_Increments_KFEI(calculator.getPositionResolutionInc());
      ei.setMaxPositionValue_Increments_KFEI(calculator.getMaxPositionValueInc());
      ei.setSpeedResolution_mHz_KFEI(calculator.getSpeedResolutionFreq());
      ei.setMaxSpeedValue_mHz_KFEI(calculator.getMaxSpeedValueFreq());
      
	  // The same three KFEI output indexes are switched to list-result logic operation.
	  Output O0 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O0.getIndex());
	  O0.setListResultLogicOp(true);
	  Output O1 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex());
	  O1.setListResultLogicOp(true);
	  Output O2 = ioModule.getOutputs().get(IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex());
	  O2.setListResultLogicOp(true);
  }
  
  // ================================================================================================================
  // Initialise defaults for FCU I/O
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseDefaultsForFCUIO(IOModule ioModule)
  {
    // 1. initialise pulse stretching time
    ioModule.setPulseStretchingTimeI00ToI07(PulseStretchingTimeMS.PULSE_STRETCH_TIME50MS);

    // 2. initialise off and on tests of outputs
    for (int i = 0; i < ioModule.getOutputs().size(); i++)
    {
      // Only outputs 0 and 1 get off and on tests; later outputs keep the defaults created by the
      // module factory.
      if ((i == 0) || (i == 1))
      {
        Output output = ioModule.getOutputs().get(i);
        // enable off and on tests for outputs 1 and 2
        output.setOffTest(true);
        output.setOnTest(true);
      }

    }
    // 3. initialise test pulse tpyes
    initialiseTestPulseDefaultsForFCU(ioModule);
  }

  // ================================================================================================================
  // Initialise defaults for INC
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseDefaultsForINC(IOModule ioModule)
  {
    //  Set Multiple Evaluation option dependibg on type of INC:
	String productClass = ioModule.getProductClass();  
    // The product class is read once before the loop. Classes 312280 and 312437 set SIMPLE on
    // every input, and every other INC product class sets QUADRUPLE.
    for (int i = 0; i < ioModule.getInputs().size(); i++)
    {
      Input input = ioModule.getInputs().get(i);
      if (productClass.equals("312280") )
      {
    	  input.setMultipleEvaluation(MultipleEvaluationType.SIMPLE);
      }
      else if (productClass.equals("312437") )
      {
    	  input.setMultipleEvaluation(MultipleEvaluationType.SIMPLE);
      } 
      else
      {
    	  input.setMultipleEvaluation(MultipleEvaluationType.QUADRUPLE);
      }
    }
  }
  
 
  // ================================================================================================================
  // Initialise Thermo Scaling Gain to defaults for CPU RTD-TC
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseDefaultsForRTD_TC(IOModule ioModule)
  {
	  // Every input, with no exception, gets a manufacturer scaling gain of 160 and a user scaling
	  // gain of 256.
	  for (int i = 0; i < ioModule.getInputs().size(); i++)
	    {
	      Input input = ioModule.getInputs().get(i);
	      input.setThermoManufacturerScalingGain(160);
	      input.setThermoUserScalingGain(256);
	    }
  }
  
  // ================================================================================================================
  // Set continuous sending, SevenNone, and Stop 2 for KSRS232 Modbus ASCII:
  // ----------------------------------------------------------------------------------------------------------------
  private void initialiseDefaultsForKSRS232ModbusASCII(IOModule ioModule)
  {
	  //Set On for continueous sending
	  (ioModule.getInputs().get(0)).setContinuousSending(true);
	  //Set DataFrame to SevenNone
	  (ioModule.getInputs().get(0)).setDataFrame(DataFrameType.SEVEN_NONE);
	  //Set Stop Bits to 2 
	  (ioModule.getInputs().get(0)).setStopBits(StopBitsType.TWO);
  }
  

  // ================================================================================================================
  // initialise dimensions
  // ----------------------------------------------------------------------------------------------------------------
  // if it is a head module or remote module initialise the dimension
  private void initialiseDimensions(Module module)
  {
    // create dimension for Headmodule 
    if (HwconfigPackage.eINSTANCE.getHeadModule().isInstance(module))
    {
      ((HeadModule) module).setDimension(HwconfigFactory.eINSTANCE.createDimension());
    }
    //create dimension for Remoteextension Module
    else if (HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isInstance(module))
    {
      ((RemoteExtensionModule) module).setDimension(HwconfigFactory.eINSTANCE.createDimension());
    }
    //create dimension for RemoteWireless Modules
    else if (HwconfigPackage.eINSTANCE.getRemoteWirelessModule().isInstance(module))
    {
      ((RemoteWirelessModule) module).setDimension(HwconfigFactory.eINSTANCE.createDimension());
    }
  //create dimension for Router Module
    else if (HwconfigPackage.eINSTANCE.getRouterLinkModule().isInstance(module))
    {
      ((RouterLinkModule) module).setDimension(HwconfigFactory.eINSTANCE.createDimension());
    }
  }
}
