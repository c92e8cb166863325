-- Teams database objects the client-side jobs use (PostgreSQL). Safe to load more than once.

-- System sequence read by DBMgr.getSystemSequence
CREATE SEQUENCE IF NOT EXISTS sys_seq;

-- Component (function) names the report conditions look up
CREATE TABLE IF NOT EXISTS components (
	component_id	integer PRIMARY KEY,
	descr		varchar(255) NOT NULL
);

-- Event-log report tables (xmlds.reports ReportRequest conditions)
CREATE TABLE IF NOT EXISTS workflow_logs (
	component_id	integer,
	time		timestamp,
	userid		varchar(64),
	object_type	varchar(32),
	object_id	varchar(64),
	object_name	varchar(255)
);

CREATE TABLE IF NOT EXISTS status_logs (
	component_id	integer,
	time		timestamp,
	userid		varchar(64),
	object_type	varchar(32),
	object_id	varchar(64),
	object_name	varchar(255)
);
