package com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values of the diagnostic list watched on the controller's diagnostic server, by variable
 * name without its project namespace: "Diag:List:Line:&lt;line&gt;.&lt;field&gt;" for the rows
 * (line = row index + 1), "Diag:List:Line:&lt;line&gt;.Action:&lt;n&gt;.&lt;field&gt;" and
 * "Diag:List:Index:&lt;index&gt;.Action:&lt;n&gt;.&lt;field&gt;" for the actions of a diagnostic
 * (n = action index + 1), and "Diag:List:Number:Error|Warning|Information" for the counts.
 */
public class DiagnosticListValuesMap {

	private static final String LINE = "Diag:List:Line:"; //$NON-NLS-1$
	private static final String INDEX = "Diag:List:Index:"; //$NON-NLS-1$
	private static final String ACTION = ".Action:"; //$NON-NLS-1$
	private static final String NUMBER = "Diag:List:Number:"; //$NON-NLS-1$

	private static DiagnosticListValuesMap _instance;

	private final Map<String, Object> _values = new ConcurrentHashMap<String, Object>();

	public static synchronized DiagnosticListValuesMap getInstance() {
		if (_instance == null) {
			_instance = new DiagnosticListValuesMap();
		}
		return _instance;
	}

	/**
	 * The next getInstance starts with an empty map.
	 */
	public static synchronized void releaseValuesMap() {
		_instance = null;
	}

	private static String key(String fqVarName) {
		int start = fqVarName.indexOf("Diag:"); //$NON-NLS-1$
		return start < 0 ? fqVarName : fqVarName.substring(start);
	}

	public void addValue(String fqVarName, Object data) {
		_values.put(key(fqVarName), data);
	}

	public void removeMapping(String fqVarName) {
		_values.remove(key(fqVarName));
	}

	public void clear() {
		_values.clear();
	}

	/**
	 * Removes the rows start to start + count - 1 (row indexes), with their actions.
	 */
	public void clearIncrement(int start, int count) {
		for (int row = start; row < start + count; row++) {
			String prefix = LINE + (row + 1) + "."; //$NON-NLS-1$
			for (Iterator<String> it = _values.keySet().iterator(); it.hasNext();) {
				if (it.next().startsWith(prefix)) {
					it.remove();
				}
			}
		}
	}

	private static String text(Object value) {
		return value == null ? null : value.toString();
	}

	/**
	 * @return the field of the row, or "" when the row has no such value
	 */
	public String getDiagnosticStringValue(int rowIndex, String field) {
		String value = text(_values.get(LINE + (rowIndex + 1) + "." + field)); //$NON-NLS-1$
		return value == null ? "" : value; //$NON-NLS-1$
	}

	/**
	 * @return the priority number of the row, or null when it has none
	 */
	public Short getPriorityNumber(int rowIndex) {
		Object value = _values.get(LINE + (rowIndex + 1) + ".PriorityNo"); //$NON-NLS-1$
		if (value instanceof Number) {
			return Short.valueOf(((Number) value).shortValue());
		}
		if (value != null) {
			try {
				return Short.valueOf(value.toString().trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * @return the field of an action of the row, or "" when there is no such value
	 */
	public String getActionStringValue(int diagnosticIndex, int actionIndex, String field) {
		String value = text(_values.get(LINE + (diagnosticIndex + 1) + ACTION + (actionIndex + 1) + "." + field)); //$NON-NLS-1$
		return value == null ? "" : value; //$NON-NLS-1$
	}

	/**
	 * The field of an action of the diagnostic with this index; "Location:DeviceName" is the
	 * value watched as "Location:Device".
	 * 
	 * @return the value, or null when there is none
	 */
	public String getActionStringValueByIndexOfDiag(int diagnosticIndex, int actionIndex, String field) {
		if ("Location:DeviceName".equals(field)) { //$NON-NLS-1$
			field = "Location:Device"; //$NON-NLS-1$
		}
		return text(_values.get(INDEX + diagnosticIndex + ACTION + (actionIndex + 1) + "." + field)); //$NON-NLS-1$
	}

	private int getNumber(String kind) {
		Object value = _values.get(NUMBER + kind);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			return value == null ? 0 : Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getNumberOfAlarms() {
		return getNumber("Error"); //$NON-NLS-1$
	}

	public int getNumberOfWarnings() {
		return getNumber("Warning"); //$NON-NLS-1$
	}

	public int getNumberOfInfo() {
		return getNumber("Information"); //$NON-NLS-1$
	}

	/**
	 * The number of entries in the controller's diagnostic list.
	 */
	public int getNumberOfDiagnostics() {
		return getNumberOfAlarms() + getNumberOfWarnings() + getNumberOfInfo();
	}
}
