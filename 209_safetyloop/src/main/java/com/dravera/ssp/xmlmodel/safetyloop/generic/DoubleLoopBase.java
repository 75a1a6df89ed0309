/*
 * Checks that an XML description and a binary image carry the same data, with subclasses supplying
 * the binary reader and the XML-to-values parser. compareFile and compareContent read the binary
 * into a value list and parse the XML into another. They then check the binary header against the
 * settings stored by configure, compare the lists item by item and finally require the header CRC
 * to equal the computed one. configure must run before a comparison, and every mismatch throws
 * SafetyloopException, so a comparison that returns always returns true.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopConfigurable;
import com.dravera.ssp.xmlmodel.safetyloop.common.value.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.value.Value;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public abstract class DoubleLoopBase implements LoopConfigurable
{
    /**
     * Protected so subclasses can hand endianness and channel to their XML visitors; alignment and
     * failsafeStandard are read only by checkHeader.
     */
    protected int endianness;
    private int alignment;
	protected int channel;
    
	private String failsafeStandard;

    @Override
    public void configure(int aEndianness, int aAlignment, 
            int aChannel, String aFailsafeStandard)
    {
        endianness = aEndianness;
        alignment = aAlignment;
        channel = aChannel;
        failsafeStandard = aFailsafeStandard;
    }

    /**
     * Reads the file line by line with the platform default charset and appends a newline after
     * every line, so the text given to parseXml ends in a newline even when the file does not. An
     * IOException, including one from close in the finally block, becomes a SafetyloopException
     * naming the file.
     */
    @SuppressWarnings("unchecked")
	private List parseFile(final File aXmlFile) throws SafetyloopException
    {
        try {
    		final StringBuilder sb = new StringBuilder();
    		BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(aXmlFile));
    			String line = null;
    			while ((line = reader.readLine()) != null)
    			{
    				sb.append(line + "\n");
    			}
            } finally {
                if (reader != null) reader.close();
            }
            return parseXml(sb.toString());
        } catch (IOException e) {
            throw new SafetyloopException("Cannot read XML file " + aXmlFile + ": " + e.getMessage());
        }
    }
    
    /**
     * Both checkHeader and the CRC test query the same reader after readValues has run on it. The
     * CRC test comes last, so a header or list mismatch is reported before a CRC mismatch.
     */
    @Override
    @SuppressWarnings("unchecked")
	public boolean compareFile(String aXmlFileName, byte[] aBinary) 
    throws SafetyloopException 
    {
        File xmlFile = new File(aXmlFileName);
        IBinReader reader = createBinReader();
        List binList = reader.readValues(aBinary);
        List xmlList = parseFile(xmlFile);
        checkHeader(reader);
        boolean allIdentical = compareLists(xmlList, binList);
        
        IHeaderInfo headerInfo = reader.getHeaderInfo();
        if (headerInfo.getCrc() != headerInfo.getComputedCrc())
        {
            throw new SafetyloopException("CRCs are unequal!");
        }
        return allIdentical;
    }
    
    /**
     * Same order of steps as compareFile, with the XML already in memory instead of read from a
     * file.
     */
    @Override
    @SuppressWarnings("unchecked")
	public boolean compareContent(String aXmlContent, byte[] aBinary)
    throws SafetyloopException
    {
        IBinReader reader = createBinReader();
        List binList = reader.readValues(aBinary);
        List xmlList = parseXml(aXmlContent);
        checkHeader(reader);
        boolean allIdentical = compareLists(xmlList, binList);
        
        IHeaderInfo headerInfo = reader.getHeaderInfo();
        if (headerInfo.getCrc() != headerInfo.getComputedCrc())
        {
            throw new SafetyloopException("CRCs are unequal!");
        }
        
        return allIdentical;
    }

    // Compares both value lists element by element, throwing on the first mismatch
    @SuppressWarnings("unchecked")
	private boolean compareLists(List aXmlList, List aBinList) 
    throws SafetyloopException
    {
        // Never set to false, because every mismatch throws instead.
        boolean allIdentical = true;
        // Sizes are compared first so the index loop can read both lists at every index. For
        // example, 5 XML values against 4 binary values throws with both sizes in the message.
        if (aXmlList.size() != aBinList.size())
        {
            StringBuilder builder = new StringBuilder();
            builder.append("lists sizes are unequal!\n");
            builder.append(" Size from XML: ");
            builder.append(aXmlList.size());
            builder.append("\n Size from BIN: ");
            builder.append(aBinList.size());
            throw new SafetyloopException(builder.toString());
        }
        
        for (int i = 0; i < aXmlList.size(); i++)
        {
            Value xmlValue = (Value)aXmlList.get(i);
            Value binValue = (Value)aBinList.get(i);
            DataType xmlType = xmlValue.getType();
            DataType binType = binValue.getType();
            
            // Types are checked before values, so matches is only called on a pair of the same
            // type.
            if (xmlType != binType)
            {
                StringBuilder builder = new StringBuilder();
                
                builder.append("Types are unequal!\n");
                builder.append(" Index: ");
                builder.append(i);
                builder.append("\n");
                builder.append("in class: ");
                builder.append(getClass().getName());
                builder.append("\n");
                builder.append("BinVal: ");
                builder.append(binType);
                builder.append(" - ");
                builder.append(binValue.getInfo());
                builder.append("\n");
                builder.append("XmlVal: ");
                builder.append(xmlType);
                builder.append(" - ");
                builder.append(xmlValue.getInfo());
                throw new SafetyloopException(builder.toString());
            }
            if (!xmlValue.matches(binValue))
            {
                StringBuilder builder = new StringBuilder();
                
                builder.append("Values are unequal!\n");
                builder.append(" Index: ");
                builder.append(i);
                builder.append("\n");
                builder.append("in class: ");
                builder.append(getClass().getName());
                builder.append("\n");
                builder.append("BinVal: ");
                builder.append(binValue.getValue());
                builder.append(" - ");
                builder.append(binValue.getInfo());
                builder.append("\n");
                builder.append("XmlVal: ");
                builder.append(xmlValue.getValue());
                builder.append(" - ");
                builder.append(xmlValue.getInfo());
                throw new SafetyloopException(builder.toString());
            }
        }
        return allIdentical;
    }

    /**
     * Throws on the first difference between the binary header and the configured alignment,
     * endianness, channel or failsafe standard. The failsafe standard is compared ignoring case,
     * so "abc" in the header matches "ABC" from configure. A null configured value would make
     * toLowerCase throw.
     */
    private void checkHeader(IBinReader aReader) 
    throws SafetyloopException
    {
        IHeaderInfo info = aReader.getHeaderInfo();
        
        if (info.getAlignment() != alignment)
        {
            throw new SafetyloopException("Set and found Alignement doesn' match");
        }
        
        if (info.getEndianness() != endianness)
        {
            throw new SafetyloopException("Set and found Endianess doesn' match");
        }
        
        if (info.getChannel() != channel)
        {
            throw new SafetyloopException("Set and found Channel doesn' match");
        }
        
        if (info.getFailsafeStandard().toLowerCase().compareTo(failsafeStandard.toLowerCase()) != 0)
        {
            throw new SafetyloopException("Set and found failsafe-standard attribute doesn' match");
        }
    }

    /**
     * Subclass hooks: one builds the binary reader, and parseXml must return Value objects in the
     * order compareLists pairs them with the binary values.
     */
    protected abstract IBinReader createBinReader() throws SafetyloopException;
    protected abstract List parseXml(String aContent) throws SafetyloopException;
}
