/*
 * Holds a feature's name through the shared getName/setName pair; the no-argument constructor
 * leaves it null until set.
 */
package com.dravera.pas.services.core.logic.beans.info;

/**
 * Bean class which represents a feature.
 * 
 *
 */
public class FeatureInfo implements BasicDomainInfo{
	
	String featureName;
	int featureType;
	
	public FeatureInfo(){
	}

	@Override
	public String getName() {
		return featureName;
	}
	
	@Override
	public void setName(String name) {
		featureName = name;
	}
}
