// Stand-in for the Vantage transcoding server (a host, not rebuilt): the SDK's SOAP ports
// published on loopback with the JAX-WS runtime. It holds one workflow category, keeps the
// items submitted to each workflow as a job, and answers job, session, content and item
// queries from what a test puts into it. For a run, main publishes the ports on the loopback
// port the settings name for the transcoding server (VIDEO\TRANSCODE\TRANSCODE_HOST, as a URL).
package standin.transcode;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.tempuri.IContent;
import org.tempuri.IDomain;
import org.tempuri.IItem;
import org.tempuri.IJobSession;
import org.tempuri.IWorkflow;
import org.tempuri.IWorkflowJob;
import org.tempuri.IWorkflowSubmit;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import sdk.vantage.telestream._2010._07.ArrayOfCategoryType;
import sdk.vantage.telestream._2010._07.ArrayOfContentType;
import sdk.vantage.telestream._2010._07.ArrayOfItem;
import sdk.vantage.telestream._2010._07.ArrayOfItemType;
import sdk.vantage.telestream._2010._07.ArrayOfSessionType;
import sdk.vantage.telestream._2010._07.ArrayOfWorkflowType;
import sdk.vantage.telestream._2010._07.CategoryType;
import sdk.vantage.telestream._2010._07.JobType;
import sdk.vantage.telestream._2010._07.Operation;
import sdk.vantage.telestream._2010._07.WorkflowType;
import standin.StandInMain;

/**
 * Publishes seven SOAP ports, each an inner class holding this one instance, and every query apart
 * from getCategories answers by a plain lookup in its public maps, so a test fills them before the
 * client calls and an unknown id gives null (the job percentage gives 0). submitItems numbers jobs
 * job-1, job-2, ... from the size of submitted and puts nothing into jobs, progress, sessions or
 * contents, so a submitted job stays unknown to the query ports until a test adds it.
 */
public class VantageServerStandIn implements AutoCloseable {

	private static final String NS = "http://tempuri.org/";

	public ArrayOfCategoryType categories = new ArrayOfCategoryType();
	public final Map<String, ArrayOfItem> requirements = new HashMap<String, ArrayOfItem>();
	/** Submitted items per job id, in submit order of the ids. */
	public final Map<String, ArrayOfItem> submitted = Collections.synchronizedMap(new HashMap<String, ArrayOfItem>());
	public final List<String> submittedWorkflows = Collections.synchronizedList(new ArrayList<String>());
	public final Map<String, JobType> jobs = new HashMap<String, JobType>();
	public final Map<String, Integer> progress = new HashMap<String, Integer>();
	public final Map<String, String> jobErrors = new HashMap<String, String>();
	public final Map<String, ArrayOfSessionType> sessions = new HashMap<String, ArrayOfSessionType>();
	public final Map<String, Operation> sessionDetails = new HashMap<String, Operation>();
	public final Map<String, ArrayOfContentType> contents = new HashMap<String, ArrayOfContentType>();
	public final Map<String, ArrayOfItemType> media = new HashMap<String, ArrayOfItemType>();
	public final Map<String, ArrayOfItemType> labels = new HashMap<String, ArrayOfItemType>();
	public final Map<String, ArrayOfstring> filePaths = new HashMap<String, ArrayOfstring>();

	private final List<Endpoint> endpoints = new ArrayList<Endpoint>();
	private final String address;

	public VantageServerStandIn() throws Exception {
		this(0);
	}

	/** On that loopback port (0: any free one). */
	public VantageServerStandIn(int port) throws Exception {
		if (port == 0) {
			ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			port = probe.getLocalPort();
			probe.close();
		}
		address = "http://127.0.0.1:" + port;
		publish("Workflow", new Workflow(this));
		publish("Job", new Job(this));
		publish("Submit", new Submit(this));
		publish("Content", new Content(this));
		publish("Item", new Item(this));
		publish("Domain", new Domain(this));
		publish("Session", new Session(this));
	}

	private void publish(String path, Object port) {
		endpoints.add(Endpoint.publish(address + "/" + path, port));
	}

	public String address() {
		return address + "/";
	}

	@Override
	public void close() {
		for (Endpoint e : endpoints) {
			e.stop();
		}
	}

	/** Holds the settings' TRANSCODE_CATEGORY with the workflows named in args (ids wf-1, wf-2, ...). */
	public static void main(String[] args) throws Exception {
		VantageServerStandIn vantage = new VantageServerStandIn(StandInMain.transcodePort());
		CategoryType category = new CategoryType();
		category.setName(StandInMain.setting("VIDEO", "TRANSCODE", "TRANSCODE_CATEGORY"));
		category.setWorkflows(new ArrayOfWorkflowType());
		for (int i = 0; i < args.length; i++) {
			WorkflowType workflow = new WorkflowType();
			workflow.setIdentifier("wf-" + (i + 1));
			workflow.setName(args[i]);
			category.getWorkflows().getWorkflowTypes().add(workflow);
		}
		vantage.categories.getCategoryTypes().add(category);
		StandInMain.serve("Vantage server stand-in", vantage.address());
	}

	@WebService(endpointInterface = "org.tempuri.IWorkflow", targetNamespace = NS, serviceName = "SdkService", portName = "BasicHttpBinding_IWorkflow")
	public static class Workflow implements IWorkflow {
		private final VantageServerStandIn s;

		public Workflow() {
			this(null);
		}

		Workflow(VantageServerStandIn s) {
			this.s = s;
		}

		public ArrayOfItem getWorkflowItemRequirements(String workflowIdentifier) {
			return s.requirements.get(workflowIdentifier);
		}
	}

	@WebService(endpointInterface = "org.tempuri.IWorkflowJob", targetNamespace = NS, serviceName = "SdkService", portName = "BasicHttpBinding_IWorkflowJob")
	public static class Job implements IWorkflowJob {
		private final VantageServerStandIn s;

		public Job() {
			this(null);
		}

		Job(VantageServerStandIn s) {
			this.s = s;
		}

		public JobType getJob(String id) {
			return s.jobs.get(id);
		}

		public int getPercentageJobCompleted(String id) {
			Integer p = s.progress.get(id);
			return p == null ? 0 : p;
		}

		public String getJobErrorMessage(String id) {
			return s.jobErrors.get(id);
		}

		public ArrayOfSessionType getSessionsForJob(String id) {
			return s.sessions.get(id);
		}

		public ArrayOfContentType getContentsForJob(String id) {
			return s.contents.get(id);
		}
	}

	@WebService(endpointInterface = "org.tempuri.IWorkflowSubmit", targetNamespace = NS, serviceName = "SdkService", portName = "BasicHttpBinding_IWorkflowSubmit")
	public static class Submit implements IWorkflowSubmit {
		private final VantageServerStandIn s;

		public Submit() {
			this(null);
		}

		Submit(VantageServerStandIn s) {
			this.s = s;
		}

		public String submitItems(String workflowIdentifier, String context, ArrayOfItem items, String jobName) {
			String id = "job-" + (s.submitted.size() + 1);
			s.submitted.put(id, items);
			s.submittedWorkflows.add(workflowIdentifier + "|" + jobName);
			return id;
		}
	}

	@WebService(endpointInterface = "org.tempuri.IContent", targetNamespace = NS, serviceName = "SdkService", portName = "BasicHttpBinding_IContent")
	public static class Content implements IContent {
		private final VantageServerStandIn s;

		public Content() {
			this(null);
		}

		Content(VantageServerStandIn s) {
			this.s = s;
		}

		public ArrayOfItemType getContentMedia(String contentIdentifier) {
			return s.media.get(contentIdentifier);
		}

		public ArrayOfItemType getContentLabels(String contentIdentifier) {
			return s.labels.get(contentIdentifier);
		}
	}

	@WebService(endpointInterface = "org.tempuri.IItem", targetNamespace = NS, serviceName = "SdkService", portName = "BasicHttpBinding_IItem")
	public static class Item implements IItem {
		private final VantageServerStandIn s;

		public Item() {
			this(null);
		}

		Item(VantageServerStandIn s) {
			this.s = s;
		}

		public ArrayOfstring getItemFilePaths(String itemIdentifier) {
			return s.filePaths.get(itemIdentifier);
		}
	}

	@WebService(endpointInterface = "org.tempuri.IDomain", targetNamespace = NS, serviceName = "SdkService", portName = "BasicHttpBinding_IDomain")
	public static class Domain implements IDomain {
		private final VantageServerStandIn s;

		public Domain() {
			this(null);
		}

		Domain(VantageServerStandIn s) {
			this.s = s;
		}

		public ArrayOfCategoryType getCategories() {
			return s.categories;
		}
	}

	@WebService(endpointInterface = "org.tempuri.IJobSession", targetNamespace = NS, serviceName = "SdkService", portName = "BasicHttpBinding_IJobSession")
	public static class Session implements IJobSession {
		private final VantageServerStandIn s;

		public Session() {
			this(null);
		}

		Session(VantageServerStandIn s) {
			this.s = s;
		}

		public Operation getSessionDetail(String sessionIdentifier) {
			return s.sessionDetails.get(sessionIdentifier);
		}
	}
}
