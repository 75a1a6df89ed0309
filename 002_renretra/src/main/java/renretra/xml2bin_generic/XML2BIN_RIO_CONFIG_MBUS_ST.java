package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.RIOMBUSSTCONTENT;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STChannelDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STDataUnion;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STModuleDefault;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.Iterator;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The class XML2BIN_RIO_CONFIG_MBUS_ST is used to convert the 
 * StandardIO module bus configuration (ST) XML file to binary format
 */
@UsageInfo (usage = Use.ENTRYPOINT)
@OwnVersionInfo (majorVersion ="0", minorVersion="1", revisionNr="$Revision: 102306 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", revisionUrl="$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_CONFIG_MBUS_ST.java $")
@SupportedVersionInfo (majorSupVersion ="0", lowerVersionBoundary ="2", upperVersionBoundary="2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.mbus.st.config.v1")


public class XML2BIN_RIO_CONFIG_MBUS_ST extends XML2BIN_ConverterBase {
	
	// Tag values are written as single bytes ahead of each field group and are part of the binary
	// layout, so changing one changes the output format.
	private final short tagNoOfBytes = 3;
	private final short tagCycleTime = 6;
	private final short tagModules = 9;
	private final short tagStAnalogInputModules = 19;
	private final short tagAnalogueBytes = 17;
	private final short tagDefaults = 15;
	private final int endianess;
	private final 	int alignment;
	private final int channel;
	private final String mode;
 
	/**
	 * Constructor with 
	 * @param endianess endianess
	 * @param alignmnet alignment
	 * @param channel channel number
	 * @param mode fsst (st mode, else fs mode)
	 */
	public  XML2BIN_RIO_CONFIG_MBUS_ST(int endianess, int alignmnet, int channel, String mode)
	{
		super(ObjectFactory.class.getPackage());
		this.endianess = endianess;
		this.alignment = alignmnet;
		this.channel = channel;
		this.mode = mode;
	}
	
	public  XML2BIN_RIO_CONFIG_MBUS_ST(int endianess, int alignmnet, int channel, String mode, boolean whiteSpaceChecking)
	{
		super(whiteSpaceChecking,ObjectFactory.class.getPackage());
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
	
	// Writes the ST module bus block: an outer size label, then tagged groups in fixed order (byte
	// counts, analogue byte counts, cycle time, module count, analogue input module count) and the
	// defaults block. Only chid 1 is accepted, and only when this converter was built for channel
	// 1 and mode "st".
	protected void generateBinSpecificContent(SSPDocumentType sspDocument)
	{
		//set serializer parameters
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianess);
		RIOMBUSSTCONTENT module = (RIOMBUSSTCONTENT)sspDocument.getDocumentContent().getDocumentContentAny().getAny();
		
		//mbus ch 1 only ST
		if(module.getChid() == 1)
		{
			
			//check if channel is 1 AND mode is ST
			if((module.getChid() != channel) || (mode.toLowerCase().compareTo("st") != 0))
			{
				// The mode is compared case-insensitively, so "ST" also passes. Once the channel
				// matches, a null mode fails with NullPointerException.
				throw new XML2BIN_execption("MbusST error: Wrong converter for ST module bus chosen; chosen channel: " + channel + ", required channel: 1; chosen mode: " + mode + ", required mode: st.");
			}
			// This label covers everything up to resolveLabelAsSize below, including the defaults
			// block.
			label l = new label(m_serializer);
			m_serializer.set_INT32ULabel(l);
			
			//noOfBytes
			m_serializer.write_INT8U(tagNoOfBytes);			                             
			//binary has no objIDent field
			m_serializer.write_INT8U(module.getU8NoOutputBytes().getValue());		//BytesOutput
			m_serializer.write_INT8U(module.getU8NoInputBytes().getValue());		//BytesInput
	
			//analogBytes
			m_serializer.write_INT8U(tagAnalogueBytes);
			//binary has no objIDent field
			
			m_serializer.write_INT16U(module.getU16NoAnalogueOutputBytes().getValue());	
			// Analogue counts are two bytes each. The cycle time that follows is divided by 1000
			// with integer truncation before being written as one byte, e.g. 5999 becomes 5.
			m_serializer.write_INT16U(module.getU16NoAnalogueInputBytes().getValue());	
			
			//cycle time
			m_serializer.write_INT8U(tagCycleTime);
			//binary has no objIDent field
			m_serializer.write_INT8U(module.getU32STCycleTime().getValue()/1000);			
	
			//modules
			m_serializer.write_INT8U(tagModules);
			m_serializer.write_INT8U(module.getU8NoModules().getValue());		
			
			//noOfAInputModules
			m_serializer.write_INT8U(tagStAnalogInputModules);
			//binary has no objIDent field
			m_serializer.write_INT8U(module.getU8NoSTAnalogInputModules().getValue());			
			
			// The defaults block has its own tag and label but sits inside this block's label, so
			// it must be written before the outer label is resolved.
			generateDefaults(sspDocument);
			
			//restore serializer parameters
			m_serializer.setAlignment(alignment);
			m_serializer.setEndianes(endianess);
	
			// Padding is added before the size is resolved, so the outer size includes the
			// alignment padding.
			m_serializer.adjustIndex(alignment);
			l.resolveLabelAsSize();
		}
		else {
			// Any chid other than 1 is rejected, whatever channel the converter was built for.
			throw new XML2BIN_execption("MbusST error in xml: ST module bus cannot be configured for channel " + module.getChid());
		}	
	}
	
	// Writes tag 15, an inner size label, the module count as two bytes, then each module default
	// in list order. An empty module list still writes the tag, the label and a count of 0.
	protected void generateDefaults(SSPDocumentType sspDocument)
	{
		RIOMBUSSTCONTENT stModule = (RIOMBUSSTCONTENT)sspDocument.getDocumentContent().getDocumentContentAny().getAny();
		int m_NoOfModules = stModule.getTAnalogueDefaults().getAtModule().size();
		
		//Defaults
		m_serializer.write_INT8U(tagDefaults);
		label l = new label(m_serializer);
		m_serializer.set_INT32ULabel(l);
		//noOfModules
		m_serializer.write_INT16U(m_NoOfModules);
		//modulesSequence Schleife
		for(int m=0; m < m_NoOfModules; m++)
		{
			generateModuleDefault(stModule.getTAnalogueDefaults().getAtModule().get(m));
		}
		l.resolveLabelAsSize();
	}
	
	// Writes the module number (2 bytes), the channel count (1 byte), a size label, then each
	// channel's default data. All channels must write the same number of bytes. The first channel
	// with a non-zero size sets the reference, so zero-byte channels before it are not checked.
	protected void generateModuleDefault(STModuleDefault stModuleDefault)
	{
		short channelSize = 0;
		m_serializer.write_INT16U(stModuleDefault.getU16ModuleNumber().getValue());
		short noOfChannel = (short)stModuleDefault.getAtChannel().size();
		m_serializer.write_INT8U(noOfChannel);
		label l = new label(m_serializer);
		m_serializer.set_INT32ULabel(l);
		
		for(int n=0; n < noOfChannel; n++)
		{
			if(channelSize == 0)
			{
				// Each channel is written exactly once: in the else-if, the call inside the
				// comparison still writes its data before the sizes are compared.
				channelSize = generateChannelDefault(stModuleDefault.getAtChannel().get(n));
			}
			else if((channelSize != generateChannelDefault(stModuleDefault.getAtChannel().get(n))))
			{
				throw new XML2BIN_execption("MbusST error: The default data for every channel of one module must have the same size.");
			}
		}
		l.resolveLabelAsSize();
	}

	// Writes one channel's status, PII, control and PIO data in that order and returns the total
	// bytes written. For example, status U8 + U16 and PIO S32 give 1 + 2 + 4 = 7. Empty lists
	// write nothing.
	protected short generateChannelDefault(STChannelDefault stChannelDefault)
	{
		short rueckWert = 0;
		boolean nextLoopIteration = true;
		// Both flags are shared by all four sections. After its last match each section leaves
		// nextLoopIteration true and resetListAndCheckForOrder false, so the next section starts
		// in the same state.
		boolean resetListAndCheckForOrder = false;
		
		//Status
		int noOfStatusDataUnions = stChannelDefault.getAtStatus().size();
		Iterator<STDataUnion> it = stChannelDefault.getAtStatus().iterator();
	
		//hier nun statt schleife ein standardweg für erste und ein iterator für alle weitere
		for(short n=0; n < noOfStatusDataUnions; n++)
		{
			// Only an initial value: the loop below always replaces it before use, and get(0) is
			// reached only for a non-empty list.
			STDataUnion stDataUnion = stChannelDefault.getAtStatus().get(0);

			while(nextLoopIteration == true)
			{
				//check if there are more DataUnions in the list
				if(it.hasNext() == true)
				{
					//sorge dafür, daß mit erstem besetzt ..
					stDataUnion = it.next();
					//order check
					if(stDataUnion.getU8NoOfData().getValue() == n)
					{
						//exit the loop
						nextLoopIteration = false;
						resetListAndCheckForOrder = false;
					}
				}
				//end of list is reached
				else
				{
					//unproper numbering check ...
					if(resetListAndCheckForOrder == true)
					{
						throw new XML2BIN_execption("MbusST error: The status default data does not have an ascending number.");
					}
					//reset list
					else
					{
						resetListAndCheckForOrder = true;
						it = stChannelDefault.getAtStatus().iterator();
					}
				}
			}
			
			
			//enter the nextLoopIteration
			nextLoopIteration = true;
			
			//writing the results ...
			//int
			if(stDataUnion.getU8Data() != null)
			{
				// The first set member in the order U8, U16, U32, S8, S16, S32 is written, and its
				// width is added to the returned size.
				m_serializer.write_INT8U(stDataUnion.getU8Data().getValue());       
				rueckWert += 1;
			}
			else if(stDataUnion.getU16Data() != null)
			{
				m_serializer.write_INT16U(stDataUnion.getU16Data().getValue());	
				rueckWert += 2;
			}
			else if(stDataUnion.getU32Data() != null)
			{
				m_serializer.write_INT32U(stDataUnion.getU32Data().getValue());	
				rueckWert += 4;
			}
			else if(stDataUnion.getS8Data() != null)
			{
				m_serializer.write_INT8S(stDataUnion.getS8Data().getValue());	
				rueckWert += 1;
			}
			else if(stDataUnion.getS16Data() != null)
			{
				m_serializer.write_INT16S(stDataUnion.getS16Data().getValue());	 
				rueckWert += 2;
			}
			else if(stDataUnion.getS32Data() != null)
			{				
				m_serializer.write_INT32S(stDataUnion.getS32Data().getValue());					
				rueckWert += 4;
			}
			else
			{
				throw new XML2BIN_execption("MbusST error: There's a DataUnion in the default status data with no chosen data type.");
			}
		}//for loop
		
		
		//PII
		int noOfPIIDataUnions = stChannelDefault.getAtPII().size();
		// PII, control and PIO repeat the status ordering check and type dispatch, each on its own
		// list.
		Iterator<STDataUnion> itPII = stChannelDefault.getAtPII().iterator();
	
		//hier nun statt schleife ein standardweg für erste und ein iterator für alle weitere
		for(short n=0; n < noOfPIIDataUnions; n++)
		{
			STDataUnion stDataUnion = stChannelDefault.getAtPII().get(0);
			while(nextLoopIteration == true)
			{
				//check if there are more DataUnions in the list
				if(itPII.hasNext() == true)
				{
					//sorge dafür, daß mit erstem besetzt ..
					stDataUnion = itPII.next();
					//order check
					if(stDataUnion.getU8NoOfData().getValue() == n)
					{
						//exit the loop
						nextLoopIteration = false;
						resetListAndCheckForOrder = false;
					}
				}
				//end of list is reached
				else
				{
					//unproper numbering check ...
					if(resetListAndCheckForOrder == true)
					{
						throw new XML2BIN_execption("MbusST error: The pii default data does not have an ascending number.");
					}
					//reset list
					else
					{
						resetListAndCheckForOrder = true;
						itPII = stChannelDefault.getAtPII().iterator();
					}
				}
			}
			
			//enter the nextLoopIteration
			nextLoopIteration = true;
			
			//writing the results ...
			//int
			if(stDataUnion.getU8Data() != null)
			{
				m_serializer.write_INT8U(stDataUnion.getU8Data().getValue());       
				rueckWert += 1;
			}
			else if(stDataUnion.getU16Data() != null)
			{
				m_serializer.write_INT16U(stDataUnion.getU16Data().getValue());	
				rueckWert += 2;
			}
			else if(stDataUnion.getU32Data() != null)
			{
				m_serializer.write_INT32U(stDataUnion.getU32Data().getValue());	
				rueckWert += 4;
			}
			else if(stDataUnion.getS8Data() != null)
			{
				m_serializer.write_INT8S(stDataUnion.getS8Data().getValue());	
				rueckWert += 1;
			}
			else if(stDataUnion.getS16Data() != null)
			{
				m_serializer.write_INT16S(stDataUnion.getS16Data().getValue());	 
				rueckWert += 2;
			}
			else if(stDataUnion.getS32Data() != null)
			{				
				m_serializer.write_INT32S(stDataUnion.getS32Data().getValue());					
				rueckWert += 4;
			}
			else
			{
				throw new XML2BIN_execption("MbusST error: There's a DataUnion in the default pii data with no chosen data type.");
			}
		}//for loop
		
		
		//Control
		int noOfControlDataUnions = stChannelDefault.getAtControl().size();
		Iterator<STDataUnion> itControl = stChannelDefault.getAtControl().iterator();
	
		//hier nun statt schleife ein standardweg für erste und ein iterator für alle weitere
		for(short n=0; n < noOfControlDataUnions; n++)
		{
			STDataUnion stDataUnion = stChannelDefault.getAtControl().get(0);
			while(nextLoopIteration == true)
			{
				//check if there are more DataUnions in the list
				if(itControl.hasNext() == true)
				{
					//sorge dafür, daß mit erstem besetzt ..
					stDataUnion = itControl.next();
					//order check
					if(stDataUnion.getU8NoOfData().getValue() == n)
					{
						//exit the loop
						nextLoopIteration = false;
						resetListAndCheckForOrder = false;
					}
				}
				//end of list is reached
				else
				{
					//unproper numbering check ...
					if(resetListAndCheckForOrder == true)
					{
						throw new XML2BIN_execption("MbusST error: The control default data does not have an ascending number.");
					}
					//reset list
					else
					{
						resetListAndCheckForOrder = true;
						itControl = stChannelDefault.getAtControl().iterator();
					}
				}
			}
			
			//enter the nextLoopIteration
			nextLoopIteration = true;
			
			//writing the results ...
			//int
			if(stDataUnion.getU8Data() != null)
			{
				m_serializer.write_INT8U(stDataUnion.getU8Data().getValue());       
				rueckWert += 1;
			}
			else if(stDataUnion.getU16Data() != null)
			{
				m_serializer.write_INT16U(stDataUnion.getU16Data().getValue());	
				rueckWert += 2;
			}
			else if(stDataUnion.getU32Data() != null)
			{
				m_serializer.write_INT32U(stDataUnion.getU32Data().getValue());	
				rueckWert += 4;
			}
			else if(stDataUnion.getS8Data() != null)
			{
				m_serializer.write_INT8S(stDataUnion.getS8Data().getValue());	
				rueckWert += 1;
			}
			else if(stDataUnion.getS16Data() != null)
			{
				m_serializer.write_INT16S(stDataUnion.getS16Data().getValue());	 
				rueckWert += 2;
			}
			else if(stDataUnion.getS32Data() != null)
			{				
				m_serializer.write_INT32S(stDataUnion.getS32Data().getValue());					
				rueckWert += 4;
			}
			else
			{
				throw new XML2BIN_execption("MbusST error: There's a DataUnion in the default control data with no chosen data type.");
			}
		}//for loop
		
		
		//PIO
		int noOfPIODataUnions = stChannelDefault.getAtPIO().size();
		Iterator<STDataUnion> itPIO = stChannelDefault.getAtPIO().iterator();
	
		//hier nun statt schleife ein standardweg für erste und ein iterator für alle weitere
		for(short n=0; n < noOfPIODataUnions; n++)
		{
			STDataUnion stDataUnion = stChannelDefault.getAtPIO().get(0);
			while(nextLoopIteration == true)
			{
				//check if there are more DataUnions in the list
				if(itPIO.hasNext() == true)
				{
					//sorge dafür, daß mit erstem besetzt ..
					stDataUnion = itPIO.next();
					//order check
					if(stDataUnion.getU8NoOfData().getValue() == n)
					{
						//exit the loop
						nextLoopIteration = false;
						resetListAndCheckForOrder = false;
					}
				}
				//end of list is reached
				else
				{
					//unproper numbering check ...
					if(resetListAndCheckForOrder == true)
					{
						throw new XML2BIN_execption("MbusST error: The pio default data does not have an ascending number.");
					}
					//reset list
					else
					{
						resetListAndCheckForOrder = true;
						itPIO = stChannelDefault.getAtPIO().iterator();
					}
				}
			}
			
			//enter the nextLoopIteration
			nextLoopIteration = true;
			
			//writing the results ...
			//int
			if(stDataUnion.getU8Data() != null)
			{
				m_serializer.write_INT8U(stDataUnion.getU8Data().getValue());       
				rueckWert += 1;
			}
			else if(stDataUnion.getU16Data() != null)
			{
				m_serializer.write_INT16U(stDataUnion.getU16Data().getValue());	
				rueckWert += 2;
			}
			else if(stDataUnion.getU32Data() != null)
			{
				m_serializer.write_INT32U(stDataUnion.getU32Data().getValue());	
				rueckWert += 4;
			}
			else if(stDataUnion.getS8Data() != null)
			{
				m_serializer.write_INT8S(stDataUnion.getS8Data().getValue());	
				rueckWert += 1;
			}
			else if(stDataUnion.getS16Data() != null)
			{
				m_serializer.write_INT16S(stDataUnion.getS16Data().getValue());	 
				rueckWert += 2;
			}
			else if(stDataUnion.getS32Data() != null)
			{				
				m_serializer.write_INT32S(stDataUnion.getS32Data().getValue());					
				rueckWert += 4;
			}
			else
			{
				throw new XML2BIN_execption("MbusST error: There's a DataUnion in the default pio data with no chosen data type.");
			}
		}//for loop
		
		// The module-level check compares these sums between the channels of one module.
		return rueckWert;
	}

	@Override
	protected void generateBinSpecificContent(Object sspDocument) {
	
		// Any other document type fails the cast with ClassCastException.
		generateBinSpecificContent((SSPDocumentType) sspDocument);
	}

	@Override
	protected String getConvParam() {
		
		String sConvParam = "";
		// For example, endianess 0, alignment 4, channel 1 and mode "st" give
		// "endianes=0;alignment=4;channel=1;fsst=st;".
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
