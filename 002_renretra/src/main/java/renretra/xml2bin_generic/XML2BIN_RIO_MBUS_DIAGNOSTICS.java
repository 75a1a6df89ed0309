/*
 * Converts an M-Bus diagnostics configuration document into a nested binary tree of error code
 * mapping classes, error numbers and diagnostic items. generateBinSpecificContent reserves a
 * length slot and a count slot, then calls the class writer. The class writer calls the number
 * writer for each class, and the number writer calls the item writer for each number. Each level
 * returns how many elements it wrote, and its caller fills the count slot with that value once the
 * nested content is in place, so inner counts and lengths are resolved first. Empty lists write no
 * records and yield a count of 0.
 */
package renretra.xml2bin_generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.diag.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.diag.RIOMBUSDIAGNOSTICSCONTENT;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;

import java.util.Iterator;
import java.util.List;

import renretra.SerializerTypes;
import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * This class is used to generate a binary file for system element instance
 * configuration documents of type "ssp.platform.sw_domain::rio.mbus.diag.config.v1".
 */
@UsageInfo( usage = Use.ENTRYPOINT )
@OwnVersionInfo( majorVersion = "0", minorVersion = "1", revisionNr = "$Revision: 102306 $", 
revisionAuthor = "$Author: jdoe $", revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $", 
revisionUrl = "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_generic/XML2BIN_RIO_MBUS_DIAGNOSTICS.java $")
@SupportedVersionInfo( majorSupVersion = "0", lowerVersionBoundary = "1", upperVersionBoundary="1" )
@DocumentTypeInfo( documentType = "ssp.platform.sw_domain::rio.mbus.diag.config.v1" )
public class XML2BIN_RIO_MBUS_DIAGNOSTICS extends XML2BIN_ConverterBase
{
	private final int endianness;
	private final int alignment;
	private final int channel;
	/**
	 * Only reported by getConvParam; the written layout does not depend on channel or fsst.
	 */
	private final String fsst;

	/**
	 * 
	 * @param endianness
	 * @param alignment
	 * @param channel
	 * @param fsst
	 */
	public XML2BIN_RIO_MBUS_DIAGNOSTICS( int endianness, int alignment, int channel, String fsst )
	{
		super( ObjectFactory.class.getPackage() );
		this.endianness	= endianness;
		this.alignment	= alignment;
		this.channel	= channel;
		this.fsst		= fsst;
	}
	
	public XML2BIN_RIO_MBUS_DIAGNOSTICS( int endianness, int alignment, int channel, String fsst, boolean disableValidate )
	{
		super( disableValidate, ObjectFactory.class.getPackage() );		
		this.endianness	= endianness;
		this.alignment	= alignment;
		this.channel	= channel;
		this.fsst		= fsst;
	}
	
	@Override
	public byte[] convertFile( String xmlPath )
	{
		return super.convertFile( xmlPath );
	}

	/**
	 * <code>RIOMBUSDIAGNOSTICSCONTENT</code>
	 * 
	 * Writes a body size label, the number of error code mapping classes
	 * and the content of each class.
	 */
	protected void generateBinSpecificContent( SSPDocumentType sspDocType )
	{
		// set the endianess
		m_serializer.setAlignment( alignment );
		m_serializer.setEndianes( endianness );

		// Assumes the any-content is a RIOMBUSDIAGNOSTICSCONTENT; any other type raises
		// ClassCastException.
		RIOMBUSDIAGNOSTICSCONTENT rioConf =
				( RIOMBUSDIAGNOSTICSCONTENT )sspDocType.getDocumentContent().getDocumentContentAny().getAny();
			 label Body_Len = new label(m_serializer);	// place first label
			m_serializer.set_INT32ULabel(Body_Len);
			 label countLabel = new label(m_serializer);	// place second label
			m_serializer.set_INT32ULabel(countLabel);
			// The class writer runs before the count is resolved, so the count slot precedes all
			// class records.
			countLabel.resolveLabelAsValue(iGenerateBinErrorCodeMappingClassContent(rioConf.getTErrorCodeMappingClass()),SerializerTypes.INT32U);
			// Resolved last, after every nested block has been written and sized.
			Body_Len.resolveLabelAsSize();
			
				// set the endianess
				m_serializer.setAlignment( alignment );
				m_serializer.setEndianes( endianness );
				// Pads the output to the alignment after the body length has already been fixed.
				m_serializer.adjustIndex( this.alignment );


	}
	/*****
	 * iGenerateBinErrorCodeMappingClassContent
	 * @param ErrorCodeMappingClassList list of TErrorCodeMappingClass
	 * @return NumberOfElements
	 *****/
	protected int iGenerateBinErrorCodeMappingClassContent (java.util.List ErrorCodeMappingClassList){
		int NbrOfElements = 0;
		int i = 0;
		 // The same two labels are placed again at the start of each class and resolved within
		 // that iteration, before the next placement.
		 label Body_Len = new label(m_serializer);
		 label countLabel = new label(m_serializer);		

			if(!ErrorCodeMappingClassList.isEmpty()){
				Iterator ltr = ErrorCodeMappingClassList.iterator();
				while (ltr.hasNext()){			
						// Per class: length slot, count slot, u8 error class, then the number
						// records.
						m_serializer.set_INT32ULabel(Body_Len);
						m_serializer.set_INT32ULabel(countLabel);
						//write content
						RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass  ErrorCodeMappingClass = 
						(RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass)ltr.next();
						m_serializer.write_INT8U( ErrorCodeMappingClass.getU8PSSuErrorClass().getValue() );
						// The count equals the numbers written for this class; for example, a
						// class with three numbers gets 3.
						countLabel.resolveLabelAsValue(iGenerateBinErrorCodeMappingNumberContent(ErrorCodeMappingClass.getTErrorCodeMappingNumber()),SerializerTypes.INT32U);
						Body_Len.resolveLabelAsSize();
						NbrOfElements++;
				}
			}
			return NbrOfElements;
	}
	protected int iGenerateBinErrorCodeMappingNumberContent (java.util.List ErrorCodeMappingNumberList){
		int NbrOfElements = 0;
		int i = 0;
		 // Follows the class writer's pattern, one level deeper.
		 label Body_Len = new label(m_serializer);
		 label countLabel = new label(m_serializer);		

			if(!ErrorCodeMappingNumberList.isEmpty()){
				Iterator ltr = ErrorCodeMappingNumberList.iterator();
				while (ltr.hasNext()){					
						m_serializer.set_INT32ULabel(Body_Len);
						m_serializer.set_INT32ULabel(countLabel);
						//write content
						RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber  ErrorCodeMappingNumber = 
						(RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber)ltr.next();
						// Per number: length slot, count slot, u8 error number, u8 parameter set
						// type, then the item records.
						m_serializer.write_INT8U( ErrorCodeMappingNumber.getU8PSSuErrorNumber().getValue() );
						m_serializer.write_INT8U( ErrorCodeMappingNumber.getU8PSSuEModuleParameterSetType().getValue() );
						countLabel.resolveLabelAsValue(
									iGenerateBinDiagItemBaseParametersContent(
												ErrorCodeMappingNumber.getTSSPDiagItemBaseParameters()),SerializerTypes.INT32U);
						Body_Len.resolveLabelAsSize();
						NbrOfElements++;
				}
			}
			return NbrOfElements;
	}
	/**
	 * Innermost level: fixed-layout records only, with no labels.
	 */
	protected int iGenerateBinDiagItemBaseParametersContent (java.util.List DiagItemBaseParametersList){
		int NbrOfElements = 0;
		if(!DiagItemBaseParametersList.isEmpty()){
			Iterator ltr = DiagItemBaseParametersList.iterator();
			while (ltr.hasNext()){
					//write content
				RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters  DiagItemBaseParameters = 
					(RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters)ltr.next();

				// Per item: SSP ID, u8 parameter count, u32 state.
				m_serializer.write_SSP_ID(DiagItemBaseParameters.getTIDSSPDiagMessageID().getValue());
				m_serializer.write_INT8U( DiagItemBaseParameters.getU8SSPDiagItemParamCount().getValue());
				m_serializer.write_INT32U( DiagItemBaseParameters.getU32SSPDiagItemState().getValue());
				// The returned count becomes the enclosing number's count field.
				NbrOfElements++;
			}
		}
		return NbrOfElements;
	}

	@Override
	protected void generateBinSpecificContent( Object content )
	{
		// The content must be an SSPDocumentType.
		generateBinSpecificContent( (SSPDocumentType)content );
	}

	@Override
	protected String getConvParam()
	{
		// Uses the same format as the other converters, for example
		// "endianes=0;alignment=4;channel=1;fsst=fs;".
		return ( "endianes=" + endianness + ";" + "alignment=" + alignment + ";" + "channel=" + channel + ";" + "fsst=" + fsst + ";" );
	}

	@Override
	protected XML2Binary getConverter()
	{
		return this;
	}
}
