package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;

/**
 * Helper class for Crc value to calculate the crc value for a ResolverTable entry
 */
public class CrcInformationCollector implements Cloneable
{
	/**
	 * Full namespace to locate the entry in the custom namespace
	 */
	private StringBuilder	execNamespaceBuilder = new StringBuilder();
	/**
	 * Access information. Depending on the way it was accessed, this can be different.
	 * In case it is a memory access, this corresponds to the datasize
	 */
	private String			accessInfo			= "";
	/**
	 * Type information. Depending on the way it was accessed, this can be different.
	 * In case of a funciton or a memberfunction call, this is the return type,
	 * in case of a memorydatacc it's the accesstype.
	 */
	private String			type				= "";
	/**
	 * Service information. Depending on the way it was accessed, this can be different.
	 * In case of a funciton or a member function call, this is the function ID,
	 * in case of a memorydatacc it's the destinationchannel.
	 */
	private String			service				= "";
	/**
	 * Memory access is dynamic -> 1, static -> 0.
	 */
	private String			isDynamic			= "1";
	/**
	 * Check for DataCC Direction 
 	 * 001 0x01 Read
 	 * 010 0x02 Write
     * 011 0x03 Read + Write
     * 100 0x04 Initial Write
     * 101 0x05 Initial Read
     * 110 0x06 Reserved  
     * 111 0x07 Reserved
	 */
	private String			directive			= "0";
	/**
	 * min reference value
	 */
	private String			min					= "0";
	/**
	 * max reference value
	 */
	private String			max					= "256";
	
	/**
	 * convert to Integer
	 */
	private static Integer toInteger(boolean state)
    {
        return (state ? 1 : 0);
    }

    /**
	 * setter. Part of the full namespace.
	 */
	public void addNamespacePart(String part) {
	    // Parts are lowercased, so input that differs only in case gives the same namespace and
	    // the same hash.
	    String tmp = part.toLowerCase();
	    execNamespaceBuilder.append(tmp);
	    // These four parts are followed by ':' and every other part by '.'. For example, parts
	    // "Exec", "Task1", "Var" build "exec:task1.var.", and the getter returns "exec:task1.var".
	    if (tmp.equals("exec")
	    		|| tmp.equals("task")
	    		|| tmp.equals("processingtime")
	    		|| tmp.equals("state")) {
	    	execNamespaceBuilder.append(":");
	    } else {
	    	execNamespaceBuilder.append(".");
	    }
	}
	
	/**
	 * setter. see accessInfo.
	 */
	public void setAccessInfo(byte[] accessInfoAsBytes) {
		accessInfo = MD5Calculator.toHexString(accessInfoAsBytes);
	}
	
	/**
	 * setter. see type.
	 */
	public void setType(String typeStr) {
		type = typeStr;
	}
	
	/**
	 * setter. see service.
	 */
	public void setService(String serviceStr) {
		service = serviceStr;
	}
	
	/**
	 * setter. see isDynamic.
	 */
	public void setDynamic(boolean isDynamicBool) {
		// Stored as "1" or "0", which is the text that goes into the hash input.
		isDynamic = toInteger(isDynamicBool).toString();
	}
	
	/**
	 * setter. see directive.
	 */
	public void setDirective(String directiveStr) {
		directive = directiveStr;
	}
	
	/**
	 * setter. see min.
	 */
	public void setMin(String minStr) {
		min = minStr;
	}
	
	/**
	 * setter. see max.
	 */
	public void setMax(String maxStr) {
		max = maxStr;
	}
	
	/**
	 * returns the built namespace till that moment.
	 */
	public String getExecNamespace() {
		String namespace = execNamespaceBuilder.toString();
		// Removes the trailing separator left by the last part. At least one part must have been
		// added first, because on an empty builder substring(0, -1) throws.
		return namespace.substring(0, namespace.length() - 1);
	}
	
	/**
	 * build and return the crc value
	 */
	private byte[] calculateCrc() throws Exception {
		// The fields are joined in this fixed order with no delimiters. Reordering a field or
		// changing a field default changes every hash produced.
		StringBuilder mD5String = new StringBuilder();
		
		mD5String.append(getExecNamespace());
		mD5String.append(accessInfo);
		mD5String.append(type);
		mD5String.append(service);
		mD5String.append(isDynamic);
		mD5String.append(directive);
		mD5String.append(min);
		mD5String.append(max);
			
		return MD5Calculator.toMD5(mD5String.toString());
	}
	
	/**
	 * build and return the crc value as string representation
	 */
	public String calculateCrcString() throws Exception {
		byte[] bytes;
		bytes = calculateCrc();
		
		String crcAsString = MD5Calculator.toHexString(bytes);
		
		return crcAsString;
	}

	/**
	 * return the combined String representation of the CRC64 and AndPattern.
	 * If the andKey is set to empty string, the crc will be returned without xored.
	 * @param andKeyStr hex string of the key to xor with, may be empty
	 * @return hex string of the (xored) crc
	 * @throws Exception if the crc cannot be calculated
	 */
	public String xorWith(String andKeyStr) throws Exception
	{
		byte[] andKeyArray;
		
		// An empty key returns the unmodified hash. A null key throws here.
		if (andKeyStr.isEmpty())
		{
			return calculateCrcString();
		}
		else
		{
			// Only the first 8 bytes of the hash are combined with the key, so the result covers 8
			// bytes. The unkeyed result covers the whole digest.
			byte[] crcArray = calculateCrc();
			andKeyArray = MD5Calculator.hexToBytes(andKeyStr);		
			return MD5Calculator.toHexString(xor(crcArray, andKeyArray));
		}
	}
	
	private static byte[] xor(byte[] crc, byte[] andKeyArray)
	{
		// The result is always 8 bytes. A hash or key shorter than 8 bytes throws
		// ArrayIndexOutOfBoundsException.
		byte[] result = new byte[8];
		for (int i = 0; i < 8; i++)
		{
			result[i] = (byte) (crc[i] ^ andKeyArray[i]);
		}
		
		return result;
	}
	
	@Override
	public Object clone() {
		CrcInformationCollector result = null;
		try {
			result = (CrcInformationCollector)super.clone();
			// super.clone() shares the builder reference. A fresh copy keeps addNamespacePart on
			// the clone from changing the original. The String fields are immutable and can stay
			// shared.
			result.execNamespaceBuilder = new StringBuilder(execNamespaceBuilder);
		} catch(CloneNotSupportedException e) {
			ExceptionLogger.logException(e);
			// The class implements Cloneable, so this branch is not expected to run. It turns the
			// checked exception into an Error.
			throw new InternalError();
		}
		return result;
	}
}
