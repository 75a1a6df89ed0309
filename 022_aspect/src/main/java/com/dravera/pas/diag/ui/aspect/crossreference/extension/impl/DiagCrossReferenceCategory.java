/*
 * Presents the diagnostics cross-reference results as one category in the cross-reference view. It
 * takes a result data object, reads the project from that data's request bean, and exposes label
 * text, an icon, a priority and a table renderer for it. The icon comes from a label provider
 * shared by all instances. The renderer is built on first request and then reused, so the table
 * for this category always reads from the same data object.
 */
package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Implementation of {@link ICrossReferenceCategory} for Diagnostics.
 * 
 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory
 */
public class DiagCrossReferenceCategory implements ICrossReferenceCategory {

    /**
     * Built once for the class from the global EMF adapter factory registry, so the image is
     * whatever the registered item provider returns for the diagnostic aspect object.
     */
    private static final AdapterFactoryLabelProvider _provider = new AdapterFactoryLabelProvider(new ComposedAdapterFactory(
            EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry()));
    private IPasProject _project;

    ICrossReferenceResultData _data;
    ICrossReferenceTableRenderer _renderer;

    public DiagCrossReferenceCategory(ICrossReferenceResultData data) {
        _data = data;
        _project = _data.getCrossReferenceRequestDetails().getProject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IPasProject getProject() {
        return _project;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getImage() {
        // The diagnostic aspect is looked up from the project's model on every call rather than
        // stored in a field.
        return _provider.getImage((DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(_project.getModel()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText() {
        return AspectMessages.DiagnsoticAspect;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ICrossReferenceService.Priority getPriority() {
        return ICrossReferenceService.Priority.MEDIUM_LOW;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ICrossReferenceResultData getData() {
        return _data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type) {
        // The requested renderer type is ignored; one table renderer is created lazily and cached,
        // so every later call returns the same instance.
        if (_renderer == null) {
            _renderer = new DiagCrossReferenceResultTableRenderer(_project, getData());
        }
        return _renderer;
    }

}
