// Stand-in for the FFmpeg transcode server (a host, not rebuilt): a plain loopback socket server
// that takes a VideoTranscodeJob XML ended by an "EOF" line, queues it under a new job id and
// answers with the queued job, also ended by "EOF". For a run, main serves it on the loopback
// port the settings name for the transcoding server (VIDEO\TRANSCODE\TRANSCODE_HOST, as host:port).
package standin.transcode;

import com.eldanex.video.VideoTranscodeJob;
import com.eldanex.video.transcode.helper.FFMpegTranscodeHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.StandInMain;

public class FFMpegServerStandIn implements AutoCloseable {

	private final ServerSocket server;
	public final List<VideoTranscodeJob> queued = new ArrayList<VideoTranscodeJob>();

	public FFMpegServerStandIn() throws Exception {
		this(0);
	}

	/** On that loopback port (0: any free one). */
	public FFMpegServerStandIn(int port) throws Exception {
		server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		Thread t = new Thread(new Runnable() {
			public void run() {
				serve();
			}
		}, "ffmpeg-stand-in");
		t.setDaemon(true);
		t.start();
	}

	public String address() {
		return "127.0.0.1:" + server.getLocalPort();
	}

	private void serve() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
					StringBuilder xml = new StringBuilder();
					for (String line = in.readLine(); line != null && !line.equals("EOF"); line = in.readLine()) {
						xml.append(line);
					}
					VideoTranscodeJob job = (VideoTranscodeJob) FFMpegTranscodeHelper.unmarshall(xml.toString(), VideoTranscodeJob.class);
					job.setJobId(UUID.randomUUID().toString());
					job.setStatus("QUEUED");
					synchronized (queued) {
						queued.add(job);
					}
					PrintWriter out = new PrintWriter(s.getOutputStream(), true);
					out.println(FFMpegTranscodeHelper.marshall(job, VideoTranscodeJob.class).replace("\n", ""));
					out.println("EOF");
				} finally {
					s.close();
				}
			} catch (Exception e) {
				// a closed server ends the loop; a bad request only ends its connection
			}
		}
	}

	@Override
	public void close() throws Exception {
		server.close();
	}

	public static void main(String[] args) throws Exception {
		StandInMain.serve("FFmpeg server stand-in", new FFMpegServerStandIn(StandInMain.transcodePort()).address());
	}
}
