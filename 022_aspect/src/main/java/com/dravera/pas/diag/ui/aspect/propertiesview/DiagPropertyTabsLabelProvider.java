/*
 * Builds the title text and icon of the tabbed properties view from a tree selection, using only
 * the selection's first element. A plain diagnostic item is titled with its display name, and an
 * instance wrapper with its logical-address path. The icon does not depend on the element type.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.graphics.Image;

public class DiagPropertyTabsLabelProvider extends LabelProvider	{
	
	
    /**
     * Returns "" when the element is not a TreeSelection. Returns null for a tree selection whose
     * first element is null or of an unhandled class. Returns "" for a wrapper without a model
     * object. Classes are compared exactly, so subclasses of the two handled types fall through to
     * null.
     */
    public String getText(Object element) {
        String retVal = "";
        if (element instanceof TreeSelection) {
        	TreeSelection selection = (TreeSelection) element;
        	if (selection.getFirstElement() != null) {
        		if(selection.getFirstElement().getClass() == DiagnosticItemImpl.class){
        			DiagnosticItemImpl diagItem=
        					(DiagnosticItemImpl)selection.getFirstElement();
                    StringBuilder sb=new StringBuilder();
                    // Gives the localized label, a space, then the item's display name, for
                    // example "<Diagnostic_LABEL> <name>".
                    sb.append(AspectMessages.getString("Diagnostic_LABEL")); //$NON-NLS-1$
                    sb.append(" "); //$NON-NLS-1$
        			sb.append(GUIUtils.getDisplayName(diagItem));
        		return sb.toString();
        		}
        		else if (selection.getFirstElement().getClass() == DiagnosticTreeInstanceWrapper.class) {
        	    	DiagnosticTreeInstanceWrapper treeInstanceWrapper = 
            			(DiagnosticTreeInstanceWrapper)selection.getFirstElement();
            		DiagnosticInfoDeciderConfig selectedInstance = 
            			treeInstanceWrapper.getDiagInstanceModelObject();

            		if(selectedInstance != null){
                        StringBuilder sb=new StringBuilder();
                        sb.append(AspectMessages.getString("Diagnostic_Instance_LABEL")); //$NON-NLS-1$
                        // The path is built from the instance model object together with the
                        // wrapper's own logical address, in the instance-path display format.
                        String instanceDisplayName = DiagnosticLogicalAddressUtils.INSTANCE
                                                          .getDisplayableFormat(selectedInstance, 
                                                                        ILinkResolver.DisplayFormat.DIAG_PATH_INSTANCE, 
                                                                        treeInstanceWrapper.getLogicalAddress());
                        sb.append(" " + instanceDisplayName); //$NON-NLS-1$
                        return sb.toString();            			
            		}
            		else
            			return ""; //$NON-NLS-1$
        		}
        	}
        	retVal = null;
        }
        return retVal;
    }
	
    /**
     * Any tree selection with a non-null first element gets the same diagnostic icon, whatever the
     * element's type; everything else gets null.
     */
    public Image getImage(Object element) {
        Image img = null;
        if (element instanceof TreeSelection) {
        	TreeSelection selection = (TreeSelection) element;
        	if (selection.getFirstElement() != null) {
        		img = Activator.getImage("PROCESS_DIAGNOSTICS_EDITOR_CONTEXT", //$NON-NLS-1$
        				"/icons/diagnostic.png"); //$NON-NLS-1$
        	}
        }
        return img;
    }
}
