/*
 * Presents the diagnostic location-information matches as their own category in the
 * cross-reference view. It mirrors the diagnostics category: the project comes from the data's
 * request bean, the icon comes from a label provider shared by all instances for the project's
 * diagnostic aspect, and the renderer is created once and cached. Only the label text, the
 * renderer class and the priority differ.
 */
package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Implementation of {@link ICrossReferenceCategory}. Contains the results for Cross Reference for Diagnostics Location Information
 * 
 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory
 */
public class DiagLocInfoCrossReferenceCategory implements ICrossReferenceCategory {

    /**
     * One EMF label provider serves all instances and is backed by the global adapter factory
     * registry.
     */
    private static final AdapterFactoryLabelProvider _provider = new AdapterFactoryLabelProvider(new ComposedAdapterFactory(
            EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry()));
    private IPasProject _project;

    ICrossReferenceResultData _data;
    ICrossReferenceTableRenderer _renderer;

    public DiagLocInfoCrossReferenceCategory(ICrossReferenceResultData data) {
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
        return _provider.getImage((DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(_project.getModel()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText() {
        Bundle DIAG_ASPECT_BUNDLE = Activator.getDefault().getBundle();
        // The leading % marks a key to look up in this bundle's localization properties rather
        // than literal text; the location result data's getName uses the same key.
        return Platform.getResourceString(DIAG_ASPECT_BUNDLE, "%PropertiesView_Location");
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
        // The renderer type argument is ignored; the first call creates the table renderer over
        // this category's data, and later calls return it.
        if (_renderer == null) {
            _renderer = new DiagLocInfoCrossReferenceResultTableRenderer(_project, getData());
        }
        return _renderer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ICrossReferenceService.Priority getPriority() {
        // This category reports LOW, whereas the diagnostics category reports MEDIUM_LOW, so the
        // two categories carry different priorities in the view.
        return ICrossReferenceService.Priority.LOW;
    }

}
