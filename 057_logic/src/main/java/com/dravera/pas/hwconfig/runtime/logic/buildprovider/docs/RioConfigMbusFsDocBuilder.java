/*
 * Builds the RIO MBUS FS document for one IO system entity from its MBUS configuration. After the
 * document shell is created, a detached FS content object receives the FS cycle time, byte and
 * module counts, and three LED flags. It also gets a clock pulse entry per configured input, a
 * test entry per configured output and the analogue default values, and is then attached to the
 * document's any slot. convertDataUnion turns each analogue data union into its document form, and
 * hasAnalogueDefaults decides whether the defaults section is filled or left empty. Nearly every
 * element is tagged with the FS FSST name.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueChannelDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleDefault;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSChannelDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSDataUnion;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSDefaultValues;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSModuleDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.InputClockPulseList;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.OutputTests;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.RIOMBUSFSCONTENT;

public class RioConfigMbusFsDocBuilder implements IHwconfigSSPDocumentTypeBuilder {

	@Override
	public SSPDocumentType createSSPDocumentType(String path, IOSystemEntity ioSystemEntity, String diagnosticNamespace, String hardwareModelVname) {
		SSPDocumentType sspDocumentType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", path,
				HwconfigRuntimeNamingUtil.getRioConfigMbusFsDocName(diagnosticNamespace, ioSystemEntity.getParentDevice().getDeviceName()),
				hardwareModelVname, "ssp.platform.sw_domain::pst.document.content.v1");

		SSPDocumentContentAnyType sspDocumentContentAnyType = sspDocumentType.getDocumentContent().getDocumentContentAny();
		ObjectFactory objectFactory = new ObjectFactory();
		RIOMBUSFSCONTENT riombusfscontent = objectFactory.createRIOMBUSFSCONTENT();
		// One FSST name is shared by nearly all elements built below, so changing it retags the
		// whole FS document except the LED flags.
		String fsst = Fsst.FS.getName();
		riombusfscontent.setFsst(fsst);
		riombusfscontent.setFsst(fsst);
		// Unlike the address document, the FS cycle time is always written here, taken from the
		// entity's FS task.
		riombusfscontent.setU32FSCycleTime(HwconfigRuntimeBasicTypesUtil.getINT32UFS(HwconfigRuntimeGeneralUtil.getTask(ioSystemEntity, Fsst.FS).getCycleTime(), fsst));
		// Digital byte counts and the module count are written as unsigned 8-bit values, while the
		// analogue and PVM produce byte counts use unsigned 16-bit values.
		riombusfscontent.setU8NoOutputBytes(HwconfigRuntimeBasicTypesUtil.getINT8UFS(ioSystemEntity.getMbusConfiguration().getFsNumOutputBytes(), fsst));
		riombusfscontent.setU8NoInputBytes(HwconfigRuntimeBasicTypesUtil.getINT8UFS(ioSystemEntity.getMbusConfiguration().getFsNumInputBytes(), fsst));
		riombusfscontent.setU16NoAnalogueInputBytes(HwconfigRuntimeBasicTypesUtil.getINT16UFS(ioSystemEntity.getMbusConfiguration().getFsNumAnalogueInputBytes(), fsst));
		riombusfscontent.setU16NoAnalogueOutputBytes(HwconfigRuntimeBasicTypesUtil.getINT16UFS(ioSystemEntity.getMbusConfiguration().getFsNumAnalogueOutputBytes(), fsst));
		riombusfscontent.setU16NoPvmProduceBytes(HwconfigRuntimeBasicTypesUtil.getINT16UFS(ioSystemEntity.getMbusConfiguration().getFsNumberOfPVMProduceBytes(), fsst));
		riombusfscontent.setU8NoModules(HwconfigRuntimeBasicTypesUtil.getINT8UFS(ioSystemEntity.getMbusConfiguration().getFsNumberOfModules(), fsst));
		// The three LED flags are converted with the ST boolean helper and tagged with the ST FSST
		// name, not the FS one used elsewhere in this document.
		riombusfscontent.setOperateReleaseLED(HwconfigRuntimeBasicTypesUtil.getTBOOLST(ioSystemEntity.getMbusConfiguration().getFsContent().isOperateReleaseLED(), Fsst.ST.getName()));
		riombusfscontent.setIndicateReleaseLED(HwconfigRuntimeBasicTypesUtil.getTBOOLST(ioSystemEntity.getMbusConfiguration().getFsContent().isIndicateReleaseLED(), Fsst.ST.getName()));
		riombusfscontent.setIndicateErrorLEDInput(HwconfigRuntimeBasicTypesUtil.getTBOOLST(ioSystemEntity.getMbusConfiguration().getFsContent().isIndicateLEDErrorInput(), Fsst.ST.getName()));

		InputClockPulseList inputClockPulseList = objectFactory.createInputClockPulseList();

		//Fill in Input Clock Pulse List
		int clockPulseInputCnt = 0;
		// Inputs are numbered by their position starting at 0, not by any ID of their own; with
		// three configured inputs the entries get numbers 0, 1 and 2, each with that input's test
		// pulse as its clock value.
		for (Input input : ioSystemEntity.getMbusConfiguration().getFsContent().getInputList()) {
			com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Input fsDocInput = objectFactory.createInput();
			fsDocInput.setU8Clock(HwconfigRuntimeBasicTypesUtil.getINT8UFS(input.getTestPulse(), fsst));
			fsDocInput.setU8NoOfInput(HwconfigRuntimeBasicTypesUtil.getINT8UFS(clockPulseInputCnt, fsst));
			fsDocInput.setFsst(fsst);
			inputClockPulseList.getTInput().add(fsDocInput);
			clockPulseInputCnt++;
		}
		// The list is attached even when no inputs are configured, so the element is present but
		// empty.
		riombusfscontent.setTInputClockPulse(inputClockPulseList);
		riombusfscontent.getTInputClockPulse().setFsst(fsst);

		//Fill in Output test List
		OutputTests outputList = objectFactory.createOutputTests();

		// The output counter is separate from the input counter, so output numbering also starts
		// at 0 however many inputs were numbered.
		int clockPulseOutputCnt = 0;
		for (Output output : ioSystemEntity.getMbusConfiguration().getFsContent().getOutputList()) {
			com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Output fsDocOutput = objectFactory.createOutput();
			// Each output carries its activation and deactivation test flags as FS booleans; the
			// number set below is its list position.
			fsDocOutput.setBoActivationTest(HwconfigRuntimeBasicTypesUtil.getTBOOLFS(output.isActivationTest(), fsst));
			fsDocOutput.setBoDeactivationTest(HwconfigRuntimeBasicTypesUtil.getTBOOLFS(output.isDeactivationTest(), fsst));
			fsDocOutput.setU8NoOfOutput(HwconfigRuntimeBasicTypesUtil.getINT8UFS(clockPulseOutputCnt, fsst));
			fsDocOutput.setFsst(fsst);
			outputList.getTOutput().add(fsDocOutput);
			clockPulseOutputCnt++;
		}

		riombusfscontent.setTOutputTests(outputList);
		riombusfscontent.getTOutputTests().setFsst(fsst);

		//Fill in analogue default values
		if (hasAnalogueDefaults(ioSystemEntity))
		{
			FSDefaultValues fsDefaultValues = objectFactory.createFSDefaultValues();
			fsDefaultValues.setFsst(fsst);
			// One module default per configured analogue default module, numbered by its device
			// ID; hasAnalogueDefaults has already ensured the defaults object is non-null and has
			// at least one module.
			for (AnalogueModuleDefault admodule : ioSystemEntity.getMbusConfiguration().getFsContent().getTAnalogueDefaults().getModules())
			{
				FSModuleDefault fsModuleDefault = objectFactory.createFSModuleDefault();
				fsModuleDefault.setFsst(fsst);
				fsModuleDefault.setU16ModuleNumber(HwconfigRuntimeBasicTypesUtil.getINT16UFS(admodule.getDeviceID(), fsst));
				// Each channel default collects four union lists, control, status, PII and PIO, in
				// that order.
				for (AnalogueChannelDefault achannel : admodule.getChannels())
				{
					FSChannelDefault fsChannelDefault = objectFactory.createFSChannelDefault();
					fsChannelDefault.setFsst(fsst);
					//add control data units
					if (!achannel.getControl().isEmpty())
					{
						for (AnalogueDataUnion adu : achannel.getControl())
						{
							// Each union is converted one by one through convertDataUnion, so the
							// document lists keep the model's order and length.
							fsChannelDefault.getAtControl().add(convertDataUnion(fsst, objectFactory, adu));
						}
					}
					//add status data units
					if (!achannel.getStatus().isEmpty())
					{
						for (AnalogueDataUnion adu : achannel.getStatus())
						{
							fsChannelDefault.getAtStatus().add(convertDataUnion(fsst, objectFactory, adu));
						}
					}
					//add pii data units
					if (!achannel.getPii().isEmpty())
					{
						for (AnalogueDataUnion adu : achannel.getPii())
						{
							fsChannelDefault.getAtPII().add(convertDataUnion(fsst, objectFactory, adu));
						}
					}
					//add pio data units
					if (!achannel.getPio().isEmpty())
					{
						for (AnalogueDataUnion adu : achannel.getPio())
						{
							fsChannelDefault.getAtPIO().add(convertDataUnion(fsst, objectFactory, adu));
						}
					}
					// A channel is added even when all four of its lists are empty, so channel
					// positions match the model's channel list.
					fsModuleDefault.getAtChannel().add(fsChannelDefault);
				}
				fsDefaultValues.getAtModule().add(fsModuleDefault);
			}
			riombusfscontent.setTAnalogueDefaults(fsDefaultValues);
		}
		else
		{
			// Without analogue defaults an empty FS-tagged defaults element is still attached, so
			// the document always contains this section.
			FSDefaultValues fsDefaultValues = objectFactory.createFSDefaultValues();
			fsDefaultValues.setFsst(fsst);
			riombusfscontent.setTAnalogueDefaults(fsDefaultValues);
		}
		sspDocumentContentAnyType.setAny(riombusfscontent);
		return sspDocumentType;
	}

	/**
	 * Convert the model data unit into the rio config mbus fs data unit
	 * @param fsst the fsst to be used
	 * @param objectFactory the object factory
	 * @param adu the analogue data unit
	 * @return the converted data unit
	 */
	private FSDataUnion convertDataUnion(String fsst, com.dravera.ssp.xmlmodel.rio.config.mbus.fs.ObjectFactory objectFactory, AnalogueDataUnion adu)
	{
		// The element count is always written; the three value fields below are optional.
		FSDataUnion du = objectFactory.createFSDataUnion();
		du.setFsst(fsst);
		du.setU8NoOfData(HwconfigRuntimeBasicTypesUtil.getINT8UFS(adu.getU8NoOfData(), fsst));
		// A value of -1 marks a field as unset in the model, and such fields are left out; a union
		// with count 2, u16 -1, u8 5 and u32 -1 yields only the count 2 and the u8 value 5.
		if (adu.getU16Data() != -1)
		{
			du.setU16Data(HwconfigRuntimeBasicTypesUtil.getINT16UFS(adu.getU16Data(), fsst));
		}
		if (adu.getU8Data() != -1)
		{
			du.setU8Data(HwconfigRuntimeBasicTypesUtil.getINT8UFS(adu.getU8Data(), fsst));
		}
		// The 32-bit value is compared with -1L as a long, so only that exact value is skipped.
		if (adu.getU32Data() != -1L)
		{
			du.setU32Data(HwconfigRuntimeBasicTypesUtil.getINT32UFS(adu.getU32Data(), fsst));
		}
		return du;
	}
	
	/**
	 * Check if there are analogue defaults set on the io system
	 * @param ioSystemEntity the io system entity
	 * @return true if there are analogue defaults set
	 */
	private boolean hasAnalogueDefaults(IOSystemEntity ioSystemEntity)
	{
		// Checking for null first keeps the isEmpty call from running on a missing defaults
		// object; a null object and an empty module list both give false.
		if (ioSystemEntity.getMbusConfiguration().getFsContent().getTAnalogueDefaults() != null && !ioSystemEntity.getMbusConfiguration().getFsContent().getTAnalogueDefaults().getModules().isEmpty())
		{
			return true;
		}
		return false;
	}
}
