package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.List;

/**
 * Compares types after following user types to the types they stand for. Elementary and generic
 * types convert along TypeRoleChecker's conversion tables (widening without, narrowing with a
 * warning); other types only to themselves.
 */
public class TypeCompatibilityChecker {

	private final UserDefinedResolver _resolver;

	public TypeCompatibilityChecker(AstController astController) {
		_resolver = new UserDefinedResolver(astController);
	}

	public void reset() {
		_resolver.resetValues();
	}

	private IType resolve(IType type) {
		_resolver.resetValues();
		type.recogniseType(_resolver);
		IType resolved = _resolver.getElementaryIType();
		_resolver.resetValues();
		return resolved;
	}

	private static String nameOf(IType type) {
		return type.getTypeName() != null ? type.getTypeName().toUpperCase() : null;
	}

	private static boolean isElementaryOrGeneric(IType type) {
		return TypeRoleChecker.getInstance().isAnyElementary(type) || TypeRoleChecker.getInstance().isGenericType(type);
	}

	/**
	 * Whether a value of type from may be used where type to is expected.
	 */
	public TypeConvertableStatus isTypeConvertable(IType from, IType to) {
		if (from == null || to == null) {
			return TypeConvertableStatus.CANNOT_DETERMINE;
		}
		IType resolvedFrom = resolve(from);
		IType resolvedTo = resolve(to);
		if (resolvedFrom == null || resolvedTo == null) {
			return TypeConvertableStatus.CANNOT_DETERMINE;
		}
		if (resolvedFrom == resolvedTo) {
			return TypeConvertableStatus.CONVERTABLE;
		}
		if (isElementaryOrGeneric(resolvedFrom) && isElementaryOrGeneric(resolvedTo)) {
			String fromName = nameOf(resolvedFrom);
			String toName = nameOf(resolvedTo);
			if (fromName == null || toName == null) {
				return TypeConvertableStatus.CANNOT_DETERMINE;
			}
			List<String> targets = TypeRoleChecker.getInstance().getTypeConvertionMap().get(fromName);
			if ((targets != null && targets.contains(toName)) || fromName.equals(toName)) {
				return TypeConvertableStatus.CONVERTABLE;
			}
			List<String> narrowing = TypeRoleChecker.getInstance().getWarningTypeConvertionMap().get(fromName);
			if (narrowing != null && narrowing.contains(toName)) {
				return TypeConvertableStatus.CONVERTABLE_WITH_WARNING;
			}
		}
		return TypeConvertableStatus.NOT_CONVERTABLE;
	}

	/**
	 * Whether one of the two types converts to the other without a warning, in either order.
	 */
	public boolean isTypeCompatible(IType from, IType to) {
		return isTypeConvertable(from, to) == TypeConvertableStatus.CONVERTABLE
				|| isTypeConvertable(to, from) == TypeConvertableStatus.CONVERTABLE;
	}

	/**
	 * Whether both are the same type: after following user types when resolve is set, else as
	 * they are written.
	 */
	public boolean isTypeEqual(IType one, IType other, boolean resolve) {
		if (one == null || other == null) {
			return false;
		}
		IType first = resolve ? resolve(one) : one;
		IType second = resolve ? resolve(other) : other;
		if (first == null || second == null) {
			return false;
		}
		if (first == second) {
			return true;
		}
		String firstName = nameOf(first);
		return firstName != null && firstName.equals(nameOf(second));
	}
}
