package com.dravera.pas.platform.interaspect.services;

import java.util.HashMap;
import java.util.Map;

/**
 * Object which stores all information about selected 
 * IMInterface objects to be returned in search
 */
public abstract class ASearchObject {
	
    /**
     * AND and OR are the only values setSearchCondition accepts.
     */
    public static final int AND = 200;
    
    public static final int OR = 201;
    
    
    protected Map<Integer, Object> searchCriteria = new HashMap<Integer,Object>();
    
	/**
	 * Stays -1 until setSearchCondition is called with AND or OR.
	 */
	protected int searchCondition = -1;
    
    /**
     * @return MAP where ASearchObject correspond to search criteria(doesn't matter if it AND or OR) <br>
     *         Object is IMAbstractValueAttribute values or PAttribute values for now<br>
     */
    public Map<Integer, Object> getSearchCriteria() {
        // Returns the map itself, not a copy, so changes made by callers change this search
        // object.
        return searchCriteria;
    }

    /**
     * Adds search criteria <br>
     * both atributes must be values like Number,Boolean,String etc. <br>
     * @param attributeID - Attribute ID from service layer
     * @param attributeValue - value which is searched by
     */
    public abstract void addSearchCriteria(int attributeID, Object attributeValue);

    /**
     * sets matching criteria for all search objects
     * @param searchCriteria OR or And search
     */
    public void setSearchCondition(int searchCriteria) {
    	assert (searchCriteria == AND) || (searchCriteria == OR);
    	// The assert above only fires when assertions are enabled; otherwise any other value is
    	// ignored and the previous condition is kept.
    	if ((searchCriteria == AND) || (searchCriteria == OR)) {
    		searchCondition = searchCriteria;
    	}
    }
    
    /**
     * returns which logical operator is set
     * @return OR or And search
     */
    public int getSearchCondition() {
    	return searchCondition;
    }

}
