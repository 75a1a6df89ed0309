package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectLicenser;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Project</b></em>', the root of a project's model
 * tree. Project inherits the 11 features of PVersionObject, so its own features are 11
 * (modifiedSinceLastBuild), 12 (buildOutputCRC) and 13 (projectLicenser).
 */
public class ProjectImpl extends PVersionObjectImpl implements Project {
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #isModifiedSinceLastBuild() <em>Modified Since Last Build</em>}' attribute.
     * @see #isModifiedSinceLastBuild()
     */
    protected static final boolean MODIFIED_SINCE_LAST_BUILD_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isModifiedSinceLastBuild() <em>Modified Since Last Build</em>}' attribute.
     * @see #isModifiedSinceLastBuild()
     */
    protected boolean modifiedSinceLastBuild = MODIFIED_SINCE_LAST_BUILD_EDEFAULT;

    /**
     * The default value of the '{@link #getBuildOutputCRC() <em>Build Output CRC</em>}' attribute.
     * @see #getBuildOutputCRC()
     */
    protected static final String BUILD_OUTPUT_CRC_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getBuildOutputCRC() <em>Build Output CRC</em>}' attribute.
     * @see #getBuildOutputCRC()
     */
    protected String buildOutputCRC = BUILD_OUTPUT_CRC_EDEFAULT;

    /**
     * The cached value of the '{@link #getProjectLicenser() <em>Project Licenser</em>}' reference.
     * @see #getProjectLicenser()
     */
    protected ProjectLicenser projectLicenser;

    /**
     * Whether this is the active project. It is not a modelled feature, so it is neither saved nor
     * notified.
     */
    protected boolean active = false;

    /**
     * Made once per instance: two loaded copies of the same project share getId() but not this.
     */
    private final String idUniquePerInstance = EcoreUtil.generateUUID();

    protected ProjectImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.PROJECT;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public String getIdUniquePerInstance() {
        return idUniquePerInstance;
    }

    @Override
    public boolean isModifiedSinceLastBuild() {
        return modifiedSinceLastBuild;
    }

    @Override
    public void setModifiedSinceLastBuild(boolean newModifiedSinceLastBuild) {
        boolean oldModifiedSinceLastBuild = modifiedSinceLastBuild;
        modifiedSinceLastBuild = newModifiedSinceLastBuild;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldModifiedSinceLastBuild,
                    modifiedSinceLastBuild));
    }

    @Override
    public String getBuildOutputCRC() {
        return buildOutputCRC;
    }

    @Override
    public void setBuildOutputCRC(String newBuildOutputCRC) {
        String oldBuildOutputCRC = buildOutputCRC;
        buildOutputCRC = newBuildOutputCRC;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldBuildOutputCRC, buildOutputCRC));
    }

    @Override
    public ProjectLicenser getProjectLicenser() {
        if (projectLicenser != null && projectLicenser.eIsProxy()) {
            InternalEObject oldProjectLicenser = (InternalEObject)projectLicenser;
            projectLicenser = (ProjectLicenser)eResolveProxy(oldProjectLicenser);
            if (projectLicenser != oldProjectLicenser) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldProjectLicenser,
                            projectLicenser));
            }
        }
        return projectLicenser;
    }

    public ProjectLicenser basicGetProjectLicenser() {
        return projectLicenser;
    }

    @Override
    public void setProjectLicenser(ProjectLicenser newProjectLicenser) {
        ProjectLicenser oldProjectLicenser = projectLicenser;
        projectLicenser = newProjectLicenser;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldProjectLicenser, projectLicenser));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 11:
                return isModifiedSinceLastBuild();
            case 12:
                return getBuildOutputCRC();
            case 13:
                if (resolve)
                    return getProjectLicenser();
                return basicGetProjectLicenser();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 11:
                setModifiedSinceLastBuild((Boolean)newValue);
                return;
            case 12:
                setBuildOutputCRC((String)newValue);
                return;
            case 13:
                setProjectLicenser((ProjectLicenser)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 11:
                setModifiedSinceLastBuild(MODIFIED_SINCE_LAST_BUILD_EDEFAULT);
                return;
            case 12:
                setBuildOutputCRC(BUILD_OUTPUT_CRC_EDEFAULT);
                return;
            case 13:
                setProjectLicenser((ProjectLicenser)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 11:
                return modifiedSinceLastBuild != MODIFIED_SINCE_LAST_BUILD_EDEFAULT;
            case 12:
                return BUILD_OUTPUT_CRC_EDEFAULT == null ? buildOutputCRC != null
                        : !BUILD_OUTPUT_CRC_EDEFAULT.equals(buildOutputCRC);
            case 13:
                return projectLicenser != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (modifiedSinceLastBuild: ");
        result.append(modifiedSinceLastBuild);
        result.append(", buildOutputCRC: ");
        result.append(buildOutputCRC);
        result.append(')');
        return result.toString();
    }

} //ProjectImpl
