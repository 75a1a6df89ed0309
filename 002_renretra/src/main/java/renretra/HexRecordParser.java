/*
 * Decodes text made of colon-started hexadecimal records and appends the data bytes of valid
 * records to a caller's Vector. parseRecords scans for colons and decodes each record's fields
 * through parseByte and parseWord, which both build on parseHexDigit. It buffers a record's bytes
 * until the checksum and type pass, and any malformed record throws XML2BIN_execption.
 */
package renretra;

import java.util.Iterator;
import java.util.Vector;

import renretra.xml2bin_exception.XML2BIN_execption;

public class HexRecordParser {
	
	/**
	 * Parsing stops at the first type 0x01 record or at the end of the text. Bytes from records
	 * read before a failure stay in data, because they were already appended.
	 */
	public void parseRecords(String text, Vector data) {
		int currentPos = 0;
		int textLength = text.length();
		boolean parsingFinished = false;
		Vector tempData = new Vector(10, 1000);

		while (!parsingFinished && (currentPos < textLength)) {
			if (text.charAt(currentPos) == ':') {
				tempData.clear();
				currentPos++;

				// After the colon, more than nine characters must remain, or the record counts as
				// too short.
				if ((textLength - currentPos) > 9) {
					// * parse recordlength
					int recordLength = parseByte(text.substring(currentPos, currentPos + 2));
					int ckSum = recordLength;
					currentPos += 2;
					// * parse address 16Bit address added to Hex-Data Record
					int tempAddress = parseWord(text.substring(currentPos, currentPos + 4));
					// The address enters the checksum as two separate bytes, so 0x1234 contributes
					// 0x34 + 0x12.
					ckSum = ckSum + (tempAddress % 256) + (tempAddress >> 8);
					currentPos += 4;
					// * parse record type
					int type = parseByte(text.substring(currentPos, currentPos + 2));
					ckSum += type;
					currentPos += 2;
					// lets have a look if we have all needed data
					if ((textLength - currentPos) >= (2 * (recordLength + 1))) {
						// * parse record data and calc checksum
						for (int i = 0; i < recordLength; i++) {
							int value = parseByte(text.substring(currentPos, currentPos + 2));
							ckSum = ckSum + value;
							currentPos += 2;
							tempData.add(new Byte((byte) value));
						}
						// * parse the checksum
						int value = parseByte(text.substring(currentPos, currentPos + 2));
						ckSum = ckSum + value;
						currentPos += 2;

						// All bytes, including the checksum, must sum to a multiple of 256. For
						// ":00000001FF" the sum is 0x01 + 0xFF = 256, so the record passes and,
						// being type 0x01, ends parsing.
						if ((ckSum % 256) == 0) {
							switch (type) {
							// Only type 0x00 records add bytes, and the 16-bit address is not used
							// to place them, so data holds bytes in record order. Values above 127
							// become negative Byte objects.
							case 0x00: {
								Iterator iter = tempData.iterator();
								while (iter.hasNext()) {
									data.add(iter.next());
								}
								break;
							}
							case 0x01: {
								parsingFinished = true;
								break;
							}
							case 0x02: {
								throw new XML2BIN_execption("Invalid Record Type");
							}
							case 0x03: {
								throw new XML2BIN_execption("Invalid Record Type");
							}
							// Type 0x04 records are accepted and skipped without changing the
							// output.
							case 0x04: {
								break;
							}
							case 0x05: {
								// Blocktype 05 is not allowed at this place
								throw new XML2BIN_execption("Invalid Record Type");
							}
							default: {
								throw new XML2BIN_execption("Invalid Record Type");
							}
							}

						} else {
							throw new XML2BIN_execption("Invalid Record Checksum");
						}
					} else {
						throw new XML2BIN_execption("Record Length error");
					}
				} else {
					throw new XML2BIN_execption("Record Length error");
				}
			} else {
				// if not a colon try next char
				if (currentPos < textLength) {
					currentPos++;
				} else {
					parsingFinished = true;
				}
			}
		}
	}

	/**
	 * Combines two hex digits, high digit first, so "A5" gives 165. Input shorter than two
	 * characters yields 0.
	 */
	private int parseByte(String _text) {
		int value = 0;

		if (_text.length() >= 2) {
			value = parseHexDigit(_text.charAt(0)) << 4;
			value += parseHexDigit(_text.charAt(1));
		}
		return value;
	}

	/**
	 * Reads four hex digits from high to low, so "1A2B" gives 0x1A2B (6699).
	 */
	private int parseWord(String _text) {
		if (_text.length() >= 2) {
			int value = parseHexDigit(_text.charAt(0)) << 12;
			value += parseHexDigit(_text.charAt(1)) << 8;
			value += parseHexDigit(_text.charAt(2)) << 4;
			value += parseHexDigit(_text.charAt(3));
			return value;
		} else {
			throw new XML2BIN_execption("Record Length error");
		}

	}

	/**
	 * Accepts 0-9, A-F and a-f, and throws "Invalid Character" for any other character.
	 */
	private int parseHexDigit(char _text) {
		int value = 0;

		if ((_text >= '0') && (_text <= '9')) {
			value = (_text - '0');
		} else if ((_text >= 'A') && (_text <= 'F')) {
			value = (_text - 'A') + 10;
		} else if ((_text >= 'a') && (_text <= 'f')) {
			value = (_text - 'a') + 10;
		} else {
			throw new XML2BIN_execption("Invalid Character");
		}
		return value;
	}
}
