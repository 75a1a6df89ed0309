/*
 * Holds the named member initializers of one POU in insertion order and renders them for
 * debugging, one tab-indented line per member.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.LinkedHashMap;
import java.util.Map.Entry;
import java.util.Set;

public class PouInitializer extends AInitializer{

	/**
	 * Re-adding a name replaces its initializer but keeps the name's original position.
	 */
	LinkedHashMap<String, AInitializer> elements = new LinkedHashMap<String, AInitializer>();
	
	public PouInitializer(String name) {
		this.name = name;
		this.type = ETypeData.POU;
	}
	
	public void addElement(String name, AInitializer element){
		elements.put(name, element);
	}
	
	@Override
	public String getName(){
		return name;
	}
	
	/**
	 * Returns the live map, so changes a caller makes show up in this initializer.
	 */
	public LinkedHashMap<String, AInitializer> getELementList(){
		return elements;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("PouInitializer [name=");
		sb.append(name);
		sb.append("\n");
		Set<Entry<String, AInitializer>> entrySet = elements.entrySet();
		for(Entry<String, AInitializer> entry : entrySet){
			sb.append("\t" + entry.getKey() + ": " + entry.getValue().toString());
			sb.append("\n");
		}
		sb.append("]");
		return sb.toString();
	}

}
