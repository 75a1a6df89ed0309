package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.User;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.util.PasMetadata;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>PVersion Object</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl#getVersion
 * <em>Version</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl#getUser
 * <em>User</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl#getAuthor
 * <em>Author</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl#getVersionLabel
 * <em>Version Label</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl#getComment
 * <em>Comment</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class PVersionObjectImpl extends PObjectImpl implements PVersionObject
{
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getVersion()
     * @generated
     * @ordered
     */
    protected static final int VERSION_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getVersion()
     * @generated
     * @ordered
     */
    protected int version = VERSION_EDEFAULT;

    /**
     * The cached value of the '{@link #getUser() <em>User</em>}'
     * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getUser()
     * @generated
     * @ordered
     */
    protected User user;

    /**
     * The default value of the '{@link #getAuthor() <em>Author</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAuthor()
     * @generated
     * @ordered
     */
    protected static final String AUTHOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAuthor() <em>Author</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAuthor()
     * @generated
     * @ordered
     */
    protected String author = AUTHOR_EDEFAULT;

    /**
     * The default value of the '{@link #getVersionLabel() <em>Version Label</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getVersionLabel()
     * @generated
     * @ordered
     */
    protected static final String VERSION_LABEL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVersionLabel() <em>Version Label</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getVersionLabel()
     * @generated
     * @ordered
     */
    protected String versionLabel = VERSION_LABEL_EDEFAULT;

    /**
     * The default value of the '{@link #getComment() <em>Comment</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getComment()
     * @generated
     * @ordered
     */
    protected static final String COMMENT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getComment() <em>Comment</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getComment()
     * @generated
     * @ordered
     */
    protected String comment = COMMENT_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected PVersionObjectImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return FrameworkPackage.Literals.PVERSION_OBJECT;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public int getVersion()
    {
        return version;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setVersion(int newVersion)
    {
        int oldVersion = version;
        version = newVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldVersion, version));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public User getUser()
    {
        if (user != null && user.eIsProxy())
        {
            InternalEObject oldUser = (InternalEObject)user;
            user = (User)eResolveProxy(oldUser);
            if (user != oldUser)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            7, oldUser, user));
            }
        }
        return user;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public User basicGetUser()
    {
        return user;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setUser(User newUser)
    {
        User oldUser = user;
        user = newUser;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    7, oldUser, user));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getAuthor()
    {
        return author;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setAuthor(String newAuthor)
    {
        String oldAuthor = author;
        author = newAuthor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    8, oldAuthor, author));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getVersionLabel()
    {
        return versionLabel;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setVersionLabel(String newVersionLabel)
    {
        String oldVersionLabel = versionLabel;
        versionLabel = newVersionLabel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    9, oldVersionLabel, versionLabel));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getComment()
    {
        return comment;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setComment(String newComment)
    {
        String oldComment = comment;
        comment = newComment;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    10, oldComment, comment));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
            {
            case 6:
                return getVersion();
            case 7:
                if (resolve)
                    return getUser();
                return basicGetUser();
            case 8:
                return getAuthor();
            case 9:
                return getVersionLabel();
            case 10:
                return getComment();
            }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
            {
            case 6:
                setVersion((Integer)newValue);
                return;
            case 7:
                setUser((User)newValue);
                return;
            case 8:
                setAuthor((String)newValue);
                return;
            case 9:
                setVersionLabel((String)newValue);
                return;
            case 10:
                setComment((String)newValue);
                return;
            }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
            {
            case 6:
                setVersion(VERSION_EDEFAULT);
                return;
            case 7:
                setUser((User)null);
                return;
            case 8:
                setAuthor(AUTHOR_EDEFAULT);
                return;
            case 9:
                setVersionLabel(VERSION_LABEL_EDEFAULT);
                return;
            case 10:
                setComment(COMMENT_EDEFAULT);
                return;
            }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
            {
            case 6:
                return version != VERSION_EDEFAULT;
            case 7:
                return user != null;
            case 8:
                return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
            case 9:
                return VERSION_LABEL_EDEFAULT == null ? versionLabel != null : !VERSION_LABEL_EDEFAULT
                        .equals(versionLabel);
            case 10:
                return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
            }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (version: ");
        result.append(version);
        result.append(", author: ");
        result.append(author);
        result.append(", versionLabel: ");
        result.append(versionLabel);
        result.append(", comment: ");
        result.append(comment);
        result.append(')');
        return result.toString();
    }

    protected IFile getMetadataFile()
    {
        IFile file = null;
        if (eResource() != null)
        {
            file = Utils.getDataFileAssociatedWith(eResource().getURI(),
                    ".metadata");
        }
        return file;
    }

    @Override
    public Date getLastModificationDate()
    {
        Date date = super.getLastModificationDate();
        IFile metadataFile = getMetadataFile();

        if (metadataFile != null && metadataFile.exists())
        {

            PasMetadata metadata = null;

            try
            {

                metadata = new PasMetadata(metadataFile, false);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss'.'SSS");
                String lastModDateViaMetaFile = (String)metadata.getProperties()
                        .get("lastModificationDate");

                if (lastModDateViaMetaFile != null)
                {
                    date = simpleDateFormat.parse(lastModDateViaMetaFile);
                }
            }
            catch (Exception e)
            {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
        return date;
    }

    @Override
    public void setLastModificationDate(Date newLastModificationDate)
    {
        if (newLastModificationDate != null)
        {
            IFile metadataFile = getMetadataFile();
            if (metadataFile != null && metadataFile.exists())
            {
                try
                {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss'.'SSS");
                    PasMetadata metadata = null;
                    metadata = new PasMetadata(metadataFile, false);
                    metadata.getProperties().setProperty(
                            "lastModificationDate",
                            simpleDateFormat.format(newLastModificationDate));
                    metadata.store();
                }
                catch (PASException e)
                {
                    ExceptionLogger.logException(e);
                    throw new RuntimeException(e);
                }
            }
            else
            {
                // if no metadata is present, we set the last modification
                // date on the object itself
                super.setLastModificationDate(newLastModificationDate);
            }
        }
    }

    @Override
    public void setLastModificationDateForLibraryElement(Date newLastModificationDate)
    {
        super.setLastModificationDate(newLastModificationDate);
    }

    @Override
    public IPath getParentPath(PVersionObject object, String projectName)
    {
        EObject parentObj = object.getParent();
        if (parentObj != null && parentObj instanceof Project)
        {
            return new Path(projectName);
        }
        else if (parentObj != null && parentObj instanceof PVersionObject)
        {
            return ((PVersionObject)parentObj).getParentPath((PVersionObject)parentObj, projectName);
        }
        else
        {
            return new Path("");
        }
    }

} // PVersionObjectImpl
