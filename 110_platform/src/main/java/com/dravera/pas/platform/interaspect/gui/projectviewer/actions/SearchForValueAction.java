package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.gui.projectviewer.PasProjectTreeContentProvider;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;
import com.dravera.pas.platform.interaspect.gui.projectviewer.SearchDialog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Action for searching the project objects by feature name, feature value or
 * EClass name.
 */
public class SearchForValueAction extends Action {
	private ProjectXMIViewer _projectXMIViewer;

	private PasProjectTreeContentProvider _pasProjectTreeContentProvider;

	private SearchDialog.DialogSettings _dialogSettings;

	/**
	 * Used only on EReference features: an attribute query equal to this text, after trimming and
	 * compared case-sensitively, matches references for which eIsSet is true.
	 */
	private static final String SET_REF = "<SET>";

	/**
	 * Counterpart of SET_REF: matches references for which eIsSet is false. Any other value query
	 * never matches a reference.
	 */
	private static final String UNSET_REF = "<UNSET>";

	public SearchForValueAction(ProjectXMIViewer projectXMIViewer,
			PasProjectTreeContentProvider projectTreeContentProvider) {
		super();
		_pasProjectTreeContentProvider = projectTreeContentProvider;
		_projectXMIViewer = projectXMIViewer;

		// Ctrl+S
		setAccelerator(262227);
		setText("Text &Search");
	}

	/**
	 * Return true if the viewer has a tree input.
	 */
	public boolean isEnabled() {
		if (_projectXMIViewer.getTreeInput() != null) {
			return true;
		}
		return false;
	}

	/**
	 * Runs this action.
	 */
	@Override
	public void run() {
		SearchDialog dialog = new SearchDialog(_projectXMIViewer.getShell());

		// Are there search results already?
		Collection<? extends Object> currentSearchResults = _projectXMIViewer
				.getCurrentSearchResults();

		// Filter the current search results.
		currentSearchResults = filterCurrentSearchResults(currentSearchResults);

		// If there are current search results, enable Enable the option to
		// append a new search.
		boolean appendSearchEnabled = (currentSearchResults != null && currentSearchResults
				.size() > 0);

		// Remember the previous settings in the dialog.
		if (_dialogSettings != null) {
			dialog.setDialogSettings(_dialogSettings);
		}

		// Tell the dialog if it should display the append search option.
		dialog.setAppendSearchEnabled(appendSearchEnabled);

		// Show the dialog.
		dialog.open();

		// The viewer's results are touched only when the dialog was confirmed; cancelling the
		// dialog leaves the previous search in place.
		if (!dialog.isCancelled()) {
			// Remember the dialog settings.
			_dialogSettings = dialog.getDialogSettings();

			// Get the search query.
			String searchQuery = _dialogSettings.getSearchQuery();
			searchQuery = searchQuery.trim();

			// Get the collection of objects to search in.
			Collection<? extends Object> objectsToSearch;

			// Are we supposed to append this search?
			objectsToSearch = _pasProjectTreeContentProvider.getAllObjects();

			// Appending needs both the dialog flag and surviving previous results; otherwise the
			// whole tree is searched. An appended search only keeps previous results that match
			// again, so it narrows them.
			if (_dialogSettings.isAppendSearchResults() && appendSearchEnabled) {
				objectsToSearch = currentSearchResults;
			}

			SearchRunnable op = new SearchRunnable(_dialogSettings,
					objectsToSearch);

			try {
				// Runs the search off the UI thread (fork) and lets the user cancel it. If it
				// throws, the exception is only logged and whatever the runnable collected is
				// still shown below.
				new ProgressMonitorDialog(_projectXMIViewer.getShell()).run(
						true, true, op);

			} catch (InvocationTargetException e) {
				ExceptionLogger.logException(e);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
			}

			// Set the current search query.
			String searchString = null;
			// The description uses the query as entered, not trimmed.
			if (_dialogSettings.isSearchEObject()) {
				searchString = new StringBuilder("EObjects with EClass name = ")
						.append("\"").append(_dialogSettings.getSearchQuery())
						.append("\"").toString();

			} else {
				String attributeSearchQuery = _dialogSettings
						.getAttributeSearchQuery();

				if (attributeSearchQuery != null
						&& attributeSearchQuery.trim().length() > 0) {
					searchString = new StringBuilder(
							"Attributes with name  = ").append("\"").append(
							_dialogSettings.getSearchQuery()).append("\"")
							.append(" and value = ").append("\"").append(
									attributeSearchQuery.trim()).append("\"")
							.toString();
				} else {
					searchString = new StringBuilder("Features with name  = ")
							.append("\"").append(
									_dialogSettings.getSearchQuery()).append(
									"\"").toString();
				}
			}

			// A cancelled run still publishes its partial results, so the label says so.
			if (op.isCancelled()) {
				searchString = searchString + "(cancelled)";
			}

			// Get the current search string.
			String currentSearchString = _projectXMIViewer
					.getCurrentSearchResultsString();

			// If we are supposed to compute the overall search string, do this
			// as well.
			if (appendSearchEnabled
					&& currentSearchString.trim().length() > 0
					&& _dialogSettings.isAppendSearchResults()) {
				// Example: a previous label "A" and a new search "B" become "A\n\t+ B".
				searchString = currentSearchString + "\n\t+ " + searchString;
			}

			// Replaces the viewer's results with this run's list, which may be empty.
			_projectXMIViewer.setSearchResults(op.getSearchResults(),
					searchString);
		}
	}

	/**
	 * Keeps only EObject and FeatureSearchResult entries, so results made of other types, such as
	 * reference shortcuts, cannot be appended to. Returns an empty list, never null, for null
	 * input.
	 */
	private Collection<? extends Object> filterCurrentSearchResults(
			Collection<? extends Object> currentSearchResults) {
		Collection<Object> filteredResults = new ArrayList<Object>();
		if (currentSearchResults != null) {
			Iterator<? extends Object> iter = currentSearchResults.iterator();

			while (iter.hasNext()) {
				Object obj = iter.next();

				if (obj instanceof EObject || obj instanceof FeatureSearchResult) {
					if (obj != null)
						filteredResults.add(obj);
				}
			}

			return filteredResults;
		}
		return filteredResults;
	}

	/**
	 * Collects one FeatureSearchResult for each object that matches. A blank query returns at once
	 * with no results and without starting the monitor task.
	 */
	public static class SearchRunnable implements IRunnableWithProgress {
		private Collection<FeatureSearchResult> _searchResults;

		private boolean _isCancelled;

		private SearchDialog.DialogSettings _dialogSettings;

		private Collection<? extends Object> _objectsToSearch;

		public SearchRunnable(SearchDialog.DialogSettings dialogSettings,
				Collection<? extends Object> allObjects) {
			_dialogSettings = dialogSettings;
			_objectsToSearch = allObjects;
			_searchResults = new ArrayList<FeatureSearchResult>();
			_isCancelled = false;
		}

		public boolean isCancelled() {
			return _isCancelled;
		}

		public Collection<FeatureSearchResult> getSearchResults() {
			return _searchResults;
		}

		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {

			// Get the search query.
			String searchQuery = _dialogSettings.getSearchQuery();
			if (searchQuery == null || searchQuery.trim().length() == 0) {
				return;
			}
			searchQuery = searchQuery.trim();

			GlobMatch match = new GlobMatch();

			monitor.beginTask(new StringBuilder("Searching for: ").append(
					searchQuery).toString(), _objectsToSearch.size());
			// Clear the previous search results.
			_searchResults = new ArrayList<FeatureSearchResult>();

			Iterator<? extends Object> iter = _objectsToSearch.iterator();
			while (iter.hasNext()) {
				// Counted before the cancel check so each iteration reports one unit of the size
				// passed to beginTask.
				monitor.worked(1);

				// Are we cancelled?
				if (monitor.isCanceled()) {
					// Stops early; results found so far are kept.
					_isCancelled = true;
					break;
				}

				Object obj = iter.next();
				if (obj == null) {
					continue;
				}

				FeatureSearchResult featureSearchResult = null;

				// If we have more than search result, search all of them.
				if (obj instanceof FeatureSearchResult) {
					// An existing result is reused, so new matching features are added to the same
					// object that held the previous search's features.
					featureSearchResult = (FeatureSearchResult) obj;
					obj = featureSearchResult.getEObject();
				} else if (obj instanceof EObject) {
					featureSearchResult = new FeatureSearchResult(
							(EObject) obj, new ArrayList<EStructuralFeature>());
				} else {
					continue;
				}

				boolean matchFound = false;

				///////////////////////////////////
				// Search all features
				///////////////////////////////////
				EObject eObject = (EObject) obj;
				EClass eClass = eObject.eClass();

				// Are we supposed to search in EObjects?
				if (!_dialogSettings.isSearchEObject()) {
					// For each feature check if it contains the search string.
					for (EStructuralFeature feature : eClass
							.getEAllStructuralFeatures()) {

						// Is this a matching EStructuralFeature?
						if (match.match(feature.getName(), searchQuery,
								_dialogSettings.isCaseSensitive())) {
							String attributeSearchQuery = _dialogSettings
									.getAttributeSearchQuery();

							if (attributeSearchQuery != null
									&& attributeSearchQuery.trim().length() > 0) {
								attributeSearchQuery = attributeSearchQuery
										.trim();

								// For EAttributes, check the values.
								if (feature instanceof EAttribute) {
									EAttribute attribute = (EAttribute) feature;
									Object attributeObject = eObject
											.eGet(attribute);

									String attributeString;
									if (attributeObject == null) {
										// A null value is compared as the text "null", so the
										// value pattern "null" finds attributes without a value.
										attributeString = "null";
									} else {
										attributeString = attributeObject
												.toString();
										if (attributeString == null) {
											attributeString = "null";
										}
									}

									// Empty values never match, not even the pattern "*".
									if (attributeString.length() > 0
											&& match.match(attributeString,
													attributeSearchQuery,
													_dialogSettings
															.isCaseSensitive())) {
										featureSearchResult.getFeatures().add(
												attribute);
										matchFound = true;
									}
								} else if (feature instanceof EReference) {

									boolean setFilter = SET_REF
											.equals(attributeSearchQuery);
									boolean unsetFilter = UNSET_REF
											.equals(attributeSearchQuery);

									boolean featureIsSet = eObject
											.eIsSet(feature);

									// Is the reference in the requested state?
									if ((setFilter && featureIsSet)
											|| (unsetFilter && !featureIsSet)) {
										featureSearchResult.getFeatures().add(
												feature);
										matchFound = true;
									}
								}
							} else {
								// Add the search feature, as only the name was
								// given.
								featureSearchResult.getFeatures().add(feature);
								// With no value query, every feature whose name matches is
								// recorded.
								matchFound = true;
							}
						}
					}
				} else {
					// Get the EClass of this EObject and see if its name
					// matches the search query.
					if (match.match(eObject.eClass().getName(), searchQuery,
							_dialogSettings.isCaseSensitive())) {
						// EClass-name mode leaves the feature list untouched and only flags the
						// object itself.
						featureSearchResult.setMatchEObject(true);
						matchFound = true;
					}
				}

				// Should we add these results?
				if (matchFound) {
					_searchResults.add(featureSearchResult);
				}
			}
		}

	}

	/**
	 * Glob match over the whole text: '*' matches any run of characters, including none, and '?'
	 * matches exactly one. For example, "*c" matches "abc" and "c", and "a?c" matches "abc" but
	 * not "ac". Each call stores its arguments in fields, so one instance must not be shared
	 * between threads.
	 */
	public static class GlobMatch {
		private String text;

		private String pattern;

		private boolean caseSensitive;

		public boolean match(String text, String pattern, boolean caseSensitive) {
			this.text = text;
			this.pattern = pattern;
			this.caseSensitive = caseSensitive;
			return matchCharacter(0, 0);
		}

		/**
		 * Recursive step. Each '*' tries every remaining text position, so several stars multiply
		 * the work and depth grows with text length.
		 */
		private boolean matchCharacter(int patternIndex, int textIndex) {
			// Check"early-exit" condition.
			if (patternIndex >= pattern.length()) {
				return false;
			}

			switch (pattern.charAt(patternIndex)) {
			// A trailing '*' accepts the rest of the text.
			case '*':
				// Match all the letters until the next character. If the
				// next character is non-existant then just return true.
				if (((patternIndex + 1) < pattern.length())
						&& (textIndex < text.length())) {

					while (textIndex < text.length()) {
						if (matchCharacter(patternIndex + 1, textIndex)) {
							return true;
						}
						textIndex++;
					}
					return false;
				}

				if ((patternIndex + 1) < pattern.length()) {
					return matchCharacter(patternIndex + 1, textIndex);
				}

				// '*' matches everything.
				return true;
			case '?':
				// The only case that doesn't match is end of text.
				if (textIndex >= text.length()) {
					return false;
				}
				break;
			default:
				if (textIndex >= text.length()) {
					return false;
				}

				// If the characters don't match, then this path fails.
				String textChar = text.substring(textIndex, textIndex + 1);
				String patternChar = pattern.substring(patternIndex,
						patternIndex + 1);

				int result = caseSensitive ? textChar.compareTo(patternChar)
						: textChar.compareToIgnoreCase(patternChar);

				if (result != 0) {
					return false;
				}
			}

			// If there are more pattern and text to compare on this path, keep
			// going. Otherwise true. The case of '*' was taken care of before
			// we
			// got to this point.
			if ((patternIndex + 1) >= pattern.length()
					&& (textIndex + 1) >= text.length()) {
				return true;
			}

			return matchCharacter(patternIndex + 1, textIndex + 1);
		}
	}

}
