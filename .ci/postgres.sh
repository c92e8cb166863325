#!/usr/bin/env bash
# PostgreSQL for the database tests: installs Debian's server if missing, starts a cluster on
# loopback port 5432, creates the teams role and database (credentials as in
# teams-home/data/cs/global/database.login) and loads teams-home/data/db/schema.sql.
# Idempotent; run as root.
set -euo pipefail
cd "$(dirname "$0")/.."

PGPORT=5432
DB_NAME=teams
DB_USER=$(sed -n 's/^user=//p' teams-home/data/cs/global/database.login)
DB_PASS=$(sed -n 's/^password=//p' teams-home/data/cs/global/database.login)

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi

ver=$(ls /usr/lib/postgresql | sort -V | tail -1)
if ! pg_lsclusters -h | awk '{print $1" "$2}' | grep -qx "$ver main"; then
	pg_createcluster -p $PGPORT "$ver" main >/dev/null
fi
if ! pg_ctlcluster "$ver" main status >/dev/null 2>&1; then
	pg_ctlcluster "$ver" main start
fi

psql_su() { runuser -u postgres -- psql -p $PGPORT -h /var/run/postgresql -v ON_ERROR_STOP=1 -qAt "$@"; }

# wait for the server to accept connections
for i in $(seq 1 30); do
	psql_su -c 'select 1' >/dev/null 2>&1 && break
	sleep 1
done

if [ "$(psql_su -c "select 1 from pg_roles where rolname='$DB_USER'")" != "1" ]; then
	psql_su -c "create role $DB_USER login password '$DB_PASS'"
fi
if [ "$(psql_su -c "select 1 from pg_database where datname='$DB_NAME'")" != "1" ]; then
	psql_su -c "create database $DB_NAME owner $DB_USER"
fi

PGOPTIONS="-c client_min_messages=warning" PGPASSWORD="$DB_PASS" psql -h 127.0.0.1 -p $PGPORT -U "$DB_USER" -d $DB_NAME -v ON_ERROR_STOP=1 -q \
	-f teams-home/data/db/schema.sql
