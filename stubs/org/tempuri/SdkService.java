/*
 * Stand-in for the Vantage SDK SOAP client classes (generated from the transcoding server's WSDL,
 * not on Maven Central): only the members the project calls, as JAXB-bound types.
 */
package org.tempuri;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPBinding;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The SDK service: one SOAP port per SDK area. Each port is a document/literal wrapped SOAP 1.1
 * client over a JAX-WS Dispatch, so no WSDL is needed; the caller sets the endpoint address in
 * the port's request context (the port is a BindingProvider).
 */
public class SdkService {

	private static final String NAMESPACE = "http://tempuri.org/";

	private final Service service;

	public SdkService(URL wsdlDocumentLocation, QName serviceName) {
		service = wsdlDocumentLocation == null ? Service.create(serviceName) : Service.create(wsdlDocumentLocation, serviceName);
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
		service.addPort(portName, SOAPBinding.SOAP11HTTP_BINDING, "http://localhost/" + name);
		final Dispatch<Source> dispatch = service.createDispatch(portName, Source.class, Service.Mode.PAYLOAD);
		final JAXBContext context = context(sei);
		InvocationHandler handler = new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (method.getDeclaringClass() == BindingProvider.class) {
					try {
						return method.invoke(dispatch, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				if (method.getDeclaringClass() == Object.class) {
					return method.getName().equals("equals") ? Boolean.valueOf(proxy == args[0])
							: method.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy)) : "SdkService port " + portName(dispatch);
				}
				return call(dispatch, context, method, args);
			}
		};
		return sei.cast(Proxy.newProxyInstance(sei.getClassLoader(), new Class<?>[] { sei, BindingProvider.class }, handler));
	}

	private static String portName(Dispatch<Source> dispatch) {
		return String.valueOf(dispatch.getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY));
	}

	/** The JAXB context of every type a port's operations take or return. */
	private static JAXBContext context(Class<?> sei) {
		List<Class<?>> types = new ArrayList<Class<?>>();
		for (Method m : sei.getMethods()) {
			types.add(boxed(m.getReturnType()));
			for (Class<?> p : m.getParameterTypes()) {
				types.add(boxed(p));
			}
		}
		try {
			return JAXBContext.newInstance(types.toArray(new Class<?>[types.size()]));
		} catch (Exception e) {
			throw new IllegalStateException("Unable to bind the types of " + sei.getName(), e);
		}
	}

	private static Class<?> boxed(Class<?> type) {
		return type == int.class ? Integer.class : type == boolean.class ? Boolean.class : type == long.class ? Long.class
				: type == void.class ? String.class : type;
	}

	/** Sends method(args) as a wrapped request element and reads the result of the response. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object call(Dispatch<Source> dispatch, JAXBContext context, Method method, Object[] args) throws Exception {
		Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element wrapper = request.createElementNS(NAMESPACE, method.getName());
		request.appendChild(wrapper);
		Marshaller marshaller = context.createMarshaller();
		Class<?>[] types = method.getParameterTypes();
		for (int i = 0; args != null && i < args.length; i++) {
			if (args[i] != null) {
				String name = ((WebParam) method.getParameterAnnotations()[i][0]).name();
				marshaller.marshal(new JAXBElement(new QName(NAMESPACE, name), boxed(types[i]), args[i]), wrapper);
			}
		}
		DOMResult result = new DOMResult();
		TransformerFactory.newInstance().newTransformer().transform(dispatch.invoke(new DOMSource(request)), result);
		Node response = result.getNode();
		Element responseWrapper = response instanceof Document ? ((Document) response).getDocumentElement() : (Element) response.getFirstChild();
		String resultName = method.getAnnotation(WebResult.class).name();
		for (Node n = responseWrapper.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && resultName.equals(n.getLocalName())) {
				return context.createUnmarshaller().unmarshal(n, boxed(method.getReturnType())).getValue();
			}
		}
		return method.getReturnType() == int.class ? Integer.valueOf(0) : null;
	}
}
