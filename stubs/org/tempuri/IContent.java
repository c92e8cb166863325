/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import sdk.vantage.telestream._2010._07.ArrayOfItemType;

/**
 * The content port: the media and labels of a job content.
 */
@WebService(name = "IContent", targetNamespace = "http://tempuri.org/")
public interface IContent {

	@WebMethod
	@WebResult(name = "getContentMediaResult", targetNamespace = "http://tempuri.org/")
	ArrayOfItemType getContentMedia(@WebParam(name = "contentIdentifier", targetNamespace = "http://tempuri.org/") String contentIdentifier);

	@WebMethod
	@WebResult(name = "getContentLabelsResult", targetNamespace = "http://tempuri.org/")
	ArrayOfItemType getContentLabels(@WebParam(name = "contentIdentifier", targetNamespace = "http://tempuri.org/") String contentIdentifier);
}
