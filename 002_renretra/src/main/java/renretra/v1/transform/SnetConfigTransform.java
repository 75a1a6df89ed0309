/*
 * Converts an SNET configuration document into a safety-net configuration document for one node
 * and tag. transformContent runs SnetConfigBuilder on the source content for every tag, runs
 * SafetyNetConfigConverter as well when the tag is not st and an FS configuration exists, and then
 * stores the filled target as the destination's content.
 */
package renretra.v1.transform;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo.TransformerType;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.SSPNMCONFIGURATION;

import renretra.v1.snetconfig.SafetyNetConfigConverter;
import renretra.v1.snetconfig.SnetConfigBuilder;
import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_base.IXMLTransform;

@UsageInfo( usage=Use.ENTRYPOINT )
@TransformerInfo( TransformerClassType=TransformerType.TRANS2CONV )

@OwnVersionInfo(
  majorVersion = "1", 
  minorVersion = "0",
  revisionNr   = "$Revision: 108529 $", 
  revisionDate = "$Date: 2015-10-23 16:19:15 +0200 (Fr, 23 Okt 2015) $", 
  revisionAuthor = "$Author: jdoe $",
  revisionUrl  = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/v1/xml2bin_base/XML2BIN_NM_CONFIG_SNET_TRANSFORM.java $"
)
    
@SupportedVersionInfo(
  majorSupVersion      = "1",
  lowerVersionBoundary = "0",
  upperVersionBoundary = "0"        
)

@DocumentTypeInfo(
  documentType = "ssp.platform.sw_domain::nm.snet.document.config.v1"
)

/**
 * Special class to support safety net SNET documents.
 */
public class SnetConfigTransform extends AbstractXmlTransform {
  /** the target node number for the BIN file. */
  private final int number;
  /** the tag for the BIN file. */
  private final String tag;
  /** the option for the BIN file. */
  private final int option;

  private static final Package objectFactoryPackage = ObjectFactory.class.getPackage();
  private static final Package safetyNetPackage = com.dravera.ssp.xmlmodel.v1.nm.safetynet.ObjectFactory.class.getPackage();

  /** the schema of the documents. */
  private final static String schemaPath = "../../../renretra/xsd_ssp/v1/xsd_ssp_Documents/NM_SAFETYNET.xsd";

  /**
   * Standard constructor with an additional BIN tag parameter.
   * @param strict strict level
   * @param nodeNumber target node number for the BIN file
   * @param tag of the target BIN-File
   * @param option the conversion option
   */
  public SnetConfigTransform(final boolean strict, final int nodeNumber, final String tag, final int option) {
    // The SNET and safety-net model packages go to the superclass together with the schema path
    // and the strict flag.
    super(objectFactoryPackage, safetyNetPackage, schemaPath, strict);
    this.number = nodeNumber;
    this.tag = tag;
    this.option = option;
  }

  @Override
  public void transformContent(SSPDocumentType documentType, SSPDocumentContentType destDocumentContentType) {
    // Any source content other than SSPNMCONFIGSNET fails this cast; a new, empty
    // SSPNMCONFIGURATION is filled by the steps below.
    final SSPNMCONFIGSNET snetDocConf = (SSPNMCONFIGSNET) documentType.getDocumentContent().getDocumentContentAny().getAny();
    final SSPNMCONFIGURATION safetyNetDocConf = new SSPNMCONFIGURATION();
    
    // The builder runs first for every tag; option is given only to the FS converter.
    final SnetConfigBuilder snetConfBuilder = new SnetConfigBuilder(number, tag);
    snetConfBuilder.convert(snetDocConf, safetyNetDocConf);
    
    // Any tag other than st, not only fs, gets the FS conversion, as long as the source has an FS
    // configuration; it writes into the same target the builder filled.
    if (!tag.equals("st")) { 
      if (snetDocConf.getSSPNMFSCONFIGURATION() != null) {
        final SafetyNetConfigConverter scaleParamConverter = new SafetyNetConfigConverter(number, tag, option);
        scaleParamConverter.convert(snetDocConf, safetyNetDocConf);
      }
    }

    // Wrapping the target in a new any-content object makes it the destination's document content.
    final SSPDocumentContentAnyType contAny = new SSPDocumentContentAnyType();
    contAny.setAny(safetyNetDocConf);
    destDocumentContentType.setDocumentContentAny(contAny);
  }

  /**
   * This instance serves as its own transform.
   */
  @Override
  public IXMLTransform findTransform() {
    return this;
  }

  /** Not implemented. */
  @Override
  public void reset() {}
}
