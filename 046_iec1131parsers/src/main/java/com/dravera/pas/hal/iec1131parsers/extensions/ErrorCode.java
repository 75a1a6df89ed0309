package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * Classes which extend this interface represent the error codes of a specific module. 
 * It is suggested that the toString method returns a String representation of the code 
 * i.e. similar to the enum type.
 */
public interface ErrorCode {
	
}
