/*
 * Converts XML to binary through a broker that holds one generic converter, then checks every
 * result with a SafetyLoop comparison before returning it. Both conversion paths run the same two
 * steps: conversion by the broker first, then a comparison of the source name against the bytes
 * just produced. A failed comparison surfaces as XML2BIN_execption, so callers receive bytes only
 * when both steps pass. The tag here is "st", where the other wrappers shown use "fs".
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_CONFIG implements XML2Binary {

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constants
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private static final int VERSION_MAJOR = 1;
    private static final int VERSION_MINOR = 4;
    private static final int VERSION_PATCH = 1;
    /**
     * This tag goes both to the generic converter and to each SafetyLoop, so the converter and the
     * check always share one value.
     */
    private static final String SAFETY_TAG = "st";


//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// attributes
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private XML2Binary genericConverter;
    /**
     * Holds only the generic converter; the safety check is done in this class, not by a broker
     * member.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();


//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// constructor
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public XML2BIN_RPL_CONFIG() {
        // The no-argument form passes no simulator flag to the converter.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, SAFETY_TAG);
        broker.add(genericConverter);
    }

    public XML2BIN_RPL_CONFIG(boolean isRemoteSimulator) {
        // Forwards isRemoteSimulator; the SafetyLoop objects built later never receive this flag.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_CONFIG(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, SAFETY_TAG, isRemoteSimulator);
        broker.add(genericConverter);
    }

//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // public
//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertFile(java.lang.String)
     */
    @Override
    public byte[] convertFile(String filename) {
        /*
         * First: Convert the file, if convert fails then an exception is thrown and the compare will never run
         */
        byte[] convertedData = broker.convertFile(filename);

        // A new SafetyLoop is built for each call, with the same version and tag as the converter;
        // nothing is kept between calls.
        SafetyLoop safetyLoopDf = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, SAFETY_TAG);

        /*
         * Second: Call the compare method
         */
        try {
            // The comparison takes the file name and the converted bytes.
            safetyLoopDf.compare(filename, convertedData);
        } catch (SafetyloopException e) {
            // Only the class name and message are carried over, and the original exception is not
            // chained as a cause. Because convertFile declares no throws clause, XML2BIN_execption
            // must be an unchecked exception.
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }

        // This is the broker's own array; no copy is made here.
        return convertedData;

    }

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
     */
    @Override
    public byte[] convertContent(SSPDocumentType docType, String contentName) throws XML2BIN_execption {
        // If the broker throws, no SafetyLoop is created and no comparison runs.
        byte[] convertedData = broker.convertContent(docType, contentName);
        // A fresh SafetyLoop per call, configured like the one in convertFile.
        SafetyLoop safetyLoopDf = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, SAFETY_TAG);
        try {
            // Wrapping contentName in a StringBuffer selects a different compare overload from the
            // String one used in convertFile; a null contentName throws NullPointerException in
            // the StringBuffer constructor.
            safetyLoopDf.compare(new StringBuffer(contentName), convertedData);
        } catch (SafetyloopException e) {
            // Rewrapped the same way as in convertFile, keeping only class name and message.
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }
        // Reached only after both conversion and comparison succeed.
        return convertedData;

    }

}
