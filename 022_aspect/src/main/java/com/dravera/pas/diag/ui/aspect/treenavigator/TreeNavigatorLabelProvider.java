package com.dravera.pas.diag.ui.aspect.treenavigator;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is responsible for providing the aspect root element as navigation
 * tree element. It provides a customized label provider that extends the basic
 * content tree label. The aspect root item uses an icon with an error overlay 
 * if there is at least one error problem marker for this aspect. If no error
 * problem marker exist, but at least a warning problem marker, a warning overlay is used  
 * instead of the error one. If no problem marker exists for this aspect the default 
 * icon will be used.
 */
@SuppressWarnings("restriction")
public class TreeNavigatorLabelProvider extends AdapterFactoryLabelProvider
{
    /**
     * Constructs a new instance of this class.
     */
    public TreeNavigatorLabelProvider() 
    {
        // Uses the same composed factory as the editing domain in TreeNavigatorActionProvider.
        super(TreeNavigatorAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
    }
    

    /**
     * Specifies the visible name on the tree navigator.
     */
    @Override
    public String getText(Object element) 
    {
        // Every element gets this same label, whatever object is passed.
        return AspectMessages.DiagnsoticAspect;
    }

    /**
     * The object must be an EObject, otherwise the cast below throws. Overlays are drawn only when
     * the object belongs to the active project.
     */
    @Override
    public Image getImage(Object object)
    {
        IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        
        // The base icon is looked up by key and is the same for every element.
        Image image = Activator.getImage("PROCESS_DIAGNOSTICS_NAV_TREE_CONTEXT", "/icons/"
                        + "diagnostic.png");
        //Mark with errors/warnings
        
        if(activePasProject != null && activePasProject == PlatformLogicPlugin.getProjectManager().getPasProject((EObject) object)){
            // Errors are checked first, so the error overlay wins when errors and warnings both
            // exist.
            if(DiagProblemMarkerUtils.errorsExist()){
                // 2 selects the error overlay
                image = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image,2);
            }
            else if(DiagProblemMarkerUtils.warningsExist()){
                // 1 selects the warning overlay
                image = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image,1);
            }
        }
                        
        return image;
    }
}
