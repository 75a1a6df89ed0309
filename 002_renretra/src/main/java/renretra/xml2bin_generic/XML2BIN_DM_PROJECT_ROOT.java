/*
 * Converts a project root XML document into a binary block headed by the id and version loaded for
 * SFW_DM_TSSPDMPROJECTROOT from sfw.properties. The untyped hook casts the model and forwards it
 * to the typed overload. That overload sets the format, registers a size label, writes the header
 * and hands the model to writeProjectRoot. writeProjectRoot writes every field in one fixed order
 * and checks release numbers, the integration slice, the product class and id algorithms, throwing
 * XML2BIN_execption at the first failure. Only when it returns normally are the stream padded and
 * the label resolved.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.constants.ProductClassNumber;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectroot.SSPDMPROJECTROOT;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "3", upperVersionBoundary = "3")
@OwnVersionInfo(majorVersion = "0", minorVersion = "3",
		revisionNr = "$Revision: 117425 $",
		revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_DM_PROJECT_ROOT.java $",
		revisionAuthor = "$Author: rroe $",
		revisionDate = "$Date: 2016-12-16 11:49:56 +0100 (Fr, 16 Dez 2016) $")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::sfw.dm.root.v1")
@UsageInfo(usage = Use.ENTRYPOINT)
public class XML2BIN_DM_PROJECT_ROOT extends XML2BIN_ConverterBase {

	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	private HashMap typeIdMap = new HashMap();
	private final String propertiesFile = "sfw.properties";
	private final String[] typeNames = {"SFW_DM_TSSPDMPROJECTROOT"};
	
	public XML2BIN_DM_PROJECT_ROOT(int endianes, int alignment, int channel, String fsst)
	{
		super(ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
		BlockInfo.loadBlockInfos(propertiesFile, typeIdMap, typeNames);
    }

	public XML2BIN_DM_PROJECT_ROOT(int endianes, int alignment, int channel, String fsst,boolean valitationEnabled)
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
	
	/**
	 * If writeProjectRoot throws, the exception propagates and the padding and label steps after
	 * it are skipped.
	 */
	protected void generateBinSpecificContent(SSPDocumentType objectModel)
	{
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);

		label sizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(sizeLabel);

		SSPDMPROJECTROOT rootModel = (SSPDMPROJECTROOT) objectModel.getDocumentContent().getDocumentContentAny().getAny();

		m_serializer.write_SSP_ID(((BlockInfo)typeIdMap.get("SFW_DM_TSSPDMPROJECTROOT")).getId());
		m_serializer.write_INT32U(((BlockInfo)typeIdMap.get("SFW_DM_TSSPDMPROJECTROOT")).getVersion());

		this.writeProjectRoot(rootModel);

	  m_serializer.setEndianes(endianes);
	  m_serializer.adjustIndex(alignment);
	  sizeLabel.resolveLabelAsSize();
	}

	/**
	 * Text fields are written as an INT32U length followed by that many characters; an absent
	 * element or null value becomes length 0 with no text. For example a project name "abc" is
	 * written as 3 and then "abc".
	 */
	private void writeProjectRoot(SSPDMPROJECTROOT rootModel) {

		if(rootModel.getProjectName()==null || rootModel.getProjectName().getValue()==null)
		{
			m_serializer.write_INT32U(0);
		}
		else
		{
			m_serializer.write_INT32U(rootModel.getProjectName().getValue().length());
			m_serializer.write_String(rootModel.getProjectName().getValue().length(), rootModel.getProjectName().getValue());
		}

		if(rootModel.getProjectVersion() == null || rootModel.getProjectVersion().getValue() == null)
		{
			m_serializer.write_INT32U(0);
		}
		else
		{
			m_serializer.write_INT32U(rootModel.getProjectVersion().getValue().length());

			// An empty version writes length 0 and skips write_String, so it looks the same as an
			// absent one.
			if(rootModel.getProjectVersion().getValue().length() > 0)
			{
				m_serializer.write_String(rootModel.getProjectVersion().getValue().length(), rootModel.getProjectVersion().getValue());
			}
		}

		// The firmware version is required: when it is absent a zero length is written and the
		// conversion stops with an exception.
		if(rootModel.getFirmwareVersion() != null && rootModel.getFirmwareVersion().getValue() != null)
		{
			m_serializer.write_INT32U(rootModel.getFirmwareVersion().getValue().length());
			m_serializer.write_String(rootModel.getFirmwareVersion().getValue().length(), rootModel.getFirmwareVersion().getValue());
		}
		else
		{
			m_serializer.write_INT32U(0);
			throw new XML2BIN_execption("Error: invalid FirmwareVersion of RTS!");
		}
		
		if(rootModel.getPasVersion() == null || rootModel.getPasVersion().getValue() == null)
		{
			m_serializer.write_INT32U(0);
		}
		else
		{
			m_serializer.write_INT32U(rootModel.getPasVersion().getValue().length());

			if(rootModel.getPasVersion().getValue().length() > 0)
			{
				m_serializer.write_String(rootModel.getPasVersion().getValue().length(), rootModel.getPasVersion().getValue());
			}
		}
		
		//Handle the firmware Release Number
		if(rootModel.getReleaseCycleNumber() == null)
		{
			m_serializer.write_INT32U(0);
			throw new XML2BIN_execption("Error: invalid ReleaseCycleNumber of Firmware Release Number!");
		}
		// Release cycle, bugfix and build numbers each accept 0 to 999 inclusive: 999 is written
		// as is, while -1 or 1000 writes 0 and throws.
		if(rootModel.getReleaseCycleNumber().getValue() >= 0 && rootModel.getReleaseCycleNumber().getValue() <= 999)
		{
			m_serializer.write_INT32U(rootModel.getReleaseCycleNumber().getValue());
		}
		else
		{
			m_serializer.write_INT32U(0);
			throw new XML2BIN_execption("Error: invalid Range of ReleaseCycleNumber from Firmware Release Number, use a range between 0 - 999!");
		}
		
		if(rootModel.getBugfixNumber() == null)
		{
			m_serializer.write_INT32U(0);
			throw new XML2BIN_execption("Error: invalid BugfixNumber of Firmware Release Number!");
		}
		if(rootModel.getBugfixNumber().getValue() >= 0 && rootModel.getBugfixNumber().getValue() <= 999)
		{
			m_serializer.write_INT32U(rootModel.getBugfixNumber().getValue());
		}
		else
		{
			m_serializer.write_INT32U(0);
			throw new XML2BIN_execption("Error: invalid Range of BugfixNumber from Firmware Release Number, use a range between 0 - 999!");
		}
		
		if(rootModel.getIntegrationSlice() == null || rootModel.getIntegrationSlice().getValue() == null)
		{
			m_serializer.write_INT32U(0);
			throw new XML2BIN_execption("Error: invalid IntegartionSlice of Firmware Release Number!");
		}
		else
		{
			// The slice may hold at most 44 characters; this is checked before the pattern.
			if(rootModel.getIntegrationSlice().getValue().length() > 44)
			{
				m_serializer.write_INT32U(0);
				throw new XML2BIN_execption("Error: invalid String length of IntegartionSlice from Firmware Release Number!");
			}
			
			// matches() requires the whole value to be ASCII letters, digits or underscore, and an
			// empty value fails because of the +. The text is written in lower case, so "Ab_1"
			// goes out as length 4 and then "ab_1".
			Pattern IntegarationSlice_pattern = Pattern.compile("[0-9a-zA-Z_]+");
			Matcher IntegarationSlice_matcher = IntegarationSlice_pattern.matcher(rootModel.getIntegrationSlice().getValue());
			
			if(IntegarationSlice_matcher.matches())
			{
				m_serializer.write_INT32U(rootModel.getIntegrationSlice().getValue().length());
				m_serializer.write_String(rootModel.getIntegrationSlice().getValue().length(), rootModel.getIntegrationSlice().getValue().toLowerCase());
			}
			else
			{
				m_serializer.write_INT32U(0);
				throw new XML2BIN_execption("Error: invalid range of IntegartionSlice from Firmware Release Number, use the range between a - z!");
			}
		}
		
		if(rootModel.getBuildNumber() == null)
		{
			m_serializer.write_INT32U(0);
			throw new XML2BIN_execption("Error: invalid BuildNumber of Firmware Release Number!");
		}
		if(rootModel.getBuildNumber().getValue() >= 0 && rootModel.getBuildNumber().getValue() <= 999)
		{
			m_serializer.write_INT32U(rootModel.getBuildNumber().getValue());
		}
		else
		{
			m_serializer.write_INT32U(0);
			throw new XML2BIN_execption("Error: invalid Range of BuildNumber from Firmware Release Number, use a range between 0 - 999!");
		}
		
		if(rootModel.getPasRelease() == null || rootModel.getPasRelease().getValue() == null)
		{
			m_serializer.write_INT32U(0);
		}
		else
		{
			m_serializer.write_INT32U(rootModel.getPasRelease().getValue().length());

			if(rootModel.getPasRelease().getValue().length() > 0)
			{
				m_serializer.write_String(rootModel.getPasRelease().getValue().length(), rootModel.getPasRelease().getValue());
			}
		}
		
		// The build time is written as an INT64U; when it is absent the string "0" is passed
		// instead.
		if(rootModel.getProjectBuildTime() != null)
		{
			m_serializer.write_INT64U(rootModel.getProjectBuildTime().getValue());
		}
		else
		{
			m_serializer.write_INT64U("0");
		}
		
		// The checksum and order number default to 0 when absent; the order number is read again
		// below for the product class check.
		if(rootModel.getProjectFSChecksumStaticConfiguration() != null)
		{
			m_serializer.write_INT32U(rootModel.getProjectFSChecksumStaticConfiguration().getValue());
		}
		else
		{
			m_serializer.write_INT32U(0);
		}
		
		if(rootModel.getDeviceOrderNumber() != null)
		{
			m_serializer.write_INT32U(rootModel.getDeviceOrderNumber().getValue());
		}
		else
		{
			m_serializer.write_INT32U(0);
		}
		
		// The product class check runs only when a product class is given, and it then needs the
		// device order number. The class derived from the order number must equal the given one,
		// and checkSupportFirmwareRelease must accept the order number with the release cycle
		// number. Each failure writes 0xFFFFFFFF before throwing, and only when both checks pass
		// is the given class written; with no product class, 0 is written.
		long productClassNumber = 0;
		
		if(rootModel.getProductClassNumber() != null)
		{
			if(rootModel.getDeviceOrderNumber() == null)
			{
				m_serializer.write_INT32U(0xFFFFFFFFL);
				throw new XML2BIN_execption("Error: DeviceOrderNumber is required when ProductClassNumber is given!");
			}
			productClassNumber = ProductClassNumber.getProductClassNumberByOrderNumber(rootModel.getDeviceOrderNumber().getValue());
			
			if(rootModel.getProductClassNumber().getValue() != productClassNumber)
			{
				// On a mismatch, a supported release means the given class itself is wrong;
				// otherwise the message reports the product as unsupported, using entries from the
				// array that ProductClassNumber.getVersion returns.
				if(ProductClassNumber.checkSupportFirmwareRelease(rootModel.getDeviceOrderNumber().getValue(), rootModel.getReleaseCycleNumber().getValue()))
				{
					String[] productInfo = ProductClassNumber.getAllValues(rootModel.getDeviceOrderNumber().getValue());
					m_serializer.write_INT32U(0xFFFFFFFFL);
					throw new XML2BIN_execption("Error: invalid ProductClassNumber of Type " + productInfo[2] + " with Ordernumber " + rootModel.getDeviceOrderNumber().getValue() + " and ProductClassNumber " + rootModel.getProductClassNumber().getValue());
				}
				else
				{
					String[] version_info = ProductClassNumber.getVersion(rootModel.getDeviceOrderNumber().getValue());
					m_serializer.write_INT32U(0xFFFFFFFFL);
					throw new XML2BIN_execption("Error: Product " + version_info[4] + " is not supported. The Ordernumber " + version_info[0] + " is only supported between FirmwareVersion " + version_info[2] + " and " + version_info[3]);
				}
			}
			else if(ProductClassNumber.checkSupportFirmwareRelease(rootModel.getDeviceOrderNumber().getValue(), rootModel.getReleaseCycleNumber().getValue()) == false)
			{
				String[] version_info = ProductClassNumber.getVersion(rootModel.getDeviceOrderNumber().getValue());
				m_serializer.write_INT32U(0xFFFFFFFFL);
				throw new XML2BIN_execption("Error: Product " + version_info[4] + " is not supported. The Ordernumber " + version_info[0] + " is only supported between FirmwareVersion " + version_info[2] + " and " + version_info[3]);
			}
			
			m_serializer.write_INT32U(rootModel.getProductClassNumber().getValue());
		}
		else
		{
			m_serializer.write_INT32U(0);
		}
		
		// Only the first SSPCHID of the licence document reference is checked and written, and it
		// must use BY_NAME; an empty list makes get(0) throw IndexOutOfBoundsException.
		if(rootModel.getLicenseCertificateDocument().getSSPCHID().get(0).getSSPIDAlgorithm().getValue().value().compareTo("BY_NAME") == 0)
		{
			m_serializer.write_SSP_ID(rootModel.getLicenseCertificateDocument().getSSPCHID().get(0).getSSPIDMD5().getValue());
		}
		else
		{
			throw new XML2BIN_execption("Error: the algorithm of licence document is not BY_NAME!");
		}
		
		// The DM type id MD5 is written without any algorithm check.
		m_serializer.write_SSP_ID(rootModel.getDMTypeID().getSSPIDMD5().getValue());
		
		// Config ids are written as a count followed by each MD5, and every entry must be
		// BY_CONTENT. With three entries, 3 is written first, and a second entry that is not
		// BY_CONTENT throws after the first id is already out; an empty list writes only the count
		// 0.
		int anzSSPCHIDs = rootModel.getDMConfigID().getSSPCHID().size();
		m_serializer.write_INT32U(anzSSPCHIDs);
		
		for(int i = 0 ; i < anzSSPCHIDs; i++)
		{
			if(rootModel.getDMConfigID().getSSPCHID().get(i).getSSPIDAlgorithm().getValue().value().compareTo("BY_CONTENT") == 0)
			{
				m_serializer.write_SSP_ID(rootModel.getDMConfigID().getSSPCHID().get(i).getSSPIDMD5().getValue());
			}
			else
			{
				throw new XML2BIN_execption("Error: the algorithm of project root document is not BY_CONTENT!");
			}
		}
	}

	@Override
	protected void generateBinSpecificContent(Object objectModel) {
		generateBinSpecificContent((SSPDocumentType)objectModel);	
	}

	@Override
	protected String getConvParam() {
		// Same format as the other converters, for example
		// "endianes=1;alignment=4;channel=0;fsst=a;".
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
