/*
 * Supplies the icons for the project tree. A fixed set of SWT images is loaded once from resources
 * stored next to this class, and getImageForObject picks one of them by the element's runtime
 * type, so all elements of the same kind share one Image instance.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.images;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.gui.projectviewer.EObjectReferencePair;
import com.dravera.pas.platform.interaspect.gui.projectviewer.PasProjectTreeContentProvider;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ReferenceShortCut;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * ImageGetter for the PASProject Viewer
 */
public class ImageGetter
{
    /**
     * Each constant is created while the class is initialised, so the first access to any member
     * loads all eleven files.
     */
    public static final Image EATTRIBUTE_IMAGE = loadImage("EAttribute.gif");
    public static final Image ECLASS_IMAGE = loadImage("EClass.gif");
    public static final Image EREFERENCE_IMAGE = loadImage("EReference.gif");
    public static final Image PROXY_EREFERENCE_IMAGE = loadImage("ProxyEReference.gif");
    public static final Image EATTRIBUTEMANY_IMAGE = loadImage("EAttributeMany.gif");
    public static final Image XML_IMAGE = loadImage("XMLInfo.gif");
    public static final Image ARRAY_GROUP_IMAGE = loadImage("arraygroup.gif");
    public static final Image ENABLED_FORWARD_IMAGE = loadImage("forward_nav.gif");
    public static final Image DISABLED_FORWARD_IMAGE = loadImage("dforward_nav.gif");
    public static final Image ENABLED_BACKWARD_IMAGE  = loadImage("backward_nav.gif");
    public static final Image DISABLED_BACKWARD_IMAGE   = loadImage("dbackward_nav.gif");
    
    private static Image loadImage(String imageName)
    {
        // The name is resolved relative to this class's package, and the image is built on the
        // Display of the calling thread. The stream is closed afterwards, and a failure to close
        // it is only logged.
        InputStream imageStream = ImageGetter.class.getResourceAsStream(imageName);
        Image image =   new Image(Display.getCurrent(), imageStream);
        try 
        {
            imageStream.close();
        } 
        catch (IOException e) 
        {
            ExceptionLogger.logException(e);
        }
        return image;
    }
    /**
     * The tests run in order and the first match wins; an element that matches none of them gets
     * null.
     */
    public static Image getImageForObject(Object element)
    {
        if (element instanceof Resource)
        {
            return XML_IMAGE;
        }
        if (element instanceof EObject)
        {
            return ECLASS_IMAGE;
        }
        if (element instanceof EObjectReferencePair)
        {
            EReference eReference =  ((EObjectReferencePair)element).getEReference();
            // A pair whose reference is multi-valued shows the many-attribute icon; otherwise it
            // shows the single-attribute icon.
            return eReference.isMany() ? EATTRIBUTEMANY_IMAGE : EATTRIBUTE_IMAGE;
        }
        if (element instanceof ReferenceShortCut)
        {
            EObject referencedObject = ((ReferenceShortCut)element).getReferencedObject();
            // A shortcut to an object that is still an unresolved proxy gets the proxy icon.
            return referencedObject.eIsProxy() ? PROXY_EREFERENCE_IMAGE : EREFERENCE_IMAGE;
        }
        if (element instanceof PasProjectTreeContentProvider.IndexedArrayList)
        {
            return ARRAY_GROUP_IMAGE;
        }
        return null;

    }
}
