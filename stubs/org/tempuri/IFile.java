/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import javax.jws.WebService;

/**
 * The file port (bound by the helper; the project calls no operation on it).
 */
@WebService(name = "IFile", targetNamespace = "http://tempuri.org/")
public interface IFile {
}
