package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl;

import org.eclipse.emf.ecore.EObject;

public class MultiCompareViewerUtils {

    /**
     * Joins project and page name, for example "ProjA" and "Main" give "ProjA.Main".
     */
    private static final String SEP = ".";

    public static String getDisplayLabel(Page page) {
        return getProjectName(page)  + SEP + page.getName();
    }

    public static String getProjectName(Page page) {
        return (new StringBuilder().append(
                PlatformLogicPlugin.getProjectManager().getPasProject(page).
                        getName()
                )).toString();
    }
    

    /*
     * Returns the corresponding AbstractBlock that is the value of the entry that
     * is referred to by the EObject argument. If that EObject is neither a
     * StringToAbstractBlockMapImpl nor EIntegerToAbstractBlockMapImpl, then null is
     * returned.
     */
    public static AbstractBlock getAbstractBlock(EObject value)    
    {
        AbstractBlock abstractBlock=null;
        
        if (value instanceof StringToAbstractBlockMapImpl)
        {
            abstractBlock = ((StringToAbstractBlockMapImpl)value).getValue();
        }
        else if(value instanceof EIntegerToAbstractBlockMapImpl)
        {
            abstractBlock = ((EIntegerToAbstractBlockMapImpl)value).getValue();
        }
        
        return abstractBlock;
    }
    
}
