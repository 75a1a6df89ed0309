package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Collects highlighting words for the compare editor. It calls the providers contributed to the
 * 1131 syntax provider extension point, chosen by the POU language.
 */
public class CompareEditorCodeSyntaxProvider implements ICodeSyntaxProvider {
	/**
	 * Created lazily on the first getLogger call.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.
					getLogger(CompareEditorCodeSyntaxProvider.class);
		return logger;
	}

	private ArrayList<String> _keywords = null;
	private ArrayList<String> _constants = null;
	private ArrayList<String> _types = null;
	/**
	 * The language given to this instance at construction. The lookup helpers read it from here.
	 */
	private POULanguage _language;
	
	public CompareEditorCodeSyntaxProvider(POULanguage language) {
		_language = language;
	}

	/**
	 * This will return all constants
	 * that are possible to use in the 
	 * syntax provider.
	 */
	public ArrayList<String> getConstants() {
		ArrayList<String> temp = getAll61131Syntax("getConstants");
		return temp;
	}

	/**
	 * This will return all keywords
	 * that are possible to use in the 
	 * syntax provider.
	 */
	public ArrayList<String> getKeywords() {
		ArrayList<String> temp = getAll61131Syntax("getKeywords");
		return temp;
	}

	/**
	 * This will return all types
	 * that are possible to use in the 
	 * syntax provider.
	 */
	public ArrayList<String> getTypes() {
		ArrayList<String> temp = getAll61131Syntax("getTypes");
		return temp;
	}

	public ArrayList<String> getHashKeywordLiteral() {
		ArrayList<String> temp = new ArrayList<String>(new StandardHashKeywordProvider().getKeywords());
		return temp;
	}

	/**
	 * This will return all keywords, constants and
	 * types that are possible to use in the 
	 * syntax provider.
	 */
	public ArrayList<String> getAllSyntax() {
		// Each getter rescans the extension registry, and the fields keep only the last result. If
		// the registry or the extension point is missing, the getters return null and addAll
		// throws NullPointerException.
		_constants = getConstants();
		_keywords = getKeywords();
		_types = getTypes();
		ArrayList<String> allSyntax = new ArrayList<String>();
		// Hash keyword literals come first in the combined list.
		allSyntax.addAll(getHashKeywordLiteral());
		allSyntax.addAll(_constants);
		allSyntax.addAll(_keywords);
		allSyntax.addAll(_types);
		return allSyntax;
	}

	/**
	 * typeOfWord names a no-argument provider method, e.g. "getKeywords". Results from all
	 * matching contributions are concatenated in registry order, and duplicates are kept.
	 */
	private ArrayList<String> getAll61131Syntax(String typeOfWord) {
		ArrayList<String> list = new ArrayList<String>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		// Returns null rather than an empty list when no registry exists.
		if (registry == null) {
			return null;
		}

		// Obtain the extension point
		IExtensionPoint extensionPoint = registry
				.getExtensionPoint("com.dravera.pas.platform.gui.1131syntaxprovider");
		if (extensionPoint == null) {
			return null;
		}

		// Obtain the configuration elements
		IConfigurationElement[] points = extensionPoint
				.getConfigurationElements();

		// Go through all configuration elements.
		for (int i = 0; i < points.length; i++) {

			// The result is empty when the element has no class attribute, its class does not
			// match the language, or a logged exception occurred.
			ArrayList<String> strs = getExtensionPointProvidedSyntax(
					points[i], typeOfWord);

			// Check if any syntax was provided
			if (!(strs.size() == 0)) {
				list.addAll(strs);
			}

		}

		return list;

	}

	/**
	 * This will find the keywords or constants or types of an extension point.
	 * 
	 * @param pElem
	 *            - configuration element of the syntax provider
	 * @param typeOfWord
	 *            - name of the provider method to call
	 */
	private ArrayList<String> getExtensionPointProvidedSyntax(IConfigurationElement pElem,
			String typeOfWord) {

		Class<?> provider;

		ArrayList<String> strs = new ArrayList<String>();

		// Set the paramers for the method call
		Class<?>[] noType = new Class<?>[0];
		Object[] noParameter = new Object[0];

		if (pElem.getAttribute("class") != null) {
			try {
				// Get the syntax provider class
				provider = pElem.createExecutableExtension("class")
						.getClass();

				// The extension instance is created only to learn its class. A second instance is
				// built through the no-argument constructor for the actual call.
				String className = provider.getCanonicalName();

				// Only Add ST-Syntax Provider if the POU is ST-programmed
				if (_language.equals(POULanguage.ST)) {
					// Names are compared case-insensitively. ST accepts the ST, variable and type
					// providers. IL adds the global provider to its own. LD accepts only the
					// variable, type and global providers. Any other language yields an empty
					// list.
					if (provider.getCanonicalName().equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.st.StructuredCodeSyntaxProvider") ||
							className.equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.variable.VariableCodeSyntaxProvider")||
							className.equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.type.TypeEditorSyntaxProvider")) {

						Constructor<?> con;

						// Requires a public no-argument constructor and a public no-argument
						// method named typeOfWord. If either is missing, NoSuchMethodException is
						// logged and the list stays empty.
						con = provider.getConstructor(noType);
						Method method = provider.getMethod(
								typeOfWord, noType);

						strs = (ArrayList<String>) method.invoke(
								con.newInstance(null), noParameter);
					}
				}
				// Only Add IL Syntax Provider if the POU is IL.
				else if (_language.equals(POULanguage.IL)) {
					if (provider.getCanonicalName().equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.il.IlCodeSyntaxProvider") ||
							className.equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.variable.VariableCodeSyntaxProvider")||
							className.equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.type.TypeEditorSyntaxProvider") || 
							provider.getCanonicalName().equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.global.GlobalVarCodeSyntaxProvider")) {

						Constructor<?> con;

						con = provider.getConstructor(noType);
						Method method = provider.getMethod(
								typeOfWord, noType);
						strs = (ArrayList<String>) method.invoke(
								con.newInstance(null), noParameter);
					}
				}
				// Only Add the variable, type and global providers if the POU is LD.
				else if (_language.equals(POULanguage.LD)) {
					if (className.equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.variable.VariableCodeSyntaxProvider")||
							className.equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.type.TypeEditorSyntaxProvider") || 
							provider.getCanonicalName().equalsIgnoreCase("com.dravera.pas.iec1131.gui.editor.global.GlobalVarCodeSyntaxProvider")) {

						Constructor<?> con;

						con = provider.getConstructor(noType);
						Method method = provider.getMethod(
								typeOfWord, noType);
						strs = (ArrayList<String>) method.invoke(
								con.newInstance(null), noParameter);
					}
				}
			} catch (SecurityException e) {
				ExceptionLogger.logException(e);
			} catch (IllegalArgumentException e) {
				ExceptionLogger.logException(e);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			} catch (NoSuchMethodException e) {
				ExceptionLogger.logException(e);
			} catch (IllegalAccessException e) {
				ExceptionLogger.logException(e);
			} catch (InvocationTargetException e) {
				// Exceptions thrown inside the provider method are rethrown, while all other
				// failures are only logged.
				ExceptionLogger.rethrow (e);
			} catch (InstantiationException e) {
				ExceptionLogger.logException(e);
			}
		}
		return strs;
	}

	public boolean isKeyword(String keyWordText) {

		// Always reports false, whatever the text.
		return false;
	}
}
