package com.dravera.ssp.compiler.common.interfaces.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import java.util.List;

/**
 * Enthält die Daten eines Arrayknotens
 * 
 *
 */
public interface ILnsArrayType
{
	/**
	 * Gibt zurück, ob es sich hier um den ersten Array-Knoten handelt
	 * @return
	 */
	boolean isFirst();
	
	/**
	 * Setzt das Flag ob es sich hier um den ersten Array-Knoten handelt
	 * @param first
	 */
	void setFirst(boolean first);

	/**
	 * Gibt zurück, ob es sich hier um den letzten Array-Knoten handelt
	 * @return
	 */
	boolean isLast();
	
	/**
	 * Setzt das Flag ob es sich hier um den letzten Array-Knoten handelt
	 * @param last
	 */
	void setLast(boolean last);

	/**
	 * Gibt zurück, ob es sich hier um den Name-Knoten handelt
	 * @return
	 */
	boolean isNameNode();
	
	/**
	 * Setzt das Flag ob es sich hier um den Name-Knoten handelt
	 * @param nameNode
	 */
	void setNameNode(boolean nameNode);
	
	/**
	 * Gibt den Arrayindex zurück
	 * @return
	 */
	List<Long> getIndex();

	/**
	 * Setzt den Arrayindex 
	 * @param indexArray
	 */
	void setIndex(List<Long> indexArray);

	/**
	 * Gibt die Arraydefiniton des Arrays zurück, auf dem das Name Flag gesetzt ist
	 * @return
	 */
	String getFirstIdentifier();

	/**
	 * Setzt die Arraydefiniton des Arrays, auf dem das Name Flag gesetzt ist
	 * @param firstIdentifier
	 */
	void setFirstIdentifier(String firstIdentifier);
	
	/**
	 * Gibt den Namen des nodes zurück
	 * @return
	 */
	String getNodeName();
	
	/**
	 * Setzt den Namen des nodes
	 * @param name
	 */
	void setNodeName(String name);

	/**
	 * Gibt den kompletten String des Arrays zurück
	 * @return
	 */
	String getFullName();
	

	
	/**
	 * Gibt die Dimensionen zurück 
	 * @return
	 */
	IRange[] getDimension();
	
	/**
	 * Setzt die Dimensionen 
	 * @param newDimension
	 */
	void setDimension(IRange[] newDimension);

	


}
