#!/usr/bin/env bash
# Starts the backend replacement and the app under Robolectric, prints the first screen's text and saves a screenshot.
set -eu
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
