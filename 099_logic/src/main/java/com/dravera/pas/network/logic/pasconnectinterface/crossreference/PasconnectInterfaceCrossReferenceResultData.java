package com.dravera.pas.network.logic.pasconnectinterface.crossreference;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.logic.resources.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * represents cross reference information for one PASconnect interface variable
 */
public class PasconnectInterfaceCrossReferenceResultData implements ICrossReferenceResultData {
	/**
	 * Project and link are taken from the bean once, in the constructor, and are not re-read from
	 * it afterwards.
	 */
	private IPasProject _project;
	private CrossReferenceBean _bean;
	private Link _passedLink;

	public PasconnectInterfaceCrossReferenceResultData(CrossReferenceBean bean) {
		_bean = bean;
		_project = _bean.getProject();
		_passedLink = _bean.getTargetLink();
	}

	@Override
	public IPasProject getProject() {
		return _project;
	}

	/**
	 * Returns the object, passed actually, of which cross references will be retrieved.
	 *
	 * @return - used object of which cross references were retrieved
	 */
	public Link getPassedLink() {
		return _passedLink;
	}

	/**
	 * Returns the {@link CrossReferenceBean bean} related to this {@link ICrossReferenceResultData result data}.
	 *
	 * @return bean
	 */
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

	@Override
	public String getName() {
		String text = Messages.PasconnectInterface_CrossRef_Title;
		return text;
	}

	@Override
	public boolean hasContents() {
		// Runs the full reference search, so calling this and then getContents searches twice.
		return !getContents().isEmpty();
	}

	/**
	 * Returns the list of pasconnect variable links
	 *
	 * @return references found for the passed link, empty if the project is no PASconnect subproject
	 */
	@Override
	public List<Object> getContents() {
		// A new list is built on every call. For a project that is not a PASconnect subproject it
		// stays empty and no controller is asked.
		List<Object> result = new ArrayList<Object>();
		if (PASconnectUtils.isPASconnectSubProject(getProject())) {
			Link link = getPassedLink();
			// One controller is obtained per project; the search is delegated to it with the
			// passed link.
			PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(getProject());
			result.addAll(controller.findPasconnectInterfaceReferences(link));

		}
		return result;
	}
}
