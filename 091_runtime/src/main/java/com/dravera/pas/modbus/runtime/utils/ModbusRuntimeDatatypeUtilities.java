package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.runtime.Assert;

/**
 * Class to prepare the datatypes of the signals for the modbus interface.
 * 
 */
public class ModbusRuntimeDatatypeUtilities {

    /**
     * Return the number of used bytes for the given signal data type  on the modbus.<br>
     * <ul>
     * <li>byte = 1 byte</li>
     * <li>word = 2 byte</li>
     * <li>doubleword = 4 byte</li>
     * <li>boolean = 1 byte</li>
     * </ul>
     *
     * @param pDatatype
     *            is the data type
     * @return number of bytes used on modbus for this data type
     */
    public static int numberOfBytes(AIfaceDataType pDatatype) {
        // Matching uses the type's string form and ignores case; a boolean takes a whole byte, not
        // a bit.
        if (DatatypeUtilities.getStringForDatatype(pDatatype).equalsIgnoreCase(DatatypeUtilities.BYTE_INTERFACE)) {
            return 1;
        }
        else if (DatatypeUtilities.getStringForDatatype(pDatatype).equalsIgnoreCase(DatatypeUtilities.WORD_INTERFACE)) {
            return 2;
        }
        else if (DatatypeUtilities.getStringForDatatype(pDatatype).equalsIgnoreCase(DatatypeUtilities.DWORD_INTERFACE)) {
            return 4;
        }
        else if (DatatypeUtilities.getStringForDatatype(pDatatype).equalsIgnoreCase(DatatypeUtilities.BOOL_INTERFACE)) {
            return 1;
        }
        else {
            // Any type other than these four throws an unchecked exception with no message, so
            // callers must pass only supported types.
            throw new RuntimeException();
        }
    }

    /**
     * Answers if two types are equal, comparing the string form of the data type.
     * 
     * @param datatype
     *  that will be tested
     * @param expected
     * is the expected type (e.g. "byte")
     * 
     * @return <code>true</code> if the both types are the same.
     */
    public static boolean areEqualTypes(AIfaceDataType datatype, String expected){
        // Both arguments must be non-null; otherwise an Eclipse AssertionFailedException is
        // thrown.
        Assert.isNotNull(datatype);
        Assert.isNotNull(expected);
        
        // Case is ignored, so "BYTE" matches "byte".
        return DatatypeUtilities.getStringForDatatype(datatype).equalsIgnoreCase(expected);
    }
}
