/*
 * Gives the navigator a name and an icon for variable watch lists, recognised either as a
 * WatchListRoot model object or as a resource path that VariableWatchFileUtils accepts. Each
 * method returns null for any other input. Both name methods yield the same localised
 * Variable_Watch_List text, but the icons come from different places: model objects get a bundled
 * image from PlatformUIPlugin, while resource paths get a descriptor registered under
 * "icon.varWatch" in DebugUIPlugin's image registry.
 */
package com.dravera.pas.iec1131.debug.gui;

import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.resourcemapping.VariableWatchFileUtils;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IModelObjectItemProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Model Item Provider for the Variable Watch List objects in the navigator
 * 
 */
public class VariableWatchModelItemProvider implements IModelObjectItemProvider
{

    public String getModelObjectName(Object modelObject)
    {
        // Stays null unless the object is a watch list root, and so also for a null argument,
        // since instanceof is false for null.
        String modelObjectName = null;
        if (modelObject instanceof WatchListRoot)
        {
            modelObjectName = ResourceMessages.Variable_Watch_List;
        }

        return modelObjectName;
    }

    public Image getModelObjectImage(Object modelObject)
    {
        Image modelObjectImage = null;
        if (modelObject instanceof WatchListRoot)
        {
            modelObjectImage = PlatformUIPlugin.getDefault().getBundledImage(
                    "/icons/full/etool16/variable_watch.gif");
        }

        return modelObjectImage;
    }

    public String getNameFromResourcePath(String resourcePathWithTypeExtension)
    {
        String modelObjectName = null;
        if (VariableWatchFileUtils.isVariableWatchModelObjectPath(resourcePathWithTypeExtension))
        {
            modelObjectName = ResourceMessages.Variable_Watch_List;
        }

        return modelObjectName;
    }

    public ImageDescriptor getImageDescriptorFromResourcePath(String resourcePath)
    {
        ImageDescriptor modelObjectImageDescriptor = null;
        
        if (VariableWatchFileUtils.isVariableWatchModelObjectPath(resourcePath))
        {
            // The JFace image registry gives null when nothing is registered under this key, so
            // the caller can still receive null for a matching path.
            modelObjectImageDescriptor = DebugUIPlugin.getDefault().getImageRegistry().getDescriptor(
                    "icon.varWatch");
        }
        return modelObjectImageDescriptor;
    }
}
