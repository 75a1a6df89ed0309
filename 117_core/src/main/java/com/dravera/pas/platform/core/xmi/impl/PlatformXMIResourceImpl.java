package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLSave;

/**
 * Loads and stores platform XMI resources, tracking modifications that are not
 * caused by transient features.
 */
public class PlatformXMIResourceImpl extends PlatformXMIResourceWithOptions {

    /**
     * Save option controlling whether the CRC is saved. The value should be
     * SAVE_CRC_YES or SAVE_CRC_NO
     */
    public static final String OPTION_SAVE_CRC  = "PAS_OPTION_SAVE_CRC"; //$NON-NLS-1$

    /**
     * Allows the CRC to be saved to disk
     */
    public static final String SAVE_CRC_YES     = "Y"; //$NON-NLS-1$

    /**
     * Prevents the CRC from being saved to disk
     */
    public static final String SAVE_CRC_NO      = "N"; //$NON-NLS-1$

    private static Logger      logger           = null;

    protected static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PlatformXMIResourceImpl.class);
        }
        return logger;
    }

    /**
     * Creates an instance of the platform xmi resource
     * 
     * @param uri
     *            The URI used to identify this resource
     * 
     */
    public PlatformXMIResourceImpl(URI uri) {
        super(uri);
        setTrackingModification(true);
    }

    @Override
    protected boolean useUUIDs() {
        // New objects get a generated UUID as their XMI id when added to the resource.
        return true;
    }

    /**
     * Only non-transient content changes mark the resource modified. A change to a transient
     * feature, or to anything contained under a transient containment, leaves it unmodified.
     */
    protected Adapter createModificationTrackingAdapter() {
        return new ResourceImpl.ModificationTrackingAdapter() {
            @Override
            public void notifyChanged(Notification notification) {
                // Once the resource is modified, further notifications are skipped until the
                // modified flag is cleared again.
                if (!isModified() && !isTransient(notification.getNotifier(), notification.getFeature())) {
                    super.notifyChanged(notification);
                }
            }

            private boolean isTransient(Object notifier, Object feature) {
                if (feature instanceof EStructuralFeature) {
                    if (((EStructuralFeature) feature).isTransient()) {
                        return true;
                    } else {
                        // A non-transient feature still counts as transient when its owner sits
                        // under a transient containment. The cast assumes the notifier is an
                        // EObject whenever the feature is a structural feature.
                        return isTransient((EObject) notifier);
                    }
                }

                return false;
            }

            // Walks up the containment chain and stops at the first transient containment feature.
            // A root object has no containment feature, so it yields false.
            private boolean isTransient(EObject eObject) {
                EStructuralFeature eContainingFeature = eObject
                        .eContainmentFeature();

                while (eContainingFeature != null) {
                    if (eContainingFeature.isTransient()) {
                        return true;
                    } else {
                        eObject = eObject.eContainer();

                        if (eObject == null) {
                            break;
                        }

                        eContainingFeature = eObject.eContainmentFeature();
                    }
                }

                return false;
            }
        };
    }

    @Override
    protected XMLLoad createXMLLoad() {
        return new PlatformXMILoadImpl(createXMLHelper());
    }

    @Override
    protected XMLSave createXMLSave() {
        return new PlatformXMISaveImpl(createXMLHelper());
    }

    @Override
    protected XMLHelper createXMLHelper() {
        return new PlatformXMIHelper(this);
    }

    /**
     * Sets the field is loading
     * @param val
     */
    public void setIsLoading(boolean val) {
        // Sets the inherited isLoading flag directly, without going through load().
        this.isLoading = val;
    }
    
    @Override
    protected boolean useIDs() {
       return true;
    }

}
