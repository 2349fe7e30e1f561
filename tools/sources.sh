#!/usr/bin/env bash
# The compiled source tree: src/main/java and stubs/java, less the files named in tools/left-out.txt
# (paths under src/main/java, one a line; files that don't compile yet). Output: target/app-src.
# usage: sources.sh <basedir> <outDir>   (exec-maven-plugin, generate-sources)
set -euo pipefail
BASE=$1 OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java/." "$OUT/"
n=0
while IFS= read -r f; do
  f=${f%%#*}; f=${f%"${f##*[![:space:]]}"}
  [ -z "$f" ] && continue
  rm -f "$OUT/$f"; n=$((n+1))
done < <(cat "$BASE/tools/left-out.txt" "${LEFT_OUT_LOCAL:-/dev/null}")
echo "sources.sh: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) source files, $n left out"
