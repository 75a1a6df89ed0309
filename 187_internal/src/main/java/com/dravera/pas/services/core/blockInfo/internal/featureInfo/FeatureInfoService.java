package com.dravera.pas.services.core.blockInfo.internal.featureInfo;

import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * FeatureInfoService
 *
 */
public class FeatureInfoService 
	extends Service
	implements IFeatureInfo
	{

	// Private Data Members
	// ********************
    private static final FeatureInfoService instance = new FeatureInfoService();
    
    /**
	 * Default Constructor
	 */
	public FeatureInfoService() {
		// begin-user-code
	    super(true,false);
		// Providers are read only from the featureInfoProvider extension point in this namespace.
		configureProviders("com.dravera.pas.services.core.blockInfo", "featureInfoProvider");
		// end-user-code
	}

    
	// Accessor 
	// ********
    public static FeatureInfoService instance(){
        return instance;
    }

	
	@Override
	@SuppressWarnings("unchecked")
	public List<FeatureInfo> getFeaturesUsed() {
		// begin-user-code
		List<FeatureInfo>featureListing = new ArrayList<FeatureInfo>();

		// find all the domains that offer this service
		List<Object> resultsFromDomains = execute(ExecutionStrategy.FORWARD, new GetFeaturesUsed());

		// Holds the names already taken. A null name is kept once like any other value.
		Set<String> uniqueFeatureNames = new HashSet<String>();
		// For each domain...
		for( int index = 0; index < resultsFromDomains.size(); index++ )
		{
			// Get the list of features for this domain
			List<FeatureInfo> featureList = (List<FeatureInfo>)resultsFromDomains.get(index);

			// check for duplicates
			for(FeatureInfo feature : featureList){

				// The first feature with a given name wins, in provider order. For example, lists
				// [a, b] then [b, c] give [a, b, c], with b taken from the first provider even if
				// other fields differ.
				if(!uniqueFeatureNames.contains(feature.getName())){
					featureListing.add(feature);
					uniqueFeatureNames.add(feature.getName());
				}
			}

		}

		// Return our list of features, unique by name
		return featureListing;
		// end-user-code
	}

	
	}
