/*
 * Converts a document whose content is an SNET network-management configuration into one whose
 * content is an SSPNMCONFIGURATION. The constructor hands the source and target model packages and
 * the schema location to AbstractXmlTransform, and keeps the channel, FS mode and FS config ID for
 * the builders. transformContent runs SNETConfigBuilder over the source, then, when the mode and
 * content allow, SnetConfigBuilder on the same target object, and wraps the result as the
 * destination's content. The converter returns itself as its transform.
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

import renretra.xml2bin_base.snet.SNETConfigBuilder;
import renretra.xml2bin_base.snet.SnetConfigBuilder;

@UsageInfo(usage=Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType=TransformerType.TRANS2CONV)
@OwnVersionInfo(	
					majorVersion="0",
					minorVersion="2",
					revisionNr="$Revision: 89219 $",
					revisionAuthor="$Author: devuser $",
					revisionDate="$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $",
					revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_base/XML2BIN_NM_CONFIG_SNET_TRANSFORM.java $")
@SupportedVersionInfo(	majorSupVersion="0",
						lowerVersionBoundary="2",
						upperVersionBoundary="2")
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::nm.snet.document.config.v1")	
public class SnetNmConfigConverter extends AbstractXmlTransform
{
	/**
	 * The channel, mode and config ID are fixed at construction and passed unchanged to both
	 * builders on every conversion.
	 */
	private final int channel;
	private final String fsMode;
	private final int fsConfigId;

	public SnetNmConfigConverter(final boolean verbose, int channel, String fsMode, final int fsConfigId)
	{
		// The static package and schema fields below are set when the class loads, so they already
		// hold values here even though they are declared later.
		super(modelPackage, safetyNetPackage, schemaLocation, verbose);
		this.channel = channel;
		this.fsMode = fsMode;
		this.fsConfigId = fsConfigId;
	}

	private static final Package modelPackage = ObjectFactory.class.getPackage();
	private static final Package safetyNetPackage = com.dravera.ssp.xmlmodel.nm.safetynet.ObjectFactory.class.getPackage();
	private static final String schemaLocation = "../../../renretra/xsd_ssp/xsd_ssp_Documents/NM_SAFETYNET.xsd";

	@Override
	public void transformContent(SSPDocumentType docSrc, SSPDocumentContentType docDst)
	{
		// Assumes the source content holds an SSPNMCONFIGSNET; any other content type fails this
		// cast with ClassCastException.
		SSPNMCONFIGSNET snetConfig = (SSPNMCONFIGSNET)docSrc.getDocumentContent().getDocumentContentAny().getAny();
		
		// A fresh target is created on each call, so no result is carried over between
		// conversions.
		SSPNMCONFIGURATION config = new SSPNMCONFIGURATION();
		SNETConfigBuilder snetBuilder = new SNETConfigBuilder(channel, fsMode);
		snetBuilder.convert(snetConfig, config);
		// the FS configuration is only built outside of "st" mode and when present
		if (!fsMode.equals("st")) {
			if (snetConfig.getSSPNMFSCONFIGURATION()!=null) {
				// This builder writes into the same config the first builder filled, so it must
				// run after that conversion.
				SnetConfigBuilder sBuilder = new SnetConfigBuilder(channel, fsMode, fsConfigId);
				sBuilder.buildConfiguration(snetConfig, config);
			}
		}
		
		SSPDocumentContentAnyType any = new SSPDocumentContentAnyType();
		any.setAny(config);
		// The destination is filled in place; nothing is returned.
		docDst.setDocumentContentAny(any);
	}

	@Override
	public IXMLTransform findTransform()
	{
		return this;
	}
	
	@Override
	public void reset()
	{
	}
}
