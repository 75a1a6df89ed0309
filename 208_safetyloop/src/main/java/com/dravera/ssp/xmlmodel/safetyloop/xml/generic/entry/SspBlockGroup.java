/*
 * DocumentState that carries an ordered list of ConfigNode blocks, created empty on first request.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.DocumentState;

import java.util.LinkedList;

public class SspBlockGroup extends DocumentState {

	private LinkedList blocks;

	public SspBlockGroup(){
	}

	public LinkedList<ConfigNode> getBlocks(){
		if( blocks == null ){
			blocks = new LinkedList();
		}
		return blocks;
	}
}
