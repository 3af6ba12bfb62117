#!/bin/bash
set -e
cd "$(dirname "$0")"
apt-get install -yq postgresql-15-postgis-3 >/dev/null
[ -d node_modules ] || npm ci
P=/usr/lib/postgresql/15/bin D=/var/tmp/malam-pg
[ -d $D ] || { install -d -o postgres $D; su postgres -c "$P/initdb -A trust -D $D"; }
su postgres -c "$P/pg_ctl status -D $D || $P/pg_ctl start -w -D $D -l $D.log"
curl -s localhost:1337/parse/health || nohup npx parse-server --appId malam --masterKey malam-master \
	--databaseURI postgres://postgres@localhost/postgres --filesAdapter @parse/fs-files-adapter \
	--allowClientClassCreation true >/dev/null 2>&1 &
for i in $(seq 60); do curl -sf localhost:1337/parse/health && exit; sleep 1; done
exit 1
