/*
 * Converts a RIO PNIO device configuration document into binary: two size-prefixed blocks inside
 * an outer size label. generateBinSpecificContent writes the diagnosis config ID, then a sized
 * block with the alarm flag word. It then writes the assembly config ID and a sized block of
 * 16-bit module IDs. Each block is padded to the alignment before its size is resolved, and the
 * outer body label is resolved last.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.RIOPNIODEVICECONFIG;
import com.dravera.ssp.xmlmodel.rio.pniodevice.config.TModuleConfig;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.Iterator;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * This class is for conversion of 
 *  system element instance configuration documents 
 *  with document type ssp.platform.sw_domain::rio.pnd.config.
 *
 * Layout:
		* body size label
		* diagnosis config id
		* diagnostics size label, alarm list (u32 flag list), aligned
		* assembly config id
		* assembly size label, module ids (u16 each), aligned
		*    
		* AlarmList flags:
		* bit 0 = AlarmDiagRed
		* bit 1 = AlarmDiagOrange
		* bit 2 = AlarmMbusRed
		* bit 3 = AlarmFssnpRed
		* bit 4 = AlarmStsnpRed
		* bit 5 = AlarmFsforceYellow
		* bit 6 = AlarmStforceYellow
	**/
@OwnVersionInfo( majorVersion = "0", minorVersion = "1", revisionNr = "$Revision: 108403 $", 
	revisionAuthor = "$Author: asmith $", revisionDate = "$Date: 2015-10-20 12:37:38 +0200 (Di, 20 Okt 2015) $", 
	revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_PNIODEVICE_CONFIG.java $")
@SupportedVersionInfo( majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary="2" )
@DocumentTypeInfo( documentType = "ssp.platform.sw_domain::rio.pnd.config" )
@UsageInfo( usage = Use.ENTRYPOINT )
public class XML2BIN_RIO_PNIODEVICE_CONFIG extends XML2BIN_ConverterBase
{

	private final int endianness;//!< endianness
	private final int alignment;//!< alignment
	private final int channel;//!< target channel
	/**
	 * Channel and fsst are only reported by getConvParam; the layout does not depend on them.
	 */
	private final String fsst;//!< fs or st

	/**
	 * @param endianness
	 * @param alignment
	 * @param channel
	 * @param fsst
	 */
	public XML2BIN_RIO_PNIODEVICE_CONFIG( int endianness, int alignment, int channel, String fsst )
	{
		super( ObjectFactory.class.getPackage() );
		this.endianness	= endianness;
		this.alignment	= alignment;
		this.channel	= channel;
		this.fsst		= fsst;		
	}
	
	public XML2BIN_RIO_PNIODEVICE_CONFIG( int endianness, int alignment, int channel, String fsst, boolean disableValidate )
	{
		super( disableValidate, ObjectFactory.class.getPackage() );		
		this.endianness	= endianness;
		this.alignment	= alignment;
		this.channel	= channel;
		this.fsst		= fsst;
	}
	
	@Override
	public byte[] convertFile( String xmlPath )
	{
		return super.convertFile( xmlPath );
	}

	@Override
	protected void generateBinSpecificContent( Object content )
	{
		generateBinSpecificContent( (SSPDocumentType)content );
	}

	protected void generateBinSpecificContent( SSPDocumentType sspDocType )
	{
		// Collects the alarm bits, which are written as one u32.
		long alarmlist = 0;

		// cast content -- to the top level name space
		RIOPNIODEVICECONFIG rioConf = (RIOPNIODEVICECONFIG)sspDocType.getDocumentContent().getDocumentContentAny().getAny();

		// set the endianes
		m_serializer.setAlignment( alignment );
		m_serializer.setEndianes( endianness );

		label Body_Label = new label(m_serializer);	// place first label
		m_serializer.set_INT32ULabel(Body_Label);
		
		// Created here but placed only after the diagnosis config ID, so the ID sits outside the
		// diagnostics block.
		label Diagnostics_Label = new label(m_serializer);
		
		/**
		 * diagnosis config id
		 */
		m_serializer.write_ByteArr(rioConf.getDiagnosis().getTConfigId().getSSPIDMD5().getValue());
	
		m_serializer.set_INT32ULabel(Diagnostics_Label);	// place second label		
		// serialize bitfield
		if (rioConf.getDiagnosis().getSAlarmDiagRed().getValue().toUpperCase().equals("ON") ) {
			alarmlist =  alarmlist | 0x01;
		}
		if (rioConf.getDiagnosis().getSAlarmDiagOrange().getValue().toUpperCase().equals("ON") ) {
			alarmlist =  alarmlist | 2;
		}
		if (rioConf.getDiagnosis().getSAlarmMbusRed().getValue().toUpperCase().equals("ON") ) {
			alarmlist =  alarmlist | 4;
		}
		if (rioConf.getDiagnosis().getSAlarmFssnpRed().getValue().toUpperCase().equals("ON") ) {
			alarmlist =  alarmlist | 8;
		}
		if (rioConf.getDiagnosis().getSAlarmStsnpRed().getValue().toUpperCase().equals("ON") ) {
			alarmlist =  alarmlist | 16;
		}
		if (rioConf.getDiagnosis().getSAlarmFsforceYellow().getValue().toUpperCase().equals("ON") ) {
			alarmlist =  alarmlist | 32;
		}
		if (rioConf.getDiagnosis().getSAlarmStforceYellow().getValue().toUpperCase().equals("ON") ) {
			alarmlist =  alarmlist | 64;
		}
		// At most bits 0 to 6 can be set, so the value is at most 127 and fits the u32 field.
		m_serializer.write_INT32U( alarmlist );
		
		// Padding is added before the size is resolved, so it lies inside the diagnostics block.
		m_serializer.adjustIndex( this.alignment );
		
		Diagnostics_Label.resolveLabelAsSize();

        //Assembly list Block
        label Assembly_Label = new label(m_serializer);
		/**
		 * assembly config id
		 */
		m_serializer.write_ByteArr(rioConf.getAssemblyList().getTConfigId().getSSPIDMD5().getValue());

		// As with diagnostics, the config ID precedes the size slot and is not part of the
		// assembly block.
		m_serializer.set_INT32ULabel(Assembly_Label);

        TModuleConfig currentModuleConfig = null;
		for(Iterator iterator = rioConf.getAssemblyList().getModuleConfig().iterator(); iterator.hasNext();) {
			currentModuleConfig = (TModuleConfig)iterator.next();
			// Writes two bytes per module in list order; three modules give six bytes before
			// padding.
			m_serializer.write_INT16U(currentModuleConfig.getU16ModuleId().getValue());
		}
		
		m_serializer.adjustIndex( this.alignment );
		
		Assembly_Label.resolveLabelAsSize();
		
		// Resolved after both blocks and their padding have been written.
		Body_Label.resolveLabelAsSize();
	}

	@Override
	protected String getConvParam()
	{
		// Example: endianness 0, alignment 8, channel 1 and fsst "fs" give
		// "endianes=0;alignment=8;channel=1;fsst=fs;".
		return ( "endianes=" + endianness + ";" + "alignment=" + alignment + ";" + "channel=" + channel + ";" + "fsst=" + fsst + ";" );
	}

	@Override
	protected XML2Binary getConverter()
	{
		return this;
	}
}
