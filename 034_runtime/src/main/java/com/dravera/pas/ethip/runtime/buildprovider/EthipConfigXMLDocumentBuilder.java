/*
 * Builds an SSP XML document from an EthipRuntimeConfiguration. createEthipConfigDoc asks
 * DocumentUtils for the document shell, then fillDocumentContent fills the content tree with
 * elements from the ObjectFactory: cycle times, identity, an empty safety-parameter element and,
 * when present, lists of input and output assemblies. Each assembly carries an SSPID, a data
 * length, a flag, an endianness string and its module names. The configuration field is set by
 * createEthipConfigDoc and read by every fill method, so one instance builds one document at a
 * time.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRTNamingUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPBOOLEAN;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPCONFIGURATIONSTRUCTURE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPCYCLETIMES;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPIDENTITY;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULELIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULENAME;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULELIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULENAME;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPPRODUCTIONCONSUMPTION;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPSAFETYPARAMETERS;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.INPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.OUTPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.RIOETHIPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.STINPUTASSEMBLYLIST;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.STOUTPUTASSEMBLYLIST;

import org.apache.log4j.Logger;

public class EthipConfigXMLDocumentBuilder {
	/**
	 * Supplies most XML elements; the fill*Production methods build their SSPID and data-length
	 * elements with plain constructors instead.
	 */
	private ObjectFactory factory = new ObjectFactory();
	/**
	 * Holds null until createEthipConfigDoc stores its argument; the private fill methods are
	 * reached only through that call, so they always see a set value.
	 */
	private EthipRuntimeConfiguration configuration;

	/**
	 * Looks up the platform logger for this class on each call instead of caching it.
	 */
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(EthipConfigXMLDocumentBuilder.class);
	}
	
	/**
	 * Serves twice: as the content namespace of the document and as one input to the document
	 * version computation.
	 */
	private static final String configNamespace = "ssp.platform.sw_domain::rio.ethernetip.config.v1";

	public EthipConfigXMLDocumentBuilder() {
	}

	/**
	 * Derives the document name from the naming utilities and lower-cases it. The version is
	 * derived from the parent device's order number as a string, its firmware release cycle number
	 * cast to int, the entity name and the namespace. A null parent device or firmware information
	 * ends in a NullPointerException before any content is built.
	 */
	public SSPDocumentType createEthipConfigDoc(EthipRuntimeConfiguration ethipConfig) {
		this.configuration = ethipConfig;
		SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1", configNamespace,
				EthipRTNamingUtils.getEthipConfigDocumentName(ethipConfig).toLowerCase(),
				EthipDDFUtils.getEthipDocumentVersion(String.valueOf(ethipConfig.getParentDevice().getDeviceOrderNumber()),
						(int) ethipConfig.getParentDevice().getFirmwareInformation().getReleaseCycleNumber(), ethipConfig.getEntityName(), configNamespace),
				"ssp.platform.sw_domain::pst.document.content.v1");

		// Content is filled only after the shell exists, because the root element goes into the
		// shell's any-slot.
		fillDocumentContent(doc.getDocumentContent().getDocumentContentAny());
		return doc;
	}

	private void fillDocumentContent(SSPDocumentContentAnyType contentAny) {
		// The root and the configuration structure use the FS state, while the leaf and list
		// elements built below use ST.
		RIOETHIPCONFIGCONTENT conf = factory.createRIOETHIPCONFIGCONTENT();
		conf.setFsst(DocumentUtils.FS);
		// The root is attached before its children exist; later additions still appear in the
		// document because the same object reference is filled in afterwards.
		contentAny.setAny(conf);

		EIPCONFIGURATIONSTRUCTURE ethipConfig = factory.createEIPCONFIGURATIONSTRUCTURE();
		ethipConfig.setFsst(DocumentUtils.FS);
		conf.setEthipConfiguration(ethipConfig);

		// fill Cycle times
		this.fillCycleTimes(ethipConfig);

		// fill Identity
		this.fillIdentity(ethipConfig);

		// fill Safety Parameters (currently empty)
		this.fillSafetyParameters(ethipConfig);

		// fill stamInputAssembly
		if (configuration.getStInputAssemblyList() != null) {
			// Runs only for a non-null list. A null list leaves the whole element out, while an
			// empty list still yields an empty list element.
			this.fillInputAssemblies(ethipConfig);
		}

		// fill stamOutputAssembly
		if (configuration.getStOutputAssemblyList() != null) {
			this.fillOutputAssemblies(ethipConfig);
		}

	}

	/**
	 * Copies three 32-bit values unchanged from the configuration's task cycle time object. A null
	 * object there throws a NullPointerException on the first getter.
	 */
	private void fillCycleTimes(EIPCONFIGURATIONSTRUCTURE ethipConfig) {
		EIPCYCLETIMES cycleTimes = this.factory.createEIPCYCLETIMES();
		cycleTimes.setFsst(DocumentUtils.ST);
		EthipTaskCycleTime ethipCycleTime = configuration.getEthipTaskCycleTime();

		INT32UDC ethCyleTime = this.factory.createINT32UDC();
		ethCyleTime.setFsst(DocumentUtils.ST);
		ethCyleTime.setValue(ethipCycleTime.getEthipCycleTime());
		cycleTimes.setU32EthipCycleTime(ethCyleTime);

		// taskCycle
		INT32UDC taskCycle = this.factory.createINT32UDC();
		taskCycle.setFsst(DocumentUtils.ST);
		taskCycle.setValue(ethipCycleTime.getEthipTaskCycleTimeMin());
		cycleTimes.setU32TaskCycleTimeMin(taskCycle);

		// minRPI
		INT32UDC minRPI = this.factory.createINT32UDC();
		minRPI.setFsst(DocumentUtils.ST);
		minRPI.setValue(ethipCycleTime.getEthipTaskRPI());
		// The value from getEthipTaskRPI is written as the minimum supported RPI.
		cycleTimes.setU32MinSupportedRPI(minRPI);
		ethipConfig.setCycleTimes(cycleTimes);
	}

	/**
	 * Writes vendor id, device type and product code as 16-bit elements and the product name as a
	 * string. The values pass through without any range check here.
	 */
	private void fillIdentity(EIPCONFIGURATIONSTRUCTURE ethipConfig) {
		EIPIDENTITY identity = this.factory.createEIPIDENTITY();
		identity.setFsst(DocumentUtils.ST);
		ethipConfig.setIdentity(identity);

		// vendorID
		INT16UDC vendorID = this.factory.createINT16UDC();
		vendorID.setFsst(DocumentUtils.ST);
		vendorID.setValue(configuration.getVendorId());
		identity.setU16Vendorid(vendorID);

		// deviceType
		INT16UDC deviceType = this.factory.createINT16UDC();
		deviceType.setFsst(DocumentUtils.ST);
		deviceType.setValue(configuration.getDeviceType());
		identity.setU16Devicetype(deviceType);

		// productCode
		INT16UDC produtCode = this.factory.createINT16UDC();
		produtCode.setFsst(DocumentUtils.ST);
		produtCode.setValue(configuration.getProductCode());
		identity.setU16ProductCode(produtCode);

		// productName
		StringDC productName = this.factory.createStringDC();
		productName.setFsst(DocumentUtils.ST);
		productName.setValue(configuration.getProductName());
		identity.setSProductName(productName);
	}

	private void fillSafetyParameters(EIPCONFIGURATIONSTRUCTURE ethipConfig) {
		// currently there are no safety parameters, so just an empty object
		EIPSAFETYPARAMETERS safetyParams = this.factory.createEIPSAFETYPARAMETERS();
		// The element is always written even though it has no children, using the FS state like
		// the root rather than ST.
		safetyParams.setFsst(DocumentUtils.FS);
		ethipConfig.setSafetyParameters(safetyParams);
	}

	/**
	 * Creates one INPUTASSEMBLYCONFIG per list entry, keeping the list order. Each entry gets, in
	 * turn, its instance number, production block, run-idle flag, endianness and module list.
	 */
	private void fillInputAssemblies(EIPCONFIGURATIONSTRUCTURE ethipConfig) {
		STINPUTASSEMBLYLIST stamInputAssembly = this.factory.createSTINPUTASSEMBLYLIST();
		stamInputAssembly.setFsst(DocumentUtils.ST);
		ethipConfig.setStInputAssemblyList(stamInputAssembly);
		for (int i = 0; i < configuration.getStInputAssemblyList().size(); i++) {
			EthipRuntimeStInputAssembly stInputAssembly = configuration.getStInputAssemblyList().get(i);

			INPUTASSEMBLYCONFIG inAs = this.factory.createINPUTASSEMBLYCONFIG();
			inAs.setFsst(DocumentUtils.ST);
			// The assembly is appended before its children are set; this works because the list
			// keeps the reference that is filled in below.
			stamInputAssembly.getAssemblyObject().add(inAs);

			// fill instance number
			INT16UDC instanceNum = this.factory.createINT16UDC();
			instanceNum.setFsst(DocumentUtils.ST);
			instanceNum.setValue(stInputAssembly.getInstanceNumber());
			inAs.setU16InstanceNumber(instanceNum);

			// fill production
			this.fillInputProduction(inAs, stInputAssembly);

			// fill Run Idle Header
			EIPBOOLEAN runIdleHeader = this.factory.createEIPBOOLEAN();
			runIdleHeader.setFsst(DocumentUtils.ST);
			runIdleHeader.setValue(stInputAssembly.isRunIdleHeader());
			inAs.setBRunIdle(runIdleHeader);

			// fill endianess
			StringDC endianess = this.factory.createStringDC();
			endianess.setFsst(DocumentUtils.ST);
			endianess.setValue(stInputAssembly.getEndianess());
			inAs.setSEndianess(endianess);

			// fill Modules
			this.fillInputModules(inAs, stInputAssembly);

		}
	}

	/**
	 * Builds the SSPID from the instance number. For example, instance 100 gives the name
	 * "ssp.platform.sw_domain::rio.ethernetip.aobj100", the BY_NAME algorithm and the MD5 of that
	 * name. The data length comes from the assembly's production object.
	 */
	private void fillInputProduction(INPUTASSEMBLYCONFIG inAs, EthipRuntimeStInputAssembly stInput) {
		EIPPRODUCTIONCONSUMPTION eipProd = this.factory.createEIPPRODUCTIONCONSUMPTION();
		eipProd.setFsst(DocumentUtils.ST);
		inAs.setProduction(eipProd);

		SSPIDTypeDC sspID = new SSPIDTypeDC();
		sspID.setFsst(DocumentUtils.ST);
		StringDC name = new StringDC();
		name.setFsst(DocumentUtils.ST);
		name.setValue(new StringBuilder("ssp.platform.sw_domain::rio.ethernetip.aobj").append(stInput.getInstanceNumber()).toString());
		sspID.setSSPIDName(name);
		SSPIDAlgorithmTypeDC algo = new SSPIDAlgorithmTypeDC();
		algo.setFsst(DocumentUtils.ST);
		algo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
		sspID.setSSPIDAlgorithm(algo);
		SSPTSSPIDDC tssspd = new SSPTSSPIDDC();
		tssspd.setFsst(DocumentUtils.ST);
		// The prefix is already lower case and digits are unaffected, so lower-casing leaves these
		// names unchanged before hashing.
		tssspd.setValue(DocumentUtils.getMD5(name.getValue().toLowerCase()));
		sspID.setSSPIDMD5(tssspd);
		eipProd.setSSPID(sspID);

		INT16UDC dataLength = new INT16UDC();
		dataLength.setFsst(DocumentUtils.ST);
		// A null production object throws a NullPointerException here, after the SSPID has already
		// been attached.
		dataLength.setValue(stInput.getProduction().getDataLength());
		eipProd.setU16DataLength(dataLength);

	}

	/**
	 * Adds one named module element per runtime module, in list order. An empty module list leaves
	 * an empty list element, and a null list throws a NullPointerException at the loop.
	 */
	private void fillInputModules(INPUTASSEMBLYCONFIG inAs, EthipRuntimeStInputAssembly stInAs) {
		EIPINPUTMODULELIST stAm = this.factory.createEIPINPUTMODULELIST();
		stAm.setFsst(DocumentUtils.ST);
		inAs.setVirtualModuleList(stAm);

		for (EthipRuntimeModule rtModule : stInAs.getModuleList()) {
			EIPINPUTMODULE module = this.factory.createEIPINPUTMODULE();
			module.setFsst(DocumentUtils.ST);
			// Reads the list back through inAs, which returns the stAm element set just above.
			inAs.getVirtualModuleList().getInputModule().add(module);

			EIPINPUTMODULENAME name = this.factory.createEIPINPUTMODULENAME();
			name.setFsst(DocumentUtils.ST);
			name.setValue(rtModule.getName());
			module.setSName(name);
		}

	}

	/**
	 * Mirrors fillInputAssemblies for outputs. The consumption block replaces production, and the
	 * use-status-word flag replaces the run-idle flag.
	 */
	private void fillOutputAssemblies(EIPCONFIGURATIONSTRUCTURE ethipConfig) {
		STOUTPUTASSEMBLYLIST stamOutputAssembly = this.factory.createSTOUTPUTASSEMBLYLIST();
		stamOutputAssembly.setFsst(DocumentUtils.ST);
		ethipConfig.setStOutputAssemblyList(stamOutputAssembly);
		for (int i = 0; i < configuration.getStOutputAssemblyList().size(); i++) {
			EthipRuntimeStOutputAssembly stOutputAssembly = configuration.getStOutputAssemblyList().get(i);

			OUTPUTASSEMBLYCONFIG outAs = this.factory.createOUTPUTASSEMBLYCONFIG();
			outAs.setFsst(DocumentUtils.ST);
			stamOutputAssembly.getAssemblyObject().add(outAs);

			// fill instance number
			INT16UDC instanceNum = this.factory.createINT16UDC();
			instanceNum.setFsst(DocumentUtils.ST);
			instanceNum.setValue(stOutputAssembly.getInstanceNumber());
			outAs.setU16InstanceNumber(instanceNum);

			// fill consumption
			this.fillOutputProduction(outAs, stOutputAssembly);

			// fill Status Word
			EIPBOOLEAN useStatus = this.factory.createEIPBOOLEAN();
			useStatus.setFsst(DocumentUtils.ST);
			useStatus.setValue(stOutputAssembly.isUseStatusWord());
			outAs.setBUseStatusWord(useStatus);

			// fill endianess
			StringDC endianess = this.factory.createStringDC();
			endianess.setFsst(DocumentUtils.ST);
			endianess.setValue(stOutputAssembly.getEndianess());
			outAs.setSEndianess(endianess);

			// fill Modules
			this.fillOutputModules(outAs, stOutputAssembly);

		}
	}

	/**
	 * Fills the consumption element, although the method name says production. The SSPID name uses
	 * the same pattern as the input side, so an input and an output assembly with equal instance
	 * numbers share the name. The digest field is the MD5 of the lower-cased name, as on the
	 * input side.
	 */
	private void fillOutputProduction(OUTPUTASSEMBLYCONFIG outAs, EthipRuntimeStOutputAssembly stOutput) {
		EIPPRODUCTIONCONSUMPTION eipProd = this.factory.createEIPPRODUCTIONCONSUMPTION();
		eipProd.setFsst(DocumentUtils.ST);
		outAs.setConsumption(eipProd);

		SSPIDTypeDC sspID = new SSPIDTypeDC();
		sspID.setFsst(DocumentUtils.ST);
		StringDC name = new StringDC();
		name.setFsst(DocumentUtils.ST);
		name.setValue(new StringBuilder("ssp.platform.sw_domain::rio.ethernetip.aobj").append(stOutput.getInstanceNumber()).toString());
		sspID.setSSPIDName(name);
		SSPIDAlgorithmTypeDC algo = new SSPIDAlgorithmTypeDC();
		algo.setFsst(DocumentUtils.ST);
		algo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
		sspID.setSSPIDAlgorithm(algo);
		SSPTSSPIDDC tssspd = new SSPTSSPIDDC();
		tssspd.setFsst(DocumentUtils.ST);
		tssspd.setValue(DocumentUtils.getMD5(name.getValue().toLowerCase()));
		sspID.setSSPIDMD5(tssspd);
		eipProd.setSSPID(sspID);

		INT16UDC dataLength = new INT16UDC();
		dataLength.setFsst(DocumentUtils.ST);
		// A null consumption object throws a NullPointerException here, after the SSPID is already
		// attached.
		dataLength.setValue(stOutput.getConsumption().getDataLength());
		eipProd.setU16DataLength(dataLength);
	}

	/**
	 * Adds one named output module element per runtime module, in list order. An empty list leaves
	 * an empty list element, and a null list throws a NullPointerException at the loop.
	 */
	private void fillOutputModules(OUTPUTASSEMBLYCONFIG outAs, EthipRuntimeStOutputAssembly stOutAs) {
		EIPOUTPUTMODULELIST stAm = this.factory.createEIPOUTPUTMODULELIST();
		stAm.setFsst(DocumentUtils.ST);
		outAs.setVirtualModuleList(stAm);

		for (EthipRuntimeModule rtModule : stOutAs.getModuleList()) {
			EIPOUTPUTMODULE module = this.factory.createEIPOUTPUTMODULE();
			module.setFsst(DocumentUtils.ST);
			outAs.getVirtualModuleList().getOutputModule().add(module);

			EIPOUTPUTMODULENAME name = this.factory.createEIPOUTPUTMODULENAME();
			name.setFsst(DocumentUtils.ST);
			name.setValue(rtModule.getName());
			module.setSName(name);
		}
	}

}
