/*
 * Builds the device application document in one DocumentUtils call. The name comes from the
 * configuration's device application. The version is computed as in the config builder, but with
 * the dab namespace. A fixed document version, the configuration itself and a generic document
 * name are passed on, with the BY_CONTENT algorithm.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRTNamingUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

/**
 * 
 * This Class creates the DAB Configuration XML Document for the EthernetIP Safety Runtime. <br>
 * 	
 *
 */
public class EthipDeviceApplicationXMLDocumentBuilder {

	private static final String dabConfigNamespace = "ssp.platform.sw_domain::sfw.dab.config.v1"; 
	/**
	 * Passed unchanged as the document version to every device application document this builder
	 * creates.
	 */
	private static final long documentVersion = 1;
 	
	public EthipDeviceApplicationXMLDocumentBuilder() {

	}
	
	public SSPDocumentType createEthipDevAppl(EthipRuntimeConfiguration ethipConfig) {
		SSPDocumentType doc = DocumentUtils.createNewDeviceApplicationDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1", dabConfigNamespace,ethipConfig.getDeviceApplication().getDeviceApplicationDocumentName(),
				EthipDDFUtils.getEthipDocumentVersion(String.valueOf(ethipConfig.getParentDevice().getDeviceOrderNumber()),(int) ethipConfig.getParentDevice().getFirmwareInformation().getReleaseCycleNumber(), ethipConfig.getEntityName(),dabConfigNamespace),"ssp.platform.sw_domain::pst.document.content.v1",documentVersion,ethipConfig,EthipRTNamingUtils.getGenericDocName(ethipConfig),SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
 		return doc;
	}
	
}
