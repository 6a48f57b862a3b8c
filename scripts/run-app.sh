#!/usr/bin/env bash
# Starts the app (the manifest's LAUNCHER activity) in Robolectric, with the backend stand-in (stubs/server) on
# 127.0.0.1 behind the JVM's HTTP proxy, then runs commands:
#   scripts/run-app.sh                                               # tree + target/run/launch.png
#   scripts/run-app.sh -Dapp.commands="start com.iss.citycloud.activity.my.MyBanShiActivity; tree; shot banshi"
#   scripts/run-app.sh -Dapp.commands= -Dapp.stdin=true             # commands from stdin
#   scripts/run-app.sh -Dapp.location=中国,山东省,济南市,历下区         # the device's location fix (default: none)
# Commands: tree | click ID | type ID TEXT | shot NAME | back | wait MS | start CLASS [key=value...] | say TEXT | hold ID
#           | item ID N | ime ID | swipe ID up|down | picture FILE (FILE into the device's Pictures folder, where the
#           image picker takes the newest) | scan FILE (the current activity's camera sees the image) | quit
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -q -B -DskipTests test-compile exec:exec@run-app "$@"
