package com.dravera.pas.hal.debug.core;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Breaks instance paths such as H1F_CC2.Output1 into their parts and joins them back with '.'.
 */
public class InstancePathUtilities {
	/** Breaks up instances of hierarchy objects
	 * by their '.' subcomponent names
	 * 
	 * @param iPath containing objectname and '.' and subcomponent names
	 * @return a List<String> consisting of the parts of the instancname without '.'
	 */
	static public List<String> getInstancePathArray(String iPath){
		List<String> instancePath = new ArrayList<String>();
		// Empty parts are skipped, so "a..b." gives [a, b], and an empty string gives an empty
		// list.
		StringTokenizer t  = new StringTokenizer(iPath,".");
		while(t.hasMoreTokens()){
			instancePath.add(t.nextToken());
		}
		return instancePath;
	}

	/** Combines parts of an instancepath separated by '.'
	 * to a full instances 
	 * 
	 * @param instanceList as List<String> containing name parts to be combined
	 * @return String as combined instance path e.g. H1F_CC2.Output1 
	 */
	public static String getInstancePathString(List<String> instanceList){
		StringBuffer buffer = new StringBuffer();
		for (String component:instanceList) {
			buffer.append(component);
			buffer.append(".");
		}
		// Drops the trailing '.'. The list must not be empty, since deleteCharAt(-1) on an empty
		// buffer throws.
		buffer.deleteCharAt(buffer.length()-1);
		return buffer.toString();
	}
}
