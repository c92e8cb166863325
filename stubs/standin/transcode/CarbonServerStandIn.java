// Stand-in for the Rhozet Carbon Coder server (a host, not rebuilt): a plain loopback socket
// server speaking "CarbonAPIXML1 <byte count> <xml>". It queues jobs under a new GUID, reports
// the state of each queued job, answers job queries with the target files it was told the job
// produced, and evaluates MP4 sources by their headers. For a run, main serves it on the loopback
// port the settings name for the transcoding server (VIDEO\TRANSCODE\TRANSCODE_HOST and
// TRANSCODE_PORT).
package standin.transcode;

import com.eldanex.video.VideoData;
import com.eldanex.video.transcode.helper.MediaInfoHelper;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import standin.StandInMain;

public class CarbonServerStandIn implements AutoCloseable {

	private final ServerSocket server;
	/** Every request document, in order. */
	public final List<Document> requests = Collections.synchronizedList(new ArrayList<Document>());
	/** Target files per job GUID, one list per destination. */
	public final Map<String, List<List<String>>> targets = Collections.synchronizedMap(new LinkedHashMap<String, List<List<String>>>());
	/** Status line attributes per job GUID. */
	public final Map<String, String> jobInfo = Collections.synchronizedMap(new LinkedHashMap<String, String>());

	public CarbonServerStandIn() throws Exception {
		this(0);
	}

	/** On that loopback port (0: any free one). */
	public CarbonServerStandIn(int port) throws Exception {
		server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		Thread t = new Thread(new Runnable() {
			public void run() {
				serve();
			}
		}, "carbon-stand-in");
		t.setDaemon(true);
		t.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	private void serve() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				try {
					Document request = read(s.getInputStream());
					requests.add(request);
					OutputStream out = s.getOutputStream();
					out.write(("CarbonAPIXML1 " + answer(request.getDocumentElement())).getBytes(StandardCharsets.UTF_8));
					out.flush();
				} finally {
					s.close();
				}
			} catch (Exception e) {
				// a closed server ends the loop; a bad request only ends its connection
			}
		}
	}

	private static Document read(InputStream in) throws Exception {
		StringBuilder header = new StringBuilder();
		int spaces = 0;
		while (spaces < 2) {
			int c = in.read();
			if (c < 0) {
				throw new IllegalStateException("short request");
			}
			if (c == ' ') {
				spaces++;
			}
			header.append((char) c);
		}
		int length = Integer.parseInt(header.toString().trim().split(" ")[1]);
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		for (int i = 0; i < length; i++) {
			xml.write(in.read());
		}
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.toByteArray()));
	}

	private String answer(Element root) {
		String task = root.getAttribute("TaskType");
		if (task.equals("JobQueue")) {
			String guid = "{" + UUID.randomUUID().toString().toUpperCase() + "}";
			// A job stays QUEUED at 0 progress here, while the real server runs it and its status
			// moves on.
			jobInfo.put(guid, "Status=\"QUEUED\" Progress.DWD=\"0\" CheckInTime=\""
					+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\"");
			return reply("Success=\"TRUE\" GUID=\"" + guid + "\"", "");
		}
		if (task.equals("JobEvaluate")) {
			StringBuilder sources = new StringBuilder("<JobEvaluateResult><Sources>");
			int i = 0;
			for (Element module : elements(elements(root, "Sources").get(0), "Module")) {
				String path = module.getAttribute("Filename").replace('\\', '/');
				List<VideoData> facts = MediaInfoHelper.extractVideoMetadata(Collections.singletonList(path));
				sources.append("<Module_").append(i++).append(" Filename=\"").append(module.getAttribute("Filename")).append("\">");
				if (!facts.isEmpty()) {
					VideoData v = facts.get(0);
					long durationMsec = (long) com.eldanex.video.VideoTimecodeUtil.convertSmpteToMsec(v.getDurationSmpte(), v.getFrameRate());
					sources.append("<PublicDescription Duration.QWD=\"").append(durationMsec * 27000).append("\">")
							.append("<Video Size_X.DWD=\"").append(v.getFrameWidth()).append("\" Size_Y.DWD=\"").append(v.getFrameHeight())
							.append("\" Codec=\"").append(v.getVideoCodec()).append("\"/></PublicDescription>");
				}
				sources.append("</Module_").append(i - 1).append(">");
			}
			return reply("Success=\"TRUE\"", sources.append("</Sources></JobEvaluateResult>").toString());
		}
		Element command = elements(root, "JobCommand").get(0);
		String guid = command.getAttribute("GUID");
		if (command.getAttribute("Command").equals("QueryInfo")) {
			String info = jobInfo.get(guid);
			return reply("Success=\"" + (info != null ? "TRUE" : "FALSE") + "\"",
					info != null ? "<JobInfo GUID=\"" + guid + "\" Name=\"job\" " + info + "/>" : "");
		}
		StringBuilder job = new StringBuilder("<Job GUID=\"" + guid + "\"><Destinations>");
		List<List<String>> destinations = targets.get(guid);
		for (int d = 0; destinations != null && d < destinations.size(); d++) {
			job.append("<Module_").append(d).append("><TargetFiles");
			for (int f = 0; f < destinations.get(d).size(); f++) {
				job.append(" File_").append(f).append("=\"").append(destinations.get(d).get(f)).append("\"");
			}
			job.append("/></Module_").append(d).append(">");
		}
		return reply("Success=\"TRUE\"", job.append("</Destinations></Job>").toString());
	}

	private static String reply(String attributes, String body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Reply " + attributes + ">" + body + "</Reply>";
	}

	/** Descendant elements whose name starts with prefix, in document order. */
	public static List<Element> elements(Element root, String prefix) {
		List<Element> found = new ArrayList<Element>();
		org.w3c.dom.NodeList all = root.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			if (all.item(i).getNodeName().startsWith(prefix)) {
				found.add((Element) all.item(i));
			}
		}
		return found;
	}

	@Override
	public void close() throws Exception {
		server.close();
	}

	public static void main(String[] args) throws Exception {
		StandInMain.serve("Carbon Coder server stand-in", "127.0.0.1:" + new CarbonServerStandIn(StandInMain.transcodePort()).port());
	}
}
