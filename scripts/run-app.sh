#!/usr/bin/env bash
# Starts the app (the manifest's LAUNCHER activity) in Robolectric, with the backend stand-in (stubs/server) on
# 127.0.0.1 behind the JVM's HTTP proxy, then runs commands:
#   scripts/run-app.sh                                               # tree + target/run/launch.png
#   scripts/run-app.sh -Dapp.commands="start com.iss.citycloud.activity.my.MyBanShiActivity; tree; shot banshi"
#   scripts/run-app.sh -Dapp.commands= -Dapp.stdin=true             # commands from stdin
#   scripts/run-app.sh -Dapp.location=中国,山东省,济南市,历下区         # the device's location fix (default: none)
#   scripts/run-app.sh -Dapp.classpath=DIR                           # DIR ahead of the class path (DIR/stubserver/seed.json)
# Commands: tree | click ID | tap TEXT | type ID TEXT | shot NAME | back | wait MS | start CLASS [key=value...] | say TEXT
#           | hold ID | item ID N | ime ID | swipe ID up|down | picture FILE (FILE into the device's Pictures folder, where
#           the image picker takes the newest) | scan FILE (the current activity's camera sees the image) | quit
# ID is a view id name, or android:NAME for a framework id.
set -euo pipefail
cd "$(dirname "$0")/.."
# Maven gets no stdin: its exec plugin (prepare-android) would pump the commands away
mvn -q -B -DskipTests test-compile dependency:build-classpath@run-app-classpath </dev/null
ahead=""
for arg in "$@"; do case "$arg" in -Dapp.classpath=*) ahead="${arg#-Dapp.classpath=}:" ;; esac; done
# the app's JVM is started here, on the test class path, and reads this shell's stdin
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" -Drobolectric.usePreinstrumentedJars=false -Djava.security.manager=allow \
  --add-opens java.base/java.io=ALL-UNNAMED "$@" \
  -cp "${ahead}target/test-classes:target/classes:$(cat target/run-app.classpath)" com.iss.citycloud.RunApp
