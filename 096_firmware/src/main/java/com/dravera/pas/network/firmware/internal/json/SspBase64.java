/*
 * Converts between lists of byte values held as Integers and standard Base64 text with '='
 * padding, using the 64-character alphabet below. encode packs each three bytes into a 24-bit
 * group and emits four characters, finishing a short last group with one or two '='. decode
 * reverses this, checking the length, the trailing padding and every character. Both methods are
 * static and keep no state between calls.
 */
package com.dravera.pas.network.firmware.internal.json;

import java.io.UnsupportedEncodingException;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SspBase64 {
	
	/**
	 * A character's index in this string is the 6-bit value it stands for; decodeChar computes the
	 * same mapping arithmetically, so the two must stay in step.
	 */
	private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"; //$NON-NLS-1$

	public static String encode(List<Integer> binaryList) {
		StringBuilder base64 = new StringBuilder();
		int index = 0;
		int group = 0;
		int padding = binaryList.size() % 3;
		// Padding is the number of bytes missing from the last group of three: 4 bytes leave 1
		// over, giving 2 '=', and 5 bytes leave 2 over, giving 1 '='.
		padding = (padding == 0) ? 0 : 3 - padding;  
		Iterator<Integer> iter = binaryList.iterator();
		// Each element is masked to its low 8 bits before it is shifted in, so 256 encodes as 0
		// and -1 as 255. The bytes 77, 97, 110 build group 0x4D616E and are emitted as TWFu. An
		// empty list gives an empty string.
		while (iter.hasNext()) {
			// Solve endianness
			group = (group << 8) | (iter.next() & 0xFF);
			index++;
			if (index == 3) {
				base64.append(encodeGroup(group, 0));
				index = 0;
				group = 0;
			}
			
			// Add padding.
			if (!iter.hasNext()) {
				// Runs only after the last element; when the length is a multiple of three,
				// padding is 0 and the group was already flushed above. With one byte left over,
				// the group is shifted 16 to put that byte in the top 8 bits, so [77] gives TQ==.
				if (padding == 1) {
					group <<= 8;
					base64.append(encodeGroup(group, 1));
				} else if (padding == 2) {
					group = group << 16;
					base64.append(encodeGroup(group, 2));
				} 
				
			}
		}
		return base64.toString();
	}
	
	public static List<Integer> decode(String base64) throws UnsupportedEncodingException {
		// The length must be a multiple of four, so an empty string passes and decodes to an empty
		// list.
		if ((base64.length() % 4) != 0) {
			throw new UnsupportedEncodingException("String is not base 64 encoded");
		}
		// padding counts only trailing '=' characters, at most two, while paddingCount below
		// counts every '='. An '=' anywhere else, or three at the end, makes the two differ, and
		// the check after the loop throws.
		int padding = getPaddingCount(base64);
		List<Integer> binaryList = new ArrayList<Integer>();
		CharacterIterator iterator = new StringCharacterIterator(base64);
		int index = 0;
		int group = 0;
		int paddingCount = 0;
		for (char c = iterator.first(); c != CharacterIterator.DONE; c = iterator.next()) {
			// = counts as valid character for the padding.
			if (c == '=') {
				paddingCount++;
			}
			int num = decodeChar(c);
			group = (group << 6) | num;
			index++;
			if (index == 4) {
				// Each '=' decodes to zero bits. One '=' drops the low byte, and two also drop the
				// middle one: TQ== gives group 0x4D0000 and yields only 77.
				binaryList.add((group >> 16) & 0xFF);
				if (paddingCount < 2) { // = is not added.
					binaryList.add((group >> 8) & 0xFF);
				}
				if (paddingCount == 0) {
					binaryList.add(group  & 0xFF);
				}
				index = 0;
				group = 0;
			}
		}
		if (padding != paddingCount) {
			throw new UnsupportedEncodingException("String is not base 64 encoded");
		}
		return binaryList;
	}
	
	private static StringBuilder encodeGroup(int group, int padding) {
		StringBuilder buffer = new StringBuilder();
		buffer.append(ALPHABET.charAt((group & 0x00FC0000) >> 18));
		buffer.append(ALPHABET.charAt((group & 0x0003F000) >> 12));
		if (padding == 1) {
			buffer.append(ALPHABET.charAt((group & 0x00000FC0) >> 6));
			buffer.append('=');
		} else if (padding == 2){
			buffer.append('=');
			buffer.append('=');
		} else {
			buffer.append(ALPHABET.charAt((group & 0x00000FC0) >> 6));
			buffer.append(ALPHABET.charAt((group & 0x0000003F)));
		}
		
		return buffer;
	}
	
	/**
	 * Scans from the end and stops at the first character that is not '=' or after two characters,
	 * so the result is 0, 1 or 2.
	 */
	private static int getPaddingCount(String base64) {
		CharacterIterator iterator = new StringCharacterIterator(base64);
		int count = 0;
		int padding = 0;
		for (char c = iterator.last(); c != CharacterIterator.DONE; c = iterator.previous()) {
			if (c != '=') {
				break;
			} else {
				padding++;
			}
			count++;
			if (count >= 2) { // check max 2.
				break;
			}
		}
		return padding;
	}

	private static int decodeChar(char c) throws UnsupportedEncodingException {
		int num = 0;
		if (c >= 'A' && c <= 'Z') {
			num = c - 'A';
		} else if ( c >= 'a' && c <= 'z') {
			num = 26 + (c - 'a');
		} else if (c >= '0' && c <= '9') {
			num = 52 + (c - '0');
		} else if (c == '+') {
			num = 62;
		} else if (c == '/') {
			num = 63;
		} else if (c == '=') {
			num = 0;
		} else {
			throw new UnsupportedEncodingException("String is not base 64 encoded");
		}
		return num;
	}
}
