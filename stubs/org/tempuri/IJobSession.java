/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import sdk.vantage.telestream._2010._07.Operation;

/**
 * The session port: details of one job session.
 */
@WebService(name = "IJobSession", targetNamespace = "http://tempuri.org/")
public interface IJobSession {

	@WebMethod
	@WebResult(name = "getSessionDetailResult", targetNamespace = "http://tempuri.org/")
	Operation getSessionDetail(@WebParam(name = "sessionIdentifier", targetNamespace = "http://tempuri.org/") String sessionIdentifier);
}
