/*
 * Tests the upload path from both ends. UploadFile objects are written as a manifest by
 * UploadManifestWriter and read back by UploadManifestReader, which resolves each relative path
 * against a base folder, and ContentBeanFactory builds a content bean from the same manifest file.
 * The asset document skeleton must be written only when its file is absent. Raw multipart bodies
 * built by hand are served through a proxy request, so the upload processor's file naming, path
 * checks and manifest detection are tested without a servlet container.
 */
package com.eldanex.asset.imprt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Upload manifest written and read back, turned into a content bean; the asset document skeleton;
 * a multipart upload stored as files plus manifest.xml.
 */
public class UploadManifestTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * No backing file is given; the reader later turns the relative path into a file under its
	 * base folder.
	 */
	private static UploadFile file(String relativePath, String mimeType) {
		UploadFile f = new UploadFile(null);
		f.setRelativePath(relativePath);
		f.setMimeType(mimeType);
		return f;
	}

	@Test
	public void writtenManifestIsReadBackIntoAContentBean() throws Exception {
		// The "&" in the name and "<sea>" in the value must survive XML escaping on the way out
		// and back.
		UploadFile photo = file("photo & sea.jpg", "image/jpeg");
		photo.setCheckInId("A-1");
		photo.setImagePreviewFile(file("photo.thumb.jpg", "image/jpeg"));
		photo.setSubFiles(new ArrayList<UploadFile>(Collections.singletonList(file("layer.psd", null))));
		photo.addProperty(new UploadProperty("UOIS", "DESCRIPTION", "a <sea> view"));
		UploadFile doc = file("doc.txt", null);
		doc.setFileAttribute("TEXT");

		File manifest = tmp.newFile("manifest.xml");
		// Written as UTF-8 and closed before reading, so the whole manifest is on disk.
		Writer out = new OutputStreamWriter(new FileOutputStream(manifest), StandardCharsets.UTF_8);
		UploadManifestWriter.writeManifest(new UploadJobInfo("me@localhost", "done", UploadJobInfo.UPLOAD_ONLY_TYPE), new UploadFile[] { photo, doc }, out);
		out.close();

		UploadManifestReader reader = new UploadManifestReader();
		// Relative paths resolve against the temporary root, as the file checks below show.
		reader.read(manifest, tmp.getRoot());
		assertEquals("me@localhost", reader.getUploadJobInfo().getEmailUser());
		assertEquals(UploadJobInfo.UPLOAD_ONLY_TYPE, reader.getUploadJobInfo().getUploadType());
		UploadFile[] read = reader.getUploadFiles();
		assertEquals(2, read.length);
		assertEquals(new File(tmp.getRoot(), "photo & sea.jpg"), read[0].getFile());
		assertEquals("A-1", read[0].getCheckInId());
		assertEquals("a <sea> view", read[0].getProperties()[0].getValue());
		assertEquals(new File(tmp.getRoot(), "layer.psd"), ((UploadFile) read[0].getSubFiles().get(0)).getFile());
		assertEquals("TEXT", read[1].getFileAttribute());

		// The masters are not relied on in any order, so the loop picks the photo by its check-in
		// id.
		ContentBean bean = new ContentBeanFactory().buildContentBeanFromXml(tmp.getRoot(), manifest);
		assertEquals(2, bean.getMasters().size());
		MasterBean first = null;
		for (Object master : bean.getMasters().values()) {
			if ("A-1".equals(((MasterBean) master).getCheckInId()))
				first = (MasterBean) master;
		}
		assertEquals("photo & sea.jpg", first.getFile().getFileNameOnly());
		assertEquals("image/jpeg", first.getFile().getMimeType());
		// the preview and the sub file become objects of the master
		assertEquals(2, first.getObjects().size());
	}

	@Test
	public void assetDocumentSkeletonIsWrittenOnce() throws Exception {
		File xml = new File(tmp.getRoot(), "job.xml");
		// The file does not exist yet, so the skeleton is written.
		AssetDocument.writeAssetDocumentXmlFile(xml.getAbsolutePath());
		String text = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.contains("'-//TEAMS//DTD asset and link file//EN' 'Tasset.dtd'"));
		// The skeleton pulls the assets in through an entity reference, with "\n" line endings.
		assertTrue(text.contains("<ASSETS>\n&assets;\n</ASSETS>"));

		// Replaced by known text, so an overwrite by the second call would show.
		Files.write(xml.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
		AssetDocument.writeAssetDocumentXmlFile(xml.getAbsolutePath());
		assertEquals("kept", new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void multipartUploadIsStoredWithItsManifestLast() throws Exception {
		String boundary = "b0undary";
		// Three parts: "a%20b" must be decoded to "a b" inside a subfolder, "../escape.txt" must
		// not land outside the content folder, and the manifest comes last.
		String body = part(boundary, "pics/a%20b.jpg", "JPEGDATA") + part(boundary, "../escape.txt", "nope")
				+ part(boundary, "manifest.xml", "<UPLOAD_MANIFEST/>") + "--" + boundary + "--\r\n";
		File content = tmp.newFolder("job", "content");
		HttpServletRequest request = request("multipart/form-data; boundary=" + boundary, body.getBytes(StandardCharsets.UTF_8));

		// The stored manifest is returned when the last uploaded file is manifest.xml.
		File manifest = FileUploadProcessor.processFileUpload(content, request, response());

		assertEquals(new File(content, "manifest.xml"), manifest);
		assertEquals("JPEGDATA", new String(Files.readAllBytes(new File(content, "pics/a b.jpg").toPath()), StandardCharsets.UTF_8));
		assertFalse(new File(content.getParentFile(), "escape.txt").exists());

		// a request whose last file is not the manifest gives no manifest
		body = part(boundary, "manifest.xml", "<UPLOAD_MANIFEST/>") + part(boundary, "x.jpg", "X") + "--" + boundary + "--\r\n";
		// Manifest first and another file last gives null.
		assertNull(FileUploadProcessor.processFileUpload(content, request("multipart/form-data; boundary=" + boundary,
				body.getBytes(StandardCharsets.UTF_8)), response()));
	}

	/**
	 * One part: boundary line, headers separated by CRLF, a blank line, the data, then CRLF before
	 * the next boundary.
	 */
	private static String part(String boundary, String fileName, String data) {
		return "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + data + "\r\n";
	}

	/**
	 * The body is read through a ServletInputStream over a byte array; the proxy answers only the
	 * request methods listed.
	 */
	private static HttpServletRequest request(final String contentType, final byte[] body) {
		final ByteArrayInputStream in = new ByteArrayInputStream(body);
		final ServletInputStream stream = new ServletInputStream() {
			public int read() throws IOException {
				return in.read();
			}

			// Delegates bulk reads to the array stream, which returns -1 once the body is used up.
			public int read(byte[] b, int off, int len) {
				return in.read(b, off, len);
			}

			public boolean isFinished() {
				// Finished once no bytes remain in the array.
				return in.available() == 0;
			}

			public boolean isReady() {
				return true;
			}

			public void setReadListener(ReadListener listener) {
			}
		};
		return (HttpServletRequest) Proxy.newProxyInstance(UploadManifestTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if (name.equals("getMethod"))
							return "POST";
						if (name.equals("getContentType"))
							return contentType;
						// Each answer must match its method's return type, int here and long
						// below, or the proxy call fails with a ClassCastException.
						if (name.equals("getContentLength"))
							return body.length;
						if (name.equals("getContentLengthLong"))
							return (long) body.length;
						if (name.equals("getInputStream"))
							return stream;
						if (name.equals("getCharacterEncoding"))
							return "UTF-8";
						// Every other method gets null, so one returning a primitive would fail if
						// the processor called it.
						return null;
					}
				});
	}

	/**
	 * The response ignores every call and returns null.
	 */
	private static HttpServletResponse response() {
		return (HttpServletResponse) Proxy.newProxyInstance(UploadManifestTest.class.getClassLoader(), new Class<?>[] { HttpServletResponse.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return null;
					}
				});
	}
}
