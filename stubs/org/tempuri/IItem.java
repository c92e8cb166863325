/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * The item port: the file paths of a media item.
 */
@WebService(name = "IItem", targetNamespace = "http://tempuri.org/")
public interface IItem {

	@WebMethod
	@WebResult(name = "getItemFilePathsResult", targetNamespace = "http://tempuri.org/")
	ArrayOfstring getItemFilePaths(@WebParam(name = "itemIdentifier", targetNamespace = "http://tempuri.org/") String itemIdentifier);
}
