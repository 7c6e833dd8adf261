#!/usr/bin/env bash
# The README's start command: starts the backend replacement, launches the app's launcher activity under Robolectric,
# lets the splash route, prints the activity reached and writes a PNG of its screen (target/start.png).
set -uo pipefail
cd "$(dirname "$0")/.."
bash stubs/server/run.sh start || exit 1
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true "$@"
