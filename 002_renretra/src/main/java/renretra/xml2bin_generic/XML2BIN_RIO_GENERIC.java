/*
 * Converts a RIO generic configuration document into a binary image for one channel, using the
 * serializer inherited from XML2BIN_ConverterBase. generateBinSpecificContent writes a checksum
 * label, a fixed value and the cycle time list. It then writes a VW link section whose content
 * depends on the channel, and the document translations for that channel. writeProductions and
 * writeConsumptions follow, each behind a count label that is filled in after its records. Both
 * constructors load the invalid-ID block from the properties file, because the body writer reads
 * it. Channel 2 leaves out every production and consumption mapping marked "st".
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.rio.generic.Consumption;
import com.dravera.ssp.xmlmodel.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.rio.generic.DocumentTranslationEntry;
import com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.generic.Production;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_exception.XML2BIN_execption;

@UsageInfo( usage = Use.ENTRYPOINT )
@OwnVersionInfo( majorVersion = "0", minorVersion = "4", revisionNr = "$Revision: 102306 $", 
revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", 
revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_GENERIC.java $")
@SupportedVersionInfo( majorSupVersion = "0", lowerVersionBoundary = "4", upperVersionBoundary="4")
@DocumentTypeInfo( documentType = "ssp.platform.sw_domain::rio.generic.config.v1")
public class XML2BIN_RIO_GENERIC extends XML2BIN_ConverterBase
{
	private final int endianness;		// endianes
	private final int alignment;		// alignment
	private final int channel;			// target channel
	/**
	 * Only reported by getConvParam. The fs/st filtering below uses each mapping's own attribute
	 * together with the channel.
	 */
	private final String fsst;

	/**
	 * Filled by BlockInfo.loadBlockInfos with BlockInfo values keyed by the names in
	 * invalidIdNames. The body writer reads the SSP_INVALID_SSP_ID entry from it.
	 */
	private HashMap invalidIds = new HashMap();
	private final String propertiesFile = "sfw.properties";
	private final String invalidIdNames[] = 		{"SSP_INVALID_SSP_ID"};
	/**
	 * The channel number that selects the placeholder VW link and skips each mapping whose fsst
	 * attribute is exactly "st".
	 */
	private final int stChannelValue = 2;

	/**
	 * 
	 * @param endianness
	 * @param alignment
	 * @param channel
	 * @param fsst
	 */
	public XML2BIN_RIO_GENERIC( int endianness, int alignment, int channel, String fsst )
	{
		super( ObjectFactory.class.getPackage() );
		this.endianness	= endianness;
		this.alignment	= alignment;
		this.channel	= channel;
		this.fsst		= fsst;
		// Loads the invalid-ID entry once per instance. generateBinSpecificContent casts the
		// lookup result directly, so the properties must supply that name.
		BlockInfo.loadBlockInfos( propertiesFile, invalidIds, invalidIdNames);
	}

	public XML2BIN_RIO_GENERIC( int endianness, int alignment, int channel, String fsst, boolean disableValidate )
	{
		super( disableValidate, ObjectFactory.class.getPackage() );		
		this.endianness	= endianness;
		this.alignment	= alignment;
		this.channel	= channel;
		this.fsst		= fsst;
		// Loads the same entry as the other constructor; disableValidate only changes the base
		// class call.
		BlockInfo.loadBlockInfos( propertiesFile, invalidIds, invalidIdNames);
	}
	
	@Override
	public byte[] convertFile( String xmlPath )
	{
		return super.convertFile( xmlPath );
	}

	/**
	 * Writes the body: version, cycle time list, VW link, document translations,
	 * productions and consumptions. The leading label is resolved as CRC32 of the body.
	 */
	protected void generateBinSpecificContent( SSPDocumentType sspDocType )
	{
		// set the endianess
		m_serializer.setAlignment( alignment );
		m_serializer.setEndianes( endianness );

		// Assumes the document's any-content is a RioGenericConfiguration; any other type raises
		// ClassCastException.
		RioGenericConfiguration rioConf =
				( RioGenericConfiguration )sspDocType.getDocumentContent().getDocumentContentAny().getAny();
		label Body_Label = new label( m_serializer );
		m_serializer.set_INT32ULabel( Body_Label );						// place first label
		// The checksum range starts here, just after the label slot. The label is therefore
		// excluded, while the constant 3 and everything after it are covered.
		int bodyLabelPos = m_serializer.getIndex();
		m_serializer.write_INT32U( 3 );

		int size;
		size = rioConf.getCycleTimeList().getCycleTimeTicker().size();
		// Only one or two cycle time entries are accepted; zero entries, or three or more, abort
		// the conversion.
		if( 0 == size )
		{
			throw new XML2BIN_execption( "no CycleTimeEntry in CycleTime List" );
		}
		if( size > 2 )
		{
			throw new XML2BIN_execption( "max nbr entries in CycleTimeList exceeded, actual nbr = " + size );
		}
		m_serializer.write_INT32U( size );

		for( int i = 0; i < size; i++ )
		{
			CycleTimeEntry entry = rioConf.getCycleTimeList().getCycleTimeTicker().get( i );
			m_serializer.write_SSP_ID( entry.getInternalId().getSSPIDMD5().getValue() );
			// Integer division truncates: a configured 2500 is written as 2, and any value below
			// 1000 is written as 0.
			m_serializer.write_INT32U( entry.getValue().getValue() / 1000 );
		}

		// Fetched for every channel, but only written on channel 2.
		byte[] invalidEntry = ((BlockInfo)invalidIds.get( "SSP_INVALID_SSP_ID" )).getId();
		// Channel 1 writes the enable flag and the matching doc link ID, and channel 2 writes 0
		// and the invalid ID. Other channels write nothing here, so the layout after this point
		// shifts with the channel.
		if( channel == 1)
		{
			m_serializer.write_INT32U( rioConf.getVWenable().getValue() );

			byte[] targetID = null;
			// find the VW doc link which has the same channel-id as the opened channel
			for( int i = 0; i < rioConf.getVWDocLink().getSSPCHID().size(); i++ )
			{
				SSPDocRefDC.SSPCHID docLink = rioConf.getVWDocLink().getSSPCHID().get( i );
				// The first link whose channel ID equals the current channel wins; later links
				// with the same ID are ignored.
				if( docLink.getChid() == channel )
				{
					targetID = docLink.getSSPIDMD5().getValue();
					break;
				}
			}
			// A missing link for channel 1 aborts the conversion.
			if( targetID == null )
			{
				throw new XML2BIN_execption( "no link for " );
			}
			m_serializer.write_SSP_ID( targetID );
		}
		if( channel == stChannelValue)
		{
			m_serializer.write_INT32U( 0x0 );
			m_serializer.write_SSP_ID( invalidEntry );
		}
		
		int nbrOfDTI = 0;
		label tmpLabel = new label(m_serializer);
		// Reserves the translation count slot before the pairs; it is filled once they have been
		// counted.
		m_serializer.set_INT32ULabel(tmpLabel);
		for( int i = 0; i < rioConf.getDocumentTranslationList().getDocumentTranslation().size(); ++i )
		{
			DocumentTranslationEntry entry = rioConf.getDocumentTranslationList().getDocumentTranslation().get( i );

			for( int j = 0; j < entry.getExternalId().getSSPCHID().size(); j++ )
			{
				SSPDocRefDC.SSPCHID externalId = entry.getExternalId().getSSPCHID().get( j );
				// Each matching channel ID writes one external/internal pair. Example: on channel
				// 1, an entry with channel IDs 1 and 2 plus an entry with channel ID 1 give a
				// count of 2.
				if( externalId.getChid() == channel )
				{
					nbrOfDTI++;
					m_serializer.write_SSP_ID( externalId.getSSPIDMD5().getValue() );
					m_serializer.write_SSP_ID( entry.getInternalId().getSSPIDMD5().getValue() );
				}
			}
		}
		tmpLabel.resolveLabelAsValue(nbrOfDTI, SerializerTypes.INT32U);

		// Productions come before consumptions. Each pass pairs the data flow list with its
		// mapping list by MD5 ID.
		writeProductions( rioConf.getDataFlow().getProductionList().getProduction(),
				rioConf.getDataFlowMapping().getProductionList().getProduction());
		writeConsumptions( rioConf.getDataFlow().getConsumptionList().getConsumption(),
				rioConf.getDataFlowMapping().getConsumptionList().getConsumption());

		// Resolved only after every section is written; the padding added below lies outside the
		// checksum range.
		Body_Label.resolveLabelAsCRC32(bodyLabelPos, m_serializer.getIndex());

		// set the endianess
		m_serializer.setAlignment( alignment );
		m_serializer.setEndianes( endianness );
		// Pads the body to the alignment after the checksum has been fixed.
		m_serializer.adjustIndex( this.alignment );
	}

	/**
	 * write all consumptions to the serializer
	 * @param ssplib
	 * @param ssplibmapping
	 */
	private void writeConsumptions (List ssplib, List ssplibmapping ){
		// Reserves the count slot first and fills it with the number of written records, which can
		// differ from the number of consumptions.
		label nrOfConsumptionsLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(nrOfConsumptionsLabel);
		int nrOfConsumptions = 0;

		// for all consumption blocks
		for (int i = 0; i < ssplib.size(); ++i){
			SSPIDTypeDC consumptionId = ((SSPConsumptionDC)ssplib.get(i)).getTConsumptionID();
			// Every mapping whose MD5 external ID is byte-equal is processed, so duplicate
			// mappings write several records. At least one match must exist.
			boolean found = false; // is a dataflowmapping found ?
			// for all consumption mappings
			for (int j = 0; j < ssplibmapping.size(); ++j){
				// is this the concerning data flow mapping to the fb port?
				if (java.util.Arrays.equals(consumptionId.getSSPIDMD5().getValue(),
						((Consumption)ssplibmapping.get(j)).getExternal().getSSPIDMD5().getValue()))
				{					
					found = true;
					// The fsst values must match exactly between the two lists; otherwise the
					// conversion stops.
					if (!((Consumption)ssplibmapping.get(j)).getFsst().equals(
							((SSPConsumptionDC)ssplib.get(i)).getFsst()))
					{
						throw new XML2BIN_execption("the fs st attribute is not equal in the dataflow and dataflwomapping lists for production"
								+ consumptionId.getSSPIDName().getValue());
					}
					// On channel 2, "st" mappings are skipped but still count as found; all other
					// cases write a record.
					if ((channel != stChannelValue) || !(((Consumption)ssplibmapping.get(j)).getFsst().equals("st")))
					{
						// Record layout: external ID, internal ID, length, fs/st flag, grace time.
						nrOfConsumptions++;
						m_serializer.write_SSP_ID( ((Consumption)ssplibmapping.get(j)).getExternal().getSSPIDMD5().getValue());
						m_serializer.write_SSP_ID( ((Consumption)ssplibmapping.get(j)).getInternal().getSSPIDMD5().getValue());
						m_serializer.write_INT32U( ((Consumption)ssplibmapping.get(j)).getLength().getValue() );
						// The test is case-sensitive: only "st" gives flag 0, and any other value,
						// including "ST", gives 1.
						if (((Consumption)ssplibmapping.get(j)).getFsst().equals("st"))
							m_serializer.write_INT32U(0);
						else
							// fs is default
							m_serializer.write_INT32U(1);
						// A missing grace time is written as 0.
						if( null != ((SSPConsumptionDC)ssplib.get(i)).getGraceTime() )
						{
							m_serializer.write_INT32U( ((SSPConsumptionDC)ssplib.get(i)).getGraceTime().getValue() );
						}
						else
						{
							m_serializer.write_INT32U( 0 );
						}
					}
				}
			}
			if (found == false)
				throw new XML2BIN_execption("we found no dataflow mapping for the consumption " + consumptionId.getSSPIDName().getValue());
		}
		// A count of 0 is written when every mapping was skipped or the list is empty.
		nrOfConsumptionsLabel.resolveLabelAsValue( nrOfConsumptions, SerializerTypes.INT32U );
	}
	/**
	 * write all productions to the serializer
	 * @param ssplib
	 * @param ssplibmapping
	 */
	private void writeProductions(List ssplib, List ssplibmapping  ){
		// Mirrors writeConsumptions, with the default valid time as the last field of each record.
		label nrOfProductionsLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(nrOfProductionsLabel);
		int nrOfProductions = 0;
		// for all production blocks
		for (int i = 0; i < ssplib.size(); ++i){
			SSPIDTypeDC productionId = ((SSPProductionDC)ssplib.get(i)).getTProductionID();
			boolean found = false;
			// for all production mappings
			for (int j = 0; j < ssplibmapping.size(); ++j){
				// is this the concerning data flow mapping to the fb port?
				if (java.util.Arrays.equals(productionId.getSSPIDMD5().getValue(),
						((Production)ssplibmapping.get(j)).getExternal().getSSPIDMD5().getValue())
				){
					found = true;
					if (!((Production)ssplibmapping.get(j)).getFsst().equals(
							((SSPProductionDC)ssplib.get(i)).getFsst()))
					{
						throw new XML2BIN_execption("the fs st attribute is not equal in the dataflow and dataflwomapping lists for production"
								+ productionId.getSSPIDName().getValue());
					}
					// Same channel 2 rule as for consumptions: "st" mappings count as found but
					// write nothing.
					if ((channel != stChannelValue) || !(((Production)ssplibmapping.get(j)).getFsst().equals("st")))
					{
						nrOfProductions++;
						m_serializer.write_SSP_ID( ((Production)ssplibmapping.get(j)).getExternal().getSSPIDMD5().getValue());
						m_serializer.write_SSP_ID( ((Production)ssplibmapping.get(j)).getInternal().getSSPIDMD5().getValue());
						m_serializer.write_INT32U( ((Production)ssplibmapping.get(j)).getLength().getValue() );
						if (((Production)ssplibmapping.get(j)).getFsst().equals("st"))
							m_serializer.write_INT32U(0);
						else
							m_serializer.write_INT32U(1);  // fs is default
						if( null != ((SSPProductionDC)ssplib.get(i)).getDefaultValidTime() )
						{
							m_serializer.write_INT32U( ((SSPProductionDC)ssplib.get(i)).getDefaultValidTime().getValue() );
						}
						else
						{
							// The L suffix keeps the literal a long with value 4294967295 rather
							// than the int -1.
							m_serializer.write_INT32U(0xFFFFFFFFL); // default valid time is 0xFFFFFFFF
						}
					}
				}
			}
			// A production without any mapping aborts the conversion, even on channel 2 where it
			// would write nothing.
			if (found == false)
				throw new XML2BIN_execption("we found no dataflow mapping for the production " + productionId.getSSPIDName().getValue());
		}
		nrOfProductionsLabel.resolveLabelAsValue( nrOfProductions, SerializerTypes.INT32U );
	}


	/**
	 * Entry point from the base class; the content must be an SSPDocumentType.
	 */
	@Override
	protected void generateBinSpecificContent( Object content )
	{
		generateBinSpecificContent( (SSPDocumentType)content );
	}

	@Override
	protected String getConvParam()
	{
		// Example: endianness 1, alignment 4, channel 2 and fsst "st" give
		// "endianes=1;alignment=4;channel=2;fsst=st;".
		return ( "endianes=" + endianness + ";" + "alignment=" + alignment + ";" + "channel=" + channel + ";" + "fsst=" + fsst + ";" );
	}

	@Override
	protected XML2Binary getConverter()
	{
		// The instance itself serves as the converter.
		return this;
	}
}
