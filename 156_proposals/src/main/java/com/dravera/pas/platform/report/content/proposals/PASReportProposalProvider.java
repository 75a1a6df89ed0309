/*
 * Builds the list of report placeholder proposals, pairing each ${...} tag with the text it stands
 * for. getProposals walks every PASContentProposal constant in declaration order. It resolves each
 * value from the active PAS project, from system properties or from build constants, HTML-encodes
 * it with WordWrapper, and wraps it in an immutable ReportContentProposal. Project-backed
 * placeholders resolve to an empty string unless activeEditor is true and an active project
 * exists.
 */
package com.dravera.pas.platform.report.content.proposals;

import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectPropertyDescriptor;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;
import com.dravera.pas.platform.report.core.util.WordWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.graphics.Image;

/**
 * Proposal provider for the PAS report placeholders.
 */
public class PASReportProposalProvider implements IReportProposalProvider {

	@Override
	public IReportContentProposal[] getProposals(boolean activeEditor) {
		// Stays null when activeEditor is false, so every project-dependent case below leaves its
		// value at the empty default.
		PasProject activeProject = null;

		final List<IReportContentProposal> proposalItems = new ArrayList<IReportContentProposal>();

		if (activeEditor) {
			// The result is cast to the concrete PasProject because the getters used below, such
			// as getFsProjectChecksum and getEclipseProject, are called on that type.
			activeProject = (PasProject) PlatformLogicPlugin.getProjectManager().getActivePasProject();
		}

		for (PASContentProposal contentProposal : PASContentProposal.values()) {
			// Empty default, so a placeholder whose source is unavailable still yields a proposal,
			// just with no value.
			String value = ""; //$NON-NLS-1$
			switch (contentProposal) {
			case PROJECT_NAME: {
				if (activeProject != null) {
					value = activeProject.getModel().getName();
				}
				break;
			}

			case PROJECT_AUTHOR:
			// Both cases read the generic project property named by the constant's property field,
			// so they can share one branch.
			case PROJECT_APPROVED_BY: {
				if (activeProject != null) {
					value = activeProject.getProperty(contentProposal.getProperty());
				}
				break;
			}

			case PROJECT_VERSION: {
				if (activeProject != null) {

					value = activeProject.getVersion();

					// Fallback when no version string is stored: a model version of 3 gives
					// "3.0.0", and a model version of 0 or below gives "1.0.0".
					if (value == null || value.trim().isEmpty()) {
						final int projectVersion = activeProject.getModel().getVersion();
						value = String.format("%d.%d.%d", //$NON-NLS-1$
								(projectVersion > 0) ? projectVersion : 1, //
								Integer.valueOf(0), //
								Integer.valueOf(0));

					} else if (value.indexOf('.') <= -1) {
						// A stored version without a dot is padded to three parts, so "2" becomes
						// "2.0.0"; a value such as "2.1" is kept as is.
						value = String.format("%s.%d.%d", value, Integer.valueOf(0), Integer.valueOf(0)); //$NON-NLS-1$
					}
				}
				break;
			}

			case PROJECT_CREATION_DATE: {
				if (activeProject != null) {
					value = activeProject.getCreationDate();
				}
				break;
			}

			case PROJECT_MODIFIED_DATE: {
				if (activeProject != null) {
					value = activeProject.getLastModifiedDate();
				}
				break;
			}

			case PROJECT_BUILD_TIME: {
				if (activeProject != null) {
					value = activeProject.getBuildTime();
				}
				break;
			}

			case PROJECT_LAST_DOWNLOADED: {
				if (activeProject != null) {
					value = activeProject.getLastDownloadDate();
				}
				break;
			}

			// The three checksum cases differ only in which checksum getter they call; each turns
			// the raw checksum into display text through getChecksumLabel.
			case PROJECT_FS_CHECKSUM: {
				if (activeProject != null) {
					final String checksum = activeProject.getFsProjectChecksum();
					value = PasProjectPropertyDescriptor.getChecksumLabel(activeProject, checksum);
				}
				break;
			}

			case PROJECT_FS_CHECKSUM_PARAMETERS_ONLY: {
				if (activeProject != null) {
					final String checksum = activeProject.getFsProjectChecksumParametersOnly();
					value = PasProjectPropertyDescriptor.getChecksumLabel(activeProject, checksum);
				}
				break;
			}

			case PROJECT_FS_CHECKSUM_EXCLUDING_PARAMETER_VALUES: {
				if (activeProject != null) {
					final String checksum = activeProject.getFsProjectChecksumExcludingParameterValues();
					value = PasProjectPropertyDescriptor.getChecksumLabel(activeProject, checksum);
				}
				break;
			}

			case PROJECT_DIRECTORY: {
				if (activeProject != null) {
					char replacement;

					// Japanese locale shows the yen sign as path separator
					if (System.getProperty("osgi.nl").equals("ja")) { //$NON-NLS-1$//$NON-NLS-2$
						replacement = 0x00A5;
					} else {
						replacement = File.separatorChar;
					}

					// Every backslash in the OS path is replaced. For "ja" it becomes the yen sign
					// U+00A5; otherwise it becomes File.separatorChar, which leaves a Windows path
					// unchanged and turns backslashes into slashes elsewhere.
					value = activeProject.getEclipseProject().getLocation().toOSString()
							.replace('\\', replacement);
				}
				break;
			}

			case LANGUAGE: {
				// Shows the locale named by osgi.nl in the default locale's language; for example,
				// "ja" under an English default gives "Japanese".
				value = new Locale(System.getProperty("osgi.nl")) //$NON-NLS-1$
						.getDisplayName();
				break;
			}
			
			case PAS_APPLICATION_TITLE: {
				value = ISSPConstants.APP_NAME;
				break;
			}
			
			case PAS4000_VERSION: {
				value = BuildVersionUtil.getVersionNumber();
				break;
			}

			default: {
				// Any constant without its own case echoes its own tag as the value, unless the
				// tag contains "PROJECT", in which case the value stays empty.
				if (contentProposal.getTag().indexOf("PROJECT") == -1) { //$NON-NLS-1$
					value = contentProposal.getTag();
				}
				break;
			}

			}

			// Every value, including constants and tags, passes through this encoding before it is
			// stored in the proposal.
			value = WordWrapper.encodeHTMLChars(value);

			// The tag serves as both label and inserted content; the description is empty, there
			// is no image, and the cursor position is 0.
			proposalItems.add(new ReportContentProposal(contentProposal.getTag(), contentProposal.getTag(), "", null, //$NON-NLS-1$
					0, value));
		}

		// The array keeps the enum's declaration order, so adding a constant adds a proposal at
		// that position.
		return proposalItems
				.toArray(new IReportContentProposal[proposalItems.size()]);
	}

	/**
	 * Enum which lists all proposals and returns the tag and property for
	 * each proposal.
	 */
	public static enum PASContentProposal {
		PROJECT_NAME("${PROJECT_NAME}", null), //$NON-NLS-1$

		PROJECT_AUTHOR("${PROJECT_AUTHOR}", IPasProject.Prop.AUTHOR), //$NON-NLS-1$

		PROJECT_VERSION("${PROJECT_VERSION}", IPasProject.Prop.VERSION), //$NON-NLS-1$

		PROJECT_CREATION_DATE("${PROJECT_CREATION_DATE}", IPasProject.Prop.CREATION_DATE), //$NON-NLS-1$

		PROJECT_MODIFIED_DATE("${PROJECT_MODIFIED_DATE}", IPasProject.Prop.LAST_MOD_DATE), //$NON-NLS-1$

		PROJECT_BUILD_TIME("${PROJECT_BUILD_TIME}", //$NON-NLS-1$
				IPasProject.Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP),

		PROJECT_LAST_DOWNLOADED("${PROJECT_LAST_DOWNLOADED}", IPasProject.Prop.LAST_DOWNLOAD_DATE), //$NON-NLS-1$

		PROJECT_FS_CHECKSUM("${PROJECT_FS_CHECKSUM}", IPasProject.Prop.FS_PROJECT_CHECKSUM), //$NON-NLS-1$

		PROJECT_FS_CHECKSUM_PARAMETERS_ONLY("${PROJECT_FS_CHECKSUM_PARAMETERS_ONLY}", //$NON-NLS-1$
				IPasProject.Prop.FS_PROJECT_CHECKSUM_PARAMETERS_ONLY),

		PROJECT_FS_CHECKSUM_EXCLUDING_PARAMETER_VALUES(
				"${PROJECT_FS_CHECKSUM_EXCLUDING_PARAMETER_VALUES}", //$NON-NLS-1$
				IPasProject.Prop.FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES),

		PROJECT_APPROVED_BY("${PROJECT_APPROVED_BY}", IPasProject.Prop.APPROVED_BY), //$NON-NLS-1$

		PROJECT_DIRECTORY("${PROJECT_DIRECTORY}", null), //$NON-NLS-1$

		LANGUAGE("${LANGUAGE}", null), //$NON-NLS-1$
		
		PAS_APPLICATION_TITLE("${PAS_APPLICATION_TITLE}", null), //$NON-NLS-1$
		
		PAS4000_VERSION("${PAS4000_VERSION}", null); //$NON-NLS-1$

		/**
		 * The literal placeholder text, used as the proposal's label, content and lookup key.
		 */
		private String tag;
		/**
		 * Null for placeholders that are not backed by a project property; getProposals reads it
		 * only for PROJECT_AUTHOR and PROJECT_APPROVED_BY.
		 */
		private IPasProject.Prop property;

		private PASContentProposal(String tag, IPasProject.Prop property) {
			this.tag = tag;
			this.property = property;
		}

		public String getTag() {
			return tag;
		}

		public IPasProject.Prop getProperty() {
			return property;
		}

	}

	/**
	 * Implementation of IReportContentProposal
	 */
	private class ReportContentProposal implements IReportContentProposal {
		/**
		 * All fields are final and set once in the constructor, so each proposal is a fixed
		 * snapshot of the value resolved when getProposals ran.
		 */
		private final String label;
		private final String content;
		private final String description;
		private final Image image;
		/**
		 * Offset returned by getCursorPosition; getProposals always passes 0.
		 */
		private final int curosrPosition;
		private final String value;

		public ReportContentProposal(String label, String content, String description, Image image,
				int curosrPosition, String value) {
			this.label = label;
			this.content = content;
			this.description = description;
			this.image = image;
			this.curosrPosition = curosrPosition;
			this.value = value;
		}

		@Override
		public Image getImage() {
			return image;
		}

		@Override
		public String getLabel() {
			return label;
		}

		@Override
		public String getContent() {
			return content;
		}

		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public int getCursorPosition() {
			return curosrPosition;
		}

		@Override
		public String getValue() {
			return value;
		}
	}
}
