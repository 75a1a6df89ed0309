package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.Channel;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.ModuleParameters;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.Parameter;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.RIOMBUSPARAMETERCONTENT;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.math.BigInteger;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converts an RIO M-Bus parameter document into a binary vector. The vector holds a 32-bit size
 * label, a 16-bit module count, then one record per module in ascending slot order. The
 * constructor arguments fix the byte order, the alignment and which channel/mode combinations are
 * accepted.
 */
@UsageInfo (usage = Use.ENTRYPOINT)

@OwnVersionInfo (majorVersion = "0", minorVersion = "1",
revisionNr = "$Revision: 120866 $", revisionAuthor = "$Author: jdoe $",
revisionDate = "$Date: 2017-05-09 14:49:36 +0200 (Di, 09 Mai 2017) $",
revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_CONFIG_MBUS_PARAMETER.java $")

@SupportedVersionInfo (
		majorSupVersion = "0",
		lowerVersionBoundary = "1",
		upperVersionBoundary = "2")

@DocumentTypeInfo (documentType = "ssp.platform.sw_domain::rio.mbus.parameter.config.v1")
public class XML2BIN_RIO_CONFIG_MBUS_PARAMETER extends XML2BIN_ConverterBase
{
	// endianes and alignment are passed to the serializer. channel and fsst only decide whether a
	// conversion is allowed.
	private final int endianes;
	private final int alignment;
	private final int channel;
	private final String fsst;
	private boolean hasFsModules;	
	
	/** Creates a new XML2BIN_RIO_CONFIG_MBUS_PARAMETER converter. */
	public XML2BIN_RIO_CONFIG_MBUS_PARAMETER(int endianes, int alignment, int channel, String fsst)
	{
		super(ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;	
		this.channel = channel;
		this.fsst = fsst;
	} 
	
	/** Creates a new XML2BIN_RIO_CONFIG_MBUS_PARAMETER converter. */
	public XML2BIN_RIO_CONFIG_MBUS_PARAMETER(int endianes, int alignment, int channel, String fsst, boolean calcAlignment)
	{
		super(calcAlignment, ObjectFactory.class.getPackage());
		this.endianes = endianes;
		this.alignment = alignment;	
		this.channel = channel;	
		this.fsst = fsst;
	} 
	
	@Override
	public byte[] convertFile(String xmlfile)
	{					
		return super.convertFile(xmlfile);
	}
	
	protected void generateBinSpecificContent(SSPDocumentType document)
	{					
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianes);
		// Reset on every conversion so an earlier document's FS modules cannot make a later ST
		// conversion fail.
		hasFsModules = false;
		// The document content must be a RIOMBUSPARAMETERCONTENT, or the cast throws.
		RIOMBUSPARAMETERCONTENT config = (RIOMBUSPARAMETERCONTENT) document.getDocumentContent().getDocumentContentAny().getAny();
		// Check if the chosen converter mode is allowed with the selected channel
		if(fsst.equalsIgnoreCase("st") && channel == 1 || fsst.equalsIgnoreCase("fs"))
		{
			// Check that channel 2 is only used in FS mode
			if(channel == 2 && fsst.equalsIgnoreCase("fs") || channel == 1)
			{
				// Create and save in serializer the label for the whole mbus parameter vector
				label mbusParamLab = new label(m_serializer);
				// Reserves a 32-bit placeholder that is only filled by resolveLabelAsSize after
				// all modules are written, so that call must stay after the loop.
				m_serializer.set_INT32ULabel(mbusParamLab);		
				
				// Get the number of analogue modules
				int moduleCount = config.getAtAnalogueModules().size();				
				
				// Save in serializer the number of modules				
				m_serializer.write_INT16U(moduleCount);	
				
				int previousSlot = 0; 
									
				// Generate the configuration of the modules
				for(int i = 0; i < moduleCount; i++)
				{
					// Check if the modules are inserted in ascending order
					if(config.getAtAnalogueModules().get(i).getU16SlotNumber().getValue() < previousSlot)
					{
						throw new XML2BIN_execption("MbusParameter error: The modules must be inserted in ascending order.");
					}
					
					previousSlot = config.getAtAnalogueModules().get(i).getU16SlotNumber().getValue();					
					generateModuleParameters(config.getAtAnalogueModules().get(i));					
				}
				
				// ST mode is not allowed if FS modules are present
				if(hasFsModules && fsst.equalsIgnoreCase("st"))
				{
					throw new XML2BIN_execption("MbusParameter error: The chosen converter mode ST is not allowed if the modules contains FS modules.");
				}
				
				// Fill label with value
				mbusParamLab.resolveLabelAsSize();
				
				// Add padding to align the mbus parameter vector
				m_serializer.setAlignment(alignment);
				m_serializer.setEndianes(endianes);
				// Pads the output after the vector so it ends on an alignment boundary.
				m_serializer.adjustIndex(alignment);
			}
			else
			{
				throw new XML2BIN_execption("MbusParameter error: In order to use channel 2, you must choose the FS mode.");
			}
		}
		else 
		{
			throw new XML2BIN_execption("MbusParameter error: The ST mode can only be chosen for channel 1");
		}
	}
	
	// Generate the configuration of a module
	protected void generateModuleParameters(ModuleParameters module)
	{
		int moduleParamLabParamVal = 0;
		int channelParamCount = 0;
		
		String mode = "st";
		
		// Checks which mode of operation the module is in
		if((module.getU16ModuleNumber().getValue() & 0x0800) == 0x0800)
		{
			mode = "fs";
			hasFsModules = true;
		}
		
		// Check if the FSST attributes of module match the module type
		if(mode.equalsIgnoreCase(module.getFsst()) && mode.equalsIgnoreCase(module.getU16SlotNumber().getFsst()) && mode.equalsIgnoreCase(module.getU16ModuleNumber().getFsst()))
		{
			// Save slot number and module number in serializer
			m_serializer.write_INT16U(module.getU16SlotNumber().getValue());			
			m_serializer.write_INT16U(module.getU16ModuleNumber().getValue());
			
			// Create and save in serializer the label for the whole module parameter vector
			label moduleParamLab = new label(m_serializer);
			m_serializer.set_INT32ULabel(moduleParamLab);
			// Create and save in serializer the label for the number of parameters
			label moduleParamLabParam = new label(m_serializer);
			m_serializer.set_INT32ULabel(moduleParamLabParam);
			
			// Generate the module parameters
			for(int i = 0; i < module.getAtModuleParameter().size(); i++)
			{
				// Check if FSST attributes of parameter match the mode of the module
				if(mode.equalsIgnoreCase(module.getAtModuleParameter().get(i).getU8ID().getFsst()) && mode.equalsIgnoreCase(module.getAtModuleParameter().get(i).getFsst()))
				{					
					short u8ID = module.getAtModuleParameter().get(i).getU8ID().getValue();					
					
					// Save id of module parameter in serializer
					m_serializer.write_INT16U(u8ID);					
					
					// Check which data type is in the entry
					if(module.getAtModuleParameter().get(i).getU16Value() != null)
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(module.getAtModuleParameter().get(i).getU16Value().getFsst()))
						{
							int u16Value = module.getAtModuleParameter().get(i).getU16Value().getValue();
							
							// Save the value of the module parameter in the serializer
							m_serializer.write_INT8U((u16Value >> 8) & 0x00FF);
							m_serializer.write_INT8U(u16Value & 0x00FF);							
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: One of the FSST attributes of the module parameter with id " 
									+ module.getAtModuleParameter().get(i).getU8ID().getValue() 
									+ " of module in slot number " 
									+ module.getU16SlotNumber().getValue()
									+ " does not match the module type " 
									+ module.getU16ModuleNumber().getValue() 
									+ ".");
						}
					}
					else if(module.getAtModuleParameter().get(i).getS16Value() != null) 
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(module.getAtModuleParameter().get(i).getS16Value().getFsst()))
						{
							short s16Value = module.getAtModuleParameter().get(i).getS16Value().getValue();
							
							// Save the value of the module parameter in the serializer
							m_serializer.write_INT8U((s16Value >> 8) & 0x00FF);
							m_serializer.write_INT8U(s16Value & 0x00FF);
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: One of the FSST attributes of the module parameter with id " 
									+ module.getAtModuleParameter().get(i).getU8ID().getValue() 
									+ " of module in slot number " 
									+ module.getU16SlotNumber().getValue()
									+ " does not match the module type " 
									+ module.getU16ModuleNumber().getValue() 
									+ ".");
						}
					}
					else if(module.getAtModuleParameter().get(i).getU32Value() != null)
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(module.getAtModuleParameter().get(i).getU32Value().getFsst()))
						{
							// For parameter ID 50 only, the 4 value bytes are followed by four
							// zero bytes, so this entry's value takes 8 bytes instead of 4.
							if(u8ID == 50) {
								BigInteger mask = BigInteger.valueOf(0x000000FF);		
								BigInteger u32Value = BigInteger.valueOf(module.getAtModuleParameter().get(i).getU32Value().getValue());							
								
								// Save the value of the module parameter in the serializer
								m_serializer.write_INT8U(u32Value.shiftRight(24).and(mask).longValue());
								m_serializer.write_INT8U(u32Value.shiftRight(16).and(mask).longValue());
								m_serializer.write_INT8U(u32Value.shiftRight(8).and(mask).longValue());
								m_serializer.write_INT8U(u32Value.and(mask).longValue());
								
								m_serializer.write_INT32U(0L);
							} 
							else {
								long u32Value = module.getAtModuleParameter().get(i).getU32Value().getValue();
								
								// Save the value of the module parameter in the serializer
								m_serializer.write_INT8U((u32Value >> 24) & 0xFF);
								m_serializer.write_INT8U((u32Value >> 16) & 0xFF);
								m_serializer.write_INT8U((u32Value >> 8) & 0xFF);
								m_serializer.write_INT8U(u32Value & 0xFF);
							}
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: One of the FSST attributes of the module parameter with id " 
									+ module.getAtModuleParameter().get(i).getU8ID().getValue() 
									+ " of module in slot number " 
									+ module.getU16SlotNumber().getValue()
									+ " does not match the module type " 
									+ module.getU16ModuleNumber().getValue() 
									+ ".");
						}
					}
					else if(module.getAtModuleParameter().get(i).getU48Value() != null)
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(module.getAtModuleParameter().get(i).getU48Value().getFsst()))
						{
							BigInteger u48Value = module.getAtModuleParameter().get(i).getU48Value().getValue();
							
							// Check if value is inside range
							if(u48Value.compareTo(new BigInteger("281474976710655")) > 0 || u48Value.compareTo(BigInteger.ZERO) < 0)
							{
								throw new XML2BIN_execption("value out of range [0..281474976710655]: " + u48Value.toString());
							}
							
							BigInteger mask = BigInteger.valueOf(0x000000FF);

							// Save the value of the module parameter in the serializer
							m_serializer.write_INT8U(u48Value.shiftRight(40).and(mask).longValue());
							m_serializer.write_INT8U(u48Value.shiftRight(32).and(mask).longValue());
							m_serializer.write_INT8U(u48Value.shiftRight(24).and(mask).longValue());
							m_serializer.write_INT8U(u48Value.shiftRight(16).and(mask).longValue());
							m_serializer.write_INT8U(u48Value.shiftRight(8).and(mask).longValue());
							m_serializer.write_INT8U(u48Value.and(mask).longValue());
							
							m_serializer.write_INT16U(0);
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: One of the FSST attributes of the module parameter with id " 
									+ module.getAtModuleParameter().get(i).getU8ID().getValue() 
									+ " of module in slot number " 
									+ module.getU16SlotNumber().getValue()
									+ " does not match the module type " 
									+ module.getU16ModuleNumber().getValue() 
									+ ".");
						}
					}
					else if(module.getAtModuleParameter().get(i).getU64Value() != null)
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(module.getAtModuleParameter().get(i).getU64Value().getFsst()))
						{
							BigInteger u64Value = module.getAtModuleParameter().get(i).getU64Value().getValue();
							BigInteger mask = BigInteger.valueOf(0x000000FF);

							// Save the value of the module parameter in the serializer
							m_serializer.write_INT8U(u64Value.shiftRight(56).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(48).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(40).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(32).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(24).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(16).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(8).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.and(mask).longValue());							
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: One of the FSST attributes of the module parameter with id " 
									+ module.getAtModuleParameter().get(i).getU8ID().getValue() 
									+ " of module in slot number " 
									+ module.getU16SlotNumber().getValue()
									+ " does not match the module type " 
									+ module.getU16ModuleNumber().getValue() 
									+ ".");
						}
					}
					else 
					{
						// The value types are checked in order U16, S16, U32, U48, U64, and the
						// first non-null one is written. If none is set, the ID already written is
						// left without a value and the conversion fails.
						throw new XML2BIN_execption("MbusParameter error: Invalid data type for module in slot " + module.getU16SlotNumber().getValue() + ".");
					}				
					// Counts only module parameters written in full. The channel parameters are
					// added below.
					moduleParamLabParamVal++;
				}
				else
				{
					throw new XML2BIN_execption("MbusParameter error: One of the FSST attributes of the module parameter with id " 
							+ module.getAtModuleParameter().get(i).getU8ID().getValue() 
							+ " of module in slot number " 
							+ module.getU16SlotNumber().getValue()
							+ " does not match the module type " 
							+ module.getU16ModuleNumber().getValue() 
							+ ".");
				}
			}
			
			// Generate the channel parameters
			for(int i = 0; i < module.getAtChannel().size(); i++)
			{
				generateChannelParameters(module.getAtChannel().get(i), mode, module.getU16ModuleNumber().getValue(), module.getU16SlotNumber().getValue());			
				
				// A count of zero means not yet set. If the first channels have no parameters, the
				// first non-empty channel sets the reference count.
				if(channelParamCount == 0)
				{
					channelParamCount = module.getAtChannel().get(i).getAtParameter().size();
				}
				// Checks if all channels have the same parameter count
				else if(channelParamCount != module.getAtChannel().get(i).getAtParameter().size())
				{
					throw new XML2BIN_execption("MbusParameter error: The channels of module type " 
							+ module.getU16ModuleNumber().getValue() 
							+ " on slot number " 
							+ module.getU16SlotNumber().getValue()
							+ " do not have the same number of parameters.");
				}
				
				// The count label holds module plus channel parameters. For example, 3 module
				// parameters and 2 channels with 4 each give 11.
				moduleParamLabParamVal += module.getAtChannel().get(i).getAtParameter().size();																
			}		
			// Fill label with value
			moduleParamLabParam.resolveLabelAsValue(moduleParamLabParamVal, SerializerTypes.INT32U);	
			moduleParamLab.resolveLabelAsSize();
		}
		else
		{
			throw new XML2BIN_execption("MbusParameter error: One of the FSST attributes of module in slot number " 
					+ module.getU16SlotNumber().getValue() 
					+ " does not match the module type " 
					+ module.getU16ModuleNumber().getValue()
					+ ".");				
		}
	}
	
	// Writes the channel's parameters in the same ID/value layout as module parameters. Channels
	// accept no U48 values and have no ID-50 padding, so a U32 here always takes 4 bytes.
	protected void generateChannelParameters(Channel channel, String mode, int module_type, int slot_number)
	{	
		if(mode.equalsIgnoreCase(channel.getFsst()))
		{
			for(int i = 0; i < channel.getAtParameter().size(); i++)
			{
				Parameter parameter = channel.getAtParameter().get(i);
				
				// Both the parameter and its ID must carry the module's mode. The channel's own
				// attribute is checked once above.
				if(mode.equalsIgnoreCase(parameter.getFsst()) && mode.equalsIgnoreCase(parameter.getU8ID().getFsst()))
				{					
					short u8ID = parameter.getU8ID().getValue();
					
					// Save id of channel parameter in serializer
					m_serializer.write_INT16U(u8ID);
					
					// Check which data type is in the entry
					if(parameter.getU16Value() != null)
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(parameter.getU16Value().getFsst()))
						{
							int u16Value = parameter.getU16Value().getValue();
							
							// Save the value of the channel parameter in the serializer
							m_serializer.write_INT8U((u16Value >> 8) & 0x00FF);
							m_serializer.write_INT8U(u16Value & 0x00FF);
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: The FSST attribute of one of the channel parameters with id "
									+ parameter.getU8ID().getValue() 
									+ " of module in slot number " 
									+ slot_number
									+ " does not match the module type " 
									+ module_type 
									+ ".");
						}
					}
					else if(parameter.getS16Value() != null)
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(parameter.getS16Value().getFsst()))
						{
							short s16Value = parameter.getS16Value().getValue();
							
							// Save the value of the channel parameter in the serializer
							m_serializer.write_INT8U((s16Value >> 8) & 0x00FF);
							m_serializer.write_INT8U(s16Value & 0x00FF);
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: The FSST attribute of one of the channel parameters with id "
									+ parameter.getU8ID().getValue() 
									+ " of module in slot number " 
									+ slot_number
									+ " does not match the module type " 
									+ module_type 
									+ ".");
						}
					}
					else if(parameter.getU32Value() != null)
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(parameter.getU32Value().getFsst()))
						{
							long u32Value = parameter.getU32Value().getValue();
							
							// Save the value of the channel parameter in the serializer
							m_serializer.write_INT8U((u32Value >> 24) & 0xFF);
							m_serializer.write_INT8U((u32Value >> 16) & 0xFF);
							m_serializer.write_INT8U((u32Value >> 8) & 0xFF);
							m_serializer.write_INT8U(u32Value & 0xFF);
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: The FSST attribute of one of the channel parameters with id "
									+ parameter.getU8ID().getValue() 
									+ " of module in slot number " 
									+ slot_number
									+ " does not match the module type " 
									+ module_type 
									+ ".");
						}
					}
					else if(parameter.getU64Value() != null)
					{
						// Check if FSST attributes of Parameter match the mode of the module
						if(mode.equalsIgnoreCase(parameter.getU64Value().getFsst()))
						{
							BigInteger u64Value = parameter.getU64Value().getValue();
							BigInteger mask = BigInteger.valueOf(0x000000FF);

							// Save the value of the channel parameter in the serializer
							m_serializer.write_INT8U(u64Value.shiftRight(56).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(48).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(40).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(32).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(24).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(16).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.shiftRight(8).and(mask).longValue());
							m_serializer.write_INT8U(u64Value.and(mask).longValue());
						}
						else
						{
							throw new XML2BIN_execption("MbusParameter error: The FSST attribute of one of the channel parameters with id "
									+ parameter.getU8ID().getValue() 
									+ " of module in slot number " 
									+ slot_number
									+ " does not match the module type " 
									+ module_type 
									+ ".");
						}
					}
					else 
					{
						// Here i is the parameter index within the channel.
						throw new XML2BIN_execption("MbusParameter error: Invalid data type for module in slot " + slot_number + " channel " + i + ".");
					}				
				}
				else
				{
					throw new XML2BIN_execption("MbusParameter error: The FSST attribute of one of the channel parameters with id " 
							+ parameter.getU8ID().getValue() 
							+ " of module in slot number " 
							+ slot_number
							+ " does not match the module type " 
							+ module_type
							+ ".");
				}
			}	
		}	
		else
		{
			throw new XML2BIN_execption("MbusParameter error: The FSST attribute of one of the channels of module in slot number " 
					+ slot_number 
					+ " does not match the module type " 
					+ module_type
					+ ".");
		}
	}
	

	@Override
	protected void generateBinSpecificContent(Object document) {
		// Any document that is not an SSPDocumentType fails with a ClassCastException.
		generateBinSpecificContent((SSPDocumentType)document);
	}
	
	@Override
	protected XML2Binary getConverter() {
		return this;
	}
	
	@Override
	protected String getConvParam() {
		// Lists the four settings as key=value pairs, each ending in ";". For example,
		// endianes=1;alignment=4;channel=2;fsst=fs;.
		return "endianes="+this.endianes+";"+"alignment="+this.alignment+";"+"channel="+this.channel+";"+"fsst="+this.fsst+";";
	}
}
