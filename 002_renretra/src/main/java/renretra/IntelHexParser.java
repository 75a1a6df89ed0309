package renretra;

import java.util.Vector;

import renretra.xml2bin_exception.XML2BIN_execption;

public class IntelHexParser {

	// parse a String with Intel Hex records and append the data bytes to hexbins
	public void parseHexRecords(String hexstr, Vector hexbins){
		// Parsing ends on an End Of File record, or quietly after the last character if none is
		// found. An empty hexstr throws on the first charAt.
		boolean endfound = false;		
		// Holds only the current record's data bytes. They reach hexbins only after its checksum
		// matches, but earlier records stay appended when a later one fails.
		Vector bins = new Vector(10,1000);
		int mysum = 0;
		int bytecount = 0;
		int linearaddress = 0;
		
		int pos = 0;
		int len = hexstr.length();
				
		while (!endfound) {
			// Characters outside records, such as line breaks, are skipped until the next ':'.
			if (hexstr.charAt(pos) == ':') {
				bins.clear();
				pos++;
				// At least 10 characters must follow the colon: count (2), address (4), type (2)
				// and checksum (2).
				if ((len - pos) > 9) {
					bytecount = parseHexByte(hexstr.substring(pos, pos+2));
					mysum = bytecount;
					pos = pos + 2;
					
					// The address word is summed as its two bytes, e.g. 0x1234 adds 0x34 + 0x12.
					// Its value is otherwise unused.
					mysum = mysum + (parseHexWord(hexstr.substring(pos, pos+4)) & 0xFF) + (parseHexWord(hexstr.substring(pos, pos+4)) >> 8);
					pos = pos + 4;
					
					int recordtype = parseHexByte(hexstr.substring(pos, pos+2));
					mysum = mysum + recordtype;
					pos = pos + 2;
					
					// The rest must hold bytecount data bytes plus the checksum byte, two digits
					// each; e.g. count 16 needs 34 characters.
					if ((len - pos) < (2 * (bytecount + 1))) {
						// "Record Length error" Exception
						throw new XML2BIN_execption("Record Length error");
					}					
					
					int nextbyte;
					for (int i=0; i<bytecount; i++) {
						nextbyte = parseHexByte(hexstr.substring(pos, pos+2));
						mysum = mysum + nextbyte;
						pos = pos + 2;
						
						bins.add((byte)nextbyte);
					}
					
					// checksum byte
					nextbyte = parseHexByte(hexstr.substring(pos, pos+2));
					mysum = mysum + nextbyte;
					pos = pos + 2;
					
					// All record bytes, checksum included, must sum to a multiple of 256; e.g. 02
					// 0000 04 00 01 with checksum F9 sums to 0x100.
					if ((mysum % 256) != 0) {
						// "invalid Record Checksum" Exception
						throw new XML2BIN_execption("Invalid Record Checksum");						
					}
					
					switch (recordtype) {
						case 0:
							// Data Record
							// Add all bins to the bin vector
							for (Object binit : bins) {
								hexbins.add(binit);
							}
							break;
						case 1:
							// End Of File Record
							endfound = true;
							break;
						case 2:
							// Extended Segment Address Record
							// Invalid Record Type - no support !
							throw new XML2BIN_execption("Invalid Record Type");
						case 3:
							// Start Segment Address Record
							// Invalid Record Type - no support !
							throw new XML2BIN_execption("Invalid Record Type");
						case 4:
							// Extended Linear Address Record
							// Linear Address is Integer composed of 2 Bytes
							if (bins.size() == 2) {
								int linear_hi = ((Byte)bins.get(0)).byteValue();
								int linear_lo = ((Byte)bins.get(1)).byteValue();
								linearaddress = linear_hi + (linear_lo << 4);
							}
							break;
						case 5:
							// Start Linear Address Record
							// Invalid Record Type - no support !
							throw new XML2BIN_execption("Invalid Record Type");							
						default:
							// Invalid Record Type - unknown
							throw new XML2BIN_execption("Invalid Record Type");
					}
					if (pos >= len) {
						endfound = true;
					}
					
				} else {
					// "Record Length error" Exception
					throw new XML2BIN_execption("Record Length error");
				}
			} else {
				// try next character
				if (pos < (len - 1)) {
					pos++;
				} else {
					endfound = true;
				}
			}
		}		
	}
	
	// convert a 2 digit hex string to a byte
	private int parseHexByte(String hexstr){
		int result = 0;
		
		// Shorter input yields 0 instead of throwing.
		if (hexstr.length() >= 2) {
			result = (hexDigitValue(hexstr.charAt(0)) << 4) + hexDigitValue(hexstr.charAt(1));
		}
		
		return result;
	}
	
	// convert a 4 digit hex string to a word
	private int parseHexWord(String hexstr){
		int result = 0;
		
		if (hexstr.length() >= 2) {
		
	        result = 	(hexDigitValue(hexstr.charAt(0)) << 12) +
	        			(hexDigitValue(hexstr.charAt(1)) << 8) +
	        			(hexDigitValue(hexstr.charAt(2)) << 4) +
	        			(hexDigitValue(hexstr.charAt(3)));
		} else {
			// "Record Length error" Exception
			throw new XML2BIN_execption("Record Length error");
		}
		return result;
	}
	
	// return the decimal value of a hex number character 0-F
	private int hexDigitValue(char digit){
		int result = 0;
		// Upper and lower case digits are accepted; any other character inside a record, even a
		// space, throws.
		if ((digit >= '0') && (digit <= '9')) {
			result = digit - '0';
		} else {
			if ((digit >= 'A') && (digit <= 'F')) {
				result = (digit - 'A') + 10;
			} else {
				if ((digit >= 'a') && (digit <= 'f')) {
					result = (digit - 'a') + 10;
				} else {
					// "Character Error" Exception
					throw new XML2BIN_execption("Invalid Character");					
				}
			}
		}		
		return result;
	}
	
}
