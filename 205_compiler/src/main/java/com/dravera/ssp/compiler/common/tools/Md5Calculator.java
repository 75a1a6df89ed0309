package com.dravera.ssp.compiler.common.tools;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ISspIdClass;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Derives 8-byte SSP IDs from names via MD5 and formats digests as hex text.
 */
public class Md5Calculator {

	public final static String BY_NAME_MODE = "BY_NAME";
	public final static String BY_CONTENT_MODE = "BY_CONTENT";

	/*ASCII encoding for MD5 calculation*/
	private final static String ASCII_ENCODING = "US-ASCII";
	
	/**
	 * Calculates the MD5 checksum for the given input string 
	 * 
	 * @param input
	 * 		MD5 checksum input string
	 * 
	 * @return
	 * 		The calculated MD5 checksum as byte array
	 */
	public static byte[] calcMD5(String input) {
	 
		byte[] b = null;		

		// Hashes the US-ASCII bytes of input. String.getBytes encodes non-ASCII characters as '?',
		// so names that differ only in such characters get the same digest. A null input throws
		// NullPointerException.
		try {
			// Use MD5 algorithm
			MessageDigest md = MessageDigest.getInstance("MD5");

			// Encode the original version
			md.update(input.getBytes(Md5Calculator.ASCII_ENCODING));

			// Now the digest
			b = md.digest();

		} catch (NoSuchAlgorithmException e) {
			// Both checked exceptions are rethrown as the unchecked InternalCompilerException.
			throw new InternalCompilerException("Error calculating MD5");
		} catch (UnsupportedEncodingException e) {
			// This should never happen
			throw new InternalCompilerException("Error calculating MD5");
		}
		
		return b;
	}
	
	public static byte[] calcSspIdLowerCase(String fullName) {
		// Lower-casing first makes the ID ignore case: "Foo" and "foo" give the same 8 bytes.
		byte[] md = calcMD5(fullName.toLowerCase());
		byte[] sspId = new byte[8];
		System.arraycopy(md,0,sspId,0,8);	// SSP-ID of TD is first 8 bytes!
		return sspId;
	}	
	
	public static byte[] calcSspId(String fullName) {
		// Case-sensitive variant with the same truncation to the first 8 of the 16 MD5 bytes.
		byte[] md = calcMD5(fullName);
		byte[] sspId = new byte[8];
		System.arraycopy(md,0,sspId,0,8);	// SSP-ID of TD is first 8 bytes!
		return sspId;
	}	
	
	
	public static byte[] calcInvalidSspId() {
		// Hashes a fixed name, so every call returns the same 8 bytes.
		return calcSspId("ssp.platform.sw_domain::common.invalid");
	}

	/**
	 * Builds the InstanceId (concatenated names of instances).
	 * All instances except the last contribute their full name, the last one its instance name.
	 * 
	 * @param it
	 * 		Iterator of instances (ISspIdClass) ordered from root to leaf 
	 * @return
	 * 		Concatenated names of instances
	 */
	public static String createInstanceId(Iterator<? extends ISspIdClass> it){

		// No separator is inserted: for A, B, C the result is full(A) + full(B) + instanceName(C).
		// A null or empty iterator gives "", and the iterator is exhausted afterwards.
		StringBuffer sb = new StringBuffer();
		
		if(it != null){
			while(it.hasNext()){
				ISspIdClass currentObject = it.next();
				if(it.hasNext()){
					// append full name (type name)
					sb.append(currentObject.getInstanceType().getFullName());	
				}else{
					sb.append(currentObject.getInstanceType().getInstanceName());
				}
							
			}
		}
		return sb.toString();
	}
	
	/**
	 * Extends the given SspIdClass Iterator with the given current SspIdClass and calculates
	 * the instance id of this extended SspIdClass Iterator. 
	 * 	<p>PLEASE NOTE:
	 * 	<li>The given SspIdClass Iterator won't be changed </li> 
	 * 
	 * @param currentInstanceId
	 * 		Current instance id to extend.
	 * @param instance
	 * 		The current class to add to the current instance id.
	 * @return
	 * 		The extended instance id.
	 */
	public static String createInstanceId(Iterator<? extends ISspIdClass> currentInstanceId, ISspIdClass instance) {

		ArrayList<ISspIdClass> id = new ArrayList<ISspIdClass>();
		// Copies all elements so that instance comes last and contributes its instance name. The
		// source iterator is left exhausted.
		if(currentInstanceId != null) {
			while(currentInstanceId.hasNext()){
				id.add((ISspIdClass)currentInstanceId.next());
			}
		}
		
		id.add(instance);
		
		return createInstanceId(id.iterator());
	}
	
	/**
	 * Builds the InstanceId (concatenated names of instance types).
	 * All types except the last contribute their full name, the last one its instance name.
	 * 
	 * @param it
	 * 		Iterator of instance types (ISspIdType) ordered from root to leaf 
	 * @return
	 * 		Concatenated names of instance types
	 */
	public static String createInstanceIdFromType(Iterator<? extends ISspIdType> it){

		StringBuffer sb = new StringBuffer();
		
		if(it != null){
			while(it.hasNext()){
				ISspIdType currentObject = it.next();
				if(it.hasNext()){
					// append full name (type name)
					sb.append(currentObject.getFullName());	
				}else{
					sb.append(currentObject.getInstanceName());
				}
							
			}
		}
		return sb.toString();
	}

	/** The MD5 of the input as lower-case hex digits. */
	public static String calcMD5String(String input) {
		return toString(calcMD5(input));
	}

	public static String toString(byte[] digest) {

		StringBuffer sb = new StringBuffer();
	    int i;
	    char c;
	    // Writes two lowercase hex digits per byte, high nibble first. Masking with 0xf0 before
	    // the shift avoids sign extension. Example: byte 0xAF gives 10, i.e. ':', which is past
	    // '9' and is moved to 'a', followed by 'f'. An 8-byte SSP ID yields 16 characters.
	    for (i = 0; i <= digest.length-1; i++) {
	        c = (char)(((digest[i] & 0xf0) >> 4) + '0');
	        if (c > '9') {
	            c = (char)(c + 'a' - '9' - 1);
            }
	        sb.append(c);
	        c = (char)((digest[i] & 0x0f) + '0');
	        if (c > '9') {
	            c = (char)(c + 'a' - '9' - 1);
            }
	        sb.append(c);    		
	    }
	    return sb.toString();
	}	
}
