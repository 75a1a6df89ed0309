/*
 * Builds a search form with a text field and two checkboxes, then turns the entered text into an
 * Eclipse file text search that runs in the background. Each edit of the text, and each showing of
 * the page, tells the dialog through the static PasSearchDialog.setSearchState whether a search
 * may start. performAction rejects an empty text or an invalid pattern, picks the root to search,
 * and hands a query input to the preferred query provider. The input holds the text read at that
 * moment, but reads both checkboxes only when the provider asks for them.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.regex.Pattern;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.NewSearchUI;
import org.eclipse.search.ui.text.FileTextSearchScope;
import org.eclipse.search.ui.text.TextSearchQueryProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The text search page of the search dialog (PasSearchDialog): searches the files of the active
 * project (all projects when none is active) for a text, optionally case sensitive or as a regular
 * expression; the matches show in the Search view. Search is enabled while a text is entered.
 */
public class TextSearchPage extends DialogPage implements ISearchPage {

	private Text searchText;
	private Button caseSensitive;
	private Button regularExpression;
	private PasSearchDialog pasSearchDialog;

	@Override
	public void createControl(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(1, false));
		new Label(area, SWT.NONE).setText(PASMessages.TextSearchPage_LABEL_ContainingText);
		searchText = new Text(area, SWT.BORDER);
		searchText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Deleting the last character sets the state to false, so Search is disabled.
		searchText.addModifyListener(e -> PasSearchDialog.setSearchState(!searchText.getText().isEmpty()));
		caseSensitive = new Button(area, SWT.CHECK);
		caseSensitive.setText(PASMessages.TextSearchPage_LABEL_CaseSensitive);
		regularExpression = new Button(area, SWT.CHECK);
		regularExpression.setText(PASMessages.TextSearchPage_LABEL_RegularExpression);
		setControl(area);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// searchText is null when the page is shown before createControl has run. The search state
		// belongs to the dialog, not to this page, so it is set again from this page's text
		// whenever the page appears.
		if (visible && searchText != null) {
			PasSearchDialog.setSearchState(!searchText.getText().isEmpty());
			searchText.setFocus();
		}
	}

	@Override
	public boolean performAction() {
		String text = searchText.getText();
		if (text.isEmpty()) {
			return false;
		}
		// An invalid pattern throws a PatternSyntaxException, which is a RuntimeException. Its
		// message is shown on the page, and returning false keeps the dialog open.
		if (regularExpression.getSelection()) {
			try {
				Pattern.compile(text);
			} catch (RuntimeException e) {
				setErrorMessage(e.getLocalizedMessage());
				return false;
			}
		}
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Searches the whole workspace when there is no active project, or when that project has
		// no Eclipse project.
		IResource root = project != null && project.getEclipseProject() != null ? project.getEclipseProject()
				: ResourcesPlugin.getWorkspace().getRoot();
		// The pattern "*" takes every file name, and false leaves out derived resources.
		FileTextSearchScope scope = FileTextSearchScope.newSearchScope(new IResource[] { root }, new String[] { "*" }, false); //$NON-NLS-1$
		try {
			// createQuery may throw CoreException, which is shown like a bad pattern.
			ISearchQuery query = TextSearchQueryProvider.getPreferred().createQuery(new TextSearchQueryProvider.TextSearchInput() {
				@Override
				public String getSearchText() {
					return text;
				}

				@Override
				public boolean isCaseSensitiveSearch() {
					return caseSensitive.getSelection();
				}

				@Override
				public boolean isRegExSearch() {
					return regularExpression.getSelection();
				}

				@Override
				public FileTextSearchScope getScope() {
					return scope;
				}
			});
			NewSearchUI.runQueryInBackground(query);
		} catch (org.eclipse.core.runtime.CoreException e) {
			setErrorMessage(e.getLocalizedMessage());
			return false;
		}
		return true;
	}

	@Override
	public void setContainer(ISearchPageContainer container) {
		// the page searches the active project; it takes no scope from the container
	}

	/**
	 * @param dialog the dialog this page runs in; set before each search
	 */
	public void setPasSearchDialog(PasSearchDialog dialog) {
		this.pasSearchDialog = dialog;
	}
}
