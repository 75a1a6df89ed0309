/*
 * Lazily created shared descriptor with no parameter keys whose function type is the block's Kind
 * of Edge parameter, while the function name stays the base default.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.emf.common.util.EMap;

public class EdgeDetectionInfo extends BlockInfo {
	
	private static EdgeDetectionInfo INSTANCE = null;

	public static EdgeDetectionInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EdgeDetectionInfo();
			INSTANCE.populateValidParamKeys();
		}
		return INSTANCE;
	}
	
	@Override
	public void populateValidParamKeys() {
		
	}
	
	@Override
	public String getFunctionType(AbstractBlock block) {
		EMap<String,String>params = block.getParameters();
		
		String kindOfEdge = params.get("Kind of Edge");

		
		return kindOfEdge;
	}

}
