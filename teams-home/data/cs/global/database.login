# Login of the teams database on this machine (the loopback PostgreSQL that .ci/postgres.sh sets up)
user=teams
password=teams
