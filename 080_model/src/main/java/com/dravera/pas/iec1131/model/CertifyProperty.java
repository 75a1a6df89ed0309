/*
 * EMF model interface for a certification record: who certified, company, authority, certificate
 * number, justification, and two dates. One date is kept as text (dateCertified) and one as a Date
 * (dateOfCertification). ProgPackage numbers its seven own features after PBaseObject's, from
 * CERTIFIED_BY at PBASE_OBJECT_FEATURE_COUNT + 0 to DATE_OF_CERTIFICATION at + 6.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.model.PBaseObject;
import java.util.Date;

/**
 * A representation of the model object '<em><b>CertifyProperty</b></em>'.
 * @see com.dravera.pas.iec1131.model.ProgPackage#getCertifyProperty()
 */
public interface CertifyProperty extends PBaseObject {
	String getCertifiedBy();

	void setCertifiedBy(String newCertifiedBy);

	String getCompanyName();

	void setCompanyName(String newCompanyName);

	String getDateCertified();

	void setDateCertified(String newDateCertified);

	String getCertifyAuthority();

	void setCertifyAuthority(String newCertifyAuthority);

	String getCertificateNumber();

	void setCertificateNumber(String newCertificateNumber);

	String getJustification();

	void setJustification(String newJustification);

	Date getDateOfCertification();

	void setDateOfCertification(Date newDateOfCertification);

} // CertifyProperty
