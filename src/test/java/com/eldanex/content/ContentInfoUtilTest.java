/*
 * Checks that ContentInfoUtil builds a GetContent URL from the content id and kind. It also checks
 * that validateContentDownloadable refuses only master content larger than MAX_CONTENT_VIEW_SIZE,
 * a setting it receives through DamServer.
 */
package com.eldanex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.prefs.PrefData;
import com.eldanex.entity.TeamsIdentifier;

import standin.server.DamServer;

import org.junit.Test;

public class ContentInfoUtilTest {

	private static ContentInfo content(String kind, long size) {
		ContentInfo info = new ContentInfo();
		info.setId(new TeamsIdentifier("abc"));
		info.setContentKind(kind);
		info.setContentSize(size);
		return info;
	}

	@Test
	public void createUrlPointsAtGetContentOfTheWebApplications() throws Exception {
		// uoi_id and content_kind carry the id "abc" and the kind set by content().
		assertEquals("http://localhost:8080/GetContent?uoi_id=abc&content_kind=MASTER",
				ContentInfoUtil.createUrl(content("MASTER", 1)).toString());
	}

	@Test
	public void onlyMasterContentIsHeldToTheSizeLimit() throws Exception {
		DamServer.reset();
		// No setting has been answered yet, and even Long.MAX_VALUE bytes pass.
		ContentInfoUtil.validateContentDownloadable(content("MASTER", Long.MAX_VALUE));

		DamServer.answer("retrieveSystemSettingsByPrefDataId",
				new PrefData("WEB", "GENERAL", "MAX_CONTENT_VIEW_SIZE", "1000", PrefData.PrefDataType.STRING, false));
		try {
			// A size of 1000 equals the limit and passes, so only sizes above 1000 fail. A preview
			// of 1001 passes because only master content is checked.
			ContentInfoUtil.validateContentDownloadable(content("MASTER", 1000));
			ContentInfoUtil.validateContentDownloadable(content("PREVIEW", 1001));
			try {
				// Lower-case "master" is still refused, so the kind comparison ignores case.
				ContentInfoUtil.validateContentDownloadable(content("master", 1001));
				fail("master content over the limit is refused");
			}
			catch (BaseTeamsException expected) {
				assertEquals("message.warning.too.large.for.download", expected.getMessageId());
			}
		}
		finally {
			// The reset in finally stops the limit answer from reaching other tests.
			DamServer.reset();
		}
	}
}
