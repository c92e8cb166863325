/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import sdk.vantage.telestream._2010._07.ArrayOfItem;

/**
 * The submit port: starts a workflow with filled-in requirements and returns the job id.
 */
@WebService(name = "IWorkflowSubmit", targetNamespace = "http://tempuri.org/")
public interface IWorkflowSubmit {

	@WebMethod
	@WebResult(name = "submitItemsResult", targetNamespace = "http://tempuri.org/")
	String submitItems(@WebParam(name = "workflowIdentifier", targetNamespace = "http://tempuri.org/") String workflowIdentifier, @WebParam(name = "context", targetNamespace = "http://tempuri.org/") String context, @WebParam(name = "items", targetNamespace = "http://tempuri.org/") ArrayOfItem items, @WebParam(name = "jobName", targetNamespace = "http://tempuri.org/") String jobName);
}
