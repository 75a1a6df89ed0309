/*
 * Builds the PROFIsafe IO configuration document for one runtime configuration. createProfibusIO
 * stores the configuration in a field, requires the device's document converter version to be
 * "0.1", creates an empty document and passes its content slot to populateContent. populateContent
 * reads only that field, so it must run after createProfibusIO has set it. It builds a DP slave
 * part marked ST and a PROFIsafe part marked FS, adds one module entry per runtime module, and
 * adds the diagnosis flags. get_rt_octetN supplies the three config bytes of non-failsafe modules
 * by calling getOctet1 to getOctet3 reflectively.
 */
package com.dravera.pas.profisafe.runtime.buildprovider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profisafe.runtime.buildprovider.util.DeviceInfoAccessor;
import com.dravera.pas.profisafe.runtime.buildprovider.util.ProfisafeDDFUtils;
import com.dravera.pas.profisafe.runtime.buildprovider.util.ProfisafeRuntimeGeneralUtil;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TBOOLEAN;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TDIAGNOSISACTIVATION;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TDPSLAVECONFIGURATION;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSCONFIGBYTES;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSDIAGNOSISCONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TFBUSDPCONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFEASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFECONFIGURATION;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.TPROFISAFEPARAMETERS;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * This will provide methods to create ProfisafeIO Configuration XMLDocumentType
 * from the Profisafe Configuration Model
 */
public class ProfisafeIOXMLDocumentBuilder {

	/**
	 * This will construct the Profisafe IO XML document for the given
	 * Profisafe configuration
	 * 
	 * @param aParentProject
	 * @param profisafeConfiguration
	 */
	public SSPDocumentType createProfibusIO(final IPasProject aParentProject,
			final ProfisafeRuntimeConfiguration profisafeConfiguration) {

		// Every call overwrites this field, and populateContent reads it later, so a builder
		// instance always holds the configuration of its most recent call.
		this.runtimeConfiguration = profisafeConfiguration;

		// get the parent device of this Profisafe configuration
		final PilzDevice _parentDevice = this.runtimeConfiguration
				.getParentDevice();

		// The accessor supplies the order number and release cycle number that, with the entity
		// name and namespace, select the converter version.
		final DeviceInfoAccessor _deviceInfoAccessor = new DeviceInfoAccessor(
				_parentDevice);

		// get the document converter version of this Profisafe configuration
		final String _DocumentConverterVersion = ProfisafeDDFUtils
				.getDocumentConverterVersion(_deviceInfoAccessor.getOrderNo(),
						_deviceInfoAccessor.getReleaseCycleNumber(),
						this.runtimeConfiguration.getEntityName(),
						ProfisafeIOXMLDocumentBuilder.configNamespace);

		// String compareTo returns 0 only for identical text, so "0.10" or "0.1.0" fail this check
		// just as "0.2" does.
		ProfisafeRuntimeGeneralUtil.assertStrict(_DocumentConverterVersion.compareTo("0.1") == 0,
				"Expected version of 0.1");

		// The converter version checked above is passed along with the document name, which is
		// lower-cased before use.
		final SSPDocumentType xmlDocument = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::rio.dps.fs.config",

		ProfibusDomainLogic.getPsafeDocumentName(aParentProject,
				runtimeConfiguration).toLowerCase(),
				_DocumentConverterVersion,
				"ssp.platform.sw_domain::pst.document.content.v1");

		// The content element is filled in place; populateContent returns nothing, so the document
		// returned below already carries everything it added.
		populateContent(xmlDocument.getDocumentContent()
				.getDocumentContentAny());

		return xmlDocument;
	}

	/**
	 * This puts together the whole Config Content for the Profisafe map format.
	 * 
	 * @param content
	 */
	private void populateContent(final SSPDocumentContentAnyType content) {

		// The root is attached to the content before its children exist; all later setters change
		// this same object, so they still show up in the document.
		final RIODPSFSCONFIGCONTENT mainConfigElement = new RIODPSFSCONFIGCONTENT();
		mainConfigElement.setFsst(DocumentUtils.FS);
		content.setAny(mainConfigElement);

		mainConfigElement.setDPslaveConfiguration(this.objectFactory
				.createTDPSLAVECONFIGURATION());
		mainConfigElement.getDPslaveConfiguration().setFsst(DocumentUtils.ST);

		final TPROFISAFECONFIGURATION profisafeConfig = this.objectFactory
				.createTPROFISAFECONFIGURATION();
		profisafeConfig.setFsst(DocumentUtils.FS);
		final TPROFISAFEPARAMETERS profisafeParams = new TPROFISAFEPARAMETERS();
		profisafeParams.setFsst(DocumentUtils.FS);
		final INT16UFS fdestAddr = new INT16UFS();
		fdestAddr.setFsst(DocumentUtils.FS);
		// 1 is only a starting value: this same INT16UFS object is overwritten with getFDestAddr()
		// of each failsafe module in the loop below, so the last failsafe module seen decides the
		// value.
		fdestAddr.setValue(1);
		profisafeParams.setU16FDestAddr(fdestAddr);
		profisafeConfig.setTProfisafeParams(profisafeParams);

		final TFBUSDPCONFIG dpconfig = this.objectFactory.createTFBUSDPCONFIG();
		dpconfig.setFsst(DocumentUtils.ST);

		final StringDC byteSwap = null;
		// Set Fbus-Endianess
		final String s;
		// Byte swap selects "big" endianness, otherwise "little". The same value is set
		// on both the DP config and the PROFIsafe config.
		if (this.runtimeConfiguration.isByteSwap()) {
			s = "big";
		} else {
			s = "little";
		}

		// The DP copy is marked ST and the PROFIsafe copy FS; the text is the same.
		final StringDC EndianessString = BasicTypeFactory.getInstance()
				.createStringDC(DocumentUtils.ST, s);

		dpconfig.setSFbusEndianess(EndianessString);
		profisafeConfig.setSProfisafeEndianess(BasicTypeFactory.getInstance()
				.createStringDC(DocumentUtils.FS, s));

		long cyclet = 0;
		final INT32UST cycletime = this.objectFactory.createINT32UST();
		cycletime.setFsst(DocumentUtils.ST);
		// Only the first task's cycle time is used, copied unchanged into the ST and FS cycle-time
		// elements (10000 gives 10000 in both). The configuration needs at least one task, since
		// get(0) on an empty list throws IndexOutOfBoundsException.
		cyclet = this.runtimeConfiguration.getTasks().get(0)
				.getCycleTime();
		cycletime.setValue(cyclet);
		mainConfigElement.getDPslaveConfiguration().setU32CycleTime(cycletime);

		// Profisafe Cycle Time is the same as SFBUS.
		final INT32UFS cycletime1 = this.objectFactory.createINT32UFS();
		cycletime1.setFsst(DocumentUtils.FS);
		cycletime1.setValue(cyclet);
		profisafeConfig.setU32ProfisafeCycleTime(cycletime1);

		mainConfigElement.getDPslaveConfiguration().setTFbusDPConfig(dpconfig);

		final TFBUSASSEMBLY profibusAssembly = this.objectFactory
				.createTFBUSASSEMBLY();
		profibusAssembly.setFsst(DocumentUtils.ST);

		// The list is raw; each element is cast to ProfisafeRuntimeModule in the loop, so any
		// other element type fails with a ClassCastException.
		final EList modules = this.runtimeConfiguration.getModules();

		int countProfisafeModules = 0;
		final TPROFISAFEASSEMBLY profisafeAssem = new TPROFISAFEASSEMBLY();
		profisafeAssem.setFsst(DocumentUtils.FS);

		// One module entry is appended per module, in list order, whichever kind the module is.
		for (final Iterator iter = modules.iterator(); iter.hasNext();) {
			final ProfisafeRuntimeModule currentRuntimeModule = (ProfisafeRuntimeModule) iter
					.next();

			final TMODULECONFIG moduleConfig = this.objectFactory
					.createTMODULECONFIG();
			moduleConfig.setFsst(DocumentUtils.ST);

			// The master module name fills the GSD name and the slave module name fills the
			// PSS4000 name.
			final StringDC SGSDName = this.objectFactory.createStringDC();
			SGSDName.setValue(currentRuntimeModule.getMasterModuleName());
			SGSDName.setFsst(DocumentUtils.ST);
			moduleConfig.setSGSDName(SGSDName);

			final StringDC SPSS4000Name = this.objectFactory.createStringDC();
			SPSS4000Name.setValue(currentRuntimeModule.getSlaveModuleName());
			SPSS4000Name.setFsst(DocumentUtils.ST);
			moduleConfig.setSPSS4000Name(SPSS4000Name);

			// SFBUS-Config
			final TFBUSCONFIGBYTES fbusConfigByte = new TFBUSCONFIGBYTES();
			fbusConfigByte.setFsst(DocumentUtils.ST);

			// Failsafe modules take their config bytes from their own list, which may have any
			// length. All other modules always get exactly three bytes.
			if (currentRuntimeModule instanceof ProfisafeRuntimeFailsafeModule) {

				// This count decides below whether the PROFIsafe part is written at all.
				++countProfisafeModules;

				final ProfisafeRuntimeFailsafeModule failsafeMod = (ProfisafeRuntimeFailsafeModule) currentRuntimeModule;

				// This overwrites the shared address object created above, not a per-module copy.
				fdestAddr.setValue(failsafeMod.getFDestAddr());

				final EList octets = failsafeMod.getConfigBytes();
				for (final Iterator iter1 = octets.iterator(); iter1.hasNext();) {
					final int octetN1 = ((Integer) iter1.next()).intValue();

					final INT8UST octets1 = new INT8UST();
					octets1.setFsst(DocumentUtils.ST);
					// Each Integer is narrowed to short for the 8-bit element. 200 stays 200, but
					// values outside the short range would wrap.
					octets1.setValue((short) octetN1);
					fbusConfigByte.getU8Octet().add(octets1);
				}

				// Fill in the SPROFISAFE submodules only for the profisafe
				// module
				for (final Iterator iterSubMod = failsafeMod.getSubModules()
						.iterator(); iterSubMod.hasNext();) {
					final ProfisafeRuntimeModule currentSubModule = (ProfisafeRuntimeModule) iterSubMod
							.next();

					// Fill in the profisafe module names

					final StringDC submodule = BasicTypeFactory.getInstance()
							.createStringDC(DocumentUtils.ST,
									currentSubModule.getSlaveModuleName());
					// The submodule names of every failsafe module are collected in the one shared
					// PROFIsafe assembly, in iteration order.
					profisafeAssem.getSSubmodule().add(submodule);
				}

			} else {

				// Non-Profisafe module, 3 fbus config bytes present

				for (int octetN = 1; octetN <= 3; ++octetN) {
					// N runs 1, 2, 3, so the getters getOctet1, getOctet2 and getOctet3 are called
					// in that order.
					final INT8UST octet = get_rt_octetN(octetN,
							currentRuntimeModule);
					fbusConfigByte.getU8Octet().add(octet);
				}
			}

			moduleConfig.setTFbusConfigBytes(fbusConfigByte);

			// Add the constructed moduleConfig to the assembly element
			profibusAssembly.getTModuleConfig().add(moduleConfig);

		}

		// Add the constructed profisafe assembly to the config element
		// only if exactly one profisafe module is present
		final int expectedCount = 1;
		// With zero failsafe modules, or with two or more, the PROFIsafe configuration, its
		// parameters, cycle time, endianness and collected submodule names are all left out. The
		// module entries above are written in every case.
		if (countProfisafeModules == expectedCount) {
			// * add only if there is a single profisafe module *
			mainConfigElement.setPROFIsafeConfiguration(profisafeConfig);
			profisafeConfig.setTProfisafeAssembly(profisafeAssem);
		}

		// The assembly is attached only after the loop, once it holds an entry for every module.
		mainConfigElement.getDPslaveConfiguration().setTFbusAssembly(
				profibusAssembly);
		// Diagnostics

		final TFBUSDIAGNOSISCONFIG diagnostics = new TFBUSDIAGNOSISCONFIG();
		diagnostics.setFsst(DocumentUtils.ST);

		final TDIAGNOSISACTIVATION diagnosticsactivation = this.objectFactory
				.createTDIAGNOSISACTIVATION();
		diagnosticsactivation.setFsst(DocumentUtils.ST);
		diagnostics.setTDiagnosisActivation(diagnosticsactivation);

		final TBOOLEAN BoDeviceError = this.objectFactory.createTBOOLEAN();
		BoDeviceError.setFsst(DocumentUtils.ST);
		// Each flag is copied from the configuration's diagnostics object, so getDiagnostics()
		// must return a non-null object.
		BoDeviceError.setValue((this.runtimeConfiguration.getDiagnostics()
				.isDeviceError()));
		diagnosticsactivation.setBoDeviceError(BoDeviceError);

		final TBOOLEAN BoDeviceWarning = this.objectFactory.createTBOOLEAN();
		BoDeviceWarning.setFsst(DocumentUtils.ST);
		BoDeviceWarning.setValue((this.runtimeConfiguration.getDiagnostics()
				.isDeviceWarning()));
		diagnosticsactivation.setBoDeviceWarning(BoDeviceWarning);

		final TBOOLEAN BoFsForcingActive = this.objectFactory.createTBOOLEAN();
		BoFsForcingActive.setFsst(DocumentUtils.ST);
		BoFsForcingActive.setValue((this.runtimeConfiguration.getDiagnostics()
				.isFsForceingActive()));
		diagnosticsactivation.setBoFsForcingActive(BoFsForcingActive);

		final TBOOLEAN BoFsSnpError = this.objectFactory.createTBOOLEAN();
		BoFsSnpError.setFsst(DocumentUtils.ST);
		BoFsSnpError.setValue((this.runtimeConfiguration.getDiagnostics()
				.isFsSnpError()));
		diagnosticsactivation.setBoFsSnpError(BoFsSnpError);

		final TBOOLEAN BoInvalidData = this.objectFactory.createTBOOLEAN();
		BoInvalidData.setFsst(DocumentUtils.ST);
		BoInvalidData.setValue(this.runtimeConfiguration.getDiagnostics()
				.isInvalidData());
		diagnosticsactivation.setBoInvalidData(BoInvalidData);

		final TBOOLEAN BoModulbusError = this.objectFactory.createTBOOLEAN();
		BoModulbusError.setFsst(DocumentUtils.ST);
		BoModulbusError.setValue(this.runtimeConfiguration.getDiagnostics()
				.isModulbusError());
		diagnosticsactivation.setBoModulbusError(BoModulbusError);

		// always set to false
		final TBOOLEAN BoSnpRtflError = this.objectFactory.createTBOOLEAN();
		BoSnpRtflError.setFsst(DocumentUtils.ST);
		// This flag alone takes its value from no configuration setting.
		BoSnpRtflError.setValue(false);
		diagnosticsactivation.setBoSnpRtflError(BoSnpRtflError);

		final TBOOLEAN BoStForcingActive = this.objectFactory.createTBOOLEAN();
		BoStForcingActive.setFsst(DocumentUtils.ST);
		BoStForcingActive.setValue((this.runtimeConfiguration.getDiagnostics()
				.isStForcingActive()));
		diagnosticsactivation.setBoStForcingActive(BoStForcingActive);

		final TBOOLEAN BoStSnpError = this.objectFactory.createTBOOLEAN();
		BoStSnpError.setFsst(DocumentUtils.ST);
		BoStSnpError.setValue((this.runtimeConfiguration.getDiagnostics()
				.isStSnpError()));
		diagnosticsactivation.setBoStSnpError(BoStSnpError);

		mainConfigElement.getDPslaveConfiguration().setTFbusDiagnosisConfig(
				diagnostics);
		mainConfigElement.getDPslaveConfiguration().setTFbusDPConfig(dpconfig);

	}

	// Map from octetN to its getter
	public INT8UST get_rt_octetN(final int N,
			final ProfisafeRuntimeModule currentRuntimeModule) {

		// A new ST-marked element is created for each call, so callers can add the result to a
		// list without sharing it.
		final INT8UST octetN1 = this.objectFactory.createINT8UST();
		octetN1.setFsst(DocumentUtils.ST);

		try {
			// For N = 2 this looks up the public no-argument method getOctet2. A null
			// parameter-type array counts as no parameters, and any N without a matching getter
			// ends in NoSuchMethodException.
			final Method m = ProfisafeRuntimeModule.class
					.getMethod("getOctet" + N, (Class[]) null);
			final int mval = ((Integer) m.invoke(currentRuntimeModule,
					(Object[]) null)).intValue();
			// The getter's int is narrowed to short, as is done for the failsafe config bytes.
			octetN1.setValue((short) mval);
			return octetN1;
		} catch (final SecurityException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (final NoSuchMethodException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (final IllegalArgumentException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (final IllegalAccessException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (final InvocationTargetException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * This field is set by createProfibusIO and shared with populateContent; it is null until the
	 * first call.
	 */
	private ProfisafeRuntimeConfiguration runtimeConfiguration;

	/**
	 * The XML Factory to make objects of the config document as per the given
	 * namespace
	 */
	private final ObjectFactory objectFactory = new ObjectFactory();

	/**
	 * This is the same text as the document type passed to createNewDocument; here it selects the
	 * converter version lookup.
	 */
	private static final String configNamespace = "ssp.platform.sw_domain::rio.dps.fs.config";

}
