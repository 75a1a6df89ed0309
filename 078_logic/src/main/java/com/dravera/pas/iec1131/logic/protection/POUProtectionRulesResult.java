package com.dravera.pas.iec1131.logic.protection;

import java.util.ArrayList;

/**
 * Outcome of a rule run: a result type plus the names to show in the message.
 */
public class POUProtectionRulesResult {

	private POUProtectionRulesResultType resultType;
	private Object[] data;
	
	/**
	 * 
	 * @param resultType of POUProtectionRulesResultType
	 * @param data 	data which should be logged
	 */
	public POUProtectionRulesResult(POUProtectionRulesResultType resultType, ArrayList<String> data) {
		this.resultType = resultType;
		// toArray copies the list, so later changes to it do not affect the result. data must not
		// be null.
		this.data = data.toArray();
	}
	
	/**
	 * 
	 * @param resultType of POUProtectionRulesResultType
	 * @param parameter 	data which should be logged
	 */
	public POUProtectionRulesResult(POUProtectionRulesResultType resultType, String parameter) {
		this.resultType = resultType;
		ArrayList<String> list = new ArrayList<String>();
		// This constructor always stores exactly one entry, including the empty string passed on
		// success.
		list.add(parameter);
		this.data = list.toArray();
	}
	
	/**
	 * @return the resultType
	 */
	public POUProtectionRulesResultType getType() {
		return resultType;
	}
	
	/**
	 * @return the data stored in the result
	 */
	public Object[] getData() {
		return data;
	}
	
	
	
}
