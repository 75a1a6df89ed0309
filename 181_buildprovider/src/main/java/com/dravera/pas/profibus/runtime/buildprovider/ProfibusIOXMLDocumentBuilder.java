/*
 * Turns a ProfibusRuntimeConfiguration into a DP-slave configuration document. createProfibusIO
 * stores the configuration in a field, creates an empty document through DocumentUtils with fixed
 * type identifiers and a lower-cased name, and then calls fillContent, which reads that field to
 * fill the content tree. The tree holds bus endianness, a cycle time, one module entry per runtime
 * module and a block of diagnosis activation flags. Every element created here is stamped with
 * DocumentUtils.ST.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.RIODPSLAVECONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TBOOLEAN;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TDIAGNOSISACTIVATION;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSDIAGNOSISCONFIG;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSDPCONFIG;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TMODULECONFIG;

import org.apache.log4j.Logger;

public class ProfibusIOXMLDocumentBuilder {
	
	private ObjectFactory objectFactory;
	private ProfibusRuntimeConfiguration configuration;
	/**
	 * Created lazily by getLogger and stays null until the first call.
	 */
	private static Logger logger = null;
	
	/**
	 * Written into the document header as its version.
	 */
	public static final String version = "0.2";
	public static Logger getLogger() {
		if (null == logger)
			logger = PlatformCorePlugin.getLogger(ProfibusIOXMLDocumentBuilder.class);

		return logger;
	}

	public ProfibusIOXMLDocumentBuilder() {
		setObjectFactory(new ObjectFactory());
	}

	public SSPDocumentType createProfibusIO(ProfibusRuntimeConfiguration prc) {
		// Has to be assigned before fillContent runs, because fillContent reads the configuration
		// from this field rather than from a parameter.
		configuration = prc;
		SSPDocumentType sspDocumentType = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::rio.dpslave.config",
				ProfibusDomainLogic.getDocumentName(prc).toLowerCase(),
				version,
				"ssp.platform.sw_domain::pst.document.content.v1");
		// This content element comes from createNewDocument, and fillContent hangs the RIO content
		// under it.
		SSPDocumentContentAnyType any = sspDocumentType.getDocumentContent().getDocumentContentAny();
		fillContent(any);
		return sspDocumentType;
	}

	private void setObjectFactory(ObjectFactory objectFactory) {
		this.objectFactory = objectFactory;
	}
	
	
	private void fillContent(SSPDocumentContentAnyType any) {
		
		RIODPSLAVECONFIGCONTENT content = objectFactory.createRIODPSLAVECONFIGCONTENT();
		content.setFsst(DocumentUtils.ST);
		// Attached while still empty. Later setters act on the same object, so everything filled
		// in below still ends up in the document.
		any.setAny(content);
		
		
		TFBUSDPCONFIG tfb = objectFactory.createTFBUSDPCONFIG();
		tfb.setFsst(DocumentUtils.ST);
		
		
		StringDC sfb = objectFactory.createStringDC();
		sfb.setFsst(DocumentUtils.ST);

		// A configuration with byte swap set gives "big"; any other gives "little".
		if(configuration.isByteSwap() == true){
			sfb.setValue("big");
		}else {
			sfb.setValue("little");
		}
		tfb.setSFbusEndianess(sfb);	
		
		

		INT32UST cyc = objectFactory.createINT32UST();
		cyc.setFsst(DocumentUtils.ST);

		// Only the first task is consulted, so the list must not be empty. A cycle time of 0 falls
		// back to the generic configuration's ticker value: for example, 0 uses the ticker value
		// and 5000 stays 5000.
		if(configuration.getTasks().get(0).getCycleTime() == 0){
			cyc.setValue(configuration.getRioGenericConfiguration()
					.getCycleTimeTicker());
		}else{
			cyc.setValue(configuration.getTasks().get(0).getCycleTime());

		}

		content.setU32CycleTime(cyc);
		content.setTFbusDPConfig(tfb);
		
		
		TFBUSASSEMBLY asse = objectFactory.createTFBUSASSEMBLY();
		asse.setFsst(DocumentUtils.ST);

		// Adds one module entry per runtime module, in list order. An empty module list leaves an
		// assembly with no entries.
		for (ProfibusRuntimeModule info : configuration.getModules()) {
			
			TMODULECONFIG mod = objectFactory.createTMODULECONFIG();
			mod.setFsst(DocumentUtils.ST);
			
			StringDC  profibusMD = objectFactory.createStringDC();
			profibusMD.setValue(info.getMasterModuleName());
			profibusMD.setFsst(DocumentUtils.ST);
			
			mod.setSGSDName(profibusMD);
			
			StringDC  profibusSLSD = objectFactory.createStringDC();
			profibusSLSD.setValue(info.getSlaveModuleName());
			profibusSLSD.setFsst(DocumentUtils.ST);
			
			mod.setSPSS4000Name(profibusSLSD);
			
			
			INT8UST  one = objectFactory.createINT8UST();
			INT8UST  two = objectFactory.createINT8UST();
			INT8UST  three = objectFactory.createINT8UST();
			
			
			one.setFsst(DocumentUtils.ST);
			two.setFsst(DocumentUtils.ST);
			three.setFsst(DocumentUtils.ST);

			// Each octet is narrowed with a (short) cast before it is stored in its INT8UST
			// element.
			one.setValue((short)info.getOctet1());
			two.setValue((short)info.getOctet2());
			three.setValue((short)info.getOctet3());
			
			mod.setU8Octet1(one);
			mod.setU8Octet2(two);
			mod.setU8Octet3(three);


			
			asse.getTModuleConfig().add(mod);
			
		}
		
		content.setTFbusAssembly(asse);
		
		
		// Holds a single activation element whose boolean flags are copied one by one from
		// configuration.getDiagnostics().
		TFBUSDIAGNOSISCONFIG Diag = objectFactory.createTFBUSDIAGNOSISCONFIG();
		Diag.setFsst(DocumentUtils.ST);
		

		TDIAGNOSISACTIVATION Diag1 = objectFactory.createTDIAGNOSISACTIVATION();
		Diag1.setFsst(DocumentUtils.ST);
		
		Diag.setTDiagnosisActivation(Diag1);
		

		TBOOLEAN Diag3 = objectFactory.createTBOOLEAN();
		Diag3.setFsst(DocumentUtils.ST);
		Diag3.setValue(configuration.getDiagnostics().isDeviceError());
		Diag1.setBoDeviceError(Diag3);

		
		TBOOLEAN Diag4 = objectFactory.createTBOOLEAN();
		Diag4.setFsst(DocumentUtils.ST);
		Diag4.setValue(configuration.getDiagnostics().isDeviceWarning());
		Diag1.setBoDeviceWarning(Diag4);

		TBOOLEAN Diag5 = objectFactory.createTBOOLEAN();
		Diag5.setFsst(DocumentUtils.ST);
		Diag5.setValue(configuration.getDiagnostics().isFsForceingActive());
		Diag1.setBoFsForcingActive(Diag5);
		
		TBOOLEAN Diag6 = objectFactory.createTBOOLEAN();
		Diag6.setFsst(DocumentUtils.ST);
		Diag6.setValue(configuration.getDiagnostics().isFsSnpError());
		Diag1.setBoFsSnpError(Diag6);
		
		TBOOLEAN Diag7 = objectFactory.createTBOOLEAN();
		Diag7.setFsst(DocumentUtils.ST);
		Diag7.setValue(configuration.getDiagnostics().isInvalidData());
		Diag1.setBoInvalidData(Diag7);

		TBOOLEAN Diag8 = objectFactory.createTBOOLEAN();
		Diag8.setFsst(DocumentUtils.ST);
		Diag8.setValue(configuration.getDiagnostics().isModulbusError());
		Diag1.setBoModulbusError(Diag8);

		TBOOLEAN Diag9 = objectFactory.createTBOOLEAN();
		Diag9.setFsst(DocumentUtils.ST);
		// The SnpRtfl error flag is always written as false, whatever the diagnostics hold.
		Diag9.setValue(false);
		Diag1.setBoSnpRtflError(Diag9);

		TBOOLEAN Diag10 = objectFactory.createTBOOLEAN();
		Diag10.setFsst(DocumentUtils.ST);
		Diag10.setValue(configuration.getDiagnostics().isStForcingActive());
		Diag1.setBoStForcingActive(Diag10);

		TBOOLEAN Diag11 = objectFactory.createTBOOLEAN();
		Diag11.setFsst(DocumentUtils.ST);
		Diag11.setValue(configuration.getDiagnostics().isStSnpError());
		Diag1.setBoStSnpError(Diag11);
		
		content.setTFbusDiagnosisConfig(Diag);
		
		content.setTFbusDPConfig(tfb);
		
	}
}
