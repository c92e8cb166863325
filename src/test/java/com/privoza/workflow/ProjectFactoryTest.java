/*
 * Tests projects: creation from a workflow template, and the participants and comment threads of
 * an existing project. setUp builds one "Workflow" category of scalar fields and tables, with each
 * table's column legacy ids following the table's own, gives it to both models, and answers every
 * lookup of models, fields, tables and search operators. The caches are cleared before and after
 * each test because they keep whichever answers came first. The helpers asset, metadata,
 * scalarData and tableData build server replies, while savedTables and savedScalar read back what
 * the recorded saveFieldedMetadata calls sent. Each test answers the server methods the code under
 * test calls and then checks the recorded calls.
 */
package com.privoza.workflow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanex.common.cache.CacheManager;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;
import com.eldanex.event.EventConfiguration;
import com.eldanex.event.EventConstants;
import com.eldanex.metadata.MetadataCategory;
import com.eldanex.metadata.MetadataField;
import com.eldanex.metadata.MetadataModel;
import com.eldanex.metadata.MetadataTable;
import com.eldanex.metadata.MetadataTableField;
import com.eldanex.metadata.admin.DatabaseColumn;
import com.eldanex.metadata.admin.DatabaseTable;
import com.eldanex.search.SearchCondition;
import com.eldanex.search.SearchMetadataCondition;
import com.eldanex.search.SearchRelationalOperator;
import com.eldanex.search.SearchResultSummary;
import com.eldanex.security.AccessControlDescriptor;
import com.eldanex.workflow.ProjectIdentifier;
import com.privoza.PrivozaFixture;
import com.privoza.meta.MutablePropertyList;
import com.privoza.meta.ScalarProperty;
import com.privoza.meta.eng.EngMetaCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import evsara.admin.security.TSecCtx;
import evsara.common.common.TeamsException;
import evsara.common.xdr.StatMsg;
import evsara.uoi.engine.CategoryData;
import evsara.uoi.engine.MetaScalar;
import evsara.uoi.engine.MetaTable;
import evsara.uoi.engine.UoiData;
import evsara.uoi.engine.UoiManagement;
import evsara.uoi.engine.UoiMetaCommonFields;
import evsara.uoi.engine.UoiMetaFields;
import evsara.uoi.engine.UoiMetadata;
import evsara.uoi.engine.link.DestInfo;
import evsara.uoi.engine.link.RelInfo;
import evsara.uoi.engine.link.SrcLinksReply;
import evsara.uoi.engine.link.SrcRelation;
import evsara.workflow.CommentThreadRow;
import standin.server.Call;
import standin.server.DamServer;

/**
 * Projects: creation from a workflow template, and the participants and comment threads of a
 * project. The server stand-in answers each bean method with one value, so the "Project" (legacy
 * id 1) and "Participant" (legacy id 2) models share one category, and the project and the
 * participant share the metadata the server returns (each wrapper reads its own properties).
 */
public class ProjectFactoryTest {

	/**
	 * Every field and table column made by field(), in creation order; setUp answers
	 * retrieveAllFields from a copy of this list.
	 */
	private final List<MetadataField> fields = new ArrayList<MetadataField>();
	/**
	 * Field id to legacy id for each field made, answered for
	 * getMetadataFieldIdToLegacyIdMapForModel.
	 */
	private final Map<TeamsIdentifier, Integer> legacyIds = new HashMap<TeamsIdentifier, Integer>();
	private final MetadataCategory category = new MetadataCategory(new TeamsIdentifier("CATEGORY.WF"), "Workflow");

	@Before
	public void setUp() {
		clearCaches();
		PrivozaFixture.reset();
		// This is the same legacy id that metadata() gives the category of each reply.
		category.setLegacyId(1);
		scalar(11, "Project Name");
		scalar(12, "Project Type");
		scalar(13, "Project Current State ID");
		scalar(14, "Project Start Date");
		scalar(21, "TEAMS User ID");
		scalar(22, "Participant ID");
		scalar(23, "First Name");
		// Columns take the next ids after the table, so here State ID is 101 and Is Upcoming is
		// 105.
		table(100, "Project States", "State ID", "State Name", "Task Name", "Due Date", "Is Upcoming");
		table(200, "Project State Transitions", "Transition From State ID", "Transition To State ID", "Is Normal", "Transition Name");
		table(300, "Project State Assignments", "Assigned State ID", "Assignee");
		table(400, "Project Logs", "Activity", "User", "Participant First Name");
		table(500, "Project Event Notifications", "Event ID", "Message", "Notify Group");
		table(600, "Project Assignees", "Assignee ID", "Assignee TEAMS User ID", "Assignee Is Owner", "Assignee Is Active");
		table(700, "Project Sets", "Set ID", "Is Active");

		MetadataModel project = new MetadataModel(new TeamsIdentifier("MODEL.PROJECT"), "Project");
		project.setLegacyId(1);
		project.addMetadataElement(category);
		MetadataModel participant = new MetadataModel(new TeamsIdentifier("MODEL.PARTICIPANT"), "Participant");
		participant.setLegacyId(2);
		participant.addMetadataElement(category);
		Map<Integer, TeamsIdentifier> models = new HashMap<Integer, TeamsIdentifier>();
		models.put(Integer.valueOf(1), project.getId());
		models.put(Integer.valueOf(2), participant.getId());
		DatabaseColumn column = new DatabaseColumn();
		column.setColumnName("VALUE");
		column.setNullable(true);
		DatabaseTable dbTable = new DatabaseTable();
		dbTable.setTableName("WF_TAB");
		dbTable.setColumns(new DatabaseColumn[] { column });
		DamServer.answer("retrieveAllModels", new MetadataModel[] { project, participant });
		DamServer.answer("retrieveLegacyIdToModelIdMap", models);
		DamServer.answer("retrieveModelById", project);
		List<MetadataField> searchable = new ArrayList<MetadataField>(fields);
		// These two fields go only into the searchable list and never into the category.
		for (String uois : new String[] { "IS_LATEST_VERSION", "CONTENT_STATE" }) {
			// The query filters (latest version, not deleted) search on these.
			MetadataField field = new MetadataField(new TeamsIdentifier("FIELD.UOIS." + uois), uois);
			field.setDataType("CHAR");
			field.setTableName("UOIS");
			field.setColumnName(uois);
			searchable.add(field);
		}
		DamServer.answer("retrieveAllFields", searchable.toArray(new MetadataField[searchable.size()]));
		DamServer.answer("getMetadataFieldIdToLegacyIdMapForModel", legacyIds);
		DamServer.answer("retrieveAllPotentialMetadataTables", Arrays.asList(dbTable));

		// Operator ids are built from the upper-cased names, and the first two operators expect
		// one value while "is empty" expects none.
		String[] names = { "is", "is not", "is empty" };
		SearchRelationalOperator[] operators = new SearchRelationalOperator[names.length];
		for (int i = 0; i < operators.length; i++) {
			operators[i] = new SearchRelationalOperator();
			operators[i].setName(names[i]);
			operators[i].setId(new TeamsIdentifier("ELDANEX.OPERATOR.CHAR." + names[i].toUpperCase()));
			operators[i].setDatatype("CHAR");
			operators[i].setExpectedValueCount(i < 2 ? 1 : 0);
		}
		DamServer.answer("retrieveSearchRelationalOperators", operators);
		DamServer.answer("lockAssetAndContent", new StatMsg("", 0));
		DamServer.answer("unlockAssetAndContent", new StatMsg("", 0));
	}

	@After
	public void tearDown() {
		clearCaches();
	}

	/** The model caches are filled from whichever answers come first; other tests answer other models. */
	private static void clearCaches() {
		// Clears the engine metadata cache and the three cached entries named by group and key.
		EngMetaCache.clearCache();
		CacheManager.getInstance().removeCachedObject("METADATA_FIELDS", "NULLABLE_COLUMNS");
		CacheManager.getInstance().removeCachedObject("METADATA_INFO", "MetadataClientCache");
		CacheManager.getInstance().removeCachedObject("SEARCH", "SEARCH_OPERATORS");
	}

	@Test
	public void createdProjectGetsTheTemplatesWorkflowAndItsCreatorAsAssignee() throws Exception {
		// createProject answers p1, whose metadata is then read by id with model 1.
		DamServer.answer("createProject", new ProjectIdentifier("p1"));
		DamServer.answer("retrieveAssetMetadataFieldsForIds", new UoiMetaFields[] { asset("p1", 1) });
		SearchResultSummary hits = new SearchResultSummary();
		hits.setId(new TeamsNumberIdentifier(Long.valueOf(8)));
		hits.setHitCount(1);
		// The search finds one participant under result set 8, and that participant is read back
		// as pt1 with model 2.
		DamServer.answer("runAssetSearch", hits);
		DamServer.answer("retrieveAssetMetadataFields", new UoiMetaFields[] { asset("pt1", 2) });
		EventConfiguration event = new EventConfiguration();
		// The event's id and message come back unchanged in the saved notification row.
		event.setEventId(new TeamsIdentifier("3000101"));
		event.setComponentId(3000000);
		event.setContext(EventConstants.EventContextType.PROJECT);
		event.setMessage("Project changed");
		Map<TeamsIdentifier, EventConfiguration> events = new HashMap<TeamsIdentifier, EventConfiguration>();
		events.put(event.getEventId(), event);
		DamServer.answer("retrieveEventConfigurations", events);
		DamServer.answer("getWorkflowTemplate", ("<WORKFLOW_TEMPLATE NAME=\"Review\">"
				+ "<STATE NAME=\"Draft\" TASK_NAME=\"Write draft\" DURATION=\"2\"/><STATE NAME=\"Approval\" TASK_NAME=\"Approve\"/>"
				+ "<TRANSITION NAME=\"Submit\" FROM=\"Draft\" TO=\"Approval\" NORMAL=\"Y\"/>"
				+ "<TRANSITION NAME=\"Reject\" FROM=\"Approval\" TO=\"Draft\" NORMAL=\"N\"/></WORKFLOW_TEMPLATE>").getBytes("UTF-8"));
		// The sequence value 77 is given to the first state when it is first saved; the later rows
		// use the ids 501 and 502 from the reread metadata.
		DamServer.answer("generateWorkflowIdFromSequence", Long.valueOf(77));
		// What the server holds once the states are saved: the states under the ids it gave them, the
		// participant's own properties, and empty tables.
		DamServer.answer("retrieveAssetMetadata", metadata("p1", 1,
				scalarData(11, "Launch"), scalarData(12, "Review"), scalarData(13, "-1"), scalarData(14, null),
				scalarData(21, "user1"), scalarData(22, "pt1"), scalarData(23, "Ann"),
				tableData(100, new String[] { "501", "Draft", "Write draft", null, "Y" }, new String[] { "502", "Approval", "Approve", null, "Y" }),
				tableData(200), tableData(300), tableData(400), tableData(500), tableData(600), tableData(700)));

		MutablePropertyList mpl = MutablePropertyList.createMutablePropertyList("Project", PrivozaFixture.CTX);
		((ScalarProperty) mpl.addProperty("Project Name")).setString("Launch");
		// The single set id 5 is passed through as the second argument of createProject.
		Project project = ProjectFactory.createProject(mpl, "Review",
				new TeamsNumberIdentifier[] { new TeamsNumberIdentifier(Long.valueOf(5)) }, PrivozaFixture.CTX);

		assertEquals("p1", project.getProjectID());
		assertEquals("Launch", project.getName());
		Call create = DamServer.lastCall("createProject");
		assertEquals("Launch", create.args[0]);
		assertEquals(Arrays.asList(new TeamsNumberIdentifier(Long.valueOf(5))), new ArrayList<Object>((Collection<?>) create.args[1]));
		assertEquals("PROJECT_STATES_SEQ", DamServer.lastCall("generateWorkflowIdFromSequence").args[0]);
		assertEquals("Review", DamServer.lastCall("getWorkflowTemplate").args[0]);
		// The owner is found by the caller's user id among the participants.
		boolean userSearched = false;
		// The |= keeps the flag true once any condition carries user1.
		for (SearchCondition condition : ((com.eldanex.search.Search) DamServer.lastCall("runAssetSearch").args[0]).getConditions()) {
			userSearched |= condition instanceof SearchMetadataCondition && "user1".equals(((SearchMetadataCondition) condition).getValue());
		}
		assertTrue(userSearched);

		assertEquals("Launch", savedScalar(11));
		assertEquals("Review", savedScalar(12));
		// The template's states are saved with the sequence's id, upcoming; the transitions join the
		// ids the server gave the states.
		List<String[]> states = firstSavedRows(100);
		assertEquals(2, states.size());
		assertEquals(Arrays.asList("77", "Draft", "Write draft"), Arrays.asList(states.get(0)).subList(0, 3));
		assertEquals("Y", states.get(0)[4]);
		assertEquals("Approval", states.get(1)[1]);
		// Later saves replace earlier ones, so the last save counts; transitions join 501 to 502
		// for Submit and 502 to 501 for Reject.
		List<String[]> transitions = lastSavedRows(200);
		assertEquals(Arrays.asList("501", "502", "Y", "Submit"), Arrays.asList(transitions.get(0)));
		assertEquals(Arrays.asList("502", "501", "N", "Reject"), Arrays.asList(transitions.get(1)));
		// The creator is assigned to every state, the creation is logged, the project events are on.
		List<String[]> assignments = lastSavedRows(300);
		assertEquals(Arrays.asList("501", "pt1"), Arrays.asList(assignments.get(0)));
		assertEquals(Arrays.asList("502", "pt1"), Arrays.asList(assignments.get(1)));
		List<String[]> logs = lastSavedRows(400);
		assertEquals(Arrays.asList("Creation", "pt1", "Ann"), Arrays.asList(logs.get(0)));
		List<String[]> notifications = lastSavedRows(500);
		assertEquals(Arrays.asList("3000101", "Project changed", "3"), Arrays.asList(notifications.get(0)));
		// The project is unlocked once creation finishes.
		assertEquals("p1", DamServer.lastCall("unlockAssetAndContent").args[0]);
	}

	@Test
	public void participantsAndCommentThreadsFollowTheCallersRoleOnTheProject() throws Exception {
		// The login "ed" matches pt2's user column in table 600; pt1 is marked as owner and pt2 is
		// not.
		TSecCtx editor = new TSecCtx(2, "user2", "ed", 2, "editors", "An Editor", "digest2", "dom");
		DamServer.answer("retrieveAssetMetadataFieldsForIds", new UoiMetaFields[] { asset("p1", 1) });
		DamServer.answer("retrieveAssetMetadata", metadata("p1", 1, scalarData(11, "Launch"),
				tableData(600, new String[] { "pt1", "tsuper", "Y", "Y" }, new String[] { "pt2", "ed", "N", "Y" })));

		Project project = ProjectFactory.retrieveProject("p1", editor);
		ProjectParticipantCollection participants = project.getParticipants();
		assertEquals(2, participants.getProjectParticipants().length);
		assertEquals("pt1", participants.getOwnerParticipants()[0].getParticipantID());
		assertEquals(1, participants.getOwnerParticipants().length);
		assertEquals("ed", participants.getProjectParticipant("pt2").getLoginName());
		assertTrue(WorkflowUtil.isUserAssignedToProject(editor, project));
		assertFalse(WorkflowUtil.isUserOwnerOfProject(editor, project));

		// A participant who is no owner changes nobody's part, and opens no thread without the
		// comments permission; neither asks the server anything.
		int calls = DamServer.calls().size();
		try {
			project.addParticipants(new String[] { "pt3" });
			fail("only owners add participants");
		} catch (TeamsException e) {
			// expected
		}
		try {
			ProjectFactory.createCommentThreadForProject(project, "Layout", null, false, editor);
			fail("a thread needs the comments permission");
		} catch (TeamsException e) {
			// expected
		}
		assertEquals(calls, DamServer.calls().size());

		DamServer.answer("getAssetCommentThreads", new CommentThreadRow[] {
				new CommentThreadRow("t1", "Layout", "pt2", "An Editor", new Date(), new Date(), 3) });
		// The threads are asked for by project id and participant id, in that argument order.
		assertArrayEquals(new String[] { "t1" }, ProjectFactory.retrieveCommentThreadIDsForProject("p1", "pt2", editor));
		Call threads = DamServer.lastCall("getAssetCommentThreads");
		assertEquals("p1", threads.args[0]);
		assertEquals("pt2", threads.args[1]);
	}

	@Test
	public void aThreadOfAnotherProjectIsNotDeleted() throws Exception {
		DamServer.answer("retrieveAssetMetadataFieldsForIds", new UoiMetaFields[] { asset("p1", 1) });
		DamServer.answer("retrieveAssetMetadata", metadata("p1", 1, scalarData(11, "Launch")));
		Project project = ProjectFactory.retrieveProject("p1", PrivozaFixture.CTX);
		// The link type named comment.on-asset is the one used to find which project a thread
		// belongs to.
		com.eldanex.links.LinkType onAsset = new com.eldanex.links.LinkType(new TeamsIdentifier("LINK.COMMENT"));
		onAsset.setName("comment.on-asset");
		DamServer.answer("retrieveLinkTypes", new com.eldanex.links.LinkType[] { onAsset });
		// Thread t9 is a comment on project p2.
		DamServer.answer("getSrcLinks", new SrcLinksReply(new StatMsg("", 0), new SrcRelation("t9", "UOI",
				new RelInfo[] { new RelInfo(null, new DestInfo[] { new DestInfo("p2") }) }), 4));
		DamServer.answer("retrieveAssetMetadataFieldsForIds", new UoiMetaFields[] { asset("p2", 1) });
		SearchResultSummary hits = new SearchResultSummary();
		hits.setId(new TeamsNumberIdentifier(Long.valueOf(8)));
		hits.setHitCount(1);
		DamServer.answer("runAssetSearch", hits);
		DamServer.answer("retrieveAssetMetadataFields", new UoiMetaFields[] { asset("pt1", 2) });
		DamServer.answer("deleteUois", new UoiManagement());
		DamServer.answer("purgeUois", new UoiManagement());
		try {
			ProjectFactory.deleteCommentThreadFromProject(project, "t9", PrivozaFixture.CTX);
			fail("only a thread of the project is deleted");
		} catch (TeamsException e) {
			// No deleteUois call is recorded, so the refusal comes before anything is deleted.
			assertNull(DamServer.lastCall("deleteUois"));
		}
	}

	private void scalar(int legacyId, String name) {
		// The field id is built from the legacy id, for example FIELD.WF.11 for legacy id 11.
		MetadataField field = field(new MetadataField(new TeamsIdentifier("FIELD.WF." + legacyId), name), legacyId);
		category.addMetadataElement(field);
	}

	private void table(int legacyId, String name, String... columns) {
		MetadataTable table = new MetadataTable(new TeamsIdentifier("TABLE.WF." + legacyId), name);
		table.setLegacyId(legacyId);
		for (int i = 0; i < columns.length; i++) {
			// Column i gets legacyId + i + 1, so table 200's four columns are 201 to 204, the same
			// numbering tableData uses.
			MetadataTableField column = new MetadataTableField(new TeamsIdentifier("FIELD.WF." + (legacyId + i + 1)), columns[i]);
			column.setParentTable(table);
			table.addMetadataElement(field(column, legacyId + i + 1));
		}
		category.addMetadataElement(table);
	}

	/**
	 * Gives every field a 40-long CHAR column F<legacyId> in WF_TAB, marks it editable, searchable
	 * and enabled, and records it in fields and legacyIds.
	 */
	private <F extends MetadataField> F field(F field, int legacyId) {
		field.setPrompt(field.getName());
		field.setDataType("CHAR");
		field.setDataLength(40);
		field.setTableName("WF_TAB");
		field.setColumnName("F" + legacyId);
		field.setEditable(true);
		field.setSearchable(true);
		field.setEnabled(true);
		fields.add(field);
		legacyIds.put(field.getId(), Integer.valueOf(legacyId));
		return field;
	}

	private static UoiMetaFields asset(String id, int model) {
		// The id fills several of the common fields; model is the legacy model id, which setUp
		// maps as 1 for Project and 2 for Participant.
		UoiMetaCommonFields common = new UoiMetaCommonFields(id, id, "1", model, id, "SHORTCUT", "NORMAL", "user1",
				null, null, null, new AccessControlDescriptor(), null, null, null, "Y");
		return new UoiMetaFields(new StatMsg("", 0), common, null, null);
	}

	private static UoiMetadata metadata(String id, int model, UoiData... data) {
		CategoryData category = new CategoryData();
		category.setName("Workflow");
		category.setLegacyId(1);
		category.setUoiData(data);
		return new UoiMetadata(asset(id, model).getCommonFields(), new CategoryData[] { category }, null);
	}

	private static UoiData scalarData(int legacyId, String value) {
		UoiData data = new UoiData();
		data.setScalarData(new MetaScalar(legacyId, value));
		return data;
	}

	/** A table's rows; its columns' legacy ids follow the table's. */
	private static UoiData tableData(int legacyId, String[]... rows) {
		// A table with no rows still gets one column id, legacyId + 1, so savedTables can match an
		// empty table by its first column.
		int columns = rows.length == 0 ? 1 : rows[0].length;
		int[] ids = new int[columns];
		for (int i = 0; i < columns; i++) {
			ids[i] = legacyId + i + 1;
		}
		UoiData data = new UoiData();
		data.setTableData(new MetaTable(ids, rows));
		return data;
	}

	/** Every saved table whose first column has this legacy id, oldest first. */
	private static List<List<String[]>> savedTables(int legacyId) {
		List<List<String[]>> tables = new ArrayList<List<String[]>>();
		for (Call call : DamServer.calls()) {
			if (call.method.equals("saveFieldedMetadata")) {
				for (UoiData data : ((CategoryData) call.args[1]).getUoiData()) {
					MetaTable table = data.getTableData();
					// Tables are matched by their first column's id; a table saved with null
					// values becomes an empty list.
					if (table != null && table.getPromptIds()[0] == legacyId + 1) {
						tables.add(table.getValues() == null ? new ArrayList<String[]>() : Arrays.asList(table.getValues()));
					}
				}
			}
		}
		// Fails the test when the table was never saved, so callers can always take an element.
		assertTrue("no save of table " + legacyId, !tables.isEmpty());
		return tables;
	}

	private static List<String[]> firstSavedRows(int legacyId) {
		return savedTables(legacyId).get(0);
	}

	private static List<String[]> lastSavedRows(int legacyId) {
		List<List<String[]>> tables = savedTables(legacyId);
		return tables.get(tables.size() - 1);
	}

	/** The newest value saved for a scalar property. */
	private static String savedScalar(int legacyId) {
		// Scans the saves in order and keeps the last match, so the newest value wins; it stays
		// null when the field was never saved.
		String value = null;
		for (Call call : DamServer.calls()) {
			if (call.method.equals("saveFieldedMetadata")) {
				for (UoiData data : ((CategoryData) call.args[1]).getUoiData()) {
					if (data.getScalarData() != null && data.getScalarData().getPromptId() == legacyId) {
						value = data.getScalarData().getValue();
					}
				}
			}
		}
		return value;
	}
}
