/*
 * Supplies the control filter with the location of the meta-model resource. The filter's only
 * override, getMetaModelUrl, returns the fixed sspobjects.xml path.
 */
package com.dravera.pas.pmulti.logic.control.filter;

import com.dravera.pas.platform.control.gui.filter.AbstractControlFilter;

public class MultiControlFilter extends AbstractControlFilter
{
    // ------------------------------------------------------------------------------------
    // __________ Constants ______________________________________________________
    // ------------------------------------------------------------------------------------
    
    private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/pmulti/pmultiModel/meta/sspobjects.xml";


  
    // ------------------------------------------------------------------------------------
    // __________ Concrete class methods ______________
    // ------------------------------------------------------------------------------------

    @Override
    public String getMetaModelUrl() {
        return SSP_OBJECTS_FILE;
    }

}
