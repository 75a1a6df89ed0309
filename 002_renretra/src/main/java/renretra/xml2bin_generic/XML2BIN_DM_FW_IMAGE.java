/*
 * Converts a firmware image XML document into one binary block. The untyped hook overridden from
 * the base class casts the model and forwards it to the typed overload. That overload sets
 * alignment and endianness and registers a size label. It then writes the block id and version
 * looked up for DM_TID_FW_IMAGE, the plain and compressed firmware sizes and the raw image bytes,
 * and finally pads and resolves the label. The id and version come from typeIdMap, which the
 * constructor fills from sfw.properties, so that loading must be done before any conversion.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.fwimage.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.fwimage.SSPFIRMWAREIMAGE;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.HashMap;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * DMFirmwareImage
 *
 */
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@OwnVersionInfo(majorVersion = "0", minorVersion = "1",
		revisionNr = "$Revision: 89219 $",
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_FW_IMAGE.java $",
		revisionAuthor = "$Author: jdoe $",
		revisionDate = "$Date: 2013-06-11 17:19:49 +0200 (Di, 11 Jun 2013) $")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.dm.fw.image.v1")
@UsageInfo(usage = Use.ENTRYPOINT)
public class XML2BIN_DM_FW_IMAGE  extends XML2BIN_ConverterBase {

	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	/**
	 * Filled in the constructor by BlockInfo.loadBlockInfos for the names in typeNames and read
	 * back with a cast to BlockInfo; if a name was not loaded, get returns null and the getId call
	 * throws NullPointerException.
	 */
	private HashMap typeIdMap = new HashMap();
	private final String propertiesFile = "sfw.properties";
	private final String[] typeNames = {"DM_TID_FW_IMAGE"};

	public XML2BIN_DM_FW_IMAGE(int endianes, int alignment, int channel, String fsst)
	{
		super(ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;

		BlockInfo.loadBlockInfos(propertiesFile, typeIdMap, typeNames);
  }

	@Override
  protected void generateBinSpecificContent(Object objectModel) {
		// A model of any other type throws ClassCastException here.
		generateBinSpecificContent((SSPDocumentType)objectModel);
  }

	protected void generateBinSpecificContent(SSPDocumentType objectModel)
	{
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);

		label sizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(sizeLabel);

	  // The document body carries the image as an untyped any element, which is cast straight to
	  // the firmware image type.
	  SSPFIRMWAREIMAGE firmwareImage = (SSPFIRMWAREIMAGE) objectModel.getDocumentContent().getDocumentContentAny().getAny();

	  m_serializer.write_SSP_ID(((BlockInfo)typeIdMap.get("DM_TID_FW_IMAGE")).getId());
		m_serializer.write_INT32U(((BlockInfo)typeIdMap.get("DM_TID_FW_IMAGE")).getVersion());
	  m_serializer.write_INT32U(firmwareImage.getFirmwareSize().getValue());
	  m_serializer.write_INT32U(firmwareImage.getFirmwareSizeCompressed().getValue());
	  m_serializer.write_ByteArr(firmwareImage.getBinaryData().getValue());

	  // Alignment and endianness are set again before padding, and the label is resolved only
	  // after adjustIndex, so padding is done before the size is fixed.
	  m_serializer.setAlignment(alignment);
	  m_serializer.setEndianes(endianes);
    m_serializer.adjustIndex(alignment);
    sizeLabel.resolveLabelAsSize();

	}

	@Override
	protected String getConvParam() {
		// For example endianes 1, alignment 4, channel 0 and fsst "a" give
		// "endianes=1;alignment=4;channel=0;fsst=a;"; a null fsst appears as "null".
		return "endianes=" + this.endianes + ";"
				 + "alignment=" + this.alignment + ";"
				 + "channel=" + this.channel + ";"
				 + "fsst=" + this.fsst + ";";
	}

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
