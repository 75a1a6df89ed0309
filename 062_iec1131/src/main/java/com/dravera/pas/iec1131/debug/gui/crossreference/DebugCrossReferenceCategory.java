/*
 * Wraps one cross-reference result as a category showing the watch-variable icon, the result's
 * name and the lowest priority. Its table renderer is built from the stored project and data on
 * the first request.
 */
package com.dravera.pas.iec1131.debug.gui.crossreference;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

public class DebugCrossReferenceCategory implements ICrossReferenceCategory
{
    private Object _result;
    private IPasProject _project;
    private Link _passedLink;
    ICrossReferenceResultData _data;
    ICrossReferenceTableRenderer _renderer;

    public DebugCrossReferenceCategory(ICrossReferenceResultData data)
    {
        _data = data;
    }

    public IPasProject getProject()
    {
        return _project;
    }

    public Image getImage()
    {
        return DebugUIPlugin.getDefault().getImageRegistry().get("icon.varWatch"); //$NON-NLS-1$
    }

    public String getText()
    {
        return getData().getName();
    }

    public ICrossReferenceService.Priority getPriority()
    {
        // Lowest priority, as defined by the cross-reference service.
        return ICrossReferenceService.Priority.LOWEST;
    }

    public ICrossReferenceResultData getData()
    {
        return _data;
    }

    /**
     * The renderer is created once and then reused for every requested renderer type.
     */
    public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type)
    {
        if (_renderer == null)
        {
            _renderer = new DebugCrossReferenceTableRenderer(_project, getData());
        }
        return _renderer;
    }
}
