/*
 * Hands out Profinet array elements on demand as index proxies instead of stored element
 * variables. The static getArrayIndexElement sizes the array from the enclosing module's name, and
 * getArrayVarProxyElement gets a proxy from ArrayIndexVarProxiesFactory and stamps the requested
 * index on it. flattenAbstractVariable collects the interfaces that the Profinet links under a
 * variable's nested mappings resolve to.
 */
package com.dravera.pas.profinet.custom.model.array.factory;

import com.dravera.pas.device.logic.utils.DeviceMapperUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;

import java.util.Collections;
import java.util.List;

public class OnDemandProfinetRegistersFactory extends PBaseObjectImpl implements IOnDemandArray {

	@Override
	public String getArrayElementName(ArrayIndexVarProxy proxyVar) {
		// method not supported by profinet, throw exception.
		throw new UnsupportedOperationException("Profinet: Register Factory: Cannot determine usage!"); //$NON-NLS-1$
	}

	/**
	 * The proxy already stands for its element, so it is returned unchanged.
	 */
	@Override
	public IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy proxyVar) {
		return proxyVar;
	}

	/**
	 * Gets the proxy array var element for a particular index. The array is taken to begin at 0 and
	 * to have the size of the enclosing module.
	 * 
	 * @param arrayVar
	 *            the array IO point, contained in a {@link ProfinetModuleCCA}
	 * @param index
	 *            the element index
	 * @return the proxy element, or null if none could be created
	 */
	public static IMAbstractVariable getArrayIndexElement(ProfinetIOPoint arrayVar, int index) {
		IMAbstractVariable variable;
		// The IO point's container must be a ProfinetModuleCCA or this cast throws
		// ClassCastException; its module name gives the array size.
		ProfinetModuleCCA pm = (ProfinetModuleCCA) arrayVar.eContainer();
		int arraySize = ProfinetStaticDataUtils.getArraySize(pm.getModuleName());
		int endIndex = 0;
		int startIndex = arraySize;
		// The 0 is passed as beginsAt, so the proxy is built for the raw index, and arraySize
		// arrives as length.
		variable = getArrayVarProxyElement(arrayVar, index, endIndex, startIndex);

		return variable;
	}

	/**
	 * When beginsAt is positive, indexes at or past it are shifted down by beginsAt and smaller
	 * ones are used as given; with beginsAt 4, index 6 maps to proxy index 2 and index 3 stays 3.
	 */
	private static IMAbstractVariable getArrayVarProxyElement(IMAbstractVariable arrayVar, int index, int beginsAt,
			int length) {
		IMAbstractVariable variable = null;

		if (beginsAt > 0) {

			int adjustedIndex = index - beginsAt;

			if (adjustedIndex < 0) {

				variable = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar, index);

			} else {

				variable = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar, adjustedIndex);
			}
		} else {

			variable = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar, index);
		}

		// The element index set here is always the caller's unshifted index, so the shifted proxy
		// above still reports 6; a non-null result must be an ArrayIndexVarProxy.
		if (null != variable) {

			((ArrayIndexVarProxy) variable).setElementIndex(index);
		}

		return variable;
	}

	/**
	 * Returns the immutable empty list, so callers must not add to it.
	 */
	@Override
	public List<Integer> getPreviouslyConnectedIndexes(IMAbstractVariable abstractVariable) {
		return Collections.emptyList();
	}

	@Override
	public int getAspectID() {
		return 14;
	}

	/**
	 * Delegates to getArrayElementName, so it always throws UnsupportedOperationException.
	 */
	@Override
	public String getArrayElementInterfaceName(ArrayIndexVarProxy index) {
		return this.getArrayElementName(index);
	}

	public IMAbstractVariable getProxyArrayVar(IMAbstractVariable array) {

		return array;
	}

	/**
	 * Appends to the caller's list without clearing it; within each nested mapping only
	 * PROFINET-domain links are resolved and other links are ignored.
	 */
	@Override
	public void flattenAbstractVariable(List<IMAbstractVariable> abstractVars, IMAbstractVariable abstractVariable) {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(abstractVariable);

		Link shortLink = abstractVariable.getLink();
		@SuppressWarnings("restriction")
		List<BaseMapping> subContainedMappings = DeviceMapperUtil.getSubContainedMappings(pasProject, shortLink);

		for (BaseMapping subContainedMapping : subContainedMappings) {

			for (Link mappingLink : subContainedMapping.getLinks()) {

				if (mappingLink.getSemanticDomain().equals(Link.Domain.PROFINET)) {

					IMInterface resultantInterface = LinkResolverService.getInstance().resolve(pasProject, mappingLink)
							.getInterface();

					if (resultantInterface == null) {

						// An empty profinet variable not leading to an interface is skipped
						continue;
					}

					// Each resolved interface must also be an IMAbstractVariable, or this cast
					// throws ClassCastException.
					abstractVars.add((IMAbstractVariable) resultantInterface);
				}
			}
		}
	}
}
