/*
 * Serializable record of one diagnostic event: ids, time stamp, priority, scope, state, message
 * text, parameters and location data. Identity, hashing and ordering use only the element id, so
 * entries with the same id match one another and sort in ascending id order. Display and filter
 * strings are derived lazily in an inner helper that is created on first use, is not serialized
 * and is not refreshed by later setters. The time stamp is held as a GMT string: getDateTime can
 * convert it to local time while exporting, and getDateTimeAsString formats it in the default
 * zone.
 */
package com.dravera.pas.diag.ui.errorlog.model;

import com.dravera.pas.diag.ui.errorlog.utils.DiagLogDateTimeConverter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class EventLogEntry implements Serializable, Comparable<EventLogEntry> {

	/**
	 * State numbers of an event as the event log service sends them ("StateNumb"); the numbering
	 * is inferred.
	 */
	public static final int DIAG_STATE_CLEARED = 0;
	public static final int DIAG_STATE_ACTIVE = 1;
	public static final int DIAG_STATE_OTHER = 2;
	
	private transient volatile TransientData _cached;

	private volatile int _elementId;
	private volatile String _dateTime;
	private volatile String _priority;
	private volatile int _priorityNumber;
	private volatile String _scopeText;
	private volatile int _scopeNumber;
	private volatile String _stateText;
	private volatile int _stateNumber;
	private volatile String _elementText;
	private volatile String _sspId;
	private volatile String _didHrn;
	private volatile String _parameters;
	/**
	 * When true, getDateTime returns the stored GMT string converted to local PC time instead of
	 * the raw value.
	 */
	private volatile boolean _exporting = false;
	private volatile DiagnosticLogLocationData _locationData;

	
	public void set_exporting(boolean _exporting) {
	  this._exporting = _exporting;
	}
	
	public int getElementId() {
		return _elementId;
	}

	public void setElementId(int id) {
		this._elementId = id;
	}
	
	public String getDateTime() {
	  // Parses the stored value as GMT with the pattern year-month-day-hour:minute:second.millis,
	  // converts it with DiagLogDateTimeConverter and reformats it in the zone of the returned
	  // calendar with the same pattern; for example, 10:00 GMT becomes 11:00 in a zone one hour
	  // ahead.
	  if (_exporting) {
	    try {
	      SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS");
	      inputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	      Calendar localTime = DiagLogDateTimeConverter.instance().convertDateToLocalPCTime(inputDateFormat.parse(_dateTime));
	      SimpleDateFormat ouputDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS");
	      ouputDateFormat.setTimeZone(localTime.getTimeZone());
        return ouputDateFormat.format(localTime.getTime());
      }
      catch (Exception _ex) {
        ExceptionLogger.logException(_ex);
        _ex.printStackTrace();
        return _dateTime;
      }
	  }
		return _dateTime;
	}

	public void setDateTime(String _dateTime) {
		this._dateTime = _dateTime;
	}

	public String getPriority() {
		return _priority;
	}

	public void setPriority(String priority) {
		this._priority = priority;
	}

	public String getElementText() {
		return _elementText;
	}

	public void setElementText(String text) {
		this._elementText = text;
	}

	public void setPriorityNumber(int priorityNum) {
		this._priorityNumber = priorityNum;
	}

	public int getPriorityNumber() {
		return _priorityNumber;
	}

	/**
	 * Sets the location data.
	 * @param locationData location information
	 */
	public void setLocationData(DiagnosticLogLocationData locationData) {
		_locationData = locationData;
	}

	/**
	 * @return locationData location information
	 */
	public DiagnosticLogLocationData getLocationData() {
		return _locationData;
	}
	 
	public String getScopeText() {
		return _scopeText;
	}

	public void setScopeText(String _scopeText) {
		this._scopeText = _scopeText;
	}

	public int getScopeNumber() {
		return _scopeNumber;
	}

	public void setScopeNumber(int _scopeNumber) {
		this._scopeNumber = _scopeNumber;
	}

	public String getStateText() {
		return _stateText;
	}

	public void setStateText(String _stateText) {
		this._stateText = _stateText;
	}

	public int getStateNumber() {
		return _stateNumber;
	}

	public void setStateNumber(int _stateNumber) {
		this._stateNumber = _stateNumber;
	}

	public String getSspId() {
		return _sspId;
	}

	public void setSspId(String _sspId) {
		this._sspId = _sspId;
	}

	public String getDidHRN() {
		return _didHrn;
	}

	public void setDidHRN(String sommaDid) {
		this._didHrn = sommaDid;
	}

	public void setParameters(String params) {
		this._parameters = params;
	}

	public String getParameters() {
		return _parameters;
	}	

	@Override
	public String toString() {
		return new StringBuilder("DIAG EVENT [").append(_elementId).append(" ").append(_sspId).append(" ").append(_dateTime).append(" ")
				.append(_priority).append(" ").append(" ").append(_elementText).append(" ]").toString();
	}
	
	/**
	 * These accessors read through the location data directly, so it must be set before they are
	 * called.
	 */
	public String getLocationDevice() {
		return _locationData.getDeviceName();
	}

	public String getLocationAddress() {
		return _locationData.getPhysicalLocation();
	}

	public String getLocationDescription() {
		return _locationData.getLocation();
	}

	public String getLocationEquipmentId() {
		return _locationData.getEquipmentId();
	}
	
	/**
	 * @return A formatted date, measured in local time.
	 */
	public String getDateTimeAsString() {
	  return getCached().getDateTimeAsString();
  }
  
  /**
   * @return The error message without newline chars.
   */
  public String getElementTextWithoutNewLines() {
    return getCached().getElementTextWithoutNewLines();
  }

  public String getDidHRNWithoutSpaces() {
    return getCached().getDidHRNWithoutSpaces();
  }
  
  /**
   * Determines, whether a filter string is currently contained by the entry.
 * @param lowerCaseFilterString Must be a lower case string!  
 * @return bool 
*/
  public boolean containsLowerCaseFilterString(String lowerCaseFilterString) {
    // A null or empty filter matches every entry and does not build the cached values.
    if (lowerCaseFilterString != null && !lowerCaseFilterString.equals("")) {
      return getCached().containsLowerCaseFilterString(lowerCaseFilterString);
    }
    return true;
  }
  
  /**
   * Reads the volatile field once into a local so that one call works with one helper; two threads
   * racing on the first call may each create a helper, and the last one written is kept.
   */
  private TransientData getCached() {
    TransientData cached = _cached;
    if (cached == null) {
      cached = new TransientData();
      _cached = cached;
    }
    return cached;
  }

  @Override
  public int hashCode() {
      final int prime = 31;
      int result = 1;
      // Only the element id, as equals compares.
      result = prime * result + _elementId;
      return result;
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj == null)
          return false;
      if (getClass() != obj.getClass())
          return false;
      EventLogEntry other = (EventLogEntry) obj;
      // Entries are equal when their element ids match, whatever their other fields hold, in line
      // with hashCode and compareTo.
      if (getElementId() == other.getElementId())
          return true;
      return false;
  }
  
  
	/*
	*
	* Lazily computed, non-serialized values derived from the entry.
	*
	*/
	private class TransientData {
	
	  private volatile String dateTimeAsString;
	  private volatile String elementTextWithoutNewLines;
    private volatile String didHRNWithoutSpaces;
    private volatile String filterString;

    /*	    
     * The date is supposed to be a string in a GMT time format.
     * This function parses the date to a local time zone, if possible.
     * And always creates a formatted string part, to be displayed to the user.
     */
    public String getDateTimeAsString() {
	  // Computed once per helper; a null time gives an empty string.
	  String result = dateTimeAsString;
	  if (result == null) {
		final String value = getDateTime(); 
	    if (value != null) {
	      result = asLocalTimeString(value);
	    }
	    else {
	      result = "";
	    }
	    dateTimeAsString = result;
	  }
	  return result;
	}

	/**
	  * Determines, whether a filter string is currently contained by the entry.
	* @param lowerCaseFilterString The filter string must be a lower case string. 
	* @return bool 
	*/
	public boolean containsLowerCaseFilterString(final String lowerCaseFilterString) {
	  if (lowerCaseFilterString != null && !lowerCaseFilterString.isEmpty()) {
	    String result = filterString;
	    if (result == null) {
	      // The searchable text joins priority, formatted time, HRN without spaces, message
	      // without line breaks, scope text and number, SSP id, parameters and the four location
	      // fields, and is lower-cased and cached once; a filter such as "pump" then matches if
	      // that text contains it anywhere.
	      String value = getPriority() + getDateTimeAsString() + getDidHRNWithoutSpaces() +
	          getLocationAddress() + getElementTextWithoutNewLines() + getScopeText() + getScopeNumber() + getSspId() + getLocationAddress() + 
	          getParameters() + getLocationEquipmentId() + getLocationDescription() + getLocationAddress() + getLocationDevice();
	      result = value.toLowerCase();	      
	      filterString = result;
	    }
	    return result.contains(lowerCaseFilterString);
	  }
	  return true;
	}
	
	

	/**
	* @return A formatted date, measured in local time.
	*/
	private String asLocalTimeString(String dateTime) {
	  try {
		// Uses the shared static formats, so the result follows the JVM default time zone as it
		// was read when the class was initialised.
		Date gmtDate = gmtFormat.parse(dateTime);
		return localFormat.format(gmtDate);	        
	  }
	  catch (Exception _ex) {
	    ExceptionLogger.logException(_ex);
	    _ex.printStackTrace();
	  }
	  
	  return dateTime;
	}
	

	public String getDidHRNWithoutSpaces() {
	  String result = didHRNWithoutSpaces;
	  if (result == null) {
		final String value = getDidHRN();
	    if (value != null) {
	      // Removes every space character, so "A B C" becomes "ABC"; other whitespace such as tabs
	      // stays.
	      result = value.replaceAll(" ", "");
	    }
	    else {
	      result = "";
	    }
	    didHRNWithoutSpaces = result;
	  }	  
	  return result;
	}


	/**
	* @return The error message without newline chars.
	*/
	public String getElementTextWithoutNewLines() {
	  String result = elementTextWithoutNewLines;
	  if (result == null) {
		final String value = getElementText();
	    if (value != null) {
	      // Drops each carriage return and line feed without inserting a space, so
	      // "line1\r\nline2" becomes "line1line2".
	      result = value.replaceAll("[\r\n]", "");	      
	    }
	    else {
	      result = "";
	    }
	    elementTextWithoutNewLines = result;
	  }
	  return result;
	}

  }

  /**
   * Both formats share one pattern and differ only in the time zone set in the static block below;
   * all entries use the same two instances.
   */
  private static final SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS");
  private static final SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS");

  static {
    gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));        
    localFormat.setTimeZone(TimeZone.getDefault());  
  }




	@Override
	public int compareTo(EventLogEntry that) {
	    // Orders by element id, ascending, through comparisons rather than subtraction, so extreme
	    // ids cannot overflow; for example, ids 3 and 7 give -1 and equal ids give 0.
	    return this._elementId < that._elementId ? -1 : this._elementId == that._elementId ? 0 : 1;
	}	  
	
  
}
