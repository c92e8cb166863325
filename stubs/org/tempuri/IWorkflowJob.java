/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import sdk.vantage.telestream._2010._07.ArrayOfContentType;
import sdk.vantage.telestream._2010._07.ArrayOfSessionType;
import sdk.vantage.telestream._2010._07.JobType;

/**
 * The job port: state, progress, errors, sessions and contents of submitted jobs.
 */
@WebService(name = "IWorkflowJob", targetNamespace = "http://tempuri.org/")
public interface IWorkflowJob {

	@WebMethod
	@WebResult(name = "getJobResult", targetNamespace = "http://tempuri.org/")
	JobType getJob(@WebParam(name = "jobIdentifier", targetNamespace = "http://tempuri.org/") String jobIdentifier);

	@WebMethod
	@WebResult(name = "getPercentageJobCompletedResult", targetNamespace = "http://tempuri.org/")
	int getPercentageJobCompleted(@WebParam(name = "jobIdentifier", targetNamespace = "http://tempuri.org/") String jobIdentifier);

	@WebMethod
	@WebResult(name = "getJobErrorMessageResult", targetNamespace = "http://tempuri.org/")
	String getJobErrorMessage(@WebParam(name = "jobIdentifier", targetNamespace = "http://tempuri.org/") String jobIdentifier);

	@WebMethod
	@WebResult(name = "getSessionsForJobResult", targetNamespace = "http://tempuri.org/")
	ArrayOfSessionType getSessionsForJob(@WebParam(name = "jobIdentifier", targetNamespace = "http://tempuri.org/") String jobIdentifier);

	@WebMethod
	@WebResult(name = "getContentsForJobResult", targetNamespace = "http://tempuri.org/")
	ArrayOfContentType getContentsForJob(@WebParam(name = "jobIdentifier", targetNamespace = "http://tempuri.org/") String jobIdentifier);
}
