/*
 * Converts a project licence XML document into a binary block. The block holds the id and version
 * loaded for SFW_DM_TSSPPROJECTLICENSE from sfw.properties, followed by one boolean for the
 * licence state. The untyped hook casts the model and forwards it to the typed overload. That
 * overload sets the serializer format, registers a size label, writes the header and calls
 * writeLicenceState, then pads and resolves the label. A missing or unknown licence state stops
 * the conversion with XML2BIN_execption before the trailing padding and label steps run.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.projectlicence.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectlicence.SSPLicenceDocument;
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
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * DMSSPProjectLicence
 *
 */
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary = "1")
@OwnVersionInfo(majorVersion = "0", minorVersion = "1",
		revisionNr = "$Revision: 102405 $",
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_PROJECT_LICENCE.java $",
		revisionAuthor = "$Author: jdoe $",
		revisionDate = "$Date: 2015-01-07 14:04:48 +0100 (Mi, 07 Jan 2015) $")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.dm.licence.v1")
@UsageInfo(usage = Use.ENTRYPOINT)
public class XML2BIN_DM_PROJECT_LICENCE extends XML2BIN_ConverterBase {


	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	private HashMap typeIdMap = new HashMap();
	private final String propertiesFile = "sfw.properties";
	private final String[] typeNames = {"SFW_DM_TSSPPROJECTLICENSE"};

	public XML2BIN_DM_PROJECT_LICENCE(int endianes, int alignment, int channel, String fsst)
	{
		super(ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(propertiesFile, typeIdMap, typeNames);
    }

	/**
	 * Same as the four-argument constructor, except that the validation flag is passed on to the
	 * base class.
	 */
	public XML2BIN_DM_PROJECT_LICENCE(int endianes, int alignment, int channel, String fsst,boolean valitationEnabled)
	{
		super(valitationEnabled, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(propertiesFile, typeIdMap, typeNames);
    }

	@Override
	public byte[] convertFile(String inFile) {
		return super.convertFile(inFile);
	}

	protected void generateBinSpecificContent(SSPDocumentType objectModel)
	{
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);

		label sizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(sizeLabel);

		SSPLicenceDocument licencedoc = (SSPLicenceDocument) objectModel.getDocumentContent().getDocumentContentAny().getAny();

		// The header is the block id followed by the version, both taken from the entry loaded for
		// this type name.
		m_serializer.write_SSP_ID(((BlockInfo)typeIdMap.get("SFW_DM_TSSPPROJECTLICENSE")).getId());
		m_serializer.write_INT32U(((BlockInfo)typeIdMap.get("SFW_DM_TSSPPROJECTLICENSE")).getVersion());

		this.writeLicenceState(licencedoc);

	  // Unlike the firmware image converter, only endianness is set again here before padding and
	  // resolving the size label; alignment is left as set at the start.
	  m_serializer.setEndianes(endianes);
	  m_serializer.adjustIndex(alignment);
	  sizeLabel.resolveLabelAsSize();
	}

	/**
	 * Maps the state text to a TBOOL without regard to case: "Licenced" writes 1 and "UNLICENCED"
	 * writes 0. Any other text, or a missing state element, throws XML2BIN_execption and writes
	 * nothing for the field.
	 */
	private void writeLicenceState(SSPLicenceDocument licencedoc) {

		if(licencedoc.getLicenceState() != null)
		{
			if(licencedoc.getLicenceState().getValue().compareToIgnoreCase("licenced")==0)
			{
				// Alles ok
				m_serializer.write_TBOOL(1);
			}
			else if(licencedoc.getLicenceState().getValue().compareToIgnoreCase("unlicenced")==0)
			{
				// unlicenced
				m_serializer.write_TBOOL(0);
			}
			else
			{
				throw new XML2BIN_execption("Error: The licence state is not either licenced or unlicenced - Please be set right! ");
			}
		}
		else
		{
			throw new XML2BIN_execption("Error: The licence state isn't been set in the Licence Certificate Document ");
		}

	}

	@Override
	protected void generateBinSpecificContent(Object objectModel) {
		generateBinSpecificContent((SSPDocumentType)objectModel);
	}

	@Override
	protected String getConvParam() {
		// Builds the same key=value; string as the other converters, for example
		// "endianes=0;alignment=8;channel=2;fsst=null;" when fsst is null.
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
