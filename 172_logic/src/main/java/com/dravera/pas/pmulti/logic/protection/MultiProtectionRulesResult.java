package com.dravera.pas.pmulti.logic.protection;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the result of the multi protection rules processing - create once on canProtect() and asused to check if should continue
 * and process errors.
 * 
 * 
 */
public class MultiProtectionRulesResult {

	private MultiProtectionRulesResultType resultType;

	private String[] data;

	/**
	 * Wraps the parameter in a one-element array, so a null parameter gives one null entry.
	 */
	public MultiProtectionRulesResult(MultiProtectionRulesResultType resultType,
			String parameter) {

		this.resultType = resultType;
		List<String> list = new ArrayList<>();
		list.add(parameter);
		this.data = list.toArray(new String[list.size()]);
	}
	
	/**
	 * The list is copied into a new array, so later changes to the list are not seen. A null list
	 * throws NullPointerException.
	 */
	public MultiProtectionRulesResult(MultiProtectionRulesResultType resultType, List<String> data) {
		this.resultType = resultType;
		this.data = data.toArray(new String[data.size()]);
		
	}

	public MultiProtectionRulesResultType getType() {

		return resultType;
	}

	/**
	 * Returns the array itself, not a copy.
	 */
	public String[] getData() {

		return data;
	}

}
