package com.dravera.pas.platform.communication.service.socketserver;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * If the msg string is null or empty then an exception will be thrown
 * Header is everything up to the first '|' (or end of string if '|' not present)
 * The contents is anything following the first '|' (or null if '|' not present)
 * Header elements are split by commas ',' and are defined by key=value (note no space in between)
 * Keys and values cannot have spaces.
 */
public class Msg {
	
	public static final String KEY_SERVICE = "service";
	public static final String KEY_REQUEST_ID = "request";
	public static final String KEY_MESSAGE_ID = "message";
	
	public static final String KEY_TYPE = "type";	
	public static final String TYPE_REQUEST = "req";	
	public static final String TYPE_RESPONSE = "res";	
	public static final String TYPE_EVENT = "evt";	
	public static final String TYPE_END = "end";	
	public static final String TYPE_TERMINATE = "ter";	

	private static final char BAR = '|';
	private static final char COMMA = ',';
	private static final char EQUALS = '=';
	private Map<String, String> _headerMap = new HashMap<String, String>();
	private String _source = null;
	private String _header = null;
	private String _contents = null;

	public Msg() {
	}


	public Msg(final String msg) throws RuntimeException {
		if(msg == null) {
			throw new RuntimeException("Cannot parse null string");
		}
		if(msg.isEmpty()) {
			throw new RuntimeException("Cannot parse empty string");
		}
		_source = msg;
		int barPos = msg.indexOf(BAR);
		if(barPos != -1) {
			_header = msg.substring(0, barPos);
			_contents = msg.substring(barPos+1);
		} else {
			_header = msg;
		}

		String[] headerProps = charSplit(_header,COMMA);

		for (String prop : headerProps) {
			String[] pair = charSplit(prop,EQUALS);
			if(pair.length != 2) {
				throw new RuntimeException("Message header element \"" + prop + "\" does not contain  contain a single '=' separator");
			}
			if(pair[0].indexOf(' ') != -1)  {
				throw new RuntimeException("Element key \"" + pair[0] + "\" must not contain a space");
			}
			if(pair[1].indexOf(' ') != -1)  {
				throw new RuntimeException("Element value \"" + pair[1] + "\" must not contain a space");
			}
			_headerMap.put(pair[0], pair[1]);
		}
	}

	public String getSource() {
		return _source;
	}

	public String getHeader() {
		return _header;
	}

	public String getHeaderValue(String key) {
		return _headerMap.get(key);
	}

	public int getHeaderValueAsInteger(String key) throws RuntimeException {
		String str = getHeaderValue( key);
		if(str == null) {
			throw new RuntimeException("Message header does not contain a value for " + key);
		}
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("In message header the value for " + key + " is " + str  + "which is non numeric");
		}
	}
	
	public IMessage toMessage() {
		int idRequest = getHeaderValueAsInteger( Msg.KEY_REQUEST_ID);
		int idMessage = getHeaderValueAsInteger( Msg.KEY_MESSAGE_ID);
		String contents = getContents();
		return new Message(idMessage,idRequest,contents); 
	}
	
	public String getContents() {
		return _contents;
	}

	/**
	 * idService can be 0 for events to represent "whatever service it got here on the first time"
	 */
	public static String constructSocketString(String type, int idService, IMessage message) {
		StringBuffer messageString = new StringBuffer(256 + (message.getContents() == null ? 0 : message.getContents().length()));
		messageString.append(Msg.KEY_TYPE).append(Msg.EQUALS).append(type);
		messageString.append(',');
		if(idService != 0) {
			messageString.append(Msg.KEY_SERVICE).append(Msg.EQUALS).append(idService);
			messageString.append(',');
		}
		messageString.append(Msg.KEY_REQUEST_ID).append(Msg.EQUALS).append(message.getRequestID());
		messageString.append(',');
		messageString.append(Msg.KEY_MESSAGE_ID).append(Msg.EQUALS).append(message.getID());
		if(message.getContents() != null) {
			messageString.append('|');
			String noNLines = removeChar(message.getContents(),'\n');  // remove new lines - the socket protocol is line based
			messageString.append(noNLines);
		}
		return messageString.toString();
	}
	
	
	public static void pause(int mS) throws RuntimeException {
		try {
			Thread.sleep(mS);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	//   ****    Static Utility functions below this point   ****

	public static String[] charSplit(String str,char sChar) {
		int currentPos = 0;
		int nextPos;

		nextPos = str.indexOf(sChar);  
		if(nextPos == -1) {
			// no delimiter, the whole string is the only element
			return new String[] {str};
		}
		
		ArrayList<String> list = new ArrayList<String>();
		while (nextPos != -1) { // we are following at least one delimiter char
			list.add(str.substring(currentPos == 0 ? 0 : (currentPos+1), nextPos));
			currentPos = nextPos;
			nextPos = str.indexOf(sChar,currentPos+1);
		}
		list.add(str.substring(currentPos+1));  // note use of currentPos not nextPos
		return list.toArray(new String[list.size()]);
	}
	
	private static String removeChar (String AString,char toRemove)
	{
		if (AString.indexOf(toRemove) != -1) { // save some time if the char isn't present
			
			StringBuffer  src = new StringBuffer (AString); 
			StringBuffer dest = new StringBuffer (src.capacity());
			char t;

			for (int i = 0; i < src.length(); i++) {
				t = src.charAt (i);

				if (t != toRemove) {
					dest.append (t);
				}
			}
			
			return dest.toString();
		}
		return AString;
	}





	
}
