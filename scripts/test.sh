#!/usr/bin/env bash
# Builds every module and runs all tests: brings up the Redis cluster node and the stand-in servers first.
set -euo pipefail
cd "$(dirname "$0")/.."
scripts/redis-node.sh
mvn -B -q install -DskipTests
scripts/stubs.sh start
trap 'scripts/stubs.sh stop' EXIT
mvn -B test -Dsurefire.timeout=1800
