#!/usr/bin/env bash
# The README's test command: starts the backend replacement unless it runs, builds, runs the tests, stops what it started.
set -uo pipefail
cd "$(dirname "$0")/.."
started=
if ! (exec 3<>/dev/tcp/${QIYU_SERVER_IP:-127.0.0.1}/80) 2>/dev/null; then bash stubs/server/run.sh start || exit 1; started=1; fi
mvn -B test "$@"; rc=$?
[ -n "$started" ] && bash stubs/server/run.sh stop
exit $rc
