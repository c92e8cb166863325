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
 * The workflow port: what a workflow needs to be submitted.
 */
@WebService(name = "IWorkflow", targetNamespace = "http://tempuri.org/")
public interface IWorkflow {

	@WebMethod
	@WebResult(name = "getWorkflowItemRequirementsResult", targetNamespace = "http://tempuri.org/")
	ArrayOfItem getWorkflowItemRequirements(@WebParam(name = "workflowIdentifier", targetNamespace = "http://tempuri.org/") String workflowIdentifier);
}
