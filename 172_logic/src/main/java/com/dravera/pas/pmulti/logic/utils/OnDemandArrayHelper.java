/*
 * Supplies the multi-domain handling of on-demand array elements. Given an ArrayIndexVarProxy, it
 * builds an element's display and interface names, resolves the element to a variable by extending
 * the array's link with the index and resolving that link through PmultiLinkResolverProvider, and
 * reads back which indexes already exist from the numeric instance part of each sub-variable's
 * link.
 */
package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class OnDemandArrayHelper extends PBaseObjectImpl implements
		IOnDemandArray {

	@Override
	public int getAspectID() {
		return 5;
	}

	@Override
	public String getArrayElementName(ArrayIndexVarProxy index) {
		String displayName = index.getArrayVar().getDisplayName();
		// If the display name has no '.', lastIndexOf gives -1, so the substring starts at 0 and
		// keeps the whole name; "Prog.Arr" with element index 3 gives "Arr[3]".
		displayName = displayName.substring(
				displayName.lastIndexOf('.') + 1,
				displayName.length());
		return displayName + '[' + index.getElementIndex() + ']';
	}

	@Override
	public String getArrayElementInterfaceName(ArrayIndexVarProxy index) {
		return index.getArrayVar().getInterfaceName() + '['
				+ index.getElementIndex() + ']';
	}

	@SuppressWarnings("restriction")
	@Override
	public IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy index) {

		final IMAbstractVariable var = index.getArrayVar();
		// Only arrays backed by a MultiDomainObject can be resolved, because the resolver needs
		// its project; any other variable falls through to null.
		if (var instanceof MultiDomainObject) {

			MultiDomainObject instance = (MultiDomainObject) var;
			String typeName = null;

			// The array's safety type decides whether the datatype string is built in its safe
			// form.
			String dataTypeStr = DatatypeUtilities.getStringForDatatype(
					instance.getSafetytype() == Safetytype.SAFE ? true : false,
							index.getDatatype());

			typeName = dataTypeStr;

			// The element link is the array's link plus one segment whose instance is the element
			// index as text and whose type is the datatype string.
			final Link elementLink = new LinkBuilder(var.getLink()).add(
					new Link(index.getElementIndex() + "",
							typeName)).toLink();
			PmultiLinkResolverProvider resolver = new PmultiLinkResolverProvider();
			LinkResult result = resolver.resolve(instance.getPasProject(),
					elementLink);
			// A resolved interface that is not an IMAbstractVariable gives null, the same as an
			// unresolvable element.
			if(result.getInterface() instanceof IMAbstractVariable){
				return (IMAbstractVariable) result.getInterface();
			}
			

		}
		return null;
	}

	@Override
	public List<Integer> getPreviouslyConnectedIndexes(
			IMAbstractVariable abstractVariable) {
		List<Integer> connectedElements = new ArrayList<>();
		EList<IMAbstractVariable> subVars = abstractVariable
				.getSubVariables();
		for (IMAbstractVariable subVar : subVars) {
			String index = subVar.getLink().getInstance();
			// Each sub-variable's link instance must be a decimal index, or parseInt throws
			// NumberFormatException.
			connectedElements.add(Integer.parseInt(index));
		}

		return connectedElements;
	}

	@Override
	public IMAbstractVariable getProxyArrayVar(IMAbstractVariable array) {
		return array;
	}

	@Override
	public void flattenAbstractVariable(List<IMAbstractVariable> abstractVars,
			IMAbstractVariable abstractVariable) {
		StructUtils.flattenAbstractVariable(abstractVars, abstractVariable);
	}

}
