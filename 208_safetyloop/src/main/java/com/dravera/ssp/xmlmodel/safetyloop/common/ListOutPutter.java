package com.dravera.ssp.xmlmodel.safetyloop.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;

/**
 * Formats ValueEntry lists as text lines. It can also parse such text back into entries.
 */
public class ListOutPutter 
{
	/**
	 * Logs under the LoggerConfig category, so messages share that logger rather than one named
	 * after this class.
	 */
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	// the elements from which we print our list
	private List entries;
	
	/**
	 * creates an ListOutPutter which writes out 
	 * a specific List in usual text format.
	 * 
	 * @param listToPrint List with elements that can be printed
	 */
	public ListOutPutter(List listToPrint)
	{
		this.entries = listToPrint;
	}

	/**
	 * generates from the incoming text a list and provides it
	 * with toString(). Format is:
	 * <p>
	 * each line containing: type, value; info //info as comment without "//"<br>
	 * e.g. "INT32U,3; // listArraySize"<br>
	 * @param listString <code>String</code> to be parsed
	 * @throws Exception if parsing fails at some point
	 */
	public ListOutPutter(String listString) throws Exception
		{
		 // An empty listString gives an empty list.
		 this.entries = parseEntries(listString);
		}

	/**
	 * @return one line per entry in the form <code>type,value; //info</code>
	 */
	@Override
	public String toString()
	{
		StringBuilder retBuffer = new StringBuilder();
		// for each entry
		for (Iterator iter = entries.iterator(); iter.hasNext();)
		{
			// Every element must implement ValueEntry, or this cast throws ClassCastException.
			ValueEntry entry = (ValueEntry) iter.next();
			
			retBuffer.append(entry.getType());
			retBuffer.append(",");

			retBuffer.append(entry.getValue());
			retBuffer.append("; //");
			retBuffer.append(entry.getInfo());
			retBuffer.append("\n");
		}
		return retBuffer.toString();
	}
		
	/**
	 * the list with index for each element. Format: <br>
	 * INT32U,3; // listArraySize<br>
	 * is prepended with <code>index,</code> to<br>
	 * <code>0,INT32U,3; // listArraySize</code><br> 
	 */
	public  String toNumberedString()
		{
		return formatNumbered(entries);
		}
	
	/**
	 * Each entry is prepended with its index.
	 * @param listToPrint
	 * @return the numbered lines
	 */
	private String formatNumbered(List listToPrint)
		{
		StringBuilder builder = new StringBuilder();
		long count = 0;
		for (Iterator iter = listToPrint.iterator(); iter.hasNext();)
			{
			ValueEntry entry = (ValueEntry) iter.next();
			builder.append(count);
			builder.append(",");
			builder.append(entry.getType());
			builder.append(",");
			builder.append(entry.getValue());
			builder.append("; //");
			builder.append(entry.getInfo());
			builder.append("\n");
			count ++;
			}
		return builder.toString();
		}

	/**
	 * Creates a List of {@link ValueEntry}s, one per line (separated by "\r\n" or "\n").
	 * Each line has the form:
	 * <code>[PrimitiveType-Str]","[Value-Str]"; //"[Info-Str]</code>
	 * @param listString a String with a List representation (also refer to toString())
	 * @return a List of {@link ValueEntry}s, empty for an empty String
	 * @throws Exception if parsing of "listString" fails
	 */		
	private List parseEntries(String listString) throws Exception
		{
		// An empty string returns an empty list.
		if (listString.isEmpty()) return new ArrayList();
		List entries = new ArrayList();
		int count = 0;
		String strToParse = "";
		
		// Lines are separated by "\r\n" or a bare "\n".
		String[] parts = listString.split("\r?\n"); // entries by line break
		try {
		for (String string : parts)
			{
				strToParse = string; // only necessary for error description
				
				// Any text after a second ";" is dropped.
				String[]subs = string.split(";"); // value and info parts split
				String[] entrypart = subs[0].split(","); // type and value part at ","
				
				// Leading whitespace, "//" and following whitespace are removed. " // list size"
				// gives "list size"; " //" gives an empty info.
				String infoPart = subs[1].replaceFirst("^\\s*//\\s*", ""); // info part after semi colon (";")
				
				// A line with no "," or no ";" throws ArrayIndexOutOfBoundsException here. The
				// catch below reports it.
				entries.add(new ConfigEntry(entrypart[0],entrypart[1],infoPart));
				count ++;
			}
		} catch(Exception e)
			{
			
			// count is the zero-based index of the line that failed. It equals the number of
			// entries already parsed.
			String moreInfo = "\nProblem occured interpreting line: " + count + " with text \""+ strToParse + "\"";
			
			// Rethrows the same exception class with the line details added. If that class has no
			// String constructor, NoSuchMethodException is thrown instead. The original stack
			// trace is not attached.
			Exception retException =  (Exception) e.getClass().getConstructor(
					String.class)
					.newInstance(
							//Creating a more meaningful string of text
							e.getLocalizedMessage()+ ". " + moreInfo);

			String errorMessage = "\nException during String splitting in method generateList()" + moreInfo + "\nDump:\n" + formatDump(entries, strToParse, count);
			logger.error(errorMessage);
			throw retException;

			}
		return entries;
		}

	/**
	 * 
	 * @return the entries of the ListOutPutter
	 */
	public List getList()
	{
		return entries;
	}

	/**
	 * Lists the entries parsed so far, numbered, then the failing text under its own index.
	 */
	private  String formatDump(List listToPrint, String alsoConv, int alsoIndex) 
		{
		StringBuilder builder = new StringBuilder(formatNumbered(listToPrint)); 
		builder.append(alsoIndex);
		builder.append(",");
		builder.append(alsoConv);
		builder.append("\n");

		return builder.toString();
		}
	
	}
