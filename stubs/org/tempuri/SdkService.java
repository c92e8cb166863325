/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.SOAPBinding;

/**
 * The SDK service: one SOAP port per SDK area. Without a WSDL each port is added as a SOAP 1.1
 * HTTP port; the caller sets the real endpoint address in the port's request context.
 */
@WebServiceClient(name = "SdkService", targetNamespace = "http://tempuri.org/")
public class SdkService extends Service {

	private static final String NAMESPACE = "http://tempuri.org/";

	public SdkService(URL wsdlDocumentLocation, QName serviceName) {
		super(wsdlDocumentLocation, serviceName);
	}

	public IWorkflow getWorkflow() {
		return port("BasicHttpBinding_IWorkflow", IWorkflow.class);
	}

	public IWorkflowJob getJob() {
		return port("BasicHttpBinding_IWorkflowJob", IWorkflowJob.class);
	}

	public IWorkflowSubmit getSubmit() {
		return port("BasicHttpBinding_IWorkflowSubmit", IWorkflowSubmit.class);
	}

	public IContent getContent() {
		return port("BasicHttpBinding_IContent", IContent.class);
	}

	public IFile getFile() {
		return port("BasicHttpBinding_IFile", IFile.class);
	}

	public IItem getItem() {
		return port("BasicHttpBinding_IItem", IItem.class);
	}

	public IDomain getDomain() {
		return port("BasicHttpBinding_IDomain", IDomain.class);
	}

	public IJobSession getSession() {
		return port("BasicHttpBinding_IJobSession", IJobSession.class);
	}

	private synchronized <T> T port(String name, Class<T> sei) {
		QName portName = new QName(NAMESPACE, name);
		boolean known = false;
		for (java.util.Iterator<QName> it = getPorts(); it.hasNext();) {
			known |= portName.equals(it.next());
		}
		if (!known && getWSDLDocumentLocation() == null) {
			addPort(portName, SOAPBinding.SOAP11HTTP_BINDING, "http://localhost/" + name);
		}
		return getPort(portName, sei);
	}
}
