#!/usr/bin/env bash
# The setting that points the app at the stand-in server (stubs/server): a hosts file for the JVM
# (-Djdk.net.hosts.file) mapping every host of stubs/server/hosts.txt to the server's loopback address, a key store with
# one certificate for all of them, and a trust store holding that certificate (-Djavax.net.ssl.trustStore).
# usage: stand-in.sh <basedir> <outDir> [address, default 127.0.0.1]   (exec-maven-plugin, generate-test-resources)
set -euo pipefail
BASE=$1 OUT=$2 ADDR=${3:-127.0.0.1}
mkdir -p "$OUT"
mapfile -t HOSTS < <(sed 's/#.*//; s/[[:space:]]//g; /^$/d' "$BASE/stubs/server/hosts.txt" | sort -u)
{ echo "127.0.0.1 localhost"; for h in "${HOSTS[@]}"; do echo "$ADDR $h"; done; } > "$OUT/hosts"
SAN=$(printf 'dns:%s,' localhost "${HOSTS[@]}"); SAN=${SAN%,}
if [ ! -f "$OUT/server.p12" ] || [ "$BASE/stubs/server/hosts.txt" -nt "$OUT/server.p12" ]; then
  rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.cer"
  keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in" \
    -ext "SAN=$SAN" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stand-in -keystore "$OUT/server.p12" -storepass changeit -file "$OUT/server.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stand-in -file "$OUT/server.cer" -keystore "$OUT/truststore.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
echo "stand-in.sh: ${#HOSTS[@]} hosts -> $ADDR"
