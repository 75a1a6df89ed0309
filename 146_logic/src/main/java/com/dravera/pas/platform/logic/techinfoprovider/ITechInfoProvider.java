/*
 * PASTechInfoFinder creates classes implementing this from the extension registry and collects the
 * entries they return.
 */
package com.dravera.pas.platform.logic.techinfoprovider;

public interface ITechInfoProvider {

	Iterable<ITechInfoDetails> getTechInfoForDomain();

}
