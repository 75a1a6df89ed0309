/*
 * Base object for a project's licensing data: downloaded and paid counts, priced item entries,
 * user units and download flags. getCost, getDue and getPending report int amounts. The
 * downloadSuccess pair and the Suceeded pair are separate members, and nothing here ties them
 * together.
 */
package com.dravera.pas.platform.model;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ProjectLicenser extends PBaseObject {
	
	public Integer getDownloaded();
	
	public void setDownloaded(Integer value);
	
	public Integer getPaid();
	
	public void setPaid(Integer value);
	
	public EList<PricedItem> getPricedItemEntry();
		
	public boolean isDownloadSuccess();

	public void setDownloadSuccess(boolean downloadSuccess);

	public void setItemList(List<PricedItem> _itemList);

	public int getCost();

	public int getDue();

	public int getPending();

	public void finalise();

	public void setDownloadSuceeded(boolean _downloadSucceeded);
	
	public boolean getDownloadSuceeded();
	
	public int getUserUnits();
	
	public void setUserUnits(int value);
}
