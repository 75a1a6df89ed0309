/*
 * Resolver for the RUNTIME domain that treats any request to resolve a runtime logical address as
 * a build failure. Both resolve overloads log what they were given, add an error build-results
 * marker and flag the build as failed through BuildManager. They return null rather than a result,
 * and both display-format conversions also return null.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

/**
 * 
 * The link resolver for runtime addresses, just log an error message.
 */
public class RuntimeLinkResolver implements ILinkResolver 
{
	/**
	 * The resolve methods do not use this getter; they log through log4j directly.
	 */
	public static Logger getLogger() { return PlatformCorePlugin.getLogger(RuntimeLinkResolver.class); }

	@Override
	public LinkResult resolve(IPasProject aContext, Link aLinkToResolve) {
		String string = "BUILD FAILURE Runtime logical address should never be resolved " + aLinkToResolve;
		Logger.getLogger(RuntimeLinkResolver.class).error(string);
		// The marker message comes from Messages and is bound with no arguments. The value 0 and
		// the current build-running state are passed through to the marker utility.
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, 
				NLS.bind(Messages.MSG_COMPILERSNOTFOUND_BUILDMARKER, null), 0, 
				BuildManager.isBuildRunning());
		BuildManager.setHasBuildFailed();
		// Callers get null, not a LinkResult, and must handle that.
		return null;
	}

	@Override
	public List<LinkResult> resolve(IPasProject aContext, List<Link> aLinkList) {
		String string = "BUILD FAILURE Runtime logical address should never be resolved " + aLinkList;
		Logger.getLogger(RuntimeLinkResolver.class).error(string);
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, 
				NLS.bind(Messages.MSG_COMPILERSNOTFOUND_BUILDMARKER, null), 0, 
				BuildManager.isBuildRunning());
		BuildManager.setHasBuildFailed();
		// Returns null rather than a list, even for a non-empty link list.
		return null;
	}

	@Override
	public Domain getDomain() {
		// Ties this resolver to runtime-domain links.
		return Domain.RUNTIME;
	}

	@Override
	public String getDisplayableFormat(IPasProject aContext, DisplayFormat aSelectionFormat, Link aLinkToResolve) {
		return null;
	}

	@Override
	public Link getLinkFromDisplayableFormat(IPasProject aContext, DisplayFormat aSelectionFormat, String aDisplayString) {
		return null;
	}
}
