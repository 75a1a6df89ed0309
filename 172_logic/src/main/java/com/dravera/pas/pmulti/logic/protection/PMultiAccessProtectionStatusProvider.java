/*
 * Answers access protection queries for multi interfaces. It resolves the interface to its owning
 * Page, then reads the status stored in that page's MultiProtectionProperty. The read and write
 * checks compare that status for equality with READ and WRITE. So an interface with no page, or a
 * page with no property, reports neither. Read certify is never reported.
 */
package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService;

/**
 * This is the PMulti implementation of the {@link IAccessProtectionStatusService}
 * 
 * 
 */
public class PMultiAccessProtectionStatusProvider implements IAccessProtectionStatusService {

	public boolean isProtectionStatusRead(IMInterface imInterface) {

		ProtectionStatus protectionStatus = findProtectionStatus(imInterface);
		// The match must be exact, so a page with WRITE status answers false here, and a page with
		// READ status answers false in the write check.
		if(protectionStatus != null && protectionStatus == ProtectionStatus.READ){
			return true;
		}
		return false;
	}

	public boolean isProtectionStatusWrite(IMInterface imInterface) {

		ProtectionStatus protectionStatus = findProtectionStatus(imInterface);
		if(protectionStatus != null && protectionStatus == ProtectionStatus.WRITE){
			return true;
		}
		return false;
	}
	
	/**
	 * Is Protection status Read (only) certify. For Multi this is not supported.
	 * 
	 *@see com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService#isProtectionStatusReadCertify(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface)
	 * 
	 * @param imInterface
	 *            interface to query.
	 * @return always false.
	 */
	@Override
	public boolean isProtectionStatusReadCertify(IMInterface imInterface) {
		return false;
	}

	/**
	 * Returns null when no page is found or when the page carries no protection property.
	 */
	private static ProtectionStatus findProtectionStatus(IMInterface imInterface) {

		ProtectionStatus protectionStatus = null;
		
		Page page = findPage(imInterface);

		if (page != null) {
			MultiProtectionProperty multiProtectionProperty = page.getMultiProtectionProperty();
			if(multiProtectionProperty != null){
				protectionStatus = multiProtectionProperty.getProtectionStatus();
			}
		}
		
		return protectionStatus;
	}
	
	/**
	 * Only two kinds of interface resolve to a page. A MultiDomainBlock goes through its Link to
	 * the block instance that MultiInstanceController finds for the interface's project. A
	 * ComponentBlockType uses the page of its wrapped object. Any other type, or a link with no
	 * matching instance, gives null.
	 */
	private static Page findPage(IMInterface imInterface){
		
		Page page = null;
		if(imInterface instanceof MultiDomainBlock){
			Link link = ((MultiDomainBlock) imInterface).getLink();
			TBlockInstance blockInstance = MultiInstanceController.getInstance(PlatformLogicPlugin.getProjectManager().getPasProject(imInterface.getProject())).findBlockInstance(link);
			if (blockInstance != null) {
				page = blockInstance.getPage();
			}
		}else if(imInterface instanceof ComponentBlockType){
			page = ((ComponentBlockType) imInterface).getWrappedObject().getPage();
		}
		return page;
	}

	/**
	 * Ties this provider to the MULTI link domain.
	 */
	public Link.Domain getDomain() {
	    return Link.Domain.MULTI;
    }
}
