/*
 * Per-aspect service for array element proxies: it resolves and names the real element behind an
 * ArrayIndexVarProxy, supplies the variable that proxies point at, reports previously connected
 * indexes and fills a list with flattened proxies.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IOnDemandArray extends EObject
{
	public IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy arrayProxy);
	public String getArrayElementName(ArrayIndexVarProxy arrayProxy);
	public int getAspectID();
	public String getArrayElementInterfaceName(ArrayIndexVarProxy arrayProxy);
	public IMAbstractVariable getProxyArrayVar(IMAbstractVariable arrayVar);
	public List<Integer> getPreviouslyConnectedIndexes(IMAbstractVariable arrayVar);
	public void flattenAbstractVariable(List<IMAbstractVariable> flatProxies, IMAbstractVariable arrayProxyVar);
}
