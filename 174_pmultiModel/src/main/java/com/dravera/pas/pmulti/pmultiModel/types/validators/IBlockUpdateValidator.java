/*
 * Defines the checks run before a block in the model is changed. Each method receives the block
 * together with the interface, parameter point or attribute name and the proposed new value, and
 * answers with an Eclipse IStatus rather than applying anything. Providers pick one implementation
 * per block type, so callers first ask a provider for the validator and then call the check that
 * matches the edit.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.core.runtime.IStatus;

public interface IBlockUpdateValidator {

	IStatus validateUpdateInputInterfaceSafety(final AbstractBlock block, final String ifaceName, final Safetytype safetytype);
	
	IStatus validateUpdateInputInterfaceType(final AbstractBlock block, final String ifaceName, final AIfaceDataType datatype);

	IStatus validateUpdateOutputInterfaceSafety(final AbstractBlock block, final String ifaceName, final Safetytype safetytype);

	IStatus validateUpdateOutputInterfaceType(final AbstractBlock block, final String ifaceName, final AIfaceDataType datatype);

	IStatus validateUpdateBlockSafety(final AbstractBlock block, final Safetytype safetytype);

	/**
	 * Two overloads exist for diagnostic-interface visibility; the four-argument form at the end
	 * also passes the safety type, so an implementation can judge visibility against it.
	 */
	IStatus validateUpdateDiagnosticInterfaceVisible(final AbstractBlock block, final String ifaceName,
			final boolean applicationView);

	IStatus validateUpdateParameterPointName(final AbstractBlock block, final String ifaceName, final String string);

	IStatus validateUpdateParameterPointDataType(final AbstractBlock block, final String ifaceName, final String dt);

	IStatus validateUpdateParameterPointValue(final AbstractBlock block, final String ifaceName, final String value);

	IStatus validateUpdateParameterPointCategory(final AbstractBlock block, final String ifaceName, final InterfaceCategory category);

	/**
	 * Attribute values arrive as raw strings, so any parsing or range check falls to the
	 * implementation.
	 */
	IStatus validateUpdateAttribute(final AbstractBlock block, final String attribName, final String value);

	IStatus validateUpdateBlockType(final AbstractBlock block, final BlockType blockType);

	IStatus validateUpdateInputInterfaceName(final AbstractBlock block, final String ifaceName, final String newValue);

	IStatus validateUpdateOutputInterfaceName(final AbstractBlock block, final String ifaceName, final String newValue);

	/**
	 * useNegation is the proposed negation flag for the named input interface; the output variant
	 * below mirrors it.
	 */
	IStatus validateUpdateInputInterfaceNegated(AbstractBlock block, String ifaceName, boolean useNegation);

	IStatus validateUpdateOutputInterfaceNegated(AbstractBlock block, String ifaceName, boolean useNegation);

	IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String ifaceName, boolean applicationView);

	IStatus validateUpdateOutputInterfaceVisible(AbstractBlock block, String ifaceName, boolean applicationView);

	IStatus validateUpdateInputInterfaceCategory(AbstractBlock block, String ifaceName, InterfaceCategory category);

	IStatus validateUpdateOutputInterfaceCategory(AbstractBlock block, String ifaceName, InterfaceCategory category);

	IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String ifaceName, boolean applicationView,
			Safetytype safetyType);
}
