/*
 * Converts a parsed module-bus FS configuration document into a tagged binary image through the
 * inherited serializer. generateBinSpecificContent writes the header fields in a fixed order and
 * then calls three helpers in turn: packed output-test bits, packed input-clock bits, and
 * per-module analogue defaults. Output tests and input clocks are each matched by their own number
 * field, so list order in the document does not matter, while modules and channels are written in
 * list order. Size labels bracket the whole header, the defaults section and each module so that
 * length fields can be filled in after the bytes are written.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSChannelDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSDataUnion;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.FSModuleDefault;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Input;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Output;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.RIOMBUSFSCONTENT;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

import java.util.Iterator;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The annotations mark the class as an entry point for the named document type, with supported
 * major version 0 and both version bounds set to 2.
 */
@UsageInfo(usage=UsageInfo.Use.ENTRYPOINT)
@OwnVersionInfo(	majorVersion		= "0"
				, minorVersion			= "1"
				, revisionNr			= "$Revision: 102306 $"
				, revisionAuthor		= "$Author: jdoe $"
				, revisionDate			= "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $"
				, revisionUrl			= "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_CONFIG_MBUS_FS.java $")
@SupportedVersionInfo(majorSupVersion = "0", lowerVersionBoundary = "2", upperVersionBoundary = "2")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.mbus.fs.config.v1")

public class XML2BIN_RIO_CONFIG_MBUS_FS extends XML2BIN_ConverterBase {
	
	/**
	 * One-byte tags that precede each section of the output. Input bytes and the analogue input
	 * count follow other fields without their own tag.
	 */
	private final short noOutputBytesTag				= 2;
	private final short analogueCountTag				= 16;
	private final short pvmProduceTag					= 18;
	private final short cycleTimeTag					= 5;
	private final short ledTag							= 7;
	private final short moduleCountTag					= 8;
	private final short outputTestsTag					= 10;
	private final short outputDeactivationTag			= 11;
	private final short inputClockTag					= 12;
	private final short inputClockLowTag				= 13;
	private final short defaultsTag						= 14;
	
	/**
	 * Endianness and alignment are applied to the serializer at the start of each conversion and
	 * again before the header size is resolved. Channel is only reported through getConvParam, and
	 * mode must equal "fs".
	 */
	private final int endianess; 
	private final int alignment; 
	private final int channel;
	private final String mode;
	
	public XML2BIN_RIO_CONFIG_MBUS_FS(final int endianess, final int alignment, int channel, String mode) {
		super(ObjectFactory.class.getPackage());
		this.endianess	= endianess;
		this.alignment	= alignment;
		this.channel	= channel;
		this.mode		= mode;
	}
	
	/**
	 * Same as the other constructor, but also passes the validation flag to the base class.
	 */
	public XML2BIN_RIO_CONFIG_MBUS_FS(final int endianess, final int alignment, int channel, String mode, boolean validate) {
		super(validate, ObjectFactory.class.getPackage());
		this.endianess	= endianess;
		this.alignment	= alignment;
		this.channel	= channel;
		this.mode		= mode;
	}


	
	/**
	 * Delegates unchanged to the base class.
	 */
	@SuppressWarnings("static-access")
	@Override
	public byte[] convertFile(final String sourceFile) {
		return super.convertFile(sourceFile);
	}

	/**
	 * Narrows the document to SSPDocumentType; any other object fails the cast with a
	 * ClassCastException.
	 */
	@Override 
	protected void generateBinSpecificContent(final Object document) {
		generateBinSpecificContent((SSPDocumentType) document);
	}
	
	
	protected void generateBinSpecificContent(final SSPDocumentType document) {
		
		m_serializer.setAlignment(alignment);
		m_serializer.setEndianes(endianess);
		
		// The document's any-content must be an RIOMBUSFSCONTENT, otherwise the cast fails.
		final RIOMBUSFSCONTENT module = (RIOMBUSFSCONTENT) document.getDocumentContent().getDocumentContentAny().getAny();

		// Compared without regard to case, so "FS" is accepted. Any other value throws before any
		// byte is written, and a null mode throws a NullPointerException.
		if (mode.equalsIgnoreCase("fs")){
			//Converter for FS
			
			//Header size label					
			final label sizeLabel = new label(m_serializer);
			// The header label is registered before any header byte and resolved last, so
			// everything in between, including the defaults section, falls inside the measured
			// header.
			m_serializer.set_INT32ULabel(sizeLabel);	
			
			//Output Bytes
			m_serializer.write_INT8U(noOutputBytesTag);
			m_serializer.write_INT8U(module.getU8NoOutputBytes().getValue());
			
			//Input Bytes
			m_serializer.write_INT8U(module.getU8NoInputBytes().getValue());	//no tag
			
			//Analogue Count
			m_serializer.write_INT8U(analogueCountTag);
			m_serializer.write_INT16U(module.getU16NoAnalogueOutputBytes().getValue());
			m_serializer.write_INT16U(module.getU16NoAnalogueInputBytes().getValue());
			
			//PVM Produce
			if (module.getU16NoPvmProduceBytes() != null) {
				m_serializer.write_INT8U(pvmProduceTag);
				m_serializer.write_INT16U(module.getU16NoPvmProduceBytes().getValue());
			}
			
			//FS cycle time
			m_serializer.write_INT8U(cycleTimeTag);
			// Integer division truncates, so a cycle time of 2500 is written as 2.
			m_serializer.write_INT8U(module.getU32FSCycleTime().getValue() / 1000L);
			
			//LEDs
			m_serializer.write_INT8U(ledTag);
			m_serializer.write_INT8U(module.getOperateReleaseLED().getValue());
			m_serializer.write_INT8U(module.getIndicateReleaseLED().getValue());
			m_serializer.write_INT8U(module.getIndicateErrorLEDInput().getValue());		

			// Module count
			m_serializer.write_INT8U(moduleCountTag);
			m_serializer.write_INT8U(module.getU8NoModules().getValue());

			//Outputs - only for FS
			generateOutputTests(document);
			
			//Inputs - only for FS
			generateInputTestClocks(document);
				
			//Defaults
			generateDefaults(document);

			// Serializer settings are reapplied and adjustIndex runs before the header label is
			// resolved, so any change it makes to the write position counts toward the header
			// size.
			m_serializer.setAlignment(alignment);
			m_serializer.setEndianes(endianess);
			m_serializer.adjustIndex(alignment);
			
			//this method resolves size of header
			sizeLabel.resolveLabelAsSize();
		
		} else {
			throw new XML2BIN_execption("MbusFS error: Wrong converter for FS module bus chosen; chosen mode: " + mode + ", required mode: fs.");	
		}

	}
	
	protected void generateOutputTests(final SSPDocumentType document) {
		
		// Each test is packed into one activation bit and one deactivation bit. Output number k
		// goes to byte k/8, bit k%8.
		final RIOMBUSFSCONTENT module = (RIOMBUSFSCONTENT) document.getDocumentContent().getDocumentContentAny().getAny();
		final short noOutputTests = (short) module.getTOutputTests().getTOutput().size();
		
		short oId = 0;
		//byte index and bit index within that byte
		short carry = 0;
		short bitNo = 0;
		short noNeededOutputBytes = 0;
		
		// Ceiling division: 10 tests need 2 bytes, 16 tests need 2 bytes, and 0 tests need 0
		// bytes.
		if (noOutputTests % 8 == 0){
			noNeededOutputBytes = (short) (noOutputTests / 8);
		} else{
			noNeededOutputBytes = (short) (noOutputTests / 8 + 1);
		}
		
		// The packed size must match the declared output byte count, which was already written in
		// the header.
		if (noNeededOutputBytes != module.getU8NoOutputBytes().getValue()){
			throw new XML2BIN_execption("MbusFS error: The output tests fill " + noNeededOutputBytes + " Bytes, but " + "in the xml file there are " + module.getU8NoOutputBytes().getValue() + " output bytes defined.");
		}
			
		short[] activationTests   = new short[32];
		short[] deactivationTests = new short[32];
		
		//find the right output from the moduledata
		boolean eofm = true;
		boolean eom = false;
		// Placeholder entry with both tests off. It is replaced by the search before it is read.
		Output output = new Output();
		TBOOLFS tboolfs = new TBOOLFS();
		tboolfs.setValue((short) 0);
		output.setBoActivationTest(tboolfs);
		output.setBoDeactivationTest(tboolfs);
		Iterator<Output> iterator = module.getTOutputTests().getTOutput().iterator();

		while (oId < noOutputTests) {
			
			// The search continues from where the last match left off. At the end of the list it
			// restarts once from the beginning, and a second end throws. Example: with entries
			// numbered 1,0, oId 0 skips 1 and matches 0. oId 1 then hits the end, restarts, and
			// matches 1. If two entries share a number, the first one reached from the current
			// position is used.
			while(eofm) {
				if(!iterator.hasNext()) {
					if(eom){
						throw new XML2BIN_execption("MbusFS error: There is no test data for output " + oId);
					} else {
						eom = true;
						iterator = module.getTOutputTests().getTOutput().iterator();
					}
				} else {
					output = iterator.next();
					if(output.getU8NoOfOutput().getValue() == oId){
						eofm = false;	
						eom = false;
					}
				}
			}
			// Re-arms the search for the next oId. The iterator is kept so that sorted lists are
			// found without restarting.
			eofm = true;
			
			if (output.getBoActivationTest().getValue() == 0){
				activationTests[carry] &= ~(0x01 << bitNo);
			} else {
				activationTests[carry] |= 0x01 << bitNo;
			} 
			
			if (output.getBoDeactivationTest().getValue() == 0){
				deactivationTests[carry] &= ~(0x01 << bitNo);
			} else {
				deactivationTests[carry] |= 0x01 << bitNo;
			}
			
			bitNo++;
			oId++;
			
			// After 8 bits, moves to the next byte. For example, output 9 lands in byte 1, bit 1.
			if (bitNo == 8){
				bitNo = 0;
				carry++;
			}	
		}
		
		//write output activation tests
		m_serializer.write_INT8U(outputTestsTag);
		m_serializer.write_INT8U(noNeededOutputBytes);	
		
		for (int i = 0; i < noNeededOutputBytes; i++) {
			m_serializer.write_INT8U(activationTests[i]);	
		}
		
		//write output deactivation tests
		m_serializer.write_INT8U(outputDeactivationTag);
		m_serializer.write_INT8U(noNeededOutputBytes);	
		
		for (int i = 0; i < noNeededOutputBytes; i++) {
			m_serializer.write_INT8U(deactivationTests[i]);	
		}
		
	}

	protected void generateInputTestClocks(final SSPDocumentType document) {
		
		final RIOMBUSFSCONTENT module = (RIOMBUSFSCONTENT) document.getDocumentContent().getDocumentContentAny().getAny();
		// Uses the same number search and packing as generateOutputTests. Here each input sets at
		// most one bit across two bitmaps, depending on its clock value.
		final short noInputTests = (short) module.getTInputClockPulse().getTInput().size();
		
		short iId = 0;
		//byte index and bit index within that byte
		short carry = 0;
		short bitNo = 0;
		short noNeededInputBytes = 0;
		
		if (noInputTests % 8 == 0){
			noNeededInputBytes = (short) (noInputTests / 8);
		} else{
			noNeededInputBytes = (short) (noInputTests / 8 + 1);
		}
		
		// The packed size must match the declared input byte count from the header.
		if (noNeededInputBytes != module.getU8NoInputBytes().getValue()){
			throw new XML2BIN_execption("MbusFS error: The input tests fill " + noNeededInputBytes + " Bytes, but " + "in the xml file there are " + module.getU8NoInputBytes().getValue() + " input bytes defined.");
		} 
			
		short[] linkedA   = new short[32];
		short[] linkedB = new short[32];
		
		//find the right input from the moduledata
		boolean eofm = true;
		boolean eom = false;
		Input input = new Input();
		INT8UFS i8ufs = new INT8UFS();
		// Placeholder with clock 0xFF, which is the no-clock case. It is replaced by the search
		// before it is read.
		i8ufs.setValue((short) 0xFF);
		input.setU8Clock(i8ufs);
		
		Iterator<Input> iterator = module.getTInputClockPulse().getTInput().iterator();

		while (iId < noInputTests) {
			
			while(eofm) {
				if(!iterator.hasNext()) {
					if(eom){
						throw new XML2BIN_execption("MbusFS error: There is no test clock data for input " + iId);
					} else {
						eom = true;
						iterator = module.getTInputClockPulse().getTInput().iterator();
					}
				} else {
					input = iterator.next();
					if(input.getU8NoOfInput().getValue() == iId){
						eofm = false;	
						eom = false;
					}
				}
			}
			eofm = true;
			
			// Clock 0 sets the bit in linkedA only, clock 1 sets it in linkedB only, and any other
			// value clears it in both. Example: input 3 with clock 1 sets bit 3 of linkedB[0].
			if (input.getU8Clock().getValue() == 0){
				//clock 0
				linkedA[carry] |= (0x01 << bitNo);
				linkedB[carry] &= ~(0x01 << bitNo);
			} else if (input.getU8Clock().getValue() == 1){
				//clock 1
				linkedB[carry] |= 0x01 << bitNo;
				linkedA[carry] &= ~(0x01 << bitNo);
			} else {
				//no clock
				linkedA[carry] &= ~(0x01 << bitNo);
				linkedB[carry] &= ~(0x01 << bitNo);
			}
			
			bitNo++;
			iId++;
			
			if (bitNo == 8){
				bitNo = 0;
				carry++;
			}	
		}
		
		//write input clock tests for clock 0
		m_serializer.write_INT8U(inputClockTag);
		m_serializer.write_INT8U(noNeededInputBytes);	
		
		for (int i = 0; i < noNeededInputBytes; i++) {
			m_serializer.write_INT8U(linkedA[i]);	
		}
		
		//write input clock tests for clock 1
		m_serializer.write_INT8U(inputClockLowTag);
		m_serializer.write_INT8U(noNeededInputBytes);	
		
		for (int i = 0; i < noNeededInputBytes; i++) {
			m_serializer.write_INT8U(linkedB[i]);	
		}
	}
	
	protected void generateDefaults(final SSPDocumentType document) {
		
		final RIOMBUSFSCONTENT module = (RIOMBUSFSCONTENT) document.getDocumentContent().getDocumentContentAny().getAny();
		
		// Modules are written in list order. The count is written as a 16-bit value.
		int noModules = module.getTAnalogueDefaults().getAtModule().size();
		
		//write defaults tag
		m_serializer.write_INT8U(defaultsTag);

		// Defaults size label 				
		final label sizeLabel = new label(m_serializer);
		// This label brackets the module count and all module blocks, nesting inside the header
		// label.
		m_serializer.set_INT32ULabel(sizeLabel);	
		
		//number of modules
		m_serializer.write_INT16U(noModules);
		
		for (int iId = 0; iId < noModules; iId++){
			generateModuleDefault(module.getTAnalogueDefaults().getAtModule().get(iId));
		}
		
		//this method resolves size of defaults
		sizeLabel.resolveLabelAsSize();
	}
	
	/**
	 * Writes the 16-bit module number, the 8-bit channel count, a size label, and then each
	 * channel's data.
	 */
	protected void generateModuleDefault(final FSModuleDefault moduleDefault) {
			
		short noChannels = 0;
		short size = 0;
		//module number
		m_serializer.write_INT16U(moduleDefault.getU16ModuleNumber().getValue());
		noChannels = (short) moduleDefault.getAtChannel().size();
		//number of channels
		m_serializer.write_INT8U(noChannels);	
			
		// Channel size label 				
		final label sizeLabel = new label(m_serializer);
		m_serializer.set_INT32ULabel(sizeLabel);	
		
		// channelDefaultSize both writes a channel's bytes and returns how many it wrote. Every
		// channel must write the same number of bytes. The first channel with a nonzero size
		// becomes the reference. For example, sizes 3,3,4 throw on the third channel, after its
		// bytes have already been written.
		for (int i = 0; i < noChannels; i++){
			if(size == 0) {
				size = channelDefaultSize(moduleDefault.getAtChannel().get(i),moduleDefault.getU16ModuleNumber().getValue());
			}else if(size != channelDefaultSize(moduleDefault.getAtChannel().get(i),moduleDefault.getU16ModuleNumber().getValue())) {
				throw new XML2BIN_execption("MbusFS error: The default data for every channel of one module must have the same size.");
			}
		}

		//this method resolves size of defaults
		sizeLabel.resolveLabelAsSize();
	}
	
	/**
	 * For module numbers 3874 and 3875 the sections are written in the order pii, status, pio,
	 * control. For all other modules the order is status, pii, control, pio. The returned size is
	 * the same for either order.
	 */
	private short channelDefaultSize(final FSChannelDefault channelDefault, int moduleNumber){
		
		short size = 0;		
		
		if (moduleNumber == 3874 || moduleNumber == 3875){
			size += piiDefaultSize(channelDefault);  
			size += statusDefaultSize(channelDefault);
			size += pioDefaultSize(channelDefault);
			size += controlDefaultSize(channelDefault);
		} else {
			size += statusDefaultSize(channelDefault);
			size += piiDefaultSize(channelDefault);
			size += controlDefaultSize(channelDefault);
			size += pioDefaultSize(channelDefault);
		}
		
		return size;
	}
	
	private short statusDefaultSize(FSChannelDefault channelDefault){
		
		short size = 0;
		// Writes the status entries in order of their number field, 0 to n-1, using the same
		// restart-once search as the output tests. It returns the total bytes written. Example: a
		// u8 entry followed by an s16 entry gives 3.
		int noData = channelDefault.getAtStatus().size();
		
		//find the right data from the channeldata
		boolean eofm = true;
		boolean eom = false;
		Iterator<FSDataUnion> iterator = channelDefault.getAtStatus().iterator();
		
		for (short dataNo = 0; dataNo < noData; dataNo++){
			// The initial value is only a placeholder and the search overwrites it. The loop body
			// runs only when the list is non-empty.
			FSDataUnion actualData = channelDefault.getAtStatus().get(0);

			while(eofm) {
				if(!iterator.hasNext()) {
					if(eom){
						throw new XML2BIN_execption("MbusFS error: The status default data does not have an ascending number.");
					} else {
						eom = true;
						iterator = channelDefault.getAtStatus().iterator();
					}
				} else {
					actualData = iterator.next();
					if(actualData.getU8NoOfData().getValue() == dataNo){
						eofm = false;	
						eom = false;
					}
				}
			}
			// The iterator is kept across numbers, so a list already sorted by number is read in a
			// single pass.
			eofm = true;
			
			size += writeDataUnion(actualData, "status");
		}		

		return size;
	}
	
	private short piiDefaultSize(FSChannelDefault channelDefault){
		short size = 0;
		// Same search and write as statusDefaultSize, applied to the PII list.
		int noData = channelDefault.getAtPII().size();
		
		//find the right data from the channeldata
		boolean eofm = true;
		boolean eom = false;
		Iterator<FSDataUnion> iterator = channelDefault.getAtPII().iterator();
		
		for (short dataNo = 0; dataNo < noData; dataNo++){
			FSDataUnion actualData = channelDefault.getAtPII().get(0);

			while(eofm) {
				if(!iterator.hasNext()) {
					if(eom){
						throw new XML2BIN_execption("MbusFS error: The pii default data does not have an ascending number.");
					} else {
						eom = true;
						iterator = channelDefault.getAtPII().iterator();
					}
				} else {
					actualData = iterator.next();
					if(actualData.getU8NoOfData().getValue() == dataNo){
						eofm = false;	
						eom = false;
					}
				}
			}
			eofm = true;
			
			size += writeDataUnion(actualData, "pii");
		}		

		return size;
	}

	private short controlDefaultSize(FSChannelDefault channelDefault){
		short size = 0;
		// Same search and write as statusDefaultSize, applied to the control list.
		int noData = channelDefault.getAtControl().size();
		
		//find the right data from the channeldata
		boolean eofm = true;
		boolean eom = false;
		Iterator<FSDataUnion> iterator = channelDefault.getAtControl().iterator();
		
		for (short dataNo = 0; dataNo < noData; dataNo++){
			FSDataUnion actualData = channelDefault.getAtControl().get(0);

			while(eofm) {
				if(!iterator.hasNext()) {
					if(eom){
						throw new XML2BIN_execption("MbusFS error: The control default data does not have an ascending number.");
					} else {
						eom = true;
						iterator = channelDefault.getAtControl().iterator();
					}
				} else {
					actualData = iterator.next();
					if(actualData.getU8NoOfData().getValue() == dataNo){
						eofm = false;	
						eom = false;
					}
				}
			}
			eofm = true;
			
			size += writeDataUnion(actualData, "control");
		}		

		return size;
	}
	
	private short pioDefaultSize(FSChannelDefault channelDefault){
		short size = 0;
		// Same search and write as statusDefaultSize, applied to the PIO list.
		int noData = channelDefault.getAtPIO().size();
		
		//find the right data from the channeldata
		boolean eofm = true;
		boolean eom = false;
		Iterator<FSDataUnion> iterator = channelDefault.getAtPIO().iterator();
		
		for (short dataNo = 0; dataNo < noData; dataNo++){
			FSDataUnion actualData = channelDefault.getAtPIO().get(0);

			while(eofm) {
				if(!iterator.hasNext()) {
					if(eom){
						throw new XML2BIN_execption("MbusFS error: The pio default data does not have an ascending number.");
					} else {
						eom = true;
						iterator = channelDefault.getAtPIO().iterator();
					}
				} else {
					actualData = iterator.next();
					if(actualData.getU8NoOfData().getValue() == dataNo){
						eofm = false;	
						eom = false;
					}
				}
			}
			eofm = true;
			
			size += writeDataUnion(actualData, "pio");
		}		

		return size;
	}
	
	/**
	 * Writes the first value that is set, checking in the order u8, u16, u32, s8, s16, s32, and
	 * returns its width in bytes. If none is set, it throws, naming the section that was passed
	 * in.
	 */
	private short writeDataUnion(FSDataUnion actualData, String defaultName){
		if (actualData.getU8Data() != null){
			m_serializer.write_INT8U(actualData.getU8Data().getValue());	
			return 1;
		} else if (actualData.getU16Data() != null) {
			m_serializer.write_INT16U(actualData.getU16Data().getValue());	
			return 2;
		} else if (actualData.getU32Data() != null) {
			m_serializer.write_INT32U(actualData.getU32Data().getValue());	
			return 4;
		} else if (actualData.getS8Data() != null) {
			m_serializer.write_INT8S(actualData.getS8Data().getValue());	
			return 1;
		} else if (actualData.getS16Data() != null) {
			m_serializer.write_INT16S(actualData.getS16Data().getValue());	
			return 2;
		} else if (actualData.getS32Data() != null) {
			m_serializer.write_INT32S(actualData.getS32Data().getValue());	
			return 4;
		} else {
			throw new XML2BIN_execption("MbusFS error: Unknown datatype in default " + defaultName + ".");
		}
	}
	
	
	
	@Override
	protected String getConvParam() {
		// Example: endianess 1, alignment 4, channel 0 and mode "fs" give
		// "endianes=1;alignment=4;channel=0;fsst=fs;".
		return "endianes=" + endianess + ";" + "alignment=" + alignment + ";" + "channel=" + channel + ";" + "fsst=" + mode + ";";
	}
	
	/**
	 * The instance is its own converter.
	 */
	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
