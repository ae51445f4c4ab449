#!/usr/bin/env bash
# Starts the auction site: MariaDB (installed and started if needed), a fresh database from
# db/schema.sql, the WAR built by Maven, run on Payara Micro at http://localhost:8080/aukce/.
#   ./run.sh        serves the site until stopped
#   ./run.sh test   starts it in the background, runs the HTTP tests against it, stops it
set -euo pipefail
cd "$(dirname "$0")"
PAYARA=fish.payara.extras:payara-micro:5.2022.5

if ! command -v mariadb >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server
fi
mariadb -e 'SELECT 1' >/dev/null 2>&1 || service mariadb start
mariadb < db/schema.sql

mvn -q -B package -DskipTests
mvn -q -B dependency:copy -Dartifact=$PAYARA -DoutputDirectory=target
START=(java -jar target/payara-micro-5.2022.5.jar --nocluster --port 8080 --deploy target/aukce.war)

if [ "${1:-}" != test ]; then
    exec "${START[@]}"
fi

"${START[@]}" > target/payara.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for i in $(seq 1 300); do
    curl -sf -o /dev/null http://localhost:8080/aukce/login.xhtml && break
    kill -0 $SERVER 2>/dev/null || { tail -50 target/payara.log; exit 1; }
    sleep 1
done
mvn -B test
