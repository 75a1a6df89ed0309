/*
 * Converts a remote IO DP slave configuration document into one binary block.
 * generateBinSpecificContent casts the document content and registers a 32-bit size label. It then
 * calls the private writers in a fixed order: cycle time, fieldbus endianness, PII length, PIO
 * length, diagnosis mask and module octets. The label is resolved after the last of these writes.
 * The constructor's endianness and alignment drive the serializer, and getConvParam reports them
 * together with channel and mode, which this class uses nowhere else.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.RIODPSLAVECONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TBOOLEAN;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSASSEMBLY;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSDIAGNOSISCONFIG;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TFBUSDPCONFIG;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TMODULECONFIG;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The class XML2BIN_RIO_DPSLAVE_CONFIG is used to convert the remote IO
 * DP slave configuration XML file to binary format
 */
@UsageInfo (usage = Use.ENTRYPOINT)
@OwnVersionInfo (majorVersion ="0", minorVersion="1", revisionNr="$Revision: 102306 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_DPSLAVE_CONFIG.java $")
@SupportedVersionInfo (majorSupVersion ="0", lowerVersionBoundary ="1", upperVersionBoundary="2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.dpslave.config")
public class XML2BIN_RIO_DPSLAVE_CONFIG extends XML2BIN_ConverterBase {
	
	private final int endianess;
	private final 	int alignment;
	private final int channel;
	private final String mode;
	// Caps the summed byte total of both the PII and the PIO lengths; maxModules caps the module
	// count written by writeModuleConfigs.
	private final int maxPiiLength = 244;
	private final int maxModules = 81;

	/**
	 * Constructor 
	 * @param endianess used endianess
	 * @param alignmnet used alignment
	 * @param channel used channel
	 * @param mode used mode
	 */
	public  XML2BIN_RIO_DPSLAVE_CONFIG(int endianess, int alignmnet,  int channel, String mode)
	{
		super(ObjectFactory.class.getPackage());
		this.endianess = endianess;
		this.alignment = alignmnet;
		this.channel = channel;
		this.mode = mode;
	}
	
	public  XML2BIN_RIO_DPSLAVE_CONFIG(int endianess, int alignmnet,  int channel, String mode, 
			boolean whiteSpaceChecking)
	{
		super(whiteSpaceChecking,
				ObjectFactory.class.getPackage());
		this.endianess = endianess;
		this.alignment = alignmnet;
		this.channel = channel;
		this.mode = mode;
	}
	
	@Override
	public byte[] convertFile(String sInputFileNameXml) 
	{		
		return super.convertFile(sInputFileNameXml);
	}
	
	// The serializer's alignment and endianness are set before anything is written, because every
	// write below, including the label's field, uses them.
	protected void generateBinSpecificContent(SSPDocumentType sspDocument)
	{	
		//set serializer parameters
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianess);
		RIODPSLAVECONFIGCONTENT dpsConfig = (RIODPSLAVECONFIGCONTENT)sspDocument.getDocumentContent()
				.getDocumentContentAny().getAny();
		
		// The label is registered as a 32-bit size field ahead of all sections and resolved only
		// once the last section is written.
		label l = new label(m_serializer);
		m_serializer.set_INT32ULabel(l);
		
		// The cycle time is copied unscaled as a 32-bit value.
		m_serializer.write_INT32U(dpsConfig.getU32CycleTime().getValue());
		
		writeFbusEndianess(dpsConfig.getTFbusDPConfig());
		
		writePiiLength(dpsConfig.getTFbusAssembly());
		
		writePioLength(dpsConfig.getTFbusAssembly());
		
		writeDiagnosisConfig(dpsConfig.getTFbusDiagnosisConfig());
		
		writeModuleConfigs(dpsConfig.getTFbusAssembly());
		
		l.resolveLabelAsSize();
		
		//restore serializer parameters
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianess);

		// The index is aligned only after the label is resolved, so this padding follows the sized
		// block.
		m_serializer.adjustIndex(alignment);
	}
	
	private void writeFbusEndianess(TFBUSDPCONFIG fBusDPConfig)
	{
		// Each section starts by aligning the write index to the constructor's alignment.
		m_serializer.adjustIndex(alignment);
		String fbusEndianess = fBusDPConfig.getSFbusEndianess().getValue();
		// Only the exact strings "little" and "big" are accepted, as 0 and 1; any other text,
		// including other letter case, throws.
		if(fbusEndianess.contentEquals("little")){
			m_serializer.write_INT8U(0);
		}else if(fbusEndianess.contentEquals("big")){
			m_serializer.write_INT8U(1);
		}else{
			throw new XML2BIN_execption("DPS Error: invalid Fbus endianess: " + fbusEndianess);
		}
	}
	
	private void writePiiLength( TFBUSASSEMBLY fBusAssembly)
	{
		int pii_length = 0;
		int nbr_modules = fBusAssembly.getTModuleConfig().size();
		
		for(int i = 0; i < nbr_modules; i++)
		{
			// Bit 6 (64) of octet 1 marks a module with input data. In octet 2 the low six bits
			// hold the unit count minus one, and bit 6 selects two bytes per unit. Example: octet
			// 2 = 69 gives 69&63 = 5, so 6 units, and 69&64 = 64, so 2 bytes each, adding 12.
			if((fBusAssembly.getTModuleConfig().get(i).getU8Octet1().getValue() & 64) == 64)
			{
				short oct2 = fBusAssembly.getTModuleConfig().get(i).getU8Octet2().getValue();
				int modulBytes = (oct2 & 63) + 1;
				int bytesPerWord = ((oct2 & 64) == 64) ? 2 : 1;
				pii_length += bytesPerWord * modulBytes;
			}
		}
		
		// Checked only after all modules are summed: a total of 244 passes, 245 throws, and
		// nothing of this section has been written yet.
		if(pii_length > maxPiiLength)
		{
			throw new XML2BIN_execption("DPS Error: invalid PII lenght: " + pii_length);
		}
		m_serializer.adjustIndex(alignment);
		m_serializer.write_INT16U(pii_length);
	}
	
	private void writePioLength( TFBUSASSEMBLY fBusAssembly)
	{
		int pio_length = 0;
		int nbr_modules = fBusAssembly.getTModuleConfig().size();
		
		for(int i = 0; i < nbr_modules; i++)
		{
			// Same calculation as the PII length, but bit 7 (128) of octet 1 marks a module with
			// output data, and the same 244-byte cap applies.
			if((fBusAssembly.getTModuleConfig().get(i).getU8Octet1().getValue() & 128) == 128)
			{
				short oct2 = fBusAssembly.getTModuleConfig().get(i).getU8Octet2().getValue();
				int modulBytes = (oct2 & 63) + 1;
				int bytesPerWord = ((oct2 & 64) == 64) ? 2 : 1;
				pio_length += bytesPerWord * modulBytes;
			}
		}
		
		if(pio_length > maxPiiLength)
		{
			throw new XML2BIN_execption("DPS Error: invalid PIO lenght: " + pio_length);
		}
		m_serializer.adjustIndex(alignment);
		m_serializer.write_INT16U(pio_length);
	}
	
	private void writeDiagnosisConfig(TFBUSDIAGNOSISCONFIG diaConfig)
	{
		m_serializer.adjustIndex(alignment);
		// Each flag becomes one bit: bits 0 to 4 for the first five flags and bits 7 to 10 for the
		// last four, while bits 5 and 6 stay zero. Example: only device error and device warning
		// set gives 1 + 256 = 257.
		long tmp = 0;
		tmp = toBit(diaConfig.getTDiagnosisActivation().getBoDeviceError());
		tmp += toBit(diaConfig.getTDiagnosisActivation().getBoModulbusError()) << 1;
		tmp += toBit(diaConfig.getTDiagnosisActivation().getBoFsSnpError()) << 2;
		tmp += toBit(diaConfig.getTDiagnosisActivation().getBoStSnpError()) << 3;
		tmp += toBit(diaConfig.getTDiagnosisActivation().getBoSnpRtflError()) << 4;
		tmp += toBit(diaConfig.getTDiagnosisActivation().getBoInvalidData()) << 7;
		tmp += toBit(diaConfig.getTDiagnosisActivation().getBoDeviceWarning()) << 8;
		tmp += toBit(diaConfig.getTDiagnosisActivation().getBoFsForcingActive()) << 9;
		tmp += toBit(diaConfig.getTDiagnosisActivation().getBoStForcingActive()) << 10;
		
		m_serializer.write_INT16U(tmp);
	}
	
	/**
	 * writes the modules configurations to output
	 * @param fBusAssembly
	 */
	private void writeModuleConfigs( TFBUSASSEMBLY fBusAssembly)
	{
		m_serializer.adjustIndex(alignment);
		int nbr_modules = fBusAssembly.getTModuleConfig().size();
		
		
		// 81 modules are allowed and 82 throws. Valid input yields a 16-bit count followed by the
		// three octets of each module, in list order.
		if(nbr_modules > maxModules)
		{
			throw new XML2BIN_execption("DPS Error: invalid nbr modules: " + nbr_modules);
		}
		m_serializer.write_INT16U(nbr_modules);
		
		for(int i = 0; i < nbr_modules; i++)
		{
			m_serializer.write_INT8U(fBusAssembly.getTModuleConfig().get(i).getU8Octet1().getValue());
			m_serializer.write_INT8U(fBusAssembly.getTModuleConfig().get(i).getU8Octet2().getValue());
			m_serializer.write_INT8U(fBusAssembly.getTModuleConfig().get(i).getU8Octet3().getValue());
		}
	}
	
	private short toBit(TBOOLEAN bit)
	{
		short val;
		// Maps the flag to 0 when isValue is false and to 1 otherwise, ready to shift into the
		// diagnosis mask.
		if(!bit.isValue())
		{
			val = 0;
		}
		else
		{
			val = 1;
		}
		return val;
	}
	
	@Override
	protected void generateBinSpecificContent(Object sspDocument) {
	
		generateBinSpecificContent((SSPDocumentType) sspDocument);
	}

	@Override
	protected String getConvParam() {
		
		// Example: endianess 1, alignment 4, channel 2 and mode "fs" give
		// "endianes=1;alignment=4;channel=2;fsst=fs;".
		String sConvParam = "";
		sConvParam = "endianes=" + endianess + ";"
		+ "alignment=" + alignment + ";"
		+ "channel=" + channel + ";"
		+ "fsst=" + mode + ";";
		
		return sConvParam;
	}

	@Override
	protected XML2Binary getConverter() { 
		return this; 
	}
}
