/*
 * Builds the RIO MBUS address document for one IO system entity. DocumentUtils creates a document
 * shell, named by the naming utility. A detached address content object then receives the address
 * content's FSST name, one 16-bit reference number per runtime module and the cycle times, and is
 * finally attached to the document's any slot. The interface method adds the ST and FS cycle times
 * only when a module of that kind is present, while createSSPDocumentTypeMixed always adds both;
 * otherwise the two methods build the same content.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress.RIOMBUSADRESSCONTENT;

import org.eclipse.emf.common.util.EList;

public class RioConfigMbusAdressDocumentBuilder implements IHwconfigSSPDocumentTypeBuilder {

	@Override
	public SSPDocumentType createSSPDocumentType(String path, IOSystemEntity ioSystemEntity, String diagnosticNamespace, String hardwareModelVname){
		// The name depends on the entity type, namespace, parent device name and whether the
		// entity counts as mixed FS/ST IO, so both methods yield the mixed name for a mixed
		// entity.
		SSPDocumentType sspDocumentType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", path,
				HwconfigRuntimeNamingUtil.getRioConfigMbusAddressDocumentName(ioSystemEntity.getSystemEntityType(), diagnosticNamespace,
						ioSystemEntity.getParentDevice().getDeviceName(), HwconfigRuntimeGeneralUtil.isMixedFSSTIO(ioSystemEntity)),
				hardwareModelVname, "ssp.platform.sw_domain::pst.document.content.v1");

			SSPDocumentContentAnyType sspDocumentContentAnyType = sspDocumentType.getDocumentContent().getDocumentContentAny();
			com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress.ObjectFactory();
			RIOMBUSADRESSCONTENT riombusadresscontent = objectFactory.createRIOMBUSADRESSCONTENT();
			// The top-level FSST comes from the address content itself, while each reference
			// number below carries its own module's FSST.
			riombusadresscontent
					.setFsst(
							ioSystemEntity.getAddressContent().getFsst().getName());

			// Reference numbers keep the order of the runtime module list; each is the module's
			// device ID as an unsigned 16-bit value tagged with that module's FSST name.
			for (RuntimeModule runtimeModule : ioSystemEntity.getAddressContent().getRuntimeModules()){
				riombusadresscontent.getAu16ReferenceModuleNumber().add(
						HwconfigRuntimeBasicTypesUtil.getINT16UDC(Integer.valueOf(runtimeModule.getDeviceID()), runtimeModule.getFsst().getName()));
			}

			EList<RuntimeModule> runtimeModuleList = ioSystemEntity.getAddressContent().getRuntimeModules();

			// Both flags are checked independently for every module, so one pass decides both
			// cycle times; a list holding only ST module IDs sets the ST flag, leaves the FS flag
			// false, and the FS cycle time element stays unset. An empty module list sets neither.
			boolean stCycleTimeFilled = false;
			boolean fsCycleTimeFilled = false;
			for (RuntimeModule module : runtimeModuleList)
			{
				int moduleID = module.getDeviceID();
				// check if the ST cycle time will be set
				if (HwconfigDeviceIDUtils.isSTModule(moduleID))
				{
					stCycleTimeFilled = true;
				}
				// check if the FS cycle time will be set
				if (HwconfigDeviceIDUtils.isFSModule(moduleID))
				{
					fsCycleTimeFilled = true;
				}
			}

			// add ST cycle time if an ST module is present
			if (stCycleTimeFilled)
			{
				// The ST task is looked up only when an ST module exists; its cycle time is
				// written as an unsigned 32-bit value tagged ST.
				riombusadresscontent.setU32STCycleTime(HwconfigRuntimeBasicTypesUtil.getINT32UST(HwconfigRuntimeGeneralUtil.getTask(ioSystemEntity, Fsst.ST).getCycleTime(), Fsst.ST.getName()));
			}
			// add FS cycle time if an FS module is present
			if (fsCycleTimeFilled)
			{
				riombusadresscontent.setU32FSCycleTime(HwconfigRuntimeBasicTypesUtil.getINT32UFS(HwconfigRuntimeGeneralUtil.getTask(ioSystemEntity, Fsst.FS).getCycleTime(), Fsst.FS.getName()));
			}

			// Until this call the filled content is not part of the returned document.
			sspDocumentContentAnyType.setAny(riombusadresscontent);
		return sspDocumentType;
	}

	/**
	 * Variant for mixed FS/ST IO that builds the same header, FSST and reference numbers but skips
	 * the module scan and always looks up both the ST and the FS task, writing both cycle times.
	 */
	public SSPDocumentType createSSPDocumentTypeMixed(String path, IOSystemEntity ioSystemEntity, String diagnosticNamespace, String hardwareModelVname){
		SSPDocumentType sspDocumentType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", path,
				HwconfigRuntimeNamingUtil.getRioConfigMbusAddressDocumentName(ioSystemEntity.getSystemEntityType(), diagnosticNamespace,
						ioSystemEntity.getParentDevice().getDeviceName(), HwconfigRuntimeGeneralUtil.isMixedFSSTIO(ioSystemEntity)),
				hardwareModelVname, "ssp.platform.sw_domain::pst.document.content.v1");

			SSPDocumentContentAnyType sspDocumentContentAnyType = sspDocumentType.getDocumentContent().getDocumentContentAny();
			com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress.ObjectFactory();
			RIOMBUSADRESSCONTENT riombusadresscontent = objectFactory.createRIOMBUSADRESSCONTENT();
			riombusadresscontent
					.setFsst(ioSystemEntity.getAddressContent().getFsst().getName());

			for (RuntimeModule runtimeModule : ioSystemEntity.getAddressContent().getRuntimeModules()){
				riombusadresscontent.getAu16ReferenceModuleNumber().add(
						HwconfigRuntimeBasicTypesUtil.getINT16UDC(Integer.valueOf(runtimeModule.getDeviceID()), runtimeModule.getFsst().getName()));
			}

			// mixed IO always gets both the ST and the FS cycle time
				riombusadresscontent.setU32STCycleTime(HwconfigRuntimeBasicTypesUtil.getINT32UST(HwconfigRuntimeGeneralUtil.getTask(ioSystemEntity, Fsst.ST).getCycleTime(), Fsst.ST.getName()));
				riombusadresscontent.setU32FSCycleTime(HwconfigRuntimeBasicTypesUtil.getINT32UFS(HwconfigRuntimeGeneralUtil.getTask(ioSystemEntity, Fsst.FS).getCycleTime(), Fsst.FS.getName()));

			sspDocumentContentAnyType.setAny(riombusadresscontent);
		return sspDocumentType;
	}
}
