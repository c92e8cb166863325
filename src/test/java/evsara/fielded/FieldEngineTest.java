/*
 * Gets a FieldEngine from ConnectionMgr under a fixed security context and registers model and
 * category answers with DamServer. It then checks how the engine and a FieldedCache turn those
 * answers into IdName and Category values. DamServer is reset before each test, so answers and
 * recorded calls do not carry over between tests.
 */
package evsara.fielded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataCategory;
import com.eldanex.metadata.MetadataModel;

import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.engine.ConnectionMgr;
import evsara.common.engine.TeamsEngine;
import evsara.common.xdr.IdName;
import evsara.fielded.data.Category;
import evsara.fielded.engine.FieldEngine;
import standin.server.DamServer;

/**
 * The field engine as ConnectionMgr hands it out, and the FieldedCache in front of it, through the
 * metadata facade to the server stand-in.
 */
public class FieldEngineTest {

	private FieldEngine engine;

	@Before
	public void setUp() {
		DamServer.reset();
		TSecCtx ctx = new TSecCtx(1, "user1", "tsuper", 1, "admin", "T Super", "digest", "dom");
		engine = (FieldEngine) ConnectionMgr.getConnection(TeamsEngine.FIELDED_ENGINE, ctx).getEngine();
	}

	@Test
	public void modelsAndCategoriesThroughTheCache() throws Exception {
		MetadataModel photo = new MetadataModel(new TeamsIdentifier("M1"), "Photo");
		photo.setLegacyId(3);
		MetadataModel hidden = new MetadataModel(new TeamsIdentifier("M2"), "System");
		hidden.setLegacyId(-1);
		DamServer.answer("retrieveAllModels", new MetadataModel[] { photo, hidden });
		IdName[] assetModels = engine.retrieveModels();
		// retrieveModels() drops the model whose legacy id is -1 and uses the legacy id as the
		// IdName id.
		assertEquals("models with a negative legacy id are not asset models", 1, assetModels.length);
		assertEquals(3, assetModels[0].getId());
		// The overload that takes a name, given "Any", returns both models.
		assertEquals(2, engine.retrieveModels("Any").length);

		MetadataCategory cat = new MetadataCategory();
		cat.setName("General");
		cat.setLegacyId(8);
		DamServer.answer("retrieveAllCategories", new MetadataCategory[] { cat });
		FieldedCache cache = new FieldedCache();
		Category[] categories = cache.getCategories(engine);
		assertEquals(8, categories[0].getId());
		assertEquals("General", categories[0].getName());
		// No sequence was set on the category, and the result carries 0.
		assertEquals(0, categories[0].getSequenceNum());
		// The count of recorded calls is the same before and after the second getCategories, so
		// that call reached no server. It returns the same array instance, which is also what
		// getCachedCategories holds.
		int calls = DamServer.calls().size();
		assertSame("the cache asks the server once", categories, cache.getCategories(engine));
		assertEquals(calls, DamServer.calls().size());
		assertSame(categories, cache.getCachedCategories());
	}
}
