package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PricedItem;
import com.dravera.pas.platform.model.ProjectLicenser;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Keeps the account of what a project costs and how much of it was paid and downloaded. The
 * priced items (feature 5) hold the units each chargeable item costs; downloaded (3) and paid (4)
 * hold units; downloadSuccess (6) records the outcome of the last download.
 */
public class ProjectLicenserImpl extends PBaseObjectImpl implements ProjectLicenser {
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getDownloaded() <em>Downloaded</em>}' attribute.
     * @see #getDownloaded()
     */
    protected static final Integer DOWNLOADED_EDEFAULT = 0;

    protected Integer downloaded = DOWNLOADED_EDEFAULT;

    /**
     * The default value of the '{@link #getPaid() <em>Paid</em>}' attribute.
     * @see #getPaid()
     */
    protected static final Integer PAID_EDEFAULT = 0;

    protected Integer paid = PAID_EDEFAULT;

    /**
     * The cached value of the '{@link #getPricedItemEntry() <em>Priced Item Entry</em>}' containment reference list.
     * @see #getPricedItemEntry()
     */
    protected EList<PricedItem> pricedItemEntry;

    protected static final boolean DOWNLOAD_SUCCESS_EDEFAULT = false;

    protected boolean downloadSuccess = DOWNLOAD_SUCCESS_EDEFAULT;

    /**
     * Set by the download when it went through; read by finalise. Not a modelled feature.
     */
    protected boolean downloadSucceeded = false;

    /**
     * Units the user has on hand. Not a modelled feature, so it is not saved.
     */
    protected int userUnits = 0;

    protected ProjectLicenserImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.PROJECT_LICENSER;
    }

    @Override
    public Integer getDownloaded() {
        return downloaded;
    }

    @Override
    public void setDownloaded(Integer newDownloaded) {
        Integer oldDownloaded = downloaded;
        downloaded = newDownloaded;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDownloaded, downloaded));
    }

    @Override
    public Integer getPaid() {
        return paid;
    }

    @Override
    public void setPaid(Integer newPaid) {
        Integer oldPaid = paid;
        paid = newPaid;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPaid, paid));
    }

    @Override
    public EList<PricedItem> getPricedItemEntry() {
        if (pricedItemEntry == null) {
            pricedItemEntry = new EObjectContainmentEList.Resolving<PricedItem>(PricedItem.class, this, 5);
        }
        return pricedItemEntry;
    }

    @Override
    public boolean isDownloadSuccess() {
        return downloadSuccess;
    }

    @Override
    public void setDownloadSuccess(boolean newDownloadSuccess) {
        boolean oldDownloadSuccess = downloadSuccess;
        downloadSuccess = newDownloadSuccess;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDownloadSuccess, downloadSuccess));
    }

    /**
     * Replaces the priced items with the given ones; the items move into this licenser.
     */
    @Override
    public void setItemList(List<PricedItem> _itemList) {
        getPricedItemEntry().clear();
        getPricedItemEntry().addAll(_itemList);
    }

    /**
     * The sum of the amounts of all priced items; an item without an amount costs nothing.
     */
    @Override
    public int getCost() {
        int cost = 0;
        for (PricedItem item : getPricedItemEntry()) {
            if (item.getAmount() != null) {
                cost += item.getAmount();
            }
        }
        return cost;
    }

    /**
     * Units of the cost not paid yet, never below 0.
     */
    @Override
    public int getDue() {
        return Math.max(0, getCost() - units(getPaid()));
    }

    /**
     * Units of the cost not downloaded yet, never below 0.
     */
    @Override
    public int getPending() {
        return Math.max(0, getCost() - units(getDownloaded()));
    }

    /**
     * Settles the account after a download. Only a download that succeeded charges: the current
     * cost then counts as paid and downloaded. A failed download changes neither.
     */
    @Override
    public void finalise() {
        if (getDownloadSuceeded()) {
            int cost = getCost();
            if (units(getPaid()) < cost) {
                setPaid(cost);
            }
            setDownloaded(cost);
            setDownloadSuccess(true);
        } else {
            setDownloadSuccess(false);
        }
        setDownloadSuceeded(false);
    }

    @Override
    public void setDownloadSuceeded(boolean _downloadSucceeded) {
        downloadSucceeded = _downloadSucceeded;
    }

    @Override
    public boolean getDownloadSuceeded() {
        return downloadSucceeded;
    }

    @Override
    public int getUserUnits() {
        return userUnits;
    }

    @Override
    public void setUserUnits(int value) {
        userUnits = value;
    }

    private static int units(Integer value) {
        return value == null ? 0 : value;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 5:
                return ((InternalEList<?>)getPricedItemEntry()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getDownloaded();
            case 4:
                return getPaid();
            case 5:
                return getPricedItemEntry();
            case 6:
                return isDownloadSuccess();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                setDownloaded((Integer)newValue);
                return;
            case 4:
                setPaid((Integer)newValue);
                return;
            case 5:
                getPricedItemEntry().clear();
                getPricedItemEntry().addAll((Collection<? extends PricedItem>)newValue);
                return;
            case 6:
                setDownloadSuccess((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                setDownloaded(DOWNLOADED_EDEFAULT);
                return;
            case 4:
                setPaid(PAID_EDEFAULT);
                return;
            case 5:
                getPricedItemEntry().clear();
                return;
            case 6:
                setDownloadSuccess(DOWNLOAD_SUCCESS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                return DOWNLOADED_EDEFAULT == null ? downloaded != null : !DOWNLOADED_EDEFAULT.equals(downloaded);
            case 4:
                return PAID_EDEFAULT == null ? paid != null : !PAID_EDEFAULT.equals(paid);
            case 5:
                return pricedItemEntry != null && !pricedItemEntry.isEmpty();
            case 6:
                return downloadSuccess != DOWNLOAD_SUCCESS_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (downloaded: ");
        result.append(downloaded);
        result.append(", paid: ");
        result.append(paid);
        result.append(", downloadSuccess: ");
        result.append(downloadSuccess);
        result.append(')');
        return result.toString();
    }

} //ProjectLicenserImpl
