#!/usr/bin/env bash
# Starts one cluster-mode redis-server node on 127.0.0.1:7000 that owns all 16384 slots (idempotent).
set -euo pipefail
PORT=${REDIS_CLUSTER_PORT:-7000}
DIR=${REDIS_CLUSTER_DIR:-/tmp/byh-ca-redis-$PORT}
command -v redis-server >/dev/null || { apt-get update -qq && apt-get install -y -qq redis-server >/dev/null; }
mkdir -p "$DIR"
if ! redis-cli -p "$PORT" ping >/dev/null 2>&1; then
    redis-server --port "$PORT" --bind 127.0.0.1 --cluster-enabled yes --cluster-config-file "$DIR/nodes.conf" \
        --dir "$DIR" --save "" --appendonly no --daemonize yes --logfile "$DIR/redis.log"
    for _ in $(seq 50); do redis-cli -p "$PORT" ping >/dev/null 2>&1 && break; sleep 0.1; done
fi
if ! redis-cli -p "$PORT" cluster info | grep -q 'cluster_state:ok'; then
    redis-cli -p "$PORT" cluster addslotsrange 0 16383 >/dev/null
    for _ in $(seq 100); do redis-cli -p "$PORT" cluster info | grep -q 'cluster_state:ok' && break; sleep 0.1; done
fi
echo "redis cluster node on 127.0.0.1:$PORT: $(redis-cli -p "$PORT" cluster info | head -1)"
