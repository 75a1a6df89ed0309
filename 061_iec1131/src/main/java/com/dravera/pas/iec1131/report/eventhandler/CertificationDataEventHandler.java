/*
 * Writes certification details into a BIRT text item, one POU per render. Outside printing mode,
 * onPrepare takes the project from the pasProject application context entry and stores two report
 * parameters: its POU list and a counter set to 0. onRender uses that counter to pick the POU,
 * sets the text and stores the counter plus one. Global variable POUs show N/A; other POUs show
 * their certify property as escaped preformatted HTML.
 */
package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.report.core.util.WordWrapper;

import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;

/**
 * This Class CertificationDataEventHandler gives the event call back for Birt
 * Report generation. Each render call fills in the certification details of
 * the next POU of the report.
 */
public class CertificationDataEventHandler implements ITextItemEventHandler {

	/**
	 * Report parameter key for the index of the next POU that onRender handles.
	 */
	private static final String POU_NUMBER_CERTIFICATE = "POU_NUMBER_CERTIFICATE"; //$NON-NLS-1$
	private static final String POUS_LIST = "POU_List"; //$NON-NLS-1$

	public void onCreate(ITextItemInstance item, IReportContext reportContext) {
	}

	public void onPageBreak(ITextItemInstance item, IReportContext reportContext) {
	}

	/**
	 * @see org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler#onPrepare(org.eclipse.birt.report.engine.api.script.element.ITextItem,
	 *      org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	public void onPrepare(ITextItem textItem, IReportContext reportContext) {

		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT"); //$NON-NLS-1$
		boolean printing = (option != null && option.equals("YES")); //$NON-NLS-1$

		// In printing mode neither parameter is stored here.
		if (!printing) {
			Object object = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$

			if (object instanceof IPasProject) {
				IPasProject pasProject = (IPasProject) object;

				Project project = pasProject.getModel();

				final List<POU> pous = ReportUtils.getPOUsForReport(project);

				reportContext.setParameterValue(POU_NUMBER_CERTIFICATE, new Integer(0));

				reportContext.setParameterValue(POUS_LIST, pous);
			}
		}
	}

	public void onRender(ITextItemInstance item, IReportContext reportContext) {
		Object counter = reportContext.getParameterValue(POU_NUMBER_CERTIFICATE);
		// Without a stored counter the text item is left as it is.
		if (counter == null)
			return;
		int pouNumber = (Integer) counter;

		List<POU> _pous = (List<POU>) reportContext.getParameterValue(POUS_LIST);

		StringBuilder allData = new StringBuilder();

		try {
			// Once the counter reaches the list size, later renders leave the text unchanged.
			if (pouNumber == _pous.size())
				return;

			POU pou = _pous.get(pouNumber);
			if (pou instanceof GlobalVariablesImpl) {
				allData.append("<html> N/A </html>"); //$NON-NLS-1$
				item.setText(allData.toString());

			} else {
				CertifyProperty property = ((Program) pou).getCertifyProperty();

				// Library POUs and POUs without a certify property get no text, but the counter
				// below still advances.
				if ((property != null) && (pou.isInLibrary() == false)) {

					String certifyString = prepareCertifyData((ProgramImpl) pou, property);

					allData.append("<HTML><PRE><font face=\"sans-serif\">"); //$NON-NLS-1$
					// Special HTML characters in the certification text are encoded so they do not
					// become markup inside the PRE block.
					allData.append(WordWrapper.encodeHTMLChars(certifyString));
					allData.append("</font></pre></HTML>"); //$NON-NLS-1$
					item.setText(allData.toString());
				}
			}

			// Advancing the counter on every handled POU keeps the n-th render tied to the n-th
			// POU of the list.
			++pouNumber;
			reportContext.setParameterValue(POU_NUMBER_CERTIFICATE, new Integer(pouNumber));

		} catch (Exception e) {
			// When an exception is thrown before the counter is stored, the counter stays
			// unchanged and the next render handles the same POU again.
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * Builds the certification text from the fields of the certify property
	 */
	private String prepareCertifyData(ProgramImpl program, CertifyProperty property) {

		StringBuffer contents = new StringBuffer();
		String newLine = "\n"; //$NON-NLS-1$

		// The certified-by line is always written; company, authority, number and justification
		// each get a labelled line only when not empty. For example, certified by A with an empty
		// company and authority X gives two lines, the certified-by line and the authority line,
		// each ending in a newline.
		contents.append(ResourceMessages.Certification_Certified_By + ":" + property.getCertifiedBy()); //$NON-NLS-1$
		contents.append(newLine);
		String company = property.getCompanyName();
		if (!(company.equalsIgnoreCase(""))) {//$NON-NLS-1$
			contents.append(ResourceMessages.Certification_Company + ":" + company);//$NON-NLS-1$
			contents.append(newLine);
		}
		String certifyAuthority = property.getCertifyAuthority();
		if (!(certifyAuthority.equalsIgnoreCase(""))) {//$NON-NLS-1$
			contents.append(ResourceMessages.Certification_Authority + ":" + certifyAuthority); //$NON-NLS-1$
			contents.append(newLine);
		}
		String certifyNumber = property.getCertificateNumber();
		if (!(certifyNumber.equalsIgnoreCase(""))) { //$NON-NLS-1$
			contents.append(ResourceMessages.Certification_Number + ":" + certifyNumber); //$NON-NLS-1$
			contents.append(newLine);
		}
		String justification = property.getJustification();
		if (!(justification.equalsIgnoreCase(""))) { //$NON-NLS-1$
			contents.append(ResourceMessages.Certification_Justification + ":" + justification); //$NON-NLS-1$
			contents.append(newLine);
		}

		return contents.toString();
	}
}
