#!/usr/bin/env bash
# Starts (or stops) the stand-in servers of stubs/servers on 127.0.0.1:${STUBS_PORT:-9900}, built by `mvn install`.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${STUBS_PORT:-9900}
PIDFILE=/tmp/byh-ca-stubs-$PORT.pid
if [ "${1:-start}" = stop ]; then
    [ -f "$PIDFILE" ] && kill "$(cat "$PIDFILE")" 2>/dev/null || true
    rm -f "$PIDFILE"
    for _ in $(seq 50); do curl -s -o /dev/null "http://127.0.0.1:$PORT/" || break; sleep 0.2; done
    exit 0
fi
if curl -s -o /dev/null "http://127.0.0.1:$PORT/"; then echo "stand-in servers already on $PORT"; exit 0; fi
nohup java -jar stubs/servers/target/stub-servers-1.0.0.jar --stubs.port="$PORT" > /tmp/byh-ca-stubs-$PORT.log 2>&1 &
echo $! > "$PIDFILE"
for _ in $(seq 120); do curl -s -o /dev/null "http://127.0.0.1:$PORT/" && { echo "stand-in servers on $PORT"; exit 0; }; sleep 0.5; done
echo "stand-in servers did not start, see /tmp/byh-ca-stubs-$PORT.log" >&2; exit 1
