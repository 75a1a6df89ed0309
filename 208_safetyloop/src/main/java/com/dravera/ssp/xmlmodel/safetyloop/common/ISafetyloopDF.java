package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * Compares the XML side of a data flow configuration, read from a file or buffer, with the binary
 * side given as a String.
 */
public interface ISafetyloopDF
{
    /**
     * Performs the comparison on two xml files (XML/BIN)
     * @param xml the xml file name
     * @param bin the bin side
     * @return true/false depending on result
     * @throws SafetyloopException
     */
    public boolean compare(String xml, String bin)throws SafetyloopException;
    
    /**
     * Performs the comparison on two xml Buffers (XML/BIN)
     * @param xml the xml buffer
     * @param bin the bin side
     * @return true/false depending on result
     * @throws SafetyloopException
     */
    public boolean compare(StringBuffer xml, String bin)throws SafetyloopException;
}
