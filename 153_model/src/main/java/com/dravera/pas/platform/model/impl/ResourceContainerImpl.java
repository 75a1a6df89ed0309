package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.ResourceContainer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Keeps whole resources inside the model as byte arrays. Each byte array feature named by
 * getByteArrayFieldNames holds the serialized resource whose URI has that name as file
 * extension, e.g. "x.semantic" lives in the feature "semantic".
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class ResourceContainerImpl extends ProfileImpl implements ResourceContainer {
    private static final long serialVersionUID = 1L;

    /**
     * The resources read out of this container; made on first use and never saved.
     */
    protected transient ResourceSet containerResourceSet;

    protected final Map loadOptions = new HashMap();

    protected final Map saveOptions = new HashMap();

    protected ResourceContainerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.RESOURCE_CONTAINER;
    }

    /**
     * Names of the byte array features that hold resources. A name without a feature in the
     * object's class is skipped.
     */
    public String[] getByteArrayFieldNames() {
        return new String[0];
    }

    protected ResourceSet getContainerResourceSet() {
        if (containerResourceSet == null) {
            containerResourceSet = new ResourceSetImpl();
        }
        return containerResourceSet;
    }

    /**
     * The resource of the given URI: the one already read, else one read from the feature that
     * holds it, else a new empty one when create is set, else null.
     */
    @Override
    public Resource getResource(URI uri, boolean create) {
        Resource resource = getContainerResourceSet().getResource(uri, false);
        if (resource == null) {
            byte[] bytes = getBytes(uri);
            if (bytes != null) {
                resource = getContainerResourceSet().createResource(uri);
                try {
                    resource.load(new ByteArrayInputStream(bytes), getLoadOptions());
                } catch (IOException e) {
                    getContainerResourceSet().getResources().remove(resource);
                    ExceptionLogger.logException(e);
                    throw new RuntimeException(e);
                }
            } else if (create) {
                resource = getContainerResourceSet().createResource(uri);
            }
        }
        return resource;
    }

    /**
     * Reads the resource at loadURI through the given resource set and keeps its content in the
     * feature named by the URI's file extension.
     */
    @Override
    public void loadResource(URI loadURI, ResourceSet resourceSet) {
        Resource resource = resourceSet.getResource(loadURI, true);
        setBytes(loadURI, toBytes(resource));
        Resource cached = getContainerResourceSet().getResource(loadURI, false);
        if (cached != null) {
            getContainerResourceSet().getResources().remove(cached);
        }
    }

    @Override
    public EList getResources() {
        return getContainerResourceSet().getResources();
    }

    /**
     * Writes every resource read out of this container back into its feature.
     */
    @Override
    public void save() {
        for (Object resource : getResources()) {
            setBytes(((Resource)resource).getURI(), toBytes((Resource)resource));
        }
    }

    @Override
    public Map getLoadOptions() {
        return loadOptions;
    }

    @Override
    public Map getSaveOptions() {
        return saveOptions;
    }

    private EStructuralFeature getByteArrayFeature(URI uri) {
        String name = uri.fileExtension();
        if (name != null && Arrays.asList(getByteArrayFieldNames()).contains(name)) {
            return eClass().getEStructuralFeature(name);
        }
        return null;
    }

    private byte[] getBytes(URI uri) {
        EStructuralFeature feature = getByteArrayFeature(uri);
        return feature == null ? null : (byte[])eGet(feature);
    }

    private void setBytes(URI uri, byte[] bytes) {
        EStructuralFeature feature = getByteArrayFeature(uri);
        if (feature == null) {
            throw new IllegalArgumentException("No byte array feature holds " + uri);
        }
        eSet(feature, bytes);
    }

    private byte[] toBytes(Resource resource) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            resource.save(out, getSaveOptions());
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

} //ResourceContainerImpl
