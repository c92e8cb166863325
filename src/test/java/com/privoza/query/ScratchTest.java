package com.privoza.query;

import static com.privoza.PrivozaFixture.CTX;

import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.search.SearchRelationalOperator;
import com.eldanex.search.SearchResultSummary;
import com.privoza.PrivozaFixture;
import com.privoza.query.eng.EngQueryImpl;

import org.junit.Test;

import standin.server.DamServer;

public class ScratchTest {
	@Test
	public void t() throws Exception {
		PrivozaFixture.reset();
		PrivozaFixture.photoModel();
		SearchRelationalOperator equals = new SearchRelationalOperator();
		equals.setId(new TeamsIdentifier("ELDANEX.OPERATOR.CHAR.IS"));
		equals.setName("is");
		equals.setDatatype("CHAR");
		equals.setExpectedValueCount(1);
		DamServer.answer("retrieveSearchRelationalOperators", new SearchRelationalOperator[] { equals });
		SearchResultSummary summary = new SearchResultSummary();
		summary.setId(new TeamsNumberIdentifier(Long.valueOf(41)));
		summary.setHitCount(3);
		DamServer.answer("runAssetSearch", summary);
		Query query = new Query("Evening", 1, "Evening pictures", CTX);
		query.setPropertyCondition(PropertyCondition.createPropertyCondition("Photo", CTX)
				.addScalarClause("Caption", "is", "Evening sky"));
		evsara.search.simple.SearchEngine eng = new evsara.search.simple.SearchEngine();
		eng.setSecurityContext(CTX);
		evsara.search.simple.Srch srch = ((EngQueryImpl) query.getImpl()).convertConditionsToSrch();
		srch.setSrchSave(null);
		System.out.println(eng.runSearchSyncThrowable(new evsara.search.simple.SearchData(srch)));
	}
}
