package com.dravera.pas.visu.ui.cnf;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * <p>
 * Provides information whether a {@link PBaseObject} is in the active project or not.
 * Dependent on this information, entries within the context menu can be chosen.
 * 
 */
public class IsObjectInActiveProjectTester extends PropertyTester {
    /**
     * The constructor.
     */
    public IsObjectInActiveProjectTester() {
        // no action required
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object,
     * java.lang.String, java.lang.Object[], java.lang.Object)
     */
    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        // Any receiver that is not a PBaseObject, including null, tests false. Property, args and
        // expectedValue are never consulted.
        boolean result = false;
        
        if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(receiver)) {
            PBaseObject p = (PBaseObject) receiver;
            
            // Asked on every evaluation, so menu entries follow whichever project is active at
            // that moment.
            result = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(p);
        }
        
        return result;
    }
}
