package com.dravera.pas.platform.usermanagement.logic;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectProtection;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Decides whether a feature under access control may be used. The feature providers contributed
 * to {@link #FEATURE_PROVIDER_EXTENSION_POINT} state, for each feature, which access levels may
 * use it; the access level is the one of the active project (its {@link ProjectProtection}).
 */
public class FeatureMapHandler {

	/** Extension point of the {@link IFeatureProvider}s, each named by a "class" attribute. */
	public static final String FEATURE_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.usermanagement.logic.featureProvider"; //$NON-NLS-1$

	/**
	 * Whether the feature may be used at the access level of the active project. A feature that
	 * no provider lists is not under access control and is always allowed.
	 * 
	 * @param featureName
	 *          the feature name, as a feature provider lists it
	 * @return true if the feature is enabled
	 */
	public static boolean evaluateFeatureExpression(String featureName) {
		List<IFeatureProvider> providers = new ExtensionHelper<IFeatureProvider>(FEATURE_PROVIDER_EXTENSION_POINT).getList();
		return evaluateFeatureExpression(featureName, getCurrentAccessLevel(), providers);
	}

	/**
	 * The feature is allowed when every provider that lists it allows it at the given level.
	 */
	static boolean evaluateFeatureExpression(String featureName, AccessLevels level, List<IFeatureProvider> providers) {
		for (IFeatureProvider provider : providers) {
			Map<String, Map<AccessLevels, Boolean>> featureMap = provider.getFeatureMap();
			if (featureMap != null && featureMap.containsKey(featureName)) {
				Map<AccessLevels, Boolean> expressionMap = featureMap.get(featureName);
				Boolean enabled = (expressionMap == null || level == null) ? null : expressionMap.get(level);
				if (!Boolean.TRUE.equals(enabled)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The access level of the active project in the workspace editing domain; LEVEL_1 (the
	 * project model's default) when no project is active or the workspace is not set up.
	 */
	static AccessLevels getCurrentAccessLevel() {
		TransactionalEditingDomain domain;
		try {
			domain = PlatformTransactionUtils.getWorkspaceEditingDomain();
		} catch (RuntimeException e) {
			// no project manager has set up the workspace yet, so no project is active
			return AccessLevels.LEVEL_1;
		}
		if (domain != null) {
			for (Resource resource : domain.getResourceSet().getResources()) {
				for (EObject root : resource.getContents()) {
					if (root instanceof Project && ProjectManagmentProviderGetter.getSingletonProvider().isActive((Project) root)) {
						return getAccessLevel((Project) root);
					}
				}
			}
		}
		return AccessLevels.LEVEL_1;
	}

	/**
	 * The access level set by the project's protection; LEVEL_1 when it has none. A level number
	 * outside 1 to 3 gives null, which no feature allows.
	 */
	static AccessLevels getAccessLevel(Project project) {
		for (PBaseObject child : project.getChildren()) {
			if (child instanceof ProjectProtection) {
				int level = ((ProjectProtection) child).getAccessLevel();
				AccessLevels[] levels = AccessLevels.values();
				return (level >= 1 && level <= levels.length) ? levels[level - 1] : null;
			}
		}
		return AccessLevels.LEVEL_1;
	}
}
