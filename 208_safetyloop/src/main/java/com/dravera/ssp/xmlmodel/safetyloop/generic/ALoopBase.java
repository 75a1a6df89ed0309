/*
 * Compares a loop's XML configuration against its binary image. Subclasses supply the XML and
 * binary readers, and each compare method parses both sides into lists of ValueEntry. It then
 * checks the binary header against the values stored by configure and compares the lists entry by
 * entry. A mismatch is reported by throwing SafetyloopException rather than by returning false.
 * configure must run before compare, because checkHeader reads all four stored fields and calls
 * toLowerCase on standard.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;

import java.io.File;
import java.util.List;

public abstract class ALoopBase implements ConfigurableLoop {

	private int endianess;
	private int alignment;
	private int channel;
	/**
	 * Holds the loop subtype string from configure, which checkHeader matches against the header's
	 * document name while ignoring case.
	 */
	private String standard;

	@Override
	public void configure(int endianess, int alignment, int channel, String standard){
		this.endianess = endianess;
		this.alignment = alignment;
		this.channel = channel;
		this.standard = standard;
	}

	/**
	 * Pairs entries by index and lowercases and trims each value and type before comparing, so "
	 * INT32U" and "int32u" match. It returns true, or throws at the first difference with the
	 * index and both info texts.
	 */
	private boolean compareEntries(List xmlEntries, List binEntries) throws SafetyloopException {
		boolean retVal = true;
		// A length mismatch is thrown before any entry is read, which also keeps the index loop
		// within both lists.
		if( xmlEntries.size() != binEntries.size() ){
			throw new SafetyloopException("lists sizes are unequal!\n Size from XML: " + xmlEntries.size() + "\n" + " Size from BIN: " + binEntries.size());
		}

		for (int i = 0; i < xmlEntries.size(); i++) {
			ValueEntry xmlEntry = (ValueEntry) xmlEntries.get(i);
			ValueEntry binEntry = (ValueEntry) binEntries.get(i);

			final String xmlVal = xmlEntry.getValue().toLowerCase().trim();
			final String xmlType = xmlEntry.getType().toLowerCase().trim();
			final String binVal = binEntry.getValue().toLowerCase().trim();
			final String binType = binEntry.getType().toLowerCase().trim();

			// The value is checked before the type, so an entry that differs in both reports only
			// the value.
			if(xmlVal.compareTo(binVal) != 0){
				throw new SafetyloopException("Values are unequal!\n Index: " + i + "\n"
						+ "in class: " + this.getClass().getName() + "\n" 
						+ "BinVal: " + binVal + " - " +binEntry.getInfo() + "\n"
						+ "XmlVal: " + xmlVal + " - " +xmlEntry.getInfo());
			}

			if(xmlType.compareTo(binType) != 0){
				throw new SafetyloopException("Types are unequal!\n Index: " + i + "\n"
						+ "in class: " + this.getClass().getName() + "\n" 
						+ "BinVal: " + binType + " - " + binEntry.getInfo() + "\n"
						+ "XmlVal: " + xmlType + " - " + xmlEntry.getInfo());
			}
		}
		return retVal;
	}

	@Override
	public boolean compare(String xmlPath, byte[] bytes) throws SafetyloopException {
		// Readers come from the subclass hooks on each call, and checkHeader later reads header
		// info from the same binary reader that parsed the bytes.
		IBinReader binReader = createBinReader();
		IXmlReader xmlReader = createXmlReader();

		List binList = binReader.parseBytes( bytes );
		List xmlList = xmlReader.parse(new File(xmlPath));

		this.checkHeader(binReader);

		boolean crcOK = compareEntries(xmlList, binList);
		IHeaderInfo headerInfo = binReader.getHeaderInfo();
		if( headerInfo.getFileSize() != headerInfo.getTimestamp() ){
			throw new SafetyloopException("CRCs are unequal!");
		}

		return crcOK;
	}

	@Override
	public boolean compare(StringBuffer buff, byte[] bytes) throws SafetyloopException {
		IBinReader binReader = createBinReader();
		IXmlReader xmlReader = createXmlReader();	

		List binList = binReader.parseBytes( bytes );
		List xmlList = xmlReader.parseBuffer( buff );

		this.checkHeader(binReader);

		boolean crcOK = compareEntries(xmlList, binList);
		IHeaderInfo headerInfo = binReader.getHeaderInfo();
		if( headerInfo.getFileSize() != headerInfo.getTimestamp() ){
			throw new SafetyloopException("CRCs are unequal!");
		}

		return crcOK;
	}

	/**
	 * Checks alignment, endianness, channel and document name in that order, and the first
	 * mismatch throws. Only the endianness message adds the header's converter and version range
	 * details.
	 */
	private void checkHeader(IBinReader reader) throws SafetyloopException
	{
		IHeaderInfo headerInfo = reader.getHeaderInfo();
		if( headerInfo.getAlignment() != this.alignment){
			throw new SafetyloopException("Set and found Alignement doesn' match");	
		}
		if( headerInfo.getEndianes() != this.endianess){
			throw new SafetyloopException("Set and found Endianess doesn't match: from bin " + headerInfo.getEndianes()  + " initialized one: " +this.endianess  
					+ "\n in converter: "+ headerInfo.getFsst()
					+ "\n channel: " + headerInfo.getChannel() + " " + headerInfo.getConvSupportVersionRange().getText());
		}
		if ( headerInfo.getChannel() != this.channel ) {
			throw new SafetyloopException("Set and found Channel doesn' match");
		}
		if( headerInfo.getDocName().toLowerCase().compareTo(this.standard.toLowerCase()) != 0){
			throw new SafetyloopException("Set and found failsafe-standard attribute doesn' match");	
		}

	}
	/**
	 * Both compare methods call these hooks to obtain their readers.
	 */
	protected abstract IBinReader createBinReader() throws SafetyloopException;	
	protected abstract IXmlReader createXmlReader() throws SafetyloopException;
	
}
