/*
 * Converts a safety-network configuration document into a destination configuration object.
 * transformContent casts the document content and lets SnetConfigBuilder fill the destination.
 * Then, when the config type is not "st" and the source has an FS configuration section,
 * SafetyNetConfigurator adds to the same destination. Mode, config type and FS mode are fixed at
 * construction and passed to the helpers on each call.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.nm.config.snet.ObjectFactory;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.nm.safetynet.SSPNMCONFIGURATION;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo.TransformerType;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import renretra.xml2bin_base.config.SafetyNetConfigurator;
import renretra.xml2bin_base.config.SnetConfigBuilder;

@UsageInfo(usage = Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType = TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion = "0", minorVersion = "2", revisionNr = "$Revision: 89219 $", revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $", revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_NM_CONFIG_SNET_TRANSFORM.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "2", upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::nm.snet.document.config.v1")
public class NmConfigSnetTransform extends AbstractXmlTransform {

	/**
	 * These values are only forwarded to the builder and the configurator; apart from the "st"
	 * check, this class does not interpret them.
	 */
	private final int mode;
	private final String configType;
	private final int fsMode;

	private final static Package sourcePackage = ObjectFactory.class.getPackage();
	private final static Package destPackage = com.dravera.ssp.xmlmodel.nm.safetynet.ObjectFactory.class.getPackage();
	private final static String schemaPath = "../../../renretra/xsd_ssp/xsd_ssp_Documents/NM_SAFETYNET.xsd";

	public NmConfigSnetTransform(final boolean validateSchema, final int mode, final String configType, final int fsMode) {
		super(sourcePackage, destPackage, schemaPath, validateSchema);
		this.mode = mode;
		this.configType = configType;
		this.fsMode = fsMode;
	}

	@Override
	public void transformContent(final SSPDocumentType doc, final SSPDocumentContentType to) {

		final SSPNMCONFIGSNET origConfig = (SSPNMCONFIGSNET) doc.getDocumentContent().getDocumentContentAny().getAny();
		final SSPNMCONFIGURATION destConfig = new SSPNMCONFIGURATION();

		new SnetConfigBuilder(mode, configType).build(origConfig, destConfig);

		// The builder must run first, because the configurator receives the same destConfig the
		// builder filled. The comparison with "st" is exact and case-sensitive, so "ST" still
		// triggers the configurator.
		if (!configType.equals("st") && origConfig.getSSPNMFSCONFIGURATION() != null) {
			new SafetyNetConfigurator(mode, configType, fsMode).generateConfig(origConfig, destConfig);
		}

		final SSPDocumentContentAnyType any = new SSPDocumentContentAnyType();
		any.setAny(destConfig);

		to.setDocumentContentAny(any);
	}

	/**
	 * Besides its final fields, the class keeps no state between calls. So the instance serves as
	 * its own transform, and reset has nothing to clear.
	 */
	@Override
	public IXMLTransform findTransform() {
		return this;
	}

	@Override
	public void reset() {
	}

}
