/*
 * Shares one instance, created and populated by getInstance, that registers no parameter keys. It
 * takes each block's function type from that block's own parameters.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.emf.common.util.EMap;

public class IODataTypeBlockInfo extends BlockInfo{

    private static IODataTypeBlockInfo INSTANCE = null;

    public static IODataTypeBlockInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IODataTypeBlockInfo();
            INSTANCE.populateValidParamKeys();
        }

        return INSTANCE;
    }
    @Override
    public void populateValidParamKeys() {

    }


    @Override
    public String getFunctionType(AbstractBlock block)
    {
        EMap<String, String> params = block.getParameters();
        // Reads the IODataTypeFunctionName parameter; a block without that parameter yields null.
        return params.get("IODataTypeFunctionName");
    }

}
