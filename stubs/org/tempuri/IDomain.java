/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import sdk.vantage.telestream._2010._07.ArrayOfCategoryType;

/**
 * The domain port: the workflow categories of the domain.
 */
@WebService(name = "IDomain", targetNamespace = "http://tempuri.org/")
public interface IDomain {

	@WebMethod
	@WebResult(name = "getCategoriesResult", targetNamespace = "http://tempuri.org/")
	ArrayOfCategoryType getCategories();
}
