#!/usr/bin/env bash
# Starts the stub server, then the app's launcher activity under Robolectric, its host here.
# The app's log goes to the terminal; the screen is saved as target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8024}
java stubs/server/stubserver/StubServer.java "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Dobnonia.server="http://localhost:$PORT/"
